/*
 * Shows the about page layout, titles the shared inner toolbar and closes when its back arrow is
 * tapped; it sends no requests.
 */
package ir.ralvato.insurance.ui.aboutus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspToken;

/**
 * Static page about the agency, titled about_us, with a back arrow that closes it.
 */
public class AboutUsActivity extends BaseActivity {

  @Override
  protected Toolbar getToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    return toolbar;
  }

  @Override
  public void onTokenReceived(RspToken token) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about_us);
    ((TextView) findViewById(R.id.inner_toolbar_page_title)).setText(R.string.about_us);
    findViewById(R.id.inner_toolbar_pre_page).setOnClickListener(v -> finish());
  }
}
