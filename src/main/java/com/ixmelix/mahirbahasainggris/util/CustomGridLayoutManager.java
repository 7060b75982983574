/*
 * A fixed three-column GridLayoutManager. canScrollVertically is true only while the flag allows
 * it and the base manager can scroll.
 */
package com.ixmelix.mahirbahasainggris.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A three-column grid whose vertical scrolling can be switched off.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true, so the grid scrolls normally until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context) {
        super(context, 3);
    }

    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
