/*
 * Supplies the InsuranceApi binding. Each get() takes a Retrofit instance from the Retrofit
 * provider and passes it to NetworkModule.createApi, then rejects a null result.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ActivityProvidesFactory implements Factory<InsuranceApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ActivityProvidesFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<InsuranceApi> create(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        return new ActivityProvidesFactory(networkModule, retrofitProvider);
    }

    @Override
    public InsuranceApi get() {
        // The Retrofit provider is read on every call. In DaggerAppComponent it is wrapped in
        // DoubleCheck, so repeated calls reuse one Retrofit.
        InsuranceApi provides = this.module.createApi(this.retrofitProvider.get());
        // A null from createApi throws NullPointerException here, so callers never receive null.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
