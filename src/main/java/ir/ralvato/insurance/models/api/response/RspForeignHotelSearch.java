/*
 * Holds one hotel search response: a list of result items, paging counts, a session id and expiry,
 * and the search parameters, with getters for some of them. Item nests the offer data as Item,
 * HotelRoom and RoomItem, and below that Price, PricePolicy and Room. Their fields are
 * package-private, so the Parcel wrappers in this package read and write them directly, and any
 * field added there needs matching changes in that wrapper's write and read. Item's price getters
 * reach through its room block to the first offer.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.ArrayList;
import java.util.List;

public class RspForeignHotelSearch {

    private ArrayList<Item> result_list;
    private Additional additional;
    private String session_id;
    private String session_expire_date;

    private String no_of_rooms;
    private String check_in_date;
    private String check_out_date;
    private ArrayList<Integer> rating;
    private RoomGuests room_guests;
    private ArrayList<Integer> child_age;

    public Additional getAdditional() {
        return additional;
    }

    public String getNo_of_rooms() {
        return no_of_rooms;
    }

    public ArrayList<Integer> getRating() {
        return rating;
    }

    public ArrayList<Item> getResult_list() {
        return result_list;
    }

    public String getSession_id() {
        return session_id;
    }

    /**
     * Static nested, so it can be created without an outer response, which the wrappers do when
     * rebuilding an item from a parcel.
     */
    public static class Item{
        HotelRoom hotel_rooms;
        int rating;
        String address_fa;
        String address;
        String description;
        String name;
        String name_fa;
        ArrayList<String> pictures;
        String thumbnail;
        String lat;
        String lng;
        String rules;
        String cancellation_condition;
        String cancellation_condition_fa;
        String session_id;
        String expire_session;
        int id;
        ArrayList<HotelFacility> facilities;

        public String getAddress_fa() {
            return address_fa;
        }

        public HotelRoom getHotel_rooms() {
            return hotel_rooms;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        /**
         * Follows hotel_rooms to its first offer and returns that offer's board price as text.
         */
        public String getMinBoardPrice() {
            return hotel_rooms.getMinBoardPrice();
        }

        public String getName() {
            return name;
        }

        public String getName_fa() {
            return name_fa;
        }

        public ArrayList<String> getPictures() {
            return pictures;
        }

        public int getRating() {
            return rating;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTotal_price() {
            return hotel_rooms.getTotal_price();
        }

        public static class HotelRoom {
            ArrayList<RoomItem> hotel_room;

            /**
             * Uses only the first offer in the list, so that offer's price stands for the hotel;
             * the list must hold at least one offer.
             */
            public String getMinBoardPrice() {
                return hotel_room.get(0).getMinBoardPrice();
            }

            public List<RoomItem> getHotelRooms() {
                return hotel_room;
            }

            public String getTotal_price(){
                return hotel_room.get(0).getTotal_price();
            }

            public static class RoomItem {
                String offer;
                ArrayList<Room> rooms;
                String total_price;
                ArrayList <String> Remarks;
                Price price;
                PricePolicy cancellation_policies;
                boolean refundable;
                String book_code;
                String reserve_type;
                String payment_deadline;

                /**
                 * Returns an empty string when the offer has no price. A price whose board amount
                 * is null gives the text "null", since String.valueOf then receives a null object.
                 */
                public String getBoardPrice() {
                    if (price == null)
                        return "";
                    else
                        return String.valueOf(price.getBoard());
                }

                /**
                 * Unlike getBoardPrice, this reads price without a null check, so price must be
                 * set.
                 */
                public String getMinBoardPrice() {
                    return String.valueOf(price.getBoard());
                }

                public String getOnlinePrice() {
                    if (price == null)
                        return "";
                    else
                        return String.valueOf(price.getOnline());
                }

                public ArrayList<Room> getRooms() {
                    return rooms;
                }

                public String getTotal_price() {
                    return total_price;
                }

                /**
                 * True for any reserve_type other than exactly "temp", including a different case
                 * such as "TEMP"; reserve_type must be non-null.
                 */
                public boolean mustReserveOnline(){
                    return !reserve_type.equals("temp");
                }

                /**
                 * Amounts are Long rather than long, so a missing price stays null; the Price
                 * wrapper carries that null with a marker.
                 */
                public static class Price {
                    Long online;
                    Long board;

                    public Long getBoard() {
                        return board;
                    }

                    public Long getOnline() {
                        return online;
                    }
                }

                public static class PricePolicy {
                    Long Amount;
                    String FromDate;
                }

                public static class Room {
                    int room_id;
                    String meal_type;
                    String room_type_en;
                    String room_type_fa;
                    String adult_count;
                    String sharing_bedding;
                    String child_count;

                    public String getMeal_type() {
                        return meal_type;
                    }

                    public int getRoom_id() {
                        return room_id;
                    }

                    public String getRoom_type_en() {
                        return room_type_en;
                    }
                }
            }
        }
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response.
     */
    public class Additional{
        private int total_result;
        private int current_page;
        private int per_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal_result() {
            return total_result;
        }

        /**
         * True once the pages fetched so far cover every result. Example: with per_page 20 and
         * total_result 45, current_page 2 gives 40 and false, while page 3 gives 60 and true.
         */
        public boolean isTotalReceived() {
            return (current_page * per_page) >= total_result;
        }
    }



    public class RoomGuests{
        private ArrayList<Integer> child_count;
        private ArrayList<Integer> adult_count;
    }


}
