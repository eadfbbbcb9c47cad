package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.homeItems.cip.CipActions;
import ir.ralvato.insurance.homeItems.cip.CipView;
import javax.inject.Provider;

/**
 * Factory for CipActions. It wraps the CipView from its provider using
 * PresenterModule.provideCipStore.
 */
public final class CipPresenterProvider implements Factory<CipActions> {
  private final PresenterModule module;

  private final Provider<CipView> cipSourceProvider;

  public CipPresenterProvider(PresenterModule module, Provider<CipView> cipSourceProvider) {
    this.module = module;
    this.cipSourceProvider = cipSourceProvider;
  }

  @Override
  public CipActions get() {
    // A new CipView is pulled on each call unless the provider behind it is scoped.
    CipActions cipActions = module.provideCipStore(cipSourceProvider.get());
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNull(cipActions, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CipActions> create(PresenterModule module,
      Provider<CipView> cipSourceProvider) {
    return new CipPresenterProvider(module, cipSourceProvider);
  }
}
