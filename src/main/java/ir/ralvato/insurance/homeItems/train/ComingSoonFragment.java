package ir.ralvato.insurance.homeItems.train;

import a.b.d.a.i_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.ralvato.insurance.id.R;

/**
 * Placeholder screen for this section, holding only the inflated layout.
 */
public class ComingSoonFragment extends i_2 {
    public ComingSoonFragment() {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container; the fragment manager does that.
        View soon= inflater.inflate(R.layout.activity_soon,container,false);
        return soon;
    }
}
