/*
 * Looks up the views of a hotel-room row by id and assigns them to HotelRoomAdapter.VH's fields
 * when that holder binds itself. A missing id or a wrong view class makes the lookup throw.
 */
package ir.ralvato.insurance.ui.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;

import ir.ralvato.insurance.id.R;

public class HotelRoomAdapter$VH_ViewBinding implements Unbinder {
  public HotelRoomAdapter$VH_ViewBinding(HotelRoomAdapter.VH target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.txt_room_type = Utils.findRequiredViewAsType(source, R.id.txt_room_type, "field 'txt_room_type'", TextView.class);
    target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
    target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    target.btn_reserve = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'btn_reserve'", Button.class);
  }

  /**
   * Clears nothing; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
