/*
 * Dagger members injector for AuthActivity, built by create from three providers. Each
 * injectMembers call fills the base class fields first through BaseActivity_MembersInjector, then
 * the activity's presenter and view-model factory. The factory provider feeds both the base field
 * and the subclass field with separate get calls, so whether they share one instance depends on
 * that provider's scope.
 */
package ir.ralvato.insurance.ui.auth;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.ralvato.insurance.base.BaseActivity_MembersInjector;
import ir.ralvato.insurance.token.TokenApi;

/**
 * Fills AuthActivity's injected fields; the view-model factory provider serves both the base class
 * and this class's own field.
 */
public final class AuthActivityMembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<TokenApi> repositoryProvider;
  private final Provider<AuthPresenter> presenterProvider;

  public AuthActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> repositoryProvider, Provider<AuthPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> repositoryProvider, Provider<AuthPresenter> presenterProvider) {
    return new AuthActivityMembersInjector(viewModelFactoryProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Rejects null with NullPointerException before any field is touched, so no activity is ever
    // left half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectApiService(instance, repositoryProvider);
    // AuthActivity.onCreate calls attachView on this presenter right after injecting, so injection
    // has to finish before that line runs.
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
