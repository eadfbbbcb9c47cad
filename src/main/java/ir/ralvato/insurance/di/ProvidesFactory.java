package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the client-side value fed to Retrofit; a null result is rejected at once.
 */
public final class ProvidesFactory implements Factory<i.e_2.a_2> {
    private final NetworkModule module;

    public ProvidesFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static Factory<i.e_2.a_2> create(NetworkModule networkModule) {
        return new ProvidesFactory(networkModule);
    }

    @Override
    public i.e_2.a_2 get() {
        i.e_2.a_2 provides = this.module.provideClientInterceptor();
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
