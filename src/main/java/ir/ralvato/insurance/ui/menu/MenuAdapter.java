/*
 * Shows a list of DrawerItem entries and keeps at most one of them selected through clicks. Every
 * holder gets a back-reference to the adapter, so a click calls selectItem, which clears the old
 * selection, marks the new one, refreshes both rows and tells an optional listener.
 */
package ir.ralvato.insurance.ui.menu;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each distinct DrawerItem class its own view type and builds the holders for that type from
 * the first item of that class.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private List<DrawerItem> items;
    private OnMenuItemSelectedListener listener;
    /**
     * Filled once in the constructor. An item whose class was absent then has no entry, and
     * getItemViewType fails when it unboxes null.
     */
    private Map<Class<? extends DrawerItem>, Integer> viewTypes;
    private SparseArray<DrawerItem> itemsByType;

    public interface OnMenuItemSelectedListener {
        void onItemSelected(int position);
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MenuAdapter adapter;

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Relies on the adapter field that onCreateViewHolder sets.
            adapter.selectItem(getAdapterPosition());
        }
    }

    public MenuAdapter(List<DrawerItem> items) {
        this.items = items;
        this.viewTypes = new HashMap<>();
        this.itemsByType = new SparseArray<>();
        buildViewTypes();
    }

    /**
     * Numbers classes in the order they first appear. For example, [SimpleItem, SimpleItem,
     * SpacerItem, SimpleItem] gives SimpleItem 0 and SpacerItem 1, with the first SimpleItem kept
     * as its prototype.
     */
    private void buildViewTypes() {
        int typeNum = 0;
        for (DrawerItem item : items) {
            if (!viewTypes.containsKey(item.getClass())) {
                viewTypes.put(item.getClass(), typeNum);
                itemsByType.put(typeNum, item);
                typeNum++;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(items.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawerItem prototype = itemsByType.get(viewType);
        MenuViewHolder viewHolder = prototype.createViewHolder(parent);
        // Without this link, onClick would have no adapter to call.
        viewHolder.adapter = this;
        return viewHolder;
    }

    public void selectItem(int position) {

        DrawerItem item = items.get(position);
        if (!item.isSelectable()) {
            return;
        }

        // Stops at the first selected item, which only works while at most one item is selected.
        for (int i = 0; i < items.size(); ++i) {
           DrawerItem menuItem = this.items.get(i);
            if (menuItem.isSelected()) {
                menuItem.setSelected(false);
                notifyItemChanged(i);
                break;
            }
        }

        item.setSelected(true);
        notifyItemChanged(position);

        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
