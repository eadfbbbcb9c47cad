/*
 * Shows one image from the "PICTURE" argument using Glide, with a progress bar while it loads.
 * Success or failure hides the progress bar. A failure also shows a refresh text, and tapping it
 * runs refresh, which hides it and loads the same image again.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

public class FragmentPicture extends Fragment {

    ImageView img_picture;
    ProgressBar prg;
    TextView txt_refresh;

    public FragmentPicture() {
    }

    private void loadPicture() {
        // The argument is read on every load, so a refresh repeats the same request.
        String pic = getArguments().getString("PICTURE");
        prg.setVisibility(View.VISIBLE);
        com.bumptech.glide.DrawableTypeRequest request = Glide
                .with(getActivity())
                .load(pic);
        // A placeholder color shows while loading and a darker color if loading fails.
        request.placeholder(R.color.dark_blue_alpha);
        request.error(R.color.dark_blue);
        // hide the progress when loading ends; offer a retry when it fails
        request.listener(new com.bumptech.glide.request.RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                prg.setVisibility(View.GONE);
                // Returning false lets Glide go on to set the loaded image on the view.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                prg.setVisibility(View.GONE);
                txt_refresh.setVisibility(View.VISIBLE);
                Log.i("Glidelistener", "onException : " + (e != null ? e.getMessage() : ""));
                // Returning false lets Glide still show the error drawable after this handler
                // runs.
                return false;
            }
        });
        // ALL caches both the source and the transformed image on disk, so a later load can come
        // from disk.
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        request.into(img_picture);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_picture, container, false);
        ButterKnife.bind(this, root);

        // The load runs after binding because it uses the bound image and progress views.
        loadPicture();

        return root;
    }

    public void refresh() {
        txt_refresh.setVisibility(View.GONE);
        loadPicture();
    }
}
