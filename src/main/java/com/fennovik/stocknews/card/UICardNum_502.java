/*
 * Builds a vertical list of child news cards inside one LinearLayout. push reads the requested
 * item count and adds child cards until the list holds min(itemCount, 15). A REFRESH event, also
 * raised by onResume while isResume is false, requests the news list. On success, NewsListListener
 * clears the layout, then adds and fills one child card per returned item up to that cap. Clicks
 * open a detail screen for the item at that index in datas. inView, which stores the inflater and
 * creates llParent, and push must run before a response arrives.
 */
package com.fennovik.stocknews.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import common.mobile.base.util.StringUtil;
import app.common.news.protocol.NewsListProtocol;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.garraren.card.CardManager;
import com.fennovik.common.android.base.Res;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.YTNetReceiveListener;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;
import com.fennovik.stocknews.activity.YT_NewsCommonActivity;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;

/**
 * 
 * 资讯列表卡片，按条数创建子卡片
 *
 */
public class UICardNum_502 implements Card{
	/**
	 * Upper bound on how many child cards are created and shown.
	 */
	public static final int MAX_COUNT = 15;
	public Context context;
	public LinearLayout llParent;
	public ListSettings settings = new ListSettings();
	public ArrayList<Item_newsListItemData> datas;
	/**
	 * push only ever appends to this list, and the listener may swap entries in place, so the list
	 * keeps its size.
	 */
	public  ArrayList<Card> cards = new ArrayList<Card>();
	public NewsListProtocol mNewsListProtocol;
	public boolean isResume = false;
	public int creatCount;
	public LayoutInflater inflater;
	public CardManager cardManager;

	public UICardNum_502(Context context) {
		this.context = context;
		// Child cards are obtained from the provider registered under this name.
		cardManager = new CardManager("NewsCardProvider");
	}

	@Override
	public View inView(LayoutInflater inflater) {
		// Kept so the response listener can inflate the child card views later.
		this.inflater = inflater;;
		if (llParent == null) {
			llParent = new LinearLayout(context);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			llParent.setLayoutParams(params);
			llParent.setOrientation(LinearLayout.VERTICAL);
			
		}
		return llParent;
	}

	@Override
	public View inView(LayoutInflater inflater, int newsType) {
		return null;
	}

	@Override
	public void onEvent(CardEvent event) {
		if(event == CardEvent.REFRESH){
			// Created lazily and reset on every refresh, so each request starts from a clean
			// protocol state.
			if (mNewsListProtocol == null) {
				mNewsListProtocol = new NewsListProtocol("zixun2_0_S");
			}
			mNewsListProtocol.reset();
			int reqType = 0;
			boolean isRefresh = true;
			// Asks for settings.itemCount items, which is not capped at MAX_COUNT; the cap is
			// applied when the rows are built.
			mNewsListProtocol.request(Res.getString(R.string.kds_homepage_zixun_2_req_key),
					"", "", "", settings.itemCount, reqType, isRefresh,
					new NewsListListener());
		}
	}

	@Override
	public void onPause() {
	
	}

	@Override
	public void onResume() {
		if(!isResume){
			onEvent(CardEvent.REFRESH);
		}
	}

	@Override
	public void push(Bundle contentBundle, Bundle stateBundle) {
		if(stateBundle !=null){
			// A bundle without "itemCount" yields 0.
			settings.itemCount = stateBundle.getInt("itemCount");
		}
		// Example: itemCount 20 caps creatCount at 15, and with 10 cards already present, 5 more
		// are added. With itemCount 4, creatCount becomes 4 and no cards are added or removed.
		int listSize = cards.size();
		if(settings.itemCount>= MAX_COUNT){
			 creatCount = MAX_COUNT;
		}else{
			creatCount = settings.itemCount;
		}
		if(creatCount > listSize){
			for (int i = 0; i < (creatCount - listSize); i++) {
				cards.add(cardManager.card(Res.getInteger(R.integer.kds_homepage_zixun_2_card_type)));
			}
		}
	}
	
	public class ListSettings {
		public int itemCount;
	}

	public class NewsListListener extends YTNetReceiveListener {
		@Override
		public void onNetAndDataStatus(int status, int maxRspTimestamp,
				NetMsg msg, AProtocol protocol) {
			super.onNetAndDataStatus(status, maxRspTimestamp, msg, protocol);
		}

