/*
 * Callback type a TransferModel receives through attach; TransferPresenterImpl implements it.
 */
package ir.ralvato.insurance.homeItems.transfer;

public interface TransferListener {
}
