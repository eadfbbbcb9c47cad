/*
 * Operations the alternate hotel form screen calls: attaching it, picking origin and dates,
 * searching, recomputing people.
 */
package ir.ralvato.insurance.homeItems.hotel.fillhotelalt;

public interface FillHotelAltPresenter {
    void updatePeopleCount(int currentPeopleCount, int selectedRoomCount);

    void attachView(FillHotelAltView view);

    void pickComeBackDate();

    void pickMoveDate();

    void pickOrigin();

    void searchHotels();
}
