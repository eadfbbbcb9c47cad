/*
 * Supplies the TrackPresenter binding. Each get() takes an InsuranceApi from its provider and
 * passes it to PresenterModule.provideTrackPresenter, throwing if the result is null.
 */
package ir.ralvato.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.ui.track.TrackPresenter;
import javax.inject.Provider;

public final class TrackProvidesFactory implements Factory<TrackPresenter> {
    private final PresenterModule module;
    private final Provider<InsuranceApi> apiProvider;

    public TrackProvidesFactory(PresenterModule appModule, Provider<InsuranceApi> apiProvider) {
        this.module = appModule;
        this.apiProvider = apiProvider;
    }

    public static Factory<TrackPresenter> create(PresenterModule appModule, Provider<InsuranceApi> apiProvider) {
        return new TrackProvidesFactory(appModule, apiProvider);
    }

    @Override
    public TrackPresenter get() {
        // Each get() asks the module again. The InsuranceApi argument comes from the cached
        // provider in DaggerAppComponent, so all track presenters share one API.
        TrackPresenter provideTrackPresenter = this.module.provideTrackPresenter(this.apiProvider.get());
        // A null presenter throws NullPointerException before TrackActivity injection can store
        // it.
        Preconditions.checkNotNull(provideTrackPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideTrackPresenter;
    }
}
