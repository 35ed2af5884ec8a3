/*
 * Binds a phone number through SMS code login. onClick first checks the typed number: it must be
 * non-empty, 11 characters long and accepted by MarketIdUtil.isValidMobile. It then either asks
 * for a verification code or, if a code was entered, clears the trading login state, broadcasts
 * resets of two trading home pages and sends the login request. Both requests report to
 * SmsLoginListener. On a code reply it fills in the returned code. After a login it stores the
 * account, downloads the user's watchlist, seeds defaults and uploads them if the list is empty,
 * and broadcasts success. The phone field is written in onClick and read back by the listener, so
 * the stored username is whatever was typed at the last click.
 */
package kds.szkingdom.wo.android.phone.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.userstock.UserStockTBServer;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.utils.MarkInfoUtil;
import com.fennovik.android.phone.utils.RegLoginStatusUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.LoginProtocol;
import com.fennovik.common.protocol.dl.SmsRegisterProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.modeWO.android.phone.R;

/**
 * 投顾版本手机绑定页面
 */
public class TouGuBindPhoneFragment extends BaseSherlockFragment implements View.OnClickListener{

    public EditText edt_phone;
    public EditText edt_code;
    public Button btn_confirm;
    public Button btn_get_code;
    /**
     * Set from edt_phone on every click, before the button is identified. SmsLoginListener reads
     * it through getPhone once the login reply arrives.
     */
    public String phone;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kds_tg_bind_phone, container, false);
    }

    @Override
    public void onResumeInit() {
        super.onResumeInit();

        // These settings run in onResumeInit rather than onViewCreated, so the title and hidden
        // buttons are applied again each time that hook fires.
        mActionBar.setTitle(Res.getString(R.string.kds_wo_bind_phone_num));
        mActionBar.hideSearchButton();
        mActionBar.hideRefreshButton();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        edt_phone = (EditText) view.findViewById(R.id.edt_phone);
        edt_code = (EditText) view.findViewById(R.id.edt_code);
        btn_confirm= (Button) view.findViewById(R.id.btn_confirm);
        btn_get_code= (Button) view.findViewById(R.id.btn_get_code);
        
        btn_confirm.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        // 键盘
        if (Res.getBoolean(R.bool.login_is_show_point_keyboard)) {
            mActionBar.bundingKdsKeyboard(edt_code, R.xml.kds_stock_keyboard_point_symbols, null);
            mActionBar.bundingKdsKeyboardAndLoad(edt_phone, R.xml.kds_stock_keyboard_point_symbols, null);
        } else {
            mActionBar.bundingKdsKeyboard(edt_code, R.xml.kds_stock_keyboard_qwerty, null);
            mActionBar.bundingKdsKeyboardAndLoad(edt_phone, R.xml.kds_stock_keyboard_to_qwerty, null);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Both fields are read before the button check, so phone is refreshed even on a get-code
        // click, and a later login reply uses this value.
        phone = edt_phone.getText().toString();
        String code = edt_code.getText().toString();
        mActionBar.hideKeyboard();
        if (R.id.btn_get_code == v.getId()) {//获取验证码
            if (StringUtil.isEmpty(phone)) {
                ToastUtils.show(mActivity, Res.getString(R.string.blank_tel));
            } else if (phone.length() != 11 || !MarketIdUtil.isValidMobile(phone)) {
                ToastUtils.show(mActivity, Res.getString(R.string.invalid_tel));
            } else {
                // The reply goes to SmsLoginListener, whose SmsRegisterProtocol branch writes a
                // returned code into edt_code.
                LoginReq.req_register(phone,"register_get_verify_code",mActivity,new SmsLoginListener(mActivity));
            }
        } else if (R.id.btn_confirm == v.getId()){
            if (StringUtil.isEmpty(phone)) {
                ToastUtils.show(mActivity, Res.getString(R.string.blank_tel));
            } else if (phone.length() != 11 || !MarketIdUtil.isValidMobile(phone)) {
                ToastUtils.show(mActivity, Res.getString(R.string.invalid_tel));
            } else if (StringUtil.isEmpty(code)) {
                ToastUtils.show(mActivity, Res.getString(R.string.kds_wo_invalid_code));
            } else {
                // 清空交易登录信息
                LogUtil.log("JavascriptInterface", "[交易状态]:清空操作");
                // Trading login info is cleared and the static isClearLoginInfo flag is set before
                // the login request is sent. A login that later fails therefore still leaves the
                // trading session cleared.
                JYStatusUtil jyLoginInfoUtil = new JYStatusUtil(mActivity,true);
                jyLoginInfoUtil.clearLoginInfo();
                JYStatusUtil.isClearLoginInfo = true;
                //1.恢复普通交易模式首页初始状态
                String jiaoYiUrl = Configs.getJiaoYiUrl(mActivity, "/kds519/view/" + Res.getString(R.string.mode_jy_homepage));
                // The action includes the package name, as in
                // action.<package>.jiaoyi.homepage.resetLoadUrl, and resultUrl carries the home
                // page URL built just above.
                Intent intent = new Intent("action." + mActivity.getPackageName()+ ".jiaoyi.homepage.resetLoadUrl");
                intent.putExtra("resultUrl", jiaoYiUrl);
                intent.putExtra("resetLoadFlag", true);// 重新关联页面状态为初始状态
                mActivity.sendBroadcast(intent);

                //2.恢复融资融券模式首页初始状态
                String jiaoYiUrlTwo = Configs.getJiaoYiUrl(mActivity, "/kds519/view/rzrq/home/rzrq_header.html");
                Intent intentTwo = new Intent("action." + mActivity.getPackageName()+ ".rzrq.homepage.resetLoadUrl");
                intentTwo.putExtra("resultUrl", jiaoYiUrlTwo);
                intentTwo.putExtra("resetLoadFlag", true);// 重新关联页面状态为初始状态
                mActivity.sendBroadcast(intentTwo);
                // The arguments after phone and code are the fixed values "0" and "". The reply is
                // handled by the LoginProtocol branch of SmsLoginListener.
                LoginReq.req_login(phone,code,"0","","register_login",mActivity,new SmsLoginListener(mActivity));
            }
        }
    }
    
    /**
     * An inner, non-static class, so it can reach the fragment's edt_code, mActivity and phone. A
     * new instance is created for each request. A reply that is neither protocol type gets only
     * the superclass handling.
     */
    public class SmsLoginListener extends UINetReceiveListener {

        public SmsLoginListener(Activity context) {
            super(context);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol ap) {
            super.onSuccess(netMsg, ap);
            if (ap instanceof SmsRegisterProtocol) {
                SmsRegisterProtocol pt = (SmsRegisterProtocol) ap;
                // A non-zero serverErrCode means failure. Here the message comes from netMsg,
                // while the login branch uses pt.serverMsg.
                if (pt.serverErrCode != 0) {
                    KdsToast.showMessage(activity, netMsg.getServerMsg());
                } else {
                    // When the reply carries no code, a toast with the kds_login_get_verify_code
                    // text is shown instead of filling the field.
                    if (!StringUtil.isEmpty(pt.resp_secCode)) {
                        edt_code.setText(pt.resp_secCode);
                    } else {
                        KdsToast.showMessage(TouGuBindPhoneFragment.this.mActivity, Res.getString(R.string.kds_login_get_verify_code));
                    }
                }
            } else if (ap instanceof LoginProtocol) {
                LoginProtocol pt = (LoginProtocol) ap;
                if (pt.serverErrCode != 0) {
                    KdsToast.showMessage(activity, pt.serverMsg);
                } else {
                    // 短信登录
                    // 与交易模式交互，发送UserTelePhone//
                    RegLoginStatusUtil regLoginStatusUtil = new RegLoginStatusUtil(TouGuBindPhoneFragment.this.mActivity);
                    // Order of steps: the phone is sent to trading mode, then the username and
                    // sign token are stored, then mark info is sent, all before the watchlist
                    // download starts.
                    regLoginStatusUtil.sendTelephoneToJYMode(TouGuBindPhoneFragment.getPhone(TouGuBindPhoneFragment.this));
                    KdsUserAccount.setUsername(TouGuBindPhoneFragment.getPhone(TouGuBindPhoneFragment.this));
                    KdsUserAccount.setSignToken(pt.resp_sign_token);
                    MarkInfoUtil markInfoUtil = new MarkInfoUtil(TouGuBindPhoneFragment.this.mActivity);
                    markInfoUtil.sendMarkInfoToJYMode();
                    
                    LogUtil.log("zxgtb","自选股[注册同步]:同步自选股类型:" + KdsSysConfig.getUserStockSyncType());
                    LogUtil.log("zxgtb","自选股[注册同步]:手机号码同步自选股");
                    // Declared final so the download callback can call startTBUpload on this same
                    // server object.
                    final UserStockTBServer userStockTbServer = new UserStockTBServer(activity);
                    // The success broadcast after this call does not wait for onTBComplete; it is
                    // sent as soon as startTBDownload returns.
                    userStockTbServer.startTBDownload(true, new UserStockTBServer.OnTBUpdateListener() {

                        @Override
                        public void onTBReqHqComplete() {

                        }

                        @Override
                        public void onTBComplete() {
                            // 下载后本地没有自选股时，插入默认数据并同步上传到服务器
                            if (StringUtil.isEmpty(UserStockSQLMgr.getStockCodes(activity))) {
                                try {
                                    // When isAddDefaultStockOnFirst is false nothing is inserted,
                                    // but the upload still runs before the screen returns home.
                                    if (SysConfigs.isAddDefaultStockOnFirst()) {
                                        insertZXDataToDB();
                                        LogUtil.log("zxgtb","自选股[注册同步下载成功]没有数据，插入默认数据并同步上传");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                userStockTbServer.startTBUpload(new UserStockTBServer.OnTBUpdateListener() {

                                    @Override
                                    public void onTBReqHqComplete() {

                                    }

                                    @Override
                                    public void onTBComplete() {
                                        // Both paths end in backHomeCallBack: here after the
                                        // upload completes, below directly when stocks already
                                        // exist.
                                        backHomeCallBack();
                                    }
                                });
                            } else {
                                backHomeCallBack();
                            }
                        }
                    });
                    Intent intent = new Intent("action.reglogin.onSuccess");
                    activity.sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * 将默认自选股直接添加到数据库
     * 
     * @throws Exception
     */
    public synchronized void insertZXDataToDB() throws Exception {
        // Example: with 3 default codes, six arrays of 3 empty strings are built. stockCodes and
        // marketCodes are the config arrays themselves, passed as they are and paired by index.
        int size = KdsSysConfig.defaultStockCode.length;
        String[] stockCodes = KdsSysConfig.defaultStockCode;
        String[] marketCodes = KdsSysConfig.defaultMarketCode;
        String[] status = new String[size];
        String[] optPrice = new String[size];
        String[] optTime = new String[size];
        String[] optPerson = new String[size];
        String[] optStatus = new String[size];
        String[] optSource = new String[size];
        for (int i = 0; i < size; i++) {
            status[i] = "";
            optPrice[i] = "";
            optTime[i] = "";
            optPerson[i] = "";
            optStatus[i] = "";
            optSource[i] = "";
        }
        UserStockSQLMgr.insertData(mActivity, status, stockCodes,marketCodes, optPrice, optTime, optPerson,
                optStatus, optSource);
        LogUtil.log("zxgtb", "添加到数据库成功");
    }
    
    /**
     * Static accessors that take the fragment as a parameter. getPhone returns the value saved at
     * the last click, which is null before any click.
     */
    public static String getPhone(TouGuBindPhoneFragment TouGuBindPhoneFragment) {
        return TouGuBindPhoneFragment.phone;
    }

    public static EditText getCodeEditText(TouGuBindPhoneFragment TouGuBindPhoneFragment) {
        return TouGuBindPhoneFragment.edt_code;
    }
}
