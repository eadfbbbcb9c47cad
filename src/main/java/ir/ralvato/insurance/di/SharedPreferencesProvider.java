/*
 * Turns an Android Context into SharedPreferences for the graph. A null result from StorageModule
 * ends in a NullPointerException rather than reaching the caller.
 */
package ir.ralvato.insurance.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SharedPreferences. It resolves the Context on every get() and delegates to
 * StorageModule.
 */
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final StorageModule module;

  /**
   * The Context is read on each get() and never stored here, so this object holds only the
   * provider and the module.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Which preferences file and mode are used is decided inside
    // StorageModule.provideSharedPreferences, not in this class.
    SharedPreferences sharedPreferences = module.provideSharedPreferences(contextProvider.get());
    return Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(StorageModule module, Provider<Context> contextProvider)
   {
    return new SharedPreferencesProvider(module, contextProvider);
  }
}
