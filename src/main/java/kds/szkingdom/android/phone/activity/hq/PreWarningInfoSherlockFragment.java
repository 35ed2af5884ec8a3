/*
 * Shows the user's price-alert messages in a pull-to-refresh list, loads them from the server a
 * page at a time, and clears them when the user asks. requestWarningList chooses an account id and
 * sends a query. The first query is keyed on today's date and later ones on lastReqTime.
 * InfoReceiveListener parses each reply, appends the items to warningInfoItemArrayList, records
 * the time of the last item, and creates or refreshes the AlertAdapter. The action-bar "清空" button
 * asks for confirmation and then calls requestClearWarnings. A successful clear empties the list,
 * resets isfirstReq, wipes the stored read flags and loads the list again. isRepeatClick refuses
 * further clear taps until a reply or failure status arrives.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.DateUtil;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.yj.InfoContentCXProtocol;
import com.fennovik.common.protocol.yj.InfoContentClearProtocol;

import custom.szkingdom2014.android.phone.R;

import c.m.b.b.ToastUtils;

import java.sql.Date;
import java.util.ArrayList;

import kds.fennovik.android.phone.adapter.AlertAdapter;
import kds.fennovik.android.phone.util.WarningInfoItem;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.tougu.TouguUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预警提醒
 * 
 */
