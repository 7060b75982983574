/*
 * Every constructor calls init() after the superclass constructor, so the text view always ends up
 * with the sans-serif-medium system typeface, whether it is built in code or inflated from layout
 * XML.
 */
package com.ixmelix.mahirbahasainggris.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the system's sans-serif-medium typeface.
 */
public class TextViewMedium extends AppCompatTextView {

    public TextViewMedium(Context context) {
        super(context);
        init();
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This runs after the superclass has applied its attributes, so it replaces any typeface that
     * a style or XML attribute set during construction.
     */
    private void init() {
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
