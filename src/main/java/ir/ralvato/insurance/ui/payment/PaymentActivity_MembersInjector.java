/*
 * Fills PaymentActivity's two injected public fields from Dagger providers. create builds the
 * injector from the presenter provider and the factory provider. injectMembers takes one instance
 * from each provider and assigns it. This must run before the activity uses either field, as
 * onCreate does.
 */
package ir.ralvato.insurance.ui.payment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {

    private final Provider<PaymentPresenter> presenterProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaymentActivity_MembersInjector(Provider<PaymentPresenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PaymentActivity> create(Provider<PaymentPresenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PaymentActivity_MembersInjector(presenterProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        // A null target is rejected with NullPointerException before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }
}
