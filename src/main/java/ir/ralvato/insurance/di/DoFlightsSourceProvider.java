/*
 * Supplies the FlightPresenterHost for flight search. get() resolves an InsuranceApi and an
 * AppPreferences and passes both to RepositoryModule.provideDoFlightsSource, which returns a new
 * NoOpFlightPresenterHost each time.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightPresenterHost;
import javax.inject.Provider;

public final class DoFlightsSourceProvider implements Factory<FlightPresenterHost> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  private final Provider<AppPreferences> localStoreProvider;

  public DoFlightsSourceProvider(RepositoryModule module,
      Provider<InsuranceApi> apiClientProvider, Provider<AppPreferences> localStoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public FlightPresenterHost get() {
    // Java evaluates the arguments left to right, so the client is resolved before the
    // preferences. Both are fetched again on every call, so nothing is shared unless their
    // providers are scoped.
    FlightPresenterHost doFlightsSource = module.provideDoFlightsSource(apiClientProvider.get(), localStoreProvider.get());
    // A null host from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(doFlightsSource, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlightPresenterHost> create(RepositoryModule module,
      Provider<InsuranceApi> apiClientProvider, Provider<AppPreferences> localStoreProvider) {
    return new DoFlightsSourceProvider(module, apiClientProvider, localStoreProvider);
  }
}
