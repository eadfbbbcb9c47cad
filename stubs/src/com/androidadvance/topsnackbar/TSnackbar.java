// Stand-in for com.androidadvance.topsnackbar.TSnackbar (TopSnackbar is served by no registry): a
// snackbar shown at the top of the screen. make() builds the bar as one TextView of id
// R.id.snackbar_text (the design library's id, which the app looks up in the bar); show() adds it at
// the top of the activity's content and removes it again after the duration.
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {

    /** How long a bar stays; the app asks for one duration only (Snackbar.LENGTH_LONG). */
    private static final int SHOWN_MS = 3000;

    private final ViewGroup targetParent;
    private final TextView view;

    private TSnackbar(ViewGroup parent) {
        targetParent = parent;
        view = new TextView(parent.getContext());
        view.setId(android.support.design.R.id.snackbar_text);
    }

    /**
     * The duration is ignored and every bar stays SHOWN_MS, unlike the library, which honours the
     * duration passed.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view));
        snackbar.view.setText(text);
        return snackbar;
    }

    /** The bar has no action, so there is nothing to colour. */
    public TSnackbar setActionTextColor(int color) {
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            targetParent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }, SHOWN_MS);
    }

    /**
     * The activity's content frame (android.R.id.content), or the top-most FrameLayout above the
     * view when there is none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback != null ? fallback : (ViewGroup) view.getRootView();
    }
}
