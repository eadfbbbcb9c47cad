/*
 * Builds the FoHotel HotelModel for injection by calling RepositoryModule.provideFoHotelSource
 * with an InsuranceApi and AppPreferences taken from providers. No instance is kept, so every
 * get() reaches the module again.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.FoHotel.HotelModel;
import javax.inject.Provider;

public final class FoHotelRepositoryFactory implements Factory<HotelModel> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  public FoHotelRepositoryFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<HotelModel> createFoHotelRepository(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new FoHotelRepositoryFactory(module, providerProvider, dbProvider);
  }

  @Override
  public HotelModel get() {
    // The api is requested before the preferences because Java evaluates arguments left to right.
    // A non-null result is returned as is, and a null one ends in the NullPointerException below.
    HotelModel result = module.provideFoHotelSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
