/*
 * Supplies a PdfController. get() resolves a PdfPresenter and passes it to
 * PresenterModule.provideQuoteStore, which wraps it in a new PdfCoordinator.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.booking.result.PdfController;
import ir.ralvato.insurance.booking.result.PdfPresenter;
import javax.inject.Provider;

public final class SearchUseCaseProvider implements Factory<PdfController> {
  private final PresenterModule module;

  /**
   * Any Provider<PdfPresenter> fits here, including SearchSourceProvider, which builds a new
   * PdfPresenterImpl on each get().
   */
  private final Provider<PdfPresenter> searchSourceProvider;

  public SearchUseCaseProvider(PresenterModule module, Provider<PdfPresenter> searchSourceProvider) {
    this.module = module;
    this.searchSourceProvider = searchSourceProvider;
  }

  @Override
  public PdfController get() {
    // Each call creates a new PdfCoordinator. Whether two of them share a PdfPresenter depends on
    // how this provider is scoped.
    PdfController pdfController = module.provideQuoteStore(searchSourceProvider.get());
    return Preconditions.checkNotNull(pdfController, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfController> create(PresenterModule module,
      Provider<PdfPresenter> searchSourceProvider) {
    return new SearchUseCaseProvider(module, searchSourceProvider);
  }
}
