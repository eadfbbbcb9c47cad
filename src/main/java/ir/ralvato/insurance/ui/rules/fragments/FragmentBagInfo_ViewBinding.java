/*
 * Sets FragmentBagInfo's lst_detail to the RecyclerView required under R.id.lst_detail in the
 * inflated view; unbind leaves the field set.
 */
package ir.ralvato.insurance.ui.rules.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FragmentBagInfo_ViewBinding implements Unbinder {
    public FragmentBagInfo_ViewBinding(final FragmentBagInfo fragmentBagInfo, View view) {

        fragmentBagInfo.lst_detail = Utils.findRequiredViewAsType(view, R.id.lst_detail, "field 'lst_detail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
