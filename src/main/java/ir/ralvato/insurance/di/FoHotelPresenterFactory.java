/*
 * Supplies the FoHotel HotelSearchPresenter for injection. get() hands a HotelModel from its
 * provider to PresenterModule.provideFoHotelStore.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.homeItems.FoHotel.HotelModel;
import ir.ralvato.insurance.homeItems.FoHotel.HotelSearchPresenter;
import javax.inject.Provider;

/**
 * Factory for the FoHotel search presenter; it wires a HotelModel from its provider into PresenterModule
 * on each get().
 */
public final class FoHotelPresenterFactory implements Factory<HotelSearchPresenter> {
  private final PresenterModule module;

  /**
   * Yields the HotelModel, the same type that FoHotelRepositoryFactory builds from the api and
   * preferences.
   */
  private final Provider<HotelModel> providerProvider;

  public FoHotelPresenterFactory(PresenterModule module, Provider<HotelModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<HotelSearchPresenter> createFoHotelPresenter(PresenterModule module,
      Provider<HotelModel> providerProvider) {
    return new FoHotelPresenterFactory(module, providerProvider);
  }

  @Override
  public HotelSearchPresenter get() {
    // The model is fetched on each call. A null presenter from the module is turned into a
    // NullPointerException instead of being returned.
    HotelSearchPresenter result = module.provideFoHotelStore(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
