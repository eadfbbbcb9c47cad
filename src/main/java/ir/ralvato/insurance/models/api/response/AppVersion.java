/*
 * Holds an app version response: status flags, a date, and the numeric code and display name of a
 * version.
 */
package ir.ralvato.insurance.models.api.response;

public class AppVersion {

    public String date;
    public boolean success;
    public boolean error;
    public int version_code;
    public String version_name;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }
}
