/*
 * Carries the fields of a user account request (name, sex as an int, company, contact details,
 * password and its confirmation, address), all set once through the constructor. No field has a
 * getter or setter here, so values cannot change after construction.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqUserApi {

    private String name;

    private String lastname;

    private int sex;

    private String company;

    private String email;

    private String mobile;

    private String password;

    private String password_confirmation;

    private String address;

    private String mobile_code;

    public ReqUserApi(String name, String lastname, int sex, String company, String email, String mobile, String password, String password_confirmation, String address, String mobile_code) {
        this.name = name;
        this.lastname = lastname;
        this.sex = sex;
        this.company = company;
        this.email = email;
        this.mobile = mobile;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.address = address;
        this.mobile_code = mobile_code;
    }
}
