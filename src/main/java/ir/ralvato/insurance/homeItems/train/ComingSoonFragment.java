/*
 * Fragment that only inflates the activity_soon layout, which becomes the train screen's whole
 * content.
 */
package ir.ralvato.insurance.homeItems.train;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.ralvato.insurance.id.R;

public class ComingSoonFragment extends Fragment {
    public ComingSoonFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View soon= inflater.inflate(R.layout.activity_soon,container,false);
        return soon;
    }
}
