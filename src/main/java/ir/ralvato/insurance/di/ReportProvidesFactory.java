/*
 * Supplies the ReportPresenter binding. Each get() takes a ReportRepository from its provider and
 * passes it to PresenterModule.provideReportStore, throwing if the result is null.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.ui.report.ReportPresenter;
import ir.ralvato.insurance.ui.report.ReportRepository;
import javax.inject.Provider;

public final class ReportProvidesFactory implements Factory<ReportPresenter> {
    private final PresenterModule module;
    private final Provider<ReportRepository> reportRepositoryProvider;

    public ReportProvidesFactory(PresenterModule appModule, Provider<ReportRepository> reportRepositoryProvider) {
        this.module = appModule;
        this.reportRepositoryProvider = reportRepositoryProvider;
    }

    public static Factory<ReportPresenter> create(PresenterModule appModule, Provider<ReportRepository> reportRepositoryProvider) {
        return new ReportProvidesFactory(appModule, reportRepositoryProvider);
    }

    @Override
    public ReportPresenter get() {
        // Each get() calls provideReportStore again. The repository passed in comes from a
        // DoubleCheck provider in DaggerAppComponent, so the presenters built here share one
        // repository.
        ReportPresenter provideReportPresenter = this.module.provideReportStore(this.reportRepositoryProvider.get());
        // Turns a null presenter into a NullPointerException with a fixed message.
        Preconditions.checkNotNull(provideReportPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideReportPresenter;
    }
}
