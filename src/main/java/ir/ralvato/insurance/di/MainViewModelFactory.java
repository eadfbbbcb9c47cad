/*
 * Supplies MainPresenter for injection through PresenterModule.provideMainPresenter, which
 * receives the InsuranceApi fetched in get(). Like the auth and payment factories here, it needs
 * nothing but the api.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.main.MainPresenter;
import javax.inject.Provider;

/**
 * Supplies MainPresenter via PresenterModule with an InsuranceApi taken from its provider on every call
 * to get().
 */
public final class MainViewModelFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  private final Provider<InsuranceApi> providerProvider;

  public MainViewModelFactory(PresenterModule module, Provider<InsuranceApi> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<MainPresenter> createMainViewModel(PresenterModule module,
      Provider<InsuranceApi> providerProvider) {
    return new MainViewModelFactory(module, providerProvider);
  }

  @Override
  public MainPresenter get() {
    // A null from the module is never handed out; it surfaces as a NullPointerException when the
    // value is provided. Callers can therefore rely on a non-null presenter.
    MainPresenter result = module.provideMainPresenter(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
