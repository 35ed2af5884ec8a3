package kds.szkingdom.android.phone.util;

import common.mobile.base.util.MarketIdUtil;

import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.INetMsgOwner;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.HQServices;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * Builds and sends a board (板块) quote request.
 */
public class KdsBanKuaiInfoUtils {

	/**
	 * 请求板块信息
	 * @param bkCode 板块代码
	 * @param sortField 排序字段
	 * @param sortOrder 排序方式
	 * @param Quantity 数量
	 * @param rev_title_prex 标题
	 * @param rev 请求回调的监听器
	 * @param irmo INetMsgOwner
	 */
	public static final NetMsg reqBanKuaiInfo(String bkCode,
			byte sortField, byte sortOrder, short fieldFrom,
			short Quantity, final String rev_title_prex,
			INetReceiveListener rev, INetMsgOwner irmo, EMsgLevel level,boolean isWeituo) {

		// 发送请求
		NetMsg msg = HQServices.hq_bk(
				(short) 3,
				(short) MarketIdUtil.getMarketId(bkCode),
				sortField, sortOrder, fieldFrom,
				Quantity, bkCode,

				rev,
				level,
				String.format("%s:%s", rev_title_prex,bkCode),
				0,
				true,
				isWeituo
				);
		NetMsgSend.sendMsg(msg);
		// Returned after sending so the caller can keep or match the request.
		return msg;
	}
}
