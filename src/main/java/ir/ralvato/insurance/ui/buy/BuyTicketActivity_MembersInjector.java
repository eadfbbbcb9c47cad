/*
 * Fills the injected fields of a BuyTicketActivity from two providers, one for its presenter and
 * one for its view-model factory. A dependency graph builds it through create or the constructor,
 * then calls injectMembers once the activity instance exists.
 */
package ir.ralvato.insurance.ui.buy;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {code MembersInjector} for {@link BuyTicketActivity}.
 */
public final class BuyTicketActivity_MembersInjector implements MembersInjector<BuyTicketActivity> {
  private final Provider<BuyTicketPresenter> presenterProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BuyTicketActivity_MembersInjector(
      Provider<BuyTicketPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BuyTicketActivity> create(
      Provider<BuyTicketPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BuyTicketActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BuyTicketActivity instance) {
    // A null activity is rejected before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so whether activities share a presenter depends on how
    // the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
