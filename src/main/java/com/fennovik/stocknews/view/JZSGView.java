/*
 * Shows a pull-to-refresh list of new-stock items, loaded page by page from the news service, and
 * opens a detail screen when a row is tapped. onViewCreated sets up the list and its pull
 * listener, then sends the first request. requestNewsList sends a request only when none is in
 * flight. JZSGNetListener adds the returned items to the shared list through fillItems and records
 * the last id. Its status callback releases the in-flight guard and ends the pull animation.
 * Pulling from the top clears the list on the next success and restarts at 0, while pulling from
 * the bottom continues after the last row's id.
 */
package com.fennovik.stocknews.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import app.market.news.model.NewStockItem;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.NewStockNewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class JZSGView extends KdsBaseBaseView
{
	private Context context;
	private PullToRefreshListView lv_jzsg;
	private List<NewStockItem> list;
	private JZSGAdapter mAdapter;
	/** 请求主题id从哪里开始 */
	private int startIndexId;

	/**
	 * Set by a pull from the top and consumed by the next onSuccess, so the old rows stay on
	 * screen until replacement data arrives.
	 */
	private boolean isClearList;
	/** 各行是否显示按钮组 */
	private boolean[] array;
	private int count = 20;// 多少个一页
	private String yuan = Res.getString(R.string.yuan);
	private String bei = Res.getString(R.string.bei);
	private String gu = Res.getString(R.string.gu);
	/**
	 * Guard against overlapping requests: set in requestNewsList and cleared only in onShowStatus,
	 * so each new request depends on that callback having run for the previous one.
	 */
	private boolean refreshing;

	public JZSGView(Context context, Intent intent)
	{
		super(context, intent);
		this.context = context;
	}

	private JZSGNetListener listener;

	@Override
	public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.jzsg_view, null);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see com.garraren.ui.viewpager.KdsBaseBaseView#onViewCreated(android.content.Context, android.view.View,
	 * android.os.Bundle)
	 */
	@Override
	public void onViewCreated(final Context context, View view, Bundle savedInstanceState)
	{
		super.onViewCreated(context, view, savedInstanceState);

		// Paging state is reset here because the view can be created again on the same instance.
		lv_jzsg = (PullToRefreshListView) view.findViewById(R.id.lv_jzsg);
		startIndexId = 0;
		count = 20;

		// The context passed here must be an Activity, or this cast throws ClassCastException.
		listener = new JZSGNetListener((Activity) (context));
		list = new ArrayList<NewStockItem>();
		mAdapter = new JZSGAdapter(); // 给listview设置数据
		lv_jzsg.setAdapter(mAdapter);
		// Only the end (pull-up) loading layout gets this label; the start layout keeps its
		// default text.
		lv_jzsg.getLoadingLayoutProxy(false, true).setPullLabel(
				Res.getString(R.string.pull_to_up_refresh_pull_label) + "   " + Res.getString(R.string.abs__update_time));
		lv_jzsg.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>()
		{

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction){
				// While a request is in flight, pull events are ignored, so a second refresh
				// gesture does not queue another request.
				if(refreshing)
					return;
				if(PullToRefreshBase.State.REFRESHING == state){
					if(direction == PullToRefreshBase.Mode.PULL_FROM_END){//向上事件拉
						if(list.size() == 0){
							refreshView.onRefreshComplete();
						}else{
							// Paging continues from the last loaded row's id, so ids must be
							// decimal integer strings or Integer.valueOf throws
							// NumberFormatException. With an empty list, the refresh is simply
							// closed.
							requestNewsList(Integer.valueOf(list.get(list.size() - 1).getId()), count);
						}
					}else if(direction == PullToRefreshBase.Mode.PULL_FROM_START){//向下事件拉
						// The list is not cleared now but on the next success, so a failed reload
						// leaves the current rows visible.
						isClearList = true;
						startIndexId = 0;
						requestNewsList(startIndexId, count);
					}
				}
			}
		});

		// The initial load uses startIndexId 0 and a page size of 20, as reset above.
		requestNewsList(startIndexId, count);

	}

	public void requestNewsList(int startIndex, int token)
	{
		if (refreshing)
			return;
		refreshing = true;
		((BaseSherlockFragmentActivity) getContext()).showNetReqProgress();
		ZXReq.reqXGZXList("X3", startIndex + "", token + "", listener);
	}

	private class JZSGNetListener extends UINetReceiveListener
	{

		public JZSGNetListener(Activity activity)
		{
			super(activity);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol)
		{
			super.onSuccess(netMsg, aProtocol);

			// On a null protocol the method returns before touching the list, so neither the list
			// nor the adapter changes.
			ZXXGZXListProcotol protocol = (ZXXGZXListProcotol) aProtocol;
			if (protocol == null)
			{
				return;
			}
			if (isClearList)
			{
				list.clear();
				isClearList = false;
			}
			fillItems(list, protocol);
			// With zero items, startIndexId keeps its previous value. Otherwise it takes the last
			// returned id, for example ids 41, 40, 39 leave it at 39.
			if (protocol.resp_count != 0)
			{
				startIndexId = Integer.valueOf(protocol.resp_id[protocol.resp_count - 1]);
			}
			// The flag array is rebuilt all false at the new list size, so every row's button
			// group collapses after each load, and getView can index it by position.
			array = new boolean[list.size()];
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onShowStatus(int msgId, NetMsg pNetMsg)
		{
			super.onShowStatus(msgId, pNetMsg);
			((BaseSherlockFragmentActivity) JZSGView.this.getContext()).hideNetReqProgress();
			// The guard is released in this status callback, not in onSuccess, together with
			// hiding the progress indicator and ending the pull animation.
			refreshing = false;
			lv_jzsg.onRefreshComplete();
		}

		@Override
		public void onConnError(NetMsg netMsg)
		{
		}

	}

	/**
	 * 解析
	 * 
	 * @param protocol
	 */
	private void fillItems(List<NewStockItem> list, ZXXGZXListProcotol protocol)
	{
		// Items are appended in response order, copying each parallel resp_ array at the same
		// index i, so every array must hold at least resp_count entries.
		for (int i = 0; i < protocol.resp_count; i++)
		{
			NewStockItem info = new NewStockItem();
			info.setPrice(protocol.resp_dqjg[i]);
			info.setIssuePrice(protocol.resp_fxjg[i]);
			info.setIssueDate(protocol.resp_fxrq[i]);
			info.setIssueVolume(protocol.resp_fxzl[i]);
			info.setStockCode(protocol.resp_gpdm[i]);
			info.setStockName(protocol.resp_gpmc[i]);
			info.setId(protocol.resp_id[i]);
			info.setExchangeCode(protocol.resp_jysdm[i]);
			info.setSubscribeCode(protocol.resp_sgdm[i]);
			info.setSubscribeDate(protocol.resp_sgrq[i]);
			info.setSubscribeLimit(protocol.resp_sgsx[i]);
			info.setListingDate(protocol.resp_ssrq[i]);
			info.setPeRatio(protocol.resp_syl[i]);
			info.setStatus(protocol.resp_xgzt[i]);
			info.setWinningDate(protocol.resp_zqrq[i]);
			info.setUnwinnedQuantity(protocol.resp_wszql[i]);
			info.setSubscribeUnit(protocol.resp_sgdw[i]);
			list.add(info);
		}
	}

	private class JZSGAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return list.size();

		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Row ids are just positions, so they change when the list is cleared and reloaded.
			return (long) position;
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			JZSGViewHolder holder = null;
			View view = null;
			// View holder pattern: lookups run once per inflated row and are cached in the tag, so
			// recycled rows skip findViewById.
			if (convertView == null)
			{

				holder = new JZSGViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.news_stock_apply_item, null);
				holder.ll_for_btn_group = (LinearLayout) view.findViewById(R.id.ll_for_btn_group);
				holder.group = (LinearLayout) view.findViewById(R.id.group);

				// 上半部分
				holder.tv_top_stockname = (TextView) view.findViewById(R.id.tv_top_stockname);
				holder.tv_stockmark = (TextView) view.findViewById(R.id.tv_bottom_stockmark);
				holder.tv_bottom_stockcode = (TextView) view.findViewById(R.id.tv_bottom_stockcode);
				holder.tv_top_price = (TextView) view.findViewById(R.id.tv_top_price);
				holder.tv_bottom_bs = (TextView) view.findViewById(R.id.tv_bottom_bs);
				holder.tv_top_precent = (TextView) view.findViewById(R.id.tv_top_precent);
				holder.tv_bottom_time = (TextView) view.findViewById(R.id.tv_bottom_time);
				holder.tv_num = (TextView) view.findViewById(R.id.tv_num);

				// 下半部分
				holder.btn_left = (TextView) view.findViewById(R.id.btn_left);
				holder.btn_middle = (TextView) view.findViewById(R.id.btn_middle);
				holder.btn_right = (TextView) view.findViewById(R.id.btn_right);
				view.setTag(holder);
			} else
			{
				holder = (JZSGViewHolder) convertView.getTag();
				view = convertView;
			}

			// Every visibility and text is set again on each bind, because a recycled row still
			// holds the previous item's state.
			holder.btn_left.setVisibility(View.GONE);

			// 填充数据
			holder.tv_top_stockname.setText(list.get(position).getStockName());
			holder.tv_bottom_stockcode.setText(list.get(position).getCode());
			String jysdm = list.get(position).getMarket();
			String jysdm_text = "";
			// A market code of "0" or "1" picks the label and background. Any other value gets the
			// default background and an empty label. setBackground needs API 16, which is why the
			// method is annotated for JELLY_BEAN.
			if ("0".equals(jysdm))
			{// 深圳
				jysdm_text = Res.getString(R.string.szsc);
				holder.tv_stockmark.setBackground(Res.getDrawable(R.drawable.kds_new_stock_hs_bg));
			} else if ("1".equals(jysdm))
			{// 上海
				jysdm_text = Res.getString(R.string.shsc);
				holder.tv_stockmark.setBackground(Res.getDrawable(R.drawable.kds_new_stock_ss_bg));
			} else
			{// 未知(不显示这一项)
				holder.tv_stockmark.setBackground(Res.getDrawable(R.drawable.kds_new_stock_default_bg));
			}
			holder.tv_stockmark.setText(jysdm_text);

			holder.tv_bottom_time.setVisibility(View.GONE);

			String price = list.get(position).getPrice();
			holder.tv_top_price.setText(StringUtil.isEmpty(price) ? "--" : price);

			holder.tv_bottom_bs.setVisibility(View.GONE);

			// The button group is shown only for rows flagged true in array, which onSuccess sizes
			// to the list.
			if (array[position])
			{
				holder.ll_for_btn_group.setVisibility(View.VISIBLE);
			} else
			{
				holder.ll_for_btn_group.setVisibility(View.GONE);
			}

			String percent = list.get(position).getPercent();
			holder.tv_top_precent.setText(StringUtil.isEmpty(percent) ? "--" : percent);

			String date = list.get(position).getDate();
			holder.tv_num.setText(StringUtil.isEmpty(date) ? "--" : formatDate(date));

			// The listener captures this bind's position and reads the list on click, so it opens
			// whatever item sits at that position at click time.
			holder.group.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					Bundle bundle = new Bundle();
					bundle.putString("id", list.get(position).getId());
					bundle.putInt("type", 4);
					bundle.putString("stockName", list.get(position).getStockName());
					bundle.putString("stockCode", list.get(position).getStockCode());
					bundle.putString("jysdm", list.get(position).getMarket());
					// The context must also implement ISubTabView for the switch to the detail
					// activity.
					KActivityMgr.switchWindow((ISubTabView) context, NewStockNewsDetailActivity.class, bundle, false);
				}
			});
			return view;
		}

	}

	/**
	 * Splits an 8-character yyyyMMdd string with dashes, for example "20150612" gives
	 * "2015-06-12". For shorter input, the parts read before the exception are kept and the rest
	 * stay empty, so "2015" gives "2015--".
	 */
	private String formatDate(String date)
	{
		String y = "";
		String m = "";
		String d = "";
		try
		{
			y = date.substring(0, 4);
			m = date.substring(4, 6);
			d = date.substring(6, 8);
		} catch (Exception e)
		{
		}
		return y + "-" + m + "-" + d;
	}

	/**
	 * Caches one row's views; it is attached to the row as its tag in getView.
	 */
	class JZSGViewHolder
	{
		TextView btn_left;
		TextView btn_middle;
		TextView btn_right;
		LinearLayout ll_for_btn_group;
		LinearLayout group;

		// 上半部分
		TextView tv_top_stockname;// 股票名字
		TextView tv_stockmark;
		TextView tv_bottom_stockcode;// 股票代码
		TextView tv_top_price;// 现价
		TextView tv_bottom_bs;
		TextView tv_top_precent;
		TextView tv_bottom_time;
		TextView tv_num;
	}

	/**
	 * Looks up the default server entry registered under 203 in ServerInfoMgr and returns its
	 * address.
	 */
	private String getZiXunService()
	{
		return ServerInfoMgr.getInstance().getDefaultServerInfo(203).getAddress();
	}

}
