/*
 * Model contract whose one operation registers an InsuranceCallback listener.
 */
package ir.ralvato.insurance.homeItems.insurance;

public interface InsuranceModel {

    void attachListener(InsuranceCallback listener);

}
