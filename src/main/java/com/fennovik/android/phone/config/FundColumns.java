/*
 * Fixed column-name lists for the fund query tables. Each accessor returns the shared array
 * itself, so changing an entry changes it for every caller. SHARES has no accessor and is read
 * directly.
 */
package com.fennovik.android.phone.config;

/**
 * 基金查询表的列名（每行的列顺序与应答的rows一致）
 */
public class FundColumns {

	/**
	 * Orders, deals, codes and fixed investment have 17 columns, and shares and short-term
	 * products have 12. Each index names the same index in a response row.
	 */
	public static final String[] ORDERS = { "基金名称", "基金代码", "业务类型", "委托金额", "委托份额", "委托状态", "委托日期",
			"委托时间", "委托编号", "基金公司", "基金账号", "确认金额", "确认份额", "手续费", "分红方式", "收费方式", "备注" };
	public static final String[] DEALS = { "基金名称", "基金代码", "业务类型", "成交金额", "成交份额", "成交净值", "成交日期",
			"确认日期", "委托编号", "基金公司", "基金账号", "手续费", "状态", "分红方式", "收费方式", "币种", "备注" };
	public static final String[] SHARES = { "基金名称", "基金代码", "基金份额", "可用份额", "基金净值", "参考市值", "冻结份额",
			"分红方式", "基金公司", "基金账号", "收费方式", "币种" };
	public static final String[] CODES = { "基金名称", "基金代码", "基金净值", "基金状态", "基金公司", "风险等级", "收费方式",
			"最低认购", "最低申购", "最低赎回", "净值日期", "累计净值", "基金类型", "币种", "分红方式", "托管银行", "备注" };
	public static final String[] FIXED_INVEST = { "基金名称", "基金代码", "每期金额", "扣款周期", "扣款日", "开始日期", "结束日期",
			"协议编号", "状态", "基金账号", "基金公司", "已扣期数", "累计金额", "下次扣款日", "收费方式", "币种", "备注" };
	public static final String[] SHORT_TERM = { "产品名称", "产品代码", "持有份额", "到期日期", "预期收益率", "起息日期", "投资期限",
			"状态", "基金账号", "基金公司", "币种", "备注" };

	public static String[] orderColumns() {
		return ORDERS;
	}

	public static String[] dealColumns() {
		return DEALS;
	}

	public static String[] codeQueryColumns() {
		return CODES;
	}

	public static String[] fixedInvestColumns() {
		return FIXED_INVEST;
	}

	public static String[] shortTermColumns() {
		return SHORT_TERM;
	}
}
