/*
 * Shows two pull-to-refresh sections of new-stock entries in a pinned-header list and opens a
 * detail screen when a row is tapped. A refresh sends an "X1" request, and the listener sends "X4"
 * when the X1 status arrives. Only a status that is not X1 clears the refreshing flag and hides
 * the progress indicator, so one refresh runs the pair in that order. Each successful response
 * becomes NewStockItem objects in applyList. X1 items go to list_jrsg (section 0, server order)
 * and X4 items to list_sgjs (section 1, sorted by subscribe date). The adapter's per-section
 * counts are updated before it is told to redraw.
 */
package com.fennovik.stocknews.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import kds.szkingdom.android.phone.util.DensityUtil;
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
import com.trevorpage.tpsvg.SVGView;
import common.mobile.base.util.StringUtil;
import app.market.news.model.NewStockItem;
import app.market.news.callback.NewStockCallback;
import core.graphics.svg.RawResourceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SGZView extends KdsBaseBaseView {

	/**
	 * Replaced as a whole by applyList on each response; the adapter and both click listeners
	 * index these lists by row position, so their sizes must match the counts given to
	 * setCountForSection.
	 */
	public List<NewStockItem> list_jrsg;
	public List<NewStockItem> list_sgjs;

	public PullToRefreshPinnedHeaderListView pinnedHeaderListView;

	public String[] sectionsTitles;

	public ListReceiveListener listener;

	public SectionAdapter mSectionBaseAdapter;

	/**
	 * Per-section flag, index 0 or 1, set on the first response of each request type so that
	 * response is the one that expands the section.
	 */
	public boolean[] openFlag;
	/**
	 * Read by getSectionHeaderView to pick the header icon and margins; it is created in the
	 * constructor, while openFlag is only created in onViewCreated.
	 */
	public boolean[] isExpand;

	public Context context;

	public NewStockCallback callback;
	/**
	 * Guards refreshList against overlapping refreshes; it is set before the X1 request and
	 * cleared in onShowStatus for a status that is not X1.
	 */
	public boolean refreshing;
	public String yuan;
	public String bei;
	public String gu;

	public SGZView(Context c, Intent intent, NewStockCallback callback) {
		super(c, intent);
		// Must hold at least two titles, because getSectionHeaderView reads indexes 0 and 1.
		sectionsTitles = Res.getStringArray(R.array.xgsg_child_name);
		isExpand = new boolean[2];
		yuan = Res.getString(R.string.yuan);
		bei = Res.getString(R.string.bei);
		gu = Res.getString(R.string.gu);

		this.context = c;
		this.callback = callback;

	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume starts the full X1-then-X4 reload unless one is already in flight.
		refreshList();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public View onCreateView(Context context, LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.new_stock_apply_view, null);
	}

	@Override
	public void onViewCreated(final Context context, View view,
			Bundle savedInstanceState) {
		super.onViewCreated(context, view, savedInstanceState);
		list_jrsg = new ArrayList<NewStockItem>();
		list_sgjs = new ArrayList<NewStockItem>();

		// The cast requires the hosting context to be an Activity; this one listener instance
		// handles both the X1 and the X4 responses.
		listener = new ListReceiveListener((Activity) context);

		openFlag = new boolean[2];

		mSectionBaseAdapter = new SectionAdapter();

		pinnedHeaderListView = (PullToRefreshPinnedHeaderListView) view
				.findViewById(R.id.pinned_pull_refresh_list);

		((PinnedHeaderListView) pinnedHeaderListView.getRefreshableView())
				.setFloatView((FrameLayout) view
						.findViewById(R.id.TitleFloatRoot));

		// Both lists are empty and both section counts are 0 here, so the list shows only the two
		// headers until the first response.
		pinnedHeaderListView.setAdapter(mSectionBaseAdapter);

		// getLoadingLayoutProxy(false, true) selects only the end (pull-up) loading layout; its
		// pull label is the pull text, three spaces, then the update-time text.
		pinnedHeaderListView
				.getLoadingLayoutProxy(false, true)
				.setPullLabel(
						Res.getString(R.string.pull_to_up_refresh_pull_label)
								+ "   "
								+ Res.getString(R.string.abs__update_time));

		((PinnedHeaderListView) pinnedHeaderListView.getRefreshableView())
				.setDividerHeight(0);
		((PinnedHeaderListView) pinnedHeaderListView.getRefreshableView())
				.setDivider(null);

		pinnedHeaderListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<PinnedHeaderListView> refreshView) {
						// If a refresh is already running this returns at once, and the running
						// chain's onShowStatus still calls onRefreshComplete to end the pull
						// indicator.
						refreshList();

					}

				});

		mSectionBaseAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {

			@Override
			public void onClick(int section, int itemIndex, View view) {
				Bundle bundle = new Bundle();
				// Section 0 reads list_jrsg and also sets isKeShen, while section 1 reads
				// list_sgjs; itemIndex is used directly as the list index, so it relies on the
				// section counts matching the list sizes.
				if (section == 0) {
					bundle.putString("id", list_jrsg.get(itemIndex).getId());
					bundle.putString("stockName", list_jrsg.get(itemIndex)
							.getStockName());
					bundle.putString("stockCode", list_jrsg.get(itemIndex)
							.getStockCode());
					bundle.putString("jysdm", list_jrsg.get(itemIndex)
							.getMarketCode());
					bundle.putBoolean("isKeShen", true);
				} else {
					bundle.putString("id", list_sgjs.get(itemIndex).getId());
					bundle.putString("stockName", list_sgjs.get(itemIndex)
							.getStockName());
					bundle.putString("stockCode", list_sgjs.get(itemIndex)
							.getStockCode());
					bundle.putString("jysdm", list_sgjs.get(itemIndex)
							.getMarketCode());
				}

				// Both sections pass type 4 to the detail activity; the cast requires context to
				// implement ISubTabView.
				bundle.putInt("type", 4);
				KActivityMgr.switchWindow((ISubTabView) context,
						NewStockNewsDetailActivity.class, bundle, false);

			}
		});

	}

	public void refreshList() {
		// Returning here keeps a pull or a resume during a refresh from starting a second X1/X4
		// chain.
		if (refreshing) {
			return;
		}
		refreshing = true;
		// The context must be a BaseSherlockFragmentActivity for the progress indicator, which
		// hideNetReqProgress in onShowStatus closes once a non-X1 status arrives.
		if(getContext()!=null){
			((BaseSherlockFragmentActivity)getContext()).showNetReqProgress();
		}
		ZXReq.reqXGZXList("X1", listener);
	}

	/**
	 * Looks up the default server info registered under id 203 and returns its address.
	 */
	private String getZiXunService() {
		String url = ServerInfoMgr.getInstance().getDefaultServerInfo(203)
				.getAddress();
		return url;
	}

	// 监听X1、X4请求返回的数据
	public class ListReceiveListener extends UINetReceiveListener {

		public ListReceiveListener(Activity context) {
			super(context);
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			// The cast assumes every response routed here is a list protocol; a null protocol ends
			// the handler before notifyDataSetChanged.
			ZXXGZXListProcotol protocolX = (ZXXGZXListProcotol) protocol;
			if (protocolX == null) {
				return;
			}
			// req_funType tells which request this response answers; a value other than X1 or X4
			// changes no list and only triggers the redraw below.
			if (protocolX.req_funType.equals("X1")) {
				applyList("X1", protocolX);
				// The callback receives only the section 0 size, read after applyList has swapped
				// in the new list.
				callback.onCountChanged(list_jrsg.size());
				// A section's row count is set on every response so it matches the current list
				// size. openFlag tracks the first response, which expands the section.
				mSectionBaseAdapter.setCountForSection(0,
						list_jrsg.size());
				if (!openFlag[0]) {
					openFlag[0] = true;
					isExpand[0] = true;
				}

			} else if (protocolX.req_funType.equals("X4")) {
				applyList("X4", protocolX);
				mSectionBaseAdapter.setCountForSection(1,
						list_sgjs.size());
				if (!openFlag[1]) {
					openFlag[1] = true;
					isExpand[1] = true;
				}

			}

			mSectionBaseAdapter.notifyDataSetChanged();

		}

		@Override
		public void onShowStatus(int onShowStatus, NetMsg msg) {
			super.onShowStatus(onShowStatus, msg);

			// An X1 status triggers the X4 request, leaving refreshing true and the progress
			// shown; any other status ends the refresh.
			if (((ZXXGZXListProcotol) msg.getProtocol()).req_funType
					.equals("X1")) {
				ZXReq.reqXGZXList("X4", listener);
			} else {
				refreshing = false;
				if(getContext()!=null){
					((BaseSherlockFragmentActivity)getContext()).hideNetReqProgress();
				}
			}
			// This runs after the X1 status too, so the pull indicator is closed while the X4
			// request is still pending.
			if (pinnedHeaderListView != null) {
				pinnedHeaderListView.onRefreshComplete();
			}
		}

		@Override
		public void onConnError(NetMsg msg) {

		}

	}

	/**
	 * marketCode carries the request type: "X1" keeps server order for list_jrsg, and anything
	 * else is sorted into list_sgjs. Each resp_ array is read at indexes 0 to resp_count - 1 and
	 * must be at least that long. A resp_count of 0 or less yields an empty list. The new list is
	 * built fully before it replaces the old one, so the adapter does not see a half-filled list.
	 */
	public final void applyList(String marketCode, ZXXGZXListProcotol protocol) {
		List<NewStockItem> result = new ArrayList<NewStockItem>();
		for (int i = 0; i < protocol.resp_count; i++) {
			NewStockItem item = new NewStockItem();
			item.setCurrentPrice(protocol.resp_dqjg[i]);
			item.setIssuePrice(protocol.resp_fxjg[i]);
			item.setIssueDate(protocol.resp_fxrq[i]);
			item.setIssueVolume(protocol.resp_fxzl[i]);
			item.setStockCode(protocol.resp_gpdm[i]);
			item.setStockName(protocol.resp_gpmc[i]);
			item.setId(protocol.resp_id[i]);
			item.setMarketCode(protocol.resp_jysdm[i]);
			item.setSubscribeCode(protocol.resp_sgdm[i]);
			item.setSubscribeDate(protocol.resp_sgrq[i]);
			item.setSubscribeLimit(protocol.resp_sgsx[i]);
			item.setListDate(protocol.resp_ssrq[i]);
			item.setYield(protocol.resp_syl[i]);
			item.setStatus(protocol.resp_xgzt[i]);
			item.setDrawDate(protocol.resp_zqrq[i]);
			item.setUnsoldQty(protocol.resp_wszql[i]);
			item.setSubscribeUnit(protocol.resp_sgdw[i]);
			result.add(item);
		}

		if ("X1".equals(marketCode)) {
			list_jrsg = result;
		} else {
			// Collections.sort is stable, so items with equal subscribe dates keep server order.
			// Unparseable dates count as 0, so such items sort ahead of any dated item.
			Collections.sort(result, new IdComparator());
			list_sgjs = result;
		}

	}

	/**
	 * Orders items ascending by subscribe date read as a number, so yyyyMMdd strings sort by
	 * calendar order. An empty or non-numeric date is read as 0.
	 */
	public class IdComparator implements Comparator {
		private long parseDate(String date) {
			try {
				return Long.parseLong(date);
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		@Override
		public int compare(Object object1, Object object2)// 实现接口中的方法
		{
			NewStockItem p1 = (NewStockItem) object1; // 强制转换
			NewStockItem p2 = (NewStockItem) object2;
			// Each comparison parses both strings again; for example, 12345678 against 12345679
			// returns -1, and two empty dates return 0.
			if (parseDate(p1.getSubscribeDate()) > parseDate(p2
					.getSubscribeDate())) {
				return 1;
			} else if (parseDate(p1.getSubscribeDate()) == 
					parseDate(p2.getSubscribeDate()))
				return 0;
			else
				return -1;
		}
	}

	// yyyyMMdd -> yyyy-MM-dd
	public final String formatDate(String date) {
		// The pieces default to empty and are cut in the order year, month, day, so a short string
		// keeps what was cut before the failure: "1234" gives "1234--", "123456" gives "1234-56-",
		// null gives "--", and "1234567890" gives "1234-56-78".
		String month = "";
		String day = "";
		String year = "";
		try {
			year = date.substring(0, 4);
			month = date.substring(4, 6);
			day = date.substring(6, 8);
		} catch (Exception e) {

		}
		return year + "-" + month + "-" + day;
	}

	public class SectionAdapter extends SectionedBaseAdapter {

		/**
		 * Sized through getSectionCount, which returns the constant 2, so valid section indexes
		 * are 0 and 1; any other index throws in setCountForSection or getCountForSection.
		 */
		public int[] itemCount = new int[getSectionCount()];

		public void setCountForSection(int section, int count) {
			itemCount[section] = count;
		}

		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}

		@Override
		public Object getItem(int section, int position) {
			// Rows are bound straight from list_jrsg and list_sgjs in getItemView, so the adapter
			// serves no item objects or ids.
			return null;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0;
		}

		@Override
		public int getSectionCount() {
			return 2;
		}

		@Override
		public View getItemView(int section, int position, View view,
				ViewGroup parent) {

			ItemViewHolder holder = null;

			View item = view;

			// Only a fresh view inflates the row layout and caches its TextViews in an
			// ItemViewHolder tag. A recycled view reuses that holder, so the branches below set
			// every field to overwrite the values of the row it last showed.
			if (item == null) {

				holder = new ItemViewHolder();

				item = LayoutInflater.from(getContext()).inflate(
						R.layout.kds_news_ksg_item_view, null);

				holder.txt_stockmark = (TextView) item
						.findViewById(R.id.txt_stockmark);
				holder.txt_stock_namecode = (TextView) item
						.findViewById(R.id.txt_stock_namecode);
				holder.txt_stock_code = (TextView) item
						.findViewById(R.id.txt_stock_code);
				holder.txt_jrsg_fxjg = (TextView) item
						.findViewById(R.id.txt_jrsg_fxjg);
				holder.txt_jrsg_sgsx = (TextView) item
						.findViewById(R.id.txt_jrsg_sgsx);
				holder.txt_jrsg_syl = (TextView) item
						.findViewById(R.id.txt_jrsg_syl);
				holder.txt_jrsg_sgrq = (TextView) item
						.findViewById(R.id.txt_jrsg_sgrq);
				holder.tet_item_line = (TextView) item
						.findViewById(R.id.tet_item_line);

				item.setTag(holder);
			} else {
				holder = (ItemViewHolder) item.getTag();
			}

			if (section == 0) {
				if (list_jrsg == null || list_jrsg.size() == 0) {

				} else {
					String marketCode = list_jrsg.get(position)
							.getMarketCode();
					String stockmark = "";
					// Market codes "0" and "1" pick the label and background color; any other code
					// gets an empty label and a transparent background, which still has to be set
					// because the view may be recycled.
					if ("0".equals(marketCode)) {
						stockmark = Res.getString(R.string.szsc);
						holder.txt_stockmark.setBackgroundColor(Res
								.getColor(R.color.m90baea));
					} else if ("1".equals(marketCode)) {
						stockmark = Res.getString(R.string.shsc);
						holder.txt_stockmark.setBackgroundColor(Res
								.getColor(R.color.m82d4e6));
					} else {
						holder.txt_stockmark.setBackgroundColor(Res
								.getColor(R.color.listitem_transparent));
					}
					holder.txt_stockmark.setText(stockmark);

					holder.txt_stock_namecode.setText(list_jrsg.get(position)
							.getStockName());
					holder.txt_stock_code.setText(list_jrsg.get(position)
							.getDisplayCode());

					String fxjg = list_jrsg.get(position).getIssuePrice();

					// Empty values show "--"; the subscribe date goes through formatDate, and the
					// subscribe limit gets the gu string appended, so a limit of 1000 shows as
					// 1000 followed by that string.
					holder.txt_jrsg_fxjg.setText(StringUtil.isEmpty(fxjg) ? "--"
							: fxjg);

					String syl = list_jrsg.get(position).getYield();

					holder.txt_jrsg_syl
							.setText(StringUtil.isEmpty(syl) ? "--" : syl);

					String sgrq = list_jrsg.get(position)
							.getSubscribeDate();

					holder.txt_jrsg_sgrq
							.setText(StringUtil.isEmpty(sgrq) ? "--"
									: formatDate(sgrq));

					String sgsx = list_jrsg.get(position).getSubscribeLimit();

					holder.txt_jrsg_sgsx
							.setText(StringUtil.isEmpty(sgsx) ? "--" : sgsx
									+ gu);

					// This row-level listener passes only the id and type 4, unlike the
					// adapter-level listener set in onViewCreated; it captures position, so it is
					// replaced each time the row is bound.
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Bundle bundle = new Bundle();
							bundle.putString("id", list_jrsg.get(position)
									.getId());
							bundle.putInt("type", 4);

							KActivityMgr.switchWindow(
									(ISubTabView) SGZView.this.context,
									NewStockNewsDetailActivity.class, bundle,
									false);
						}
					});

					// Rows draw their own separator because the list divider is removed; it is
					// hidden on the section's last row (row 2 when there are three items) and made
					// visible again on rows that are not last.
					if (position == list_jrsg.size() - 1) {
						holder.tet_item_line.setVisibility(View.GONE);
					} else {
						holder.tet_item_line.setVisibility(View.VISIBLE);
					}

				}
			} else if (section == 1) {
				if (list_sgjs == null || list_sgjs.size() == 0) {

				} else {
					// Same binding as section 0, reading list_sgjs.
					String marketCode = list_sgjs.get(position)
							.getMarketCode();
					String stockmark = "";
					if ("0".equals(marketCode)) {
						stockmark = Res.getString(R.string.szsc);
						holder.txt_stockmark.setBackgroundColor(Res
								.getColor(R.color.m90baea));
					} else if ("1".equals(marketCode)) {
						stockmark = Res.getString(R.string.shsc);
						holder.txt_stockmark.setBackgroundColor(Res
								.getColor(R.color.m82d4e6));
					} else {
						holder.txt_stockmark.setBackgroundColor(Res
								.getColor(R.color.listitem_transparent));
					}
					holder.txt_stockmark.setText(stockmark);

					holder.txt_stock_namecode.setText(list_sgjs.get(position)
							.getStockName());
					holder.txt_stock_code.setText(list_sgjs.get(position)
							.getDisplayCode());

					String fxjg = list_sgjs.get(position)
							.getIssuePrice();

					holder.txt_jrsg_fxjg.setText(StringUtil.isEmpty(fxjg) ? "--"
							: fxjg);

					String syl = list_sgjs.get(position).getYield();

					holder.txt_jrsg_syl
							.setText(StringUtil.isEmpty(syl) ? "--" : syl);

					String sgrq = list_sgjs.get(position)
							.getSubscribeDate();

					holder.txt_jrsg_sgrq
							.setText(StringUtil.isEmpty(sgrq) ? "--"
									: formatDate(sgrq));

					String sgsx = list_sgjs.get(position)
							.getSubscribeLimit();

					holder.txt_jrsg_sgsx
							.setText(StringUtil.isEmpty(sgsx) ? "--" : sgsx
									+ gu);

					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Bundle bundle = new Bundle();
							bundle.putString("id", list_sgjs.get(position)
									.getId());
							bundle.putInt("type", 4);

							KActivityMgr.switchWindow(
									(ISubTabView) SGZView.this.context,
									NewStockNewsDetailActivity.class, bundle,
									false);
						}
					});

					if (position == list_sgjs.size() - 1) {
						holder.tet_item_line.setVisibility(View.GONE);
					} else {
						holder.tet_item_line.setVisibility(View.VISIBLE);
					}
				}
			}
			return item;
		}

		@Override
		public boolean isHideFloatView() {
			return true;
		}

		@Override
		public void currentHeaderFloatView(View floatView) {
		}

		/**
		 * A section header view.
		 */
		@Override
		public View getSectionHeaderView(int section, View convertView,
				ViewGroup parent, Bundle floatSaveState) {
			View sectionContent = null;
			SectionHeaderHolder holder = null;

			// Section headers reuse views the same way rows do, keeping a SectionHeaderHolder as
			// the tag.
			if (convertView == null) {

				holder = new SectionHeaderHolder();

				sectionContent = LayoutInflater.from(getContext()).inflate(
						R.layout.new_stock_apply_section_view, null);
				holder.title = (TextView) sectionContent
						.findViewById(R.id.tv_news_stock_apply_section_view__title);

				holder.logo = (SVGView) sectionContent
						.findViewById(R.id.tv_news_stock_apply_section_view__logo);
				sectionContent.setTag(holder);
			} else {
				sectionContent = convertView;
				holder = (SectionHeaderHolder) convertView.getTag();
			}
			if (section == 0) {
				holder.title.setText(sectionsTitles[0]);

			} else if (section == 1) {
				holder.title.setText(sectionsTitles[1]);
			}
			// The listener does nothing, but registering it makes the header clickable, so taps on
			// the header are taken by the header view itself.
			sectionContent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			// Expanded sections show the down icon with 16 dp top and 8 dp bottom margin, and
			// collapsed ones the right icon with 12 dp each; both cases total 24 dp.
			if (isExpand[section]) {
				holder.logo.a(
						RawResourceLoader.load(getContext(),
							R.raw.kds_xgzx_down_icon), null);
				// The cast requires the icon's parent in new_stock_apply_section_view to be a
				// RelativeLayout; the same params object is edited and set back.
				RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) holder.logo
						.getLayoutParams();
				l.topMargin = DensityUtil.dip2px(getContext(), 16);
				l.bottomMargin = DensityUtil.dip2px(getContext(), 8);
				holder.logo.setLayoutParams(l);
			} else {
				holder.logo.a(
						RawResourceLoader.load(getContext(),
							R.raw.kds_xgzx_right_icon), null);
				RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) holder.logo
						.getLayoutParams();
				l.topMargin = DensityUtil.dip2px(getContext(), 12);
				l.bottomMargin = DensityUtil.dip2px(getContext(), 12);
				holder.logo.setLayoutParams(l);
			}

			return sectionContent;
		}

		@Override
		public int getItemViewTypeCount() {
			// Both sections bind rows from the one layout kds_news_ksg_item_view.
			return 1;
		}

	}

	public class SectionHeaderHolder {
		public TextView title;
		public SVGView logo;

	}

	/**
	 * Kept as the row view's tag so recycled rows skip findViewById; tet_item_line is the
	 * separator shown or hidden per row.
	 */
	public class ItemViewHolder {

		public TextView txt_stockmark;
		public TextView txt_stock_namecode;
		public TextView txt_stock_code;
		public TextView txt_jrsg_fxjg;
		public TextView txt_jrsg_sgsx;
		public TextView txt_jrsg_syl;
		public TextView txt_jrsg_sgrq;
		public TextView tet_item_line;

	}

}
