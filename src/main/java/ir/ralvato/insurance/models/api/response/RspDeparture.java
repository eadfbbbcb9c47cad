/*
 * Holds one departure's flight details and prices in package-private fields, which the Parcelable
 * wrapper in this package reads and assigns directly; other code reads them through the getters.
 * Prices come in adult, child and infant groups, each with a Main and a Customer base price, a tax
 * and a quantity. The fee methods choose one base price by a boolean flag, add that group's tax
 * and multiply by the quantity. The two adult base prices are the only fields with setters.
 */
package ir.ralvato.insurance.models.api.response;

public class RspDeparture {
   /**
    * No field has an initialiser, so an instance from the no-argument constructor holds 0 for
    * numbers and null for strings until something assigns them.
    */
   int DirectId;
   String Office;
   String DestiCityAbb;
   long MainInf;
   long CustomerInf;
   int QuantityInf;
   String PriceClass;
   int QuantityChd;
   long MainChd;
   long CustomerChd;
   long TaxAdt;
   String Address;
   int _index;
   String TimePart;
   String RelId;
   String ElapsedTime;
   String FlightNo;
   String OriginCityAbb;
   String AirlineNameEn;
   String SubSystem;
   String IsForeign;
   int Capacity;
   int RecId;
   String FlightType;
   String DeptTime;
   String ArrivalTime;
   String ArrivalDateJalali;
   String DeptDayWeekJalali;
   String AirlineNameFa;
   String IataCode;
   String DestiAirportNameEn;
   String AirlineAbb;
   String OriginAirportNameEn;
   String AirplaneName;
   String DeptDateJalali;
   String OriginAirportName;
   int QuantityAdt;
   String CabinClass;
   String DestiAirportName;
   long TaxChd;
   long TaxInf;
   String DeptDate;
   String ArrivalDate;
   String DeptDayWeekGregorian;
   long MainAdt;
   long CustomerAdt;
   int ComId;

   public String getAddress() {
      return Address;
   }

   public String getAirlineNameEn() {
      return AirlineNameEn;
   }

   public String getAirplaneName() {
      return AirplaneName;
   }

   public String getArrivalDate() {
      return ArrivalDate;
   }

   public String getArrivalDateJalali() {
      return ArrivalDateJalali;
   }

   public String getArrivalTime() {
      return ArrivalTime;
   }

   public String getCabinClass() {
      return CabinClass;
   }

   public int getCapacity() {
      return Capacity;
   }

   public int getComId() {
      return ComId;
   }

   public long getCustomerAdt() {
      return CustomerAdt;
   }

   public String getDeptDate() {
      return DeptDate;
   }

   public String getDeptDateJalali() {
      return DeptDateJalali;
   }

   public String getDeptTime() {
      return DeptTime;
   }

   public String getDestiCityAbb() {
      return DestiCityAbb;
   }

   /**
    * Gives the price for one adult and ignores QuantityAdt. With MainAdt 1000, TaxAdt 200 and
    * isMain true the result is 1200; with isMain false, CustomerAdt replaces MainAdt.
    */
   public long getEachAdultPrice(boolean isMain) {
      return (isMain ? MainAdt : CustomerAdt) + TaxAdt;
   }

   public String getElapsedTime() {
      return ElapsedTime;
   }

   /**
    * Quantity times the per-person price, with the int quantity widened to long before the
    * multiplication. QuantityAdt 2, price 1000 and TaxAdt 200 give 2 * 1200 = 2400, and a zero
    * quantity gives 0.
    */
   public long getFee_adt(boolean isMain) {
      long price = isMain ? MainAdt : CustomerAdt;
      return QuantityAdt * (price + TaxAdt);
   }

   /**
    * Follows the same formula with the child fields: QuantityChd 1, MainChd 500 and TaxChd 50 give
    * 550 when isMain is true.
    */
   public long getFee_chd(boolean isMain) {
      long price = isMain ? MainChd : CustomerChd;
      return QuantityChd * (price + TaxChd);
   }

   /**
    * Follows the same formula with the infant fields, so QuantityInf 0 makes the infant fee 0
    * whatever the prices are.
    */
   public long getFee_inf(boolean isMain) {
      long price = isMain ? MainInf : CustomerInf;
      return QuantityInf * (price + TaxInf);
   }

   public String getFlightNo() {
      return FlightNo;
   }

   public String getFlightType() {
      return FlightType;
   }

   public String getIataCode() {
      return IataCode;
   }

   public long getMainAdt() {
      return MainAdt;
   }

   public String getOffice() {
      return Office;
   }

   public String getOriginCityAbb() {
      return OriginCityAbb;
   }

   public String getPriceClass() {
      return PriceClass;
   }

   public int getQuantityAdt() {
      return QuantityAdt;
   }

   public int getQuantityChd() {
      return QuantityChd;
   }

   public int getQuantityInf() {
      return QuantityInf;
   }

   public int getRecId() {
      return RecId;
   }

   public String getRelId() {
      return RelId;
   }

   /**
    * Changes the result of getEachAdultPrice and getFee_adt when they are called with isMain
    * false.
    */
   public void setCustomerAdt(long customerAdt) {
      CustomerAdt = customerAdt;
   }

   /**
    * Changes the result of getEachAdultPrice and getFee_adt when they are called with isMain true.
    */
   public void setMainAdt(long mainAdt) {
      MainAdt = mainAdt;
   }
}
