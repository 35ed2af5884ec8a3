/*
 * Request protocol that carries an operation type, user id, group id and a list of StockInfoEntity
 * objects. Its constructor enables JSON and sets the cjzh add path, and public fields hold the
 * response error code and message.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.entity.StockInfoEntity;

import java.util.List;

public class ChangeStoreProtocol extends AProtocol
{
	/** 状态码：返回结果 */
	public String resp_errCode;
	/** 状态码：返回信息 */
	public String resp_errMsg;
	/** 操作类型 */
	public String req_opter;
	/** 用户账号 */
	public String req_userID;
	/** 组合id */
	public String req_groupID;
	/**股票对象*/
	public List<StockInfoEntity> list;
	
    public ChangeStoreProtocol(String servkey)
    {
        super(servkey, false);
        isJson = true;
        subFunUrl = "/api/tg-service/portfolio/cjzh/add/";
    }
}
