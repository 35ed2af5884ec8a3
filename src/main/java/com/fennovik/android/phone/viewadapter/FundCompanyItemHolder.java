/*
 * Two text views, assigned and read directly, with no logic.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** 基金公司信息行：项名和值 */
class FundCompanyItemHolder {
	TextView name;
	TextView value;
}
