package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.rules.RulePresenter;

public final class RulesFactory implements c.c.b_2<RulePresenter> {
  private final AppModule3 module;

  private final e.a.a_2<InsuranceApi> apiProvider;

  public RulesFactory(AppModule3 module, e.a.a_2<InsuranceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static c.c.b_2<RulePresenter> create(AppModule3 module,
                                          e.a.a_2<InsuranceApi> apiProvider) {
    return new RulesFactory(module, apiProvider);
  }

  @Override public RulePresenter get() {
    RulePresenter rulePresenter = module.provideRulesPresenter(apiProvider.get());
    c.c.c_2.a(rulePresenter, "Cannot return null from a non-@Nullable @Provides method");
    return rulePresenter;
  }
}
