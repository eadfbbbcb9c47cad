/*
 * Supplies a SplashPresenter from PresenterModule, which needs no inputs here. The factory keeps
 * only the module, calls it on every get, and throws a NullPointerException if it returns null.
 */
package ir.ralvato.insurance.di;

import ir.ralvato.insurance.splash.SplashPresenter;

public final class SplashFactory implements dagger.internal.Factory<SplashPresenter> {
  private final PresenterModule module;

  public SplashFactory(PresenterModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<SplashPresenter> create(PresenterModule module) {
    return new SplashFactory(module);
  }

  @Override public SplashPresenter get() {
    SplashPresenter splashPresenter = module.provideSplashStore();
    dagger.internal.Preconditions.checkNotNull(splashPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return splashPresenter;
  }
}
