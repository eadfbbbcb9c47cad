// Stand-in for com.yarolegovich.slidingrootnav.callback.DragStateListener (sliding-root-nav 1.1.x is
// served by no registry): told when the content starts moving and when it settles, open or closed.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {

    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
