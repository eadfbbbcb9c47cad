/*
 * Serves the main screen. Token, auth and session id calls go straight to AppRepository.
 * saveCountries writes a country list on a background task and then records in the repository
 * whether that write succeeded.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainViewModel extends ViewModel {

    private AppRepository dataStore;

    MainViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void saveSessionId(String value) {
        dataStore.saveSessionId(value);
    }

    public void saveCountries(List<RspCoreCountry> countries) {
        // The list is passed as the task's only parameter, and the task reads just its first
        // element.
        CountrySaveTask task = new CountrySaveTask(dataStore);
        task.execute(countries);
    }

    private static class CountrySaveTask extends AsyncTask<List<RspCoreCountry>, Void, Boolean> {

        private WeakReference<AppRepository> dataStoreRef;

        CountrySaveTask(AppRepository repository) {
            dataStoreRef = new WeakReference<>(repository);
        }

        @Override
        protected Boolean doInBackground(List<RspCoreCountry>[] lists) {
            // Runs on a background thread and returns the repository's success result for the
            // write.
            return dataStoreRef.get().saveCountries(lists[0]);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            // Runs on the main thread and stores the outcome as the country-saved flag. The weak
            // reference is read without a check, so the repository must still be reachable here.
            dataStoreRef.get().setCountrySaved(saved);
        }
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getToken() {
        return dataStore.getToken();
    }

    public boolean isLoggedIn() {
        return dataStore.isLoggedIn();
    }
}
