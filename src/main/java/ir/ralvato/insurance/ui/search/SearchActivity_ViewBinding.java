/*
 * Connects a SearchActivity's view fields and click handlers to views found under a source view by
 * resource id. The constructor does all the work in one pass. Each required lookup fails with the
 * quoted field description if the id is missing or the view has the wrong type. Two views get
 * debounced click listeners that call back into the target. unbind does nothing, so the target
 * keeps its view references afterwards.
 */
package ir.ralvato.insurance.ui.search;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;

import ir.ralvato.insurance.id.R;

public class SearchActivity_ViewBinding implements Unbinder {

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.lst_result = Utils.findRequiredViewAsType(source, R.id.lst_result, "field 'lst_result'", RecyclerView.class);
    target.card_locale = Utils.findRequiredViewAsType(source, R.id.card_locale, "field 'card_locale'", CardView.class);
    target.rdb_foreign =
        Utils.findRequiredViewAsType(source, R.id.rdb_foreign, "field 'rdb_foreign'", RadioButton.class);
    target.rdb_domestic =
        Utils.findRequiredViewAsType(source, R.id.rdb_domestic, "field 'rdb_domestic'", RadioButton.class);
    target.prg_search = Utils.findRequiredViewAsType(source, R.id.prg_search, "field 'prg_search'", ProgressBar.class);
    View view;
    // txt_remove is looked up once as a plain view so the same reference can be cast into the
    // field and also given the listener; its description names both uses, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.txt_remove, "field 'txt_remove' and method 'clearEditText'");
    target.txt_remove = Utils.castView(view, R.id.txt_remove, "field 'txt_remove'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEditText();
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    // txt_back is kept in no field; the view is found only to send its clicks to finishActivity.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'finishActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
