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

    public void loadCountries(BuyTicketView view) {
        CountryLoadTask task = new CountryLoadTask(dataStore, view);
        task.execute((Void) null);
    }

    private static class CountryLoadTask extends AsyncTask<Void, Void, RspCoreCountry> {

        private WeakReference<AppRepository> dataStoreRef;
        private WeakReference<BuyTicketView> listenerRef;

        CountryLoadTask(AppRepository repository, BuyTicketView view) {
            dataStoreRef = new WeakReference<>(repository);
            listenerRef = new WeakReference<>(view);
        }

        @Override
        protected RspCoreCountry doInBackground(Void[] params) {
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

    public void storeValue(String value) {
        dataStore.saveToken(value);
    }

    public String getCachedValue() {
        return dataStore.getAuth();
    }

    public String getCountryName() {
        return dataStore.getCountryAbb();
    }

    public String getCountryCode() {
        return dataStore.getCountryCode();
    }

    public String getCityName() {
        return dataStore.getSessionId();
    }

    public String getDeviceId() {
        return dataStore.getToken();
    }

    public String getPlanName() {
        return dataStore.getUserEmail();
    }

    public String getPlanCode() {
        return dataStore.getUsername();
    }

    public boolean isNotLoggedIn() {
        return !dataStore.isLoggedIn();
    }
}
