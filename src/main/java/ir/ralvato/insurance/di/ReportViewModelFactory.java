/*
 * Creates the ReportRepository for injection. get() pulls an InsuranceApi and AppPreferences from
 * their providers and passes them to RepositoryModule.provideReportSource. It works through
 * RepositoryModule rather than PresenterModule, and nothing is cached between calls.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.ui.report.ReportRepository;
import javax.inject.Provider;

public final class ReportViewModelFactory implements Factory<ReportRepository> {
  private final RepositoryModule module;

  private final Provider<InsuranceApi> providerProvider;

  private final Provider<AppPreferences> dbProvider;

  public ReportViewModelFactory(RepositoryModule module, Provider<InsuranceApi> providerProvider,
      Provider<AppPreferences> dbProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.dbProvider = dbProvider;
  }

  public static Factory<ReportRepository> createReportViewModel(RepositoryModule module,
      Provider<InsuranceApi> providerProvider, Provider<AppPreferences> dbProvider) {
    return new ReportViewModelFactory(module, providerProvider, dbProvider);
  }

  @Override
  public ReportRepository get() {
    // The api provider is called before the preferences provider, following Java's left-to-right
    // argument order. A null repository triggers the NullPointerException below.
    ReportRepository result = module.provideReportSource(providerProvider.get(), dbProvider.get());
    if (result != null) {
      return result;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
