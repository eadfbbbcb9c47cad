/*
 * Produces the Presenter for injection. get() pulls an InsuranceApi, AppPreferences and a
 * CountryDao from their providers and passes them to RepositoryModule.provideTicketSource. Nothing
 * is cached, so each call repeats all three lookups.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.db.CountryDao;
import ir.ralvato.insurance.presenter.Presenter;
import javax.inject.Provider;

public final class DetailRepositoryFactory implements Factory<Presenter> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  /**
   * Supplies the CountryDao, the third argument. The other repository factories shown take only
   * the api and preferences.
   */
  private final Provider<CountryDao> secondDbProvider;

  public DetailRepositoryFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider, Provider<CountryDao> secondDbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
    this.secondDbProvider = secondDbProvider;
  }

  public static Factory<Presenter> createDetailRepository(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider,
      Provider<CountryDao> secondDbProvider) {
    return new DetailRepositoryFactory(module, providerProvider, dbProvider, secondDbProvider);
  }

  @Override
  public Presenter get() {
    // Arguments run left to right: api, then preferences, then CountryDao. An exception in one
    // provider means the later ones are never called.
    Presenter result = module.provideTicketSource(providerProvider.get(), dbProvider.get(), secondDbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
