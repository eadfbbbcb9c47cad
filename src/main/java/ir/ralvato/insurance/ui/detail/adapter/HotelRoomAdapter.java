/*
 * Lists bookable rooms for a hotel and lets the user start a purchase from a row. The constructor
 * chosen sets the mode: the one taking RspHotelSearch.Item fills hotel and shows one row per room
 * group, and the other fills foreignHotel and shows one row per foreign room item. getItemCount
 * and onBindViewHolder branch on whether hotel is null. Each bound row shows the room description,
 * a struck-through board price, the online price in rials and a reserve button whose click opens
 * BuyTicketActivity with a type code, the parcelled hotel and the room count.
 */
package ir.ralvato.insurance.ui.detail.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.Button;

import org.parceler.Parcels;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelRoomAdapter extends RecyclerView.Adapter<HotelRoomAdapter.VH> {

    private DetailActivity activity;
    private RspHotelSearch.Item hotel;
    /**
     * Each inner list is a group, and only its first element is displayed.
     */
    private List<ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem>> hotelRoomGroups;

    private RspForeignHotelSearch.Item foreignHotel;
    private List<RspForeignHotelSearch.Item.HotelRoom.RoomItem> foreignRooms;
    /**
     * Kept as text and parsed with Integer.parseInt on each click, so it must hold a decimal
     * integer or the click throws NumberFormatException.
     */
    private final String numberOfRooms;

    public HotelRoomAdapter(DetailActivity activity, RspForeignHotelSearch.Item foreignHotel, String numberOfRooms) {
        this.foreignHotel = foreignHotel;
        this.activity = activity;
        this.numberOfRooms = numberOfRooms;

        foreignRooms = foreignHotel.getHotel_rooms().getHotelRooms();
    }

    public HotelRoomAdapter(DetailActivity activity, RspHotelSearch.Item hotel, String numberOfRooms) {
        this.hotel = hotel;
        this.activity = activity;
        this.numberOfRooms = numberOfRooms;

        hotelRoomGroups = hotel.getHotel_rooms().getHotelRooms();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotel_room, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        String roomType, boardPrice, onlinePrice, predictedDemand;
        boolean fullBoard;
        int type;
        // Reset to the default background on every bind, so a recycled button does not keep the
        // red background from an earlier row.
        int drawable_res_id = R.drawable.btn_buy_ticket_bg;
        Parcelable alpha;

        if (hotel != null) { /* Hotel data */
            RspHotelSearch.Item.HotelRoom.RoomItem sortedRoomItem = hotelRoomGroups.get(position).get(0);
            roomType = activity.getString(R.string.room_unit) + " " + sortedRoomItem.getRoom_type_fa();
            boardPrice = ViewUtils.groupDigitsWithCommas(sortedRoomItem.getBoardPrice()) + " " + activity.getString(R.string.rial);
            onlinePrice = ViewUtils.groupDigitsWithCommas(sortedRoomItem.getOnlinePrice()) + " " + activity.getString(R.string.rial);

            // Domestic rooms that must be reserved online get the instant-reserve label and the
            // red background, and only they react to a click; the others show the
            // temporary-reserve label and do nothing when tapped.
            predictedDemand = sortedRoomItem.mustReserveOnline() ?
                    activity.getString(R.string.instant_reserve) : activity.getString(R.string.temp_reserve);

            if (sortedRoomItem.mustReserveOnline()) {
                drawable_res_id = R.drawable.btn_red_bg;
            }

            fullBoard = sortedRoomItem.mustReserveOnline();
            alpha = Parcels.wrap(hotel);
            // The value sent as KEY_TYPE is 2 in this branch and 3 in the foreign one.
            type = 2;

        } else { /* Foreign Hotel data*/
            RspForeignHotelSearch.Item.HotelRoom.RoomItem roomList = foreignRooms.get(position);
            roomType = buildRoomSummary(roomList.getRooms());
            boardPrice = ViewUtils.groupDigitsWithCommas(roomList.getBoardPrice()) + " " + activity.getString(R.string.rial);
            onlinePrice = ViewUtils.groupDigitsWithCommas(roomList.getOnlinePrice()) + " " + activity.getString(R.string.rial);

            predictedDemand = activity.getString(R.string.choose);
            // Foreign rows are always clickable and use the generic choose label.
            fullBoard = true;

            alpha = Parcels.wrap(foreignHotel);
            type = 3;
        }

        holder.txt_room_type.setText(roomType);
        holder.txt_board_price.setText(boardPrice);
        holder.txt_online_price.setText(onlinePrice);
        // OR-ing in the flag keeps the other paint flags and changes nothing when a recycled view
        // already has it.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.btn_reserve.setText(predictedDemand);
        holder.btn_reserve.setBackgroundResource(drawable_res_id);
        boolean finalFullBoard = fullBoard;
        int finalType = type;
        Parcelable finalAlpha = alpha;
        // A new listener replaces the old one on every bind, so a recycled button always acts on
        // the data for its current position.
        holder.btn_reserve.setOnClickListener(v -> {
            if (finalFullBoard) {
                Intent intent = new Intent(activity, BuyTicketActivity.class);
                intent.putExtra("KEY_TYPE", finalType);
                intent.putExtra("KEY_OBJECT", finalAlpha);
                intent.putExtra("KEY_NO_OF_ROOMS", Integer.parseInt(numberOfRooms)
                );
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Counts rooms by English type name and writes one chunk per distinct type: the count, the
     * rooms_unit string, then the name, each followed by a space. For types Double, Single, Double
     * it yields a count of 2 for Double and 1 for Single. Chunk order follows HashMap iteration,
     * not input order, and an empty list gives an empty string.
     */
    private String buildRoomSummary(ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room> rooms) {

        HashMap<String, Integer> building = new HashMap<>();
        StringBuilder summary = new StringBuilder();

        for (int i = 0; i < rooms.size(); i++) {
            RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room R = rooms.get(i);

            String roomEn = R.getRoom_type_en();
            if (!building.containsKey(roomEn))
                building.put(roomEn, 1);

            else {
                int count = building.get(roomEn);
                building.put(roomEn, count + 1);
            }
        }

        for (Map.Entry<String, Integer> E : building.entrySet()) {
            String room_tag = E.getKey();
            int room_counts = E.getValue();
            summary.append(room_counts).append(" ").append(activity.getString(R.string.rooms_unit)).append(" ").append(room_tag).append(" ");
        }

        return summary.toString();
    }

    @Override
    public int getItemCount() {
        return (hotel != null ? hotelRoomGroups.size() : foreignRooms.size());
    }

    public class VH extends RecyclerView.ViewHolder {

        LinearLayout root;

        TextView txt_room_type;

        TextView txt_board_price;

        TextView txt_online_price;

        Button btn_reserve;

        public VH(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }

}
