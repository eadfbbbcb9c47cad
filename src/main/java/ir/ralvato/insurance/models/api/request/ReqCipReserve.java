/*
 * Models a reservation request that is turned into JSON through the Gson annotations on each field
 * and moved between Android components through Parcel. writeToParcel and the protected Parcel
 * constructor walk the same fixed field order, and each list is parceled element by element. Each
 * element is written by its own nested Parcelable type (Passenger, Attendance, Transfer, Suite)
 * and rebuilt through that type's CREATOR. Any field added or moved must be changed in both parcel
 * methods at once.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reservation request whose fields are mapped to snake_case JSON keys through SerializedName, and which also
 * travels between Android components as a Parcelable.
 */
public class ReqCipReserve implements Parcelable {

    /**
     * Boxed types let a value be absent: Gson omits null fields from its output unless
     * serializeNulls is enabled, and writeValue records null with its own tag so it reads back as
     * null.
     */
    @Expose
    @SerializedName("session_id")
    private Integer sessionId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("cip_id")
    private Integer cipId;
    @Expose
    @SerializedName("airline_code")
    private String airlineCode;
    @Expose
    @SerializedName("flight_number")
    private String flightNumber;
    @Expose
    @SerializedName("flight_time")
    private String flightTime;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("location_code")
    private String locationCode;
    /**
     * A null list survives JSON as an omitted key. Through a parcel, writeList marks null with a
     * negative length, and because the reading constructor always starts from a new ArrayList, the
     * list comes back empty instead of null.
     */
    @Expose
    @SerializedName("passengers")
    private List<Passenger> passengers = null;
    @Expose
    @SerializedName("attendances")
    private List<Attendance> attendances = null;
    @Expose
    @SerializedName("transfers")
    private List<Transfer> transfers = null;
    @Expose
    @SerializedName("suites")
    private List<Suite> suites = null;
    /**
     * Declared last, but parceled between attendances and transfers, which is the slot both
     * writeToParcel and the all-fields constructor use.
     */
    @Expose
    @SerializedName("pets")
    private Integer pets;
    /**
     * Android looks up this static field by name to rebuild a ReqCipReserve; Gson ignores static
     * fields, so it never appears in the JSON.
     */
    public static final Creator<ReqCipReserve> CREATOR = new Creator<ReqCipReserve>() {
        @Override
        public ReqCipReserve createFromParcel(Parcel source) {
            return new ReqCipReserve(source);
        }

        @Override
        public ReqCipReserve[] newArray(int size) {
            return new ReqCipReserve[size];
        }
    };

    /**
     * Parameters follow the parcel order, with pets placed after attendances, so arguments must be
     * passed by position with care; the lists are stored as given, not copied.
     */
    public ReqCipReserve(Integer sessionId, String date, Integer cipId, String airlineCode, String flightNumber, String flightTime, String email, String mobile, String locationCode, List<ReqCipReserve.Passenger> passengers, List<ReqCipReserve.Attendance> attendances, Integer pets, List<ReqCipReserve.Transfer> transfers, List<ReqCipReserve.Suite> suites) {
        this.sessionId = sessionId;
        this.date = date;
        this.cipId = cipId;
        this.airlineCode = airlineCode;
        this.flightNumber = flightNumber;
        this.flightTime = flightTime;
        this.email = email;
        this.mobile = mobile;
        this.locationCode = locationCode;
        this.passengers = passengers;
        this.attendances = attendances;
        this.pets = pets;
        this.transfers = transfers;
        this.suites = suites;
    }

