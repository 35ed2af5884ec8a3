/*
 * Runs the order-cancellation screen: every onResume empties the table, calls switchTab(true,
 * true) and requests the cancelable orders through queryOrderList, whose reply goes to the
 * CancelableOrdersCallback held in listener. The table adapter is built once in initViews over
 * zero-row arrays, and clearData replaces its rows with an empty set. sendCancelRequest dispatches
 * the orderService message with a fresh CancelOrderCallback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.TradeRequest;
import com.fennovik.android.phone.table.TableConfig;
import com.fennovik.android.phone.viewadapter.JYWTCDSLVAdapter;
import com.fennovik.common.message.task.MessageTask;
import com.fennovik.common.net.Priority;
import com.fennovik.common.net.config.RequestConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

/**
 * 委托撤单
 */
public class JYWTCDActivity extends JYQueryActivity {
	/**
	 * Stays null until it is assigned; sendCancelRequest reads its request id, so it must be set
	 * before that call.
	 */
	com.fennovik.common.message.trade.CancelOrderMessage orderService = null;
	JYWTCDSLVAdapter listAdapter;
	Button queryButton;
	Button cancelOrderButton;
	Button cancelAllButton;
	String orderStatus;

	String[] orderTimes;
	String[] orderNames;
	String[] stockCodes;
	String[] orderIds;

	short market;
	CancelableOrdersCallback listener;
	CancelOrderCallback requestCallback;
	boolean loaded;
	String[][] cellValues;
	int columns = 14;
	int rows = 14;
	int[][] cellColors;

	/**
	 * Zero-row arrays give the adapter created in initViews an empty table before the first reply
	 * arrives.
	 */
	public JYWTCDActivity() {
		listener = new CancelableOrdersCallback(this, this);
		requestCallback = new CancelOrderCallback(this, this);
		loaded = false;
		pageId = 1030;
		fromPageId = PreferenceHelper.getInt("JY_HOME");
		cellValues = new String[0][columns];
		cellColors = new int[0][rows];
	}

	/**
	 * The fields become null, but the adapter receives a fresh zero-row String array with null
	 * colours and is invalidated; onResume recreates both fields right afterwards.
	 */
	public final void clearData() {
		cellValues = null;
		cellColors = null;
		if (listAdapter != null) {
			listAdapter.setData(new String[0][columns], cellColors);
			listAdapter.notifyDataSetInvalidated();
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_wtcd;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "委托撤单";
		toggleButton.setText(menuTitle + " ▼");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		CancelButtonsListener listener2 = new CancelButtonsListener(this);
		cancelOrderButton = (Button) findViewById(R.id.jy_cancel_button);
		cancelOrderButton.setOnClickListener(listener2);
		cancelAllButton = (Button) findViewById(R.id.jy_cancel_all_button);
		cancelAllButton.setOnClickListener(listener2);
		queryButton = (Button) findViewById(R.id.jy_query_button);
		queryButton.setOnClickListener(listener2);
		resultListView = (ScrollListView) findViewById(R.id.jy_result_list);
		listAdapter = new JYWTCDSLVAdapter(this, TableConfig.getCancelOrderHeaders(), cellValues, cellColors, rows, new OrderAdapterCallback(this));
		resultListView.setAdapter(listAdapter);
	}

	final void queryOrders() {
		// The loading indicator is shown first; the rows arrive through listener, tagged
		// "jywtcdcx".
		showLoading((Context) this);
		TradeRequest.queryOrderList("Z", TradeAccount.getExchangeType(), TradeAccount.getPasswordFlag(), "2", "1", TradeAccount.getTradePassword(), TradeAccount.getShareholderId(),
				listener, "jywtcdcx");
	}

	// 发送撤单请求
	static void sendCancelRequest(JYWTCDActivity activity) {
		showProgress(activity);
		com.fennovik.common.message.trade.CancelOrderMessage orderService = activity.orderService;
		CancelOrderCallback callback = new CancelOrderCallback(activity, activity);
		RequestConfig config = RequestConfig.create(8);
		// Sent at high priority, with replies going to a new CancelOrderCallback rather than the
		// requestCallback field.
		MessageTask task = new MessageTask(orderService.getRequestId(), Priority.high, orderService, config, false, callback);
		RequestDispatcher.getInstance().send(task);
	}

	@Override
	protected void onPause() {
		// The pending toast and the loading indicator are dismissed so they don't stay up after
		// the screen is paused.
		MessageToast.cancel();
		dismissLoading();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		// The table is emptied before super.onResume and re-queried at the end, so each return to
		// the screen shows a fresh list of orders.
		clearData();
		cellValues = new String[0][columns];
		cellColors = new int[0][rows];
		super.onResume();
		switchTab(true, true);
		listAdapter.setData(new String[0][columns], cellColors);
		listAdapter.notifyDataSetInvalidated();
		queryOrders();
	}
}
