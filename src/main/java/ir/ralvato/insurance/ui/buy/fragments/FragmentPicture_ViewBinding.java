/*
 * Finds the picture, progress bar and refresh text in the layout and assigns them to the fragment.
 * Clicks on the refresh text call its refresh method through a debouncing listener that ignores
 * quick repeat taps. unbind is empty, so the fields keep their views.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class FragmentPicture_ViewBinding implements Unbinder {
  public FragmentPicture_ViewBinding(FragmentPicture target, View source) {
    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_refresh, "field 'txt_refresh' and method 'refresh'");
    target.txt_refresh = Utils.castView(view, R.id.txt_refresh, "field 'txt_refresh'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
