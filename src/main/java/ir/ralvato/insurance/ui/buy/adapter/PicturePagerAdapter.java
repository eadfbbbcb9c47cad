package ir.ralvato.insurance.ui.buy.adapter;

import a.b.d.a.i_2;
import a.b.d.a.n;
import a.b.d.a.t;

import android.os.Bundle;

import ir.ralvato.insurance.ui.buy.fragments.FragmentPicture;

import java.util.ArrayList;

/**
 * One page per picture string, passed to FragmentPicture under the key "PICTURE".
 */
public class PicturePagerAdapter extends t {
    private ArrayList<String> pictures;

    public PicturePagerAdapter(n fm, ArrayList<String> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public int a() {
        return pictures.size();
    }

    @Override
    public i_2 c(int position) {
        i_2 fragment = new FragmentPicture();
        Bundle bundle = new Bundle();
        bundle.putString("PICTURE", pictures.get(position));
        fragment.m(bundle);
        return fragment;
    }
}
