package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.search.SearchModel;
import ir.ralvato.insurance.ui.search.SearchPresenter;

public final class SearchFactory implements c.c.b_2<SearchPresenter> {
  private final AppModule3 module;

  private final e.a.a_2<InsuranceApi> apiProvider;

  private final e.a.a_2<SearchModel> searchProvider;

  public SearchFactory(AppModule3 module, e.a.a_2<InsuranceApi> apiProvider,
                       e.a.a_2<SearchModel> searchProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.searchProvider = searchProvider;
  }

  public static c.c.b_2<SearchPresenter> create(AppModule3 module,
                                            e.a.a_2<InsuranceApi> apiProvider,
                                            e.a.a_2<SearchModel> searchProvider) {
    return new SearchFactory(module, apiProvider, searchProvider);
  }

  @Override public SearchPresenter get() {
    SearchPresenter searchPresenter = module.provideSearchPresenter(apiProvider.get(), searchProvider.get());
    c.c.c_2.a(searchPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return searchPresenter;
  }
}
