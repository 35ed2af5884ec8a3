/*
 * Screen for setting price alerts on one stock: on resume it requests the stock's quote and fills
 * a header with the name, current price, change and day range, and the user sets four numeric
 * targets and six on/off switches. The done button runs guard checks, validateInput and
 * submitWarnings, which turns the switches and fields into a JSON array of orders that
 * submitWarningSet posts. WarningSetReceiveListener handles both the quote response and the submit
 * response. When an existing alert is edited (isModified), restoreInputState loads it into one
 * switch and sets the matching isChecked flag, which submitWarnings then reads to send a modify or
 * pause order instead of a new one. Opening an input shrinks the scroll view by the keyboard
 * height through the shared lp, viewHeight and keyBoardHeight, and every close path restores it.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import c.m.b.b.ToastUtils;
import c.m.d.c.PushAliasUtil;
import c.m.d.d.PushSettings;
import core.svg.drawable.SvgIconDrawable;

import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.kdspush.KDSPushUtils;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.common.protocol.hq.HQZXGTBAddProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import com.fennovik.common.protocol.util.ULongUtils;
import com.fennovik.common.protocol.xt.YJDZProtocol;
import com.fennovik.common.protocol.yj.YuJingSetProtocol;
import com.fennovik.framework.view.KdsSlipButton;

import custom.szkingdom2014.android.phone.R;

import f.a.a.a.b.KeyboardHolder;
import f.a.a.b.a.RoundRectDrawable;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个股预警设置Fragment
 */
public class WarningSettingSherlockFragment extends BaseHangQingFragment {

	/**
	 * Switches 1 to 4 pair with the four inputs in this order: rise target, fall target, day rise,
	 * day fall; switches 5 and 6 have no input and produce the 8207 and 8310 orders in
	 * submitWarnings.
	 */
	public KdsSlipButton mKdsSlipButton1;
	public KdsSlipButton mKdsSlipButton2;
	public KdsSlipButton mKdsSlipButton3;
	public KdsSlipButton mKdsSlipButton4;
	public KdsSlipButton mKdsSlipButton5;
	public KdsSlipButton mKdsSlipButton6;
	/**
	 * One listener serves both the quote request and the alert submit request; it is created in
	 * onAttach, before any request is sent.
	 */
	public WarningSetReceiveListener listener;
	/**
	 * onAttach casts the hosting activity to GPYJActivity, so this fragment can only be attached
	 * to that activity.
	 */
	public GPYJActivity mGpyjActivity;
	public LinearLayout root;
	public LinearLayout ll_after_warningset;
	public TextView tv_before_warningset;

	public TextView tv_stock_name_code;
	public TextView tv_current_price;
	public TextView tv_zhangdie;
	public TextView tv_zdf;
	public TextView tv_zuidi;
	public TextView tv_zg;
	public ScrollView mScrollView;
	public LinearLayout ll_hq_info;

	/**
	 * Root content of the action bar; it is scrolled back to 0,0 each time an input is opened, so
	 * the shrunken scroll view starts at the top.
	 */
	public LinearLayout my_abs__root_content;
	public int my_tran_distance;
	/**
	 * Layout params of the scroll view, first assigned on the first focus of the rise target
	 * field; every resize sets its height to either viewHeight or viewHeight minus keyBoardHeight.
	 */
	public LinearLayout.LayoutParams lp;
	/**
	 * Default used until the first focus of the rise target field, when it is replaced by the real
	 * keyboard height; for example a measured scroll view of 1200 and a keyboard of 500 give 700
	 * while an input is open.
	 */
	public int keyBoardHeight = 300;
	public int viewHeight = -100;
	/**
	 * Keeps the measurement to the first focus only, so later measurements are never taken from an
	 * already shrunken scroll view.
	 */
	public boolean isFirstSet = true;
	/**
	 * False until the user has tapped or focused an input; while false, the focus handlers skip
	 * the resize, so the focus that restoreInputState requests does not shrink the view.
	 */
	public boolean isClickBefore = false;
	/**
	 * Read from the bundle; true means an existing alert is edited, and only then are orderId,
	 * serviceId, price and up filled.
	 */
	public boolean isModified = false;
	/**
	 * Read from the "is_user_push" preference, default true; it decides whether the options or the
	 * notice is shown, and the done button does nothing when it is false.
	 */
	public boolean isPushed;
	/**
	 * Id of the alert being edited; submitWarnings sends it back for a modify or pause order,
	 * while new orders use "0".
	 */
	public String orderId;
	public String serviceId;
	public String up;
	public String price;
	/** 设置预警按钮的防止重复操作的标志*/
	public boolean isRepeatClick = false;
	/**上涨目标价*/
	public EditText et_shares_rise_up;
	/**下跌目标价*/
	public EditText et_shares_down;
	/**单日涨幅*/
	public EditText et_day_rise;
	/**单日跌幅*/
	public EditText et_day_down;
	/**记录开关的点击状态*/
	public boolean isChecked1 = false;
	/**
	 * Only restoreInputState sets these, one branch each, so at most one is true: the slot of the
	 * alert being edited. submitWarnings uses them to tell modify or pause apart from a new order,
	 * and validateInput accepts all switches off when one of them is set.
	 */
	public boolean isChecked2 = false;
	public boolean isChecked3 = false;
	public boolean isChecked4 = false;
	public boolean isChecked5 = false;
	public boolean isChecked6 = false;
	//传递过来的变量
	public int marketId;
	public String stockCode;
	/**
	 * Filled from the quote response, not from the bundle, and copied into every submitted order.
	 */
	public String stockName;
	public String stockType;
	/**
	 * In modify mode this comes from the bundle; otherwise onCreateView derives "1" or "2" from
	 * the market type.
	 */
	public String productType;

	//从网络请求得到的股票信息
	public int temp;
	/** 涨跌 */
	public KFloat kfTmp;
	/**
	 * Latest quote response; its arrays are read at index temp.
	 */
	public HQZXProtocol hqzx;
	public KFloat kfZjcj;// 最近成交
	/**
	 * Reference value that the current, lowest and highest prices are compared with to pick their
	 * colors.
	 */
	public KFloat kfZrsp;

