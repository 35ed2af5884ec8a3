/*
 * Sends a JSON request to the fixed sub-URL /api/tg-service/portfolio/tcjl/select/. The result
 * list is exposed as the public resp_list.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.entity.AdjustStoreHistoryEntity;

import java.util.List;

/**
 * 组合调仓记录，参数在地址中
 */
public class AdjustStoreHistoryProtocol extends AProtocol {

	public List<AdjustStoreHistoryEntity> resp_list;

	public AdjustStoreHistoryProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/tg-service/portfolio/tcjl/select/";
	}
}
