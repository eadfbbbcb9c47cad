/*
 * Supplies Retrofit's call adapter factory, which NetworkModule builds as the RxJava2 adapter so
 * service methods can return Rx types. Each get call creates a new adapter factory.
 */
package ir.ralvato.insurance.di;

public final class InterceptorFactory implements dagger.internal.Factory<retrofit2.CallAdapter.Factory> {
  private final NetworkModule module;

  public InterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<retrofit2.CallAdapter.Factory> create(NetworkModule module) {
    return new InterceptorFactory(module);
  }

  @Override public retrofit2.CallAdapter.Factory get() {
    retrofit2.CallAdapter.Factory interceptor = module.provideInterceptor();
    dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
