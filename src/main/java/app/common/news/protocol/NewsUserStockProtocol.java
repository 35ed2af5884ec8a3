/*
 * Requests news for a user's stocks by passing the stock list as the stockCode of a plain
 * news-list request, so it shares that request's cache key, caching and decoding.
 */
package app.common.news.protocol;

import com.fennovik.common.net.receiver.INetReceiveListener;

/**
 * 自选股资讯：同资讯列表，另带自选股（"市场:代码"逗号分隔）
 */
public class NewsUserStockProtocol extends NewsListProtocol {

	public NewsUserStockProtocol(String name) {
		super(name);
	}

	public void requestUserStockNews(String funType, String keyword, String sinceId, String userStock, int count,
			int direction, boolean isReqCache, INetReceiveListener listener) {
		requestNewsList(funType, keyword, sinceId, userStock, count, direction, isReqCache, listener);
	}
}
