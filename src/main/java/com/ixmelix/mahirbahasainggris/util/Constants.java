package com.ixmelix.mahirbahasainggris.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Constants {

    /**
     * A short scale "pop" of the tapped view: up to 1.2 times and back.
     */
    public static void animateHeartButton(View view) {
        AnimatorSet pop = new AnimatorSet();
        // Both axes run together from 1 back to 1, so the view ends at normal size; 200 ms covers
        // the whole pop.
        pop.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f));
        pop.setDuration(200);
        pop.start();
    }
}
