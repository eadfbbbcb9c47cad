/*
 * Holds a lookup response split into cities and hotels, both lists of the same Item type. Item
 * decides its kind from which fields are set and builds display strings from either its _en or its
 * _fa fields. It is Parcelable, with all seven string fields written and read in declaration
 * order.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RspHotelList {
    public List<Item> city;
    public List<Item> hotel;

    public List<Item> getCities() {
        return city;
    }

    public List<Item> getHotels() {
        return hotel;
    }

    public static class Item implements Parcelable {
        public String id;
        public String name_en;
        public String name_fa;
        public String country_name_en;
        public String country_name_fa;
        public String city_name_en;
        public String city_name_fa;

        public Item(String id, String name_en) {
            this.id = id;
            this.name_en = name_en;
        }

        protected Item(Parcel in) {
            id = in.readString();
            name_en = in.readString();
            name_fa = in.readString();
            country_name_en = in.readString();
            country_name_fa = in.readString();
            city_name_en = in.readString();
            city_name_fa = in.readString();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * For a city it returns its own name, otherwise the name of its city. In both cases it
         * uses the _en field, falling back to the _fa field when the _en one is null.
         */
        public String getCityForBackground() {
            return isCity() ? name_en == null ? name_fa : name_en : city_name_en == null ? city_name_fa : city_name_en;
        }

        public String getId() {
            return id;
        }

        /**
         * A null id short-circuits to name_en alone, as for an Item built with the two-argument
         * constructor and a null id. Otherwise translation selects the _fa fields over the _en
         * ones, and the suffix is the country for a city and the city for a hotel. A hotel with
         * name_en "Grand" and city_name_en "Shiraz" gives "Grand - Shiraz" when translation is
         * false.
         */
        public String getTitleString(boolean translation) {
            return id == null ? name_en : isCity() ?
                    translation ?
                            name_fa + " - " + country_name_fa:
                            name_en + " - " + country_name_en:
                    translation ?
                            name_fa + " - " + city_name_fa:
                            name_en + " - " + city_name_en;
        }

        /**
         * An Item is treated as a city when it has no city name in either language.
         */
        public boolean isCity() {
            return city_name_en == null && city_name_fa == null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name_en);
            dest.writeString(name_fa);
            dest.writeString(country_name_en);
            dest.writeString(country_name_fa);
            dest.writeString(city_name_en);
            dest.writeString(city_name_fa);
        }

    }
}
