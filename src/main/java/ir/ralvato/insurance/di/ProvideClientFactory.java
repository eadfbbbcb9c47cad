/*
 * Supplies the OkHttpClient binding by calling NetworkModule.provideOkHttpClient on each get() and
 * rejecting a null result.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvideClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    public ProvideClientFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static Factory<OkHttpClient> create(NetworkModule networkModule) {
        return new ProvideClientFactory(networkModule);
    }

    @Override
    public OkHttpClient get() {
        // There is no caching here. DaggerAppComponent wraps this factory in DoubleCheck, so one
        // client is shared.
        OkHttpClient client = this.module.provideOkHttpClient();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
