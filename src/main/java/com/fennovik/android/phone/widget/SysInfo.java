package com.fennovik.android.phone.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class SysInfo {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
