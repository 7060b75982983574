package com.ixmelix.mahirbahasainggris.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the look flag. true (the default) gives the light look, false the dark one; see
 * SplashActivity.
 */
public class SharedPref {

    private static final String PREF_NAME = "settings";
    private static final String KEY_NIGHT_MODE = "night_mode";

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        // With nothing stored yet this gives true, so a first run gets the light look.
        return preferences.getBoolean(KEY_NIGHT_MODE, true);
    }

    public void setDarkMode(boolean nightMode) {
        // apply() saves in the background without blocking the caller.
        preferences.edit().putBoolean(KEY_NIGHT_MODE, nightMode).apply();
    }
}
