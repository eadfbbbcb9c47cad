/*
 * Callbacks MainActivity implements on top of TokenView: core data loaded, data refresh and credit
 * display.
 */
package ir.ralvato.insurance.ui.main;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspCore;
import ir.ralvato.insurance.models.api.response.RspCredit;

public interface MainView extends TokenView
{
	void onCoreLoaded(final RspCore pRsp);
	
	void refreshData();
	
	void showCredit(final RspCredit pRsp);
}
