package ir.ralvato.insurance.ui.detail.fragments;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.detail.adapter.HotelRoomAdapter;
import ir.ralvato.insurance.util.ViewUtils;

/**
 * The hotel page of DetailActivity: lists the rooms of the hotel passed under "KEY_OBJECT"
 * (Parcels-wrapped; KEY_TYPE 2 is a domestic hotel, otherwise a foreign one) through
 * HotelRoomAdapter, which opens the purchase screen for the chosen room.
 */
public class FragmentHotelDetail extends Fragment {

    /**
     * Set in onAttach. That runs before onCreateView, so loadRooms already has the activity for
     * the layout manager and the adapter.
     */
    private DetailActivity activity;
    RecyclerView lst_rooms;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_hotel_detail, viewGroup, false);
        lst_rooms = view.findViewById(R.id.lst_rooms);

        loadRooms();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DetailActivity, which HotelRoomAdapter needs.
        activity = (DetailActivity) getActivity();
    }

    private void loadRooms() {
        lst_rooms.setLayoutManager(new LinearLayoutManager(activity));

        Bundle args = getArguments();
        // Handed to the adapter as the stored string. It is null when the key is absent.
        String numberOfRooms = args.getString("KEY_NO_OF_ROOMS");

        HotelRoomAdapter adapter;
        // A missing KEY_TYPE reads as 0, so it takes the foreign branch.
        if (args.getInt("KEY_TYPE") == 2) {
            // Parcels.unwrap returns the type the assignment asks for. The wrapped object must
            // match this branch's type, or the assignment throws ClassCastException.
            RspHotelSearch.Item hotel = Parcels.unwrap(args.getParcelable("KEY_OBJECT"));
            adapter = new HotelRoomAdapter(activity, hotel, numberOfRooms);
        } else {
            RspForeignHotelSearch.Item hotel = Parcels.unwrap(args.getParcelable("KEY_OBJECT"));
            adapter = new HotelRoomAdapter(activity, hotel, numberOfRooms);
        }
        lst_rooms.setAdapter(adapter);

        ViewUtils.runLayoutAnimation(lst_rooms, R.anim.layout_animation_fall_down);
    }
}
