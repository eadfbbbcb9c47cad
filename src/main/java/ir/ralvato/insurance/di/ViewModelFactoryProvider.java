/*
 * The type is fully qualified because dagger.internal.Factory is imported under the same simple
 * name, and the two would otherwise clash. Each get() passes the AppRepository from its provider
 * to StorageModule.provideViewModelFactory.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.db.AppRepository;
import javax.inject.Provider;

/**
 * Factory for the lifecycle view-model factory type, built from AppRepository through StorageModule.
 */
public final class ViewModelFactoryProvider implements Factory<android.arch.lifecycle.ViewModelProvider.Factory> {
  private final StorageModule module;

  /**
   * DatabaseProvider is a Factory<AppRepository> and so fits here. It calls
   * StorageModule.provideRepository on every get() and does no caching itself.
   */
  private final Provider<AppRepository> databaseProvider;

  public ViewModelFactoryProvider(StorageModule module, Provider<AppRepository> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public android.arch.lifecycle.ViewModelProvider.Factory get() {
    // The repository is resolved at this call, so each view-model factory receives whatever
    // AppRepository the provider returns at that moment.
    android.arch.lifecycle.ViewModelProvider.Factory viewModelFactory = module.provideViewModelFactory(databaseProvider.get());
    return Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<android.arch.lifecycle.ViewModelProvider.Factory> create(StorageModule module,
      Provider<AppRepository> databaseProvider) {
    return new ViewModelFactoryProvider(module, databaseProvider);
  }
}
