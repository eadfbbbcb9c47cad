/*
 * Holds one record of departing (dept_) and return (ret_) flight details as strings and ints, plus
 * price components per adt, chd and inf group as longs. The fields are package-private and have no
 * initializers, so they are filled by same-package code such as the Parcelable wrapper, which
 * assigns each one directly. Outside the package the record is read through getters. The two ret
 * location codes are the only fields with setters. The getFee_ methods combine a group's price
 * fields into one total.
 */
package ir.ralvato.insurance.models.api.response;

/**
 * Has no explicit constructor. The wrapper's read relies on the implicit no-arg one, so adding a
 * constructor with arguments requires also keeping a no-arg one.
 */
public class RspFlightAvailability {
	String rel_id;
	int com_id;
	String address;
	int price_id;
	String sub_system;
	int rec_id;
	String origin_loc_code;
	String desti_loc_code;
	String dept_date;
	String dept_time;
	String dept_date_j;
	String dept_time_part;
	String arr_date;
	String arr_time;
	String arr_date_j;
	String dept_airline_abb;
	String dept_airline_name;
	String dept_flight_no;
	String dept_iata_code;
	int dept_con;
	String dept_elaps;
	String dept_booking_class;
	String dept_airport;
	String arr_airport;
	String ret_origin_loc_code;
	String ret_desti_loc_code;
	String ret_flight_no;
	String ret_dept_date;
	int ret_con;
	String ret_dept_time;
	String ret_dept_date_j;
	String ret_arr_date;
	String ret_arr_time;
	String ret_arr_date_j;
	String ret_airline_abb;
	String ret_airline_name;
	String ret_iata_code;
	String ret_elaps;
	String ret_booking_class;
	int baggage_service;
	String ret_time_part;
	/**
	 * Per-unit price parts for each group. A getFee_ method picks main_ or final_ as the base and
	 * always adds the tax_ and soto_ parts to it.
	 */
	long main_adt;
	long main_chd;
	long main_inf;
	long soto_adt;
	long soto_chd;
	long soto_inf;
	/**
	 * Multipliers in the getFee_ methods. A quantity of 0 makes that group's fee 0 whatever its
	 * prices.
	 */
	int quantity_adt;
	int quantity_chd;
	int quantity_inf;
	long tax_adt;
	long tax_chd;
	long tax_inf;
	long final_adt;
	long final_chd;
	long final_inf;
	String office_name;
	/**
	 * Has no accessor in this class; among the shown code only the Parcelable wrapper reads and
	 * writes it.
	 */
	long _index;

	public String getAddress() {
		return address;
	}

	public String getArr_airport() {
		return arr_airport;
	}

	public String getArr_date() {
		return arr_date;
	}

	public String getArr_date_j() {
		return arr_date_j;
	}

	public String getArr_time() {
		return arr_time;
	}

	public int getCom_id() {
		return com_id;
	}

	public String getDept_airline_name() {
		return dept_airline_name;
	}

	public String getDept_airport() {
		return dept_airport;
	}

	public String getDept_booking_class() {
		return dept_booking_class;
	}

	public int getDept_con() {
		return dept_con;
	}

	public String getDept_date() {
		return dept_date;
	}

	public String getDept_date_j() {
		return dept_date_j;
	}

	public String getDept_elaps() {
		return dept_elaps;
	}

	public String getDept_flight_no() {
		return dept_flight_no;
	}

	public String getDept_iata_code() {
		return dept_iata_code;
	}

	public String getDept_time() {
		return dept_time;
	}

	public String getDesti_loc_code() {
		return desti_loc_code;
	}

	/**
	 * With main_adt 1000, final_adt 900, tax_adt 100, soto_adt 50 and quantity_adt 2, true gives
	 * (1000+100+50)*2 = 2300 and false gives (900+100+50)*2 = 2100. The sum and product are long
	 * arithmetic and wrap silently on overflow.
	 */
	public long getFee_adt(boolean useMainPrice) {
		long fee = useMainPrice ? main_adt + tax_adt + soto_adt : final_adt + tax_adt + soto_adt;
		fee *= quantity_adt;
		return fee;
	}

	/**
	 * Same formula as getFee_adt, applied to the chd fields and multiplied by quantity_chd.
	 */
	public long getFee_chd(boolean useMainPrice) {
		long fee = useMainPrice ? main_chd + tax_chd + soto_chd : final_chd + tax_chd + soto_chd;
		fee *= quantity_chd;
		return fee;
	}

	/**
	 * Same formula for the inf fields, multiplied by quantity_inf.
	 */
	public long getFee_inf(boolean useMainPrice) {
		long fee = useMainPrice ? main_inf + tax_inf + soto_inf : final_inf + tax_inf + soto_inf;
		fee *= quantity_inf;
		return fee;
	}

	public long getFinal_adt() {
		return final_adt;
	}

	public long getMain_adt() {
		return main_adt;
	}

	public String getOrigin_loc_code() {
		return origin_loc_code;
	}

	public int getQuantity_adt() {
		return quantity_adt;
	}

	public int getQuantity_chd() {
		return quantity_chd;
	}

	public int getQuantity_inf() {
		return quantity_inf;
	}

	public int getRec_id() {
		return rec_id;
	}

	public String getRel_id() {
		return rel_id;
	}

	public String getRet_airline_name() {
		return ret_airline_name;
	}

	public String getRet_arr_date() {
		return ret_arr_date;
	}

	public String getRet_arr_date_j() {
		return ret_arr_date_j;
	}

	public String getRet_arr_time() {
		return ret_arr_time;
	}

	public String getRet_booking_class() {
		return ret_booking_class;
	}

	public int getRet_con() {
		return ret_con;
	}

	public String getRet_dept_date() {
		return ret_dept_date;
	}

	public String getRet_dept_date_j() {
		return ret_dept_date_j;
	}

	public String getRet_dept_time() {
		return ret_dept_time;
	}

	public String getRet_desti_loc_code() {
		return ret_desti_loc_code;
	}

	public String getRet_elaps() {
		return ret_elaps;
	}

	public String getRet_flight_no() {
		return ret_flight_no;
	}

	public String getRet_iata_code() {
		return ret_iata_code;
	}

	public String getRet_origin_loc_code() {
		return ret_origin_loc_code;
	}

	public String getRet_time_part() {
		return ret_time_part;
	}

	public long getSoto_adt() {
		return soto_adt;
	}

	public long getTax_adt() {
		return tax_adt;
	}

	/**
	 * The only setters in the class, so the ret location codes are the only fields that code
	 * outside the package can change after the record is filled.
	 */
	public void setRet_desti_loc_code(String ret_desti_loc_code) {
		this.ret_desti_loc_code = ret_desti_loc_code;
	}

	public void setRet_origin_loc_code(String ret_origin_loc_code) {
		this.ret_origin_loc_code = ret_origin_loc_code;
	}
}
