/*
 * Supplies the CountryDao binding. Each get() reads the database provider and passes the database
 * to StorageModule.provideCountryDao, throwing if the module returns null.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.db.AppDatabase;
import ir.ralvato.insurance.db.CountryDao;
import javax.inject.Provider;

public final class ProvideDaoFactory implements Factory<CountryDao> {
    private final StorageModule module;
    private final Provider<AppDatabase> databaseProvider;

    public ProvideDaoFactory(StorageModule storageModule, Provider<AppDatabase> databaseProvider) {
        this.module = storageModule;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<CountryDao> create(StorageModule storageModule, Provider<AppDatabase> databaseProvider) {
        return new ProvideDaoFactory(storageModule, databaseProvider);
    }

    @Override
    public CountryDao get() {
        // The database provider is read on every call. In DaggerAppComponent it is cached, so
        // every DAO comes from the same AppDatabase.
        CountryDao provideCountryDao = this.module.provideCountryDao(this.databaseProvider.get());
        // Turns a null DAO into an immediate NullPointerException with a fixed message.
        Preconditions.checkNotNull(provideCountryDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideCountryDao;
    }
}
