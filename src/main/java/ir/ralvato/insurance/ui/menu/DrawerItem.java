/*
 * Base for navigation menu entries: each entry builds and fills its own holder and keeps its own
 * selected flag.
 */
package ir.ralvato.insurance.ui.menu;

import android.view.ViewGroup;

public abstract class DrawerItem<T extends MenuAdapter.MenuViewHolder> {

    protected boolean selected;

    public abstract T createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder);

    /**
     * Returns this so calls can be chained.
     */
    public DrawerItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Defaults to true. MenuAdapter.selectItem ignores clicks on entries that return false.
     */
    public boolean isSelectable() {
        return true;
    }
}
