/*
 * Supplies a TransferModel by passing an InsuranceApi and an AppPreferences, each pulled from its
 * provider, to RepositoryModule. The other factories here draw on PresenterModule or
 * NetworkModule, but this one uses RepositoryModule. No instance is kept between calls.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.transfer.TransferModel;

public final class TransferFactory implements dagger.internal.Factory<TransferModel> {
  private final RepositoryModule module;

  private final javax.inject.Provider<InsuranceApi> apiProvider;

  private final javax.inject.Provider<AppPreferences> dbProvider;

  public TransferFactory(RepositoryModule module, javax.inject.Provider<InsuranceApi> apiProvider,
                         javax.inject.Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static dagger.internal.Factory<TransferModel> create(RepositoryModule module, javax.inject.Provider<InsuranceApi> apiProvider,
                                          javax.inject.Provider<AppPreferences> dbProvider) {
    return new TransferFactory(module, apiProvider, dbProvider);
  }

  @Override public TransferModel get() {
    // Java evaluates arguments left to right, so the API provider runs before the preferences
    // provider. Each get call resolves both again, and the module's result is checked for null
    // before it is returned.
    TransferModel transferModel = module.provideTransferSource(apiProvider.get(), dbProvider.get());
    dagger.internal.Preconditions.checkNotNull(transferModel, "Cannot return null from a non-@Nullable @Provides method");
    return transferModel;
  }
}
