package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.cip.CipView;
import javax.inject.Provider;

/**
 * Factory for the CIP source, a CipView built by RepositoryModule from the API client and
 * AppPreferences.
 */
public final class CipSourceProvider implements Factory<CipView> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  private final Provider<AppPreferences> localStoreProvider;

  public CipSourceProvider(RepositoryModule module, Provider<InsuranceApi> apiClientProvider,
      Provider<AppPreferences> localStoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public CipView get() {
    // Each get() resolves both dependencies again and builds a new CipViewStub. Any sharing
    // must come from scoping on the provider that uses this factory.
    CipView cipSource = module.provideCipSource(apiClientProvider.get(), localStoreProvider.get());
    // Throws NullPointerException on a null from provideCipSource, so CipPresenterProvider never
    // wraps a null.
    return Preconditions.checkNotNull(cipSource, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CipView> create(RepositoryModule module,
      Provider<InsuranceApi> apiClientProvider, Provider<AppPreferences> localStoreProvider) {
    return new CipSourceProvider(module, apiClientProvider, localStoreProvider);
  }
}
