/*
 * Supplies a BuyTicketPresenter by handing the InsuranceApi from its provider to
 * PresenterModule.provideBuyPresenter, which builds a new BuyTicketPresenterImpl on every get().
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.buy.BuyTicketPresenter;
import javax.inject.Provider;

/**
 * Factory for BuyTicketPresenter. It makes one InsuranceApi lookup per get() and delegates to
 * PresenterModule.
 */
public final class BuyPresenterProvider implements Factory<BuyTicketPresenter> {
  private final PresenterModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  public BuyPresenterProvider(PresenterModule module, Provider<InsuranceApi> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BuyTicketPresenter get() {
    // Nothing is cached here, so two get() calls give two presenters. They share one client only
    // if the client's provider is scoped.
    BuyTicketPresenter buyTicketPresenter = module.provideBuyPresenter(apiClientProvider.get());
    return Preconditions.checkNotNull(buyTicketPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the two arguments and checks neither for null. A null module or provider surfaces
   * later as a NullPointerException in get().
   */
  public static Factory<BuyTicketPresenter> create(PresenterModule module,
      Provider<InsuranceApi> apiClientProvider) {
    return new BuyPresenterProvider(module, apiClientProvider);
  }
}
