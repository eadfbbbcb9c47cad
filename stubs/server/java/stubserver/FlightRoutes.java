// Part of the stand-in of the agency's REST server (see StandInServer): the flight paths (airports, availability, detail, rules, booking).
package stubserver;

final class FlightRoutes {

    private FlightRoutes() {
    }

    static void register(StandInServer server) {
    }
}
