/*
 * One static Bundle shared across the process; it is read and written directly, so its contents
 * stay until something replaces or clears them.
 */
package kds.szkingdom.commons.android.tougu;

import android.os.Bundle;

/**
 * Advisor (tougu) notification hand-over: a tapped notification's extras wait here until the main
 * screen opens its page.
 */
public class TgConstants {
    public static Bundle notificationBundle = new Bundle();
}
