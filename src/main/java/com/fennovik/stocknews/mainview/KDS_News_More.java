/*
 * Builds a news page with four headed columns of five rows each, fills them from four news-list
 * requests run in sequence, and opens a detail or full-list screen on tap. onViewCreated builds
 * the rows in initViews and, on its first run only, makes the shared NewsListProtocol and calls
 * loadNews; pull-down also calls loadNews, and onResume may. Each NewsListCallback writes its
 * response into the matching row arrays in onSuccess2, and in onShowStatus requests the next
 * funType in the order L341, L239, L319, G3, ending the refresh after G3. Each row's view tag
 * holds the newsId its click handler passes on.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import app.common.news.listener.ProtocolListener;
import app.common.news.protocol.NewsListProtocol;
import app.common.news.protocol.NewsUserStockProtocol;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.utils.Logger;
import com.fennovik.common.android.base.Res;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.framework.view.PreferenceItemBottomView;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;
import com.fennovik.stocknews.activity.YT_NewsCommonActivity;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

public class KDS_News_More extends KdsBaseBaseView implements View.OnClickListener {

	public PullToRefreshScrollView mPullRefreshScrollView;
	public List<View> mViewList = new ArrayList<View>();
	/**
	 * Root view passed to onViewCreated; initViews finds every child view through it, so it must
	 * be set before initViews runs.
	 */
	public View mInflate;
	
	/**
	 * Header bars of the four columns; onClick opens the full list for the tapped header's
	 * funType.
	 */
	public PreferenceItemBottomView pibv_news_title_fjjj;
	public PreferenceItemBottomView pibv_news_title_hgzt;
	public PreferenceItemBottomView pibv_news_title_lrnc;
	public PreferenceItemBottomView pibv_news_title_gzjj;

	/**
	 * Containers that receive the five rows of each column; the suffixes fjjj, hgzt, lrnc, gzjj
	 * match array digits 0 to 3 below.
	 */
	public LinearLayout ll_zx_list_fjjj;
	public LinearLayout ll_zx_list_hgzt;
	public LinearLayout ll_zx_list_lrnc;
	public LinearLayout ll_zx_list_gzjj;

	/**
	 * Row views per column, digit 0 to 3 meaning fjjj, hgzt, lrnc, gzjj; each array holds five
	 * rows, and a row's tag carries its newsId once data has arrived.
	 */
	public View[] views0, views1, views2, views3;
	/**
	 * Title and time fields of each row, parallel to views0 to views3 by column digit and row
	 * index.
	 */
	public TextView[] txt_zx_titles0, txt_zx_time0, txt_zx_titles1,
			txt_zx_time1, txt_zx_titles2, txt_zx_time2, txt_zx_titles3,
			txt_zx_time3;
	
	/**
	 * Shared request object: created once in onViewCreated, used by loadNews and by each callback
	 * to ask for the next funType, and replaced by the protocol handed to onSuccess2.
	 */
	public NewsListProtocol mNewsListProtocol;
	public NewsUserStockProtocol mNewsUserStockProtocol;
	
	
	public KDS_News_More(Context context, Intent intent) {
		super(context, intent);
	}

	@Override
	public View onCreateView(Context context, LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_news_more,null);
	}
	
	@Override
	public void onViewCreated(Context context, View view,
			Bundle savedInstanceState) {
		super.onViewCreated(context, view, savedInstanceState);
		// Stored first because initViews reads it.
		mInflate = view;
		initViews();
		// Only the first call creates the protocol and starts a load; later calls keep the
		// existing protocol object.
		if (mNewsListProtocol == null) {
			mNewsListProtocol = new NewsListProtocol("zixun2_0_N");
			loadNews();
		}
	}
	
	/**
	 * Allocates the fixed five-slot arrays, wires pull-to-refresh and header clicks, and builds
	 * each column's rows; the arrays must exist before any onSuccess2 writes into them.
	 */
	public final void initViews(){
		views0 = new View[5];
		views1 = new View[5];
		views2 = new View[5];
		views3 = new View[5];
		
		txt_zx_titles0 = new TextView[5];
		txt_zx_time0 = new TextView[5];
		txt_zx_titles1 = new TextView[5];
		txt_zx_time1 = new TextView[5];
		txt_zx_titles2 = new TextView[5];
		txt_zx_time2 = new TextView[5];
		txt_zx_titles3 = new TextView[5];
		txt_zx_time3 = new TextView[5];

		mPullRefreshScrollView = (PullToRefreshScrollView) mInflate.findViewById(R.id.scv_scrollView);
        // Pull-down restarts the whole four-step chain from L341; pull-up does nothing.
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						loadNews();
					}
		
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
					}
        });
       
		
		// All eight ids must exist in kds_news_more; a missing one gives null, and the listener
		// calls below would throw.
		pibv_news_title_fjjj		= (PreferenceItemBottomView) mInflate.findViewById(R.id.pibv_news_title_fjjj);
		pibv_news_title_gzjj	 	= (PreferenceItemBottomView) mInflate.findViewById(R.id.pibv_news_title_gzjj);
		pibv_news_title_hgzt 		= (PreferenceItemBottomView) mInflate.findViewById(R.id.pibv_news_title_hgzt);
		pibv_news_title_lrnc 		= (PreferenceItemBottomView) mInflate.findViewById(R.id.pibv_news_title_lrnc);
		ll_zx_list_fjjj 			= (LinearLayout) mInflate.findViewById(R.id.ll_zx_list_fjjj);
		ll_zx_list_hgzt 			= (LinearLayout) mInflate.findViewById(R.id.ll_zx_list_hgzt);
		ll_zx_list_lrnc 			= (LinearLayout) mInflate.findViewById(R.id.ll_zx_list_lrnc);
		ll_zx_list_gzjj 			= (LinearLayout) mInflate.findViewById(R.id.ll_zx_list_gzjj);
		pibv_news_title_fjjj.setOnClickListener(this);
		pibv_news_title_gzjj.setOnClickListener(this);
		pibv_news_title_hgzt.setOnClickListener(this);
		pibv_news_title_lrnc.setOnClickListener(this); 
		
		pibv_news_title_fjjj.setTitleText(Res.getString(R.string.more_fjjj));
		pibv_news_title_fjjj.setTitleTextColor(SkinManager.getColor("textPaintColor"));
		pibv_news_title_hgzt.setTitleText(Res.getString(R.string.more_hgzt));
		pibv_news_title_hgzt.setTitleTextColor(SkinManager.getColor("textPaintColor"));
		pibv_news_title_lrnc.setTitleText(Res.getString(R.string.more_lrnc));
		pibv_news_title_lrnc.setTitleTextColor(SkinManager.getColor("textPaintColor"));
		pibv_news_title_gzjj.setTitleText(Res.getString(R.string.more_gzjj));
		pibv_news_title_gzjj.setTitleTextColor(SkinManager.getColor("textPaintColor"));
		
		// Each pass builds row i of all four columns; the four handlers differ only in the funType
		// sent to the detail screen, L341, L239, L319 and G3 for columns 0 to 3, the same codes
		// the headers use in onClick.
		for(int i=0;i<5;i++){
			views0[i] = LayoutInflater.from(getContext()).inflate(R.layout.kds_news_zx_item_layout, null);
			views0[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The tag stays null until onSuccess2 stores a newsId, so a tap on an unfilled
					// row does nothing; an empty id is also ignored.
					Object tag = v.getTag();
					if (tag != null) {
                        String newsId = tag.toString();
                        if (StringUtil.isEmpty(newsId))
                            return;
                        Intent intent = new Intent(
                                getContext(),
                                KDS_NewsDetailsActivity.class);
                        // The detail screen receives the column's funType, the tapped newsId and
                        // readFlag as the string "false".
                        intent.putExtra("funType", "L341");
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("readFlag", "false");
                        getContext().startActivity(intent);
                    }
				}
			});
			views1[i] = LayoutInflater.from(getContext()).inflate(R.layout.kds_news_zx_item_layout, null);
			views1[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Object tag = v.getTag();
					if (tag != null) {
                        String newsId = tag.toString();
                        if (StringUtil.isEmpty(newsId))
                            return;
                        Intent intent = new Intent(
                                getContext(),
                                KDS_NewsDetailsActivity.class);
                        intent.putExtra("funType", "L239");
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("readFlag", "false");
                        getContext().startActivity(intent);
                    }
				}
			});
			views2[i] = LayoutInflater.from(getContext()).inflate(R.layout.kds_news_zx_item_layout, null);
			views2[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Object tag = v.getTag();
					if (tag != null) {
                        String newsId = tag.toString();
                        if (StringUtil.isEmpty(newsId))
                            return;
                        Intent intent = new Intent(
                                getContext(),
                                KDS_NewsDetailsActivity.class);
                        intent.putExtra("funType", "L319");
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("readFlag", "false");
                        getContext().startActivity(intent);
                    }
				}
			});
			views3[i] = LayoutInflater.from(getContext()).inflate(R.layout.kds_news_zx_item_layout, null);
			views3[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Object tag = v.getTag();
					if (tag != null) {
                        String newsId = tag.toString();
                        if (StringUtil.isEmpty(newsId))
                            return;
                        Intent intent = new Intent(
                                getContext(),
                                KDS_NewsDetailsActivity.class);
                        intent.putExtra("funType", "G3");
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("readFlag", "false");
                        getContext().startActivity(intent);
                    }
				}
			});
		
			// Both ids come from kds_news_zx_item_layout, so each inflated row has its own title
			// and time fields.
			txt_zx_titles0[i] 		= (TextView) views0[i].findViewById(R.id.txt_zx_title);
			txt_zx_time0[i] 		= (TextView) views0[i].findViewById(R.id.txt_zx_time);
			txt_zx_titles1[i] 		= (TextView) views1[i].findViewById(R.id.txt_zx_title);
			txt_zx_time1[i] 		= (TextView) views1[i].findViewById(R.id.txt_zx_time);
			txt_zx_titles2[i] 		= (TextView) views2[i].findViewById(R.id.txt_zx_title);
			txt_zx_time2[i] 		= (TextView) views2[i].findViewById(R.id.txt_zx_time);
			txt_zx_titles3[i] 		= (TextView) views3[i].findViewById(R.id.txt_zx_title);
			txt_zx_time3[i] 		= (TextView) views3[i].findViewById(R.id.txt_zx_time);

			
			// Rows are added in index order, so row 0 sits at the top of each column and shows the
			// first item of the response.
			ll_zx_list_fjjj.addView(views0[i]);
			ll_zx_list_hgzt.addView(views1[i]);
			ll_zx_list_lrnc.addView(views2[i]);
			ll_zx_list_gzjj.addView(views3[i]);
		}
	}

	/**
	 * Starts only the first request, for L341; the other three are chained from
	 * NewsListCallback.onShowStatus. Needs mNewsListProtocol to exist, which onViewCreated ensures
	 * before its own call.
	 */
	public final void loadNews() {
		mNewsListProtocol.requestNewsList("L341", "", "", "", 5, 0, false,
				new NewsListCallback());
	}
	
	@Override
	public void onClick(View v) {
		// Every header opens the same list activity with activityType 2 plus its column's funType
		// and title string, e.g. the gzjj header sends G3, the code its rows also send.
		int id = v.getId();
		if (id == R.id.pibv_news_title_fjjj) {
			Intent intent = new Intent(getContext(), YT_NewsCommonActivity.class);
            intent.putExtra("activityType", 2);
            intent.putExtra("funType", "L341");
            intent.putExtra("title", Res.getString(R.string.more_fjjj));
            getContext().startActivity(intent);
		} else if (id == R.id.pibv_news_title_gzjj) {
			Intent intent2 = new Intent(getContext(), YT_NewsCommonActivity.class);
			intent2.putExtra("activityType", 2);
            intent2.putExtra("funType", "G3");
            intent2.putExtra("title", Res.getString(R.string.more_gzjj));
            getContext().startActivity(intent2);
		} else if (id == R.id.pibv_news_title_hgzt) {
			Intent intent3 = new Intent(getContext(), YT_NewsCommonActivity.class);
			intent3.putExtra("activityType", 2);
            intent3.putExtra("funType", "L239");
            intent3.putExtra("title", Res.getString(R.string.more_hgzt));
            getContext().startActivity(intent3);
		} else if (id == R.id.pibv_news_title_lrnc) {
			Intent intent4 = new Intent(getContext(), YT_NewsCommonActivity.class);
            intent4.putExtra("activityType", 2);
            intent4.putExtra("funType", "L319");
            intent4.putExtra("title", Res.getString(R.string.more_lrnc));
            getContext().startActivity(intent4);
		}
	}
	
	 @Override
	    public void onResume() {
	        super.onResume();
	        // Reloads all four columns whenever the protocol's isHasMemory flag is false; this
	        // reads mNewsListProtocol, which onViewCreated creates.
	        if (!mNewsListProtocol.isHasMemory) {
	        	loadNews();
	        }
	    }
	
	/**
	 * A fresh instance is made for each request, so one callback handles exactly one funType.
	 */
	public class NewsListCallback extends ProtocolListener {
		public UICenterProgressLayout UICenter;
		@Override
		public void onNetAndDataStatus(int netStatus, int dataStatue,
				NetMsg netMsg, AProtocol aProtocol) {
			super.onNetAndDataStatus(netStatus, dataStatue, netMsg, aProtocol);
			
		}
		
		@Override
		public void onShowStatus(int isSuccess, NetMsg netMsg, AProtocol pro) {
			super.onShowStatus(isSuccess, netMsg, pro);
			// The four categories are loaded one after another; the last one ends the refresh
			NewsListProtocol p = (NewsListProtocol) pro;
			if(p.req_funType.equals("L341"))
				mNewsListProtocol.requestNewsList("L239", "", "", "", 5, 0, false,
						new NewsListCallback());
			else if(p.req_funType.equals("L239"))
				mNewsListProtocol.requestNewsList("L319", "", "", "", 5, 0, false,
						new NewsListCallback());
			else if(p.req_funType.equals("L319"))
				mNewsListProtocol.requestNewsList("G3", "", "", "", 5, 0, false,
						new NewsListCallback());
			else if(p.req_funType.equals("G3")){
				// Only after G3 is the pull-to-refresh ended; the earlier steps leave it running.
				if(mPullRefreshScrollView!=null){
				mPullRefreshScrollView.onRefreshComplete();
				
				}
				
			}
		}
		/**
		 * Synchronized locks this callback instance, and each request has its own instance, so
		 * different steps do not wait on one another here.
		 */
		@Override
		public synchronized void onSuccess2(int isSuccess, NetMsg netMsg,
				AProtocol pro) {
			Logger.e("", "-----------success");
			super.onSuccess2(isSuccess, netMsg, pro);
			if (pro instanceof NewsListProtocol) {
				// The answering protocol becomes the shared one, so requests made from later
				// callbacks go through it.
				mNewsListProtocol = (NewsListProtocol) pro;
				// Only the first group of the response is read; item i fills row i of the column
				// chosen by req_funType, and rows past the end of the list keep their earlier text
				// and tag.
				if(mNewsListProtocol.req_funType.equals("L341")) {
					List<Item_newsListItemData> mList = mNewsListProtocol.resp_NewsGroupList.get(0).getNewsList();

					for(int i=0;i<mList.size();i++){
						views0[i].setTag(mList.get(i).newsId);
						txt_zx_titles0[i].setText(mList.get(i).title);
						Logger.e("", "-------------"+mList.get(i).title);
						// The time is reformatted by ZXDataUtils using the format type from the
						// config_zixun_time_format_type integer resource.
						txt_zx_time0[i].setText(ZXDataUtils.handleDateFormat(mList.get(i).time, Res.getInteger(R.integer.config_zixun_time_format_type)));
					}
				}
				else if(mNewsListProtocol.req_funType.equals("L239")){
					// Same fill as for L341, here into column 1, the hgzt rows.
					List<Item_newsListItemData> mList = mNewsListProtocol.resp_NewsGroupList.get(0).getNewsList();
					for(int i=0;i<mList.size();i++){
						views1[i].setTag(mList.get(i).newsId);
						txt_zx_titles1[i].setText(mList.get(i).title);
						txt_zx_time1[i].setText(ZXDataUtils.handleDateFormat(mList.get(i).time, Res.getInteger(R.integer.config_zixun_time_format_type)));
					}
				}
				else if(mNewsListProtocol.req_funType.equals("L319")){
					// Same fill into column 2, the lrnc rows.
					List<Item_newsListItemData> mList = mNewsListProtocol.resp_NewsGroupList.get(0).getNewsList();
					for(int i=0;i<mList.size();i++){
						views2[i].setTag(mList.get(i).newsId);
						txt_zx_titles2[i].setText(mList.get(i).title);
						txt_zx_time2[i].setText(ZXDataUtils.handleDateFormat(mList.get(i).time, Res.getInteger(R.integer.config_zixun_time_format_type)));
					}
				}
				else if(mNewsListProtocol.req_funType.equals("G3")){
					// Same fill into column 3, the gzjj rows; this is the last step of the chain.
					List<Item_newsListItemData> mList = mNewsListProtocol.resp_NewsGroupList.get(0).getNewsList();
					for(int i=0;i<mList.size();i++){
						views3[i].setTag(mList.get(i).newsId);
						txt_zx_titles3[i].setText(mList.get(i).title);
						txt_zx_time3[i].setText(ZXDataUtils.handleDateFormat(mList.get(i).time, Res.getInteger(R.integer.config_zixun_time_format_type)));
					}
				}
			}
		}
	}
	
}
