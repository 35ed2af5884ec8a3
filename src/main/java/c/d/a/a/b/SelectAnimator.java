/*
 * Sets the dot to half size at once, then animates both axes back to full size over 200 ms;
 * subclasses override play.
 */
package c.d.a.a.b;

import android.view.View;

/**
 * How a banner's indicator dot comes in when its page is selected: it grows from small.
 */
public class SelectAnimator {

    public void play(View dot) {
        dot.setScaleX(0.5f);
        dot.setScaleY(0.5f);
        dot.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
