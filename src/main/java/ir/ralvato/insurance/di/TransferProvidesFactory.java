/*
 * Supplies the TransferPresenter binding. Each get() takes a TransferModel from its provider and
 * passes it to PresenterModule.provideTransferStore, throwing if the result is null.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.homeItems.transfer.TransferModel;
import ir.ralvato.insurance.homeItems.transfer.TransferPresenter;
import javax.inject.Provider;

public final class TransferProvidesFactory implements Factory<TransferPresenter> {
    private final PresenterModule module;
    private final Provider<TransferModel> transferModelProvider;

    public TransferProvidesFactory(PresenterModule appModule, Provider<TransferModel> transferModelProvider) {
        this.module = appModule;
        this.transferModelProvider = transferModelProvider;
    }

    public static Factory<TransferPresenter> create(PresenterModule appModule, Provider<TransferModel> transferModelProvider) {
        return new TransferProvidesFactory(appModule, transferModelProvider);
    }

    @Override
    public TransferPresenter get() {
        // Each get() calls provideTransferStore again. The TransferModel argument comes from a
        // DoubleCheck provider in DaggerAppComponent, so every getTransferPresenter call is backed
        // by the same model.
        TransferPresenter provideTransferPresenter = this.module.provideTransferStore(this.transferModelProvider.get());
        // Turns a null presenter into a NullPointerException with a fixed message.
        Preconditions.checkNotNull(provideTransferPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideTransferPresenter;
    }
}
