/*
 * Binds the update screen's views onto fields of UpdateActivity and sends taps on the cancel label
 * to its cancelDownload method. The constructor does every lookup at once against the given root
 * view, so that view must already hold all the listed ids.
 */
package ir.ralvato.insurance.ui.update;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class UpdateActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup throws an exception naming the field if the id is missing or the view has
     * another type, so a layout mismatch fails here at bind time.
     */
    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
        target.txt_version_name = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'txt_version_name'", TextView.class);
        target.txt_percent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txt_percent'", TextView.class);
        target.txt_size = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", TextView.class);
        target.txt_downloaded = Utils.findRequiredViewAsType(source, R.id.txt_downloaded, "field 'txt_downloaded'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'cancelDownload'");
        target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap calls cancelDownload once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelDownload();
            }
        });
    }

    /**
     * Nothing is released here, so the fields set in the constructor stay assigned on the target.
     */
    @Override
    public void unbind() {
    }
}
