/*
 * Supplies the ui.search SearchPresenter, which is a different type from the insurance
 * SearchPresenter that AppComponent exposes. PresenterModule builds it from an InsuranceApi and a
 * SearchModel, each taken from its own provider. The class holds only the module and the two
 * providers, and every get call resolves both dependencies again.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.search.SearchModel;
import ir.ralvato.insurance.ui.search.SearchPresenter;

public final class SearchFactory implements dagger.internal.Factory<SearchPresenter> {
  private final PresenterModule module;

  private final javax.inject.Provider<InsuranceApi> apiProvider;

  private final javax.inject.Provider<SearchModel> searchProvider;

  public SearchFactory(PresenterModule module, javax.inject.Provider<InsuranceApi> apiProvider,
                       javax.inject.Provider<SearchModel> searchProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.searchProvider = searchProvider;
  }

  public static dagger.internal.Factory<SearchPresenter> create(PresenterModule module,
                                            javax.inject.Provider<InsuranceApi> apiProvider,
                                            javax.inject.Provider<SearchModel> searchProvider) {
    return new SearchFactory(module, apiProvider, searchProvider);
  }

  @Override public SearchPresenter get() {
    // The API provider runs first and the model provider second, before the module is called. A
    // failure in either one surfaces here, and the module call never happens.
    SearchPresenter searchPresenter = module.provideSearchPresenter(apiProvider.get(), searchProvider.get());
    dagger.internal.Preconditions.checkNotNull(searchPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return searchPresenter;
  }
}
