/*
 * Runs a phone-number login and registration screen. The user enters an 11-digit phone number, an
 * SMS or voice verification code and, optionally, a referrer ID, then submits through
 * RegisterSubmitTask. Three text watchers keep isTelephone, isVerifyCode and isFriendID current,
 * and they enable the register button or grey it out by repainting the shared rounded mDrawable.
 * Code requests go through LoginReq and their replies come back to RegisterSmsListener, which
 * fills in the code or shows the server message. A 60-second CountDownTimer throttles repeated
 * requests, and a local "KDS_Login_Reset" broadcast counts failures and starts the same countdown
 * once the count passes five.
 */
package kds.szkingdom.modeinit.android.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.utils.Base64And3DesUtils;
import com.fennovik.android.phone.utils.ExitConfirm;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.SmsRegisterProtocol;
import com.fennovik.common.protocol.dl.SmsRegisterProtocolNew;
import com.fennovik.common.protocol.hq.HQZXGYuYinGetCodeProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocksearch.keyboard.KDS_KeyboardManager;
import com.fennovik.stocksearch.keyboard.Kds_KeyBoardView;
import com.trevorpage.tpsvg.SVGView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import c.m.b.b.ToastUtils;
import core.graphics.svg.RawResourceLoader;

import java.util.Timer;
import java.util.TimerTask;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.modeinit.android.phone.R;

/**
 * The fragment is itself the click listener for the register button, the get-code text, the
 * referrer toggle and the voice-code button, and onClick picks the action by view ID.
 */
public class KdsUserLoginAndRegFragment extends BaseSherlockFragment implements View.OnClickListener {
	
	public Button btn_reg;
	/**
	 * Created in initViews and started from two places, the get-code click and the reset
	 * broadcast; either start relabels txt_getCode every second.
	 */
	public CountDownTimer mTimer;// 计时器
	public EditText edt_phone, edt_code, edt_friend_id;
	public TextView txt_getCode, txt_notice, txt_msg,txt_warm_prompt;
	public SVGView svg_phoneIcon, svg_verifycodeIcon;

	/**
	 * Set by the phone watcher, and true only for exactly 11 characters that
	 * MarketIdUtil.isNumeric accepts.
	 */
	public boolean isTelephone = false;// 是否满足手机号规则
	public boolean isVerifyCode = false;// 验证码是否已输入
	/**
	 * The watchers combine this flag with isShowFriendID to decide whether the register button may
	 * be enabled.
	 */
	public boolean isFriendID = false;// 推荐人ID是否有效
	
	public String telephone,pwd,friendID,from;
	/**
	 * Toggled by the referrer text click; while it is true, onClick refuses to submit with an
	 * empty friendID.
	 */
	public boolean isShowFriendID = false;//推荐人id是否可显示

	/**
	 * Used as all eight RoundRectShape radii of the register button background.
	 */
	public int mCorner = 10;
	/**
	 * The one background drawable for btn_reg. Enabled paths recolour it in place, while several
	 * disabled paths first replace it with a fresh rounded shape.
	 */
	public ShapeDrawable mDrawable;
	/**
	 * Raised by the reset broadcast and reset to 0 when a code request succeeds. While it exceeds
	 * 5 and kds_login_fail_limit_times is on, register submission is skipped.
	 */
	public int errorCount = 0;//密码输入错误的次数
	/**
	 * Read from the launching intent's "functionCode" extra and passed to RegisterSubmitTask only
	 * when it is non-null.
	 */
	public String mFunctionCode;//功能号
	public boolean isPolicyChecked = false;
	
	/**
	 * Created only when is_use_2_0_keyboard is set; otherwise the action bar binds the keyboards.
	 */
	public KDS_KeyboardManager keyboardManager;
	public Kds_KeyBoardView kdsKeyBoardView;
	public FrameLayout fr_keyboard_parent;//键盘的容器
	
	public RelativeLayout rl_yuyin_yanzheng,rl_parent;//语音验证控件,根控件
	public FrameLayout fl_yuyin_layout;
	public TextView txt_friend_msg; //推荐人显示的控件
	public LinearLayout ll_register_friend_id;//推荐人id可显示控件的容器
	
