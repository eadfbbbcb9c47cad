package ir.ralvato.insurance.ui.report;

import android.arch.lifecycle.p;

import c.b_2;

import e.a.a_2;

import ir.ralvato.insurance.base.BaseActivity_MembersInjector;
import ir.ralvato.insurance.token.TokenApi;

/**
 * Fills ReportActivity's injected fields; the same factory provider feeds both the base class
 * field and viewModelFactory5.
 */
public final class ReportActivityMembersInjector implements b_2<ReportActivity> {
  private final a_2<p.a_2> viewModelFactoryProvider;

  private final a_2<TokenApi> presenterProvider;

  private final a_2<ReportLifecycleHelper> lifecycleHelperProvider;

  public ReportActivityMembersInjector(
      a_2<p.a_2> viewModelFactoryProvider,
      a_2<TokenApi> presenterProvider,
      a_2<ReportLifecycleHelper> lifecycleHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.lifecycleHelperProvider = lifecycleHelperProvider;
  }

  public static b_2<ReportActivity> create(
      a_2<p.a_2> viewModelFactoryProvider,
      a_2<TokenApi> presenterProvider,
      a_2<ReportLifecycleHelper> lifecycleHelperProvider) {
    return new ReportActivityMembersInjector(
        viewModelFactoryProvider, presenterProvider, lifecycleHelperProvider);
  }

  @Override
  public void a(ReportActivity instance) {
    // Rejects a null instance up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // The TokenApi provider is passed as the base class api service.
    BaseActivity_MembersInjector.injectApiService(instance, presenterProvider);
    instance.lifecycleHelper = lifecycleHelperProvider.get();
    // Set after the base class fields; ReportActivity reads it in onCreate right after inject.
    instance.viewModelFactory5 = viewModelFactoryProvider.get();
  }
}
