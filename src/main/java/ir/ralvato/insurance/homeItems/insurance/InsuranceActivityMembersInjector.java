package ir.ralvato.insurance.homeItems.insurance;

import c.b_2;

import e.a.a_2;

/**
 * Injects the view-model factory into InsuranceActivity.
 */
public final class InsuranceActivityMembersInjector implements b_2<InsuranceActivity> {
    private final a_2<android.arch.lifecycle.p.a_2> viewModelFactoryProvider;

    public InsuranceActivityMembersInjector(a_2<android.arch.lifecycle.p.a_2> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static b_2<InsuranceActivity> create(a_2<android.arch.lifecycle.p.a_2> viewModelFactoryProvider) {
        return new InsuranceActivityMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void a(InsuranceActivity instance) {
        // A null target is rejected before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh value is taken from the provider on every injection.
        instance.viewModelFactory = this.viewModelFactoryProvider.get();
    }
}
