/*
 * Creates the FormInteractor for injection from an InsuranceApi and AppPreferences, both pulled
 * from providers and passed to RepositoryModule.provideFormSource. The result is the type that
 * FormPresenterFactory takes from its provider.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.form.form.FormInteractor;
import javax.inject.Provider;

public final class FormRepositoryFactory implements Factory<FormInteractor> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  /**
   * Provides the AppPreferences given as the second argument of provideFormSource.
   */
  private final Provider<AppPreferences> dbProvider;

  public FormRepositoryFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<FormInteractor> createFormRepository(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new FormRepositoryFactory(module, providerProvider, dbProvider);
  }

  @Override
  public FormInteractor get() {
    // Both providers are queried on each call, api first. The module's result is returned only if
    // it is non-null.
    FormInteractor result = module.provideFormSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
