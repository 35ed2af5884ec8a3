package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 新增证券代码列表（更新键盘精灵）
 */
public class HQNewCodeListProtocol extends AProtocol {

	public static final short HQ_NEWCODE = 13;

	public HQNewCodeListProtocol(String name) {
		super(name, (short) 1, HQ_NEWCODE, 0, true, true);
	}
}
