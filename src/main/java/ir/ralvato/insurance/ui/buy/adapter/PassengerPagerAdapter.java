/*
 * Builds the pages of a step-by-step passenger form: one form page per adult, child and infant,
 * then for type 4 a flight description page, then a final page for sending the ticket information.
 * passengerCounts holds the adult, child and infant counts at indexes 0 to 2, and getCount,
 * getItem, getPassengerType and getPageTitle all derive a page's role from its position against
 * running sums of those counts.
 */
package ir.ralvato.insurance.ui.buy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.os.Bundle;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.buy.fragments.FragmentFlightDescription;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;
import ir.ralvato.insurance.ui.buy.fragments.FragmentSendTicketInformation;

public class PassengerPagerAdapter extends FragmentPagerAdapter {

    private int[] passengerCounts;

    private final int type;
    private BuyTicketActivity activity;
    private int baggageType;

    public PassengerPagerAdapter(FragmentManager fm, int type, int[] passengerCounts, BuyTicketActivity activity, int baggageType) {
        super(fm);
        this.passengerCounts = passengerCounts;
        this.type = type;
        this.activity = activity;
        this.baggageType = baggageType;
    }

    /**
     * Maps a position to ADT, CHD or INF by comparing it with running sums of the counts; with
     * counts {2,1,1}, positions 0 and 1 give ADT, 2 gives CHD, 3 gives INF, and any later position
     * falls back to ADT.
     */
    private String getPassengerType(int position) {
        String result = "ADT";
        if (position < passengerCounts[0])
            result = "ADT";
        else if (position < passengerCounts[0] + passengerCounts[1]) {
            result = "CHD";
        } else if (position < passengerCounts[0] + passengerCounts[1] + passengerCounts[2]) {
            result = "INF";
        }
        return result;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // The last page is checked first so it is always the send-information page, even when type
        // is 4.
        if (position == getCount() - 1) {
            bundle.putInt("BAGGAGE_TYPE", baggageType);
            bundle.putInt("TYPE", type);
            fragment = new FragmentSendTicketInformation();
        } else if (type == 4 && position == getCount() - 2) {
            fragment = new FragmentFlightDescription();
        } else {
            // Passing an empty fallback means a position with no matching title range gets an
            // empty title.
            String title = getPageTitle(position, "");
            String passengerType = getPassengerType(position);
            bundle.putString("TITLE", title);
            bundle.putString("PASSENGER_TYPE", passengerType);
            bundle.putInt("BAGGAGE_TYPE", baggageType);
            bundle.putInt("TYPE", type);
            fragment = new FragmentForm();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // type 4 has an extra flight description page; every type ends with the record page
        int extraPrice = 0;
        switch (type) {
            case 4:
                extraPrice = 1;
                break;
        }
        // With counts {2,1,0} this gives 4 pages for most types and 5 for type 4.
        return passengerCounts[0] + passengerCounts[1] + passengerCounts[2] + extraPrice + 1;
    }

    public String getPageTitle(int position, String s) {
        // priority is indexed by a passenger's place within its own group, so it needs at least as
        // many entries as the largest count.
        String[] priority = activity.getResources().getStringArray(R.array.priority);
        if (position == -1) {
            return s;
        } else if (type == 4) {
            if (position == getCount() - 1)
                s = activity.getString(R.string.record_information);
            else if (position == getCount() - 2)
                s = activity.getString(R.string.flight_specification);
            else
                s = activity.getString(R.string.passenger_information);
        } else if (type == 2) {
            // Type 2 titles only the first passengerCounts[0] pages, as rooms numbered through
            // priority; later pages keep the fallback.
            if (position < passengerCounts[0])
                s = activity.getString(R.string.room) + " " + priority[position];
        } else {
            String title;
            if (position < passengerCounts[0]) {
                title = activity.getString(R.string.adt_detail);
                // The ordinal suffix is added only when a group has more than one member; with
                // counts {2,1,0}, position 1 gets the adult label plus priority[1] and position 2
                // gets the plain child label.
                if (passengerCounts[0] > 1)
                    title = title + " " + priority[position];
                s = title;
            } else if (position < passengerCounts[0] + passengerCounts[1]) {
                title = activity.getString(R.string.chd_detail);
                if (passengerCounts[1] > 1)
                    title = title + " " + priority[position - passengerCounts[0]];
                s = title;
            } else if (position < passengerCounts[0] + passengerCounts[1] + passengerCounts[2]) {
                title = activity.getString(R.string.inf_detail);
                if (passengerCounts[2] > 1)
                    title = title + " " + priority[position - passengerCounts[0] - passengerCounts[1]];
                s = title;
            }
        }
        return s;

    }

}
