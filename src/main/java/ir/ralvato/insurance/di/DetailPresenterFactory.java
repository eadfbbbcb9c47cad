/*
 * Supplies PresenterContract for injection. get() takes a Presenter from its provider and passes
 * it to PresenterModule.provideTicketStore, and the factory keeps no result between calls.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.presenter.Presenter;
import ir.ralvato.insurance.presenter.PresenterContract;
import javax.inject.Provider;

/**
 * Wraps the detail Presenter into a PresenterContract via PresenterModule, fetching the Presenter from
 * its provider on each call.
 */
public final class DetailPresenterFactory implements Factory<PresenterContract> {
  private final PresenterModule module;
  private final Provider<Presenter> providerProvider;

  public DetailPresenterFactory(PresenterModule module, Provider<Presenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<PresenterContract> createDetailPresenter(PresenterModule module,
      Provider<Presenter> providerProvider) {
    return new DetailPresenterFactory(module, providerProvider);
  }

  @Override
  public PresenterContract get() {
    // The Presenter is requested anew on each get(), so any reuse of instances is decided by that
    // provider, not here. A null result is rejected below with a NullPointerException.
    PresenterContract result = module.provideTicketStore(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
