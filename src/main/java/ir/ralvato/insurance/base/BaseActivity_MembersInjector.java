package ir.ralvato.insurance.base;

import android.arch.lifecycle.ViewModelProvider;

import c.b_2;

import e.a.a_2;

import ir.ralvato.insurance.token.TokenApi;

/**
 * Sets the two injected fields on a BaseActivity; both fields are package-private so this class
 * can write them.
 */
public final class BaseActivity_MembersInjector implements b_2<BaseActivity> {
  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<TokenApi> apiServiceProvider;

  public BaseActivity_MembersInjector(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<TokenApi> apiServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static b_2<BaseActivity> create(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<TokenApi> apiServiceProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider, apiServiceProvider);
  }

  @Override
  public void a(BaseActivity instance) {
    // Fails at once here rather than later at a field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from its provider; whether that is a shared instance
    // depends on the provider.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectViewModelFactory(BaseActivity instance,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectApiService(BaseActivity instance, a_2<TokenApi> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
