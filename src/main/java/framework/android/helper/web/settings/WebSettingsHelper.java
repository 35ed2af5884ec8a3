/*
 * One shared instance with no state applies the same four WebSettings flags; apply and
 * applySettings do the same thing.
 */
package framework.android.helper.web.settings;

import android.webkit.WebSettings;

/** The settings every news/F10 web page needs: scripts, DOM storage and fitting the page width. */
public class WebSettingsHelper {
	private static final WebSettingsHelper INSTANCE = new WebSettingsHelper();

	public static WebSettingsHelper getInstance() {
		return INSTANCE;
	}

	public void apply(WebSettings s) {
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		// Together these load the page at its wide viewport, zoomed out to fit the screen width.
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
	}

	public void applySettings(WebSettings s) {
		apply(s);
	}
}
