/*
 * Serves the ticket-buying screen. Most methods read or write AppRepository directly, while
 * loadCountries fetches one country record off the main thread and hands it to a BuyTicketView.
 * The task keeps only weak references to the repository and the view, so a screen closed before
 * the fetch ends is not held in memory and gets no callback.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.ui.buy.BuyTicketView;

import java.lang.ref.WeakReference;

public class BuyViewModel extends ViewModel {

    private AppRepository dataStore;

    BuyViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    /**
     * Every call starts a new task, and calls are not merged, so two quick calls deliver two
     * results to the view.
     */
    public void loadCountries(BuyTicketView view) {
        CountryLoadTask task = new CountryLoadTask(dataStore, view);
        task.execute((Void) null);
    }

    /**
     * Static, so the task holds no hidden reference to the enclosing view model.
     */
    private static class CountryLoadTask extends AsyncTask<Void, Void, RspCoreCountry> {

        private WeakReference<AppRepository> dataStoreRef;
        private WeakReference<BuyTicketView> listenerRef;

        CountryLoadTask(AppRepository repository, BuyTicketView view) {
            dataStoreRef = new WeakReference<>(repository);
            listenerRef = new WeakReference<>(view);
        }

        @Override
        protected RspCoreCountry doInBackground(Void[] params) {
            // Runs on a background thread. The weak reference is read without a null check, so the
            // repository must stay strongly reachable elsewhere while the task runs.
            return dataStoreRef.get().getIranCountry();
        }

        @Override
        protected void onPostExecute(RspCoreCountry country) {
            super.onPostExecute(country);
            BuyTicketView listener = listenerRef.get();
            if (listener != null) {
                listener.showCountry(country);
            }
        }
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public String getCountryAbb() {
        return dataStore.getCountryAbb();
    }

    public String getCountryCode() {
        return dataStore.getCountryCode();
    }

    public String getSessionId() {
        return dataStore.getSessionId();
    }

    public String getToken() {
        return dataStore.getToken();
    }

    public String getUserEmail() {
        return dataStore.getUserEmail();
    }

    public String getUsername() {
        return dataStore.getUsername();
    }

    /**
     * The inverse of the repository flag: true when no login is recorded.
     */
    public boolean isNotLoggedIn() {
        return !dataStore.isLoggedIn();
    }
}
