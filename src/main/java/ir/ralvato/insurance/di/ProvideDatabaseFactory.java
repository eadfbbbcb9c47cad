/*
 * Supplies the AppDatabase binding. Each get() reads a Context from the Context provider and
 * passes it to StorageModule.provideDatabase, rejecting null.
 */
package ir.ralvato.insurance.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.db.AppDatabase;
import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory<AppDatabase> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    public ProvideDatabaseFactory(StorageModule storageModule, Provider<Context> contextProvider) {
        this.module = storageModule;
        this.contextProvider = contextProvider;
    }

    public static Factory<AppDatabase> create(StorageModule storageModule, Provider<Context> contextProvider) {
        return new ProvideDatabaseFactory(storageModule, contextProvider);
    }

    @Override
    public AppDatabase get() {
        // This factory builds a database on every call. Only the DoubleCheck wrapper in
        // DaggerAppComponent limits it to one database per component.
        AppDatabase provideDatabase = this.module.provideDatabase(this.contextProvider.get());
        Preconditions.checkNotNull(provideDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return provideDatabase;
    }
}
