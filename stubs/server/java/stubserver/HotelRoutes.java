// Part of the stand-in of the agency's REST server (see StandInServer): the hotel, transfer and CIP paths.
package stubserver;

final class HotelRoutes {

    private HotelRoutes() {
    }

    static void register(StandInServer server) {
    }
}
