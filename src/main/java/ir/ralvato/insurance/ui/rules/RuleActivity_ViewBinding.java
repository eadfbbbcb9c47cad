/*
 * Assigns the five views RuleActivity uses: title, progress bar, list, view pager and tab strip.
 * Each Utils.findRequiredViewAsType call throws if an ID is missing or its view has another class,
 * so layout changes must keep these IDs and types.
 */
package ir.ralvato.insurance.ui.rules;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.ralvato.insurance.id.R;

public class RuleActivity_ViewBinding implements Unbinder {
  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst_baggage = Utils.findRequiredViewAsType(source, R.id.lst_baggage, "field 'lst_baggage'", RecyclerView.class);
    // The field viewPager comes from the ID viewpager and tabs from tab, so here the field names
    // and the ID names differ.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
