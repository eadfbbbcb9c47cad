/*
 * Butter Knife binding for MainActivity. It looks up each required view by id under the given root
 * and assigns it to the activity's fields; Utils throws when a view is missing or has the wrong
 * type. txt_filter and txt_sort also get debounced click listeners that call openFilters and
 * openSortDialog.
 */
package ir.ralvato.insurance.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.rey.material.widget.ProgressView;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder 
{
	public MainActivity_ViewBinding(final MainActivity target, final View view)
	{
		target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
		target.lay_loading = Utils.findRequiredViewAsType(view, R.id.lay_loading, "field 'lay_loading'", RelativeLayout.class);
		target.img_background = Utils.findRequiredViewAsType(view, R.id.img_background, "field 'img_background'", ImageView.class);
		target.prg_wait = Utils.findRequiredViewAsType(view, R.id.prg_wait, "field 'prg_wait'", ProgressView.class);
		target.txt_information = Utils.findRequiredViewAsType(view, R.id.txt_information, "field 'txt_information'", TextView.class);
		target.tabs = Utils.findRequiredViewAsType(view, R.id.tab, "field 'tabs'", SmartTabLayout.class);
		// The description names both the field and the method, so an error for a missing view
		// points to both.
		View view2 = Utils.findRequiredView(view, R.id.txt_filter, "field 'txt_filter' and method 'openFilters'");
		target.txt_filter = Utils.castView(view2, R.id.txt_filter, "field 'txt_filter'", TextView.class);
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openFilters();
			}
		});
		View view3 = Utils.findRequiredView(view, R.id.txt_sort, "field 'txt_sort' and method 'openSortDialog'");
		target.txt_sort = Utils.castView(view3, R.id.txt_sort, "field 'txt_sort'", TextView.class);
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openSortDialog();
			}
		});
		target.txt_menu = Utils.findRequiredViewAsType(view, R.id.txt_menu, "field 'txt_menu'", TextView.class);
	}

	/**
	 * Nothing is cleared, so the fields and click listeners stay in place after unbind.
	 */
	@Override
	public void unbind() {
	}
}
