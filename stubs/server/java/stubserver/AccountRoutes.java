// Part of the stand-in of the agency's REST server (see StandInServer): the account paths (sign-up, user info).
package stubserver;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
    }
}
