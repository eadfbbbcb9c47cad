/*
 * Carries hotel search criteria: occupancy counts and child ages as integer lists, stay dates as
 * strings, a destination, an optional hotel id, a filter, sorting and paging values, and a session
 * id. Every field is private and set only through the constructor, with no methods that read or
 * change it afterwards.
 */
package ir.ralvato.insurance.models.api.request;

import java.util.ArrayList;

public class ReqHotelSearch {

    private ArrayList<Integer> adult_count;
    private ArrayList<Integer> child_count;
    private ArrayList<Integer> child_age;
    private String check_in_date;
    private String check_out_date;
    private String destination_id;
    private FilterItem filter;
    private String hotel_id;
    private int no_of_rooms;
    private String order_by;
    private int page_id;
    private int per_page;
    private String session_id;

    /**
     * A filter block with an online-reservation flag and a list of star values. Like the outer
     * class, it is set only through its constructor.
     */
    public static class FilterItem {
        private boolean online_reserve;
        private ArrayList<Integer> star;

        public FilterItem(boolean online_reserve, ArrayList<Integer> star) {
            this.online_reserve = online_reserve;
            this.star = star;
        }
    }

    /**
     * Stores every argument as given, lists included, so later changes to a passed-in list show
     * through this object.
     */
    public ReqHotelSearch(ArrayList<Integer> adult_count, ArrayList<Integer> child_count,
                          ArrayList<Integer> child_age, String check_in_date, String check_out_date,
                          String destination_id, FilterItem filter, String hotel_id, int no_of_rooms,
                          String order_by, int page_id, int per_page, String session_id) {
        this.adult_count = adult_count;
        this.child_count = child_count;
        this.child_age = child_age;
        this.check_in_date = check_in_date;
        this.check_out_date = check_out_date;
        this.destination_id = destination_id;
        this.filter = filter;
        this.hotel_id = hotel_id;
        this.no_of_rooms = no_of_rooms;
        this.order_by = order_by;
        this.page_id = page_id;
        this.per_page = per_page;
        this.session_id = session_id;
    }
}
