/*
 * Holds a reply-only exchange, with no request fields declared: resp_wCount plus seven arrays, one
 * for each attribute of a new code.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 新增证券代码列表（更新键盘精灵）：各条的代码、名称、拼音首字母、市场、类别及标记，按StockSearchDbDao.add写入代码库
 */
public class HQNewCodeListProtocol extends AProtocol {

	public static final short HQ_NEWCODE = 13;

	public short resp_wCount;
	public String[] resp_pszCode_s;
	public String[] resp_pszName_s;
	public String[] resp_py_s;
	public short[] resp_wMarketID_s;
	public short[] resp_wType_s;
	public String[] resp_stockMark_s;
	public String[] resp_newStockMark_s;

	public HQNewCodeListProtocol(String name) {
		super(name, (short) 1, HQ_NEWCODE, 0, true, true);
	}
}
