/*
 * Checks the settings tab of MainActivity: the dark-mode switch and its restart through
 * SplashActivity, the share, rate and more-apps rows, the privacy dialog and the version line.
 * open builds each activity and records its controller in opened, so tearDown can destroy whatever
 * is still alive and reset the default night mode before the next test. settings switches a
 * MainActivity to the settings tab, and screens that get started are caught as intents from the
 * shadow activity.
 */
package com.ixmelix.mahirbahasainggris;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.activity.SplashActivity;
import com.ixmelix.mahirbahasainggris.util.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept without a scheme so the share text can be checked against the https form and the rate
     * fallback against the http form.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.ixmelix.mahirbahasainggris";

    /**
     * JUnit builds a new test object for each method, so this list only holds the controllers of
     * the running test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // A device destroys finished screens; live ones would be recreated by a later night-mode change.
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
        // The default night mode is static in AppCompatDelegate, so without this reset a mode
        // applied in one test would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    // The dark switch flips the saved look and restarts through the splash, which applies it.
    @Test
    public void darkSwitchTogglesLookAndRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO};
        // Two rounds: the first flips the look and expects MODE_NIGHT_YES after the splash, and
        // the second flips it back and expects MODE_NIGHT_NO.
        for (int mode : modes) {
            boolean light = new SharedPref(app).isNightMode();
            CompoundButton dark = settings(main.get()).findViewById(R.id.switch_dark);
            // The switch shows the inverse of the stored isNightMode flag, and a click stores that
            // inverse.
            assertEquals(!light, dark.isChecked());
            dark.performClick();
            assertEquals(!light, new SharedPref(app).isNightMode());
            assertTrue(main.get().isFinishing());
            // main is destroyed before its started intent is read and before a new MainActivity
            // opens, so only one main screen is alive at a time.
            main.destroy();

            Intent restart = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            // Masking with the two flags checks that both are set while allowing any others.
            assertEquals(flags, restart.getFlags() & flags);
            ActivityController<SplashActivity> splash = open(SplashActivity.class, restart);
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode());

            // Waiting the splash delay lets the splash start MainActivity.
            TestHost.idle(SplashActivity.SPLASH_DELAY_MS);
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            splash.destroy();
            // The MainActivity built from the splash intent becomes the screen for the next round.
            main = open(MainActivity.class, next);
        }
    }

    // Share, rate (with its http fallback when no store app exists) and more-apps rows start their intents.
    @Test
    public void shareRateAndMoreAppsRows() {
        MainActivity main = settings(open(MainActivity.class, null).get());
        main.findViewById(R.id.llshareapp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));

        main.findViewById(R.id.llrateapp).performClick();
        // Activity checking is off by default in Robolectric, so this first click starts the
        // market intent without any handler.
        assertView(shadowOf(main).getNextStartedActivity(), "market://details?id=" + main.getPackageName());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A browser is registered only for the http store link; with activity checking turned on,
        // the market link no longer resolves and the row falls back to that link.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.llrateapp).performClick();
        assertView(shadowOf(main).getNextStartedActivity(), web.getDataString());

        // Checking is turned off again so the more-apps intent starts without a registered
        // handler.
        shadowOf(main.getApplication()).checkActivities(false);
        main.findViewById(R.id.llmoreapp).performClick();
        assertView(shadowOf(main).getNextStartedActivity(), main.getString(R.string.play_more_apps));
    }

    // The privacy row shows a policy dialog that "Tutup" closes; the version line reads "Versi 2.0".
    @Test
    public void privacyDialogAndVersion() {
        MainActivity main = settings(open(MainActivity.class, null).get());
        assertEquals("Versi 2.0", ((TextView) main.findViewById(R.id.txt_app_version)).getText().toString());

        main.findViewById(R.id.privacy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button close = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Tutup", close.getText().toString());
        close.performClick();
        TestHost.idle(0);
        assertFalse(dialog.isShowing());
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private static MainActivity settings(MainActivity main) {
        main.findViewById(R.id.nav_setting).performClick();
        TestHost.idle(0);
        return main;
    }

    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}
