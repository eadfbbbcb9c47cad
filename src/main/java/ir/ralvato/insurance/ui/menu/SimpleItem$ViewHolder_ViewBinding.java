/*
 * Puts the title and icon TextViews of a menu_item row into SimpleItem.ViewHolder fields by id.
 * Unbind does nothing.
 */
package ir.ralvato.insurance.ui.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class SimpleItem$ViewHolder_ViewBinding implements Unbinder {
  public SimpleItem$ViewHolder_ViewBinding(SimpleItem.ViewHolder target, View source) {
    target.txt_icon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'txt_icon'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
