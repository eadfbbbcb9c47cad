/*
 * Runs the launch screen: two logo animations play, and when the image's second scaling step ends
 * the presenter is asked to authenticate with the credentials the view model holds. A token
 * delivered back through onTokenReceived is stored both in the view model and through the
 * presenter. The presenter is attached in onCreate and detached in onDestroy, and the retry button
 * repeats the same authenticate call.
 */
package ir.ralvato.insurance.ui.splash;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.viewmodels.SplashViewModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements SplashView {
    SplashPresenter presenter;
    ViewModelProvider.Factory viewModelFactory;
    TextView txt;
    ProgressBar prg;
    Button btn_try_again;
    ImageView img_logo;
    TextView txt_logo;

    /**
     * Obtained in onCreate from viewModelFactory; it must be set before any animation end action
     * or retry reads credentials from it.
     */
    private SplashViewModel viewModel;

    public SplashActivity() {
        System.currentTimeMillis();
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // Both stores receive the same string form of the token, so later readers of either one
        // see the same value.
        viewModel.saveToken(rspToken.toString());
        presenter.saveToken(rspToken.toString());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Needs the layout set above; it fills txt, prg, btn_try_again, img_logo and txt_logo,
        // which the animations below use.
        ButterKnife.bind(this);
        presenter.attachView(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);

        // The logo grows to 1.8 times over 600 ms, then settles to 1.3 times over 400 ms, so
        // authentication starts about 1000 ms after onCreate.
        img_logo.animate()
                .scaleX(1.8f)
                .scaleY(1.8f)
                .setDuration(600)
                .withEndAction(() -> {
                    img_logo.animate()
                            .scaleX(1.3f)
                            .scaleY(1.3f)
                            .setDuration(400)
                            .withEndAction(() -> {
                                presenter.authenticate(viewModel.getAuth());
                            });
                });

        // Over 800 ms the title rises 100 pixels while growing to 1.3 times, then returns to its
        // place and normal size in 200 ms, ending together with the logo sequence.
        txt_logo.animate()
                .translationY(-100)
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(800)
                .withEndAction(() -> {
                    txt_logo.animate()
                            .translationY(0)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200);
                });
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the superclass teardown, while the presenter
        // still refers to this activity.
        presenter.detachView();
        super.onDestroy();
    }

    public void tryAgain() {
        // Starts a fresh authentication with the same credentials the launch sequence used.
        presenter.authenticate(viewModel.getAuth());
    }
}
