/*
 * Fills a TrackActivity's injected fields from three providers. The view-model factory and the
 * TokenApi go to the base activity's fields through BaseActivity_MembersInjector, and then the
 * presenter and the activity's own factory field are set. It has to run before
 * TrackActivity.onCreate attaches the presenter and builds its view model.
 */
package ir.ralvato.insurance.ui.track;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.ralvato.insurance.base.BaseActivity_MembersInjector;
import ir.ralvato.insurance.token.TokenApi;

public final class TrackActivity_MembersInjector implements MembersInjector<TrackActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the TokenApi handed to BaseActivity_MembersInjector.injectApiService.
   */
  private final Provider<TokenApi> androidInjectorProvider;

  private final Provider<TrackPresenter> presenterProvider;

  public TrackActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> androidInjectorProvider,
      Provider<TrackPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that just calls the constructor with the same three providers.
   */
  public static MembersInjector<TrackActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> androidInjectorProvider,
      Provider<TrackPresenter> presenterProvider) {
    return new TrackActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrackActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectApiService(instance, androidInjectorProvider);
    // presenter and viewModelFactory are set after the base fields, and both must be ready before
    // onCreate uses them.
    instance.presenter = presenterProvider.get();
    // The same factory provider feeds both the base field and viewModelFactory, each with its own
    // get call.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
