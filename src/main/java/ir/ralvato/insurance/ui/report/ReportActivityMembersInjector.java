/*
 * Dagger members injector for ReportActivity. create stores the three providers, and injectMembers
 * fills the base-class factory and api service through BaseActivity_MembersInjector, then sets
 * lifecycleHelper and viewModelFactory on the activity itself.
 */
package ir.ralvato.insurance.ui.report;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.ralvato.insurance.base.BaseActivity_MembersInjector;
import ir.ralvato.insurance.token.TokenApi;

/**
 * Fills ReportActivity's injected fields; the same factory provider feeds both the base class
 * field and viewModelFactory.
 */
public final class ReportActivityMembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the TokenApi that is handed to injectApiService.
   */
  private final Provider<TokenApi> presenterProvider;

  private final Provider<ReportLifecycleHelper> lifecycleHelperProvider;

  public ReportActivityMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> presenterProvider,
      Provider<ReportLifecycleHelper> lifecycleHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.lifecycleHelperProvider = lifecycleHelperProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenApi> presenterProvider,
      Provider<ReportLifecycleHelper> lifecycleHelperProvider) {
    return new ReportActivityMembersInjector(
        viewModelFactoryProvider, presenterProvider, lifecycleHelperProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    BaseActivity_MembersInjector.injectApiService(instance, presenterProvider);
    instance.lifecycleHelper = lifecycleHelperProvider.get();
    // get() is called on the factory provider again here. The base field and this one share a
    // single factory only if that provider returns the same object on each call.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
