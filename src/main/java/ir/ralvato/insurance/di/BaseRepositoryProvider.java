package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.core.repository.BaseRepository;
import javax.inject.Provider;

/**
 * Factory that builds BaseRepository through AppModule3, with one InsuranceApi lookup per get().
 */
public final class BaseRepositoryProvider implements Factory<BaseRepository> {
  private final AppModule3 module;

  private final Provider<InsuranceApi> apiClientProvider;

  public BaseRepositoryProvider(AppModule3 module, Provider<InsuranceApi> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BaseRepository get() {
    // No caching here: every call produces a new repository unless the component wraps this
    // factory.
    BaseRepository baseRepository = module.provideBaseRepository(apiClientProvider.get());
    // Throws NullPointerException if provideBaseRepository returns null.
    return Preconditions.checkNotNull(baseRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseRepository> create(AppModule3 module,
      Provider<InsuranceApi> apiClientProvider) {
    return new BaseRepositoryProvider(module, apiClientProvider);
  }
}
