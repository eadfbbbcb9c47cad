/*
 * Creates the MvpPresenter for injection by handing an InsuranceApi and AppPreferences to
 * RepositoryModule.provideClaimSource. Both inputs come from providers held in final fields, and
 * nothing is cached here.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.mvp.MvpPresenter;
import ir.ralvato.insurance.db.AppPreferences;
import javax.inject.Provider;

/**
 * Produces the MvpPresenter through RepositoryModule's provideClaimSource from the API and
 * preferences; each get() reaches the module again.
 */
public final class ClaimRepositoryFactory implements Factory<MvpPresenter> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  /**
   * Source of the AppPreferences passed as the second argument to provideClaimSource.
   */
  private final Provider<AppPreferences> dbProvider;

  public ClaimRepositoryFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<MvpPresenter> createClaimRepository(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new ClaimRepositoryFactory(module, providerProvider, dbProvider);
  }

  @Override
  public MvpPresenter get() {
    // Java evaluates arguments left to right, so the api provider is queried before the
    // preferences provider. If the first throws, the second is never asked.
    MvpPresenter result = module.provideClaimSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
