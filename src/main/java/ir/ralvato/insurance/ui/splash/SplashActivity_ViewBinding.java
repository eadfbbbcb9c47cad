/*
 * Looks up each splash view by id, assigns it to the activity's matching field with a type check,
 * and wires the retry button to tryAgain.
 */
package ir.ralvato.insurance.ui.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Each required lookup fails with a message naming the field if its id is absent from the
   * layout, so the layout must contain all five views.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btn_try_again' and method 'tryAgain'");
    target.btn_try_again = Utils.castView(view, R.id.btn_try_again, "field 'btn_try_again'", Button.class);
    // The debouncing listener filters rapid repeat clicks before they reach tryAgain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.txt_logo = Utils.findRequiredViewAsType(source, R.id.txt_logo, "field 'txt_logo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
