/*
 * Fills the two text fields of a TicketRuleAdapter.VH with the required TextViews found in its row
 * view. ButterKnife throws if either id is missing. unbind does nothing.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class TicketRuleAdapter$VH_ViewBinding implements Unbinder {
    public TicketRuleAdapter$VH_ViewBinding(final TicketRuleAdapter.VH vh, View view) {

        vh.txt_subtitle = Utils.findRequiredViewAsType(view, R.id.txt_subtitle, "field 'txt_subtitle'", TextView.class);
        vh.txt_text = Utils.findRequiredViewAsType(view, R.id.txt_text, "field 'txt_text'", TextView.class);
    }

    /**
     * Empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
