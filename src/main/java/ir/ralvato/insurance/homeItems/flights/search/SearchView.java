/*
 * Has no methods. SearchFragment implements it so that a presenter's attachView can accept the
 * fragment.
 */
package ir.ralvato.insurance.homeItems.flights.search;

public interface SearchView {
}
