/*
 * Turns a booking reply into one display row per invoice. createFinalResults takes index i from
 * each of the invoices, routes and request lists together, so all three lists must line up by
 * position and have at least as many entries as invoices. A Route supplies the origin and
 * destination names, a comma-joined list of car names, and the org_id used to build an image URL.
 * isSuccess needs success set and error clear.
 */
package ir.ralvato.insurance.models.api.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RspTransferBook {
    private boolean success, error;
    private Result result;

    /**
     * Flat display row built only by createFinalResults; it has getters but no setters.
     */
    public static class FinalResult {
        private String origin, destination, departure_date_and_time, cars, org_image_url, invoice_code;

        public String getCars() {
            return cars;
        }

        public String getDeparture_date_and_time() {
            return departure_date_and_time;
        }

        public String getDestination() {
            return destination;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public String getOrg_image_url() {
            return org_image_url;
        }

        public String getOrigin() {
            return origin;
        }
    }

    /**
     * Example: with one invoice whose code is "A1", a route from X to Y with org_id 12, and two
     * cars named P and Q, the row gets invoice_code "A1", origin X, destination Y, cars "P,Q", and
     * an image URL ending in "/org/12.png". The result list is never null, and it is empty when
     * there are no invoices.
     */
    public ArrayList<FinalResult> createFinalResults() {
        ArrayList<FinalResult> results = new ArrayList<>();
        for (int i = 0; i < result.invoices.size(); i++) {
            FinalResult finalResult = new FinalResult();
            finalResult.invoice_code = result.invoices.get(i).code;
            finalResult.origin = result.routes.get(i).departure.name_fa;
            finalResult.destination = result.routes.get(i).arrival.name_fa;
            finalResult.departure_date_and_time = result.request.get(i).date;
            finalResult.cars = result.routes.get(i).getCars();
            // The placeholder is swapped for org_id turned to text by string concatenation.
            finalResult.org_image_url = "http://transfer-images.example/wp-content/themes/app/images/transfer/org/<<IMAGE_NAME_REGEX>>.png"
                    .replace("<<IMAGE_NAME_REGEX>>", "" + result.routes.get(i).org_id);

            results.add(finalResult);
        }
        return results;
    }

    public class Result {
        private List<Invoice> invoices;
        private List<Request> request;
        private List<Passenger> passengers;
        private List<Route> routes;
    }

    public class Invoice {
        private String amount, code;
    }

    private class Request {
        private String date;
    }

    public class Passenger {
        private String given_name_fa, sur_name_fa, title, mobile, email;
        private int id, user_id;
    }

    private class Origin {
        private String name_fa, name_en;
        private int id;
    }

    public class Route {
        private ArrayList<Car> cars;
        private int org_id, destination_id, departure_id, id, price;
        private Origin departure, arrival;

        /**
         * TextUtils.join calls toString on each Car, and Car.toString returns its name, so the
         * result lists car names separated by commas.
         */
        public String getCars() {
            return TextUtils.join(",", cars);
        }
    }

    private class Car {
        String id, name;

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Both flags default to false, so a reply without them counts as failed.
     */
    public boolean isSuccess() {
        return success && !error;
    }

}
