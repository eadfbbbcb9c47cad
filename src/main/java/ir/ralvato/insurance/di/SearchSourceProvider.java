/*
 * Supplies a PdfPresenter. get() resolves the API client and AppPreferences and calls
 * RepositoryModule.provideQuoteSource, which builds a new PdfPresenterImpl each time.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.booking.result.PdfPresenter;
import javax.inject.Provider;

public final class SearchSourceProvider implements Factory<PdfPresenter> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  private final Provider<AppPreferences> localStoreProvider;

  public SearchSourceProvider(RepositoryModule module,
      Provider<InsuranceApi> apiClientProvider, Provider<AppPreferences> localStoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public PdfPresenter get() {
    // Both dependencies are resolved on every call, client first. SearchUseCaseProvider can wrap
    // the result through PresenterModule.provideQuoteStore.
    PdfPresenter searchSource = module.provideQuoteSource(apiClientProvider.get(), localStoreProvider.get());
    // Turns a null from the module into a NullPointerException with this message, so callers never
    // receive a null PdfPresenter.
    return Preconditions.checkNotNull(searchSource, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder that only forwards the three arguments to the constructor and checks none of
   * them.
   */
  public static Factory<PdfPresenter> create(RepositoryModule module,
      Provider<InsuranceApi> apiClientProvider, Provider<AppPreferences> localStoreProvider) {
    return new SearchSourceProvider(module, apiClientProvider, localStoreProvider);
  }
}
