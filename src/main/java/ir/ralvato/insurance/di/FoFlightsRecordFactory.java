/*
 * Supplies FlightEventListener for injection by passing an InsuranceApi and AppPreferences, each
 * fetched from a provider, to RepositoryModule.provideFoFlightsSource. Each get() repeats the
 * lookups and the module call, and the factory itself caches nothing.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightEventListener;
import javax.inject.Provider;

public final class FoFlightsRecordFactory implements Factory<FlightEventListener> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  public FoFlightsRecordFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<FlightEventListener> createFoFlightsRecord(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new FoFlightsRecordFactory(module, providerProvider, dbProvider);
  }

  @Override
  public FlightEventListener get() {
    // The result is of the same type that FoFlightsUiFactory takes from its provider. A null from
    // the module becomes a NullPointerException below instead of being returned.
    FlightEventListener result = module.provideFoFlightsSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
