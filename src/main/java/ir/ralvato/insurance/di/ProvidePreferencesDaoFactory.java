/*
 * Supplies the AppPreferences binding. Each get() reads the SharedPreferences provider and passes
 * the result to StorageModule.providePreferences, rejecting null.
 */
package ir.ralvato.insurance.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePreferencesDaoFactory implements Factory<ir.ralvato.insurance.db.AppPreferences> {
    private final StorageModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    public ProvidePreferencesDaoFactory(StorageModule storageModule, Provider<SharedPreferences> preferencesProvider) {
        this.module = storageModule;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<ir.ralvato.insurance.db.AppPreferences> create(StorageModule storageModule, Provider<SharedPreferences> preferencesProvider) {
        return new ProvidePreferencesDaoFactory(storageModule, preferencesProvider);
    }

    @Override
    public ir.ralvato.insurance.db.AppPreferences get() {
        // StorageModule.providePreferences returns a new AppPreferences on each call. Sharing
        // comes only from the DoubleCheck wrapper in DaggerAppComponent, which also caches the
        // SharedPreferences this wraps.
        ir.ralvato.insurance.db.AppPreferences providePreferences = this.module.providePreferences(this.preferencesProvider.get());
        // A null here throws NullPointerException before any repository receives it.
        Preconditions.checkNotNull(providePreferences, "Cannot return null from a non-@Nullable @Provides method");
        return providePreferences;
    }
}
