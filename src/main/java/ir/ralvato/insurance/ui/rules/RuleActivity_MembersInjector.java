/*
 * Fills a RuleActivity's presenter and viewModelFactory fields from two Dagger providers, calling
 * get() on each provider once per injectMembers call.
 */
package ir.ralvato.insurance.ui.rules;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleActivity_MembersInjector implements MembersInjector<RuleActivity> {
  private final Provider<RulePresenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RuleActivity_MembersInjector(
      Provider<RulePresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RuleActivity> create(
      Provider<RulePresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RuleActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RuleActivity instance) {
    // A null target is rejected with a NullPointerException before either provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private in RuleActivity; the presenter
    // is set before the factory.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
