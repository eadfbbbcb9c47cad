/*
 * A menu entry with a text icon and a title, shown with the menu_item layout. MenuAdapter uses one
 * SimpleItem as the prototype that inflates holders for all SimpleItems. Each item then writes its
 * own strings into whichever holder it is bound to.
 */
package ir.ralvato.insurance.ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

public class SimpleItem extends DrawerItem<SimpleItem.ViewHolder>{
    private String icon;
    private String title;

    public SimpleItem(String icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.txt_title.setText(title);
        holder.txt_icon.setText(icon);
    }

    // The styling setters below ignore their value and only allow call chaining.
    public SimpleItem withIconColor(int color) {
        return this;
    }

    public SimpleItem withTitleColor(int color) {
        return this;
    }

    public SimpleItem withSelectedIconColor(int color) {
        return this;
    }

    public SimpleItem withSelectedTitleColor(int color) {
        return this;
    }

    /**
     * Keeps MenuViewHolder's click handling, so tapping a row reaches MenuAdapter.selectItem.
     */
    static class ViewHolder extends MenuAdapter.MenuViewHolder {
        TextView txt_title;
        TextView txt_icon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
