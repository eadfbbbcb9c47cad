/*
 * Provides FormPresenter for injection by giving PresenterModule.provideFormStore a FormInteractor
 * from its provider. Both fields are final and set once, so one factory instance serves any number
 * of get() calls.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.form.form.FormInteractor;
import ir.ralvato.insurance.form.form.FormPresenter;
import javax.inject.Provider;

/**
 * Supplies FormPresenter via PresenterModule, passing in a FormInteractor taken from its provider on
 * each get().
 */
public final class FormPresenterFactory implements Factory<FormPresenter>{
  private final PresenterModule module;

  private final Provider<FormInteractor> providerProvider;

  public FormPresenterFactory(PresenterModule module, Provider<FormInteractor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<FormPresenter> createFormPresenter(PresenterModule module,
      Provider<FormInteractor> providerProvider) {
    return new FormPresenterFactory(module, providerProvider);
  }

  @Override
  public FormPresenter get() {
    // The interactor is the type that FormRepositoryFactory produces. A null presenter from the
    // module is rejected below with a NullPointerException, so callers always receive a non-null
    // FormPresenter.
    FormPresenter result = module.provideFormStore(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
