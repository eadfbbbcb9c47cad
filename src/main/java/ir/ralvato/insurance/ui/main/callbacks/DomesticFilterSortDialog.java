package ir.ralvato.insurance.ui.main.callbacks;

import android.view.View;

/**
 * Opens the sort menu and the filter dialog of the domestic results.
 */
public interface DomesticFilterSortDialog {

    void showSortDialog(View view);

    void showFilters();
}
