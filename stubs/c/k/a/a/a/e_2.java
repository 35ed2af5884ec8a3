/* Stand-in for the older SmartRefreshLayout API (shrunk names c.k.a.a.*; the library is not on
 * Maven Central): the interfaces a header of that API implements, own code. */
package c.k.a.a.a;

import android.view.View;

import c.k.a.a.b.b_2;
import c.k.a.a.b.c_2;

/**
 * A refresh header.
 */
public interface e_2 {
    View getView();

    c_2 getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** attached to the layout */
    void a(g_2 kernel, int height, int extendHeight);

    /** horizontal drag */
    void a(float percent, int offset, int width);

    /** supports horizontal drag */
    boolean a();

    /** pulled down */
    void c(float percent, int offset, int headerHeight, int extendHeight);

    /** released and closing */
    void d(float percent, int offset, int headerHeight, int extendHeight);

    /** refresh starts */
    void a(h_2 layout, int height, int extendHeight);

    /** refresh ended; returns the delay in ms before the header closes */
    int a(h_2 layout, boolean success);

    void a(h_2 layout, b_2 oldState, b_2 newState);
}
