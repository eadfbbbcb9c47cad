/*
 * Models a hotel search response: the search session and dates, paging data in Additional, and a
 * list of Item results. Each Item holds its hotel details, pictures, facilities and a HotelRoom
 * with grouped RoomItem offers and their Price lists. The top-level fields are private and exposed
 * only through getters. The nested Item, HotelRoom, RoomItem and Price keep package-level fields
 * and public no-arg constructors, which the Parcelable wrappers in this package use to read and
 * set fields directly. Item's price getters delegate down through HotelRoom to the first RoomItem
 * of the first group.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.ArrayList;
import java.util.List;

public class RspHotelSearch {
    private String check_in_date;
    private String check_out_date;
    private ArrayList<Integer> child_age;
    private RoomGuests room_guests;
    private String session_id;
    private String session_expire_date;
    private ArrayList<Item> result_list;
    private ArrayList<Integer> rating;
    private String no_of_rooms;
    private Additional additional;

    public RspHotelSearch() {
    }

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

    public class Additional {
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
         * True once the pages fetched so far cover every result. For example, page 2 with 10 per
         * page gives 20, which is below a total of 25, so this is false; page 3 gives 30 and
         * returns true.
         */
        public boolean isTotalReceived() {
            return current_page * per_page >= total_result;
        }
    }

    public class RoomGuests {
        private ArrayList<Integer> adult_count;
        private ArrayList<Integer> child_count;
    }

    /**
     * Static, unlike Additional and RoomGuests, so it can be created without an enclosing
     * response, as the parcel wrapper does with new Item().
     */
    public static class Item {
        int id;
        String thumbnail;
        String address;
        String lng;
        String address_fa;
        int rating;
        String description;
        String session_id;
        String rules;
        String name_fa;
        String cancellation_condition;
        ArrayList<String> pictures;
        HotelRoom hotel_rooms;
        String name;
        ArrayList<HotelFacility> facilities;
        String cancellation_condition_fa;
        String expire_session;
        String lat;

        public Item() {
        }

        public String getAddress_fa() {
            return address_fa;
        }

        /**
         * Uses only the first offer of the first room group, via HotelRoom, rather than the
         * cheapest or a chosen one.
         */
        public String getBoardTotalPrice() {
            return hotel_rooms.getBoardTotalPrice();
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
            ArrayList<ArrayList<RoomItem>> hotel_room;

            public HotelRoom() {
            }

            public String getBoardTotalPrice() {
                // Needs at least one group that holds at least one RoomItem; get(0) on an empty
                // ArrayList throws IndexOutOfBoundsException.
                return hotel_room.get(0).get(0).getBoardTotalPrice();
            }

            public String getTotal_price() {
                return hotel_room.get(0).get(0).getTotal_price();
            }

            public List<ArrayList<RoomItem>> getHotelRooms() {
                return hotel_room;
            }

            public static class RoomItem {
                int room_id;
                String room_type_fa;
                String total_price;
                int hotel_code;
                ArrayList<String> date;
                int capacity;
                Price price;
                int city_code;
                String room_type_en;
                String reserve_type;
                ArrayList<Integer> remainingCapacity;
                int remaining_capacity;

                public RoomItem() {
                }

                /**
                 * Returns true for any reserve_type other than exactly "temp"; the comparison is
                 * case-sensitive.
                 */
                public boolean mustReserveOnline() {
                    return !reserve_type.equals("temp");
                }

                /**
                 * Gives "" when there is no Price; otherwise the first online amount as decimal
                 * text, so a Price with an empty online list still reaches get(0).
                 */
                public String getOnlinePrice() {
                    return price == null ? "" : String.valueOf(price.getOnline().get(0));
                }

                public String getBoardPrice() {
                    return price == null ? "" : String.valueOf(price.getBoard().get(0));
                }

                /**
                 * Adds up every board amount and returns the sum as text. For example, board =
                 * [100, 250] returns "350", and an empty board list returns "0".
                 */
                public String getBoardTotalPrice() {
                    Long price = 0L;
                    for (int i = 0; i < this.price.getBoard().size(); i++) {
                        price += this.price.getBoard().get(i);
                    }
                    return String.valueOf(price);
                }

                public int getRoom_id() {
                    return room_id;
                }

                public String getRoom_type_fa() {
                    return room_type_fa;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public static class Price {
                    ArrayList<Long> online;
                    ArrayList<Long> board;

                    public Price() {
                    }

                    public ArrayList<Long> getBoard() {
                        return board;
                    }

                    public ArrayList<Long> getOnline() {
                        return online;
                    }
                }
            }
        }
    }
}
