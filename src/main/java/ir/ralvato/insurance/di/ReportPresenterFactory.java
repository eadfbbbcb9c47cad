/*
 * Dagger factory that produces a ReportLifecycleHelper by passing an InsuranceApi from its
 * provider to the module's provideReportViewModel.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.report.ReportLifecycleHelper;

public final class ReportPresenterFactory implements Factory<ReportLifecycleHelper> {
    private final PresenterModule module;

    private final Provider<InsuranceApi> apiProvider;

    public ReportPresenterFactory(PresenterModule module, Provider<InsuranceApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    /**
     * Each call asks the provider and the module anew. A null from the module makes checkNotNull
     * throw a NullPointerException carrying the given message.
     */
    @Override
    public ReportLifecycleHelper get() {
        return Preconditions.checkNotNull(
                module.provideReportViewModel(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReportLifecycleHelper> create(PresenterModule module, Provider<InsuranceApi>
            apiProvider) {
        return new ReportPresenterFactory(module, apiProvider);
    }
}
