/*
 * Supplies a TokenApi to the dependency graph. get() pulls an InsuranceApi from its provider,
 * passes it to PresenterModule.provideBaseRepository and rejects a null result.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.token.TokenApi;
import javax.inject.Provider;

/**
 * Factory that builds TokenApi through PresenterModule, with one InsuranceApi lookup per get().
 */
public final class BaseRepositoryProvider implements Factory<TokenApi> {
  private final PresenterModule module;

  private final Provider<InsuranceApi> apiClientProvider;

  public BaseRepositoryProvider(PresenterModule module, Provider<InsuranceApi> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TokenApi get() {
    // The API client is fetched here rather than in the constructor. Whatever scoping its provider
    // applies therefore decides whether successive TokenApiImpl objects share one client.
    TokenApi baseRepository = module.provideBaseRepository(apiClientProvider.get());
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive a null TokenApi.
    return Preconditions.checkNotNull(baseRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenApi> create(PresenterModule module,
      Provider<InsuranceApi> apiClientProvider) {
    return new BaseRepositoryProvider(module, apiClientProvider);
  }
}
