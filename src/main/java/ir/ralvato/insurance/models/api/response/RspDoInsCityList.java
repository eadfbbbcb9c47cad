/*
 * Gson maps the city-list reply onto a list of Result entries by the @SerializedName keys. A
 * Result can also be built in code through its five-argument constructor.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cities for domestic insurance (GET domestic-insurance/city-list).
 */
public class RspDoInsCityList {

    /**
     * Null when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        /**
         * A primitive, so a city without "id" parses as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name_fa")
        @Expose
        private String nameFa;

        @SerializedName("name_en")
        @Expose
        private String nameEn;

        /**
         * abb and province are kept as the raw strings from the reply.
         */
        @SerializedName("abb")
        @Expose
        private String abb;

        @SerializedName("province")
        @Expose
        private String province;

        /**
         * Lets code create a city entry directly, with the same five values Gson would fill.
         */
        public Result(int id, String nameFa, String nameEn, String abb, String province) {
            this.id = id;
            this.nameFa = nameFa;
            this.nameEn = nameEn;
            this.abb = abb;
            this.province = province;
        }

        public int getId() {
            return id;
        }

        public String getNameFa() {
            return nameFa;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getAbb() {
            return abb;
        }

        public String getProvince() {
            return province;
        }
    }
}
