/*
 * Data side of the transfer form, which receives its listener through attach.
 */
package ir.ralvato.insurance.homeItems.transfer;

public interface TransferModel {
    void attach(TransferListener listener);
}
