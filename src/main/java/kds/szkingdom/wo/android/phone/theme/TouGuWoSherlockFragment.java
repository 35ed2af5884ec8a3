package kds.szkingdom.wo.android.phone.theme;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import core.graphics.svg.RawResourceLoader;
import kds.szkingdom.android.phone.util.DensityUtil;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.FeedbackReq;
import com.fennovik.android.phone.netreq.WoReq;
import com.fennovik.android.phone.sql.KdsMyfootprintSQLMgr;
import com.fennovik.android.phone.userstock.UserStockTBServer;
import com.fennovik.android.phone.userstock.UserStockTBTimerMgr;
import com.fennovik.android.phone.utils.AsyncImageLoader;
import com.fennovik.android.phone.utils.CommonUtils;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.TgSettingIp;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoPersonalCenterSelectProtocol;
import com.fennovik.common.protocol.wo.WoUserInfoSelectProtocol;
import com.fennovik.commons.db.PersistentCookieStore;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.CircleImageView;
import com.fennovik.modeWO.android.phone.R;
import com.trevorpage.tpsvg.SVGView;
import com.velrodor.app.info.ActivityUtils;

import feature.app.mode.mine.config.WoMainConfigManager;

import kds.szkingdom.abs.android.pulltozoomview.PullToZoomScrollViewEx;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;
import kds.szkingdom.commons.android.tougu.TouguUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class TouGuWoSherlockFragment extends BaseSherlockFragment 
    implements View.OnClickListener, LanguageUtils.LanguageChangeListener
{
    public TextView        tv_title              ;
    public WebView         wv_onlineService      ;
    public LinearLayout    ll_parent             ;
    public LinearLayout    ll_myfootprint        ;
    public LanguageUtils languageUtils           ;
    public LinearLayout    ll_myuserstock        ;
    public TextView        tv_myfoot             ;
    public SVGView         svg_tg_wo_userinfo    ;
    public CircleImageView img_touxiang          ;
    /** 登录 */
    public TextView        tv_login_at_once      ;
    /** 退出登录 */
    public TextView        tv_sign_out_phone     ;
    /** 消息红点 */
    public TextView        tv_redPoint           ;
    /** 自选股、足迹父布局 */
    public LinearLayout    ll_my_userstock_foot  ;
    public TextView        tv_mystock            ;
    /** 自定义*/
    public LinearLayout    ll_custom_parent      ;
    /** 个人中心webview绑定层 */
    public WoMainConfigManager mWoMainConfigManager;
    public AsyncImageLoader mAsyncImageLoader;

    @SuppressLint("ValidFragment")
    public TouGuWoSherlockFragment() {
        super();
    }

    public BroadcastReceiver    mBroadcastReceiver    = new BroadcastReceiver() {
                                                           @Override
                                                           public void onReceive(Context context,
                                                               Intent intent) {
                                                               if (intent.getAction().equals(
                                                                   context.getPackageName()
                                                                       + ".action.notification.received")) {
                                                                   // 消息推送
                                                                   String extras = intent.getStringExtra("extras");
                                                                   LogUtil.print(
                                                                       "tag",
                                                                       "getStringExtra getStringExtra:"
                                                                           + extras);
                                                                   if (StringUtil.isEmpty(extras)) {
                                                                       return;
                                                                   }
                                                                   try {
                                                                       JSONObject eJsonObject = new JSONObject(extras);
                                                                       if (eJsonObject.has("webUrl")) {
                                                                           String webUrl = eJsonObject.getString("webUrl");
                                                                       } else {
                                                                           if (LogUtil.isDebug()) {
                                                                               KdsToast.showMessage(
                                                                                   context,
                                                                                   "[消息数据异常]: webUrl 不存在!");
                                                                           }
                                                                       }
                                                                       String type = "-1";
                                                                       // The type is only read when webUrl is present too.
                                                                       // A message without webUrl keeps the "-1" default
                                                                       // and never raises the red point.
                                                                       if (eJsonObject.has("webUrl")
                                                                           && eJsonObject.has("type")) {
                                                                           type = eJsonObject.getString("type");
                                                                       }
                                                                       if (eJsonObject
                                                                           .has("src_TitleVisibility")) {
                                                                           eJsonObject
                                                                               .getString("src_TitleVisibility");
                                                                       }
                                                                       LogUtil.print(
                                                                           "tag",
                                                                           "getStringExtra getStringExtra type: "
                                                                               + type);
                                                                       // Only types "3" and "4" mark an unread message.
                                                                       // They store "1" under key_message_type, which
                                                                       // onViewCreated reads back to show the red point
                                                                       // after the view is rebuilt.
                                                                       if (!TextUtils.isEmpty(type)
                                                                           && (type
                                                                               .equals("3") || type
                                                                               .equals("4"))) {
                                                                           SharedPreferenceUtils
                                                                               .setPreference(
                                                                                   "jPushName",
                                                                                   "key_message_type",
                                                                                   "1");
                                                                           getRedPoint(TouGuWoSherlockFragment.this)
                                                                               .setVisibility(
                                                                                   View.VISIBLE);
                                                                       }
                                                                   } catch (JSONException e) {
                                                                       e.printStackTrace();
                                                                       if (LogUtil.isDebug()) {
                                                                           KdsToast.showMessage(
                                                                               context,
                                                                               "[消息数据异常]: "
                                                                                   + extras);
                                                                       }
                                                                   }
                                                               } else if (intent
                                                                   .getAction()
                                                                   .equals(
                                                                       context.getPackageName()
                                                                           + ".action.notification.REDPOINT_CANCEL")) {
                                                                   // 消息红点消失
                                                                   SharedPreferenceUtils
                                                                       .setPreference(
                                                                           "jPushName",
                                                                           "key_message_type",
                                                                           "-1");
                                                                   // Clearing the flag to "-1" keeps the red point
                                                                   // hidden the next time onViewCreated checks the
                                                                   // stored preference.
                                                                   getRedPoint(TouGuWoSherlockFragment.this)
                                                                       .setVisibility(View.GONE);
                                                               } else if (intent.getAction().equals(
                                                                   context.getPackageName()
                                                                       + ".action.notification.unread_infos")) {
                                                                   // The unread count comes from the same source that
                                                                   // onResume chooses, so a broadcast and a resume show
                                                                   // the same number.
                                                                   if (Res.getBoolean(R.bool.is_kds_push)) {
                                                                       mWoMainConfigManager
                                                                           .setUnreadInfoCounts(KdsSysConfig
                                                                               .getUnreadInfos());
                                                                   } else {
                                                                       mWoMainConfigManager
                                                                           .setUnreadInfoCounts(mWoMainConfigManager.getUnreadCount());
                                                                   }
                                                               }
                                                           }
                                                       };
    /**
     * 是否可编辑
     */
    public boolean              isEditFalse           = true;

    /**
     * 个人信息接口回调
     */
    public class PersonalInfoListener extends UINetReceiveListener {
        public PersonalInfoListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onShowStatus(int statusCode, NetMsg netMsg) {
            super.onShowStatus(statusCode, netMsg);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol protocol) {
            if (protocol instanceof WoPersonalCenterSelectProtocol) {
                WoPersonalCenterSelectProtocol mRespData = (WoPersonalCenterSelectProtocol) protocol;
                String resp_clientName = mRespData.resp_clientName;
                String resp_branchNo = mRespData.resp_branchNo;
                String resp_managerName = mRespData.resp_managerName;
                String resp_managerTel = mRespData.resp_managerTel;
            }
        }
    }

    /**
     * 用户信息接口回调
     */
    public class UserInfoListener extends UINetReceiveListener {
        public UserInfoListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onShowStatus(int statusCode, NetMsg netMsg) {
            super.onShowStatus(statusCode, netMsg);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol protocol) {
            super.onSuccess(netMsg, protocol);
            WoUserInfoSelectProtocol mRespData = (WoUserInfoSelectProtocol) protocol;
            // User info is cached and shown only when both the status and the return code are 0.
            // The name is reset to "" here, and showUserInfo sets it again when the response
            // carries one.
            if (mRespData.resp_status == 0 && mRespData.resp_returnCode == 0) {
                TouguUserInfo.setLevel(mRespData.resp_level);
                TouguUserInfo.setFundId(mRespData.resp_fundId);
                TouguUserInfo.setUserId(mRespData.resp_userId);
                TouguUserInfo.setMobildId(mRespData.resp_mobileId);
                TouguUserInfo.setAvaRar(mRespData.resp_avatar);
                TouguUserInfo.setName("");
                showUserInfo(mRespData);
            }
        }
    }

    /**
     * Static accessors let the receiver and image callbacks reach the view fields of a given
     * fragment instance.
     */
    public static TextView getRedPoint(TouGuWoSherlockFragment fragment) {
        return fragment.tv_redPoint;
    }

    public static CircleImageView getTouxiang(TouGuWoSherlockFragment fragment) {
        return fragment.img_touxiang;
    }

    public final void requestUserInfo() {
        // The fund id comes from the stored "user_id" cookie, formatted by MarketIdUtil before the
        // request.
        String fundId = MarketIdUtil.format(new PersistentCookieStore(mActivity).getValue("user_id"));
        WoReq.req_userInfo_select(fundId, new UserInfoListener(mActivity),
            "user_info_select");
    }

    /**
     * Resets account and adviser user fields to empty strings, shows the default avatar and clears
     * both native trading logins before the page is redrawn.
     */
    public void clearLoginData() {
        KdsUserAccount.setFriendID("");
        KdsUserAccount.setUsername("");
        KdsUserAccount.setSignToken("");
        TouguUserInfo.setLevel("");
        TouguUserInfo.setFundId("");
        TouguUserInfo.setUserId("");
        TouguUserInfo.setMobildId("");
        TouguUserInfo.setAvaRar("");
        TouguUserInfo.setName("");
        loadAvatar("");
        JYStatusUtil.clearPtjyLoginOnNative(mActivity);
        JYStatusUtil.clearRzrqLoginOnNative(mActivity);
        // onResume is called directly to redraw the name, sign-in text and counts in the guest
        // state. It relies on the views and mWoMainConfigManager that onViewCreated has already
        // set up.
        onResume();//刷新页面
    }

    @Override
    public void onClick(View view) {
        //自定义
        if (view.getId() == R.id.ll_custom_parent) {
            // Guests are sent to the login screen for every protected entry on this page.
            if (KdsUserAccount.isGuest()) {
                KActivityMgr.switchWindow((ISubTabView)mActivity, "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
            } else {
                // isEditFalse defaults to true, so this entry opens the profile editor unless the
                // flag is changed elsewhere.
                if (isEditFalse) {
                    //编辑
                    Bundle bundle = new Bundle();
                    bundle.putString("GO", "KDS_TG_USERINFO_EDIT");
                    KActivityMgr.switchWindow((ISubTabView)mActivity, TouGuUserInfoEditActivity.class, bundle,
                        false);
                } else {
                    //Intent调起Web界面
                    String url = KdsSysConfig.getParamsValue("personalPageUrl");
                    // A configured tgIp takes precedence over the personalPageUrl parameter. The
                    // braces in the query are placeholders passed on unchanged.
                    if (!StringUtil.isEmpty(TgSettingIp.tgIp)) {
                        url = TgSettingIp.tgIp+"/kingdom/user/center/mine/index?userId={KDS_USERID}&mobile={KDS_MOBILEPHONE}";
                    } else {
                        // The toast and early return happen only in debug builds. In release
                        // builds an empty URL is still passed to the H5 page.
                        if (StringUtil.isEmpty(url) && LogUtil.isDebug()) {
                            Toast.makeText(mActivity, "中台没有配置该地址！", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    LogUtil.print("TouGuWoSherlockFragment", "switch to url==" + url);
                    final Intent intent = new Intent();
                    intent.putExtra("key_h5url", url);
                    intent.setClass(mActivity, TouguShowH5Activity.class);
                    mActivity.startActivity(intent);
                    // Opening the personal page also cancels the message red point through the
                    // same broadcast the receiver handles.
                    Intent redPoint = new Intent(mActivity.getPackageName()
                        + ".action.notification.REDPOINT_CANCEL");
                    mActivity.sendBroadcast(redPoint);
                }
            }
        }

        //点击我的自选股
        else if (view.getId() == R.id.ll_myuserstock) {
            KdsAgentMgr.onEvent(mActivity, "mode_wo_KDS_ZiXuan");
            final Intent intent = new Intent();
            intent.putExtra("InputContentKey", "KDS_ZiXuan");
            intent.setAction(Res.getString(R.string.hqUserStockFragment));
            KActivityMgr.shortcutClickSwitch(mActivity, intent);
        }

        //点击我的足迹
        else if (view.getId() == R.id.ll_myfootprint) {
            KdsAgentMgr.onEvent(mActivity, "mode_wo_KDS_MyFoot");
            KActivityMgr.switchWindow((ISubTabView)mActivity, "kds.szkingdom.android.phone.activity.hq.KdsMyfootprintActivity", null, false);
        }

        //编辑
        else if (view.getId() == R.id.svg_tg_wo_userinfo) {
            if (KdsUserAccount.isGuest()) {

                KActivityMgr.switchWindow((ISubTabView)mActivity, "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
            } else {
                //编辑
                Bundle bundle = new Bundle();
                bundle.putString("GO", "KDS_TG_USERINFO_EDIT");
                KActivityMgr.switchWindow((ISubTabView)mActivity, TouGuUserInfoEditActivity.class, bundle, false);
            }
        }

        //点击退出登录
        else if (view.getId() == R.id.tv_sign_out_phone) {
            if (KdsUserAccount.isGuest()) {
                KActivityMgr.switchWindow((ISubTabView)mActivity, "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
            } else {
                DialogFactory.getKdsDialog(mActivity, Res.getString(R.string.kds_tips_title),
                    Res.getString(R.string.kds_sign_out_message), new KdsDialog.OnClickButtonListener() {
                        @Override
                        public void onClickButton(View view) {
                        }
                    }, new KdsDialog.OnClickButtonListener() {
                        @Override
                        public void onClickButton(View dialogView) {
                            // With timed user-stock upload on, login data is cleared only after
                            // the sync finishes. That way the sync still runs with the current
                            // account. onTBComplete may arrive off the UI thread, so clearing is
                            // posted back to the UI thread.
                            if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
                                UserStockTBTimerMgr userStockTBTimerMgr = UserStockTBTimerMgr
                                    .getInstance(mActivity);
                                userStockTBTimerMgr.startSync(false, new UserStockTBServer.OnTBUpdateListener() {

                                    @Override
                                    public void onTBComplete() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                clearLoginData();
                                            }
                                        });
                                    }
                                    @Override
                                    public void onTBReqHqComplete() {
                                    }
                                });
                            } else {
                                clearLoginData();
                            }
                        }
                    }).show();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.kds_wo_pull_to_zoom_scroll_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, for instance when
        // onViewCreated did not run. That exception is ignored here so onDestroy still reaches the
        // language-listener removal.
        try {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {

        }
        if (languageUtils != null) {
            languageUtils.removeLanguageChangeListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onLanguageChange() {
        refreshParentLayout();
        tv_title.setText(Res.getString(R.string.kds_wo_personal_center));
    }

    @Override
    public void onPause() {
        super.onPause();
        KdsAgentMgr.onPageEnd("我模块页面");

    }

    @Override
    public void onResume() {
        super.onResume();
        //设置未读消息条数
        if (mWoMainConfigManager.tv_unread_info_counts != null) {
            int unreadCount;
            if (Res.getBoolean(R.bool.is_kds_push)) {
                unreadCount = KdsSysConfig.getUnreadInfos();
            } else {
                unreadCount = mWoMainConfigManager.getUnreadCount();
            }
            mWoMainConfigManager.setUnreadInfoCounts(unreadCount);
        }

        // Only the fragment currently shown by the host activity goes on to the page statistics,
        // the account views and the user-info request. The unread count above is still refreshed
        // while this page is hidden.
        if (((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName() instanceof TouGuWoSherlockFragment == false) {
            return;
        }
        KdsAgentMgr.onPageStart("我模块页面");

        // Guests see stock and footprint counts only when the visitor-data config allows it.
        // Logged-in users always see them.
        if (KdsUserAccount.isGuest()) {
            if (Res.getBoolean(R.bool.configs_isSupportVisitorShowUserData)) {
                ll_my_userstock_foot.setVisibility(View.VISIBLE);
                tv_mystock.setText(UserStockSQLMgr.getUserStockCount(mActivity) + "");
                tv_myfoot.setText(KdsMyfootprintSQLMgr.getCount(mActivity) + "");
            } else {

                ll_my_userstock_foot.setVisibility(View.GONE);
            }
            //未登录状态
            tv_login_at_once.setText(Res.getString(R.string.kds_wo_login_at_once));
            if (tv_sign_out_phone != null) {
                tv_sign_out_phone.setText(Res.getString(R.string.kds_wo_sign_in_phone));
            }
        } else {
            ll_my_userstock_foot.setVisibility(View.VISIBLE);
            //显示用户名，并请求用户信息接口
            String name = TouguUserInfo.getName();

            if (!StringUtil.isEmpty(name)) {
                tv_login_at_once.setText(name);
            } else {
                // Without a cached name, the login name is shown masked by
                // CommonUtils.encryptPhoneNum.
                tv_login_at_once.setText(CommonUtils.encryptPhoneNum(KdsUserAccount.getUsername()));
            }
            tv_mystock.setText(UserStockSQLMgr.getUserStockCount(mActivity) + "");
            tv_myfoot.setText(KdsMyfootprintSQLMgr.getCount(mActivity) + "");
            if (tv_sign_out_phone != null) {
                tv_sign_out_phone.setText(Res.getString(R.string.kds_wo_sign_out_phone));
            }
            requestUserInfo();
        }

        JYStatusUtil jyUtil = new JYStatusUtil(mActivity, true);
        // The handler is created in onResume, so it runs on the main thread and can safely issue
        // the request.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    String userId = KdsUserAccount.getUsername();
                    String entrustId = (String) msg.obj;
                    if (StringUtil.isEmpty(entrustId)) {
                        FeedbackReq.reqPersonalInfoSelect(entrustId, SysConfigs.DEVICE_ID, userId,
                            new PersonalInfoListener(mActivity),
                            "personalInfo", true);
                    }
                }
            }
        };
        jyUtil.setOnLoginAccountListener(new JYStatusUtil.OnLoginAccountListener() {
            @Override
            public void onLoginAccount(int jyType, String entrustId) {
                // A jyType of 1 forwards the entrust id as message 1. Any other type sends an
                // empty message 0, which the handler ignores.
                if (jyType == 1) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = entrustId;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    @Override
    public void onResumeInit() {
        super.onResumeInit();
        if (((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName() instanceof TouGuWoSherlockFragment == false) {
            return;
        }
        // The action bar is hidden only when this fragment is the current one.
        mActionBar.hide();
    }


    @Override
    @SuppressLint("NewApi")
	@TargetApi (Build.VERSION_CODES.HONEYCOMB)
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The head, zoom and content layouts are inflated into the scroll view first. The
        // findViewById calls below look up views that come from those layouts.
        setupScrollView(view);
        //设置语言监听
        languageUtils = LanguageUtils.getInstance();
        languageUtils.addLanguageChangeListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ll_custom_parent = (LinearLayout) view.findViewById(R.id.ll_custom_parent);
        
        tv_login_at_once = (TextView)view.findViewById(R.id.tv_login_at_once);
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        img_touxiang=(CircleImageView)view.findViewById(R.id.img_touxiang);
        img_touxiang.setImageResource(R.drawable.kds_tg_user);
        //消息红点
        tv_redPoint = (TextView) view.findViewById(R.id.tv_redPoint);
        // A stored "1" means an unread pushed message is still pending; the default "-1" leaves
        // the red point hidden.
        if ("1".equals(SharedPreferenceUtils.getPreference(
            "jPushName", "key_message_type", "-1"))) {
            tv_redPoint.setVisibility(View.VISIBLE);
        }
        ll_custom_parent.setOnClickListener(this);
      
        
        //自选股和足迹
        ll_my_userstock_foot = (LinearLayout) view.findViewById(R.id.ll_my_userstock_foot);
        tv_mystock = (TextView) view.findViewById(R.id.tv_mystock);
        ll_myuserstock = (LinearLayout) view.findViewById(R.id.ll_myuserstock);
        ll_myuserstock.setOnClickListener(this);
        tv_myfoot = (TextView) view.findViewById(R.id.tv_myfoot);
        ll_myfootprint = (LinearLayout) view.findViewById(R.id.ll_myfootprint);
        ll_myfootprint.setOnClickListener(this);

        wv_onlineService = (WebView) view.findViewById(R.id.wv_onlineService);
        wv_onlineService.getSettings().setJavaScriptEnabled(true);


        /**编辑 */
        svg_tg_wo_userinfo = (SVGView) view.findViewById(R.id.svg_tg_wo_userinfo);
        svg_tg_wo_userinfo.a(RawResourceLoader.load(mActivity, R.raw.kds_tg_wo_edit_userinfo), "");
        svg_tg_wo_userinfo.setOnClickListener(this);
        // The edit icon starts hidden, so editing is reached through ll_custom_parent unless the
        // icon is shown elsewhere.
        svg_tg_wo_userinfo.setVisibility(View.GONE);
        //个人中心透传绑定设置
        try {
            // The config manager class is named by a string resource and must have a (Context)
            // constructor. If the class cannot be loaded or built, the base WoMainConfigManager is
            // used, so the field is never null after this block.
            mWoMainConfigManager = (WoMainConfigManager) Class
                .forName(Res.getString(R.string.Package_WoModeConfigManager)).getConstructor(Context.class)
                .newInstance(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            mWoMainConfigManager = new WoMainConfigManager(mActivity);
        }
        // The WebView has to be bound before refreshParentLayout fills ll_parent through the same
        // manager.
        mWoMainConfigManager.bindWebView(wv_onlineService);
        //填充布局
        refreshParentLayout();
        mAsyncImageLoader = new AsyncImageLoader();
        IntentFilter filter = new IntentFilter();
        filter.addAction(mActivity.getPackageName() + ".action.notification.received");
        filter.addAction(mActivity.getPackageName() + ".action.notification.REDPOINT_CANCEL");
        filter.addAction(mActivity.getPackageName() + ".action.notification.unread_infos");
        // The three actions here must match those tested in mBroadcastReceiver. The receiver is
        // unregistered in onDestroy.
        ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, filter);
    }
    public void setupScrollView(View rootView) {
        PullToZoomScrollViewEx scrollView = (PullToZoomScrollViewEx) rootView.findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.kds_tg_wo_profile_head_view, null, false);
        View zoomView = LayoutInflater.from(mActivity).inflate(R.layout.kds_tg_wo_profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.kds_tg_wo_profile_content_view, null, false);
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
        scrollView.setZoomEnabled(Res.getBoolean(R.bool.configs_isSupportPullToZoom));
        scrollView.setBackgroundColor(Res.getColor(R.color.abs__background_white2));

        

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenHeight = localDisplayMetrics.heightPixels;
        int mScreenWidth = localDisplayMetrics.widthPixels;
        // The header keeps a 14:9 width-to-height ratio of the screen width. For example, a 1080
        // px wide screen gives 9 × (1080 / 14.0) ≈ 694 px of header height.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 14.0F)));
        scrollView.setHeaderLayoutParams(localObject);
    }

    /**
     * Clears and refills ll_parent on every call, so language changes do not stack duplicate
     * items. When sign-out is enabled, a 20 dp spacer and a fresh sign-out item are appended after
     * the filled content. tv_sign_out_phone then points at the newest item.
     */
    public void refreshParentLayout() {
        if (ll_parent != null && mWoMainConfigManager != null) {
            ll_parent.removeAllViews();
            mWoMainConfigManager.fillContainer(ll_parent);
        }
        // This branch adds views to ll_parent without the null check used above, so it expects
        // ll_parent to exist already.
        if (Res.getBoolean(R.bool.configs_isSupportSignOutPhone)) {
            View signOutView = (View) LayoutInflater.from(mActivity).inflate(R.layout.kds_wo_sign_out_item, null);
            //退出登录项上方的间隔
            View line  = new View(mActivity);
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dpToPx(20)));
            ll_parent.addView(line);
            tv_sign_out_phone = (TextView) signOutView.findViewById(R.id.tv_sign_out_phone);
            tv_sign_out_phone.setOnClickListener(this);
            if (KdsUserAccount.isGuest()) {
                tv_sign_out_phone.setText(Res.getString(R.string.kds_wo_sign_in_phone));
            } else {
                tv_sign_out_phone.setText(Res.getString(R.string.kds_wo_sign_out_phone));
            }
            ll_parent.addView(signOutView);
        }
    }
    
    //根据用户信息显示客户资料
    public void showUserInfo(WoUserInfoSelectProtocol mRespData) {
        // An empty name or the literal text "null" falls back to the masked phone number. In that
        // case the cached TouguUserInfo name is left as it is.
        if(StringUtil.isEmpty(mRespData.resp_name)||"null".equals(mRespData.resp_name)){
            tv_login_at_once.setText(CommonUtils.encryptPhoneNum(KdsUserAccount.getUsername()));
        }else {
            TouguUserInfo.setName(mRespData.resp_name);
            tv_login_at_once.setText(mRespData.resp_name);
        }
        loadAvatar(mRespData.resp_avatar);
    }
    
    /**
     * An empty URL shows the default avatar right away. Otherwise the image is loaded
     * asynchronously, and a null drawable also falls back to the default.
     */
    public final void loadAvatar(String avatarUrl){
        if(StringUtil.isEmpty(avatarUrl)){
            img_touxiang.setImageResource(R.drawable.kds_tg_user);
            return;
        }
        mAsyncImageLoader.loadDrawable(avatarUrl, new AsyncImageLoader.ImageCallBack() {  
            @Override  
            public void imageLoaded(Drawable drawable, String imageUrl) {  
                if(drawable!=null){
                    getTouxiang(TouGuWoSherlockFragment.this).setImageDrawable(drawable);  
                }else {
                    getTouxiang(TouGuWoSherlockFragment.this).setImageResource(R.drawable.kds_tg_user);  
                }
            }  
        });
    }
}
