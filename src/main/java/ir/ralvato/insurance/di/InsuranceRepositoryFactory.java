/*
 * Builds the InsuranceModel for injection by passing an InsuranceApi and AppPreferences from
 * providers to RepositoryModule.provideInsuranceSource. Each get() repeats both lookups and the
 * module call, and the factory caches nothing itself.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.insurance.InsuranceModel;
import javax.inject.Provider;

public final class InsuranceRepositoryFactory implements Factory<InsuranceModel> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  public InsuranceRepositoryFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<InsuranceModel> createInsuranceRepository(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new InsuranceRepositoryFactory(module, providerProvider, dbProvider);
  }

  @Override
  public InsuranceModel get() {
    // Arguments are evaluated left to right, so the api provider runs before the preferences
    // provider. Any exception from either one propagates out of get() unchanged.
    InsuranceModel result = module.provideInsuranceSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
