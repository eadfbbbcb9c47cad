/*
 * Shows flight fare rules in a RecyclerView, choosing the adapter by the integer KEY_TYPE
 * argument. Type 1 gives a string list under RSP_FLIGHT_RULE to DomesticFlightRuleAdapter. Type 0
 * unwraps a Parceler-wrapped RspFRule under that key and shows the detail rules of its first rule
 * item with TicketRuleAdapter. Any other type, or a type 0 rule with no items or no details, shows
 * a toast and finishes the host RuleActivity. In those cases no adapter is set.
 */
package ir.ralvato.insurance.ui.rules.fragments;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFRule;
import ir.ralvato.insurance.models.api.response.RspFRuleItemObject;
import ir.ralvato.insurance.models.api.response.RspRuleDetail;
import ir.ralvato.insurance.ui.rules.RuleActivity;
import ir.ralvato.insurance.ui.rules.adapter.DomesticFlightRuleAdapter;
import ir.ralvato.insurance.ui.rules.adapter.TicketRuleAdapter;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentRule extends Fragment {

    private RuleActivity activity;
    RecyclerView lst_rules;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view;

        view = layoutInflater.inflate(R.layout.fragment_rule, viewGroup, false);

        ButterKnife.bind(this, view);

        loadRuleList();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (RuleActivity) getActivity();
    }

    private void loadRuleList() {

        lst_rules.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter adapter=null;

        // getInt returns 0 when the key is absent, so a missing KEY_TYPE takes the type 0 path
        // below.
        if (getArguments().getInt("KEY_TYPE")==1) {
            ArrayList<String> rspFRuleArrayList = getArguments().getStringArrayList("RSP_FLIGHT_RULE");

            adapter = new DomesticFlightRuleAdapter(rspFRuleArrayList);
        }
        else if (getArguments().getInt("KEY_TYPE")==0) {

            Parcelable parcelable = getArguments().getParcelable("RSP_FLIGHT_RULE");

            // The cast holds only if the wrapped object is an RspFRule; anything else throws
            // ClassCastException.
            RspFRule rspFRule = (RspFRule) org.parceler.Parcels.unwrap(parcelable);

            List rules=rspFRule.getItems().getRules();

            if (rules.size()>0) {
                // Only the first rule item is shown: with three items, the details of the second
                // and third are never displayed.
                RspFRuleItemObject rule = (RspFRuleItemObject) rules.get(0);
                List<RspRuleDetail> rspRuleDetails = rule.getDetail_rules();

                if (rspRuleDetails!=null)
                    adapter = new TicketRuleAdapter(rspRuleDetails);

                else {
                    Toast toast=Toast.makeText(activity,"no any rule",Toast.LENGTH_SHORT);
                    toast.show();
                    activity.finish();
                    // Returns early so no adapter or animation is applied while the activity is
                    // finishing.
                    return;
                }

            }
            else {
                Toast toast=Toast.makeText(activity,"no any rule",Toast.LENGTH_SHORT);
                toast.show();
                activity.finish();
                return;
            }

        }
        else
        {
            Toast toast=Toast.makeText(activity,"Unknown flight type",Toast.LENGTH_SHORT);
            toast.show();
            activity.finish();
            return;
        }

        // Reached only with a non-null TicketRuleAdapter or with the type 1 adapter.
        lst_rules.setAdapter(adapter);

        ViewUtils.runLayoutAnimation(lst_rules, R.anim.layout_animation_fall_down);
    }
}
