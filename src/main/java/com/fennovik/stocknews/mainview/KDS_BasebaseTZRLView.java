/*
 * Shows an investment-calendar list as two named groups built from NewsTZRLProtocol's today list
 * and other list. Each onResume and onRefresh sends requestCalendar("tzrl", "G4") with a new
 * TZRLCallback, reusing one lazily created protocol. onLoadMore requests nothing and only sets
 * footer state 5. TZRLCallback.onSuccess writes into the adapter that onViewCreated creates.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.common.news.listener.ProtocolListener;
import app.common.news.protocol.NewsTZRLProtocol;
import app.common.news.protocol.model.NewsGroup;

import com.fennovik.android.phone.widget.SysInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.adapter.KDS_FragmentNewsAdapter;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;
import java.util.List;

public class KDS_BasebaseTZRLView extends KDS_ListBasebaseView {

	public KDS_FragmentNewsAdapter lvCommentAdapter;
	public NewsTZRLProtocol newsTZRLProtocol;


	public KDS_BasebaseTZRLView(Context context) {
		// No intent is passed to the base view.
		super(context,null);
	}


	@Override
	public void onLoadMore() {
		super.onLoadMore();
		setFooterState(5);

	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		if(newsTZRLProtocol == null){
			newsTZRLProtocol = new NewsTZRLProtocol("tzrl");
		}
		newsTZRLProtocol.requestCalendar("tzrl", "G4", new TZRLCallback());
		// Fires 2000 ms after each refresh whether or not the response has arrived.
		getListView().postDelayed(new Runnable() {
			@Override
			public void run() {
				getListView().e();
			}
		},2000);
	}

	@Override
	public void onResume() {
		// The request goes out before super.onResume runs.
		if(newsTZRLProtocol == null){
			newsTZRLProtocol = new NewsTZRLProtocol("tzrl");
		}
		newsTZRLProtocol.requestCalendar("tzrl", "G4", new TZRLCallback());
		super.onResume();
	}

	@Override
	public void setFooterState(int state) {
		super.setFooterState(state);
	}

	public class TZRLCallback extends ProtocolListener {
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
		public void onSuccess(NetMsg netMsg, AProtocol rsp) {
			super.onSuccess(netMsg, rsp);
			lvCommentAdapter.setFunType("G4");
			NewsTZRLProtocol newsTZRLProtocol = ((NewsTZRLProtocol)rsp);
			// If both lists are empty, a message is shown and the adapter keeps its previous rows.
			// Otherwise both groups are always added, even an empty one: 3 today items and 0
			// others give groups of 3 and 0 rows.
			if (newsTZRLProtocol.resp_today_list.size() <= 0 && newsTZRLProtocol.resp_else_list.size() <=0) {
				SysInfo.showMessage(getContext(), "暂无数据");
			}else{
				List<NewsGroup> groupList = new ArrayList<NewsGroup>();
				NewsGroup newsGroup1 = new NewsGroup();
				NewsGroup newsGroup2 = new NewsGroup();
				List<Item_newsListItemData> itemDatas1 = new ArrayList<Item_newsListItemData>();
				List<Item_newsListItemData> itemDatas2 = new ArrayList<Item_newsListItemData>();

				for(int i = 0 ; i < newsTZRLProtocol.resp_today_list.size() ;i++){
					Item_newsListItemData item_newsListItemData = new Item_newsListItemData();

					// Only title, code, time and descrip are copied into each row; other item
					// fields keep their defaults.
					item_newsListItemData.title = newsTZRLProtocol.resp_today_list.get(i).title;
					item_newsListItemData.code = newsTZRLProtocol.resp_today_list.get(i).code;
					item_newsListItemData.time = newsTZRLProtocol.resp_today_list.get(i).time;
					item_newsListItemData.descrip = newsTZRLProtocol.resp_today_list.get(i).descrip;
					itemDatas1.add(item_newsListItemData);
				}
				newsGroup1.setGroupName(Res.getString(R.string.tzrl_drzdsj));
				newsGroup1.setItemList(itemDatas1);
				for(int j = 0 ; j < newsTZRLProtocol.resp_else_list.size() ;j++){
					Item_newsListItemData item_newsListItemData = new Item_newsListItemData();
					item_newsListItemData.title = newsTZRLProtocol.resp_else_list.get(j).title;
					item_newsListItemData.code = newsTZRLProtocol.resp_else_list.get(j).code;
					item_newsListItemData.time = newsTZRLProtocol.resp_else_list.get(j).time;
					item_newsListItemData.descrip = newsTZRLProtocol.resp_else_list.get(j).descrip;
					itemDatas2.add(item_newsListItemData);
				}
				newsGroup2.setGroupName(Res.getString(R.string.tzrl_qtzdsj));
				newsGroup2.setItemList(itemDatas2);
				groupList.add(newsGroup1);
				groupList.add(newsGroup2);
				lvCommentAdapter.setNewsGroupList(groupList);
				lvCommentAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onSuccess2(int record, NetMsg netMsg, AProtocol rsp) {
			super.onSuccess2(record, netMsg, rsp);
		}
	}

	@Override
	public void onViewCreated(Context context, final View v, Bundle savedInstanceState) {
		super.onViewCreated(context, v, savedInstanceState);
		lvCommentAdapter = new KDS_FragmentNewsAdapter(context);
		getListView().setAdapter(lvCommentAdapter);
	}
}
