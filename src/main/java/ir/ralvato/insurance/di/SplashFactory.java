package ir.ralvato.insurance.di;

import ir.ralvato.insurance.splash.SplashPresenter;

public final class SplashFactory implements c.c.b_2<SplashPresenter> {
  private final AppModule3 module;

  public SplashFactory(AppModule3 module) {
    this.module = module;
  }

  public static c.c.b_2<SplashPresenter> create(AppModule3 module) {
    return new SplashFactory(module);
  }

  @Override public SplashPresenter get() {
    SplashPresenter splashPresenter = module.provideSplashPresenter();
    c.c.c_2.a(splashPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return splashPresenter;
  }
}
