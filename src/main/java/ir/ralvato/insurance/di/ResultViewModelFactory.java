/*
 * Supplies the ResultInteractor for injection by handing an InsuranceApi and AppPreferences, both
 * taken from providers, to RepositoryModule.provideResultSource. Every get() repeats the lookups
 * and the module call.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.result.ResultInteractor;
import javax.inject.Provider;

public final class ResultViewModelFactory implements Factory<ResultInteractor> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  /**
   * Source of the AppPreferences passed as the second argument to provideResultSource.
   */
  private final Provider<AppPreferences> dbProvider;

  public ResultViewModelFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<ResultInteractor> createResultViewModel(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new ResultViewModelFactory(module, providerProvider, dbProvider);
  }

  @Override
  public ResultInteractor get() {
    // A non-null interactor is returned directly. A null one ends in the NullPointerException
    // below instead of reaching the caller.
    ResultInteractor result = module.provideResultSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
