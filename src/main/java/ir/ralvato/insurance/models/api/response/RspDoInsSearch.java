/*
 * Holds the search reply that Gson parses: a list of Result offers, each with a Data plan and
 * per-traveller Passenger prices. The three nested classes implement Parcelable, and each
 * constructor that takes a Parcel must read fields in the order its writeToParcel wrote them.
 * Result writes its Data with writeParcelable and its Passenger list with writeTypedList, so a
 * round trip rebuilds the whole tree. Nullable Integer fields go as a presence byte and then an
 * int, so a missing value survives the round trip as null rather than 0.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Domestic insurance offers (POST domestic-insurance/search), shaped like RspFoInsSearch. Result,
 * Data and Passenger are Parcelable so the form screen can receive them through its Intent.
 */
public class RspDoInsSearch {

    /**
     * Null when the reply has no "results" key.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    /**
     * One offer: its id (the insurance id of the prebook), the search session, the plan data and
     * the price of each traveller in request order.
     */
    public static class Result implements Parcelable {

        /**
         * Android rebuilds a Result through this; it simply calls the Parcel constructor.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * An Integer, so a missing id stays null; that is why it needs a presence byte in the
         * parcel.
         */
        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("session_id")
        @Expose
        private String sessionId;

        @SerializedName("data")
        @Expose
        private Data data;

        /**
         * Declared as ArrayList because createTypedArrayList returns one.
         */
        @SerializedName("passengers")
        @Expose
        private ArrayList<Passenger> passengers;

        /**
         * Reads in writeToParcel order: id (presence byte, then int), sessionId, data, passengers.
         */
        protected Result(Parcel in) {
            // Byte 0 means writeToParcel found id null, and no int follows it.
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            sessionId = in.readString();
            // Data's own class loader lets readParcelable find Data.CREATOR; a null written by
            // writeParcelable comes back as null.
            data = in.readParcelable(Data.class.getClassLoader());
            // A null list written by writeTypedList reads back as null, not as an empty list.
            passengers = in.createTypedArrayList(Passenger.CREATOR);
        }

        public Integer getId() {
            return id;
        }

        public String getSessionId() {
            return sessionId;
        }

        public Data getData() {
            return data;
        }

        public ArrayList<Passenger> getPassengers() {
            return passengers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For id 42, the parcel gets byte 1 and then 42; for null it gets byte 0 alone.
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
            dest.writeString(sessionId);
            // Flags pass through to Data's writeToParcel.
            dest.writeParcelable(data, flags);
            // Each passenger is written through its own writeToParcel, without a class name, which
            // Passenger.CREATOR on the read side expects.
            dest.writeTypedList(passengers);
        }
    }

    /**
     * The plan: Persian and English names, logo URL and the duration text.
     */
    public static class Data implements Parcelable {

        /**
         * Used both by Android and by readParcelable when rebuilding Result.data.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @SerializedName("fa_name")
        @Expose
        private String faName;

        @SerializedName("en_name")
        @Expose
        private String enName;

        @SerializedName("logo")
        @Expose
        private String logo;

        @SerializedName("duration")
        @Expose
        private String duration;

        /**
         * Four strings in writeToParcel order; any of them may be null.
         */
        protected Data(Parcel in) {
            faName = in.readString();
            enName = in.readString();
            logo = in.readString();
            duration = in.readString();
        }

        public String getFaName() {
            return faName;
        }

        public String getEnName() {
            return enName;
        }

        public String getLogo() {
            return logo;
        }

        public String getDuration() {
            return duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The order faName, enName, logo, duration must stay identical to the Parcel
            // constructor.
            parcel.writeString(faName);
            parcel.writeString(enName);
            parcel.writeString(logo);
            parcel.writeString(duration);
        }
    }

    /**
     * One traveller's price: birthdate as sent, base price and tax.
     */
    public static class Passenger implements Parcelable {

        /**
         * Used by createTypedArrayList when rebuilding Result.passengers.
         */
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
         * Kept as the string the server echoes back.
         */
        @SerializedName("birthdate")
        @Expose
        private String birthdate;

        /**
         * Integer, so a missing price stays null instead of 0.
         */
        @SerializedName("base_price")
        @Expose
        private Integer basePrice;

        /**
         * The tax is kept apart from the base price; a caller adds the two to get a traveller's
         * total.
         */
        @SerializedName("tax")
        @Expose
        private Integer tax;

        /**
         * Reads in writeToParcel order: birthdate, then basePrice and tax each as a presence byte
         * and an int.
         */
        protected Passenger(Parcel in) {
            // birthdate comes first because writeToParcel writes it first.
            birthdate = in.readString();
            if (in.readByte() == 0) {
                basePrice = null;
            } else {
                basePrice = in.readInt();
            }
            if (in.readByte() == 0) {
                tax = null;
            } else {
                tax = in.readInt();
            }
        }

        public String getBirthdate() {
            return birthdate;
        }

        public Integer getBasePrice() {
            return basePrice;
        }

        public Integer getTax() {
            return tax;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(birthdate);
            // For basePrice 500000 and tax null, the parcel gets byte 1, then 500000, then byte 0.
            if (basePrice == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(basePrice);
            }
            if (tax == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(tax);
            }
        }
    }
}
