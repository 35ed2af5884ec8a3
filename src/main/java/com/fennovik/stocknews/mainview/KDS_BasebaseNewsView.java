/*
 * Shows a pinned-header news list whose rows come from one of two protocols, chosen by the
 * function type. Type "S4" loads news for the user's own stock list through NewsUserStockProtocol.
 * Every other type goes through NewsListProtocol, and types containing "Z" are requested by the
 * intent's "funDataType". onResume builds the protocols, starts a first load when they hold no
 * cached data, and registers the preference listener and EventBus subscriber that onPause removes.
 * Every request reports to the single NewsListCallback, which feeds returned groups into the
 * shared adapter and sets footer, empty and network-bar states.
 */
package com.fennovik.stocknews.mainview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import common.mobile.base.util.StringUtil;
import app.common.news.db.NewsDbHelper;
import app.common.news.listener.ProtocolListener;
import app.common.news.protocol.NewsListProtocol;
import app.common.news.protocol.NewsUserStockProtocol;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.iflytek.cloud.SpeechSynthesizer;
import com.garraren.common.ApiManager;
import com.garraren.common.ApiProvider;
import com.garraren.common.CommonEvent;
import com.fennovik.common.android.base.Res;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;
import com.fennovik.stocknews.activity.YT_NewsCommonActivity;
import com.fennovik.stocknews.adapter.KDS_FragmentNewsAdapter;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KDS_BasebaseNewsView extends KDS_ListBasebaseView {

	public KDS_FragmentNewsAdapter lvCommentAdapter;
	public NewsListProtocol mNewsListProtocol;
	public NewsUserStockProtocol mNewsUserStockProtocol;
	public NewsListCallback zXListListener;
	public Context context;
	public SharedPreferences sp;
	/**
	 * Becomes true only when a response reports dataStatus 2; while false, each status callback
	 * ends by setting footer state 5.
	 */
	public boolean isLoadFinish;
	public NewsDbHelper newsCacheDao;
	public boolean isShow = true;
	/**
	 * Stays empty until the intent carries a non-empty "stockCodeMarket"; it is sent only on the
	 * non-"Z" NewsListProtocol requests.
	 */
	public String stockCodeMarket = "";


	/**
	 * Fires on a change to any key in "NOR_ICON_MODE", not only "isNorIcon": true gives adapter
	 * default type 0, false or missing gives -1. It is active only between onResume and onPause.
	 */
	public SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			boolean normodeList = sharedPreferences.getBoolean("isNorIcon" , false);
			lvCommentAdapter.setDefaultType(normodeList ? 0 : -1);
			lvCommentAdapter.notifyDataSetChanged();
		};
	};

	public KDS_BasebaseNewsView(Context context, Intent intent) {
		super(context, intent);
		this.context = context;
		// Local cache database whose read flags are updated off the main thread when a news item
		// is marked read.
		newsCacheDao = new NewsDbHelper(context, "news2_0");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	@SuppressLint("UseSparseArrays")
	@Keep
	public void onNewsReadFlagEventMainThread(CommonEvent.NewsReadFlagEvent messageEvent) {
		lvCommentAdapter.addReadNewsId(messageEvent.newsId);
		lvCommentAdapter.notifyDataSetChanged();
		new Thread(new Runnable() {
			@Override
			public void run() {
				newsCacheDao.updateReadFlag(messageEvent.newsId, "true");
			}
		}).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		sp.unregisterOnSharedPreferenceChangeListener(listener);
		//听普通模式的内容 关闭的时候讲语音停止掉
		SpeechSynthesizer   mTts= SpeechSynthesizer.createSynthesizer( context , null);
		mTts.stopSpeaking();
		//反注册EventBus
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		sp.registerOnSharedPreferenceChangeListener(listener);

		// Only a non-empty extra overwrites, so an earlier value survives a resume without the
		// extra.
		String tempStockCodeMarket =getIntent().getStringExtra("stockCodeMarket");
		if(!TextUtils.isEmpty(tempStockCodeMarket)){
			stockCodeMarket = tempStockCodeMarket;
		}

		// Created lazily and reused across resumes, both keyed "zixun2_0_" plus the function type,
		// so isHasMemory reflects earlier loads and a warm cache skips the automatic reload.
		if (mNewsListProtocol == null) {
			mNewsListProtocol = new NewsListProtocol("zixun2_0_" + getFunType());
		}
		if (mNewsUserStockProtocol == null) {
			mNewsUserStockProtocol = new NewsUserStockProtocol("zixun2_0_" + getFunType());
		}

		//如果没有缓存则自动刷新 加载个人自选股资讯
		if (!mNewsUserStockProtocol.isHasMemory && getFunType().equals("S4")) {
			loadUserStockNews("0", 0, true);
		}

		// 如果没有缓存则自动刷新  加载其它类型资讯
		if (!mNewsListProtocol.isHasMemory && !getFunType().equals("S4")) {
			mLvComment.c();
		}

		//注册event事件的接收
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onSkinChanged(String skin) {
		super.onSkinChanged(skin);
		lvCommentAdapter.onSkinChanged(skin);
	}

	@Override
	public void onViewCreated(Context context, final View v, Bundle savedInstanceState) {
		super.onViewCreated(context, v, savedInstanceState);
		lvCommentAdapter = new KDS_FragmentNewsAdapter(context);
		boolean isVisibility = getIntent().getBooleanExtra("isVisibility", true);
		lvCommentAdapter.setShow(isVisibility);
		getListView().setAdapter(lvCommentAdapter);
		zXListListener = new NewsListCallback(getUiCenter());


		// Routing, in order: newsType parsing to 2 opens YT_NewsCommonActivity with the item's
		// topic as funType; otherwise view type 6 does nothing, type 7 opens details only when the
		// resource flag is set, and any other type opens details. A failed cast or null item is
		// caught and printed so one bad row cannot crash the list.
		mLvComment.setOnItemClickListener(new PinnedHeaderListView.a_2() {
			@Override
			public void a(AdapterView<?> adapterView, View view, int section, long id) {

			}

			@Override
			public void a(final AdapterView<?> adapterView, final View view, final int section, final int position, long id) {
				try {
					Item_newsListItemData item = (Item_newsListItemData)lvCommentAdapter.getItem(section,position);
					if(StringUtil.parseInt(item.newsType)==2){
						Intent intent = new Intent(context, YT_NewsCommonActivity.class);
						intent.putExtra("activityType", 0);
						intent.putExtra("funType", item.topic);
						intent.putExtra("newsId", item.newsId);
						intent.putExtra("readFlag", item.readFlag);
						intent.putExtra("topic", item.topic);
						context.startActivity(intent);
					}else if(lvCommentAdapter.getItemViewType(section,position) != 6){
						if(lvCommentAdapter.getItemViewType(section,position)==7){
							if (Res.getBoolean(R.bool.is_show_standard_edition_zx2_0)) {
								Intent intent = new Intent(context, KDS_NewsDetailsActivity.class);
								intent.putExtra("funType", getFunType());
								intent.putExtra("newsId", item.newsId);
								intent.putExtra("readFlag", item.readFlag);
								context.startActivity(intent);
							}
						}else{
							Intent i = new Intent(context, KDS_NewsDetailsActivity.class);
							i.putExtra("funType", getFunType());
							i.putExtra("newsId", item.newsId);
							i.putExtra("readFlag", item.readFlag);
							context.startActivity(i);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Assigned here, so onResume and onPause depend on onViewCreated having run first.
		sp = context.getSharedPreferences("NOR_ICON_MODE", Context.MODE_PRIVATE);
	}

	public class NewsListCallback extends ProtocolListener {
		public UICenterProgressLayout UICenter;

		public NewsListCallback(UICenterProgressLayout uiCenter) {
			super(uiCenter);
			UICenter = uiCenter;
		}

		@Override
		public void onReloadClick(View view) {
			super.onReloadClick(view);
			UICenter.showContent();
			mLvComment.c();
		}

		@Override
		public void onNetAndDataStatus(int netStatus, int dataStatus, NetMsg netMsg, AProtocol rsp) {
			super.onNetAndDataStatus(netStatus, dataStatus, netMsg, rsp);
			switch (netStatus) {
				case 0://网络和数据都是OK的
					setTopNetBarVisibility(View.GONE);
					if (dataStatus == 0) {//说明已经没有更多数据了
						setFooterState(4);
						if (getFunType() != null && getFunType().equals("S4")
								&& !(rsp instanceof NewsUserStockProtocol && ((NewsUserStockProtocol) rsp).direction == 1)) {
							UICenter.showEmpty("您暂无自选资讯", "");
						}
						isLoadFinish = false;
					} else if (dataStatus == 2) {//说明网络和数据没有问题
						setFooterState(3);
						isLoadFinish = true;
					} else if (dataStatus == 1) {//状态未定
						isLoadFinish = false;
					}
					break;
				case 1://网络有问题
					isLoadFinish = false;
					if (!isNetworkAvailable(context)) {
						setTopNetBarVisibility(View.VISIBLE);
					}
					break;
				default:
					break;
			}

			if (!isLoadFinish) {
				setFooterState(5);
			}
		}

		@Override
		public void onShowStatus(int uiStatus, NetMsg netMsg) {
			super.onShowStatus(uiStatus, netMsg);
			//挪到消息最后执行
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					getListView().f();
				}
			},100);
		}

		@Override
		public synchronized void onSuccess2(int record, NetMsg netMsg, AProtocol rsp) {
			super.onSuccess2(record, netMsg, rsp);
			if (rsp instanceof NewsListProtocol) {
				mNewsListProtocol = (NewsListProtocol) rsp;
				if (1 == record) {
					lvCommentAdapter.setFunType(mNewsListProtocol.req_funType);
					lvCommentAdapter.setNewsGroupList(mNewsListProtocol.resp_NewsGroupList);
					lvCommentAdapter.notifyDataSetChanged();
					if ((mNewsListProtocol.direction == 0)
							&& mNewsListProtocol.isNetLoad) {
						Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
					}
				}
			}else if(rsp instanceof NewsUserStockProtocol){
				mNewsUserStockProtocol = (NewsUserStockProtocol) rsp;
				if (1 == record) {
					lvCommentAdapter.setFunType(mNewsUserStockProtocol.req_funType);
					lvCommentAdapter.setNewsGroupList(mNewsUserStockProtocol.resp_NewsGroupList);
					lvCommentAdapter.notifyDataSetChanged();
					if ((mNewsUserStockProtocol.direction == 0)
							&& mNewsUserStockProtocol.isNetLoad) {
						Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		if (!isNetworkAvailable(context)) {//没网时显示网络提示栏
			setTopNetBarVisibility(View.VISIBLE);
		}

		if (getFunType().equals("S4")) {//如果自选资讯
			// Pages forward from the adapter's sinceId: direction 1, 20 items, cache bypassed. The
			// non-S4 branches rely on onResume having created mNewsListProtocol.
			loadUserStockNews(lvCommentAdapter.sinceId, 1, false);
		}else{
			if(getFunType().contains("Z")){
				mNewsListProtocol.requestNewsListByDataType(getFunType(), "", lvCommentAdapter.sinceId,
						"", getIntent().getStringExtra("funDataType"), 20, 1, false, zXListListener);
			}else{
				mNewsListProtocol.requestNewsList(getFunType(), "", lvCommentAdapter.sinceId, stockCodeMarket, 20, 1, false, zXListListener);
			}
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// The offline error page is shown, but the request below is still issued so cached data
		// can fill the list.
		if (!isNetworkAvailable(context)) {
			setTopNetBarVisibility(View.VISIBLE);
			getUiCenter().showError("网络不给力", "点击屏幕重新加载", "", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mLvComment.c();
				}
			});
		}
		String funDataType = getIntent().getStringExtra("funDataType");
		if (getFunType().equals("S4")) {
			loadUserStockNews("0", 0, true);
		}else{
			if(getFunType().contains("Z")){
				// Refresh uses an empty sinceId, direction 0 and cache allowed; only "Z" types
				// clear the adapter's lists, right after the request is issued.
				mNewsListProtocol.requestNewsListByDataType(getFunType(), "", "", "", funDataType, 20, 0, true, zXListListener);
				lvCommentAdapter.clearNewsLists();
			}else{
				mNewsListProtocol.requestNewsList(getFunType(), "", "", stockCodeMarket, 20, 0, true, zXListListener);
			}
		}
	}

	/**
	 * Fetches the user's stock list asynchronously, then requests news for it with the given
	 * cursor, direction and cache choice. A null or empty list, by the resource flag, either shows
	 * the empty state (posted to the list view so it runs on its thread) and stops, or continues
	 * with an empty stock string.
	 */
	public final void loadUserStockNews(final String sinceId, final int direction, final boolean isReqCache) {
		new ApiManager("CommonApiProvider").getApiProvider().getUserStockList(new ApiProvider.Callback() {
			@Override
			public void callback(Object tag) {
				String userStock = (String) tag;
				if (TextUtils.isEmpty(userStock)) {
					if (!Res.getBoolean(R.bool.kconfigs_isUserStockEmptyQueryData))
					{//自选股为空时做空显示
						mLvComment.post(new Runnable() {
							@Override
							public void run() {
								getUiCenter().showEmpty(Res.getString(R.string.req_user_stock_empty),Res.getString(R.string.req_stock_news_data_empty));
							}
						});
						return;
					}else{
						userStock = "";//空的也要去加载数据
					}
				}
				mNewsUserStockProtocol.requestUserStockNews(getFunType(), "", sinceId, userStock, 20, direction, isReqCache, zXListListener);
			}
		});
	}

}
