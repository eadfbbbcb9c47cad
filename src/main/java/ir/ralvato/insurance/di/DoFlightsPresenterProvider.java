/*
 * Chains two steps of the flight-search graph. A FlightPresenterHost from its provider is wrapped
 * by PresenterModule.provideDoFlightsStore into a new FlightPresenter, which is returned as
 * FlightActions.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightActions;
import ir.ralvato.insurance.homeItems.DoFlights.flightSearch.FlightPresenterHost;
import javax.inject.Provider;

/**
 * Factory for FlightActions. It wraps the FlightPresenterHost from its provider using
 * PresenterModule.provideDoFlightsStore.
 */
public final class DoFlightsPresenterProvider implements Factory<FlightActions> {
  private final PresenterModule module;

  /**
   * Any Provider<FlightPresenterHost> fits here. That includes DoFlightsSourceProvider, which
   * builds a NoOpFlightPresenterHost on each get().
   */
  private final Provider<FlightPresenterHost> doFlightsSourceProvider;

  public DoFlightsPresenterProvider(PresenterModule module,
      Provider<FlightPresenterHost> doFlightsSourceProvider) {
    this.module = module;
    this.doFlightsSourceProvider = doFlightsSourceProvider;
  }

  @Override
  public FlightActions get() {
    // The host is resolved before the module call, so a failure in the host's provider happens
    // before any FlightPresenter is built.
    FlightActions flightActions = module.provideDoFlightsStore(doFlightsSourceProvider.get());
    return Preconditions.checkNotNull(flightActions, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlightActions> create(PresenterModule module,
      Provider<FlightPresenterHost> doFlightsSourceProvider) {
    return new DoFlightsPresenterProvider(module, doFlightsSourceProvider);
  }
}
