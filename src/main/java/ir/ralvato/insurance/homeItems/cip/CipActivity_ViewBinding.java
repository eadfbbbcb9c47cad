/*
 * Wires CipActivity's toolbar: fills its title and toolbar fields and attaches a click listener on
 * the back view that calls onClockBack.
 */
package ir.ralvato.insurance.homeItems.cip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class CipActivity_ViewBinding implements Unbinder {
    public CipActivity_ViewBinding(final CipActivity target, View source) {
        target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
        target.mPageToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mPageToolbar'", LinearLayout.class);
        // The lookup throws if the back view is missing. DebouncingOnClickListener ignores further
        // clicks until the current one has been handled on the main thread, so a fast double tap
        // calls finish once.
        Utils.findRequiredView(source, R.id.inner_toolbar_pre_page, "method 'onClockBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClockBack();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
