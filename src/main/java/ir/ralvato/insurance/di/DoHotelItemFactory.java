package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.homeItems.DoHotel.HotelDataSource;
import ir.ralvato.insurance.homeItems.DoHotel.HotelSearchPresenterContract;
import javax.inject.Provider;

/**
 * Dagger factory that builds the hotel search presenter through PresenterModule, pulling a fresh
 * HotelDataSource from its provider on every get() call; it never caches the result itself.
 */
public final class DoHotelItemFactory implements Factory<HotelSearchPresenterContract> {
  private final PresenterModule module;

  private final Provider<HotelDataSource> providerProvider;

  public DoHotelItemFactory(PresenterModule module, Provider<HotelDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<HotelSearchPresenterContract> createDoHotelItem(PresenterModule module, Provider<HotelDataSource> providerProvider) {
    return new DoHotelItemFactory(module, providerProvider);
  }

  @Override
  public HotelSearchPresenterContract get() {
    // The data source is resolved before the module method runs, so any failure in that provider
    // surfaces here first.
    HotelSearchPresenterContract result = module.provideDoHotelStore(providerProvider.get());
    // Dagger treats a null from a non-@Nullable provides method as an error, so null is rejected
    // instead of being passed on.
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
