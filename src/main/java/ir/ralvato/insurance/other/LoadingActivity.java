/*
 * Shows a loading screen of three GIF views that all play the same ring drawable, with the second
 * and third held turned by fixed angles so the rings overlap at different orientations. onCreate
 * must set the layout before calling startLoadingAnimations, because every view lookup there reads
 * that layout.
 */
package ir.ralvato.insurance.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import ir.ralvato.insurance.animation.GifImageView;
import ir.ralvato.insurance.id.R;

public class LoadingActivity extends Activity
{
    // Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        startLoadingAnimations();

    }

    private void startLoadingAnimations()
    {
        // Milliseconds each rotation lasts; 500000 ms is about eight minutes twenty seconds.
        int duration = 500000;
        GifImageView gif1= findViewById(R.id.loading_gif1);
        gif1.setGifImageResource(R.drawable.loading_eclips_ring);

        // Start and end angles are both 120, so this does not spin: it holds the view turned 120
        // degrees about its own centre (pivot 0.5, 0.5 relative to itself). With 240 below, the
        // three rings sit a third of a turn apart.
        RotateAnimation rotate = new RotateAnimation(120, 120, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setInterpolator(new LinearInterpolator());
        GifImageView gif2=findViewById(R.id.loading_gif2);
        gif2.setGifImageResource(R.drawable.loading_eclips_ring);
        gif2.setAnimation(rotate);


        RotateAnimation rotate2 = new RotateAnimation(240, 240, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate2.setDuration(duration);
        rotate2.setInterpolator(new LinearInterpolator());
        GifImageView gif3=findViewById(R.id.loading_gif3);
        gif3.setGifImageResource(R.drawable.loading_eclips_ring);
        gif3.setAnimation(rotate2);


    }
}
