/*
 * Forwards each scroll change and each stop to a single optional listener; with no listener set,
 * the events are dropped.
 */
package c.p.j.b;

import android.content.Context;

import app.view.scroll.manager.CHScrollManager;

/** A scroll manager that hands one CHScrollView's changes and stops to a listener. */
public class ScrollListenerManager extends CHScrollManager {

    public interface ScrollListener {
        void onStopScrollChanged(int l, int t);

        void onScrollChanged(int l, int t);
    }

    private ScrollListener listener;

    public ScrollListenerManager(Context context) {
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t) {
        if (listener != null) {
            listener.onScrollChanged(l, t);
        }
    }

    @Override
    public void onScrollStopped(int l, int t) {
        if (listener != null) {
            listener.onStopScrollChanged(l, t);
        }
    }
}
