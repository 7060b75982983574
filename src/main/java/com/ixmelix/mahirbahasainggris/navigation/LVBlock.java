/*
 * The loading view. startAnim creates a ValueAnimator that runs from 0 to 1 and back, 800 ms per
 * leg, repeating forever; each frame stores progress and invalidates. onDraw always draws the thin
 * track and draws the block only while an animator exists. stopAnim cancels the animator and
 * clears it, which is what the activities call once their data arrives.
 */
package com.ixmelix.mahirbahasainggris.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading view: while running, a block in the view colour slides to and fro over a track in
 * the shadow colour.
 */
public class LVBlock extends View {

    private final Paint viewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Fraction from 0 to 1 of how far the block has travelled across the free width.
     */
    private float progress;

    public LVBlock(Context context) {
        super(context);
    }

    public LVBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewColor(int color) {
        viewPaint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        // Any running animator is cancelled first, so repeated calls never stack two animators.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            // A null animator is what onDraw uses to decide whether to draw the block.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with a height of 40, block is 20 and top is 10, and the track runs from y 15 to
        // 25, half the block's height and centred.
        float block = getHeight() / 2f;
        float top = (getHeight() - block) / 2f;
        canvas.drawRect(0, top + block / 4, getWidth(), top + block * 3 / 4, shadowPaint);
        if (animator != null) {
            // The block's left edge ranges from 0 to width minus block; with a width of 200 and
            // progress 0.5, left is 90.
            float left = progress * (getWidth() - block);
            canvas.drawRect(left, top, left + block, top + block, viewPaint);
        }
    }
}
