package ir.ralvato.insurance.di;

import ir.ralvato.insurance.splash.SplashPresenter;

public final class SplashFactory implements dagger.internal.Factory<SplashPresenter> {
  private final AppModule3 module;

  public SplashFactory(AppModule3 module) {
    this.module = module;
  }

  public static dagger.internal.Factory<SplashPresenter> create(AppModule3 module) {
    return new SplashFactory(module);
  }

  @Override public SplashPresenter get() {
    SplashPresenter splashPresenter = module.provideSplashStore();
    dagger.internal.Preconditions.checkNotNull(splashPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return splashPresenter;
  }
}
