/*
 * Provides a search screen for picking stocks to add to the shared list kept by
 * TouguStockInfoBuffer. Text typed into the search box is looked up in a local database through
 * KeyboardElfDBUtil. The rows land in datas, with a parallel isAdd flag array, and a Handler
 * message passes both to SearchListAdapter. Tapping a row's add area appends that stock to the
 * shared buffer, up to MAX_STOCK_COUNT, and shows the action bar's right button, which then opens
 * the portfolio window or closes the screen. Scroll callbacks store the visible range in
 * startReqIndex and lastIndex. req() turns that range into comma-separated code and market lists
 * for a quote request, and UserStockHQListener writes the reply back into datas and Stockdatas.
 */
package kds.szkingdom.commons.android.tougu;

import com.fennovik.android.phone.prefs.PreferenceHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;
import core.graphics.svg.RawResourceLoader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBarView.OnLoadMenuActionListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.keyboardelf.KdsSearchHistorySQLMgr;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.ULongUtils;
import com.fennovik.stocksearch.keyboard.KDS_KeyboardManager;
import com.fennovik.stocksearch.keyboard.Kds_KeyBoardView;
import com.trevorpage.tpsvg.SVGView;

import f.a.a.b.a.RoundRectDrawable;

import java.util.Timer;
import java.util.TimerTask;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;
import kds.szkingdom.commons.android.tougu.data.TouguStockInfoBuffer;

/**
 * 搜索添加股票页面
 */
public class KdsSearchActivityForTG extends BaseSherlockFragmentActivity implements OnTouchListener, OnScrollListener {

	public static final int ABOVE_PRELOAD = 6;
	public static final String TAG = "KdsSearchActivityForTG";
	public ListView lv_search_list;
	public EditText edt_search;
	public SVGView svg_search_icon, svg_search_del;
	public TextView txt_search_clear;
	public LinearLayout ll_kds_search;
	public LinearLayout ll_search_top;
	public SearchListAdapter adapter;
	public LayoutInflater mInflater;
	public KeyboardElfDBUtil dbutil;

	/**
	 * Filled from the comma-separated HQ_STOCKCODE extra; getView flags any row whose code matches
	 * one of these as already added, and when it stays null onCreate empties the shared buffer.
	 */
	public String[] addStockCodes;

	public HQZXProtocol mHQZXProtocol;
	/**
	 * Rows currently listed, from history or from a search; column 0 is the code, 1 the name and 4
	 * the market id used by req() and by the add click, while the quote reply overwrites columns
	 * 5, 6 and 7. Each search replaces the array, so the adapter only sees it after setDatas.
	 */
	public String[][] datas = new String[0][0];

	/**
	 * 行数与查询到的数据行数相同，7列：【0】股票代码；【1】股票名称；【2】现价；【3】涨跌幅；【4】板块名称；【5】查询结果第3列；【6】板块代码
	 */
	public String[][] Stockdatas = new String[0][0];

	/**
	 * Parallel to datas and indexed by the same row position in getView, so its length must match
	 * datas whenever the adapter is refreshed.
	 */
	public boolean[] isAdd = new boolean[0];

	public boolean isCreatePortfolio;

	public String Title = "";

	public Activity mActivity;

	public static final int MAX_STOCK_COUNT = 20;

	public KDS_KeyboardManager keyboardManager;

	/**
	 * Stays true unless a non-empty HQ_STOCKCODE extra arrived; the right button uses it to choose
	 * between opening the create-portfolio window and simply finishing.
	 */
	public boolean isGotoNewActivity = true;

	/**
	 * Created while the activity is constructed, so messages are handled on the main looper; it is
	 * the single point where search results reach the adapter, with a toast when the latest search
	 * produced nothing.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (datas == null || datas.length == 0) { // 当不存在时则给出提示
				ToastUtils.show(mActivity, "您输入的股票不存在");
			}
			adapter.setDatas(datas, isAdd);
			adapter.notifyDataSetChanged();
		}
	};
	/**
	 * Comma-joined codes and market ids built by req() for the quote request, in the same order as
	 * datas rows startReqIndex..lastIndex.
	 */
	public String userStockCodes;

	public String userStockMarketids;

	public int beginIndex = 0;

	public int pageCount = 20;

