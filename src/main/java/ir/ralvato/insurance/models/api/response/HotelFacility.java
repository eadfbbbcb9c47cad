/*
 * A hotel facility given as a public int id and a display name.
 */
package ir.ralvato.insurance.models.api.response;

public class HotelFacility {
    public int id;
    public String name;
}
