/*
 * Sets a view's background with one call to View.setBackground and nothing else.
 */
package common.view.android.base.compat;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets a view's background drawable. */
public class BackgroundUtils {

	public static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}
}
