/*
 * Request protocol in which callers fill an operation type, user id, group name and stock list,
 * and the response supplies an error code, a message and resp_GroupID. Its constructor enables
 * JSON and sets the same cjzh add path that ChangeStoreProtocol uses.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.entity.StockInfoEntity;

import java.util.List;

/**
 * 新建组合
 */
public class CreateGroupProtocol extends AProtocol
{
	/** 状态码：返回结果 */
	public String resp_errCode;
	/** 状态码：返回信息 */
	public String resp_errMsg;
	/** 操作类型 */
	public String req_opter;
	/** 用户账号 */
	public String req_userID;
	/** 组合名称 */
	public String req_groupName;
	/** 组合id */
	public String resp_GroupID;
	/**股票对象*/
	public List<StockInfoEntity> list;
	
    public CreateGroupProtocol(String servkey)
    {
        super(servkey, false);
        isJson = true;
        subFunUrl = "/api/tg-service/portfolio/cjzh/add/";
    }
}
