package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.db.CountryDao;
import javax.inject.Provider;

/**
 * Dagger factory for AppRepository. Each get() asks both DAO providers for a value and calls
 * StorageModule again. It does not cache, so any scoping happens in the component.
 */
public final class DatabaseProvider implements Factory<AppRepository> {
  private final StorageModule module;

  private final Provider<CountryDao> cacheDaoProvider;

  private final Provider<AppPreferences> settingsDaoProvider;

  public DatabaseProvider(StorageModule module, Provider<CountryDao> cacheDaoProvider,
      Provider<AppPreferences> settingsDaoProvider) {
    this.module = module;
    this.cacheDaoProvider = cacheDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
  }

  @Override
  public AppRepository get() {
    // The DAOs are fetched in argument order, cache first and then settings. That order matters
    // only if one provider's creation has side effects on the other.
    AppRepository appRepository = module.provideRepository(cacheDaoProvider.get(), settingsDaoProvider.get());
    // A null from the module fails here with NullPointerException, not later at the point of
    // injection.
    return Preconditions.checkNotNull(appRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppRepository> create(StorageModule module,
      Provider<CountryDao> cacheDaoProvider, Provider<AppPreferences> settingsDaoProvider) {
    return new DatabaseProvider(module, cacheDaoProvider, settingsDaoProvider);
  }
}
