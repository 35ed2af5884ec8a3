/*
 * Gives subclasses two hooks that are read once in onCreate: enableImmerseBar chooses a
 * transparent status bar with the layout drawn under it, and otherwise statusBarColorWhenCreate
 * supplies the colour. mStopped follows onStart and onStop, so callers can tell whether the screen
 * is currently stopped.
 */
package com.velrodor.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.app.info.ActivityUtils;

/**
 * Base screen: colours the status bar (or lays content under it) when created, and tracks whether
 * it is stopped.
 */
public class UPBaseActivity extends FragmentActivity {
    /**
     * False before the first onStart, and again between each onStart and the following onStop.
     */
    private boolean mStopped;

    /**
     * Status bar colour set in onCreate.
     */
    public int statusBarColorWhenCreate() {
        return Color.WHITE;
    }

    /**
     * True lays the content under a transparent status bar.
     */
    public boolean enableImmerseBar() {
        return false;
    }

    public boolean isStopped() {
        return mStopped;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (enableImmerseBar()) {
            View decor = getWindow().getDecorView();
            // Existing flags are kept by OR-ing them in; LAYOUT_FULLSCREEN with LAYOUT_STABLE lets
            // the content draw behind the status bar, and the transparent colour set next makes
            // that content visible.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ActivityUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        } else {
            ActivityUtils.setStatusBarColor(getWindow(), statusBarColorWhenCreate());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
    }
}
