/*
 * Shows a contact screen whose toolbar title is set from the contact_us string and whose back
 * control closes the activity.
 */
package ir.ralvato.insurance.ui.contactus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspToken;

public class ContactUsActivity extends BaseActivity {

  TextView mPageTitle;

  private void getMenuIcons() {
    String title = getResources().getString(R.string.contact_us);
    mPageTitle.setText(title);
  }

  @Override
  protected Toolbar getToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    return toolbar;
  }

  @Override
  public void onTokenReceived(RspToken token) {

  }

  /**
   * Wired to the inner toolbar's back view by the binding class.
   */
  public void onClockBack() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_us);
    // Binding has to follow setContentView, and getMenuIcons has to follow binding, because
    // mPageTitle is null until it is bound.
    ButterKnife.bind(this);
    getMenuIcons();
  }
}
