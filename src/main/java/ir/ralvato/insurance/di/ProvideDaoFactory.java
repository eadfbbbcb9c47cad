package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.db.AppDatabase;
import ir.ralvato.insurance.db.CountryDao;
import javax.inject.Provider;

/**
 * Takes the DAO from the database; requesting it forces the database to be opened if it has not
 * been yet.
 */
public final class ProvideDaoFactory implements Factory<CountryDao> {
    private final AppModule2 module;
    private final Provider<AppDatabase> databaseProvider;

    public ProvideDaoFactory(AppModule2 appModule2, Provider<AppDatabase> databaseProvider) {
        this.module = appModule2;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<CountryDao> create(AppModule2 appModule2, Provider<AppDatabase> databaseProvider) {
        return new ProvideDaoFactory(appModule2, databaseProvider);
    }

    @Override
    public CountryDao get() {
        // Null from the module is rejected, so callers never receive a missing DAO.
        CountryDao provideCountryDao = this.module.provideCountryDao(this.databaseProvider.get());
        Preconditions.checkNotNull(provideCountryDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideCountryDao;
    }
}
