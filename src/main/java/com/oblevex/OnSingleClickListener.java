package com.oblevex;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one click through and drops the taps that follow it within
 * MIN_CLICK_INTERVAL, so a quick double tap opens a screen or sends a request only once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * The first click always passes, however close to zero the clock is.
     */
    private long mLastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }
}
