/*
 * Holds the request for pre-booking a hotel: rooms to reserve, guests with identity and passport
 * details, and device, session and contact fields. Callers fill it through setters.
 * ReqHotelPreBook$$Parcelable, in the same package, reads and assigns the package-private fields
 * directly. It builds the outer class, Guests and Rooms with their no-argument constructors, and
 * BirthDate through its constructor.
 */
package ir.ralvato.insurance.models.api.request;

import java.util.ArrayList;

public class ReqHotelPreBook {

    Rooms rooms;
    String device_model;
    String app_version;
    String device_brand;
    String cell_number;
    /**
     * This is a primitive int, so an unset hotel id is 0 rather than null.
     */
    int hotel_id;
    String os_version;
    Guests guests;
    String session_id;
    String imei;
    String email;

    /**
     * Wraps the guest list in its own object, whose parcel wrapper sends the list as one
     * serialized value.
     */
    public static class Guests {
        ArrayList<Guest> guest;

        public static class Guest {
            String first_name;
            String last_name;
            String nationality;
            String national_code;
            /**
             * The only nested object in Guest. It keeps day, month and year as separate ints,
             * while the passport expiry is a plain string.
             */
            BirthDate birth_date;
            String sex;
            String pass_expire_date;
            String pass_number;

            public static class BirthDate {
                int day;
                int month;
                int year;

                public BirthDate(int day, int month, int year) {
                    this.day = day;
                    this.month = month;
                    this.year = year;
                }
            }

            String resident;

            /**
             * Joins first and last name with one space. Java string concatenation turns a null
             * part into the text null, so a first name A with no last name gives "A null".
             */
            public String getName(){
                return first_name + " " + last_name;
            }

            public String getNational_code() {
                return national_code;
            }

            public String getPass_expire_date() {
                return pass_expire_date;
            }

            public String getPass_number() {
                return pass_number;
            }

            public void setBirth_date(BirthDate mBirth_date) {
                this.birth_date = mBirth_date;
            }

            public void setFirst_name(String mFirst_name) {
                this.first_name = mFirst_name;
            }

            public void setLast_name(String mLast_name) {
                this.last_name = mLast_name;
            }

            public void setNational_code(String mNational_code) {
                this.national_code = mNational_code;
            }

            public void setNationality(String mNationality) {
                this.nationality = mNationality;
            }

            public void setPass_expire_date(String mPass_expire_date) {
                this.pass_expire_date = mPass_expire_date;
            }

            public void setPass_number(String mPass_number) {
                this.pass_number = mPass_number;
            }

            public void setResident(String mResident) {
                this.resident = mResident;
            }

            public void setSex(String mSex) {
                this.sex = mSex;
            }
        }

        public ArrayList<Guest> getGuest(){
            return guest;
        }

        public void setGuest(ArrayList<Guest> guest) {
            this.guest = guest;
        }
    }

    /**
     * Wraps the room list in its own object. Rooms offers only a setter, so the list is read back
     * only by the parcel wrapper's direct field access.
     */
    public static class Rooms {
        ArrayList<Room> room;

        public static class Room {
            int room_id;

            /**
             * A Room is only an id, fixed when the Room is built.
             */
            public Room(int room_id) {
                this.room_id = room_id;
            }
        }

        public void setRoom(ArrayList<Room> mRoom) {
            this.room = mRoom;
        }
    }

    public Guests getGuests() {
        return guests;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCell_number(String cell_number) {
        this.cell_number = cell_number;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGuests(Guests guests) {
        this.guests = guests;
    }

    public void setHotel_id(int hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setRooms(Rooms rooms) {
        this.rooms = rooms;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
