/*
 * Presenter with no added methods. ReportActivity attaches it in onCreate and detaches it in
 * onDestroy.
 */
package ir.ralvato.insurance.ui.report;

import ir.ralvato.insurance.base.Presenter;

public interface ReportLifecycleHelper extends Presenter {
}
