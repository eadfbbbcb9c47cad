/*
 * Supplies the insurance SearchPresenter for injection by feeding an InsuranceModel from its
 * provider into PresenterModule.provideInsuranceStore. The factory holds only its module and
 * provider, so each get() builds through the module again.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.homeItems.insurance.InsuranceModel;
import ir.ralvato.insurance.homeItems.insurance.SearchPresenter;
import javax.inject.Provider;

/**
 * Supplies the insurance SearchPresenter via PresenterModule, taking an InsuranceModel from its provider
 * each time get() runs.
 */
public final class InsurancePresenterFactory implements Factory<SearchPresenter>{
  private final PresenterModule module;

  private final Provider<InsuranceModel> providerProvider;

  public InsurancePresenterFactory(PresenterModule module, Provider<InsuranceModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<SearchPresenter> createInsurancePresenter(PresenterModule module,
      Provider<InsuranceModel> providerProvider) {
    return new InsurancePresenterFactory(module, providerProvider);
  }

  @Override
  public SearchPresenter get() {
    // InsuranceModel is the type that InsuranceRepositoryFactory builds. A null SearchPresenter
    // from the module is not returned; it raises the NullPointerException below.
    SearchPresenter result = module.provideInsuranceStore(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