	/**
	 * Set in req() before sending and cleared in the listener's onShowStatus, so a second request
	 * is not issued while one is outstanding.
	 */
	public boolean isReq = false;

	public int lastIndex = 0;

	public RelativeLayout rl_parent;

	public FrameLayout fr_keyboard_parent;

	public Kds_KeyBoardView kdsKeyBoardView;

	public RelativeLayout ll_search_head;

	public ActionBar mActionBar;

	/**
	 * Deletes every saved search-history row, then swaps in empty arrays so the adapter shows no
	 * rows, and hides the footer clear link.
	 */
	private void clearListView() {

		KdsSearchHistorySQLMgr.deleteAll(mActivity);
		txt_search_clear.setVisibility(View.GONE);

		datas = new String[0][0];

		isAdd = new boolean[0];

		adapter.setDatas(datas, isAdd);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Loads saved history and flags every row as added; the footer clear link is shown only when
	 * the query returns a non-null array.
	 */
	private void getHistoryList() {
		datas = KdsSearchHistorySQLMgr.queryAll(mActivity);

		if (datas != null) {
			isAdd = new boolean[datas.length];
			for (int i = 0; i < datas.length; i++) {
				isAdd[i] = true;
			}
			adapter.setDatas(datas, isAdd);
			adapter.notifyDataSetChanged();
			txt_search_clear.setVisibility(View.VISIBLE);
			return;
		}
		txt_search_clear.setVisibility(View.GONE);
	}

	/**
	 * 初始化键盘
	 */
	private void initKeyBoard() {
		// 初始化键盘
		if (kdsKeyBoardView == null) {
			// The keyboard view is built once, added hidden to fr_keyboard_parent, and revealed
			// later by the keyboard manager; fr_keyboard_parent is only looked up in 2.0 keyboard
			// mode, which is the only mode that calls this method.
			kdsKeyBoardView = new Kds_KeyBoardView(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			kdsKeyBoardView.setLayoutParams(params);
			kdsKeyBoardView.setVisibility(View.GONE);
			fr_keyboard_parent.addView(kdsKeyBoardView);
		}

		if (keyboardManager == null) {
			try {
				// 优先通过反射创建定制的键盘管理器，失败时使用默认实现
				keyboardManager = (KDS_KeyboardManager) PreferenceHelper.newInstance("com.fennovik.android.phone.manager.ZXJT_KeyboardManager",
						new Class[] { Activity.class, View.class, Kds_KeyBoardView.class }, new Object[] { this, rl_parent, kdsKeyBoardView });
			} catch (Exception e) {
				e.printStackTrace();
				if (keyboardManager == null) {
					keyboardManager = new KDS_KeyboardManager(this, rl_parent, kdsKeyBoardView);
				}
			}
		}

	}

	private void setStockInfo() {

	}

	public int startReqIndex;
	public int mVisibleItemCount;
	public int mFirstVisibleItem;
	public int mOldFirstVisibleItem;

	/**
	 * Picks the row window to request. With 150 rows and startReqIndex 20, 20+99 < 150 gives
	 * lastIndex 120 and a 101-code list; with 30 rows and start 0, 99 < 30 fails and 30 < 100
	 * gives lastIndex 29, so all 30 codes are sent; otherwise lastIndex is one below the value
	 * stored by the last scroll.
	 */
	private void req() {

		if (datas == null || datas.length == 0) {
			return;
		}

		if (startReqIndex + 99 < datas.length) {
			lastIndex = startReqIndex + 100;
		} else if (datas.length < 100) {
			lastIndex = datas.length - 1;
		} else {
			lastIndex = lastIndex - 1;
		}

		// The window is computed before this check, so lastIndex is updated even when a request is
		// already in flight.
		if (isReq) {
			return;
		}

		isReq = true;

		int iHQArrayLength = datas == null ? 0 : datas.length;

		if (iHQArrayLength <= 0) {
			return;
		}

		LogUtil.log(TAG, "---------------startReqIndex------" + startReqIndex);
		LogUtil.log(TAG, "---------------lastIndex------" + lastIndex);

		if (datas == null || datas.length == 0 || datas.length < lastIndex) {
			return;
		}

		StringBuilder tempCodeBuffer = new StringBuilder();
		StringBuilder tempMarketBuffer = new StringBuilder();
		userStockCodes = "";
		userStockMarketids = "";
		int i;
		// Rows before lastIndex are each followed by a comma, and row lastIndex is appended after
		// the loop with no trailing comma.
		for (i = startReqIndex; i < lastIndex; i++) {
			tempCodeBuffer.append(datas[i][0]);
			tempCodeBuffer.append(",");
			tempMarketBuffer.append(datas[i][4]);
			tempMarketBuffer.append(",");
		}
		tempCodeBuffer.append(datas[lastIndex][0]);
		tempMarketBuffer.append(datas[lastIndex][4]);
		userStockCodes = tempCodeBuffer.toString();
		userStockMarketids = tempMarketBuffer.toString();

		LogUtil.log(TAG, "---------------startReqIndex------,," + startReqIndex);
		LogUtil.log(TAG, "---------------lastIndex------,," + lastIndex);
		LogUtil.log(TAG, "---------------userStockCodes-----,," + userStockCodes);

		// Sends both lists with a count of 100 and a field bitmap built from the
		// hq_stocklist_protocol_bitmap array; the reply goes to UserStockHQListener.
		UserStockReq.req(userStockCodes, 100, (byte) 0, -1, 0, userStockMarketids,
				ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)), new UserStockHQListener(mActivity));
	}

