/*
 * Asks ActivityManager for at most one running task and reads its top activity's class name.
 */
package com.fennovik.common.android.base;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 当前前台界面
 */
public class ActivityUtils {

	/** 本任务最上面的Activity类名，取不到时为空串 */
	public static String getRunningActivityName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// A null list, an empty list or a missing top activity all give the empty string.
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return "";
		}
		return tasks.get(0).topActivity.getClassName();
	}
}
