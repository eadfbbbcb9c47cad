package ir.ralvato.insurance.ui.buy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import ir.ralvato.insurance.id.R;

/**
 * Binds the picture views; a tap on txt_refresh calls refresh.
 */
public class FragmentPicture_ViewBinding implements Unbinder {
  public FragmentPicture_ViewBinding(FragmentPicture target, View source) {
    target.img_picture = b_2.b(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
    target.prg = b_2.b(source, R.id.prg, "field 'prg'", ProgressBar.class);
    View view;
    view = b_2.a(source, R.id.txt_refresh, "field 'txt_refresh' and method 'refresh'");
    target.txt_refresh = b_2.a(view, R.id.txt_refresh, "field 'txt_refresh'", TextView.class);
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
