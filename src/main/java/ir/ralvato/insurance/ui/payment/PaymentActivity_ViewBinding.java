/*
 * Connects PaymentActivity's view fields to the inflated layout. The constructor looks up each ID
 * under source, checks the view's type and assigns it to its field, so every one of these views
 * must exist in the layout. It also sends clicks on the txt_show view to goToReportPage through a
 * debouncing listener, which ignores rapid repeat clicks.
 */
package ir.ralvato.insurance.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {

        target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
        target.txt_succeed = Utils.findRequiredViewAsType(source, R.id.txt_succeed, "field 'txt_succeed'", TextView.class);
        target.lst_tickets = Utils.findRequiredViewAsType(source, R.id.lst_tickets, "field 'lst_tickets'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txt_menu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txt_menu'", TextView.class);
        target.txt_page_title = Utils.findRequiredViewAsType(source, R.id.txt_page_title, "field 'txt_page_title'", TextView.class);
        Utils.findRequiredView(source, R.id.txt_show, "method 'goToReportPage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToReportPage();
            }
        });
    }

    /**
     * unbind leaves every assigned field and the click listener in place.
     */
    @Override
    public void unbind() {}
}
