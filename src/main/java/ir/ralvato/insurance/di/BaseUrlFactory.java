package ir.ralvato.insurance.di;

public final class BaseUrlFactory implements c.c.b_2<String> {
  private final NetworkModule module;

  public BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  public static c.c.b_2<String> create(NetworkModule module) {
    return new BaseUrlFactory(module);
  }

  @Override public String get() {
    String baseUrl = module.baseUrl();
    c.c.c_2.a(baseUrl, "Cannot return null from a non-@Nullable @Provides method");
    return baseUrl;
  }
}
