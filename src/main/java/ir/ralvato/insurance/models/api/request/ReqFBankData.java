/*
 * Collects passenger, contact, device and baggage data for a bank payment request and moves it
 * through Android Parcels. Passenger details are string lists and baggage ids are integer lists,
 * and every list is created in a constructor and exposed only through getters. Callers fill those
 * lists by adding to what the getters return, while the single values go through setters.
 * writeToParcel and the Parcel constructor must keep the same field order, since a Parcel carries
 * no field names.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReqFBankData implements Parcelable {
    /**
     * No list field has a setter, so these references never change after construction.
     */
    private List<String> type;

    private List<String> title;
    private List<String> given_name;
    private List<String> sur_name;
    private List<String> passport_no;
    private List<String> birth_date;
    private List<String> passport_expire_date;
    private List<String> nationality;
    private List<String> national_id;
    private List<String> homeland;
    /**
     * The baggage id lists are created, exposed by getters and written to and read from the
     * Parcel.
     */
    private List<Integer> dept_bag_id;
    private List<Integer> desti_bag_id;

    private String email;
    private String mobile;
    /**
     * Primitive ids default to zero when no setter is called and are parcelled with writeInt.
     */
    private int combination_id;
    private int recommendation_id;
    private String relation_id;
    private String address;
    private String imei;
    private String device_brand;
    private String device_model;
    private String app_version;
    private String os_version;

    /**
     * Every list starts empty and non-null, so getters can be added to at once; the strings stay
     * null and the ints zero.
     */
    public ReqFBankData() {
        type = new ArrayList<>();

        title = new ArrayList<>();
        given_name = new ArrayList<>();
        sur_name = new ArrayList<>();
        passport_no = new ArrayList<>();
        birth_date = new ArrayList<>();
        passport_expire_date = new ArrayList<>();
        nationality = new ArrayList<>();
        national_id = new ArrayList<>();
        homeland = new ArrayList<>();
        dept_bag_id = new ArrayList<>();
        desti_bag_id = new ArrayList<>();
    }

    /**
     * Reads in the exact order writeToParcel writes.
     */
    protected ReqFBankData(Parcel in) {
        // createStringArrayList builds a new list from what writeStringList wrote, matching the
        // first ten writes in order.
        type = in.createStringArrayList();
        title = in.createStringArrayList();
        given_name = in.createStringArrayList();
        sur_name = in.createStringArrayList();
        passport_no = in.createStringArrayList();
        birth_date = in.createStringArrayList();
        passport_expire_date = in.createStringArrayList();
        nationality = in.createStringArrayList();
        national_id = in.createStringArrayList();
        homeland = in.createStringArrayList();
        email = in.readString();
        mobile = in.readString();
        // Read with readInt because these two are primitives, not boxed values.
        combination_id = in.readInt();
        recommendation_id = in.readInt();
        relation_id = in.readString();
        address = in.readString();
        imei = in.readString();
        device_brand = in.readString();
        device_model = in.readString();
        app_version = in.readString();
        os_version = in.readString();
        // readList fills a list it is given, so each baggage list is created just before its read.
        dept_bag_id = new ArrayList<>();
        in.readList(dept_bag_id, Integer.class.getClassLoader());
        desti_bag_id = new ArrayList<>();
        in.readList(desti_bag_id, Integer.class.getClassLoader());
    }

    public static final Creator<ReqFBankData> CREATOR = new Creator<ReqFBankData>() {
        @Override
        public ReqFBankData createFromParcel(Parcel in) {
            return new ReqFBankData(in);

        }

        @Override
        public ReqFBankData[] newArray(int size) {
            return new ReqFBankData[size];
        }
    };


    /**
     * Returns 0, since no file descriptors are carried.
     */
    public int describeContents() {
        return 0;
    }

    public List<String> getBirth_date() {
        return birth_date;
    }

    /**
     * Returns the live list, not a copy, so added ids are carried in the next writeToParcel.
     */
    public List<Integer> getDept_bag_id() {
        return dept_bag_id;
    }

    public List<Integer> getDesti_bag_id() {
        return desti_bag_id;
    }

    public List<String> getGiven_name() {
        return given_name;
    }

    public List<String> getHomeland() {
        return homeland;
    }

    public List<String> getNational_id() {
        return national_id;
    }

    public List<String> getNationality() {
        return nationality;
    }

    public List<String> getPassport_expire_date() {
        return passport_expire_date;
    }

    public List<String> getPassport_no() {
        return passport_no;
    }

    public List<String> getSur_name() {
        return sur_name;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<String> getType() {
        return type;
    }

    /**
     * Setters exist only for the single values; list contents change through the getters.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCombination_id(int combination_id) {
        this.combination_id = combination_id;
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

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setRecommendation_id(int recommendation_id) {
        this.recommendation_id = recommendation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    /**
     * String lists first, then the strings and ints, then the two baggage lists last; moving any
     * write without the matching read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(type);
        dest.writeStringList(title);
        dest.writeStringList(given_name);
        dest.writeStringList(sur_name);
        dest.writeStringList(passport_no);
        dest.writeStringList(birth_date);
        dest.writeStringList(passport_expire_date);
        dest.writeStringList(nationality);
        dest.writeStringList(national_id);
        dest.writeStringList(homeland);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeInt(combination_id);
        dest.writeInt(recommendation_id);
        dest.writeString(relation_id);
        dest.writeString(address);
        dest.writeString(imei);
        dest.writeString(device_brand);
        dest.writeString(device_model);
        dest.writeString(app_version);
        dest.writeString(os_version);
        // writeList tags each Integer through writeValue, which readList with the Integer class
        // loader reads back.
        dest.writeList(dept_bag_id);
        dest.writeList(desti_bag_id);
    }
}
