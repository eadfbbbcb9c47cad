/*
 * Supplies the API base URL string by asking NetworkModule on each get call. It throws a
 * NullPointerException with the message shown if the module returns null.
 */
package ir.ralvato.insurance.di;

public final class BaseUrlFactory implements dagger.internal.Factory<String> {
  private final NetworkModule module;

  public BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<String> create(NetworkModule module) {
    return new BaseUrlFactory(module);
  }

  @Override public String get() {
    String baseUrl = module.baseUrl();
    dagger.internal.Preconditions.checkNotNull(baseUrl, "Cannot return null from a non-@Nullable @Provides method");
    return baseUrl;
  }
}
