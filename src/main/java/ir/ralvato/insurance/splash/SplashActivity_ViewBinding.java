/*
 * Binds SplashActivity's five views by id and routes the retry button's clicks to tryAgain;
 * ButterKnife.bind(this) in onCreate creates it.
 */
package ir.ralvato.insurance.splash;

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

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    // The button view is fetched once and used both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btn_try_again' and method 'tryAgain'");
    target.btn_try_again = Utils.castView(view, R.id.btn_try_again, "field 'btn_try_again'", Button.class);
    // The debouncing listener drops repeat clicks until the current one is handled, so a rapid
    // double tap does not start two retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
