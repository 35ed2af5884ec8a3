/*
 * One text view with no logic, filled and read through field access.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** 基金、报价转让菜单行：一个名称 */
class FundHomeItemHolder {
	TextView label;
}
