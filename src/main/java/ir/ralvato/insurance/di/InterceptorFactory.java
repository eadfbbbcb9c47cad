package ir.ralvato.insurance.di;

public final class InterceptorFactory implements c.c.b_2<i.c_2.a_2> {
  private final NetworkModule module;

  public InterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static c.c.b_2<i.c_2.a_2> create(NetworkModule module) {
    return new InterceptorFactory(module);
  }

  @Override public i.c_2.a_2 get() {
    i.c_2.a_2 interceptor = module.provideInterceptor();
    c.c.c_2.a(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
