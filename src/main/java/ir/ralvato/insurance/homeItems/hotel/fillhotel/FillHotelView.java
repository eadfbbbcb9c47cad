/*
 * Type the form fragment hands its presenter in attachView; declares no methods.
 */
package ir.ralvato.insurance.homeItems.hotel.fillhotel;

public interface FillHotelView {
}
