// Stands in for the customised ActionBarSherlock fork's BackPressedInterface (the served 4.4.0
// lacks it): a fragment that may take the back key before its activity.
package com.actionbarsherlock.app;

public interface BackPressedInterface {
	/** True when the fragment handled the back key. */
	boolean backKeyCallBack();
}
