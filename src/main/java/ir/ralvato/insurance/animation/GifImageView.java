/*
 * Plays a GIF resource in a view and sizes the view to the GIF. setGifImageResource clears any
 * earlier image, then decodes the new one into one of two fields: gif (an ImageDecoder drawable)
 * on API 28 and up, movie (a Movie) below that. At most one of the two is non-null at a time, and
 * gif is checked first. onMeasure and onDraw read that field. A drawable animates itself through
 * the view callback, which verifyDrawable must accept. A Movie is stepped by onDraw, which
 * computes its frame time from movieStart and schedules the next draw.
 */
package ir.ralvato.insurance.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * A view that plays an animated GIF resource: from Android 9 on as the animated drawable that
 * android.graphics.ImageDecoder decodes it into, before that frame by frame with android.graphics.Movie.
 */
public class GifImageView extends View {

    /**
     * Set only on API 28 and up; when non-null it decides measuring and drawing.
     */
    private Drawable gif;
    /**
     * Used only below API 28; if it stays null, the view draws nothing of its own.
     */
    private Movie movie;
    /**
     * Uptime in ms of the first drawn frame; 0 means not started yet, so the next onDraw sets it.
     */
    private long movieStart;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Decodes the GIF from the given raw resource (e.g. R.drawable.loading_eclips_ring) and starts
     * playing it from its first frame.
     */
    public void setGifImageResource(int resId) {
        // Unhook the old drawable so its frame callbacks no longer invalidate this view.
        if (gif != null) {
            gif.setCallback(null);
        }
        // Clear both so a failed decode leaves nothing from the previous resource behind.
        gif = null;
        movie = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            } catch (IOException e) {
                // On failure the view measures like a plain View and draws nothing.
                gif = null;
            }
            if (gif != null) {
                // Bounds stay at intrinsic size; onDraw centres the drawable by translating the
                // canvas instead of scaling it.
                gif.setBounds(0, 0, gif.getIntrinsicWidth(), gif.getIntrinsicHeight());
                // The callback lets the drawable invalidate this view on each frame;
                // verifyDrawable must recognise it for that to take effect.
                gif.setCallback(this);
                // A single-frame image decodes to a non-Animatable drawable, so it is just drawn.
                if (gif instanceof Animatable) {
                    ((Animatable) gif).start();
                }
            }
        } else {
            InputStream stream = getContext().getResources().openRawResource(resId);
            movie = Movie.decodeStream(stream);
            // Resetting to 0 makes the next onDraw restart the Movie from its first frame.
            movieStart = 0;
        }
        // The size may have changed, so measure again before redrawing.
        requestLayout();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // View ignores invalidateDrawable calls from a drawable that fails this check, so without
        // it the animated drawable would never redraw.
        return who == gif || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (gif != null) {
            // resolveSize keeps the intrinsic size unless the spec limits it: a 200px GIF gets 150
            // under AT_MOST 150, and 200 under UNSPECIFIED.
            setMeasuredDimension(resolveSize(gif.getIntrinsicWidth(), widthMeasureSpec),
                    resolveSize(gif.getIntrinsicHeight(), heightMeasureSpec));
        } else if (movie != null) {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                    resolveSize(movie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gif != null) {
            // Centre the drawable in the view; it asks for its next frame itself.
            int saved = canvas.save();
            // A 300px-wide view and a 200px GIF give an x offset of 50. A view smaller than the
            // GIF gives a negative offset, so the GIF overflows both sides equally.
            canvas.translate((getWidth() - gif.getIntrinsicWidth()) / 2f, (getHeight() - gif.getIntrinsicHeight()) / 2f);
            gif.draw(canvas);
            // Undo the translation so later drawing on this canvas is not shifted.
            canvas.restoreToCount(saved);
            return;
        }
        if (movie == null) {
            return;
        }
        // Elapsed time since movieStart, taken modulo the duration, loops the animation. With
        // duration 1000 and 2500 ms elapsed, setTime(500) is called.
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // A zero duration (a still image) pins the time at 0 and avoids a division by zero.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        // Centre the frame in the view.
        float left = (getWidth() - movie.width()) / 2f;
        float top = (getHeight() - movie.height()) / 2f;
        movie.draw(canvas, left, top);
        // Only a Movie with a real duration asks for another frame on the next display frame, so a
        // still image is drawn once.
        if (duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}
