/*
 * Holds a reply made of success and error flags, a date string and a list of Item records; Gson
 * maps each JSON key named in @SerializedName onto the field below it. The outer class and Item
 * can each be written to an Android Parcel and rebuilt from one, and both are also Serializable. A
 * Parcel round trip works only because each writeToParcel and its matching Parcel constructor
 * handle the same fields in the same order. The outer object writes its items with writeList,
 * which stores each Item through its own writeToParcel, and reads them back through Item.CREATOR.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RspTakInsResult implements Serializable, Parcelable {

    /**
     * Fixed so that serialized copies stay readable while the class changes in compatible ways;
     * change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 5896048505625803085L;
    /**
     * Boxed Boolean rather than boolean, so a reply without this key leaves the field null rather
     * than false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("items")
    private List<Item> items = null;



    /**
     * No args constructor for use in serialization
     *
     */
    public RspTakInsResult() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }


    /**
     * Static nested class, so Item.CREATOR can be found when the outer list is read back from a
     * Parcel.
     */
    public static class Item implements Serializable, Parcelable
    {

        private static final long serialVersionUID = 5009630838305270364L;
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("national_id")
        private String nationalId;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("pay_date")
        private String payDate;
        @Expose
        @SerializedName("expense_date")
        private String expenseDate;
        /**
         * Boxed Integer so a missing amount stays null; writeValue and readValue carry that null
         * through a Parcel.
         */
        @Expose
        @SerializedName("amount")
        private Integer amount;
        @Expose
        @SerializedName("payable_amount")
        private Integer payableAmount;
        @Expose
        @SerializedName("payment_type")
        private String paymentType;
        @Expose
        @SerializedName("number")
        private String number;
        @Expose
        @SerializedName("contract_number")
        private String contractNumber;
        @Expose
        @SerializedName("docs_date")
        private String docsDate;

        /**
         * Rebuilds Item objects from a Parcel; the outer readList reaches it for each list entry.
         */
        public final static Creator<Item> CREATOR = new Creator<Item>() {


            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            public Item[] newArray(int size) {
                return (new Item[size]);
            }

        }
                ;

        /**
         * No args constructor for use in serialization
         *
         */
        public Item() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, and readValue returns
         * null where null was written. A field added or moved in one method must be added or moved
         * the same way in the other, or every later field will be read wrongly.
         */
        protected Item(Parcel in) {
            this.name = ((String) in.readValue((String.class.getClassLoader())));
            this.nationalId = ((String) in.readValue((String.class.getClassLoader())));
            this.type = ((String) in.readValue((String.class.getClassLoader())));
            this.payDate = ((String) in.readValue((String.class.getClassLoader())));
            this.expenseDate = ((String) in.readValue((String.class.getClassLoader())));
            this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.payableAmount = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.paymentType = ((String) in.readValue((String.class.getClassLoader())));
            this.number = ((String) in.readValue((String.class.getClassLoader())));
            this.contractNumber = ((String) in.readValue((String.class.getClassLoader())));
            this.docsDate = ((String) in.readValue((String.class.getClassLoader())));
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNationalId() {
            return nationalId;
        }

        public void setNationalId(String nationalId) {
            this.nationalId = nationalId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getExpenseDate() {
            return expenseDate;
        }

        public void setExpenseDate(String expenseDate) {
            this.expenseDate = expenseDate;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public Integer getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(Integer payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getDocsDate() {
            return docsDate;
        }

        public void setDocsDate(String docsDate) {
            this.docsDate = docsDate;
        }


        /**
         * Returns 0 because no field holds a file descriptor.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * writeValue stores a type tag before each value, which lets a null String or Integer be
         * written and read back as null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(name);
            dest.writeValue(nationalId);
            dest.writeValue(type);
            dest.writeValue(payDate);
            dest.writeValue(expenseDate);
            dest.writeValue(amount);
            dest.writeValue(payableAmount);
            dest.writeValue(paymentType);
            dest.writeValue(number);
            dest.writeValue(contractNumber);
            dest.writeValue(docsDate);

        }



    }

    /**
     * Reads success, error and date, then the list, in the same order writeToParcel writes them.
     */
    protected RspTakInsResult(Parcel in) {
        this.success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.error = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills the given list, so it must exist first
        this.items = new ArrayList<>();
        // If items was null when written, writeList stores a count of -1, readList adds nothing,
        // and the rebuilt object holds an empty list rather than null.
        in.readList(this.items, (ir.ralvato.insurance.models.api.response.RspTakInsResult.class.getClassLoader()));
    }

    /**
     * Rebuilds the whole reply from a Parcel by calling the Parcel constructor.
     */
    public final static Parcelable.Creator<RspTakInsResult> CREATOR = new Parcelable.Creator<RspTakInsResult>() {


        public RspTakInsResult createFromParcel(Parcel in) {
            return new RspTakInsResult(in);
        }

        public RspTakInsResult[] newArray(int size) {
            return (new RspTakInsResult[size]);
        }

    }
            ;

    public int describeContents() {
        return 0;
    }

    /**
     * Each Item in the list is written through its own writeToParcel, so field-order changes must
     * be made in Item as well.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(error);
        dest.writeValue(date);
        dest.writeList(items);

    }

}
