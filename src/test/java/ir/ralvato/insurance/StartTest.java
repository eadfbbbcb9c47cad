package ir.ralvato.insurance;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.splash.SplashActivity;
import ir.ralvato.insurance.ui.update.UpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: from the launcher through the splash (token, version check) to the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        app.capture(splash);
        Activity home = app.followNext(20000);
        assertTrue(home instanceof InsuranceActivity);
        List<String> texts = app.capture(home);
        assertTrue(texts.toString(), texts.contains("App Version: 1.0"));
    }

    @Test
    public void newerVersionOpensUpdateScreen() throws Exception {
        app.server.publishVersion(2, "2.0");
        app.launch();
        Activity update = app.followNext(20000);
        assertTrue(update instanceof UpdateActivity);
        assertTrue(String.join(" ", app.capture(update)).contains("2.0"));
    }

    @Test
    public void refusedSignInRetriesOnceServerKnowsUser() throws Exception {
        String auth = Base64.encodeToString("secret|+989121234567".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        RuntimeEnvironment.getApplication().getSharedPreferences("behgard_prefs", Context.MODE_PRIVATE)
                .edit().putString("AUTH", auth).commit();
        Activity splash = app.launch();
        String error = splash.getString(R.string.server_error);
        app.runUntil("the sign-in error", () -> AppRunner.texts(splash.getWindow().getDecorView()).contains(error), 20000);
        Button tryAgain = splash.findViewById(R.id.btn_try_again);
        app.capture(splash);

        app.server.addUser("+98", "9121234567", "secret");
        tryAgain.performClick();
        Activity home = app.followNext(20000);
        assertEquals(InsuranceActivity.class, home.getClass());
    }
}
