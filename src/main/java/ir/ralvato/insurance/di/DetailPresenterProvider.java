/*
 * Supplies a DetailPresenterContract. get() resolves an InsuranceApi and passes it to
 * PresenterModule.provideDetailPresenter, which returns a new DetailPresenter each time.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.detail.DetailPresenterContract;
import javax.inject.Provider;

/**
 * Factory for DetailPresenterContract, built by PresenterModule from the InsuranceApi client alone.
 */
public final class DetailPresenterProvider implements Factory<DetailPresenterContract> {
  private final PresenterModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  /**
   * Both references are kept as given. The API client is not resolved until get() runs, so
   * building this factory touches no network object.
   */
  public DetailPresenterProvider(PresenterModule module, Provider<InsuranceApi> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DetailPresenterContract get() {
    DetailPresenterContract detailPresenterContract = module.provideDetailPresenter(apiClientProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so no caller ever sees a null presenter.
    return Preconditions.checkNotNull(detailPresenterContract, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPresenterContract> create(PresenterModule module,
      Provider<InsuranceApi> apiClientProvider) {
    return new DetailPresenterProvider(module, apiClientProvider);
  }
}
