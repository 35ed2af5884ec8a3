/*
 * Every hook is empty and canTouch always allows touches, so subclasses override only the
 * callbacks they need.
 */
package app.view.scroll.manager;

import android.view.View;

/**
 * What a widgetkit CHScrollView reports while it scrolls: each change, the stop after scrolling,
 * and touches (which it may refuse).
 */
public class CHScrollManager {

    public void onScrollChanged(int l, int t) {
    }

    public void onScrollStopped(int l, int t) {
    }

    public boolean canTouch() {
        return true;
    }

    public void onTouch(View view) {
    }
}
