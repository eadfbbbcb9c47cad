/*
 * Holds the result of a hotel booking: a status, a reference number and per-room booking details,
 * each with a guest and a voucher number, filled from JSON by field name.
 */
package ir.ralvato.insurance.models.api.response;

import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;

import java.util.ArrayList;

public class RspHotelBook {
    private ArrayList<BookingDetail> booking_detail;
    private String booking_status;
    private String reference_number;

    private boolean success;
    private boolean error;

    public ArrayList<BookingDetail> getBooking_detail() {
        return booking_detail;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getReference_number() {
        return reference_number;
    }

    /**
     * Counts as successful only when the success flag is set and the error flag is not, so a
     * response carrying both reports failure.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    @SuppressWarnings("unused")
    public class BookingDetail {
        private ReqHotelPreBook.Guests.Guest guest;
        private int room_code;
        private String voucher_number;

        public ReqHotelPreBook.Guests.Guest getGuest() {
            return guest;
        }

        public String getVoucher_number() {
            return voucher_number;
        }
    }
}
