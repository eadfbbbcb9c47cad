/*
 * Gson model of the country list reply: the top-level "result" array becomes a list of Result
 * entries, each holding an int id, the name_en and name_fa texts and the "abb" value, all read
 * through getters.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Destination countries for foreign insurance (GET insurance/country-list).
 */
public class RspFoInsCountryList {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        // Null when the reply has no "result" key, since Gson leaves absent fields unset; an empty
        // array gives an empty list.
        return result;
    }

    public static class Result {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name_en")
        @Expose
        private String nameEn;

        @SerializedName("name_fa")
        @Expose
        private String nameFa;

        @SerializedName("abb")
        @Expose
        private String abb;

        /**
         * Lets code create an entry directly instead of through Gson parsing; the values are
         * stored as given, with no checks.
         */
        public Result(int id, String nameEn, String nameFa, String abb) {
            this.id = id;
            this.nameEn = nameEn;
            this.nameFa = nameFa;
            this.abb = abb;
        }

        public int getId() {
            return id;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameFa() {
            return nameFa;
        }

        public String getAbb() {
            return abb;
        }
    }
}
