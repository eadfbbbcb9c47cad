package ir.ralvato.insurance.ui.buy.fragments;

import a.b.d.a.i_2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.b.a.h_2;
import b.b.a.o.k.f.b_2;
import b.b.a.s.h.j_2;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

/**
 * Shows one image from the "PICTURE" argument, with a progress bar and a retry link.
 */
public class FragmentPicture extends i_2 {

    ImageView img_picture;
    ProgressBar prg;
    TextView txt_refresh;

    public FragmentPicture() {
    }

    private void loadPicture() {
        // The arguments must contain a "PICTURE" string, or the load has no source.
        String pic = Z().getString("PICTURE");
        prg.setVisibility(View.VISIBLE);
        b.b.a.d_2 request = h_2
                .a(U())
                .a(pic);
        request.b_5(R.color.dark_blue_alpha);
        request.a_6(R.color.dark_blue);
        // hide the progress when loading ends; offer a retry when it fails
        request.a_11(new b.b.a.s.d_2<String, b_2>() {
            @Override
            public boolean a(b_2 resource, String model, j_2<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                prg.setVisibility(View.GONE);
                // Returning false lets the loader still place the image in the view.
                return false;
            }

            @Override
            public boolean a(Exception e, String model, j_2<b_2> target, boolean isFirstResource) {
                prg.setVisibility(View.GONE);
                txt_refresh.setVisibility(View.VISIBLE);
                // A null exception is logged as an empty message.
                Log.i("Glidelistener", "onException : " + (e != null ? e.getMessage() : ""));
                return false;
            }
        });
        // All cache strategies are used, so a retry may be served from cache.
        request.a_10(b.b.a.o.i.b_2.ALL);
        request.a(img_picture);
    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_picture, container, false);
        ButterKnife.bind(this, root);

        loadPicture();

        return root;
    }

    /**
     * Hides the retry link before loading again; a new failure shows it again.
     */
    public void refresh() {
        txt_refresh.setVisibility(View.GONE);
        loadPicture();
    }
}
