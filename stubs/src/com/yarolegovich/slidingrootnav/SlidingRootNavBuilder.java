// Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNavBuilder (sliding-root-nav 1.1.x is served
// by no registry): inject() takes the activity's content view out of android.R.id.content, puts it
// into a SlidingRootNavLayout above the inflated menu layout, and puts that layout back in its place.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {

    private static final String EXTRA_IS_OPENED = "extra_is_opened";

    private final Activity activity;
    private int menuLayoutRes;
    private SlideGravity gravity = SlideGravity.LEFT;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private Bundle savedState;
    private boolean isMenuOpened;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layout) {
        this.menuLayoutRes = layout;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.isMenuOpened = opened;
        return this;
    }

    /**
     * In this stub the menu opens and closes only through calls or a tap on the shifted content,
     * never by a swipe, unlike the library, whose content can be dragged open.
     */
    public SlidingRootNav inject() {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();

        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        View menuView = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menuView);
        layout.addView(oldRoot);
        layout.setMenuView(menuView);
        layout.setRootView(oldRoot);
        layout.setGravity(gravity);
        contentView.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        menuView.setVisibility(View.INVISIBLE);
        boolean opened = savedState != null ? savedState.getBoolean(EXTRA_IS_OPENED, isMenuOpened) : isMenuOpened;
        if (opened) {
            layout.openMenu(false);
        }
        for (DragStateListener listener : dragStateListeners) {
            layout.addDragStateListener(listener);
        }
        return layout;
    }
}
