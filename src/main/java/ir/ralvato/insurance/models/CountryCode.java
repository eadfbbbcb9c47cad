/*
 * Plain holder of a country's abb, name and code strings, set once by the constructor; the fields
 * are package-private, so CountryCode$$Parcelable reads them directly.
 */
package ir.ralvato.insurance.models;

public class CountryCode {
    String abb;
    String name;
    String code;

    public CountryCode(String abb,String name,String code){
        this.abb=abb;
        this.name=name;
        this.code = code;
    }

    public String getAbb() {
        return abb;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
