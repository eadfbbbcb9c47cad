/*
 * Marker type with no methods that CipView.setPresenter accepts; CipPresenterImpl implements it.
 */
package ir.ralvato.insurance.homeItems.cip;

public interface CipPresenter {
}
