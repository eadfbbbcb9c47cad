/*
 * Empty callback type that InsuranceModel.attachListener accepts and InsurancePresenter
 * implements.
 */
package ir.ralvato.insurance.homeItems.insurance;

public interface InsuranceCallback {

}
