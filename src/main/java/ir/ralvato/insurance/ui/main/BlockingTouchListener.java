/*
 * Consumes every touch on the view it is set on when built with true; with false, touches pass
 * through.
 */
package ir.ralvato.insurance.ui.main;

import android.view.MotionEvent;
import android.view.View;

public final class BlockingTouchListener implements View.OnTouchListener
{
	private final boolean blocking;
	
	public BlockingTouchListener(final boolean pBlocking)
	{
		blocking = pBlocking;
	}
	
	@Override
	public final boolean onTouch(final View pV, final MotionEvent pEvent)
	{
		return blocking;
	}
}
