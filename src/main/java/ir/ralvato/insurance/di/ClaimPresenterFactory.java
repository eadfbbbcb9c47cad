/*
 * Provides MvpState for injection by passing an MvpPresenter from its provider into
 * PresenterModule.provideMvpState. The factory holds nothing beyond its two final references.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.ui.mvp.MvpPresenter;
import ir.ralvato.insurance.ui.mvp.MvpState;
import javax.inject.Provider;

/**
 * Supplies MvpState via PresenterModule, built from an MvpPresenter fetched from its provider on every
 * get().
 */
public final class ClaimPresenterFactory implements Factory<MvpState> {
  private final PresenterModule module;

  private final Provider<MvpPresenter> providerProvider;

  public ClaimPresenterFactory(PresenterModule module, Provider<MvpPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static Factory<MvpState> createClaimPresenter(PresenterModule module,
      Provider<MvpPresenter> providerProvider) {
    return new ClaimPresenterFactory(module, providerProvider);
  }

  @Override
  public MvpState get() {
    // A null from the module is never passed on. The check below turns it into a
    // NullPointerException when the value is provided, so the failure shows here rather than later
    // in the caller.
    MvpState result = module.provideMvpState(providerProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
