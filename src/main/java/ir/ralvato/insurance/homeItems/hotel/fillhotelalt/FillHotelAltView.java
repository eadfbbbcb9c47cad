/*
 * Type the alternate form fragment hands its presenter in attachView; declares no methods.
 */
package ir.ralvato.insurance.homeItems.hotel.fillhotelalt;

public interface FillHotelAltView {
}
