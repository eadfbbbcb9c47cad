/*
 * An entry with an id, a display text and a long amount that can travel in a Parcel; toString
 * returns only the text.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Pax implements Parcelable {
    public static final Creator<Pax> CREATOR = new Creator<Pax>() {
        @Override
        public Pax createFromParcel(Parcel source) {
            return new Pax(source);
        }

        @Override
        public Pax[] newArray(int size) {
            return new Pax[size];
        }
    };
    private int id;
    private String text;
    private long amount;

    /**
     * amount stays 0 here; in this class it is set only by the parcel constructor.
     */
    public Pax(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Reads id, amount and text in the order writeToParcel writes them; a mismatch would misread
     * every value.
     */
    protected Pax(Parcel in) {
        id = in.readInt();
        amount = in.readLong();
        text = in.readString();
    }

    public long getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns 0, as this object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(amount);
        dest.writeString(text);
    }
}
