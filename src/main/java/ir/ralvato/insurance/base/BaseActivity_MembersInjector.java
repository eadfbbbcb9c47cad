/*
 * Fills BaseActivity's two package-private fields, the view model factory and token API, from
 * Dagger providers. BaseActivity calls it through the application's injector at the start of
 * onCreate, before either field is read.
 */
package ir.ralvato.insurance.base;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.ralvato.insurance.token.TokenApi;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TokenApi> apiServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> apiServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> apiServiceProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers afresh, so whether instances are shared depends on how the
    // providers are scoped.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static helpers set one field each and skip the null check that injectMembers makes.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectApiService(BaseActivity instance, Provider<TokenApi> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
