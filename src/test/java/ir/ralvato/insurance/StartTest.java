/*
 * Drives the app in Robolectric against a fresh server started before each test and stopped after
 * it, so published versions and added users never carry over between tests. Each test first shapes
 * the server state (a newer version, a user), then launches, and the splash decides from that
 * state which screen follows. Screens are awaited with followNext or runUntil rather than asserted
 * at once, because the splash and update flows reach the server asynchronously. The update tests
 * stand in for the user's permission dialog by replaying the last permission request as granted.
 */
package ir.ralvato.insurance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.nio.charset.StandardCharsets;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.InsuranceActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.splash.SplashActivity;
import ir.ralvato.insurance.ui.update.UpdateActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: from the launcher through the splash (token, version check) to the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private AppRunner app;

    /**
     * A new runner per test keeps server state set up by one test (versions, users) out of the
     * next.
     */
    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    /**
     * Runs even when a test fails, so a server is not left running into the next test.
     */
    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        app.capture(splash);
        // Waits for the activity the splash starts next instead of asserting right away, because
        // the splash routes only after its token and version checks come back.
        Activity home = app.followNext(20000);
        assertTrue(home instanceof InsuranceActivity);
        List<String> texts = app.capture(home);
        assertTrue(texts.toString(), texts.contains("App Version: 1.0"));
    }

    @Test
    public void newerVersionOpensUpdateScreen() throws Exception {
        // Publishing a newer version before launch makes the splash's version check send the app
        // to the update screen instead of home.
        app.server.publishVersion(2, "2.0");
        app.launch();
        Activity update = app.followNext(20000);
        assertTrue(update instanceof UpdateActivity);
        assertTrue(String.join(" ", app.capture(update)).contains("2.0"));
    }

    @Test
    public void updateDownloadsAnnouncedVersionAndAsksToInstall() throws Exception {
        app.server.publishVersion(3, "3.2");
        app.launch();
        Activity update = app.followNext(20000);
        // The download starts only after the permission answer, so the install intent is waited
        // for after this call, not before.
        grantStoragePermission(update);
        Intent[] install = new Intent[1];
        // Each poll takes the next started intent off the application's queue and stores it in the
        // one-slot array (a lambda cannot assign a local), so install[0] ends holding the intent
        // that matched.
        app.runUntil("the install intent", () -> Intent.ACTION_INSTALL_PACKAGE.equals(
                (install[0] = nextStarted()) == null ? null : install[0].getAction()), 20000);
        assertTrue(String.join(" ", AppRunner.texts(update.getWindow().getDecorView())).contains("%1"));
        File apk = new File(install[0].getData().getPath());
        assertTrue(apk.getName().endsWith("3.2.apk"));
        // The saved file must match the served package byte for byte, not just by name.
        assertArrayEquals(app.server.updatePackage(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateOfVersionNoLongerServedEndsInConnectionError() throws Exception {
        app.server.publishVersion(2, "2.0");
        app.launch();
        Activity update = app.followNext(20000);
        // Republished after the update screen already shows 2.0, so the screen still asks for a
        // version the server now answers as 3.2.
        app.server.publishVersion(3, "3.2");
        grantStoragePermission(update);
        String error = update.getString(R.string.connection_error);
        app.runUntil("the connection error", () -> error.equals(ShadowToast.getTextOfLatestToast()), 20000);
        // Drains every intent started during the attempt; none may be an install, since the failed
        // download must not be offered for installation.
        for (Intent started; (started = nextStarted()) != null; )
            assertNotEquals(Intent.ACTION_INSTALL_PACKAGE, started.getAction());
    }

    /** Grants the storage permission the update screen asks for, as the user does in the host's dialog. */
    private static void grantStoragePermission(Activity update) {
        // Needs the update screen to have asked for a permission already; with no request this is
        // null and the next line fails.
        ShadowActivity.PermissionsRequest request = shadowOf(update).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        update.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void refusedSignInRetriesOnceServerKnowsUser() throws Exception {
        // The stored credential holds the same password and mobile that addUser registers later,
        // so only the server's ignorance of the user makes the first sign-in fail.
        String auth = Base64.encodeToString("secret|+989121234567".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // commit writes synchronously, so the value is stored before the splash launched next
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("behgard_prefs", Context.MODE_PRIVATE)
                .edit().putString("AUTH", auth).commit();
        Activity splash = app.launch();
        String error = splash.getString(R.string.server_error);
        // Waits until the splash's own view tree shows the server-error text, rather than a toast,
        // since the retry button lives on that screen.
        app.runUntil("the sign-in error", () -> AppRunner.texts(splash.getWindow().getDecorView()).contains(error), 20000);
        Button tryAgain = splash.findViewById(R.id.btn_try_again);
        app.capture(splash);

        // Adding the user only after the failure shows that the retry asks the server again
        // instead of reusing the refused answer.
        app.server.addUser("+98", "9121234567", "secret");
        tryAgain.performClick();
        Activity home = app.followNext(20000);
        assertEquals(InsuranceActivity.class, home.getClass());
    }
}
