/*
 * Robolectric tests cover the app's start and its bottom navigation. The splash activity is
 * launched with a launcher intent, and the main looper is advanced in measured steps. The intent
 * the splash records is then used to build MainActivity. assertTab checks three things together
 * for one tab: the fragment in the container, the title text, and that only that tab's view is
 * selected. Before each test, setUp gives the host's media player a fixed sound length.
 */
package com.ixmelix.mahirbahasainggris;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.activity.SplashActivity;
import com.ixmelix.mahirbahasainggris.fragment.GameFragment;
import com.ixmelix.mahirbahasainggris.fragment.HomeFragment;
import com.ixmelix.mahirbahasainggris.fragment.QuizFragment;
import com.ixmelix.mahirbahasainggris.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * These are the ids assertTab walks; a new bottom-bar item must be added here or its selection
     * state goes unchecked.
     */
    private static final int[] TABS = {R.id.nav_home, R.id.nav_quiz, R.id.nav_game, R.id.nav_setting};

    @Before
    public void setUp() {
        TestHost.knowMedia();
    }

    // The launcher start: the splash waits its delay, then opens MainActivity on the home tab.
    @Test
    public void splashOpensMainOnHomeTabAfterDelay() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.ixmelix.mahirbahasainggris", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Stopping 100 ms short of the delay means nothing may have started yet; the later
        // idle(100) reaches exactly SPLASH_DELAY_MS.
        TestHost.idle(SplashActivity.SPLASH_DELAY_MS - 100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        TestHost.idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records the started intent, so MainActivity is built from it by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTab(main, R.id.nav_home, HomeFragment.class, "Beranda");
    }

    // Each bottom-bar item loads its fragment, shows its title and is the only one marked selected.
    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds a tab id, the expected fragment class and the title; home comes last, so
        // returning from another tab is checked too.
        Object[][] cases = {
                {R.id.nav_quiz, QuizFragment.class, "Kuis"},
                {R.id.nav_game, GameFragment.class, "Permainan"},
                {R.id.nav_setting, SettingFragment.class, "Pengaturan"},
                {R.id.nav_home, HomeFragment.class, "Beranda"}};
        for (Object[] c : cases) {
            main.findViewById((int) c[0]).performClick();
            // Runs work the click posted, such as an asynchronous fragment commit, before the
            // checks read the screen.
            TestHost.idle(0);
            assertTab(main, (int) c[0], (Class<?>) c[1], (String) c[2]);
        }
    }

    private static void assertTab(MainActivity main, int tab, Class<?> fragment, String title) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(fragment, shown.getClass());
        assertEquals(title, ((TextView) main.findViewById(R.id.title)).getText().toString());
        for (int id : TABS) {
            // Comparing with id == tab expects true for exactly one id, so a selection left on an
            // earlier tab also fails.
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
    }
}
