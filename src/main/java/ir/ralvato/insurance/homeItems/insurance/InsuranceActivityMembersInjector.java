/*
 * Fills InsuranceActivity's view-model factory field: create wraps a provider, and injectMembers
 * asks that provider for a factory and stores it in the activity's public field. It holds no other
 * state.
 */
package ir.ralvato.insurance.homeItems.insurance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceActivityMembersInjector implements MembersInjector<InsuranceActivity> {
    private final Provider<android.arch.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

    public InsuranceActivityMembersInjector(Provider<android.arch.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<InsuranceActivity> create(Provider<android.arch.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new InsuranceActivityMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(InsuranceActivity instance) {
        // A null activity fails with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A factory is requested on each call, so whether activities share one depends on how the
        // provider is bound.
        instance.viewModelFactory = this.viewModelFactoryProvider.get();
    }
}
