package ir.ralvato.insurance.di;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.homeItems.transfer.TransferModel;

public final class TransferFactory implements c.c.b_2<TransferModel> {
  private final RepositoryModule module;

  private final e.a.a_2<InsuranceApi> apiProvider;

  private final e.a.a_2<AppPreferences> dbProvider;

  public TransferFactory(RepositoryModule module, e.a.a_2<InsuranceApi> apiProvider,
                         e.a.a_2<AppPreferences> dbProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static c.c.b_2<TransferModel> create(RepositoryModule module, e.a.a_2<InsuranceApi> apiProvider,
                                          e.a.a_2<AppPreferences> dbProvider) {
    return new TransferFactory(module, apiProvider, dbProvider);
  }

  @Override public TransferModel get() {
    TransferModel transferModel = module.provideTransferSource(apiProvider.get(), dbProvider.get());
    c.c.c_2.a(transferModel, "Cannot return null from a non-@Nullable @Provides method");
    return transferModel;
  }
}
