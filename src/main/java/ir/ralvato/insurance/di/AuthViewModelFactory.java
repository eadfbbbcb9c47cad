/*
 * Builds AuthPresenter for dependency injection by passing the current InsuranceApi to
 * PresenterModule.provideAuthPresenter. Only final references to the module and provider are kept,
 * so every get() call repeats both steps.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.auth.AuthPresenter;
import javax.inject.Provider;

/**
 * Supplies AuthPresenter via PresenterModule, needing only the InsuranceApi, which is requested from its
 * provider on each get().
 */
public final class AuthViewModelFactory implements Factory<AuthPresenter> {
  private final PresenterModule module;

  private final Provider<InsuranceApi> providerProvider;

  public AuthViewModelFactory(PresenterModule module, Provider<InsuranceApi> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<AuthPresenter> createAuthViewModel(PresenterModule module,
      Provider<InsuranceApi> providerProvider) {
    return new AuthViewModelFactory(module, providerProvider);
  }

  @Override
  public AuthPresenter get() {
    // The api is looked up at call time, not in the constructor, so the presenter gets whatever
    // the provider returns now.
    AuthPresenter result = module.provideAuthPresenter(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
