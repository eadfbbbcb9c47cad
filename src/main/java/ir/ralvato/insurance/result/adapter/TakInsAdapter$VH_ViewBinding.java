/*
 * Fills the nine TextView fields of a TakInsAdapter.VH row holder by looking each one up by id in
 * the inflated row view; the holder's constructor triggers this through ButterKnife.bind.
 */
package ir.ralvato.insurance.result.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class TakInsAdapter$VH_ViewBinding implements Unbinder {


    /**
     * Each lookup is required: if the row layout lacks the id or the view is not a TextView, the
     * call throws with the field name in its message, so a renamed layout id must be renamed here
     * too.
     */
    public TakInsAdapter$VH_ViewBinding(TakInsAdapter.VH target, View source) {
        target.sickness_type = Utils.findRequiredViewAsType(source, R.id.sickness_type, "field 'sickness_type'", TextView.class);
        target.pay_date = Utils.findRequiredViewAsType(source, R.id.pay_date, "field 'pay_date'", TextView.class);
        target.exp_date = Utils.findRequiredViewAsType(source, R.id.exp_date, "field 'exp_date'", TextView.class);
        target.fac_amount = Utils.findRequiredViewAsType(source, R.id.fac_amount, "field 'fac_amount'", TextView.class);
        target.pay_amount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'pay_amount'", TextView.class);
        target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
        target.contract_number = Utils.findRequiredViewAsType(source, R.id.contract_number, "field 'contract_number'", TextView.class);
        target.letter_number = Utils.findRequiredViewAsType(source, R.id.letter_number, "field 'letter_number'", TextView.class);
        target.docs_date = Utils.findRequiredViewAsType(source, R.id.docs_date, "field 'docs_date'", TextView.class);
    }

    /**
     * No listeners are attached, so there is nothing to release.
     */
    @Override
    public void unbind() {

    }
}
