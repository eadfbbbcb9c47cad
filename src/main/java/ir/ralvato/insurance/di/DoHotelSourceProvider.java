/*
 * Supplies the HotelDataSource for the hotel-search path. get() fetches the API client and
 * AppPreferences and hands them to RepositoryModule.provideDoHotelSource, which builds a new
 * HotelRepository. PresenterModule.provideDoHotelStore takes a value of this type to build its
 * HotelSearchPresenter.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.DoHotel.HotelDataSource;
import javax.inject.Provider;

public final class DoHotelSourceProvider implements Factory<HotelDataSource> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  private final Provider<AppPreferences> localStoreProvider;

  public DoHotelSourceProvider(RepositoryModule module, Provider<InsuranceApi> apiClientProvider,
      Provider<AppPreferences> localStoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public HotelDataSource get() {
    // Two calls yield two distinct HotelRepository objects, even when both dependency providers
    // hand back the same instances.
    HotelDataSource doHotelSource = module.provideDoHotelSource(apiClientProvider.get(), localStoreProvider.get());
    return Preconditions.checkNotNull(doHotelSource, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder that does exactly what the constructor does.
   */
  public static Factory<HotelDataSource> create(RepositoryModule module,
      Provider<InsuranceApi> apiClientProvider, Provider<AppPreferences> localStoreProvider) {
    return new DoHotelSourceProvider(module, apiClientProvider, localStoreProvider);
  }
}
