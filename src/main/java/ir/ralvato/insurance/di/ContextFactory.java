package ir.ralvato.insurance.di;

import android.content.Context;

public final class ContextFactory implements c.c.b_2<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static c.c.b_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  @Override public Context get() {
    Context context = module.provideContext();
    c.c.c_2.a(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
