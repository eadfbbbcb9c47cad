package ir.ralvato.insurance.models.api.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the core list, kept in the Room table RspCoreCountry (see db/CountryDaoImpl).
 * text is the ISO-2 code (e.g. "IR") and the primary key; countryEn is the English name.
 */
@Entity
public class RspCoreCountry {

    @SerializedName("code")
    @Expose
    public int code;

    @SerializedName("countryEn")
    @Expose
    public String countryEn;

    @SerializedName("id")
    @Expose
    public int id;

    /**
     * Room does not allow a null primary key, so text is required. Two countries with the same
     * text collide in the table.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("type")
    @Expose
    public int type;

    /**
     * RspCoreCountry$$Parcelable.read builds through this constructor and then sets the public
     * fields directly.
     */
    public RspCoreCountry() {
    }

    public int getCode() {
        return code;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
