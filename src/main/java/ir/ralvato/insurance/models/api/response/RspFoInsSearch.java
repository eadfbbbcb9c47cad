/*
 * Models a search response whose results list carries, per result, a Data block of zone names and
 * coverage text and a list of Passenger price rows. Gson fills the fields from JSON using the
 * @SerializedName keys, and Lombok supplies getters for every field and setters for those marked
 * @Setter. Result, Data and Passenger implement Parcelable so they can be passed through Android
 * parcels. Each pairs a Parcel constructor with writeToParcel, and the two must read and write the
 * same fields in the same order, since a parcel carries no field names.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class RspFoInsSearch{

@Expose
    @SerializedName("date")
    @Setter private String date;
@Expose
    @SerializedName("session_id")
    @Setter private Integer sessionId;
@Expose
    @SerializedName("success")
    @Setter private Boolean success;
/**
 * Stays null when the JSON has no "results" key, so callers must check before iterating.
 */
@Expose
    @SerializedName("results")
    @Setter private List<Result> results = null;
@Expose
    @SerializedName("count")
    @Setter private Integer count;
@Expose
    @SerializedName("error")
    @Setter private Boolean error;
    /**
     * A single search hit. Its parcel form covers only the scalar fields: data and passengers are
     * neither written nor read, so a Result rebuilt from a parcel has both null.
     */
    @Getter
    public static class Result implements Parcelable {
        /**
         * Required by the Parcelable contract: createFromParcel delegates to the Parcel
         * constructor and newArray sizes a typed array.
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
    @Expose
        @SerializedName("user_id")
        @Setter private Integer userId;
    @Expose
        @SerializedName("session_id")
        @Setter private String sessionId;
    @Expose
        @SerializedName("country_id")
        @Setter private String countryId;
    @Expose
        @SerializedName("duration")
        @Setter private String duration;
    @Expose
        @SerializedName("type")
        @Setter private String type;
    @Expose
        @SerializedName("updated_at")
        @Setter private String updatedAt;
    @Expose
        @SerializedName("created_at")
        @Setter private String createdAt;
    @Expose
        @SerializedName("data")
        @Setter private Data data;
    @Expose
        @SerializedName("id")
        @Setter private Integer id;
    @Expose
        @SerializedName("passengers")
        @Setter private ArrayList<Passenger> passengers = null;
        public Result(Parcel in) {
            // Nullable Integer fields use a presence byte: 0 means null and nothing follows, any
            // other value means an int follows. This must mirror writeToParcel exactly, because
            // reading an extra or missing int shifts every later string.
            if (in.readByte() == 0) {
                userId = null;
            } else {
                userId = in.readInt();
            }
            // Strings are read in the order writeToParcel wrote them: sessionId, countryId,
            // duration, type, updatedAt, createdAt.
            sessionId = in.readString();
            countryId = in.readString();
            duration = in.readString();
            type = in.readString();
            updatedAt = in.readString();
            createdAt = in.readString();
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For userId 42 this writes byte 1 then int 42; for null it writes only byte 0, which
            // the constructor reads back as null.
            if (userId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(userId);
            }
            dest.writeString(sessionId);
            dest.writeString(countryId);
            dest.writeString(duration);
            dest.writeString(type);
            dest.writeString(updatedAt);
            dest.writeString(createdAt);
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
        }
    }
    /**
     * Zone and coverage details of a result. Its two nullable Integers, zoneCode and apiId, use
     * the same presence byte as Result, placed between the strings in the order the constructor
     * reads them.
     */
    @Getter
    public static class Data implements Parcelable {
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
    @Expose
        @SerializedName("zone_name_en")
        @Setter private String zoneNameEn;
    @Expose
        @SerializedName("zone_name_fa")
        @Setter private String zoneNameFa;
    @Expose
        @SerializedName("zone_code")
        @Setter private Integer zoneCode;
    @Expose
        @SerializedName("medical")
        @Setter private String medical;
    @Expose
        @SerializedName("dental")
        @Setter private String dental;
    @Expose
        @SerializedName("benefit")
        @Setter private String benefit;
    @Expose
        @SerializedName("logo1")
        @Setter private String logo1;
    @Expose
        @SerializedName("logo2")
        @Setter private String logo2;
    @Expose
        @SerializedName("subsystem")
        @Setter private String subsystem;
    @Expose
        @SerializedName("api_id")
        @Setter private Integer apiId;

        /**
         * Reads zoneNameEn and zoneNameFa, then the zoneCode flag and value, then the six strings
         * from medical to subsystem, then the apiId flag and value.
         */
        protected Data(Parcel in) {
            zoneNameEn = in.readString();
            zoneNameFa = in.readString();
            if (in.readByte() == 0) {
                zoneCode = null;
            } else {
                zoneCode = in.readInt();
            }
            medical = in.readString();
            dental = in.readString();
            benefit = in.readString();
            logo1 = in.readString();
            logo2 = in.readString();
            subsystem = in.readString();
            if (in.readByte() == 0) {
                apiId = null;
            } else {
                apiId = in.readInt();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(zoneNameEn);
            parcel.writeString(zoneNameFa);
            if (zoneCode == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(zoneCode);
            }
            parcel.writeString(medical);
            parcel.writeString(dental);
            parcel.writeString(benefit);
            parcel.writeString(logo1);
            parcel.writeString(logo2);
            parcel.writeString(subsystem);
            if (apiId == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(apiId);
            }
        }
    }
    /**
     * One price row. Its parcel order is basePrice, tax, total, then birthdate, which differs from
     * the field declaration order; changing either method without the other misreads every later
     * value.
     */
    @Getter
    public static class Passenger implements Parcelable {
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
    @Expose
        @SerializedName("birthdate")
        @Setter private String birthdate;
    @Expose
        @SerializedName("tax")
        @Setter private Integer tax;
    @Expose
        @SerializedName("base_price")
        @Setter private Integer basePrice;
    @Expose
        @SerializedName("total")
        @Setter private Integer total;

        /**
         * A Passenger with basePrice 800, tax null and total 900 is read as byte 1, int 800, byte
         * 0, byte 1, int 900, then the birthdate string.
         */
        protected Passenger(Parcel in) {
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

            if (in.readByte() == 0) {
                total = null;
            } else {
                total = in.readInt();
            }
            birthdate = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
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

            if (total == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(total);
            }
            parcel.writeString(birthdate);
        }
    }
}
