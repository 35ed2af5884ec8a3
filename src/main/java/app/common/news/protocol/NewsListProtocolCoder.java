/*
 * Decodes a news-list reply into its NewsListProtocol. fill parses the JSON, merges the page and
 * regroups every item by day; it also serves cached replies. decode adds what only a live reply
 * needs: saving a refresh to the preference cache, marking the data as network-loaded, and copying
 * new items into the news2_0 database.
 */
package app.common.news.protocol;

import android.content.Context;

import app.common.news.db.NewsDbHelper;
import app.common.news.protocol.model.NewsGroup;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯列表应答：{"errCode":0,"errMsg":"","news":[资讯…]}，资讯的键名同 Item_newsListItemData 的字段。
 * 刷新时替换列表（并存为缓存），加载更多时接在后面；再按日期（time 的前10位）分段
 */
public class NewsListProtocolCoder extends AProtocolCoder<NewsListProtocol> {

	@Override
	public byte[] encode(NewsListProtocol protocol) {
		return new byte[0];
	}

	@Override
	public void decode(NewsListProtocol p) {
		String json = new ResponseDecoder(p.getReceiveData()).getString();
		// Only a successful refresh is cached, so a load-more page or an error reply never
		// overwrites the stored first page.
		if (fill(p, json) && p.direction == 0) {
			OriginalContext.getContext().getSharedPreferences("news2_0_cache", Context.MODE_PRIVATE).edit()
					.putString(p.cacheKey(), json).apply();
		}
		p.isNetLoad = true;
		// 列表里的资讯存入列表缓存库，详情页、收藏从这里取
		NewsDbHelper db = new NewsDbHelper(OriginalContext.getContext(), "news2_0");
		Gson gson = new Gson();
		for (Item_newsListItemData item : p.resp_newsDataList) {
			// Items already stored under this funType are skipped, so an existing row keeps its
			// _id and readFlag instead of being replaced.
			if (item.newsId != null && !db.isFavorite(p.req_funType, item.newsId)) {
				db.addFavor("", p.req_funType, item.newsId, gson.toJson(item), item.code, item.time);
			}
		}
	}

	/** 解出一页并并入 p；应答有错时记下错误，返回 false */
	static boolean fill(NewsListProtocol p, String json) {
		Item_newsListItemData[] items;
		try {
			JSONObject o = new JSONObject(json);
			p.serverErrCode = o.optInt("errCode", 0);
			p.serverMsg = o.optString("errMsg", "");
			if (p.serverErrCode != 0) {
				return false;
			}
			// A missing or non-array "news" key counts as an empty page, not an error.
			items = new Gson().fromJson(o.optJSONArray("news") != null ? o.getJSONArray("news").toString() : "[]",
					Item_newsListItemData[].class);
		} catch (JSONException e) {
			p.serverErrCode = -1;
			p.serverMsg = "网络请求失败！";
			return false;
		}
		if (p.direction == 0) {
			p.resp_newsDataList.clear();
		}
		p.resp_newsDataList.addAll(Arrays.asList(items));
		p.resp_count = items.length;
		p.isHasMemory = true;
		List<NewsGroup> groups = new ArrayList<NewsGroup>();
		NewsGroup group = null;
		// Groups are rebuilt over the whole list, and only adjacent items merge. Items on days A,
		// A, B, A give groups A, B, A. A null time or one shorter than 10 characters goes under
		// the empty name.
		for (Item_newsListItemData item : p.resp_newsDataList) {
			String day = item.time != null && item.time.length() >= 10 ? item.time.substring(0, 10) : "";
			if (group == null || !day.equals(group.groupName)) {
				group = new NewsGroup();
				group.setGroupName(day);
				groups.add(group);
			}
			group.getNewsList().add(item);
		}
		p.resp_NewsGroupList = groups;
		return true;
	}
}
