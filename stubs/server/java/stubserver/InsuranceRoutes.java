// Part of the stand-in of the agency's REST server (see StandInServer): the insurance paths.
package stubserver;

final class InsuranceRoutes {

    private InsuranceRoutes() {
    }

    static void register(StandInServer server) {
    }
}
