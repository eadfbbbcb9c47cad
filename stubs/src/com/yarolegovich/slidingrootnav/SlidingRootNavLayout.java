// Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNavLayout (sliding-root-nav 1.1.x is served
// by no registry): a FrameLayout holding the menu view behind the activity's content (the "root").
// Opening the menu shifts the root sideways and scales it down so the menu shows beside it; a touch
// on the shifted root while the menu is open goes to this layout, and closes the menu.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    private static final float ROOT_SCALE = 0.65f;
    private static final int DRAG_DISTANCE_DP = 180;
    private static final long ANIMATION_DURATION = 250;

    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private View menuView;
    private View rootView;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean menuOpened;
    private boolean menuLocked;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setMenuView(View menuView) {
        this.menuView = menuView;
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
    }

    void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
    }

    void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public void closeMenu() {
        closeMenu(true);
    }

    @Override
    public void closeMenu(boolean animated) {
        changeMenuVisibility(false, animated);
    }

    @Override
    public void openMenu(boolean animated) {
        changeMenuVisibility(true, animated);
    }

    @Override
    public void setMenuLocked(boolean locked) {
        this.menuLocked = locked;
    }

    public boolean isMenuLocked() {
        return menuLocked;
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void changeMenuVisibility(final boolean open, boolean animated) {
        if (open == menuOpened) {
            return;
        }
        menuOpened = open;
        float distance = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density;
        float translation = open ? (gravity == SlideGravity.LEFT ? distance : -distance) : 0f;
        float scale = open ? ROOT_SCALE : 1f;

        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        if (open) {
            menuView.setVisibility(VISIBLE);
        }
        rootView.animate().cancel();
        Runnable settle = () -> {
            if (!menuOpened) {
                menuView.setVisibility(INVISIBLE);
            }
            for (DragStateListener listener : dragStateListeners) {
                listener.onDragEnd(menuOpened);
            }
        };
        if (animated) {
            rootView.animate()
                    .translationX(translation)
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction(settle);
        } else {
            rootView.setTranslationX(translation);
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
            settle.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the menu is open (and not locked) the shifted content takes no touches of its own: this layout
        // handles them and closes the menu.
        return !menuLocked && menuOpened && isOnRoot(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menuOpened && event.getAction() == MotionEvent.ACTION_UP && isOnRoot(event)) {
            closeMenu();
        }
        return menuOpened;
    }

    private boolean isOnRoot(MotionEvent ev) {
        float width = rootView.getWidth() * rootView.getScaleX();
        float height = rootView.getHeight() * rootView.getScaleY();
        float left = rootView.getLeft() + rootView.getPivotX() * (1 - rootView.getScaleX()) + rootView.getTranslationX();
        float top = rootView.getTop() + rootView.getPivotY() * (1 - rootView.getScaleY()) + rootView.getTranslationY();
        return ev.getX() >= left && ev.getX() <= left + width && ev.getY() >= top && ev.getY() <= top + height;
    }
}