	/**
	 * Listens through LocalBroadcastManager; it is registered in onViewCreated and unregistered in
	 * onDestroy.
	 */
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String functionCode = intent.getAction();
			if ("KDS_Login_Reset".equals(functionCode)) {
				// Example: the sixth reset moves errorCount from 5 to 6, the first value above 5,
				// and starts the 60-second countdown; each later reset calls start again.
				errorCount++;
				if (errorCount > 5) {//密码已经输入错误超过5次
					mTimer.start();//开启60s倒计时
				}
				// The entered code is discarded and the button disabled, so the user must enter a
				// code again before retrying.
				edt_code.setText("");
				btn_reg.setEnabled(false);
			}
		}
	};	
	
	@Override  
	public boolean onOptionsItemSelected(MenuItem item) {
		// The method always returns false, so the home item is reported as not consumed even after
		// backHomeCallBack runs.
		if (item.getItemId() == android.R.id.home) {
			backHomeCallBack();
		}
		return false;
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);		
		return inflater.inflate(R.layout.kds_phone_register_layout, container, false);
	}
	
	@Override  
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both containers are looked up before initViews because initKeyBoard, which initViews
		// calls, needs them to host and manage the custom keyboard.
		if (Res.getBoolean(R.bool.is_use_2_0_keyboard)) {
			rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
			fr_keyboard_parent = (FrameLayout) view.findViewById(R.id.fl_keyboard_parent);
		}
		initViews(view);
		// Registered after initViews so that no broadcast arrives before mTimer, edt_code and
		// btn_reg exist.
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("KDS_Login_Reset");
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, mFilter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-reads "from" on every resume. A missing key sets it to null, which backHomeCallBack
		// tolerates through its isEmpty check.
		Bundle extras = mActivity.getIntent().getExtras();
		if (extras != null) {
			from = extras.getString("from");// from表示从哪里进入登录/注册页面
		}
	}
	
	@Override  
	public void onResumeInit() {
		super.onResumeInit();
		// Restyles the shared action bar on each resume: a fixed title, no refresh, search or
		// bottom bar, and the skin's red colour.
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_init_phone_check_title));
		mActionBar.hideRefreshButton();
		mActionBar.hideSearchButton();// 隐藏掉快速搜索按钮
		mActionBar.hideBottomBar();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
	}
	
	@Override  
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onViewCreated.
		LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
	}
	
	/**
	 * 点击返回键
	 */
	@Override
	public void backHomeCallBack() {
		// Checks in priority order. A visible keyboard is hidden first when the config allows it;
		// otherwise entry from "init" asks to confirm exit; otherwise the activity closes. Any
		// exception falls back to the exit confirmation.
		try {
			if (mActivity != null && mActivity.getSupportActionBar() != null
					&& mActivity.getSupportActionBar().getKeyboardVisibility() != View.GONE
					&& Res.getBoolean(R.bool.kconfigs_isHideKeyboard_to_exit)) {//键盘显示时先隐藏键盘
				mActivity.getSupportActionBar().hideKeyboard();
			} else if (mActivity != null && !StringUtil.isEmpty(from) && from.equals("init")) {//从启动页面登录
				ExitConfirm.confirmExit(mActivity);
			} else {
				getActivity().finish();
			}
		} catch (Exception e) {
			if (mActivity != null) {
				ExitConfirm.confirmExit(mActivity);
			}
		}
	}
	
	/**
	 * 进行键盘的相关初始化操作
	 */
	public final void initKeyBoard() {
		// Both objects are created once and then reused. The keyboard view starts GONE inside
		// fr_keyboard_parent, and the manager is tied to rl_parent.
		if (kdsKeyBoardView == null) {
			kdsKeyBoardView = new Kds_KeyBoardView(getActivity());
			RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			kdsKeyBoardView.setLayoutParams(mParams);
			kdsKeyBoardView.setVisibility(View.GONE);
			fr_keyboard_parent.addView(kdsKeyBoardView);
		}
		if (keyboardManager == null) {
			keyboardManager = new KDS_KeyboardManager(getActivity(), rl_parent,kdsKeyBoardView );
		}
	}
	
	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		// All three fields are re-read and trimmed on every click, so the member strings always
		// hold the latest input.
		telephone = edt_phone.getText().toString().trim();
		pwd = edt_code.getText().toString().trim();
		friendID = edt_friend_id.getText().toString().trim();
		// Register checks run in this order: a non-empty phone, 11 numeric characters, a non-empty
		// code, and a referrer ID when that row is shown. Each failure shows its own toast.
		if (viewID == R.id.btn_register) {//注册
			if(StringUtil.isEmpty(telephone)){
				ToastUtils.showToast(mActivity, Res.getString(R.string.blank_tel));
			} else if (telephone.length() == 11 && MarketIdUtil.isNumeric(telephone)) {
				if (StringUtil.isEmpty(pwd)) {
					ToastUtils.showToast(mActivity, Res.getString(R.string.invalid_pwd));
				} else {
					if(isShowFriendID && StringUtil.isEmpty(friendID)){
						ToastUtils.showToast(mActivity, Res.getString(R.string.invalid_friendID));
					} else {
						// The button is greyed and disabled before submitting, so a second tap
						// cannot send a duplicate request.
						mActionBar.hideKeyboard();
						mDrawable.getPaint().setColor(
								SkinManager.getColor("BtnRegisterUnBgColor"));
						btn_reg.setBackgroundDrawable(mDrawable);
						btn_reg.setEnabled(false);
						if(Res.getBoolean(R.bool.kds_login_fail_limit_times)) {//是否采取登录失败限制次数(比如超过5次就进入倒计时)的策略
							// Example: with the limit config on and errorCount at 6, onClick
							// returns here without sending, and the button stays disabled until a
							// watcher re-enables it.
							if (errorCount > 5) {
								return;//等待计时器计时完成
							}
						}
						// The task receives the current errorCount, the entry source and, when
						// present, the function code.
						RegisterSubmitTask registerTask = new RegisterSubmitTask(this, errorCount);
						registerTask.setFrom(from);
						if (mFunctionCode != null) {
							registerTask.setFunctionCode(mFunctionCode);
						}
						registerTask.submit(telephone, pwd, friendID);
					}	
				}
			} else {
				ToastUtils.showToast(mActivity, Res.getString(R.string.invalid_tel));
			}
			// Runs after every register click that gets this far, valid or not, so the button
			// always ends disabled until a watcher enables it again.
			mDrawable.getPaint().setColor(
					SkinManager.getColor("BtnRegisterUnBgColor"));
			btn_reg.setBackgroundDrawable(mDrawable);
			btn_reg.setEnabled(false);
		} else if (viewID == R.id.txt_register_getcode) {//获取验证码
			if(StringUtil.isEmpty(telephone)){
				ToastUtils.showToast(mActivity, Res.getString(R.string.blank_tel));
			} else if (telephone.length() == 11 && MarketIdUtil.isNumeric(telephone)) {
				// The countdown starts before the request, so txt_getCode stays locked for 60
				// seconds even if the request fails. Meanwhile the prompt is shown and the voice
				// layout hidden.
				mTimer.start();
				txt_warm_prompt.setVisibility(View.VISIBLE);
				rl_yuyin_yanzheng.setVisibility(View.INVISIBLE);
				txt_getCode.setEnabled(false);
				mActionBar.hideKeyboard();
				requestSmsCode(telephone);
			} else {
				ToastUtils.showToast(mActivity, Res.getString(R.string.invalid_tel));
			}	
		} else if (viewID == R.id.txt_register_friend_msg) {//推荐人
			// Toggling the row off also clears the referrer text and friendID, so a hidden value
			// is never submitted.
			if (isShowFriendID == false) {
				isShowFriendID = true;
				ll_register_friend_id.setVisibility(View.VISIBLE);
			} else {
				edt_friend_id.setText("");
				friendID = "";
				isShowFriendID = false;
				ll_register_friend_id.setVisibility(View.GONE);
			}
			// Example: valid phone, code entered and the row shown with "123" enables the button.
			// The same state with an empty row builds a new grey drawable and disables it.
			if (isTelephone && isVerifyCode && (!isShowFriendID || (isShowFriendID && !StringUtil.isEmpty(friendID)))) {
				btn_reg.setEnabled(true);
				mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterBgColor"));
				btn_reg.setBackgroundDrawable(mDrawable);
			} else {
				float[] outer_r = new float[] { mCorner, mCorner, mCorner,
						mCorner, mCorner, mCorner, mCorner, mCorner};
				RoundRectShape rr = new RoundRectShape(outer_r, null, null);
				mDrawable = new ShapeDrawable(rr);
				mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterUnBgColor"));
				btn_reg.setBackgroundDrawable(mDrawable);
				btn_reg.setEnabled(false);
			}

		} else if (viewID == R.id.btn_yuyin_getCode) {//语音获取验证码
			if (StringUtil.isEmpty(telephone)) {
				ToastUtils.showToast(mActivity, Res.getString(R.string.blank_tel));
			} else if (telephone.length() == 11 && MarketIdUtil.isNumeric(telephone)) {
				// Requests a voice code through the same listener type as SMS codes. The voice
				// layout is shown here only when kconfigs_isSupportLoginVoiceVerify is set.
				LoginReq.req_yuyin(telephone, "kds_init_yuyin_getCode",mActivity,new RegisterSmsListener(mActivity));
				KdsToast.showMessage(mActivity, Res.getString(R.string.kds_init_meke_call));
				if(Res.getBoolean(R.bool.kconfigs_isSupportLoginVoiceVerify)) {//支持登录时进行语音验证
					txt_warm_prompt.setVisibility(View.INVISIBLE);
					rl_yuyin_yanzheng.setVisibility(View.VISIBLE);
				} 
			} else {
				ToastUtils.showToast(mActivity, Res.getString(R.string.invalid_tel));
			}
		}
	}
	
	
	/**
	 * 获取/请求验证码
	 */
	public final void requestSmsCode(String phone) {
		// The dialog shown here is hidden in RegisterSmsListener.onShowStatus.
		if(Res.getBoolean(R.bool.kds_config_login_isShowNetReqDialog)){
			showNetReqDialog(mActivity);
		}
		LoginReq.req_register(phone, "register_get_verify_code",mActivity,new RegisterSmsListener(mActivity));
	}
	
	/**
	 * 注册获取验证码监听器
	 */
	public class RegisterSmsListener extends UINetReceiveListener {

		public RegisterSmsListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
		}
		
		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			// hideNetReqDialog is called on every status report, whether or not a dialog was
			// shown.
			hideNetReqDialog();
		}
		
		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			// Handles three reply types; any other protocol gets only the base class handling.
			if(protocol instanceof SmsRegisterProtocol) {
				SmsRegisterProtocol smsRegisterProtocol = (SmsRegisterProtocol) protocol;
				// A non-zero error code shows the server message. Zero resets errorCount and fills
				// the code field when the server returned a code, and that setText fires the code
				// watcher.
				if (smsRegisterProtocol.serverErrCode != 0 ) {
					KdsToast.showMessage(activity, msg.getServerMsg());
				} else {
					errorCount = 0;
					if(!StringUtil.isEmpty(smsRegisterProtocol.resp_secCode)) {//自动填充验证码
						edt_code.setText(smsRegisterProtocol.resp_secCode);
					} else {
						KdsToast.showMessage(KdsUserLoginAndRegFragment.this.mActivity, Res.getString(R.string.kds_login_get_verify_code));
					}
				}
			} else if (protocol instanceof HQZXGYuYinGetCodeProtocol) {
				HQZXGYuYinGetCodeProtocol mYuYinProtocol = (HQZXGYuYinGetCodeProtocol) protocol;
				if(mYuYinProtocol.serverErrCode != 0){
					KdsToast.showMessage(activity, msg.getServerMsg());
				} 
			} else if (protocol instanceof SmsRegisterProtocolNew) {
				SmsRegisterProtocolNew smsRegisterProtocolNew = (SmsRegisterProtocolNew) protocol;
				String error_code = "";
				String code = "";
				String msg_str = "";
				// With is_process_encrypt_and_decode on, the error code, returned code and message
				// all pass through dualDecode. If it throws, any value not yet decoded stays "",
				// and because "" is not "0" the failure branch shows msg_str.
				if(Res.getBoolean(R.bool.is_process_encrypt_and_decode)) {//需要解析
					try {
						error_code = Base64And3DesUtils.dualDecode(smsRegisterProtocolNew.serverErrCodeStr);
						code = Base64And3DesUtils.dualDecode(smsRegisterProtocolNew.resp_secCode);
						msg_str = Base64And3DesUtils.dualDecode(msg.getServerMsg());
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// The plain path turns the numeric code into a string, so success means
					// exactly "0".
					error_code = String.valueOf(smsRegisterProtocolNew.serverErrCode);
					code = smsRegisterProtocolNew.resp_secCode;
					msg_str = msg.getServerMsg();
				}
				if (!error_code.equals("0")) {
					KdsToast.showMessage(activity, msg_str);
				} else {
					errorCount = 0;
					if(!StringUtil.isEmpty(code)) {//自动填充验证码
						edt_code.setText(code);
					} else {
						KdsToast.showMessage(KdsUserLoginAndRegFragment.this.mActivity, Res.getString(R.string.kds_login_get_verify_code));
					}
				}
			}
		}
	}
	
	/**
	 * Returns the value from before the increment: a count of 3 returns 3 and leaves 4.
	 */
	public static int incrementErrorCount(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.errorCount++;
	}
	
	public static int getErrorCount(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.errorCount;
	}
	
	public static CountDownTimer getTimer(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.mTimer;
	}
	
	/**
	 * This class's watchers use these static accessors; each setter returns the value it assigns.
	 */
	public static boolean setPhoneValid(KdsUserLoginAndRegFragment loginAndReg, boolean isTelephone) {
		return loginAndReg.isTelephone = isTelephone;
	}
	
	public static boolean isPhoneValid(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.isTelephone;
	}
	
	public static boolean setVerifyCodeFilled(KdsUserLoginAndRegFragment loginAndReg, boolean isVerifyCode) {
		return loginAndReg.isVerifyCode = isVerifyCode;
	}
	
	public static boolean isVerifyCodeFilled(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.isVerifyCode;
	}
	
	public static boolean setFriendIdValid(KdsUserLoginAndRegFragment loginAndReg, boolean isFriendID) {
		return loginAndReg.isFriendID = isFriendID;
	}
	
	public static boolean isFriendIdValid(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.isFriendID;
	}
	
	public static int getCorner(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.mCorner;
	}
	
	public static TextView getGetCodeText(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.txt_getCode;
	}
	
	public static TextView getWarmPrompt(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.txt_warm_prompt;
	}
	
	public static RelativeLayout getVoiceVerifyLayout(KdsUserLoginAndRegFragment loginAndReg) {
		return loginAndReg.rl_yuyin_yanzheng;
	}
	
	public static int setErrorCount(KdsUserLoginAndRegFragment loginAndReg, int errorCount) {
		return loginAndReg.errorCount = errorCount;
	}
	
	/**
	 * Wires all views, watchers and keyboards, plus the button background, the countdown and the
	 * notice text. Order matters: btn_reg and mDrawable are set before the phone field is
	 * pre-filled, because setText fires the phone watcher, which uses both.
	 */
	public final void initViews(View v) {
		svg_phoneIcon = (SVGView) v.findViewById(R.id.svg_phone_icon);
		svg_phoneIcon.a(RawResourceLoader.load(mActivity, R.raw.icon_phone), null);
		edt_phone = (EditText) v.findViewById(R.id.edt_phone);
		edt_code = (EditText) v.findViewById(R.id.edt_register_verify_code);
		edt_phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Example: "13800000000", 11 digits, marks the phone valid; "1380000000" (10
				// digits) or "1380000000a" does not.
				if (s != null && s.length() == 11 && MarketIdUtil.isNumeric(s.toString())) {
					setPhoneValid(KdsUserLoginAndRegFragment.this, true);
				} else {
					setPhoneValid(KdsUserLoginAndRegFragment.this, false);
				}
				// The button is enabled when the phone and code flags hold and the referrer row is
				// either shown with a valid ID or hidden with isFriendID false. Otherwise a new
				// grey rounded drawable replaces mDrawable.
				if (isPhoneValid(KdsUserLoginAndRegFragment.this) && isVerifyCodeFilled(KdsUserLoginAndRegFragment.this)) {
					if((isShowFriendID && isFriendIdValid(KdsUserLoginAndRegFragment.this)) 
							|| (!isShowFriendID && !isFriendIdValid(KdsUserLoginAndRegFragment.this))) {
						btn_reg.setEnabled(true);
						mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterBgColor"));
						btn_reg.setBackgroundDrawable(mDrawable);
					} else{
						//按钮置灰状态
						mDrawable = new ShapeDrawable(new RoundRectShape(new float[] { getCorner(KdsUserLoginAndRegFragment.this), 
								getCorner(KdsUserLoginAndRegFragment.this),getCorner(KdsUserLoginAndRegFragment.this), getCorner(KdsUserLoginAndRegFragment.this),
								getCorner(KdsUserLoginAndRegFragment.this), getCorner(KdsUserLoginAndRegFragment.this),getCorner(KdsUserLoginAndRegFragment.this), 
								getCorner(KdsUserLoginAndRegFragment.this)}, null, null));
						mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterUnBgColor"));
						btn_reg.setBackgroundDrawable(mDrawable);
						btn_reg.setEnabled(false);
					}
				} else {
					//按钮置灰状态
					mDrawable = new ShapeDrawable(new RoundRectShape(new float[] { getCorner(KdsUserLoginAndRegFragment.this), 
							getCorner(KdsUserLoginAndRegFragment.this),getCorner(KdsUserLoginAndRegFragment.this), getCorner(KdsUserLoginAndRegFragment.this),
							getCorner(KdsUserLoginAndRegFragment.this), getCorner(KdsUserLoginAndRegFragment.this),getCorner(KdsUserLoginAndRegFragment.this), 
							getCorner(KdsUserLoginAndRegFragment.this)}, null, null));
					mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterUnBgColor"));
					btn_reg.setBackgroundDrawable(mDrawable);
					btn_reg.setEnabled(false);
				}
			}
		});
		
		edt_code.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {	
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null) {
					setVerifyCodeFilled(KdsUserLoginAndRegFragment.this, true);
				} else {
					setVerifyCodeFilled(KdsUserLoginAndRegFragment.this, false);	
				}
				// Uses the same enable rule as the phone watcher, but its disabled branches only
				// disable the button and do not repaint it.
				if (isPhoneValid(KdsUserLoginAndRegFragment.this) && isVerifyCodeFilled(KdsUserLoginAndRegFragment.this)) {
					if((isShowFriendID && isFriendIdValid(KdsUserLoginAndRegFragment.this)) 
							|| (!isShowFriendID && !isFriendIdValid(KdsUserLoginAndRegFragment.this))) {
						btn_reg.setEnabled(true);
						mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterBgColor"));
						btn_reg.setBackgroundDrawable(mDrawable);
					} else{
						//按钮置灰状态
						btn_reg.setEnabled(false);
					}
				} else {
					//按钮置灰状态
					btn_reg.setEnabled(false);
				}	
			}
		});
		txt_friend_msg = (TextView) v.findViewById(R.id.txt_register_friend_msg);
		if(!Res.getBoolean(R.bool.kds_config_login_isShow_friend_Recommend)) {//暂不显示
			txt_friend_msg.setVisibility(View.GONE);
		}
		txt_friend_msg.setOnClickListener(this);
		edt_friend_id = (EditText) v.findViewById(R.id.edt_register_friend_id);
		ll_register_friend_id = (LinearLayout) v.findViewById(R.id.ll_register_friend_id);
		edt_friend_id.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The ID is valid when the row is shown and the text is numeric; with the row
				// hidden the flag is forced true. This watcher enables the button whenever all
				// three flags hold.
				if (s != null && MarketIdUtil.isNumeric(s.toString()) && isShowFriendID) {
					setFriendIdValid(KdsUserLoginAndRegFragment.this, true);
				} else {
					if(!isShowFriendID) {
						setFriendIdValid(KdsUserLoginAndRegFragment.this, true);
					} else {
						setFriendIdValid(KdsUserLoginAndRegFragment.this, false);
					}
				}
				if (isPhoneValid(KdsUserLoginAndRegFragment.this) && isVerifyCodeFilled(KdsUserLoginAndRegFragment.this)
						&& isFriendIdValid(KdsUserLoginAndRegFragment.this)) {
					btn_reg.setEnabled(true);
					mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterBgColor"));
					btn_reg.setBackgroundDrawable(mDrawable);
				} else {//按钮置灰状态
					mDrawable = new ShapeDrawable(new RoundRectShape(new float[] { getCorner(KdsUserLoginAndRegFragment.this), 
							getCorner(KdsUserLoginAndRegFragment.this),getCorner(KdsUserLoginAndRegFragment.this), getCorner(KdsUserLoginAndRegFragment.this),
							getCorner(KdsUserLoginAndRegFragment.this), getCorner(KdsUserLoginAndRegFragment.this),getCorner(KdsUserLoginAndRegFragment.this), 
							getCorner(KdsUserLoginAndRegFragment.this)}, null, null));
					mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterUnBgColor"));
					btn_reg.setBackgroundDrawable(mDrawable);
					btn_reg.setEnabled(false);
				}
			}
		});
		
		// Config picks one keyboard scheme in priority order: the custom 2.0 number keyboard, the
		// point-symbol keyboard, the system soft keyboard, else the keyboard that switches to
		// qwerty. Only the action-bar schemes also bind the referrer field.
		if (Res.getBoolean(R.bool.is_use_2_0_keyboard)) {
			initKeyBoard();
			keyboardManager.bundingKdsKeyboard(edt_code, R.xml.kds_stock_keyboard_number, null);
			keyboardManager.bundingKdsKeyboardAndLoad(edt_phone, R.xml.kds_stock_keyboard_number, null);
		} else if (Res.getBoolean(R.bool.login_is_show_point_keyboard)) {
			mActionBar.bundingKdsKeyboardAndLoad(edt_friend_id, R.xml.kds_stock_keyboard_point_symbols, null);
			mActionBar.bundingKdsKeyboard(edt_code, R.xml.kds_stock_keyboard_point_symbols, null);
			mActionBar.bundingKdsKeyboardAndLoad(edt_phone, R.xml.kds_stock_keyboard_point_symbols, null);
		} else if(Res.getBoolean(R.bool.login_is_show_system_keyboard)) {//是否显示系统键盘
			
			// A one-shot java.util.Timer asks InputMethodManager to show the soft keyboard for the
			// phone field 500 ms later; run executes on the Timer's own thread.
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					InputMethodManager inputManager = (InputMethodManager) edt_phone.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(edt_phone, 0);
				}
			};
			timer.schedule(task, 500);
			
		} else {
			mActionBar.bundingKdsKeyboardAndLoad(edt_friend_id, R.xml.kds_stock_keyboard_to_qwerty, null);
			mActionBar.bundingKdsKeyboard(edt_code, R.xml.kds_stock_keyboard_to_qwerty, null);
			mActionBar.bundingKdsKeyboardAndLoad(edt_phone, R.xml.kds_stock_keyboard_to_qwerty, null);
		}
		
		svg_verifycodeIcon = (SVGView) v.findViewById(R.id.svg_verifycode_icon);
		svg_verifycodeIcon.a(RawResourceLoader.load(mActivity, R.raw.icon_identifing_code),null);
		txt_getCode = (TextView) v.findViewById(R.id.txt_register_getcode);
		txt_getCode.setOnClickListener(this);
		btn_reg = (Button) v.findViewById(R.id.btn_register);
		// Eight radii, an x/y pair for each corner, all equal to mCorner (10). The button starts
		// grey and disabled.
		float[] dm = new float[] { mCorner, mCorner, mCorner,
				mCorner, mCorner, mCorner, mCorner, mCorner};
		RoundRectShape rr = new RoundRectShape(dm, null, null);
		mDrawable = new ShapeDrawable(rr);
		mDrawable.getPaint().setColor(SkinManager.getColor("BtnRegisterUnBgColor"));
		btn_reg.setBackgroundDrawable(mDrawable);
		btn_reg.setEnabled(false);
		btn_reg.setOnClickListener(this);
		// Runs 60 000 ms in 1 000 ms ticks, and the label shows whole seconds left: 42 700 ms
		// remaining shows 42 followed by the suffix.
		mTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				txt_getCode.setText(millisUntilFinished / 1000 + "\u79d2");
			}
			
			@Override
			public void onFinish() {
				// When the countdown ends, the get-code text is restored and clickable again, and
				// the voice option appears if configured.
				txt_getCode.setText(Res.getString(R.string.kds_init_get_code));
				txt_getCode.setEnabled(true);
				if(Res.getBoolean(R.bool.kconfigs_isSupportLoginVoiceVerify)) {//支持登录时进行语音验证
					txt_warm_prompt.setVisibility(View.INVISIBLE);
					rl_yuyin_yanzheng.setVisibility(View.VISIBLE);
				}
			}
		};
		
		txt_msg = (TextView) v.findViewById(R.id.txt_register_msg);
		if (mActivity.getIntent() != null) {
			Bundle extras = mActivity.getIntent().getExtras();
			if (extras != null) {
				mFunctionCode = extras.getString("functionCode");//功能号
				// A missing "from" becomes "", so the equals checks below cannot throw.
				from = extras.getString("from") == null ? "" : extras.getString("from");
				
				// "wo" and "hq_zx" get one banner text and the trading entry points another; any
				// other source leaves txt_msg as inflated.
				if(from.equals("wo") || from.equals("hq_zx")) {
					txt_msg.setText(Res.getString(R.string.kds_login_msg2));
				} else if (from.equals("jy_home") || from.equals("jymode_rzrq")
						|| from.equals("third_web_ptjy") || from.equals("third_web_rzrq") 
						|| from.equals("third_action_ptjy")) {
					txt_msg.setText(Res.getString(R.string.kds_login_msg1));
				}
			}
		}	
		txt_notice = (TextView) v.findViewById(R.id.txt_register_notice);
		String noticeMsg = Res.getString(R.string.kds_login_notice);
		// The service hotline is wrapped in a tel: link, and LinkMovementMethod makes it tappable
		// inside the notice text.
		String telNo = String.format("<a  href='tel:%s'>%s</a>", KdsSysConfig.serviceHotline,KdsSysConfig.serviceHotline);
		String All = noticeMsg + telNo;
		txt_notice.setText(Html.fromHtml(All));
		txt_notice.setMovementMethod(LinkMovementMethod.getInstance());
		
		// When both usernames exist, the current one wins because it is set second. Each setText
		// runs the phone watcher.
		if(!StringUtil.isEmpty(KdsUserAccount.getOldUsername())) {//记忆前一次成功登录的用户名
			edt_phone.setText(KdsUserAccount.getOldUsername());
		}
		
		if(!StringUtil.isEmpty(KdsUserAccount.getUsername())) {//记忆前一次登录的用户名
			edt_phone.setText(KdsUserAccount.getUsername());
		}
		// These views are looked up last, but they are first used only in click handlers or timer
		// callbacks, which run after initViews has finished.
		rl_yuyin_yanzheng = (RelativeLayout) v.findViewById(R.id.rl_yuyin_yanzheng);
		fl_yuyin_layout = (FrameLayout) v.findViewById(R.id.fl_yuyin_layout);
		txt_warm_prompt = (TextView) v.findViewById(R.id.txt_warm_prompt);
		View btn_yuyin_getCode = v.findViewById(R.id.btn_yuyin_getCode);
		btn_yuyin_getCode.setOnClickListener(this);
	}
}
