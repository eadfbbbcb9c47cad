// Stand-in for com.yarolegovich.slidingrootnav.SlideGravity (sliding-root-nav 1.1.x is served by no
// registry): the side of the screen the menu is revealed on.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
