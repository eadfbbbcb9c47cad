/*
 * A blank, unselectable menu gap whose height is given in dp.
 */
package ir.ralvato.insurance.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SpacerItem extends DrawerItem<MenuAdapter.MenuViewHolder>{

    private int heightDp;

    public SpacerItem(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public MenuAdapter.MenuViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View v = new View(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Turns dp into pixels and truncates. For example, 15 dp at density 1.5 gives 22.5, which
        // becomes 22 px.
        int height = (int) (heightDp * density);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new MenuAdapter.MenuViewHolder(v);
    }

    @Override
    public void bindViewHolder(MenuAdapter.MenuViewHolder holder) {
        // no-op
    }


    /**
     * Keeps taps on the gap from changing the selection.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
}
