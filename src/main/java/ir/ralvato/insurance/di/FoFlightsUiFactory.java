package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightEventListener;
import ir.ralvato.insurance.homeItems.FoFlights.presenter.FlightSearchPresenter;
import javax.inject.Provider;

/**
 * Supplies the flight search presenter via PresenterModule, feeding it a FlightEventListener obtained
 * from the provider on each call; no instance is kept between calls.
 */
public final class FoFlightsUiFactory implements Factory<FlightSearchPresenter> {
  private final PresenterModule module;

  private final Provider<FlightEventListener> providerProvider;

  public FoFlightsUiFactory(PresenterModule module, Provider<FlightEventListener> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<FlightSearchPresenter> createFoFlightsUiModel(PresenterModule module,
      Provider<FlightEventListener> providerProvider) {
    return new FoFlightsUiFactory(module, providerProvider);
  }

  @Override
  public FlightSearchPresenter get() {
    // Whether the listener is shared or new depends on how its provider is scoped, not on this
    // class.
    FlightSearchPresenter result = module.provideFoFlightsStore(providerProvider.get());
    // Null is refused because the provides method is not marked @Nullable.
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
