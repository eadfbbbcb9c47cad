package ir.ralvato.insurance.ui.buy;

import android.arch.lifecycle.p;

import c.b_2;

import e.a.a_2;

/**
 * A {code MembersInjector} for {@link BuyTicketActivity}.
 */
public final class BuyTicketActivity_MembersInjector implements b_2<BuyTicketActivity> {
  /**
   * Providers are asked for a value on each injection, so each injected activity gets whatever the
   * provider returns at that time.
   */
  private final a_2<BuyTicketPresenter> presenterProvider;
  private final a_2<p.a_2> viewModelFactoryProvider;

  public BuyTicketActivity_MembersInjector(
      a_2<BuyTicketPresenter> presenterProvider,
      a_2<p.a_2> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<BuyTicketActivity> create(
      a_2<BuyTicketPresenter> presenterProvider,
      a_2<p.a_2> viewModelFactoryProvider) {
    return new BuyTicketActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void a(BuyTicketActivity instance) {
    // Injecting into a null activity is rejected at once with a clear message instead of failing
    // on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set directly, so they must stay non-private in the activity.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
