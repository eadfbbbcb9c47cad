/*
 * Operations the hotel form screen calls: attaching it, picking origin and dates, searching,
 * recomputing people.
 */
package ir.ralvato.insurance.homeItems.hotel.fillhotel;

public interface FillHotelPresenter {
    void updatePeopleCount(int currentPeopleCount, int selectedRoomCount);

    void attachView(FillHotelView view);

    void pickComeBackDate();

    void pickMoveDate();

    void pickOrigin();

    void searchHotels();
}
