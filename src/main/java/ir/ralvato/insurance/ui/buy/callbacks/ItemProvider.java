/*
 * Supplies an item for a position and object, and reports whether it is ready.
 */
package ir.ralvato.insurance.ui.buy.callbacks;

public interface ItemProvider {

  Object getItem(int position, Object object);

  boolean isReady();

}
