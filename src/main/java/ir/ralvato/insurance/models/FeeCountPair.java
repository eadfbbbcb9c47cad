/*
 * Parcelable record of a count, a long fee and a type string, all fixed at construction. The
 * parcel constructor reads an int, a long, then a string, in the exact order writeToParcel writes
 * them, so both sides must change together.
 */
package ir.ralvato.insurance.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeeCountPair implements Parcelable{
	private int count;
	private long fee;
	private String type;

	public FeeCountPair(int count, long fee, String type) {
		this.count = count;
		this.fee = fee;
		this.type = type;
	}

	protected FeeCountPair(Parcel in) {
		count = in.readInt();
		fee = in.readLong();
		type = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(count);
		parcel.writeLong(fee);
		parcel.writeString(type);
	}

	@Override
	public int describeContents() {
		// No special contents such as file descriptors are held.
		return 0;
	}

	public int getCount() {
		return count;
	}

	public long getFee() {
		return fee;
	}

	public String getType() {
		return type;
	}

	/**
	 * Android looks up this public static CREATOR to rebuild instances from a Parcel.
	 */
	public static final Creator<FeeCountPair> CREATOR = new Creator<FeeCountPair>() {
		@Override
		public FeeCountPair createFromParcel(Parcel in) {

			return new FeeCountPair(in);
		}

		@Override
		public FeeCountPair[] newArray(int size) {

			return new FeeCountPair[size];
		}
	};
}
