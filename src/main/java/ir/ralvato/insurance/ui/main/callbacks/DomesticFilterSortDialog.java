package ir.ralvato.insurance.ui.main.callbacks;

import android.view.View;

/**
 * Click and reset contract for the domestic filter and sort dialog.
 */
public interface DomesticFilterSortDialog {

    void onClick(View view);

    void reset();
}
