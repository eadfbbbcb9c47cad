/*
 * Holds the reply of a route search: a date, success and error flags, and a RouteItem with
 * outbound and return route lists plus a session id. Each Route carries its cars, facilities and a
 * Price with plain and return amounts, and selects amounts through two flags. The fields are
 * package-private, so the Parcelable wrappers in this package read and set them directly. Gson
 * fills the fields from JSON, mapping the key return through SerializedName.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RspSearchRoute
{
    String date;
    boolean error;
    RouteItem result;
    boolean success;
    
    public RouteItem getResult()
    {
        return this.result;
    }
    
    public boolean isSuccess()
    {
        return this.success;
    }
    
    /**
     * toString gives the name, so string conversion of a Car shows its name, and "null" in string
     * concatenation when name is null.
     */
    public static class Car
    {
        int baggage;
        int id;
        int luggage;
        String name;
        int pax;
        Car.Type type;
        
        public int getId()
        {
            return this.id;
        }
        
        public String toString()
        {
            return this.name;
        }
        
        public static class Type
        {
            String name_en;
            String name_fa;
        }
    }
    
    public static class Price
    {
        Long if_return;
        Long price;
        Long pure_if_return;
        Long pure_price;
        
        /**
         * Gives if_return only when both flags are true and if_return is not null; any other case
         * gives price. For example (true, true) with if_return 900 gives 900, and (true, false)
         * gives price.
         */
        public Long getPrice(boolean returnTrip, boolean arzeshAfzoode)
        {
            if ((returnTrip) && (arzeshAfzoode) && (this.if_return != null)) {
                return this.if_return;
            }
            return this.price;
        }
        
        /**
         * Uses the same rule for the pure amounts: pure_if_return only when both flags are true
         * and it is set, otherwise pure_price.
         */
        public Long getPurePrice(boolean returnTrip, boolean arzeshAfzoode)
        {
            if ((returnTrip) && (arzeshAfzoode) && (this.pure_if_return != null)) {
                return this.pure_if_return;
            }
            return this.pure_price;
        }
    }
    
    public static class RouteItem
    {
        /**
         * The SerializedName annotation maps the reply key "return" onto this field, because return is a Java
         * keyword and cannot be a field name.
         */
        @SerializedName("return")
        ArrayList<RspSearchRoute.RouteItem.Route> _return;
        String session_id;
        ArrayList<RspSearchRoute.RouteItem.Route> went;
        
        public String getSession_id()
        {
            return this.session_id;
        }
        
        public ArrayList<RspSearchRoute.RouteItem.Route> getWent()
        {
            return this.went;
        }
        
        public ArrayList<RspSearchRoute.RouteItem.Route> get_return()
        {
            return this._return;
        }
        
        /**
         * The only constructor takes id and org_agency_name, which is why the Parcelable reader
         * reads those two before building the object.
         */
        public static class Route
        {
            ArrayList<RspSearchRoute.Car> cars;
            String date;
            String departure_name_en;
            String departure_name_fa;
            String destination_name_en;
            String destination_name_fa;
            ArrayList<String> facilities;
            int id;
            String org_agency_name;
            int org_id;
            String org_name;
            String org_tel;
            RspSearchRoute.Price price;
            
            public Route(int id, String org_agency_name)
            {
                this.id = id;
                this.org_agency_name = org_agency_name;
            }
            
            public ArrayList<RspSearchRoute.Car> getCars()
            {
                return this.cars;
            }
            
            public String getDate()
            {
                return this.date;
            }
            
            public ArrayList<String> getFacilities()
            {
                return this.facilities;
            }
            
            public int getId()
            {
                return this.id;
            }
            
            public String getOrg_agency_name()
            {
                return this.org_agency_name;
            }
            
            public int getOrg_id()
            {
                return this.org_id;
            }
            
            public String getOrg_name()
            {
                return this.org_name;
            }
            
            public String getOrg_tel()
            {
                return this.org_tel;
            }
            
            public RspSearchRoute.Price getPrice()
            {
                return this.price;
            }
            
            /**
             * True only when the list holds exactly one route and that route's org_id equals this
             * one's; an empty list or two routes from the same org both give false. A null list
             * throws NullPointerException at size().
             */
            public boolean isFromSameOrg(ArrayList<Route> selectedWentRoute)
            {
                boolean is = false;
                if ((selectedWentRoute.size() == 1) && (((Route)selectedWentRoute.get(0)).getOrg_id() == this.org_id)) {
                    is = true;
                }
                return is;
            }
            
            /**
             * The only setter on Route; every other field is set only by JSON parsing or the
             * Parcelable reader.
             */
            public void setDate(String date)
            {
                this.date = date;
            }
        }
    }
}
