/*
 * Defines the three country storage calls that CountryDaoImpl runs against the RspCoreCountry
 * table.
 */
package ir.ralvato.insurance.db;

import ir.ralvato.insurance.models.api.response.RspCoreCountry;

import java.util.List;

public interface CountryDao {

    long[] insertCountries(List<RspCoreCountry> countryList);

    List<RspCoreCountry> getCountries();

    RspCoreCountry getIranCountry();

}
