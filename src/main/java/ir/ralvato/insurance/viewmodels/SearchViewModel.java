/*
 * Loads the full country list for the search screen on a background AsyncTask and delivers it to a
 * SearchView. Token and auth calls go straight to AppRepository. The task keeps only weak
 * references to the repository and the view, so a closed screen is neither kept alive nor called
 * back.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.ui.search.SearchView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchViewModel extends ViewModel {

    private AppRepository dataStore;

    SearchViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    /**
     * Starts a fresh task on every call. The result reaches the view later through showCountries,
     * not as a return value.
     */
    public void searchCountries(SearchView view) {
        SearchCountriesTask task = new SearchCountriesTask(dataStore, view);
        task.execute((Void) null);
    }

    private static class SearchCountriesTask extends AsyncTask<Void, Void, List<RspCoreCountry>> {

        private WeakReference<AppRepository> dataStoreRef;
        private WeakReference<SearchView> listenerRef;

        SearchCountriesTask(AppRepository repository, SearchView view) {
            dataStoreRef = new WeakReference<>(repository);
            listenerRef = new WeakReference<>(view);
        }

        @Override
        protected List<RspCoreCountry> doInBackground(Void[] params) {
            // Runs on a background thread. The repository's weak reference is used without a null
            // check, so the repository must remain strongly reachable.
            return dataStoreRef.get().getCountries();
        }

        @Override
        protected void onPostExecute(List<RspCoreCountry> countries) {
            super.onPostExecute(countries);
            SearchView listener = listenerRef.get();
            if (listener != null) {
                listener.showCountries(countries);
            }
        }
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public String getToken() {
        return dataStore.getToken();
    }
}
