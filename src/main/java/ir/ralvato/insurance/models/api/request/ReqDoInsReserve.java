/*
 * Holds the data for an insurance reservation, in a form that both Gson and Android Parcels
 * handle. The @SerializedName names give the snake_case JSON keys, and writeToParcel with the
 * Parcel constructor move the same nine fields in one fixed order. Passenger nests in the
 * passengers list and parcels its own five fields the same way, so the whole request, travellers
 * included, can pass between Android components.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReqDoInsReserve implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ReqDoInsReserve> CREATOR = new Creator<ReqDoInsReserve>() {
        public ReqDoInsReserve createFromParcel(Parcel in) {
            return new ReqDoInsReserve(in);
        }

        public ReqDoInsReserve[] newArray(int size) {
            return (new ReqDoInsReserve[size]);
        }

    };

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("session_id")
    private Integer sessionId;
    @Expose
    @SerializedName("insurance_id")
    private Integer insuranceId;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    /**
     * Stays null after the no-argument constructor until setPassengers is called.
     */
    @Expose
    @SerializedName("passengers")
    private List<Passenger> passengers = null;
    @Expose
    @SerializedName("vehicle_id")
    private Integer vehicleId;
    @Expose
    @SerializedName("origin_id")
    private Integer originId;
    @Expose
    @SerializedName("destinations")
    private List<Integer> destinations = null;

    protected ReqDoInsReserve(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null String or Integer written
        // earlier comes back as null.
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.mobile = ((String) in.readValue((String.class.getClassLoader())));
        this.sessionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.insuranceId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.startDate = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.passengers = new ArrayList<>();
        in.readList(this.passengers, (Passenger.class.getClassLoader()));
        this.vehicleId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.originId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Since the list is always created here, a destinations list written as null comes back as
        // an empty list.
        this.destinations = new ArrayList<>();
        in.readList(this.destinations, (Integer.class.getClassLoader()));

    }

    /**
     * The lists are stored as passed, not copied, so later changes by the caller show up in this
     * request.
     */
    public ReqDoInsReserve(String email, String mobile, Integer sessionId, Integer insuranceId, String startDate, List<Passenger> passengers, Integer vehicleId, Integer originId, List<Integer> destinations) {
        this.email = email;
        this.mobile = mobile;
        this.sessionId = sessionId;
        this.insuranceId = insuranceId;
        this.startDate = startDate;
        this.passengers = passengers;
        this.vehicleId = vehicleId;
        this.originId = originId;
        this.destinations = destinations;
    }

    /**
     * Leaves every field null, both lists included, for Gson or the setters to fill.
     */
    public ReqDoInsReserve() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Integer> getDestinations() {
        return destinations;
    }

    public String getEmail() {
        return email;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getOriginId() {
        return originId;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setDestinations(List<Integer> destinations) {
        this.destinations = destinations;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOriginId(Integer originId) {
        this.originId = originId;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * The order here must match the Parcel constructor exactly; adding a field means writing and
     * reading it at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.email);
        dest.writeValue(this.mobile);
        dest.writeValue(this.sessionId);
        dest.writeValue(this.insuranceId);
        dest.writeValue(this.startDate);
        // writeList writes each Passenger through writeValue, so reading needs the Passenger class
        // loader to locate its CREATOR.
        dest.writeList(this.passengers);
        dest.writeValue(this.vehicleId);
        dest.writeValue(this.originId);
        dest.writeList(this.destinations);

    }

    /**
     * One traveller in the reservation, serialized under the JSON keys shown and parcelled field
     * by field.
     */
    public static class Passenger implements Parcelable {

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("surname")
        private String surname;
        @Expose
        @SerializedName("gender")
        private Integer gender;
        @Expose
        @SerializedName("birthday")
        private String birthday;
        /**
         * nationalId is kept as the digits typed, so a code with leading zeros or beyond the int
         * range is sent as it is.
         */
        @Expose
        @SerializedName("national_id")
        private String nationalId;
        public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
            @Override
            public Passenger createFromParcel(Parcel in) {
                return new Passenger(in);
            }

            @Override
            public Passenger[] newArray(int size) {
                return new Passenger[size];
            }
        };

        /**
         * Reads name, surname, gender, birthday and nationalId in the order writeToParcel writes
         * them.
         */
        protected Passenger(Parcel in) {
            name = (String) in.readValue(String.class.getClassLoader());
            surname = (String) in.readValue(String.class.getClassLoader());
            gender = (Integer) in.readValue(Integer.class.getClassLoader());
            birthday = (String) in.readValue(String.class.getClassLoader());
            nationalId = (String) in.readValue(String.class.getClassLoader());
        }

        public Passenger(String name, String surname, Integer gender, String birthday, String nationalId) {
            this.name = name;
            this.surname = surname;
            this.gender = gender;
            this.birthday = birthday;
            this.nationalId = nationalId;
        }

        /**
         * Leaves all five fields null for Gson or the setters.
         */
        public Passenger() {
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Uses writeValue for every field so null values round-trip; the order must stay in step
         * with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.name);
            dest.writeValue(this.surname);
            dest.writeValue(this.gender);
            dest.writeValue(this.birthday);
            dest.writeValue(this.nationalId);
        }

        public String getBirthday() {
            return birthday;
        }

        public Integer getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getNationalId() {
            return nationalId;
        }

        public String getSurname() {
            return surname;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationalId(String nationalId) {
            this.nationalId = nationalId;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }
    }

}
