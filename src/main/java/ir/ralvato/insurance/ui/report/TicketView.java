/*
 * Marker view type for FragmentTicket that adds nothing to TokenView.
 */
package ir.ralvato.insurance.ui.report;

import ir.ralvato.insurance.base.TokenView;

public interface TicketView extends TokenView {
}
