package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** 基金、报价转让菜单行：一个名称 */
class FundHomeItemHolder {
	TextView label;
}

class FundQueryItemHolder {
	TextView label;
}

class BJZRHomeItemHolder {
	TextView label;
}

/** 基金公司信息行：项名和值 */
class FundCompanyItemHolder {
	TextView name;
	TextView value;
}

/** 买卖页持仓行 */
class TradeCCHolder {
	TextView nameView;
	TextView codeView;
	TextView quantityView;
	TextView costView;
	TextView directionView;
	TextView statusView;
	TextView priceView;
	TextView lastPriceView;
}
