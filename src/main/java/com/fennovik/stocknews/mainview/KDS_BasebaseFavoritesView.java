/*
 * Lists the user's saved news items from a local database in a pinned-header list. onViewCreated
 * opens the database, attaches the adapter and wires item clicks. onRefresh reads rows from offset
 * 0 with a count of REQ_COUNT and parses each row's JSON into a news item plus its function code.
 * It then hands both parallel lists to the adapter. onLoadMore does nothing, so a refresh shows at
 * most the first REQ_COUNT rows.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import app.common.news.db.NewsDbHelper;
import core.module.news.util.time.TimeFormatUtil;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.garraren.utils.gson.GsonHelper;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;
import com.fennovik.stocknews.adapter.KDS_FragmentFavoritesAdapter;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;

import kds.szkingdom.commons.android.theme.SkinManager;

public class KDS_BasebaseFavoritesView extends KDS_ListBasebaseView {

	public Context context;
	public String dbName;
	public int startIndex = 0;
	public final int REQ_COUNT = 500;
	/**
	 * Parallel to resp_newsDataList: index i holds the function code of the item at index i.
	 * parseNewsItems fills both lists and onRefresh clears them together.
	 */
	public ArrayList<String> funTypeList = new ArrayList<String>();

	public NewsDbHelper mFavorCacheDao;
	public ArrayList<Item_newsListItemData> resp_newsDataList = new ArrayList<Item_newsListItemData>();
	public KDS_FragmentFavoritesAdapter lvCommentAdapter;

	public KDS_BasebaseFavoritesView(Context context) {
		super(context, null);
		this.context = context;
	}

	@Override
	public View onCreateView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		return super.onCreateView(context, layoutInflater, viewGroup, savedInstanceState);
	}

	/**
	 * 视图删除
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the skin listener registration made at the end of onViewCreated.
		SkinManager.removeOnSkinChangeListener(lvCommentAdapter);
	}

	/**
	 * 当intent发生变化必须执行（目的是在视图方法中重新获取intent赋值的数据）
	 */
	@Override
	public void onIntentChanged(Intent oldIntent) {
		super.onIntentChanged(oldIntent);
	}

	/**
	 * 视图失去屏幕
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 视图显示到屏幕
	 */
	@Override
	public void onResume() {
		super.onResume();
		mLvComment.c();
	}

	/**
	 * 视图创建成功后对视图初始化
	 */
	@Override
	public void onViewCreated(final Context context, View view, Bundle savedInstanceState) {
		super.onViewCreated(context, view, savedInstanceState);
		dbName = "news2_0_favorite_13800000000";
		setFunType(dbName);
		mFavorCacheDao = new NewsDbHelper(context, dbName);
		lvCommentAdapter = new KDS_FragmentFavoritesAdapter(context);
		getListView().setAdapter(lvCommentAdapter);

		mLvComment.setOnItemClickListener(new PinnedHeaderListView.a_2() {
			@Override
			public void a(final AdapterView<?> parent, final View view, final int position, final long id) {

			}

			@Override
			public void a(final AdapterView<?> parent, final View view, final int section, final int position, final long id) {
				final int typeItem = lvCommentAdapter.getItemViewType(section, position);
				// 类型6的条目不打开详情
				if (typeItem == 6) {
					return;
				} else {
					final Item_newsListItemData item = (Item_newsListItemData) lvCommentAdapter.getItem(section, position);
					final String funtype = lvCommentAdapter.getFunType(section, position);
					final Intent intent = new Intent(context, KDS_NewsDetailsActivity.class);
					// The function code comes from the adapter's per-row list, not from
					// setFunType, so each favorite opens with the code it was saved under.
					intent.putExtra("fromDbName", dbName);
					intent.putExtra("funType", funtype);
					intent.putExtra("newsId", item.newsId);
					intent.putExtra("readFlag", item.readFlag);
					context.startActivity(intent);
				}
			}
		});
		SkinManager.setOnSkinChangeListener(lvCommentAdapter);
	}

	/**
	 * 获取最新
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
		// A Handler made here posts to the current thread's looper, so the reload runs in a later
		// message pass, not inside the refresh callback.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				funTypeList.clear();
				resp_newsDataList.clear();
				// Reset so that every refresh reads from the first favorite; after the query it
				// holds REQ_COUNT, for example 0 becomes 500.
				startIndex = 0;
				final String[][] cacheList = mFavorCacheDao.queryFavorites(startIndex, REQ_COUNT);
				startIndex = startIndex + REQ_COUNT;
				/**
				 * 数据适配器(刷新)
				 */
				lvCommentAdapter.setItemList(parseNewsItems(cacheList));
				// Both lists are set before notifyDataSetChanged, so the redraw sees items and
				// codes matching index for index.
				lvCommentAdapter.setFunTypeList(funTypeList);
				lvCommentAdapter.notifyDataSetChanged();
				mLvComment.e();
			}
		});
	}

	/**
	 * 获取更多
	 */
	@Override
	public void onLoadMore() {
	}


	/**
	 * Returns null and shows the empty message when the query gives null. Otherwise each row takes
	 * column 1 as item JSON and column 0 as its code. Rows shorter than two or with a null column
	 * 1 add nothing. Example: a row with "L308" and a JSON item adds one item and one "L308".
	 */
	public final ArrayList<Item_newsListItemData> parseNewsItems(String[][] cacheList) {
		if (cacheList == null) {
			getUiCenter().showEmpty("您暂无收藏记录", "");
			return null;
		} else {
			for (int i = 0; i < cacheList.length; i++) {
				for (int i_k = 0; i_k < cacheList[i].length; i_k++) {
					//取值
					if (i_k == 1 && cacheList[i] != null) {
						if (cacheList[i][i_k] != null) {
							final Item_newsListItemData item_newsListItemData = (Item_newsListItemData) GsonHelper.objectFromJson(cacheList[i][1], new TypeToken<Item_newsListItemData>() {
							}.getType());
							// timeShow is derived from the stored time field for display.
							final String showtime = TimeFormatUtil.toShowTime(item_newsListItemData.time);
							item_newsListItemData.timeShow = showtime;
							// Cleared, so the details intent opened from a favorite carries a null
							// readFlag.
							item_newsListItemData.readFlag = null;
							resp_newsDataList.add(item_newsListItemData);
							funTypeList.add(cacheList[i][0]);
						}
					}
				}
			}
			// Content is shown only when something was parsed; an empty, non-null result leaves
			// the current screen state unchanged.
			if (resp_newsDataList.size() > 0)
				uiCenter.showContent();
			return resp_newsDataList;
		}
	}
}
