/*
 * Holds the header arrays for each trade query table. The accessor methods return these same
 * shared arrays, so writing into a returned array changes it for every table that uses it.
 */
package com.fennovik.android.phone.table;

/**
 * 交易查询表的列名（每行的列顺序与交易服务器应答的rows一致）
 */
public class JYColumns {

	/**
	 * Adding, removing or moving a name shifts every header after it out of line with the row
	 * data.
	 */
	public static final String[] POSITIONS = { "证券名称", "证券代码", "股份余额", "可用股份", "成本价", "最新价", "浮动盈亏",
			"市值", "盈亏比例", "股东代码", "交易市场", "币种" };
	/**
	 * The cancel-order table in TableConfig uses only the first 14 of these, ending at 撤单数量.
	 */
	public static final String[] ORDERS = { "证券名称", "证券代码", "买卖方向", "委托价格", "委托数量", "成交数量", "成交均价",
			"委托状态", "委托时间", "委托日期", "合同序号", "股东代码", "交易市场", "撤单数量", "委托类别", "报价方式", "币种" };
	public static final String[] DEALS = { "证券名称", "证券代码", "买卖方向", "成交价格", "成交数量", "成交金额", "成交时间",
			"成交编号", "合同序号", "股东代码", "交易市场", "成交日期" };
	public static final String[] NEW_STOCKS = { "证券名称", "证券代码", "申购日期", "申购价格", "申购数量", "配号数量", "起始配号",
			"中签数量", "中签金额", "股东代码", "交易市场", "状态", "备注" };
	public static final String[] FUND_FLOW = { "业务日期", "业务名称", "发生金额", "资金余额", "证券名称", "证券代码", "成交价格",
			"成交数量", "币种", "流水号", "股东代码", "交易市场", "摘要", "备注" };
	public static final String[] TRANSFERS = { "转账日期", "转账时间", "业务类型", "转账金额", "银行名称", "币种", "处理状态",
			"流水号", "备注" };
	public static final String[] BALANCES = { "币种", "资金余额", "可用资金", "可取资金", "冻结资金", "资金账号" };
	public static final String[] INTENT_ORDERS = { "证券代码", "证券名称", "买卖方向", "价格", "数量", "约定号", "对方席位",
			"委托时间", "状态", "备注" };
	public static final String[] QUOTAS = { "交易市场", "股东代码", "申购额度", "已用额度", "可用额度", "沪市额度", "深市额度",
			"科创板额度", "计算日期", "币种", "状态", "客户号", "备注" };

	public static String[] newStockColumns() {
		return NEW_STOCKS;
	}

	public static String[] fundFlowColumns() {
		return FUND_FLOW;
	}

	public static String[] transferColumns() {
		return TRANSFERS;
	}
}
