/*
 * Lists the parcelable items passed under the "LIST" argument in a RecyclerView through
 * DetailAdapter. onAttach keeps the host RuleActivity. onCreateView then inflates fragment_detail,
 * binds lst_detail and calls loadDetailList. That method sets a vertical linear layout, attaches
 * the adapter and plays the fall-down animation.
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
import ir.ralvato.insurance.ui.rules.RuleActivity;
import ir.ralvato.insurance.ui.rules.adapter.DetailAdapter;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;

public class FragmentDetail extends Fragment {

    private RuleActivity activity;
    RecyclerView lst_detail;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

            View view;

            view = layoutInflater.inflate(R.layout.fragment_detail, viewGroup, false);

            ButterKnife.bind(this, view);

            loadDetailList();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must be set before onCreateView, since loadDetailList passes activity to both the layout
        // manager and the adapter.
        activity = (RuleActivity) getActivity();
    }

    private void loadDetailList() {

        lst_detail.setLayoutManager(new LinearLayoutManager(activity));

        // Unchecked: a missing key hands null to DetailAdapter, and missing arguments throw.
        ArrayList list=getArguments().getParcelableArrayList ("LIST");

        DetailAdapter adapter = new DetailAdapter(activity, list);

        lst_detail.setAdapter(adapter);

        ViewUtils.runLayoutAnimation(lst_detail, R.anim.layout_animation_fall_down);
    }
}