	@Override
	public void backHomeCallBack() {
		
		lp.height = viewHeight;
		mScrollView.setLayoutParams(lp);
		mScrollView.smoothScrollTo(0, 0);
		
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = new WarningSetReceiveListener(activity);
		mGpyjActivity = (GPYJActivity) activity;
		mGpyjActivity.setHandler(mHandler);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(R.layout.kds_mystock_edit_actionbar_right_layout, new ActionBarView.OnCompleteMenuLayoutListener() {
			
			@Override
			public void onCompleted(View v) {
				TextView tv_right_text = (TextView) v.findViewById(R.id.tv_right_text);
				tv_right_text.setText("完成");
				tv_right_text.setTextColor(Res.getColor(R.color.abs__white_color));
	    		tv_right_text.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (KdsUserAccount.isGuest()) {
							ToastUtils.show(mActivity, "您尚未进行手机注册，无法设置股票预警提醒。请先进行注册！");
							return;
						}
						//不支持全市场推送且只支持沪深推送时，其他市场不能设置
						if (!Res.getBoolean(R.bool.is_support_whole_market_push)
								&& Res.getBoolean(R.bool.is_only_support_hs_market_push)
								&& marketId != 1
								&& marketId != 2
								&& marketId != 3) {
							ToastUtils.show(mActivity, "暂不支持非沪深股票预警提醒");
							return;
						}
						 
						// With push disabled the options panel is hidden, so the click returns
						// without a message.
						if (!isPushed) {
							return;
						}
	    				// Done before validation, so the scroll view is back to full height even
	    				// when validation stops the submit.
	    				hideKdsKeyboard();
	    				lp.height = viewHeight;
	    				mScrollView.setLayoutParams(lp);
	    				
	    				boolean inputVaild = validateInput();
	    				if (!inputVaild) {
	    					return;
	    				}
	    				// The flag is set here and cleared by a failed status, a server-side
	    				// failure or a submit that builds no order; on success it stays set, since
	    				// the screen is then closed.
	    				if (isRepeatClick) {
							ToastUtils.show(mActivity, "请求中，请勿连续点击");
	    					return;
						}
	    				isRepeatClick = true;
	    				submitWarnings();
					}
				});
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		isModified = ViewParams.bundle.getBoolean("isModified");
		stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		marketId = ViewParams.bundle.getInt("HQ_MARKETID");
		if (isModified) {
			productType = ViewParams.bundle.getString("productType");
			orderId = ViewParams.bundle.getString("orderId");
			serviceId = ViewParams.bundle.getString("serviceId");
			price = ViewParams.bundle.getString("price");
			up = ViewParams.bundle.getString("up");
		}else {
			stockType = ViewParams.bundle.getString("HQ_STOCKTYPE");
			int marketTypeAsInt = ProtocolUtils.getTypeAsMarketIdWType(marketId, 
					MarketIdUtil.getMarketType(stockType));
			this.productType = (
					marketTypeAsInt == 0 ||  
					marketTypeAsInt == 2) ?  "1": "2" ;
		}
		// Inflated without a parent; the fragment framework attaches the returned view.
		return inflater.inflate(R.layout.kds_set_warning_view_layout, null, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinHQActionbarColor"));
		mActionBar.setLeftSvgIcon(new SvgIconDrawable
				(mActivity, R.raw.abs__navigation_back));
		
		// The market id is read from the bundle again with the key onCreateView used for the
		// field.
		int marketId = ViewParams.bundle.getInt("HQ_MARKETID");
		requestStockInfo(stockCode,marketId);
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		setWindowBackgroundColor(SkinManager.getColor("skinwarning_set_bg"));
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		root = (LinearLayout) view.findViewById(R.id.root);
		root.setBackgroundColor(SkinManager.getColor("skinwarning_set_bg"));
		mKdsSlipButton1 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton1);
		mKdsSlipButton2 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton2);
		mKdsSlipButton3 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton3);
		mKdsSlipButton4 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton4);
		mKdsSlipButton5 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton5);
		mKdsSlipButton6 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton6);
		ll_after_warningset = (LinearLayout) view.findViewById(R.id.ll_after_warningset);
		tv_before_warningset = (TextView) view.findViewById(R.id.tv_before_warningset);
		isPushed =  SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingName, "is_user_push", true);
		
		// Only one of the two areas is shown, depending on the push preference read just above.
		if (isPushed) {
			//已经开通推送服务，显示设置选项
			ll_after_warningset.setVisibility(View.VISIBLE);
			tv_before_warningset.setVisibility(View.GONE);
		}else {
			//没有开通推送服务，显示前提设置提示
			ll_after_warningset.setVisibility(View.GONE);
			tv_before_warningset.setVisibility(View.VISIBLE);
		}
		
		mScrollView = (ScrollView) view.findViewById(R.id.scrollView_warning_set);
		ll_hq_info = (LinearLayout) view.findViewById(R.id.ll_hq_info);
		
		// Eight radii: an x and y radius for each of the four corners; the same drawable backs
		// both the quote box and the options box.
		float rect[] = new float[]{5,5,5,5,5,5,5,5};
		RoundRectDrawable roundRectDrawable = new RoundRectDrawable(new RoundRectShape(rect, null, null), 
				SkinManager.getColor("skincontentBgColor"), 2.0F);
		roundRectDrawable.getPaint().setColor(SkinManager.getColor("skincontentBgColor"));
		ll_hq_info.setBackgroundDrawable(roundRectDrawable);
		ll_after_warningset.setBackgroundDrawable(roundRectDrawable);
		
		tv_stock_name_code = (TextView) view.findViewById(R.id.tv_stock_name_code);
		tv_stock_name_code.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		tv_current_price = (TextView) view.findViewById(R.id.tv_current_price);
		tv_zhangdie = (TextView) view.findViewById(R.id.tv_zhangdie);
		tv_zg = (TextView) view.findViewById(R.id.tv_zg);
		tv_zdf = (TextView) view.findViewById(R.id.tv_zdf);
		tv_zuidi = (TextView) view.findViewById(R.id.tv_zuidi);
		
		TextView current_price_title = (TextView) view.findViewById(R.id.current_price_title);
		current_price_title.setTextColor(SkinManager.getColor("skinwarning_notice_title"));
		TextView zhangdie_title = (TextView) view.findViewById(R.id.zhangdie_title);
		zhangdie_title.setTextColor(SkinManager.getColor("skinwarning_notice_title"));
		TextView zg_title = (TextView) view.findViewById(R.id.zg_title);
		zg_title.setTextColor(SkinManager.getColor("skinwarning_notice_title"));
		TextView zd_title = (TextView) view.findViewById(R.id.zd_title);
		zd_title.setTextColor(SkinManager.getColor("skinwarning_notice_title"));
		TextView zdf_title = (TextView) view.findViewById(R.id.zdf_title);
		zdf_title.setTextColor(SkinManager.getColor("skinwarning_notice_title"));
		TextView notice_title = (TextView) view.findViewById(R.id.notice_title);
		notice_title.setTextColor(SkinManager.getColor("skinwarning_notice_title"));
		
		TextView rise_up_title = (TextView) view.findViewById(R.id.rise_up_title);
		rise_up_title.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		TextView down_title = (TextView) view.findViewById(R.id.down_title);
		down_title.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		TextView day_rise_title = (TextView) view.findViewById(R.id.day_rise_title);
		day_rise_title.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		TextView day_down_title = (TextView) view.findViewById(R.id.day_down_title);
		day_down_title.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		TextView zdt_title = (TextView) view.findViewById(R.id.zdt_title);
		zdt_title.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		
		TextView notice_content = (TextView) view.findViewById(R.id.notice_content);
		notice_content.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		TextView notice_remind = (TextView) view.findViewById(R.id.notice_remind);
		notice_remind.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		
		// One rounded, bordered background shared by all four inputs.
		GradientDrawable myGrad = new GradientDrawable();
		myGrad.setColor(SkinManager.getColor("skincontentBgColor"));
		myGrad.setCornerRadius(50);
		myGrad.setStroke(2, SkinManager.getColor("skinwarningBorderRed"));

		et_shares_rise_up = (EditText) view.findViewById(R.id.et_shares_rise_up);
		et_shares_down = (EditText) view.findViewById(R.id.et_shares_down);
		et_day_rise = (EditText) view.findViewById(R.id.et_day_rise);
		et_day_down = (EditText) view.findViewById(R.id.et_day_down);
		// All four inputs use this custom keyboard layout and the same hide-button listener.
		int resId = R.xml.kds_stock_keyboard_point_symbols;
		
		((BaseSherlockFragmentActivity) mActivity).getSupportActionBar()
		.bundingKdsKeyboard(et_shares_rise_up,resId,mmHideButtonListener);
		((BaseSherlockFragmentActivity) mActivity).getSupportActionBar()
		.bundingKdsKeyboard(et_shares_down,resId,mmHideButtonListener);
		((BaseSherlockFragmentActivity) mActivity).getSupportActionBar()
		.bundingKdsKeyboard(et_day_rise,resId,mmHideButtonListener);
		((BaseSherlockFragmentActivity) mActivity).getSupportActionBar()
		.bundingKdsKeyboard(et_day_down,resId,mmHideButtonListener);
		my_abs__root_content = ((BaseSherlockFragmentActivity) mActivity).getSupportActionBar().get_abs__root_content();
		// Tapping a field that already has focus fires no focus change, so the click listeners
		// also shrink the view and set isClickBefore.
		et_shares_rise_up.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isClickBefore = true;
				my_abs__root_content.scrollTo(0, 0);
				lp.height = viewHeight - keyBoardHeight;
				mScrollView.setLayoutParams(lp);
			}
		});
		et_shares_down.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isClickBefore = true;
				my_abs__root_content.scrollTo(0, 0);
				lp.height = viewHeight - keyBoardHeight;
				mScrollView.setLayoutParams(lp);
			}
		});
		et_day_rise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isClickBefore = true;
				my_abs__root_content.scrollTo(0, 0);
				lp.height = viewHeight - keyBoardHeight;
				mScrollView.setLayoutParams(lp);
			}
		});
		et_day_down.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isClickBefore = true;
				my_abs__root_content.scrollTo(0, 0);
				lp.height = viewHeight - keyBoardHeight;
				mScrollView.setLayoutParams(lp);
			}
		});
		//需要动态设置下背景的颜色
		et_shares_rise_up.setBackgroundDrawable(myGrad);
		et_shares_down.setBackgroundDrawable(myGrad);
		et_day_rise.setBackgroundDrawable(myGrad);
		et_day_down.setBackgroundDrawable(myGrad);
		et_shares_rise_up.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		et_shares_down.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		et_day_rise.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		et_day_down.setTextColor(SkinManager.getColor("skinwarning_notice_content"));
		
		// Gaining focus turns switch 1 on, takes the one-time measurement and shrinks the view
		// only after a user interaction. Losing focus restores the height, and also turns switch 1
		// off when the field is empty.
		et_shares_rise_up.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Runs before the isClickBefore check. restoreInputState always focuses this
					// field, so switch 1 turns on at start and goes off again only when the field
					// loses focus while empty.
					mKdsSlipButton1.setChecked(true);
					if (isFirstSet) {
						//首次获得焦点时记录键盘和滚动区域的高度
						keyBoardHeight = KeyboardHolder.kdef.getHeight();
						viewHeight = mScrollView.getHeight();
						lp = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
						isFirstSet = false;
					}
					// Skips the resize for the programmatic focus from restoreInputState.
					if (!isClickBefore) {
						return;
					}
					my_abs__root_content.scrollTo(0, 0);
					lp.height = viewHeight - keyBoardHeight;
					mScrollView.setLayoutParams(lp);
				}else if (!hasFocus && StringUtil.isEmpty(
						et_shares_rise_up.getText().toString())) {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton1.setChecked(false);
				}
				else {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
				}
			}

		});
		// Posted so it runs after the first layout pass, when the focus handler above can measure
		// the scroll view's real height.
		view.post(new Runnable() {

			@Override
			public void run() {
				restoreInputState();	
			}
		});
		// The first focus of any kind sets isClickBefore. If that first focus lands here while
		// alert 2 is being edited, it is the programmatic focus from restoreInputState, and the
		// handler returns without resizing. Otherwise it shrinks the view and turns switch 2 on.
		// Blur mirrors the rise target field.
		et_shares_down.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (!isClickBefore) {
						isClickBefore = true;
						if (isChecked2) {
							return;
						}
					}
					my_abs__root_content.scrollTo(0, 0);
					lp.height = viewHeight - keyBoardHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton2.setChecked(true);
				}else if (!hasFocus &&StringUtil.isEmpty(et_shares_down.getText().toString())) {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton2.setChecked(false);
				}else {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
				}
			}
			
		});
		// Same pattern as the fall target field, for the day rise input, switch 3 and isChecked3.
		et_day_rise.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (!isClickBefore) {
						isClickBefore = true;
						if (isChecked3) {
							return;
						}
					}
					my_abs__root_content.scrollTo(0, 0);
					lp.height = viewHeight - keyBoardHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton3.setChecked(true);
				}else if (!hasFocus &&StringUtil.isEmpty(et_day_rise.getText().toString())) {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton3.setChecked(false);
				}
				else {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
				}
			}
			
		});
		// Same pattern for the day fall input, switch 4 and isChecked4.
		et_day_down.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (!isClickBefore) {
						isClickBefore = true;
						if (isChecked4) {
							return;
						}
					}
					my_abs__root_content.scrollTo(0, 0);
					lp.height = viewHeight - keyBoardHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton4.setChecked(true);
				}else if (!hasFocus &&StringUtil.isEmpty(et_day_down.getText().toString())) {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
					mKdsSlipButton4.setChecked(false);
				}
				else {
					lp.height = viewHeight;
					mScrollView.setLayoutParams(lp);
				}
			}
		});
		// Turning a switch off clears its input. Together with the blur rule that turns a switch
		// off for an empty field, this keeps each switch and its text in step.
		mKdsSlipButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) {
					et_shares_rise_up.setText("");
				}
			}
		});
		mKdsSlipButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) {
					et_shares_down.setText("");
				}
			}
		});
		mKdsSlipButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) {
					et_day_rise.setText("");
				}
			}
		});
		mKdsSlipButton4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) {
					et_day_down.setText("");
				}
			}
		});
		// The two colors are the on and off backgrounds, shared by all six switches.
		int[] colors = {Res.getColor(R.color.hq_slip_button_red), Res.getColor(R.color.hq_slip_button_gray_warning)};
        mKdsSlipButton1.setOnOffBackground(colors);
        mKdsSlipButton2.setOnOffBackground(colors);
        mKdsSlipButton3.setOnOffBackground(colors);
        mKdsSlipButton4.setOnOffBackground(colors);
        mKdsSlipButton5.setOnOffBackground(colors);
        mKdsSlipButton6.setOnOffBackground(colors);
	}

	public HideKeyboardClickListener mmHideButtonListener = new HideKeyboardClickListener();
	/**
	 * Message 1 from the hosting activity restores the full height and scrolls to the top; every
	 * other value is ignored.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				lp.height = viewHeight;
				mScrollView.setLayoutParams(lp);
				mScrollView.smoothScrollTo(0, 0);
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * 校验输入的数据
	 */
	public final boolean validateInput(){
		boolean isNotNull = true;
		if (!mKdsSlipButton1.isChecked() && !mKdsSlipButton2.isChecked() 
				&& !mKdsSlipButton3.isChecked() && !mKdsSlipButton4.isChecked()
				&& !mKdsSlipButton5.isChecked() && !mKdsSlipButton6.isChecked()
				&& !isChecked1 && !isChecked2
				&& !isChecked3 && !isChecked4
				&& !isChecked5 && !isChecked6) {
			ToastUtils.show(mActivity, Res.getString(R.string.kds_hq_zixuan_yujing_msg));
			return false;
		}
		
		int len = 0;
		String setPrice;
		String curPrice;
		String notNull = Res.getString(R.string.kds_hq_zixuan_yujing_not_null);
		
		if (mKdsSlipButton1.isChecked()) {
			setPrice = et_shares_rise_up.getText().toString();
			if (setPrice.equals("")) {
				ToastUtils.show(mActivity, notNull);
				return false;
			}else {
				// A result of -1 means countDecimalPoints has already shown its own toast.
				len = countDecimalPoints(setPrice,".", true);
				if (len == -1) {
					return false;
				}else if (len > 1) {
					ToastUtils.show(mActivity, "小数点多了");
					return false;
				}
				// Compares against the price text in the header, so the check depends on the quote
				// response having filled it.
				curPrice = tv_current_price.getText().toString();
				//校验浮点数大小
				int compareResult = StringUtil.compareValues(setPrice, curPrice);
				if (compareResult == -1 || compareResult == 0) {
					ToastUtils.show(mActivity, "上涨目标价低于最新价");
					return false;
				}
			}
		}
		if(mKdsSlipButton2.isChecked()) {
			setPrice = et_shares_down.getText().toString();
			if (setPrice.equals("")) {
				ToastUtils.show(mActivity, notNull);
				return false;
			}else {
				len = countDecimalPoints(setPrice,".", true);
				if (len == -1) {
					return false;
				}else if (len > 1) {
					ToastUtils.show(mActivity, "小数点多了");
					return false;
				}
				curPrice = tv_current_price.getText().toString();
				//校验浮点数大小
				int compareResult = StringUtil.compareValues(setPrice, curPrice);
				if (compareResult == 1 || compareResult == 0) {
					ToastUtils.show(mActivity, "下跌目标价高于最新价");
					return false;
				}
			}
		}
		if (mKdsSlipButton3.isChecked()) {
			setPrice = et_day_rise.getText().toString();
			if (setPrice.equals("")) {
				ToastUtils.show(mActivity, notNull);
				return false;
			}else {
				// The percentage fields pass false, so a leading zero such as "0.5" is allowed
				// here but not in the price fields.
				len = countDecimalPoints(setPrice,".", false);
				if (len == -1) {
					return false;
				}else if (len > 1) {
					ToastUtils.show(mActivity, "小数点多了");
					return false;
				}
				//校验浮点数大小
				int compareResult = StringUtil.compareValues(setPrice, "100");
				if (compareResult == 1) {
					ToastUtils.show(mActivity, "涨幅过高");
					return false;
				}
			}
		}
		if(mKdsSlipButton4.isChecked()) {
			setPrice = et_day_down.getText().toString();
			if (setPrice.equals("")) {
				ToastUtils.show(mActivity, notNull);
				return false;
			}else {
				len = countDecimalPoints(setPrice,".", false);
				if (len == -1) {
					return false;
				}else if (len > 1) {
					ToastUtils.show(mActivity, "小数点多了");
					return false;
				}
				//校验浮点数大小
				int compareResult = StringUtil.compareValues(setPrice, "100");
				if (compareResult == 1) {
					ToastUtils.show(mActivity, "跌幅过高");
					return false;
				}
			}
		}
		
		// Reached only when every enabled check has passed.
		return isNotNull;
	}
	
	
	/**
	 * 提交预警信息
	 */
	public final void submitWarnings() {
		String UserName =KdsUserAccount.getUsername();
		String alias = "";
		// Alias order of preference: the first alias, then the second alias, then the user name.
		// The alias is bound when no app alias is stored yet. Without this push setting, the alias
		// comes from a preference.
		if (Res.getBoolean(R.bool.is_kds_push)) {
			String firstAlias = PushSettings.getString("extra_set_first_alias", "");
			String appAlias = PushSettings.readString("push_app_alias", "");
			
			alias = firstAlias;
			
			if (TextUtils.isEmpty(alias)) {
				alias = PushSettings.readString("extra_set_second_alias", "");
			}
			if (TextUtils.isEmpty(alias)) {
				alias = UserName;
			}
			if (TextUtils.isEmpty(appAlias)) {
				PushAliasUtil.bindAlias(alias, "", KDSPushUtils.mAliasCallback);
			}
		}else {
			alias = SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingName, "name_ts_alias", "");
		}
		
		try {
			JSONObject jsonObject;
			JSONObject jsonObject1 = new JSONObject();
			JSONObject jsonObject2 = new JSONObject();
			JSONObject jsonObject3 = new JSONObject();
			JSONObject jsonObject4 = new JSONObject();
			JSONObject jsonObject5 = new JSONObject();
			JSONObject jsonObject6 = new JSONObject();
			
			String orderId = "0";
			String orderType = "1";
			String price;
			boolean hasOne = false;
			boolean hasTwo = false;
			boolean hasThree = false;
			boolean hasFour = false;
			boolean hasFive = false;
			boolean hasSix = false;
			// Editing this slot sends the stored orderId, with "0" (pause) for an empty field and
			// "2" (modify) otherwise. A new order keeps orderId "0" and type "1", and is built
			// only when the switch is on and the field has text.
			if (isChecked1) {
				hasOne = true;
				orderId = this.orderId;
				if (TextUtils.isEmpty(et_shares_rise_up.getText().toString().trim())) {
					orderType = "0";
				}else {
					orderType = "2";
				}
			}else if (mKdsSlipButton1.isChecked() 
					&& !TextUtils.isEmpty(et_shares_rise_up.getText().toString().trim())) {
				hasOne = true;
			}
			price = et_shares_rise_up.getText().toString();
			if (hasOne) {
				jsonObject = jsonObject1;
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderType", orderType );
				jsonObject.put("serviceId", "8201" );
				jsonObject.put("marketId", marketId+"" );
				jsonObject.put("productType", productType);
				jsonObject.put("stockCode", stockCode);
				jsonObject.put("stockName", stockName );
				// A paused edited alert has an empty field, so the stored price is sent back in
				// its place.
				if (isModified&&orderType.equals("0")) {
					jsonObject.put("price", this.price );
				}else {
					jsonObject.put("price", price );
				}
				jsonObject.put("up", "1");
			}
			
			// Defaults are reset before each slot, so one slot's id and type never carry into the
			// next.
			orderId = "0";
			orderType = "1";
			
			if (isChecked2) {
				hasTwo = true;
				orderId = this.orderId;
				if (TextUtils.isEmpty(et_shares_down.getText().toString().trim())) {
					orderType = "0";
				}else {
					orderType = "2";
				}
			}else if (mKdsSlipButton2.isChecked() 
					&& !TextUtils.isEmpty(et_shares_down.getText().toString().trim())) {
				hasTwo = true;
			}
			price = et_shares_down.getText().toString();
			if (hasTwo) {
				jsonObject = jsonObject2;
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderType", orderType );
				jsonObject.put("serviceId", "8201" );
				jsonObject.put("marketId", marketId+"" );
				jsonObject.put("productType", productType);
				jsonObject.put("stockCode", stockCode);
				jsonObject.put("stockName", stockName );
				if (isModified&&orderType.equals("0")) {
					jsonObject.put("price", this.price );
				}else {
					jsonObject.put("price", price );
				}
				jsonObject.put("up", "2");
			}
			
			orderId = "0";
			orderType = "1";
			
			if (isChecked3) {
				hasThree = true;
				orderId = this.orderId;
				if (TextUtils.isEmpty(et_day_rise.getText().toString().trim())) {
					orderType = "0";
				}else {
					orderType = "2";
				}
			}else if (mKdsSlipButton3.isChecked() 
					&& !TextUtils.isEmpty(et_day_rise.getText().toString().trim())) {
				hasThree = true;
			}
				// The day percentage text is sent after StringUtil.multiplyText with "100". A
				// pause gives "0" here, which the stored price then replaces for an edited alert.
				String edText = et_day_rise.getText().toString();
				if (orderType.equals("0")) {
					price = "0";
				}else if (!edText.equals("")) {
					price = "";
					price += StringUtil.multiplyText(edText, "100");
				}else {
					price = "";
				}
			
				if (hasThree) {
				jsonObject = jsonObject3;
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderType", orderType );
				jsonObject.put("serviceId", "8202" );
				jsonObject.put("marketId", marketId+"" );
				jsonObject.put("productType", productType);
				jsonObject.put("stockCode", stockCode);
				jsonObject.put("stockName", stockName );
				if (isModified&&orderType.equals("0")) {
					jsonObject.put("price", this.price );
				}else {
					jsonObject.put("price", price );
				}
				jsonObject.put("up", "1");
			}
			
			orderId = "0";
			orderType = "1";
			
			if (isChecked4) {
				hasFour = true;
				orderId = this.orderId;
				if (TextUtils.isEmpty(et_day_down.getText().toString().trim())) {
					orderType = "0";
				}else {
					orderType = "2";
				}
			}else if (mKdsSlipButton4.isChecked() 
					&& !TextUtils.isEmpty(et_day_down.getText().toString().trim())) {
				hasFour = true;
			}
			// Same conversion as the day rise slot; here the text is also trimmed before
			// multiplying.
			String edTextDow = et_day_down.getText().toString().trim();
			if (orderType.equals("0")) {
				price = "0";
			}else if (!edTextDow.equals("")) {
				price = "";
				price += StringUtil.multiplyText(edTextDow, "100");
			}else {
				price = "";
			}
			if (hasFour) {
				jsonObject = jsonObject4;
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderType", orderType );
				jsonObject.put("serviceId", "8202" );
				jsonObject.put("marketId", marketId+"" );
				jsonObject.put("productType", productType);
				jsonObject.put("stockCode", stockCode);
				jsonObject.put("stockName", stockName );
				if (isModified&&orderType.equals("0")) {
					jsonObject.put("price", this.price );
				}else {
					jsonObject.put("price", price );
				}
				jsonObject.put("up", "2");
			}
			/*预警的orderType   0：暂停预警，1：新增预警，2：修改
			*/
			orderId = "";
			orderType = "";
			// Slots 5 and 6 have no input. For the edited alert, a switch left on sends nothing,
			// and a switch turned off sends a pause with the stored orderId. For a new alert, a
			// switch that is on sends type "1" with orderId "0". Price and direction are sent
			// empty.
			if (isChecked5) {
				hasFive = true;
				orderId = this.orderId;
				if (mKdsSlipButton5.isChecked()) {
					orderType = "";
					hasFive = false;
				}else {
					orderType = "0";
				}
			}else if (mKdsSlipButton5.isChecked()) {
				hasFive = true;
				orderId = "0";
				orderType = "1";
			}
			price = "";
			if (hasFive) {
				jsonObject = jsonObject5;
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderType", orderType );
				jsonObject.put("serviceId", "8207" );
				jsonObject.put("marketId", marketId+"" );
				jsonObject.put("productType", productType);
				jsonObject.put("stockCode", stockCode);
				jsonObject.put("stockName", stockName );
				jsonObject.put("price", price );
				jsonObject.put("up", "");
			}
			
			orderId = "";
			orderType = "";
			
			// Same rules as slot 5, under service id 8310.
			if (isChecked6) {
				hasSix = true;
				orderId = this.orderId;
				if (!mKdsSlipButton6.isChecked()) {
					orderType = "0";
				}else {
					orderType = "";
					hasSix = false;
				}
			}else if (mKdsSlipButton6.isChecked()) {
				hasSix = true;
				orderType = "1";
				orderId = "0";
			}
			price = "";
			if (hasSix) {
				jsonObject = jsonObject6;
				jsonObject.put("orderId", orderId);
				jsonObject.put("orderType", orderType );
				jsonObject.put("serviceId", "8310" );
				jsonObject.put("marketId", marketId+"" );
				jsonObject.put("productType", productType);
				jsonObject.put("stockCode", stockCode);
				jsonObject.put("stockName", stockName );
				jsonObject.put("price", price );
				jsonObject.put("up", "");
			}
			
			JSONArray array = new JSONArray();
			// When no order was built, nothing is sent and isRepeatClick is cleared, so the done
			// button can be used again.
			if (hasOne||hasTwo||hasThree||hasFour||hasFive||hasSix) {
				// Orders go into the array in slot order, 1 to 6, and only for the slots flagged
				// above.
				if (hasOne) {
					array.put(jsonObject1);
				}
				if (hasTwo) {
					array.put(jsonObject2);
				}
				if (hasThree) {
					array.put(jsonObject3);
				}
				if (hasFour) {
					array.put(jsonObject4);
				}
				if (hasFive) {
					array.put(jsonObject5);
				}
				if (hasSix) {
					array.put(jsonObject6);
				}
			}else {
				isRepeatClick = false;
				return;
			}
			
			// The warning state and push pattern are always sent as "1".
			String warningState = "1";
			
			String pushPattern = "1";
			submitWarningSet(array, warningState,UserName,
					alias, pushPattern);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据传递过来的股票行情查询数据
	 */
	public final void requestStockInfo(String stockCode,int marketId){
		String codeReq = stockCode;
		String mdmReq = "" + marketId;
		byte stockType = 0;
		String[] strs = codeReq.split(",");
		int count = strs.length;
			
		showNetReqDialog(mActivity);
		UserStockReq.req(codeReq, 
								count, 
								stockType, 
								0, 
								0, 
								mdmReq, 
								ULongUtils.getWholeBitMap(Res
										.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)), 
								listener, 
								"hqzx", 
								false);
	}
	
	/**
	 * 股票预警设置
	 */
	public final void submitWarningSet(JSONArray ordersJson,String warningState,String phone,String alias,
				String pushPattern){
		showNetReqDialog(mActivity);
		String url = null;
		if (Res.getBoolean(R.bool.is_kds_push)) {
			url = "/api/msg-service/set_alarm";
		}else {
        	url = "/api/alarm/order/";
		}
		HQReq.reqYuJing(url,
				ordersJson, warningState ,phone,alias,pushPattern,
				listener, "hq_yujing_set");
	}
	
	/**
	 * 统计小数点个数
	 * isNumInt：true代表要判读首位是否为0,false代表不需要判读
	 */
	public final int countDecimalPoints(String str,String symbol,boolean isNumInt) {
		int count = 0;
		String firstStr = str.substring(0, 1);
		String lastStr = str.substring(str.length()-1, str.length());
		//首位和末尾不能是小数点
		if (firstStr.equals(".") || lastStr.equals(".")) {
			ToastUtils.show(mActivity, "小数点位置不对");
			return -1;
		}
		//首位不能为0
		if (firstStr.equals("0") && isNumInt) {
			ToastUtils.show(mActivity, "首位不能为0");
			return -1;
		}
		
		int symbolLen = symbol.length();
		int pos1 = str.indexOf(symbol);
		if (pos1 == -1) {//没有小数点
			count = 0;
			return count;
		}
		
		// Each pass counts one occurrence and drops it together with everything before it, until
		// none is left.
		str = str.substring(pos1);
		while (str.indexOf(symbol) != -1) {
			pos1 = str.indexOf(symbol);
			if (pos1 != -1) {
				count++;
				str = str.substring(pos1 + symbolLen);
			}
		}
		return count;
	}

	// 回调函数
	public class WarningSetReceiveListener extends UINetReceiveListener {
		public WarningSetReceiveListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int flag, NetMsg netMsg) {
			super.onShowStatus(flag, netMsg);
			hideNetReqDialog();
			if (flag != 0) {
				ToastUtils.show(mActivity, "请求失败，请重新设置");
				isRepeatClick = false;
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			hideNetReqDialog();
			
			// Marks the stock's alert flag as "1" in the local user-stock table, then confirms
			// with a toast.
			if (response instanceof YJDZProtocol) {
				//更新单只股票预警标志
				UserStockSQLMgr.updateStockWarningIdentify(WarningSettingSherlockFragment.this
						.getActivity(),"1", stockCode);
				ToastUtils.show(mActivity, "预警设置成功");
				tv_stock_name_code.postDelayed(new Runnable() {
					
					@Override
					public void run() {
					}
				}, 3000);
			}else if (response instanceof YuJingSetProtocol) {
				// A positive resp_count counts as success. The stock's alert flag is marked, a
				// non-cancelable dialog is shown whose button closes the screen after one second,
				// and the stock is added to the watchlist. isRepeatClick stays set, since the
				// screen is about to close.
				YuJingSetProtocol yuJingSetProtocol = (YuJingSetProtocol) response;
				if (yuJingSetProtocol.resp_count > 0) {
					//更新单只股票预警标志
					UserStockSQLMgr.updateStockWarningIdentify(WarningSettingSherlockFragment.this
							.getActivity(),"1", stockCode);
					KdsDialog dialog = DialogFactory.getKdsDialog(WarningSettingSherlockFragment.this.mActivity, 
							Res.getString(R.string.kds_hq_add_warning_condition_title),
							Res.getString(R.string.kds_hq_add_warning_condition_confirm_info),
							null, null);
					dialog.setCancelable(false);
					dialog.show();
					dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_hq_add_warning_condition_confirm), new KdsDialog.OnClickButtonListener(){
						
						@Override
						public void onClickButton(View v) {
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									backHomeCallBack();
								}
							}, 1000);
						}
					});
					
					//预警设置成功，加入自选股
					addToWatchlist(mActivity);
				} else {
					ToastUtils.show(mActivity, "服务器设置失败");
					isRepeatClick = false;
				}
			}else if (response instanceof HQZXProtocol) {
				// A quote with no records leaves the header unchanged. Otherwise the last record
				// is shown. A suspended stock gets hqDPZColors[1]; otherwise the comparison with
				// kfZrsp plus one picks the index, so a comparison result of 1 selects index 2.
				kfTmp = new KFloat();
				hqzx = ((HQZXProtocol) response);
				if (hqzx.resp_wCount <= 0) {
					return;
				}
				temp = hqzx.resp_wCount - 1;
				int color, colorHalt, color2, color3;

				kfZjcj = new KFloat(hqzx.resp_nZjcj_s[temp]);
				kfZrsp = new KFloat(hqzx.resp_nZrsp_s[temp]);
				colorHalt = Theme.hqDPZColors[1];
				if (hqzx.resp_bSuspended_s[temp] != 0) {
					color = colorHalt;
				} else {
					int state = KFloatUtils.compare(kfZjcj, kfZrsp);
					color = Theme.hqDPZColors[state + 1];
				}

				//设置股票名称代码
				stockName = hqzx.resp_pszName_s[temp].toString().trim();
				tv_stock_name_code.setText(hqzx.resp_pszName_s[temp] + "("
						+ hqzx.resp_pszCode_s[temp] + ")");
				
				tv_current_price.setText(kfZjcj.toString());
				
				tv_current_price.setTextColor(color);
				
				String zhangdiefu = kfTmp.init(hqzx.resp_nZd_s[temp]).toString();
				// "---" is replaced by "0.00", and for the percentage by "0.00%".
				tv_zhangdie.setText(zhangdiefu.equals("---") ? "0.00" : zhangdiefu);
				tv_zhangdie.setTextColor(color);
				
				zhangdiefu = kfTmp.init(hqzx.resp_nZdf_s[temp]).toString();
				tv_zdf.setText(zhangdiefu.equals("---") ? "0.00%" : (zhangdiefu + "%"));
				tv_zdf.setTextColor(color);
				
				// The lowest and highest prices are each colored by their own comparison with
				// kfZrsp, not by the current price's color.
				KFloat zuidi = kfTmp.init(hqzx.resp_nZdcj_s[temp]);
				color3 = Theme.hqDPZColors[(KFloatUtils.compare(zuidi, kfZrsp) + 1)];
				tv_zuidi.setText(zuidi.toString());
				tv_zuidi.setTextColor(color3);
				
				KFloat zhuigao = kfTmp.init(hqzx.resp_nZgcj_s[temp]);
				color2 = Theme.hqDPZColors[(KFloatUtils.compare(zhuigao, kfZrsp) + 1)];
				tv_zg.setText(zhuigao.toString());
				tv_zg.setTextColor(color2);
			}
		}
		
	}
	
	/**
	 * Always focuses the rise target field first, which triggers its one-time measurement in the
	 * focus handler. In modify mode the serviceId and up values pick the single slot to restore:
	 * its isChecked flag, its field text and its switch. For fields other than the rise target,
	 * focus then moves to that field, and its handler returns early because isChecked is set. 8202
	 * values go through StringUtil.multiply with "100" before formatting.
	 */
	public final void restoreInputState(){
		et_shares_rise_up.setFocusable(true);
		et_shares_rise_up.setFocusableInTouchMode(true);
		et_shares_rise_up.requestFocus();
		if (isModified) {
			if (serviceId.equals("8201")) {
				if (up.equals("1")) {
					isChecked1 = true;
					et_shares_rise_up.setText(StringUtil.formatPrice(price));
					mKdsSlipButton1.setChecked(true);
				}else if (up.equals("2")) {
					isChecked2 = true;
					et_shares_down.setText(StringUtil.formatPrice(price));
					mKdsSlipButton2.setChecked(true);
					et_shares_down.setFocusable(true);
					et_shares_down.setFocusableInTouchMode(true);
					et_shares_down.requestFocus();
				}
			}else if (serviceId.equals("8202")) {
				if (up.equals("1")) {
					isChecked3 = true;
					String day_rise = StringUtil.multiply(price, "100");
					et_day_rise.setText(StringUtil.formatPrice(day_rise));
					mKdsSlipButton3.setChecked(true);
					et_day_rise.setFocusable(true);
					et_day_rise.setFocusableInTouchMode(true);
					et_day_rise.requestFocus();
				}else if (up.equals("2")) {
					isChecked4 = true;
					String day_down = StringUtil.multiply(price, "100");
					et_day_down.setText(StringUtil.formatPrice(day_down));
					et_day_down.setFocusable(true);
					et_day_down.setFocusableInTouchMode(true);
					et_day_down.requestFocus();
					mKdsSlipButton4.setChecked(true);
				}
			}else if (serviceId.equals("8207")) {
				isChecked5 = true;
				mKdsSlipButton5.setChecked(true);
			}else if (serviceId.equals("8310")) {
				isChecked6 = true;
				mKdsSlipButton6.setChecked(true);
			}
		}
	}
	
	/**
	 * Reacts only to the keyboard's hide key: it hides the keyboard and restores the full scroll
	 * height.
	 */
	public class HideKeyboardClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.abs__keyboard_hide:
				mActionBar.hideKeyboard();
				lp.height = viewHeight;
				mScrollView.setLayoutParams(lp);
				mScrollView.smoothScrollTo(0, 0);
				break;

			default:
				break;
			}

		}

	};
	
	/**
	 * 添加到自选股
	 */
	public final void addToWatchlist(final Activity activity){
		if (Res.getBoolean(R.bool.kconfigs_is_Difference_to_shangzheng)) {
			if ((stockCode.equals("999999")||stockCode.equals("000001")) && "2".equals("" + marketId)) {
				String setOfIndex = null;
				if (stockCode.equals("999999")) {
					setOfIndex = stockCode+","+"000001";
				}else if (stockCode.equals("000001")) {
					setOfIndex = stockCode+","+"999999";
				}
			}
		}
		String req_favors = marketId+":"+stockCode;
		
		if (KdsUserAccount.isGuest() || Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
			return;
		}

		UserStockReq.reqZXGTBAdd(req_favors, "自选", new ZxgtbAddListener(activity),
				"zxgtbAdd_" + req_favors, false);
	}
	
	/**
	 * 检测加入自选股的回调类
	 */
	public class ZxgtbAddListener extends UINetReceiveListener {
		public ZxgtbAddListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int flag, NetMsg netMsg) {
			// The toast shows the text after the first colon of req_favors, which for the string
			// built in addToWatchlist is the stock code.
			super.onShowStatus(flag, netMsg);

			if (flag != 0) {
				if (netMsg.getProtocol() instanceof HQZXGTBAddProtocol) {
					final HQZXGTBAddProtocol hzab = (HQZXGTBAddProtocol) netMsg
							.getProtocol();
					String[] favorParts = hzab.req_favors.split(":");
					String removeFavorName = favorParts[1];
					String removeFavorCode = favorParts[0];
					ToastUtils.show(mActivity, "添加自选股"
							+ removeFavorName + "失败");
				}
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			if (protocol instanceof HQZXGTBAddProtocol) {
				final HQZXGTBAddProtocol hzab = (HQZXGTBAddProtocol) protocol;
				// A non-zero server error code counts as failure; the server's message is shown
				// when present, otherwise a generic one.
				if (hzab.serverErrCode != 0) {
					String removeFavorName = hzab.req_favors.split(":")[1];
					String removeFavorCode = hzab.req_favors.split(":")[0];
					if (StringUtil.isEmpty(hzab.serverMsg)) {
						ToastUtils.show(mActivity, "添加自选股"
								+ removeFavorName + "失败");
					}else {
						ToastUtils.show(mActivity, hzab.serverMsg);	
					}
				}
			}
		}

	}
}
