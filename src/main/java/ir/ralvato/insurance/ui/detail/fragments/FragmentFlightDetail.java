/*
 * Builds its list in onCreateView and fills it right away from the "LIST" argument, so the
 * arguments must be set before the view is created. The host stored in onAttach serves both as the
 * layout manager's context and as DetailAdapter's activity.
 */
package ir.ralvato.insurance.ui.detail.fragments;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFlightDetailItem;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.detail.adapter.DetailAdapter;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;

/**
 * One tab of the flight detail: lists the legs passed under "LIST" (KEY_BOUND 0 departure, 1
 * return) through DetailAdapter.
 */
public class FragmentFlightDetail extends Fragment {

    /**
     * Set in onAttach, which runs before onCreateView, so loadLegs can use it.
     */
    private DetailActivity activity;
    RecyclerView lst_detail;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_detail, viewGroup, false);
        lst_detail = view.findViewById(R.id.lst_detail);

        loadLegs();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DetailActivity, which DetailAdapter needs.
        activity = (DetailActivity) getActivity();
    }

    private void loadLegs() {
        lst_detail.setLayoutManager(new LinearLayoutManager(activity));

        // Throws if the fragment was created without an arguments bundle; a bundle without "LIST"
        // gives null, which is handed straight to DetailAdapter.
        ArrayList<RspFlightDetailItem> legs = getArguments().getParcelableArrayList("LIST");

        lst_detail.setAdapter(new DetailAdapter(activity, legs));

        // Runs on every view creation, so coming back to the tab replays the fall-down animation.
        ViewUtils.runLayoutAnimation(lst_detail, R.anim.layout_animation_fall_down);
    }
}