public class PreWarningInfoSherlockFragment extends BaseSherlockFragment {
	/**
	 * Created in initView and passed with every list and clear request, so all replies come back
	 * through its onShowStatus and onSuccess.
	 */
	public InfoReceiveListener listener;
	/**
	 * True until the first list request is sent, and again after a successful clear. The first
	 * request is keyed on today's date and
	 * every later one on lastReqTime.
	 */
	public boolean isfirstReq = true;
	/**
	 * Time string of the last element of the most recent non-empty page, used as the key for the
	 * next page request; it stays empty until such a page arrives.
	 */
	public String lastReqTime = "";
	/**
	 * Page size sent with every list request.
	 */
	public int num = 10;
	/**
	 * Set when the user confirms a clear and reset by the clear reply or by any failing status;
	 * while it is true the clear button only shows a toast.
	 */
	public boolean isRepeatClick = false;
	public ActionBar mActionBar;
	public AlertAdapter mAlertAdapter;
	public PullToRefreshListView mPullRefreshListView;
	/**
	 * Collects items across pages and is handed to the adapter through setWarningInfoItems; it is
	 * emptied by initView and by a successful clear.
	 */
	public ArrayList<WarningInfoItem> warningInfoItemArrayList = new ArrayList<WarningInfoItem>();
	public LinearLayout ll_no_info_notice;

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The right-hand action-bar layout is delivered through a callback, so the clear button
		// can only be wired once onCompleted supplies the inflated view.
		getSherlockActivity().getSupportActionBar().setMenuLayout(R.layout.kds_mystock_edit_actionbar_right_layout,
				new ActionBarView.OnCompleteMenuLayoutListener() {
					@Override
					public void onCompleted(View actionBar) {
						final TextView tv_right_text = (TextView) actionBar.findViewById(R.id.tv_right_text);
						tv_right_text.setText("清空");
						tv_right_text.setTextColor(Res.getColor(R.color.abs__white_color));
						tv_right_text.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (isRepeatClick == true) {
									ToastUtils.show(mActivity, "请求中，请勿连续点击");
									return;
								}
								final KdsDialog mKdsDialog = DialogFactory.getKdsDialog(mActivity,
										Res.getString(R.string.kds_tips_title),
										Res.getString(R.string.kds_hq_clear_my_warning_infos_confirm), null, null);
								mKdsDialog.show();
								mKdsDialog.setOnClickLeftButtonListener(
										Res.getString(R.string.kds_hq_clear_my_footpring_cancel),
										new KdsDialog.OnClickButtonListener() {
											@Override
											public void onClickButton(View v) {
											}
										});
								mKdsDialog.setOnClickRightButtonListener(
										Res.getString(R.string.kds_hq_clear_my_footprint_ok),
										new KdsDialog.OnClickButtonListener() {
											@Override
											public void onClickButton(View vv) {
												// Set before the request goes out, so taps made
												// during the round trip are refused.
												isRepeatClick = true;
												requestClearWarnings();
											}
										});
							}
						});
					}
				});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_prewarning_info_layout, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar = mActivity.getSupportActionBar();
		mActionBar.setTitle("预警提醒");
		mActionBar.setBackgroundColor(SkinManager.getColor("skinRedActionBarBackgoundColor"));
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	private void initView(View view) {
		// 没有预警提醒提示信息
		ll_no_info_notice = (LinearLayout) view.findViewById(R.id.ll_no_info_notice);

		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		// requestWarningList at the end of initView passes this listener, so the listener must be
		// built before that call.
		listener = new InfoReceiveListener(getActivity());
		// 注意：以上的初始化对象所在的位置，请勿移动
		warningInfoItemArrayList.clear();// 全部清空
		// Resetting these lets a recreated view start again from today's page and build a fresh
		// adapter for the new list view, instead of reusing one tied to the old view.
		isfirstReq = true;
		mAlertAdapter = null;

		// mPullRefreshListView模拟UITableview的滚动事件
		mPullRefreshListView.mRefreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 当不滚动时
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断是否滚动到最底部
					if (getPullRefreshListView(PreWarningInfoSherlockFragment.this).mRefreshableView
							.getLastVisiblePosition() == getPullRefreshListView(
									PreWarningInfoSherlockFragment.this).mRefreshableView.getCount()) {
					}
					// 根据第一个可见item的位置来判别刷新
					if (getPullRefreshListView(PreWarningInfoSherlockFragment.this).mRefreshableView
							.getFirstVisiblePosition() == 0) {
						// When scrolling stops with the first row visible, the next page is
						// requested. Because isfirstReq is already false at that point, the
						// request is keyed on lastReqTime.
						refreshWarningList(PreWarningInfoSherlockFragment.this);
						// 请求预警提醒的消息列表
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// 设置ListView每一项点击事件监听器
		mPullRefreshListView.mRefreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The cache is cleared and then given only the tapped stock, so position 0 points
				// the detail screen at that stock.
				bundle.putInt("HQ_POSITION", 0);
				StockCacheInfo.clearCacheList();// 首先清空
				StockCacheInfo stockCacheInfo = new StockCacheInfo();
				// Maps a row to an index as getCount() - position: with 10 items, tapping position
				// 3 reads index 7.
				stockCacheInfo.stockName = mAlertAdapter.WarningInfoItems
						.get(mAlertAdapter.getCount() - position).tv_stockName;
				stockCacheInfo.stockCode = mAlertAdapter.WarningInfoItems
						.get(mAlertAdapter.getCount() - position).tv_stockCode;
				stockCacheInfo.marketId = (short) mAlertAdapter.WarningInfoItems
						.get(mAlertAdapter.getCount() - position).tv_marketId;
				StockCacheInfo.addToCacheList(stockCacheInfo);// 添加到缓存中
				ToastUtils.show(mActivity,
						mAlertAdapter.WarningInfoItems
								.get(mAlertAdapter.getCount() - position).tv_warning_message);
				KActivityMgr.switchWindow((ISubTabView) mActivity,
						Res.getString(R.string.hq_stock_data_info_fragment_activity), bundle, false);
			}
		});

		// 请求数据
		requestWarningList();
	}

	/**
	 * 请求预警提醒列表
	 */
	public final void requestWarningList() {
		// Picks the account id: the fund id if it is non-empty, otherwise the username, otherwise
		// an empty string.
		String fundId = "";
		String userName = KdsUserAccount.getUsername();// 资金账户
		String tmpFundId = TouguUserInfo.getFundId();// 基金账号
		if (tmpFundId.equals("")) {
			if (!userName.equals("")) {
				fundId = userName;
			}
		} else {
			fundId = tmpFundId;
		}
		// 显示网络请求框
		showNetReqDialog(mActivity);
		// 判断接下来的刷新
		if (isfirstReq) {
			// Cleared before sending, so every later call, including the scroll refresh, pages
			// from lastReqTime.
			isfirstReq = false;
			// 请求最近十条的消息
			HQReq.reqInfoContentrCX(fundId, DateUtil.formatDate(new Date(System.currentTimeMillis())),
					num, listener, "zx_infoContent_cx", true);
		} else {
			// 请求指定日期之前十条消息
			HQReq.reqInfoContentrCX(fundId, lastReqTime, num, listener, "zx_infoContent_cx", true);
		}
	}

	/**
	 * 清空我的预警提醒
	 */
	public final void requestClearWarnings() {
		// Uses the same account-id order as requestWarningList.
		String fundId = "";
		String userName = KdsUserAccount.getUsername();// 资金账户
		String tmpFundId = TouguUserInfo.getFundId();// 基金账号
		if (tmpFundId.equals("")) {
			if (!userName.equals("")) {
				fundId = userName;
			}
		} else {
			fundId = tmpFundId;
		}
		// The reply comes back in onSuccess as an InfoContentClearProtocol.
		HQReq.reqInfoContentrClear("/api/alarm/clear/", fundId, "1",
				DateUtil.formatDate(new Date(System.currentTimeMillis())), listener,
				"warning_clear", true);

	}

	/**
	 * 数据请求监听
	 * 
	 */
	public class InfoReceiveListener extends UINetReceiveListener {
		public InfoReceiveListener(Activity activityParam) {
			super(activityParam);
		}

		@Override
		public void onShowStatus(int event, NetMsg netMsg) {
			super.onShowStatus(event, netMsg);
			// Every status hides the progress dialog. Event 0 is left alone; any other event lets
			// the clear button work again and turns off auto refresh.
			hideNetReqDialog();
			switch (event) {
			case 0:
				break;
			default:
				isRepeatClick = false;
				ToastUtils.show(mActivity, "请求失败，请重新请求");
				setCanAutoRefresh(false);
				break;
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			JSONObject smsObj;
			JSONArray smsArray;
			JSONObject oneSms;
			if (response instanceof InfoContentCXProtocol) {
				// Called before parsing, so the pull header resets even if the JSON turns out to
				// be malformed.
				getPullRefreshListView(PreWarningInfoSherlockFragment.this).onRefreshComplete();
				InfoContentCXProtocol protocol = (InfoContentCXProtocol) response;
				try {
					smsObj = new JSONObject(protocol.smsArray);
					// The empty notice appears only when the reply has no items and nothing is
					// already listed. An empty page after earlier pages keeps the list visible and
					// returns at size == 0 below.
					smsArray = smsObj.getJSONArray("sms");
					// 如果没有消息进来刷新提醒界面有没有消息
					if (smsArray.length() <= 0
							&& getWarningInfoItemArrayList(PreWarningInfoSherlockFragment.this)
									.size() <= 0) {
						getLlNoInfoNotice(PreWarningInfoSherlockFragment.this)
								.setVisibility(View.VISIBLE);
						return;
					} else {
						getLlNoInfoNotice(PreWarningInfoSherlockFragment.this)
								.setVisibility(View.GONE);
					}

					int size = smsArray.length();
					if (size == 0) {
						return;
					}

					// 解析并设置第一页数据
					for (int i = 0; i < size; i++) {

						oneSms = smsArray.getJSONObject(i);
						WarningInfoItem warningInfoItem = new WarningInfoItem();
						warningInfoItem.tv_date = oneSms.getString("time");
						warningInfoItem.tv_stockName = oneSms.getString("stockName");
						warningInfoItem.tv_stockCode = oneSms.getString("stockCode");
						// marketId arrives as a string. A non-numeric value throws, and the catch
						// below only logs it; items added earlier in this loop stay in the list,
						// but the adapter is not updated.
						warningInfoItem.tv_marketId = Integer.parseInt(oneSms
								.getString("marketId"));
						warningInfoItem.tv_warning_message = oneSms.getString("content");
						String idTmp = oneSms.getString("id");
						warningInfoItem.id = idTmp;

						// 是否已读
						boolean isRead = SharedPreferenceUtils.getPreference(
								KdsSysConfig.yuJingName, oneSms.getString("id"), false);
						warningInfoItem.isRead = isRead;
						getWarningInfoItemArrayList(PreWarningInfoSherlockFragment.this).add(
								warningInfoItem);

						// The anchor comes from the array's final element: for a page with times
						// t1..t10, t10 becomes lastReqTime.
						if (i == size - 1) {
							lastReqTime = oneSms.getString("time");
						}
					}// end for size
					// On the first page a new adapter is created and the selection jumps to the
					// last row. On later pages the list is re-bound, and if it now holds more than
					// the page just added, the selection moves to row size (for example, 20 items
					// after a 10-item page selects row 10).
					if (mAlertAdapter == null) {
						mAlertAdapter = new AlertAdapter(mActivity);
						mAlertAdapter
								.setWarningInfoItems(getWarningInfoItemArrayList(PreWarningInfoSherlockFragment.this));
						getPullRefreshListView(PreWarningInfoSherlockFragment.this).setAdapter(
								mAlertAdapter);
						getPullRefreshListView(PreWarningInfoSherlockFragment.this).mRefreshableView
								.setSelection(mAlertAdapter.getCount());
					} else {
						if (size > 0) {
							mAlertAdapter
									.setWarningInfoItems(getWarningInfoItemArrayList(PreWarningInfoSherlockFragment.this));
							mAlertAdapter.notifyDataSetChanged();
							if (mAlertAdapter.getCount() > size) {
								getPullRefreshListView(PreWarningInfoSherlockFragment.this).mRefreshableView
										.setSelection(size);
							}
						}
					}
					hideNetReqDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (response instanceof InfoContentClearProtocol) {
				InfoContentClearProtocol protocol = (InfoContentClearProtocol) response;
				// A serverErrCode of 1 is treated as a successful clear; anything else only shows
				// a failure toast.
				if (protocol.serverErrCode == 1) {
					warningInfoItemArrayList.clear();
					if (mAlertAdapter != null) {
						mAlertAdapter.notifyDataSetChanged();
					}
					// Reset so that the refresh below is keyed on today's date rather than on the
					// old lastReqTime.
					isfirstReq = true;
					KdsSysConfig.clearDates(KdsSysConfig.yuJingName);
					// 刷新数据
					refreshWarningList(PreWarningInfoSherlockFragment.this);
					ToastUtils.show(mActivity, "清除成功");
					Intent mIntent = new Intent(
							mActivity.getPackageName() + ".action.notification.REDPOINT_GONE");
					mActivity.sendBroadcast(mIntent);
				} else {
					ToastUtils.show(mActivity, "清除失败");
				}
				// Reset for both outcomes, so the clear button can be used again.
				isRepeatClick = false;
			}
			hideNetReqDialog();
		}
	}

	/**
	 * These static accessors give the anonymous listeners and the receive listener access to the
	 * fragment's fields and requests; each one reads or writes the field on the fragment passed
	 * in.
	 */
	public static PullToRefreshListView getPullRefreshListView(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment) {
		return preWarningInfoSherlockFragment.mPullRefreshListView;
	}

	public static void refreshWarningList(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment) {
		preWarningInfoSherlockFragment.requestWarningList();
	}

	public static ArrayList getWarningInfoItemArrayList(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment) {
		return preWarningInfoSherlockFragment.warningInfoItemArrayList;
	}

	public static LinearLayout getLlNoInfoNotice(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment) {
		return preWarningInfoSherlockFragment.ll_no_info_notice;
	}

	/**
	 * Stores the value and returns it, so the call can be used as an expression.
	 */
	public static String setLastReqTime(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment, String valueTmp) {
		preWarningInfoSherlockFragment.lastReqTime = valueTmp;
		return valueTmp;
	}

	public static boolean isRepeatClick(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment) {
		return preWarningInfoSherlockFragment.isRepeatClick;
	}

	public static boolean setRepeatClick(
			PreWarningInfoSherlockFragment preWarningInfoSherlockFragment, boolean valueTmp) {
		preWarningInfoSherlockFragment.isRepeatClick = valueTmp;
		return valueTmp;
	}

	/**
	 * Sends the clear request directly, without the confirmation dialog or the isRepeatClick
	 * check.
	 */
	public static void clearWarnings(PreWarningInfoSherlockFragment preWarningInfoSherlockFragment) {
		preWarningInfoSherlockFragment.requestClearWarnings();
	}

}
