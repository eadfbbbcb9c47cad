/*
 * Builds the view models in this package from the one AppRepository given to the constructor, so
 * all of them share a single data store. ViewModelProvider calls create with the class it needs.
 * The checks run in order, the first match wins, and a class matched by none ends in an
 * IllegalArgumentException.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import ir.ralvato.insurance.db.AppRepository;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private AppRepository dataStore;

    public ViewModelFactory(AppRepository repository) {
        this.dataStore = repository;
    }

    /**
     * modelClass.isAssignableFrom(X) is true when modelClass is X or a supertype of X. So each
     * branch returns an X that fits T, and the unchecked cast holds. Asking for ViewModel itself
     * matches the first branch and yields a BaseViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each listed class extends ViewModel directly, so a request for one of them matches only
        // its own branch. Order matters only for broader types such as ViewModel.
        if (modelClass.isAssignableFrom(BaseViewModel.class)) {
            BaseViewModel viewModel = new BaseViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            SplashViewModel viewModel = new SplashViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            MainViewModel viewModel = new MainViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(AuthViewModel.class)) {
            AuthViewModel viewModel = new AuthViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(RuleViewModel.class)) {
            RuleViewModel viewModel = new RuleViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(BuyViewModel.class)) {
            BuyViewModel viewModel = new BuyViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            SearchViewModel viewModel = new SearchViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            PaymentViewModel viewModel = new PaymentViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(TrackViewModel.class)) {
            TrackViewModel viewModel = new TrackViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(ReportViewModel.class)) {
            ReportViewModel viewModel = new ReportViewModel(dataStore);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(DetailViewModel.class)) {
            DetailViewModel viewModel = new DetailViewModel(dataStore);
            return (T) viewModel;
        }
        // Reached for any class not checked above, including a new view model that has no branch
        // here.
        throw new IllegalArgumentException("View model not found");
    }
}
