/*
 * Provides PaymentPresenter for injection by calling PresenterModule.providePaymentPresenter with
 * the InsuranceApi obtained in get(). The factory keeps only final references, so it can be called
 * any number of times.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.payment.PaymentPresenter;
import javax.inject.Provider;

/**
 * Supplies PaymentPresenter via PresenterModule using an InsuranceApi requested from its provider each
 * time get() runs.
 */
public final class PaymentViewModelFactory implements Factory<PaymentPresenter> {
  private final PresenterModule module;

  private final Provider<InsuranceApi> providerProvider;

  public PaymentViewModelFactory(PresenterModule module, Provider<InsuranceApi> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<PaymentPresenter> createPaymentViewModel(PresenterModule module,
      Provider<InsuranceApi> providerProvider) {
    return new PaymentViewModelFactory(module, providerProvider);
  }

  @Override
  public PaymentPresenter get() {
    // The api is fetched on each call rather than stored. The presenter is returned only when it
    // is non-null; otherwise get() throws a NullPointerException.
    PaymentPresenter result = module.providePaymentPresenter(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
