/*
 * Shows a passenger baggage list in a RecyclerView, built from the fragment's arguments. onAttach
 * stores the host RuleActivity before onCreateView inflates fragment_detail, binds lst_detail and
 * calls loadPaxList. That method takes a ready list under "LIST". Otherwise it joins the outbound
 * and inbound lists, each placed after a Pax built from -1 and a localized label. It then sets
 * PaxBaggageAdapter and runs the fall-down animation.
 */
package ir.ralvato.insurance.ui.rules.fragments;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.Pax;
import ir.ralvato.insurance.ui.rules.RuleActivity;
import ir.ralvato.insurance.ui.rules.adapter.PaxBaggageAdapter;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentBagInfo extends Fragment {

    private RuleActivity activity;
    RecyclerView lst_detail;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

            View view;

            view = layoutInflater.inflate(R.layout.fragment_detail, viewGroup, false);

            ButterKnife.bind(this, view);

            loadPaxList();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (RuleActivity) getActivity();
    }

    private void loadPaxList() {

        lst_detail.setLayoutManager(new LinearLayoutManager(activity));

        List<Pax> list = null;

        // getArguments() must be non-null here. If neither "LIST" nor both direction keys are
        // present, list stays null and is handed to the adapter as null.
        if (getArguments().get("LIST")!=null) {
            list= getArguments().getParcelableArrayList ("LIST");
        }
        else if (getArguments().get("LIST_OUTBOUND")!= null&&getArguments().get("LIST_INBOUND")!=null)
        {
            ArrayList<Pax> outbound_list=getArguments().getParcelableArrayList ("LIST_OUTBOUND");
            ArrayList<Pax> inbound_list=getArguments().getParcelableArrayList ("LIST_INBOUND");

            list= new ArrayList ();
            // finish() only schedules the activity's end, so the code goes on and sets an empty
            // list.
            if (outbound_list==null&&inbound_list==null)
                this.activity.finish();

            if (outbound_list!=null)
            {
                // A label row goes ahead of each direction. With two outbound and two inbound
                // passengers, the list is label, 2 passengers, label, 2 passengers: six rows.
                list.add(new Pax(-1, getString(R.string.going)));
                list.addAll(outbound_list);
            }
            if (inbound_list!=null)
            {
                list.add(new Pax(-1, getString(R.string.come_back)));
                list.addAll(inbound_list);
            }
        }

        PaxBaggageAdapter adapter = new PaxBaggageAdapter(list);

        lst_detail.setAdapter(adapter);

        ViewUtils.runLayoutAnimation(lst_detail, R.anim.layout_animation_fall_down);
    }


}
