/*
 * Binds TransferView's public view fields to the widgets in its inflated layout;
 * ButterKnife.bind(this, root) in TransferView finds this class by name and runs its constructor.
 */
package ir.ralvato.insurance.homeItems.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.id.R;

public class TransferView_ViewBinding implements Unbinder {


    /**
     * Each lookup finds a view in source by id and casts it to the given type.
     * findRequiredViewAsType throws if the view is missing or has another type, and the quoted
     * field name appears in that error. mSearchButton is the one field whose id, btn_search,
     * differs from its name. Each layout id must stay matched to its field.
     */
    public TransferView_ViewBinding(TransferView target, View source) {
        target.rdb_with_return = Utils.findRequiredViewAsType(source, R.id.rdb_with_return, "field 'rdb_with_return'", RadioButton.class);
        target.rdb_without_return = Utils.findRequiredViewAsType(source, R.id.rdb_without_return, "field 'rdb_without_return'", RadioButton.class);
        target.lay_origin = Utils.findRequiredViewAsType(source, R.id.lay_origin, "field 'lay_origin'", LinearLayout.class);
        target.lay_destination = Utils.findRequiredViewAsType(source, R.id.lay_destination, "field 'lay_destination'", LinearLayout.class);
        target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
        target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
        target.lay_dept_date = Utils.findRequiredViewAsType(source, R.id.lay_dept_date, "field 'lay_dept_date'", LinearLayout.class);
        target.lay_ret_date = Utils.findRequiredViewAsType(source, R.id.lay_ret_date, "field 'lay_ret_date'", LinearLayout.class);
        target.txt_dept_date = Utils.findRequiredViewAsType(source, R.id.txt_dept_date, "field 'txt_dept_date'", TextView.class);
        target.spn_dept_hour = Utils.findRequiredViewAsType(source, R.id.spn_dept_hour, "field 'spn_dept_hour'", Spinner.class);
        target.spn_dept_minute = Utils.findRequiredViewAsType(source, R.id.spn_dept_minute, "field 'spn_dept_minute'", Spinner.class);
        target.lay_return_date_titles = Utils.findRequiredViewAsType(source, R.id.lay_return_date_titles, "field 'lay_return_date_titles'", LinearLayout.class);
        target.lay_return_date = Utils.findRequiredViewAsType(source, R.id.lay_return_date, "field 'lay_return_date'", LinearLayout.class);
        target.txt_ret_date = Utils.findRequiredViewAsType(source, R.id.txt_ret_date, "field 'txt_ret_date'", TextView.class);
        target.spn_ret_hour = Utils.findRequiredViewAsType(source, R.id.spn_ret_hour, "field 'spn_ret_hour'", Spinner.class);
        target.spn_ret_minute = Utils.findRequiredViewAsType(source, R.id.spn_ret_minute, "field 'spn_ret_minute'", Spinner.class);
        target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchButton'", Button.class);
    }


    /**
     * unbind clears no fields, so TransferView keeps its view references after it is called.
     */
    @Override
    public void unbind() {
    }
}
