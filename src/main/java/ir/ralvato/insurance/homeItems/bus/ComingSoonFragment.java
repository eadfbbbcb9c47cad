/*
 * Fragment with no logic that inflates a static placeholder layout; passing false returns the view
 * unattached so the fragment manager can add it to container.
 */
package ir.ralvato.insurance.homeItems.bus;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.ralvato.insurance.id.R;

public class ComingSoonFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_soon, container, false);
    }
}
