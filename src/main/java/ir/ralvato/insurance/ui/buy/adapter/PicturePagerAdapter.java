/*
 * Pages through a list of picture strings, creating a fresh picture fragment per position whose
 * argument bundle carries that position's string under PICTURE.
 */
package ir.ralvato.insurance.ui.buy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.os.Bundle;

import ir.ralvato.insurance.ui.buy.fragments.FragmentPicture;

import java.util.ArrayList;

public class PicturePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> pictures;

    public PicturePagerAdapter(FragmentManager fm, ArrayList<String> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, and each page rebuilds only from its
        // arguments when the state-saving base class recreates it.
        return pictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentPicture();
        Bundle bundle = new Bundle();
        bundle.putString("PICTURE", pictures.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
