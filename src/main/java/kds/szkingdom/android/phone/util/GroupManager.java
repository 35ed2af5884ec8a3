/*
 * Group-name rules for stock groups: validation that shows a Toast explaining each rejection, and
 * a check against the reserved default names.
 */
package kds.szkingdom.android.phone.util;

import android.content.Context;
import android.widget.Toast;

public class GroupManager {

	public static final String GROUP_NAME_ALL = "全部";
	public static final String GROUP_NAME_MY_USERSTOCK = "我的自选";
	public static final String GROUP_NAME_MY_LIB = "我的持仓";

	
	public static final String[] defaultName = { GROUP_NAME_ALL, };

	/**
	 * 检查组名是否符合规定
	 */
	public static boolean checkNameValidity(Context ctx, String name) {
		// 检查输入的空格
		int inputCount = 0;
		// Counts every space character before trimming, so leading, trailing and inner spaces all
		// add to the limit.
		for (int index = 0; index < name.length(); index++) {
			if (Character.isSpaceChar(name.charAt(index))) {
				inputCount++;
			}
		}
		// Six or more spaces reject the name even if the remaining text would be valid.
		if (inputCount >= 6) {
			Toast.makeText(ctx, "空格太多", Toast.LENGTH_SHORT).show();
			return false;
		}
		name = name.trim();

		if (name == null || name.equals("")) {
			Toast.makeText(ctx, "请输入新分组名", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The limit applies after trimming: "abcdefghijk" (11 chars) is rejected, while 10 chars
		// pass.
		if (name != null && name.length() > 10) {// length>10
			Toast.makeText(ctx, "分组名过长", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The reserved name "全部" cannot be created as a new group.
		if (name.equals(GROUP_NAME_ALL)) {
			Toast.makeText(ctx, "不允许新增该分组", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 判断组名是默认名
	 */
	public static boolean isDefaultName(String groupName) {
		// Exact, case-sensitive match against defaultName; a null groupName never matches and
		// returns false.
		for (int i = 0; i < defaultName.length; i++) {
			if (defaultName[i].equals(groupName)) {
				return true;
			}
		}
		return false;
	}
}
