/*
 * Shows a paged list of pushed messages of one kind (price warnings, system notices, new-stock
 * subscription or new-stock winning results), picked by a push type read from a bundle, and lets
 * the user clear that kind on the server. onViewCreated reads the type, wires scroll-to-end paging
 * and row taps, then loads the first page. The list query and the clear request both reply to one
 * inner listener, which appends parsed rows and moves the paging offset, or empties the list and
 * local stored records after a clear. The item list, the start offset, the adapter and the
 * isRepeatClick flag are shared across these callbacks.
 */
package kds.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.Base64And3DesUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.SysInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.yj.InfoContentClearProtocol;
import com.fennovik.common.protocol.yj.KDSInfoContentCXProtocol;

import custom.szkingdom2014.android.phone.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kds.fennovik.android.phone.adapter.KDSAlertAdapter;
import kds.szkingdom.android.phone.util.KDSWarningInfoItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预警提醒和系统通知
 */
public class KDSPreWarningInfoSherlockFragmentNewNew extends BaseSherlockFragment {
	/**
	 * One instance receives replies to both the list query and the clear request; onSuccess tells
	 * them apart by protocol class.
	 */
	public WarningInfoListener listener;

	public PullToRefreshListView mPullRefreshListView;
	public LinearLayout ll_no_info_notice;// 无预警提醒时显示的界面
	public ActionBar mActionBar;
	/**
	 * Selects the action bar title, the tap behaviour, the request type and which stored records a
	 * clear wipes; every branch compares with queryType.equals, so the bundle must carry this key.
	 */
	public String queryType = "";
	public Bundle mbundle;// 传过来的bundle为了初始化
	public KDSAlertAdapter mAlertAdapter;

	public ArrayList<KDSWarningInfoItem> warningInfoItemArrayList = new ArrayList<KDSWarningInfoItem>();
	/**
	 * Page size, sent to the server as a string.
	 */
	public String num = "20";// 默认取多少条数据
	/**
	 * Offset of the next page: grows by the number of rows received and returns to 0 on view
	 * creation and after a successful clear, so after two full pages it is 40.
	 */
	public int start = 0;// 从哪条开始取

	/**
	 * True from a confirmed clear until its reply or a failed status, blocking a second clear
	 * meanwhile.
	 */
	public boolean isRepeatClick = false;

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		// mbundle must already be set through setBundle, since it is read here without a check.
		queryType = mbundle.getString(KdsSysConfig.PUSH_TYPE);
		ll_no_info_notice = (LinearLayout) rootView.findViewById(R.id.ll_no_info_notice);
		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		listener = new WarningInfoListener(getActivity());

		// Paging state is reset so a recreated view starts at the first page and builds a new
		// adapter on the first reply.
		warningInfoItemArrayList.clear();
		start = 0;
		mAlertAdapter = null;

		mPullRefreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					int startItem = mPullRefreshListView.getRefreshableView().getLastVisiblePosition();
					int count = mPullRefreshListView.getRefreshableView().getCount();
					// When scrolling stops with the last row visible, the next page is requested
					// from the current start offset.
					if (startItem == count - 1) {
						loadInfoList();
					}
					int lastItem = mPullRefreshListView.getRefreshableView().getFirstVisiblePosition();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		mPullRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter index is one less than the list position, so list position 0 is not
				// a row of the adapter.
				KDSWarningInfoItem info = mAlertAdapter.WarningInfoItems.get(position - 1);
				if (queryType.equals(KdsSysConfig.PUSH_WARNING)) {
					// 如果是预警提醒
					Bundle bundle = new Bundle();
					bundle.putInt("HQ_POSITION", 0);
					// The stock cache is reduced to just this stock, matching HQ_POSITION 0, so
					// the quote screen opens on it.
					StockCacheInfo.clearCacheList();
					StockCacheInfo csInfo0 = new StockCacheInfo();
					csInfo0.stockName = info.title;
					csInfo0.stockCode = info.stock_code;
					csInfo0.marketId = (short) info.marketId;
					StockCacheInfo.addToCacheList(csInfo0);
					// The first tap on a given warning id shows its content and records the id
					// under yuJingClickName; later taps go straight to the quote screen until a
					// clear wipes that record.
					Boolean iSclick = (Boolean) SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingClickName,
							info.id, false);
					if (!iSclick) {
						SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingClickName, info.id, true);
						SysInfo.showMessage(mActivity, info.content);
					}
					KActivityMgr.switchWindow((ISubTabView) mActivity, Res.getString(R.string.hq_stock_data_info_fragment_activity), bundle,
							false);
				} else if (queryType.equals(KdsSysConfig.PUSH_NOTICE)) {
					// 如果是系统公告

					ViewParams.bundle.putString("KDS_ZX_TITLE_ID", info.id);
					ViewParams.bundle.putString("KDS_ZX_CONTENT_TYPE", "text");
					ViewParams.bundle.putString("KDS_ZX_CONTENT_TITLE", info.title);
					ViewParams.bundle.putString("KDS_ZX_CONTENT_CONTENT", info.content);
					// 用来标识是系统消息
					ViewParams.bundle.putString("ZX_typeCode", "2");

					String timeStr = info.time;
					// The time must match this pattern; if parsing fails, date stays null and the
					// getTime call below throws.
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date = null;
					try {
						date = format.parse(timeStr);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					long time = date.getTime();
					ViewParams.bundle.putLong("KDS_ZX_CONTENT_TIME", time);

					String mModule = "kds.fennovik.zx.android.phone.ZXDetailSherlockFragmentActivity";
					// The detail screen takes its data from the shared ViewParams.bundle filled
					// above, so no bundle is passed here.
					KActivityMgr.switchWindow((ISubTabView) mActivity, mModule, null, false);
				} else if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_SHENGOU)) {
					// 如果是新股申购
					Intent intent = new Intent();
					// The two new-stock branches differ only in target key and page path; both
					// open through shortcutClickSwitch.
					intent.putExtra("InputContentKey", "KDS_SM_XGSG");// 目标界面对应的主键Key
					intent.putExtra("hasFunction", true);
					Bundle bundle = new Bundle();
					bundle.putInt("SwitchType", 2);// 特殊处理交易
					bundle.putString("JYUrl", "ptjy/xgsg/ptjy_xgsg.html");
					bundle.putInt("hasRefresh", 8);
					bundle.putString("InputContentKey", "KDS_SM_XGSG");
					intent.putExtras(bundle);
					KActivityMgr.shortcutClickSwitch(mActivity, intent);
				} else if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_ZHONGQIANE)) {
					// 如果是新股中签
					Intent intent = new Intent();
					intent.putExtra("InputContentKey", "KDS_SM_XGZQ");// 目标界面对应的主键Key
					intent.putExtra("hasFunction", true);
					Bundle bundle = new Bundle();
					bundle.putInt("SwitchType", 2);// 特殊处理交易
					bundle.putString("JYUrl", "ptjy/xgsg/ptjy_xgcx.html");
					bundle.putInt("hasRefresh", 8);
					bundle.putString("InputContentKey", "KDS_SM_XGZQ");
					intent.putExtras(bundle);
					KActivityMgr.shortcutClickSwitch(mActivity, intent);
				}
			}
		});

		// Loads the first page with start at 0.
		loadInfoList();
	}

	/**
	 * 给fragment传递数据使用
	 * 
	 * @param bundle
	 */
	public void setBundle(Bundle bundle) {
		// Must be called before the view is created, because onViewCreated reads the push type
		// from this bundle.
		mbundle = bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_prewarning_info_layout, container, false);
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar = mActivity.getSupportActionBar();
		// An unknown push type leaves the current title as it is.
		if (queryType.equals(KdsSysConfig.PUSH_WARNING)) {
			mActionBar.setTitle("预警提醒");
		} else if (queryType.equals(KdsSysConfig.PUSH_NOTICE)) {
			mActionBar.setTitle("系统公告");
		} else if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_SHENGOU)) {
			mActionBar.setTitle("新股申购");
		} else if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_ZHONGQIANE)) {
			mActionBar.setTitle("新股中签");
		}

	}

	/**
	 * 加载推送消息列表
	 */
	public final void loadInfoList() {
		String username = KdsUserAccount.getUsername();
		String uid = username;
		// The user id is empty when nobody is logged in, otherwise the username, encrypted when
		// the resource flag is on; an encryption failure falls back to empty.
		if (!username.equals("")) {
			if (Res.getBoolean(R.bool.is_process_encrypt_and_decode)) {
				try {
					uid = Base64And3DesUtils.dualEncrypt(username);
				} catch (Exception e) {
					uid = "";
					e.printStackTrace();
				}
			}
		} else {
			uid = "";
		}
		// 新股申购在未登录时也可以查询
		if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_SHENGOU) && TextUtils.isEmpty(username)) {
			// With no login, subscription pushes are queried as user "0" rather than an empty id.
			uid = "0";// 退出的情况也弹出主推数据
		}
		// The dialog is hidden in onSuccess, or in onShowStatus when the status is non-zero.
		showNetReqDialog(mActivity);
		// Offset and size go as strings; with start 20 and num "20" the server is asked for rows
		// 20 onwards.
		HQReq.reqInfoContentrCX(uid, queryType, start + "", num, listener, "zx_pushContent_cx");

	}

	/**
	 * 预警提醒清空请求
	 */
	public final void requestClear() {
		showNetReqDialog(mActivity);
		// 清除消息
		String userCode = KdsUserAccount.getUsername();
		String userPhone = userCode;
		// Same user id rule as loadInfoList, without the "0" fallback.
		if (!userCode.equals("")) {
			if (Res.getBoolean(R.bool.is_process_encrypt_and_decode)) {
				try {
					userPhone = Base64And3DesUtils.dualEncrypt(userCode);
				} catch (Exception e) {
					userPhone = "";
					e.printStackTrace();
				}
			}
		} else {
			userPhone = "";
		}
		Date current = new Date(System.currentTimeMillis());
		// The clear request carries the current time formatted by DateUtil.
		String time = DateUtil.formatDate(current);
		HQReq.reqInfoContentrClear("/api/msg-service/clear", userPhone, queryType, time, listener, "warning_clear", true);
	}

	/**
	 * 添加menu到actionbar，使用自定义的menu布局
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(R.layout.kds_mystock_edit_actionbar_right_layout,
				new ActionBarView.OnCompleteMenuLayoutListener() {
					@Override
					public void onCompleted(View menuRoot) {
						TextView tv_delete = (TextView) menuRoot.findViewById(R.id.tv_right_text);
						tv_delete.setText("清空");
						tv_delete.setTextColor(Res.getColor(R.color.abs__white_color));
						tv_delete.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Nothing happens when no rows are loaded; while a clear is
								// pending a wait message is shown instead of the dialog.
								if (warningInfoItemArrayList.size() <= 0) {
									return;
								}
								if (isRepeatClick) {
									SysInfo.showMessage(mActivity, "请求中，请勿连续点击");
									return;
								}
								KdsDialog dialog = DialogFactory.getKdsDialog(mActivity, Res.getString(R.string.kds_tips_title),
										Res.getString(R.string.kds_hq_clear_my_warning_infos_confirm), null, null);
								dialog.show();

								dialog.setOnClickLeftButtonListener(Res.getString(R.string.kds_hq_clear_my_footpring_cancel),
										new KdsDialog.OnClickButtonListener() {
											@Override
											public void onClickButton(View view) {
											}
										});

								dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_hq_clear_my_footprint_ok),
										new KdsDialog.OnClickButtonListener() {
											@Override
											public void onClickButton(View view) {
												// Set before sending, so taps during the request get
												// the wait message until the reply resets it.
												isRepeatClick = true;
												requestClear();
											}
										});
							}
						});
					}
				});
	}

	public class WarningInfoListener extends UINetReceiveListener {

		public WarningInfoListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			// Any non-zero status counts as failure: the dialog closes, clearing is allowed again
			// and auto refresh is turned off.
			if (status != 0) {
				hideNetReqDialog();
				isRepeatClick = false;
				SysInfo.showMessage(mActivity, "请求失败，请重新请求");
				setCanAutoRefresh(false);
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			if (protocol instanceof KDSInfoContentCXProtocol) {
				// The pull indicator and the dialog are stopped before parsing, so they also stop
				// when the code below returns early.
				mPullRefreshListView.onRefreshComplete();
				hideNetReqDialog();
				KDSInfoContentCXProtocol kdsInfoContentCXProtocol = (KDSInfoContentCXProtocol) protocol;
				try {
					JSONObject warningObject = new JSONObject(kdsInfoContentCXProtocol.rep_smsArray);
					// A reply without an "sms" array ends here, leaving the list unchanged.
					if (!warningObject.has("sms")) {
						return;
					}

					JSONArray jsonDatas = warningObject.getJSONArray("sms");
					// The empty-state view appears only when this page is empty and nothing was
					// loaded before; an empty later page keeps the existing list.
					if (jsonDatas.length() <= 0 && warningInfoItemArrayList.size() <= 0) {
						ll_no_info_notice.setVisibility(View.VISIBLE);
						return;
					} else {
						ll_no_info_notice.setVisibility(View.GONE);
					}
					int length = jsonDatas.length();
					if (length == 0) {
						return;
					}
					// The offset advances before rows are parsed; if a row throws, the catch below
					// leaves start advanced and the earlier rows of this page added.
					start = start + length;
					for (int i = 0; i < length; i++) {
						JSONObject object = jsonDatas.getJSONObject(i);
						KDSWarningInfoItem warningInfoItem = new KDSWarningInfoItem();
						warningInfoItem.typeCode = object.getString("typeCode");
						warningInfoItem.typeName = object.getString("typeName");
						warningInfoItem.id = object.getString("id");
						warningInfoItem.title = object.getString("title");
						warningInfoItem.content = object.getString("content");
						warningInfoItem.time = object.getString("time");

						// marketid is optional; an empty value keeps the default, and a
						// non-numeric one throws into the catch below.
						String marketid = object.optString("marketid");
						if (!TextUtils.isEmpty(marketid)) {
							warningInfoItem.marketId = Integer.parseInt(marketid);
						}
						warningInfoItem.stock_code = object.optString("stock_code");
						warningInfoItemArrayList.add(warningInfoItem);
					}
					// The adapter is built on the first non-empty page and scrolled to the top
					// once; later pages reuse it and only notify.
					if (mAlertAdapter == null) {
						mAlertAdapter = new KDSAlertAdapter(mActivity);
						mAlertAdapter.setWarningInfoItems(warningInfoItemArrayList);
						mPullRefreshListView.setAdapter(mAlertAdapter);
						mPullRefreshListView.getRefreshableView().setSelection(0);
					} else if (length > 0) {
						mAlertAdapter.setWarningInfoItems(warningInfoItemArrayList);
						mAlertAdapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (protocol instanceof InfoContentClearProtocol) {
				InfoContentClearProtocol infoContentClearProtocol = (InfoContentClearProtocol) protocol;
				int responseCode = infoContentClearProtocol.serverErrCode;
				// Code 0 is success: the local list, the offset and this type's stored records are
				// all emptied.
				if (responseCode == 0) {
					warningInfoItemArrayList.clear();
					start = 0;
					if (mAlertAdapter != null) {
						mAlertAdapter.notifyDataSetChanged();
					}
					if (queryType.equals(KdsSysConfig.PUSH_WARNING)) {
						KdsSysConfig.clearDates(KdsSysConfig.yuJingName);
						KdsSysConfig.clearDates(KdsSysConfig.yuJingNameIdsSet);
						KdsSysConfig.clearDates(KdsSysConfig.yuJingClickName);
					} else if (queryType.equals(KdsSysConfig.PUSH_NOTICE)) {
						KdsSysConfig.clearDates(KdsSysConfig.systemNoticeName);
						KdsSysConfig.clearDates(KdsSysConfig.systemNoticeNameIdsSet);
					} else if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_SHENGOU)) {
						KdsSysConfig.clearDates(KdsSysConfig.new_stock_shengouName);
						KdsSysConfig.clearDates(KdsSysConfig.new_stock_shengouIdsSet);
					} else if (queryType.equals(KdsSysConfig.PUSH_NEW_STOCK_ZHONGQIANE)) {
						KdsSysConfig.clearDates(KdsSysConfig.new_stock_zhongqianeName);
						KdsSysConfig.clearDates(KdsSysConfig.new_stock_zhongqianeIdsSet);
					}
					// After 3000 ms the list reloads from offset 0 and the dialog closes; with the
					// list empty, an empty reply shows the empty-state view.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							loadInfoList();
							hideNetReqDialog();
							SysInfo.showMessage(mActivity, "清除成功");
						}
					}, 3 * 1000);
				} else {
					// Any non-zero code is reported as the phone-number registration message.
					SysInfo.showMessage(mActivity, "请先注册手机号再进行清空操作");
					hideNetReqDialog();
				}
				// Reset on both outcomes, so a new clear is allowed even while the delayed reload
				// is still pending.
				isRepeatClick = false;
			}
		}
	}

}
