package com.ixmelix.mahirbahasainggris.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.util.SharedPref;

/**
 * The launcher screen. It applies the saved look, then opens MainActivity after a short delay.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * 1500 ms keeps the splash up for 1.5 seconds before MainActivity opens.
     */
    public static final long SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isNightMode() true is the light look; TensesActivity and TipsFragment pick black text
        // for it.
        AppCompatDelegate.setDefaultNightMode(new SharedPref(this).isNightMode()
                ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        // The mode is set before super.onCreate so the first screen is built with the saved mode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing removes the splash, so back from MainActivity leaves the app.
            finish();
        }, SPLASH_DELAY_MS);
    }
}
