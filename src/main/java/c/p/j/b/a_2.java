package c.p.j.b;

import android.content.Context;

import app.view.scroll.manager.CHScrollManager;

/** A scroll manager that hands one CHScrollView's changes and stops to a listener (shrunk name kept from its caller). */
public class a_2 extends CHScrollManager {

    public interface a_3 {
        void onStopScrollChanged(int l, int t);

        void onScrollChanged(int l, int t);
    }

    private a_3 listener;

    public a_2(Context context) {
    }

    public void a(a_3 listener) {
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