	/**
	 * Receives the quote reply for the window that req() built, matching reply index k to datas
	 * row startReqIndex + k.
	 */
	public class UserStockHQListener extends UINetReceiveListener {

		public UserStockHQListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int iState, NetMsg netmsg) {
			super.onShowStatus(iState, netmsg);
			// Clearing the flag here reopens req() after every status callback, not only after
			// success.
			isReq = false;
		}

		@Override
		public void onSuccess(NetMsg values, AProtocol protocol) {
			super.onSuccess(values, protocol);

			HQZXProtocol hqzxprotocol = (HQZXProtocol) protocol;
			mHQZXProtocol = hqzxprotocol;

			if (datas != null && datas.length > 0) {

				// Rows are updated only when datas is long enough for the reply. For example, with
				// startReqIndex 20 and resp_wCount 5, datas[20..24] are compared with reply
				// entries 0..4, and a row changes only when its code equals the reply code.
				if (datas.length >= mHQZXProtocol.resp_wCount) {

					if (datas.length >= startReqIndex + mHQZXProtocol.resp_wCount) {
						// Reallocated on every successful reply, sized to all of datas, so only
						// the rows of the latest window hold values.
						Stockdatas = new String[datas.length][7];

						KFloat kf = new KFloat();
						for (int i = startReqIndex; i < startReqIndex + mHQZXProtocol.resp_wCount; i++) {
							if (datas[i][0].equals(mHQZXProtocol.resp_pszCode_s[i - startReqIndex])) {
								datas[i][5] = mHQZXProtocol.resp_bSuspended_s[i - startReqIndex] + "";
								float upLimit = new KFloat(mHQZXProtocol.resp_nLimUp_s[i - startReqIndex]).toFloat();
								float downLimit = new KFloat(mHQZXProtocol.resp_nLimDown_s[i - startReqIndex]).toFloat();
								float zjcj = new KFloat(mHQZXProtocol.resp_nZjcj_s[i - startReqIndex]).toFloat();

								// A last price within 0.00001 of the upper limit marks column 6 as
								// limit-up; the same test against the lower limit sets column 7.
								if (Math.abs(zjcj - upLimit) < 0.00001) {
									datas[i][6] = "1";
									LogUtil.log(TAG, "--------" + datas[i][0] + "---涨停");
								} else {
									datas[i][6] = "0";
								}

								if (Math.abs(zjcj - downLimit) < 0.00001) {
									LogUtil.log(TAG, "--------" + datas[i][0] + "---跌停");
									datas[i][7] = "1";
								} else {
									datas[i][7] = "0";
								}

								// Codes exactly five characters long get both flags set to "1"
								// whatever the price.
								if (datas[i][0].length() == 5) {
									datas[i][6] = "1";
									datas[i][7] = "1";
								}

								LogUtil.log(TAG, "-----4==" + datas[i][5] + "-----6==" + datas[i][6] + "------7==" + datas[i][7]);

								if (datas == null || datas.length == 0) { // 当不存在时则给出提示
									ToastUtils.show(mActivity, "您输入的股票不存在");
								}

								Stockdatas[i][0] = datas[i][0];
								Stockdatas[i][1] = datas[i][1];
								Stockdatas[i][2] = kf.init(mHQZXProtocol.resp_nZjcj_s[i - startReqIndex]).toString();
								String increase = kf.init(mHQZXProtocol.resp_nZdf_s[i - startReqIndex]).toString();
								// Adds a plus sign to non-negative changes, so "1.23" becomes
								// "+1.23%" and "-0.50" stays "-0.50%".
								if (!increase.contains("-")) {
									increase = "+" + increase;
								}
								Stockdatas[i][3] = increase + "%";
								Stockdatas[i][4] = mHQZXProtocol.resp_pszBKName_s[i - startReqIndex];
								Stockdatas[i][5] = datas[i][3];
								Stockdatas[i][6] = mHQZXProtocol.resp_pszBKCode_s[i - startReqIndex] + "";

								// The adapter is refreshed once per matched row, inside the loop.
								adapter.setDatas(datas, isAdd);
								adapter.notifyDataSetChanged();
							}

						}

					}
				}
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout inflation comes first because every findViewById below depends on it.
		setContentView(R.layout.kds_tg_search_layout);
		mActionBar = getSupportActionBar();
		mActivity = KdsSearchActivityForTG.this;
		mInflater = LayoutInflater.from(this);

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String stockCodeString = bundle.getString("HQ_STOCKCODE");
			if (!StringUtil.isEmpty(stockCodeString)) {
				addStockCodes = stockCodeString.split(",");
				isGotoNewActivity = false;
			}
			isCreatePortfolio = bundle.getBoolean("isCreatePortfolio");
			Title = bundle.getString("Title");
		}

		// With no preselected codes the shared buffer is emptied, so the screen starts with
		// nothing added and the right button hidden.
		if (null == addStockCodes) {
			TouguStockInfoBuffer.getInstance().clearStockEntityList();
		}

		ll_kds_search = (LinearLayout) findViewById(R.id.ll_kds_search);

		dbutil = KeyboardElfDBUtil.getInstance();

		// The adapter starts with the empty initial arrays; results reach it later through
		// setDatas.
		adapter = new SearchListAdapter(this, datas, isAdd);
		ll_search_top = (LinearLayout) findViewById(R.id.ll_search_top);
		ll_search_top.setBackgroundColor(SkinManager.getColor("JPJLTopColor"));
		ll_search_head = (RelativeLayout) findViewById(R.id.ll_search_head);
		ll_search_head.setBackgroundColor(SkinManager.getColor("JPJLTopColor"));

		// 设置2.0键盘
		if (Res.getBoolean(R.bool.is_use_2_0_keyboard)) {
			// Both parents are looked up only in 2.0 keyboard mode, the only mode in which
			// initKeyBoard uses them.
			rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
			fr_keyboard_parent = (FrameLayout) findViewById(R.id.fl_keyboard_parent);
		}

		// 设置背景的 选择框
		int cornr = Res.getInteger(R.integer.keyboardElf_inputboxBg_corner);
		// Eight radii, one x/y pair per corner, all set to the resource corner, so every corner is
		// rounded alike; the outline uses SearchKuangColor at width 2.
		RoundRectDrawable roundRectDrawable = new RoundRectDrawable(new RoundRectShape(new float[] { cornr, cornr, cornr, cornr, cornr, cornr, cornr, cornr }, null,
				null), SkinManager.getColor("SearchKuangColor"), 2f);
		roundRectDrawable.setFillColor(SkinManager.getColor("JPJLSeachInputBoxBgColor"));
		ll_search_head.setBackgroundDrawable(roundRectDrawable);

		svg_search_icon = (SVGView) findViewById(R.id.svg_search_icon);
		svg_search_icon.a(SVGManager.getSVGParserRenderer(this, "kds_common_search_btn_svg"), null);
		svg_search_del = (SVGView) findViewById(R.id.svg_search_del);
		svg_search_del.a(RawResourceLoader.load(mActivity,R.raw.kds_tougu_search_del), "");
		svg_search_del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged with an empty key, which skips the
				// search branch, so the list keeps its last rows.
				edt_search.setText("");
			}
		});

		edt_search = (EditText) findViewById(R.id.edt_search);

		edt_search.setHintTextColor(SkinManager.getColor("SearchHintTextColor"));

		// 设置搜索框背景色
		if (Res.getBoolean(R.bool.kds_UserBack_edit_isSelf)) {
		
			GradientDrawable it = (GradientDrawable) getResources().getDrawable(R.drawable.kds_search_bg);
			it.setColor(SkinManager.getColor("JPJLSeachInputBoxBgColor"));
			it.setStroke(DensityUtil.dip2px(this, 1), SkinManager.getColor("JPJLSeachInputBoxBgColor"));
			edt_search.setBackgroundDrawable(it);
		}
		//设置获取焦点的事件
		ll_search_head.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The box is made focusable before requestFocus. The keyboard then comes from one
				// of three sources, chosen by resources: the custom 2.0 keyboard, the action bar
				// keyboard, or the system input method.
				edt_search.setFocusable(true);  
				edt_search.setFocusableInTouchMode(true);
				edt_search.requestFocus();  
				if (edt_search.isFocusable()) {
					if(Res.getBoolean(R.bool.is_use_2_0_keyboard))
					{ 
						initKeyBoard();
						keyboardManager.bundingKdsKeyboardAndLoad(edt_search, R.xml.kds_stock_keyboard_number_for_switch_system, null);				
					}
					else if(!Res.getBoolean(R.bool.JPJL_is_use_system_keyboard))
					{
						mActionBar.bundingKdsKeyboardAndLoad(edt_search, Color.WHITE, null);
					}
					else
					{
						// The system input method is asked for only after 500 ms, from the Timer's
						// background thread; each tap creates a new Timer.
						Timer timer = new Timer(); 
				        timer.schedule(new TimerTask() { 
				            @SuppressLint("NewApi")
				            public void run() { 
				            	InputMethodManager imm = (InputMethodManager) edt_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				            	    imm.showSoftInput(edt_search,0); 
				            } 
				        }, 500);
					}
				}
			}
		});
		// Repeats the keyboard choice on focus gain, and also left-aligns the search head and
		// shows the delete icon.
		edt_search.setOnFocusChangeListener(
			new OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
			        // 在这里判断焦点状态改变时的情况
					edt_search.requestFocus();
					if (hasFocus) {
						ll_search_head.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
						svg_search_del.setVisibility(View.VISIBLE);
						if(Res.getBoolean(R.bool.is_use_2_0_keyboard))
						{
							initKeyBoard();
							keyboardManager.bundingKdsKeyboardAndLoad(edt_search, R.xml.kds_stock_keyboard_number_for_switch_system, null);
						}
						else if(!Res.getBoolean(R.bool.JPJL_is_use_system_keyboard))
						{
							mActionBar.bundingKdsKeyboardAndLoad(edt_search, Color.WHITE, null);
						}
						else
						{
							Timer timer = new Timer(); 
					        timer.schedule(new TimerTask() { 
					            @SuppressLint("NewApi")
					            public void run() { 
					            	InputMethodManager imm = (InputMethodManager) edt_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					            	    imm.showSoftInput(edt_search,0); 
					            } 
					        }, 500);
						}
					}
				}
			} );
		lv_search_list = (ListView) findViewById(R.id.lv_search_list);
		// The footer carries the clear-history link and is attached before setAdapter, which
		// ListView requires on older Android releases.
		View footerView = mInflater.inflate(R.layout.kds_search_footer_layout, null, false);
		footerView.setBackgroundColor(Res.getColor(R.color.kds_tg_content_bg_color));
		txt_search_clear = (TextView) footerView.findViewById(R.id.txt_footer);

		txt_search_clear.setTextColor(Res.getColor(R.color.kds_tg_search_stockCode_color));
		txt_search_clear.setVisibility(View.GONE);
		lv_search_list.addFooterView(footerView);
		lv_search_list.setAdapter(adapter);
		// Touches on the list hide the input method, and scroll events feed the request window
		// used by req().
		lv_search_list.setOnTouchListener(this);
		lv_search_list.setOnScrollListener(this);

		edt_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String key = s.toString();
				// Only keys of 1 to 6 characters are searched. A search that returns nothing falls
				// back to searchLast, and any exception is swallowed so the handler message still
				// goes out.
				if (key.length() > 0 && key.length() <= 6) {
					try {
						dbutil.setIsSearchHSAgu(true);
						datas = dbutil.search(key);
						if (datas == null || datas.length == 0) {
							datas = dbutil.searchLast(key);
						}
						isAdd = new boolean[datas.length];
						for (int j = 0; j < datas.length; j++) {
							isAdd[j] = false;
						}

					} catch (Exception e) {
					}

					// The list is updated through the handler message rather than directly; the
					// footer is hidden once results exist.
					mHandler.sendEmptyMessage(0);
					if (datas != null && datas.length > 0) {
						txt_search_clear.setVisibility(View.GONE);
					}

				}

			}
		});

		txt_search_clear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clearListView();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Configures the action bar with a "关闭" left text and a "完成" right button; the right
		// button's click decides where the user goes next.
		mActionBar.getActionBarView().setMenuDefaultLayout(R.layout.kds_common_actionbar_right_layout);
		mActionBar.hideRefreshButton();
		mActionBar.hideSearchButton();
		mActionBar.setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
		mActionBar.setTitle(Res.getString(R.string.kds_add_stock));
		mActionBar.hideIcon();
		mActionBar.setLeftTextColor(Color.WHITE);
		mActionBar.setLeftText("关闭");

		mActionBar.setOnLoadMenuActionListener(new OnLoadMenuActionListener() {

			@Override
			public void onLoadMenuAction(View menuView) {
				int id = menuView.getId();

				// Three outcomes: create-portfolio mode opens that window with its title, no
				// preselected codes opens it without a title, and otherwise the screen just
				// finishes.
				if (id == R.id.tv_rightBtn) {
					Bundle bundle = new Bundle();
					if (isCreatePortfolio) {
						bundle.putBoolean("isCreatePortfolio", isCreatePortfolio);
						bundle.putString("Title", Title);
						KActivityMgr.switchWindow((ISubTabView) mActivity, Res.getString(R.string.Package_TouguCreatePortfolioActivity), bundle, true);
					} else if (isGotoNewActivity) {
						bundle.putBoolean("isCreatePortfolio", isCreatePortfolio);
						KActivityMgr.switchWindow((ISubTabView) mActivity, Res.getString(R.string.Package_TouguCreatePortfolioActivity), bundle, true);
					} else {
						finish();
					}

				}

			}
		});

		mActionBar.setRightText("完成");
		mActionBar.showRightText();
		mActionBar.setRightTextColor(Color.WHITE);
		// The right button starts hidden while the shared buffer is empty; a successful add click
		// shows it again.
		if (TouguStockInfoBuffer.getInstance().getStockEntityList().size() == 0) {
			mActionBar.hideRightText();
		} else {
			mActionBar.showRightText();
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// The home button first hides the action bar keyboard if it is visible and finishes only
		// when it is already hidden; super is called in every case.
		if (itemId == android.R.id.home) {
			if (mActionBar != null && mActionBar.getKeyboardVisibility() != View.GONE) {
				mActionBar.hideKeyboard();
			} else {
				finish();
			}

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 股票名称列表
	public class SearchListAdapter extends BaseAdapter {

		/**
		 * These fields hide the activity's own datas and isAdd; they change only through setDatas
		 * and hold the same array references passed in.
		 */
		public String[][] datas;
		public boolean[] isAdd;
		public Context mContext;

		public int stockNameColor;
		public int stockCodeColor;

		public SearchListAdapter(Context mContext, String[][] datas, boolean[] isAdd) {
			this.datas = datas;
			this.mContext = mContext;
			this.isAdd = isAdd;

			stockNameColor  = SkinManager.getColor("hqMode_stockName_textcolor");
			stockCodeColor =SkinManager.getColor("hqMode_stockNameCode_textcolor");

		}

		public void setDatas(String[][] datas, boolean[] isAdd) {
			this.datas = datas;
			this.isAdd = isAdd;
		}

		@Override
		public int getCount() {

			return datas == null ? 0 : datas.length;

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Rows reuse inflated views through ViewHolder tags, and every visual field is reset on
		 * each bind so recycled rows show no stale state.
		 */
		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.kds_search_list_item_layout, parent, false);

				holder.txt_stockState = (TextView) convertView.findViewById(R.id.txt_stock_state);
				holder.txt_stockName = (TextView) convertView.findViewById(R.id.txt_stockName);
				holder.txt_stockCode = (TextView) convertView.findViewById(R.id.txt_stockCode);
				holder.txt_add_flag = (TextView) convertView.findViewById(R.id.txt_add_flag);
				holder.simg_add = (SVGView) convertView.findViewById(R.id.simg_add);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txt_stockState.setVisibility(View.GONE);
			holder.txt_stockCode.setText(datas[pos][0]);
			holder.txt_stockName.setText(datas[pos][1]);
			
			
			holder.txt_stockCode.setTextColor(stockCodeColor);
			holder.txt_stockName.setTextColor(stockNameColor);
			
			
			holder.simg_add.a(RawResourceLoader.load(mContext, R.raw.kds_search_tougu_add), null);
			if (StringUtil.isEmpty(datas[pos][1])) {
				holder.txt_add_flag.setVisibility(View.GONE);
				holder.simg_add.setVisibility(View.GONE);
			}
			// 已添加标志
			if (addStockCodes != null && addStockCodes.length > 0) {
				// Each bind scans the preselected codes, and a match permanently sets the shared
				// isAdd entry for that row.
				for (int i = 0, len = addStockCodes.length; i < addStockCodes.length; i++) {
					if (addStockCodes[i].equals(datas[pos][0])) {
						isAdd[pos] = true;
						break;
					}
				}
			}

			if (isAdd[pos]) {
				holder.txt_add_flag.setVisibility(View.GONE);
				holder.simg_add.a(RawResourceLoader.load(mContext, R.raw.kds_search_tougu_added), null);
				holder.simg_add.setVisibility(View.VISIBLE);
			} else {
				holder.txt_add_flag.setVisibility(View.GONE);
				holder.simg_add.a(RawResourceLoader.load(mContext, R.raw.kds_search_tougu_add), null);
				holder.simg_add.setVisibility(View.VISIBLE);
			}

			((View) holder.simg_add.getParent()).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {

					// The count comes from the shared buffer, so with 20 stocks already held the
					// click only shows a toast and adds nothing.
					if (TouguStockInfoBuffer.getInstance().getStockEntityList().size() >= MAX_STOCK_COUNT) {
						KdsToast.showMessage(KdsSearchActivityForTG.this, "你最多添加20支股票");
						return;
					}

					// isAdd is the same array the activity holds, so the added state persists
					// until the next search replaces it.
					isAdd[pos] = true;

					holder.simg_add.a(RawResourceLoader.load(mContext, R.raw.kds_search_tougu_added), null);

					SearchListAdapter.this.notifyDataSetChanged();

					// Stores the code, name and datas column 4 with a "0.00" value, then shows the
					// right button.
					TouguStockInfoBuffer.getInstance().addStocInfoEntity(datas[pos][0], datas[pos][1], datas[pos][4], "0.00");
					mActionBar.showRightText();

				}
			});

			return convertView;
		}

		/**
		 * Caches the row's child views so getView avoids repeated findViewById calls on recycled
		 * rows.
		 */
		public class ViewHolder {
			public TextView txt_stockState;
			public TextView txt_stockName;
			public TextView txt_stockCode;
			public TextView txt_add_flag;
			public SVGView simg_add;

			private ViewHolder() {
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Remembers the latest visible range; onScrollStateChanged uses mFirstVisibleItem once
		// scrolling stops.
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops, startReqIndex is the first visible row minus 10 if above 10 (25
		// becomes 15, 8 stays 8), and lastIndex is the last visible row. beginIndex changes only
		// after the start moves more than 10 rows, for example a first visible item of 25 gives
		// 19.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			startReqIndex = view.getFirstVisiblePosition();
			if (startReqIndex > 10) {
				startReqIndex = startReqIndex - 10;
			}
			lastIndex = view.getLastVisiblePosition();
			if (Math.abs(mOldFirstVisibleItem - startReqIndex) > 10) {
				beginIndex = mFirstVisibleItem > 6 ? mFirstVisibleItem - 6 : 0;
				mOldFirstVisibleItem = startReqIndex;
			}

		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {

		// Any failure while hiding the input method is ignored; returning false lets the list keep
		// handling the touch for scrolling and row clicks.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
		} catch (Exception e) {
		}

		return false;
	}

}
