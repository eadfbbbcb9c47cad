/*
 * Sets FragmentRule's lst_rules to the RecyclerView required under R.id.lst_rules in the inflated
 * view; unbind leaves the field set.
 */
package ir.ralvato.insurance.ui.rules.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FragmentRule_ViewBinding implements Unbinder {
    public FragmentRule_ViewBinding(final FragmentRule fragmentRule, View view) {

        fragmentRule.lst_rules = Utils.findRequiredViewAsType(view, R.id.lst_rules, "field 'lst_rules'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
