package ir.ralvato.insurance.ui.main.callbacks;

import android.view.View;

/**
 * Click and reset contract for the filter and sort dialog.
 */
public interface FilterSortDialog {

    void onClick(View view);

    void reset();
}
