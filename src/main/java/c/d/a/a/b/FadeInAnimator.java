/*
 * Replaces the parent's scale-up with a 200 ms fade from transparent and leaves the scale
 * untouched.
 */
package c.d.a.a.b;

import android.view.View;

/**
 * A selected indicator dot that fades in.
 */
public class FadeInAnimator extends SelectAnimator {

    @Override
    public void play(View dot) {
        dot.setAlpha(0f);
        dot.animate().alpha(1f).setDuration(200).start();
    }
}
