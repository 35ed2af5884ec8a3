/*
 * Sends one news-list request and holds both its parameters and its decoded result, so one
 * instance is reused across pages. requestNewsListByDataType records the parameters and builds the
 * query string. It then either answers from the preference cache, or sends through
 * NetMsgSenderProxy, or both; the coder later fills the resp_ fields. The parameters must be set
 * before cacheKey is used, because the key is built from them.
 */
package app.common.news.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.news.protocol.model.NewsGroup;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表（资讯服务 203，/api/news/list）。direction 0 为刷新（替换列表），1 为从 sinceId 往后加载更多；
 * 刷新的应答存为缓存，isReqCache 时先把缓存交给界面再请求网络
 */
public class NewsListProtocol extends AProtocol {

	public String req_funType;
	public String req_keyword;
	public String req_sinceId;
	public String req_stockCode;
	public String req_funDataType;
	public int req_count;

	/** 0 刷新，1 加载更多 */
	public int direction;
	/** 当前数据来自网络（而不是缓存） */
	public boolean isNetLoad;
	/** 已经有数据 */
	public boolean isHasMemory;
	/** 读了缓存后还要请求网络 */
	public boolean isHasCacheNetLoadEnable = true;
	/** 本次应答的条数 */
	public int resp_count;
	/**
	 * Filled by NewsListProtocolCoder.fill. A refresh clears it and load-more appends to it, so it
	 * holds every item loaded since the last refresh.
	 */
	public ArrayList<Item_newsListItemData> resp_newsDataList = new ArrayList<Item_newsListItemData>();
	public List<NewsGroup> resp_NewsGroupList = new ArrayList<NewsGroup>();

	public NewsListProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/news/list";
	}

	@Override
	@SuppressWarnings("rawtypes")
	public AProtocolCoder getCoder() {
		return new NewsListProtocolCoder();
	}

	public void reset() {
		resp_newsDataList.clear();
		resp_NewsGroupList.clear();
		isHasMemory = false;
	}

	public void request(String funType, String keyword, String sinceId, String stockCode, int count, int direction,
			boolean isReqCache, INetReceiveListener listener) {
		requestNewsListByDataType(funType, keyword, sinceId, stockCode, null, count, direction, isReqCache, listener);
	}

	public void requestNewsList(String funType, String keyword, String sinceId, String stockCode, int count, int direction,
			boolean isReqCache, INetReceiveListener listener) {
		requestNewsListByDataType(funType, keyword, sinceId, stockCode, null, count, direction, isReqCache, listener);
	}

	public void requestNewsListByDataType(String funType, String keyword, String sinceId, String stockCode, String funDataType,
			int count, int direction, boolean isReqCache, INetReceiveListener listener) {
		req_funType = funType;
		req_keyword = keyword;
		req_sinceId = sinceId;
		req_stockCode = stockCode;
		req_funDataType = funDataType;
		req_count = count;
		this.direction = direction;
		// Null text parameters are sent as empty values, and funDataType is left out when null.
		// Example: funType "a b", sinceId null, count 20, direction 0, keyword null, stockCode "x"
		// give
		// /api/news/list?req_funType=a+b&req_sinceId=&req_count=20&req_direction=0&req_keyword=&req_stockCode=x.
		String url = subFunUrl + "?req_funType=" + encode(funType) + "&req_sinceId=" + encode(sinceId)
				+ "&req_count=" + count + "&req_direction=" + direction + "&req_keyword=" + encode(keyword)
				+ "&req_stockCode=" + encode(stockCode) + (funDataType != null ? "&req_funDataType=" + encode(funDataType) : "");
		// The cache is tried only for a refresh with isReqCache. Even after a cached reply is
		// delivered, the network request is skipped only if isHasCacheNetLoadEnable was turned
		// off. By default the listener gets the cached reply and then the network one.
		if (isReqCache && direction == 0 && deliverCache(listener) && !isHasCacheNetLoadEnable) {
			return;
		}
		NetMsgSenderProxy.getInstance().send(new NetMsg(protocolName, EMsgLevel.normal, this,
				ConnInfo.newConnectionInfoSockePost(203, url), false, listener));
	}

	static String encode(String s) {
		try {
			return s == null ? "" : URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	String cacheKey() {
		// Built from protocol name, funType and stockCode only, so requests that differ just in
		// keyword or funDataType share one cache entry.
		return protocolName + "_" + req_funType + "_" + req_stockCode;
	}

	/** 有缓存时把它解成当前数据并以成功应答交给 listener */
	private boolean deliverCache(final INetReceiveListener listener) {
		String cached = OriginalContext.getContext().getSharedPreferences("news2_0_cache", Context.MODE_PRIVATE)
				.getString(cacheKey(), null);
		if (cached == null) {
			return false;
		}
		// Parsed with the current direction, which is 0 here, so the cached page replaces the
		// lists as a refresh would.
		NewsListProtocolCoder.fill(this, cached);
		isNetLoad = false;
		final NetMsg msg = new NetMsg(protocolName, EMsgLevel.normal, this, null, false, listener);
		msg.setMsgStatus(NetMsg.STATUS_OK, "");
		// Posted to the main looper, so the listener runs on the UI thread after this method has
		// returned.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onReceive(msg);
			}
		});
		return true;
	}
}
