/*
 * Operations the presenter drives on the screen: room blocks, the date picker, the city search and
 * date labels.
 */
package ir.ralvato.insurance.homeItems.FoHotel;

import persian.calendar.util.DateConverter;

public interface HotelSearchView {
    void removeRooms(int newCount);

    void setExitDate(DateConverter a2Date);

    void showDatePicker(Boolean isMoveDate);

    void addRooms(int newCount);

    void setEntranceDate(DateConverter a2Date);

    void openCitySearch();
}