    /**
     * Leaves every field null, including the four lists, until setters fill them in.
     */
    public ReqCipReserve() {
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * Like every list getter here, returns the stored list itself, so a caller that adds or
     * removes elements changes this request.
     */
    public List<ReqCipReserve.Attendance> getAttendances() {
        return attendances;
    }

    public Integer getCipId() {
        return cipId;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightTime() {
        return flightTime;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ReqCipReserve.Passenger> getPassengers() {
        return passengers;
    }

    public Integer getPets() {
        return pets;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public List<ReqCipReserve.Suite> getSuites() {
        return suites;
    }

    public List<ReqCipReserve.Transfer> getTransfers() {
        return transfers;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * Stores the caller's list reference; later changes to that list are seen by this request.
     */
    public void setAttendances(List<ReqCipReserve.Attendance> attendances) {
        this.attendances = attendances;
    }

    public void setCipId(Integer cipId) {
        this.cipId = cipId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassengers(List<ReqCipReserve.Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setPets(Integer pets) {
        this.pets = pets;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setSuites(List<ReqCipReserve.Suite> suites) {
        this.suites = suites;
    }

    public void setTransfers(List<ReqCipReserve.Transfer> transfers) {
        this.transfers = transfers;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so Integer, String and null can all be
     * recovered by readValue in the constructor below. The values must stay in this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sessionId);
        dest.writeValue(this.date);
        dest.writeValue(this.cipId);
        dest.writeValue(this.airlineCode);
        dest.writeValue(this.flightNumber);
        dest.writeValue(this.flightTime);
        dest.writeValue(this.email);
        dest.writeValue(this.mobile);
        dest.writeValue(this.locationCode);
        // For a list of two passengers, writeList writes the count 2, then for each element writes
        // its class name and calls Passenger.writeToParcel; readList later uses that name and the
        // element's CREATOR to rebuild each Passenger.
        dest.writeList(this.passengers);
        dest.writeList(this.attendances);
        dest.writeValue(this.pets);
        dest.writeList(this.transfers);
        dest.writeList(this.suites);
    }

    /**
     * Must read in exactly the order writeToParcel wrote; if the two drift apart, fields receive
     * each other's values or the casts fail with ClassCastException.
     */
    protected ReqCipReserve(Parcel in) {
        // Framework types such as Integer and String resolve with any loader. The element types
        // below need their own class loader so the class name stored in the parcel can be found.
        this.sessionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = (String) in.readValue(String.class.getClassLoader());
        this.cipId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.airlineCode = (String) in.readValue(String.class.getClassLoader());
        this.flightNumber = (String) in.readValue(String.class.getClassLoader());
        this.flightTime = (String) in.readValue(String.class.getClassLoader());
        this.email = (String) in.readValue(String.class.getClassLoader());
        this.mobile = (String) in.readValue(String.class.getClassLoader());
        this.locationCode = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so each one needs an instance first
        this.passengers = new ArrayList<>();
        in.readList(passengers, ReqCipReserve.Passenger.class.getClassLoader());
        this.attendances = new ArrayList<>();
        in.readList(attendances, ReqCipReserve.Attendance.class.getClassLoader());
        this.pets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.transfers = new ArrayList<>();
        in.readList(transfers, ReqCipReserve.Transfer.class.getClassLoader());
        this.suites = new ArrayList<>();
        in.readList(suites, ReqCipReserve.Suite.class.getClassLoader());
    }

    /**
     * Passenger record nested in a reservation. It parcels nine nullable fields with writeValue,
     * so each field keeps null or its value across a round trip.
     */
    public static class Passenger implements Parcelable {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("nationality")
        private String nationality;
        /**
         * Kept as a nullable Integer; the code puts no range on it.
         */
        @Expose
        @SerializedName("gender")
        private Integer gender;
        @Expose
        @SerializedName("birthday")
        private String birthday;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        /**
         * A Boolean with three states: true, false and null all survive both Gson and the parcel.
         */
        @Expose
        @SerializedName("wheelchair")
        private Boolean wheelchair;
        @Expose
        @SerializedName("visa_service")
        private Boolean visaService;
        @Expose
        @SerializedName("visa_number")
        private String visaNumber;
        /**
         * Used when the outer ReqCipReserve reads its passengers list, once per element.
         */
        public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
            @Override
            public Passenger createFromParcel(Parcel source) {
                return new Passenger(source);
            }

            @Override
            public Passenger[] newArray(int size) {
                return new Passenger[size];
            }
        };

        public String getBirthday() {
            return birthday;
        }

        public Integer getGender() {
            return gender;
        }

        public String getLastName() {
            return lastName;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getVisaNumber() {
            return visaNumber;
        }

        public Boolean getVisaService() {
            return visaService;
        }

        public Boolean getWheelchair() {
            return wheelchair;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setVisaNumber(String visaNumber) {
            this.visaNumber = visaNumber;
        }

        public void setVisaService(Boolean visaService) {
            this.visaService = visaService;
        }

        public void setWheelchair(Boolean wheelchair) {
            this.wheelchair = wheelchair;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, lastName, nationality, gender, birthday, phoneNumber, wheelchair,
         * visaService and visaNumber; the Parcel constructor below reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.name);
            dest.writeValue(this.lastName);
            dest.writeValue(this.nationality);
            dest.writeValue(this.gender);
            dest.writeValue(this.birthday);
            dest.writeValue(this.phoneNumber);
            dest.writeValue(this.wheelchair);
            dest.writeValue(this.visaService);
            dest.writeValue(this.visaNumber);
        }

        /**
         * Leaves all nine fields null until setters fill them in.
         */
        public Passenger() {
        }

        protected Passenger(Parcel in) {
            this.name = (String) in.readValue(String.class.getClassLoader());
            this.lastName = (String) in.readValue(String.class.getClassLoader());
            this.nationality = (String) in.readValue(String.class.getClassLoader());
            this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
            this.birthday = (String) in.readValue(String.class.getClassLoader());
            this.phoneNumber = (String) in.readValue(String.class.getClassLoader());
            this.wheelchair = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.visaService = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.visaNumber = (String) in.readValue(String.class.getClassLoader());
        }
    }

    /**
     * Attendance entry with name, lastName and gender, parceled in that order by both
     * writeToParcel and the Parcel constructor.
     */
    public static class Attendance implements Parcelable {

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("gender")
        private Integer gender;
        public static final Creator<Attendance> CREATOR = new Creator<Attendance>() {
            @Override
            public Attendance createFromParcel(Parcel source) {
                return new Attendance(source);
            }

            @Override
            public Attendance[] newArray(int size) {
                return new Attendance[size];
            }
        };

        public Integer getGender() {
            return gender;
        }

        public String getLastName() {
            return lastName;
        }

        public String getName() {
            return name;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.name);
            dest.writeValue(this.lastName);
            dest.writeValue(this.gender);
        }

        public Attendance() {
        }

        /**
         * Mirrors writeToParcel: name, lastName, then gender.
         */
        protected Attendance(Parcel in) {
            this.name = (String) in.readValue(String.class.getClassLoader());
            this.lastName = (String) in.readValue(String.class.getClassLoader());
            this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }
    /**
     * Transfer entry with an id, a count and three string lists named address, time and phone.
     */
    public static class Transfer implements Parcelable {

        /**
         * Like the outer lists, a null value here returns from a parcel as an empty list, not
         * null.
         */
        @Expose
        @SerializedName("address")
        private List<String> address = null;
        @Expose
        @SerializedName("time")
        private List<String> time = null;
        @Expose
        @SerializedName("phone")
        private List<String> phone = null;
        @Expose
        @SerializedName("count")
        private Integer count;
        @Expose
        @SerializedName("id")
        private Integer id;
        public static final Creator<Transfer> CREATOR = new Creator<Transfer>() {
            @Override
            public Transfer createFromParcel(Parcel source) {
                return new Transfer(source);
            }

            @Override
            public Transfer[] newArray(int size) {
                return new Transfer[size];
            }
        };

        public List<String> getAddress() {
            return address;
        }

        public Integer getCount() {
            return count;
        }

        public Integer getId() {
            return id;
        }

        public List<String> getPhone() {
            return phone;
        }

        public List<String> getTime() {
            return time;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPhone(List<String> phone) {
            this.phone = phone;
        }

        public void setTime(List<String> time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel order is id, count, address, time, phone, which differs from declaration order;
         * only the match with the constructor below matters, not the declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeValue(this.count);
            dest.writeList(address);
            dest.writeList(this.time);
            dest.writeList(this.phone);
        }

        public Transfer() {
        }

        /**
         * Reads id and count before the three lists, matching writeToParcel.
         */
        protected Transfer(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
            // readList fills an existing list, so each one needs an instance first
            this.address = new ArrayList<>();
            in.readList(address, String.class.getClassLoader());
            this.time = new ArrayList<>();
            in.readList(this.time, String.class.getClassLoader());
            this.phone = new ArrayList<>();
            in.readList(this.phone, String.class.getClassLoader());
        }
    }

    /**
     * Suite entry made of two nullable Integers, id then count, in the same order on the write and
     * read sides.
     */
    public static class Suite implements Parcelable {

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("count")
        private Integer count;
        public static final Creator<Suite> CREATOR = new Creator<Suite>() {
            @Override
            public Suite createFromParcel(Parcel source) {
                return new Suite(source);
            }

            @Override
            public Suite[] newArray(int size) {
                return new Suite[size];
            }
        };

        public Integer getCount() {
            return count;
        }

        public Integer getId() {
            return id;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeValue(this.count);
        }

        public Suite() {
        }

        /**
         * Reads id before count, matching writeToParcel.
         */
        protected Suite(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }
}
