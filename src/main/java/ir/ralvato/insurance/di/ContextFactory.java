/*
 * Supplies a Context by delegating to AppModule on every get call. That module returns the
 * Application, so callers get the application context, not an activity's.
 */
package ir.ralvato.insurance.di;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  @Override public Context get() {
    Context context = module.provideContext();
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
