/*
 * Supplies the Retrofit binding from four inputs: base URL, OkHttp client, converter factory and
 * call-adapter factory. Each get() reads all four providers and passes them to
 * NetworkModule.buildRetrofit, rejecting a null result.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRepositoryFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<retrofit2.Converter.Factory> providesProvider;
    private final Provider<retrofit2.CallAdapter.Factory> interceptorProvider;

    /**
     * Only stores the providers. None is read until get(), so they may be wired in any order as
     * long as all are set first.
     */
    public ProvideRepositoryFactory(NetworkModule networkModule, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<retrofit2.Converter.Factory> providesProvider, Provider<retrofit2.CallAdapter.Factory> interceptorProvider) {
        this.module = networkModule;
        this.baseUrlProvider = baseUrlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.providesProvider = providesProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static Factory<Retrofit> create(NetworkModule networkModule, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<retrofit2.Converter.Factory> providesProvider, Provider<retrofit2.CallAdapter.Factory> interceptorProvider) {
        return new ProvideRepositoryFactory(networkModule, baseUrlProvider, okHttpClientProvider, providesProvider, interceptorProvider);
    }

    @Override
    public Retrofit get() {
        // Arguments are read in the order URL, client, converter, call adapter, on every call. In
        // DaggerAppComponent the Retrofit provider is cached, so this runs once; the base URL,
        // whose provider is not cached, is then read only that once.
        Retrofit buildRetrofit = this.module.buildRetrofit(this.baseUrlProvider.get(), this.okHttpClientProvider.get(), this.providesProvider.get(), this.interceptorProvider.get());
        // A null Retrofit throws NullPointerException here, before the API factory can use it.
        Preconditions.checkNotNull(buildRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return buildRetrofit;
    }
}
