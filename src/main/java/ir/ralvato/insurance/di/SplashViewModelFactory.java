/*
 * Provides the SplashModel for injection by calling RepositoryModule.provideSplashSource with an
 * InsuranceApi and AppPreferences fetched from providers. The static create method only calls the
 * constructor, and neither does anything beyond storing the references.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.splash.SplashModel;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashModel> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  public SplashViewModelFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<SplashModel> createSplashViewModel(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new SplashViewModelFactory(module, providerProvider, dbProvider);
  }

  @Override
  public SplashModel get() {
    // Both providers are consulted on every call, api first. A null SplashModel is rejected with a
    // NullPointerException rather than returned.
    SplashModel result = module.provideSplashSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
