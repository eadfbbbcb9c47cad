/*
 * Shows the splash logo animation, then a loading or error-with-retry state while its injected
 * SplashPresenter fetches a token and checks the app version, and finally opens the update or
 * insurance screen and finishes. onCreate injects, binds views, attaches itself and starts the
 * animation; onDestroy detaches so later callbacks skip the view.
 */
package ir.ralvato.insurance.splash;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.update.UpdateActivity;
import ir.ralvato.insurance.viewmodels.SplashViewModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements SplashView {

    TextView txt;

    ProgressBar prg;

    Button btn_try_again;

    ImageView img_logo;

    TextView txt_logo;

    SplashPresenter presenter;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Wraps the context with Calligraphy so its fonts apply to this activity's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showLoading() {
        prg.setVisibility(View.VISIBLE);
        btn_try_again.setVisibility(View.GONE);
        txt.setText("connecting ...");
    }

    /**
     * Used for both token and version failures; the shown button calls tryAgain.
     */
    @Override
    public void showError() {
        txt.setText(R.string.server_error);
        prg.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ((App) getApplication()).getApiService().inject(this);

        // Needs setContentView first so the looked-up views exist.
        ButterKnife.bind(this);

        // presenter stays null until the injection call above fills it, so this must follow it.
        presenter.attachView(this);

        SplashViewModel model = ViewModelProviders
                .of(this, viewModelFactory)
                .get(SplashViewModel.class);

        presenter.startLogoAnimation();

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void animateLogo() {

        // The logo grows to 1.8x in 600 ms, then eases to 1.3x in 400 ms; only after both, about
        // 1000 ms in, does the presenter request the token.
        img_logo
                .animate()
                .scaleX(1.8f)
                .scaleY(1.8f)
                .setDuration(600)
                .withEndAction(() -> {
                    img_logo.animate()
                            .scaleX(1.3f)
                            .scaleY(1.3f)
                            .setDuration(400)
                            .withEndAction(() -> {
                                presenter.onLogoAnimationEnd();
                            });
                });

        // Runs alongside: the caption rises 100 px and grows over 800 ms, then returns in 200 ms,
        // without gating the flow.
        txt_logo.animate()
                .translationY(-100f)
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(800)
                .withEndAction(() -> {
                    txt_logo.animate()
                            .translationY(0f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200);
                });

    }

    public void tryAgain() {
        presenter.retry();
    }

    @Override
    public void openUpdateScreen(String version_name) {
        Intent intent = new Intent(this, UpdateActivity.class);
        // The version name travels under the APP_NAME key.
        intent.putExtra("APP_NAME", version_name);
        startActivity(intent);
        finish();
    }


    @Override
    public void openInsuranceScreen() {
        // Clears the status before leaving; finish removes the splash from the back stack.
        txt.setText("");
        prg.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.GONE);

        startActivity(new Intent(SplashActivity.this, InsuranceActivity.class));
        finish();
    }

}
