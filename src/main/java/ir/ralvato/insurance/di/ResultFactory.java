/*
 * Supplies a ResultPresenter. It pulls a ResultInteractor from its provider, passes it to
 * PresenterModule, and rejects a null result. Each get call repeats both steps, so any sharing of
 * the interactor or the presenter comes from how those providers are set up, not from this class.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.result.ResultInteractor;
import ir.ralvato.insurance.result.ResultPresenter;

public final class ResultFactory implements dagger.internal.Factory<ResultPresenter> {
  private final PresenterModule module;

  private final javax.inject.Provider<ResultInteractor> resultProvider;

  public ResultFactory(PresenterModule module, javax.inject.Provider<ResultInteractor> resultProvider) {
    this.module = module;
    this.resultProvider = resultProvider;
  }

  public static dagger.internal.Factory<ResultPresenter> create(PresenterModule module,
                                            javax.inject.Provider<ResultInteractor> resultProvider) {
    return new ResultFactory(module, resultProvider);
  }

  @Override public ResultPresenter get() {
    ResultPresenter resultPresenter = module.provideResultStore(resultProvider.get());
    dagger.internal.Preconditions.checkNotNull(resultPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return resultPresenter;
  }
}
