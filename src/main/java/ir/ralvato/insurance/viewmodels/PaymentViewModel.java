package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class PaymentViewModel extends ViewModel {

    private AppRepository dataStore;

    PaymentViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void storeValue(String value) {
        dataStore.saveToken(value);
    }

    public String getCachedValue() {
        return dataStore.getAuth();
    }

    public String getPaymentCode() {
        return dataStore.getSessionId();
    }

    public String getPaymentTitle() {
        return dataStore.getToken();
    }
}
