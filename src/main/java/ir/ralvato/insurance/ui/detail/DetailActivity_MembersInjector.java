/*
 * Fills DetailActivity's injected fields from three providers when injectMembers runs; create is
 * the static entry point that builds the injector from those providers.
 */
package ir.ralvato.insurance.ui.detail;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.ralvato.insurance.base.BaseActivity_MembersInjector;
import ir.ralvato.insurance.token.TokenApi;

/**
 * Injects the base activity fields first and then this activity's presenter and factory. The same
 * factory provider feeds both the base field and viewModelFactory.
 */
public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds the base activity's api service through BaseActivity_MembersInjector, not any field of
   * this activity.
   */
  private final Provider<TokenApi> appComponentProvider;

  private final Provider<DetailPresenterContract> presenterProvider;

  public DetailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> appComponentProvider,
      Provider<DetailPresenterContract> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appComponentProvider = appComponentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> appComponentProvider,
      Provider<DetailPresenterContract> presenterProvider) {
    return new DetailActivity_MembersInjector(
        viewModelFactoryProvider, appComponentProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set before presenter and viewModelFactory; onCreate reads these fields
    // only after its own inject call has returned.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectApiService(instance, appComponentProvider);
    instance.presenter = presenterProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
