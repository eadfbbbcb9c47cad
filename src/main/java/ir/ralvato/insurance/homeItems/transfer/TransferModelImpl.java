/*
 * TransferModel built from an InsuranceApi and AppPreferences; TransferPresenterImpl calls attach
 * on its model while it is being constructed.
 */
package ir.ralvato.insurance.homeItems.transfer;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class TransferModelImpl implements TransferModel {
    public TransferModelImpl(InsuranceApi api, AppPreferences preferences) {

    }

    @Override
    public void attach(TransferListener listener) {

    }
}
