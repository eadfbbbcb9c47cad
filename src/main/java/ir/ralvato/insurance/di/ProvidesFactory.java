/*
 * Supplies the Retrofit Converter.Factory binding by calling
 * NetworkModule.provideClientInterceptor on each get() and rejecting null.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Factory<retrofit2.Converter.Factory> {
    private final NetworkModule module;

    public ProvidesFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static Factory<retrofit2.Converter.Factory> create(NetworkModule networkModule) {
        return new ProvidesFactory(networkModule);
    }

    @Override
    public retrofit2.Converter.Factory get() {
        // The factory returned here reaches buildRetrofit through ProvideRepositoryFactory.
        // Changing provideClientInterceptor's return type breaks this binding.
        retrofit2.Converter.Factory provides = this.module.provideClientInterceptor();
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