		@Override
		public synchronized void onSuccess2(int status, NetMsg msg,
				AProtocol respProcotol) {
			super.onSuccess2(status, msg, respProcotol);

			mNewsListProtocol = (NewsListProtocol) respProcotol;
			if (status == 1) { // 加载或刷新成功
				
				// A shallow copy, so later changes to the protocol's list do not alter the rows
				// that clicks index into.
				datas = (ArrayList<Item_newsListItemData>)mNewsListProtocol.resp_newsDataList.clone();
				// Example: 8 returned items with creatCount 15 build 8 rows; 20 items build 15.
				int includeCount = (datas.size() < creatCount) ? datas.size() : creatCount;
				
				// Clearing first keeps repeated refreshes from stacking duplicate rows.
				llParent.removeAllViews();
				for (int i = 0; i < includeCount; i++) {
					Item_newsListItemData itemData = datas.get(i);
					int newsType = StringUtil.toInt(itemData.newsType);
					Bundle stateBundle = new Bundle();
					stateBundle.putBoolean("hasIcon", Res.getBoolean(R.bool.kds_homepage_zixun_2_hasIcon));
					stateBundle.putBoolean("readFlag", false);
					stateBundle.putInt("newsType", newsType);

					Bundle contentBundle = new Bundle();
					contentBundle.putString("imgsrc1", itemData.imgsrc1);
					contentBundle.putString("newsId", itemData.newsId);
					contentBundle.putString("title", itemData.title);
					contentBundle.putString("digest", itemData.digest);
					contentBundle.putString("source", itemData.source);
					contentBundle.putString("time", itemData.timeShow);
					// Format type 0 keeps the preformatted timeShow; any other value reformats the
					// raw time with that type, overwriting the value put just above.
					if(Res.getInteger(R.integer.config_zixun_time_format_type)==0){
						contentBundle.putString("time", itemData.timeShow);
					}else{
						contentBundle.putString("time", ZXDataUtils.handleDateFormat(itemData.time, Res.getInteger(R.integer.config_zixun_time_format_type)));
					}
					contentBundle.putString("descrip", itemData.descrip);
					contentBundle.putInt("readTitleNormalColor", 0xff333333);
					contentBundle.putInt("readTitleSelectedColor", 0xff333333);
					// Compared with the full response size, so only a row that is also the
					// response's last item gets a transparent divider.
					if(i == datas.size()-1){
						contentBundle.putInt("dividerColor", 0);
					}else{
						contentBundle.putInt("dividerColor", 0xffedf0f5);
					}
					
					// Any layout other than "1" replaces this slot with a card of type 10, and the
					// replacement stays in cards for later refreshes.
					if(itemData.layout != null && !itemData.layout.equals("1")){
						cards.remove(i);
						cards.add(i, cardManager.card(10));
					}
					// inView comes before push because child cards such as CardNum_8 create their
					// view holder in inView.
					View view = cards.get(i).inView(inflater);
					llParent.addView(view);
					view.setOnClickListener(new NewsItemClickListener(i));
					cards.get(i).push(contentBundle, stateBundle);
				}
			}
		}
	}
	
	/**
	 * Holds the row index and looks up datas when clicked, so it reflects the latest successful
	 * response.
	 */
	public class NewsItemClickListener implements View.OnClickListener{
		public int index;
		public NewsItemClickListener(int index) {
			this.index = index;
		}
		@Override
		public void onClick(View v) {
			// datas stays null until the first successful response, so earlier clicks do nothing.
			if(datas != null){
				Item_newsListItemData itemData = datas.get(index);
				int newsType = StringUtil.toInt(itemData.newsType);
				// newsType 2 opens YT_NewsCommonActivity with the item's topic as funType; every
				// other type opens KDS_NewsDetailsActivity with the list's request key.
				if (newsType == 2) {
					Intent it = new Intent(context, YT_NewsCommonActivity.class);
					it.putExtra("activityType", 0);
					it.putExtra("funType", itemData.topic);
					it.putExtra("newsId", itemData.newsId);
					it.putExtra("readFlag", itemData.readFlag);
					it.putExtra("topic", itemData.topic);
					// Needed so that startActivity works when context is not an Activity.
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
				}else {
					Intent it = new Intent(context, KDS_NewsDetailsActivity.class);
					it.putExtra("funType", Res.getString(R.string.kds_homepage_zixun_2_req_key));
					it.putExtra("newsId", itemData.newsId);
					it.putExtra("readFlag", itemData.readFlag);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
				}
			}
			
		}
		
	}
}
