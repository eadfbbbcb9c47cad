package ir.ralvato.insurance.di;

import ir.ralvato.insurance.result.ResultInteractor;
import ir.ralvato.insurance.result.ResultPresenter;

public final class ResultFactory implements c.c.b_2<ResultPresenter> {
  private final AppModule3 module;

  private final e.a.a_2<ResultInteractor> resultProvider;

  public ResultFactory(AppModule3 module, e.a.a_2<ResultInteractor> resultProvider) {
    this.module = module;
    this.resultProvider = resultProvider;
  }

  public static c.c.b_2<ResultPresenter> create(AppModule3 module,
                                            e.a.a_2<ResultInteractor> resultProvider) {
    return new ResultFactory(module, resultProvider);
  }

  @Override public ResultPresenter get() {
    ResultPresenter resultPresenter = module.provideResultPresenter(resultProvider.get());
    c.c.c_2.a(resultPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return resultPresenter;
  }
}
