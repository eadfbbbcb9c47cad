// Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNav (sliding-root-nav 1.1.x is served by no
// registry): the handle inject() returns to open, close and lock the menu.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    boolean isMenuOpened();

    void closeMenu();

    void closeMenu(boolean animated);

    void openMenu(boolean animated);

    void setMenuLocked(boolean locked);

    SlidingRootNavLayout getLayout();
}
