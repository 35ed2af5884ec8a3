// Stands in for xUtils' shrunk logging class com.lidroid.xutils.util.a (imported as a_2): a(String)
// writes a debug line, as LogUtils.d does.
package com.lidroid.xutils.util;

public class a_2 {
	public static void a(String content) {
		LogUtils.d(content);
	}
}
