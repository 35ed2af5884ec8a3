/*
 * A JSON request with the body {}. The reply key flag fills resp_flag as text, so a numeric flag
 * arrives as, for example, "1".
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 用户的升级状态（子地址后接 包名/版本）
 */
public class UpgradeStateProtocol extends AProtocol {

	public String resp_flag;

	public UpgradeStateProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/system/upgrade/state/";
	}
}
