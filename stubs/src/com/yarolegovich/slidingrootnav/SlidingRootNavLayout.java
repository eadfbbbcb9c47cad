// Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNavLayout (sliding-root-nav 1.1.x is served
// by no registry): a FrameLayout holding the menu view behind the activity's content (the "root").
// Opening the menu shifts the root sideways by the menu's width so the menu shows beside it; a touch
// on the shifted root while the menu is open goes to this layout, and closes the menu.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu moves only on openMenu, closeMenu or a tap on the shifted root; the library also lets
 * it be dragged open and scales the root.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    /** The width of the app's menu column (menu_drawer.xml): the root moves aside by that much. */
    private static final int MENU_WIDTH_DP = 220;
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

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void changeMenuVisibility(final boolean open, boolean animated) {
        if (open == menuOpened) {
            return;
        }
        menuOpened = open;
        float distance = MENU_WIDTH_DP * getResources().getDisplayMetrics().density;
        float translation = open ? (gravity == SlideGravity.LEFT ? distance : -distance) : 0f;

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
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction(settle);
        } else {
            rootView.setTranslationX(translation);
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
        float left = rootView.getLeft() + rootView.getTranslationX();
        return ev.getX() >= left && ev.getX() <= left + rootView.getWidth()
                && ev.getY() >= rootView.getTop() && ev.getY() <= rootView.getBottom();
    }
}
