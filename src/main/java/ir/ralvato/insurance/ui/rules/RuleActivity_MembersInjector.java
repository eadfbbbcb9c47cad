package ir.ralvato.insurance.ui.rules;

import android.arch.lifecycle.p;

import c.b_2;

import e.a.a_2;

/**
 * Sets the activity's presenter and view-model factory from their providers.
 */
public final class RuleActivity_MembersInjector implements b_2<RuleActivity> {
  private final a_2<RulePresenter> presenterProvider;

  private final a_2<p.a_2> viewModelFactoryProvider;

  public RuleActivity_MembersInjector(
      a_2<RulePresenter> presenterProvider,
      a_2<p.a_2> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<RuleActivity> create(
      a_2<RulePresenter> presenterProvider,
      a_2<p.a_2> viewModelFactoryProvider) {
    return new RuleActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void a(RuleActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get is made on each injection, so the provider decides whether instances are shared.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
