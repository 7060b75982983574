/*
 * Hosts the four tabs in one fragment container with a title bar. onCreate collects the four
 * bottom-bar views into tabs and wires each one to selectTab with a new fragment and its title
 * string. It then selects home, so every onCreate, including one after recreation, ends on the
 * home tab. selectTab marks just the tapped view as selected, and loadFrag swaps the fragment and
 * updates the title text.
 */
package com.ixmelix.mahirbahasainggris.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.fragment.GameFragment;
import com.ixmelix.mahirbahasainggris.fragment.HomeFragment;
import com.ixmelix.mahirbahasainggris.fragment.QuizFragment;
import com.ixmelix.mahirbahasainggris.fragment.SettingFragment;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;

/**
 * Hosts the four tabs (home, quiz, game, settings) in one container under a title bar, with a
 * bottom bar to switch between them. Opens on the home tab.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Public so that fragments or other callers can pass it back into loadFrag.
     */
    public FragmentManager fm;
    private TextViewMedium title;
    /**
     * Order is home, quiz, game, setting; selectTab walks this array to set the selected state.
     */
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fm = getSupportFragmentManager();
        title = findViewById(R.id.title);

        View home = findViewById(R.id.nav_home);
        View quiz = findViewById(R.id.nav_quiz);
        View game = findViewById(R.id.nav_game);
        View setting = findViewById(R.id.nav_setting);
        tabs = new View[]{home, quiz, game, setting};

        // Each tap builds a fresh fragment, so tapping the current tab again replaces it and loses
        // that fragment's state.
        home.setOnClickListener(v -> selectTab(v, new HomeFragment(), R.string.menu_home));
        quiz.setOnClickListener(v -> selectTab(v, new QuizFragment(), R.string.menu_quiz));
        game.setOnClickListener(v -> selectTab(v, new GameFragment(), R.string.menu_game));
        setting.setOnClickListener(v -> selectTab(v, new SettingFragment(), R.string.menu_setting));

        selectTab(home, new HomeFragment(), R.string.menu_home);
    }

    private void selectTab(View tab, Fragment fragment, int titleRes) {
        for (View v : tabs) {
            // Compared by reference, so exactly the tapped view ends up selected and the other
            // three are cleared.
            v.setSelected(v == tab);
        }
        loadFrag(fragment, getString(titleRes), fm);
    }

    /**
     * Puts the fragment in the container and shows its title in the title bar.
     */
    public void loadFrag(Fragment fragment, String name, FragmentManager fm) {
        // replace removes whatever fragment the container held; the title string doubles as the
        // fragment tag, and commit runs the swap asynchronously.
        fm.beginTransaction().replace(R.id.fragment_container, fragment, name).commit();
        title.setText(name);
    }
}
