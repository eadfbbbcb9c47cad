package ir.ralvato.insurance.ui.main.callbacks;

import android.view.View;

/**
 * Opens the sort menu and the filter dialog of a results tab.
 */
public interface FilterSortDialog {

    void showSortDialog(View view);

    void showFilters();
}
