/*
 * Supplies a RulePresenter that PresenterModule builds around the InsuranceApi taken from its
 * provider. Nothing is cached: each get call fetches the API again and asks the module for a new
 * presenter. A null from the module ends in a NullPointerException with the message shown.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.rules.RulePresenter;

public final class RulesFactory implements dagger.internal.Factory<RulePresenter> {
  private final PresenterModule module;

  private final javax.inject.Provider<InsuranceApi> apiProvider;

  public RulesFactory(PresenterModule module, javax.inject.Provider<InsuranceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static dagger.internal.Factory<RulePresenter> create(PresenterModule module,
                                          javax.inject.Provider<InsuranceApi> apiProvider) {
    return new RulesFactory(module, apiProvider);
  }

  @Override public RulePresenter get() {
    RulePresenter rulePresenter = module.provideRulesPresenter(apiProvider.get());
    dagger.internal.Preconditions.checkNotNull(rulePresenter, "Cannot return null from a non-@Nullable @Provides method");
    return rulePresenter;
  }
}
