/*
 * Builds the SearchModel for injection from an InsuranceApi and AppPreferences, passed from their
 * providers into RepositoryModule.provideSearchViewSource on each get(). The three fields are
 * final and are set only through the constructor, which the static create method calls.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.ui.search.SearchModel;
import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchModel> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  public SearchViewModelFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<SearchModel> createSearchViewModel(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new SearchViewModelFactory(module, providerProvider, dbProvider);
  }

  @Override
  public SearchModel get() {
    // The api is requested first, then the preferences. The model is returned only if the module
    // produced a non-null value.
    SearchModel result = module.provideSearchViewSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
