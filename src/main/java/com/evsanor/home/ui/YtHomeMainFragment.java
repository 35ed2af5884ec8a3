package com.evsanor.home.ui;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import com.core.data.prefs.PrefUtil;
import com.platform.base.thread.SubscribeListener;
import com.platform.base.thread.ThreadUtil;
import com.platform.base.res.ResUtil;
import com.platform.home.adapter.YtHomeMainAdapter;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.keyboardelf.KDS_SearchActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.utils.KdsCache;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXListProtocol;
import com.evsanor.cardbox.CardBox;
import com.evsanor.cardbox.config.HomePageConfig;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.HoriMarginBean;
import com.evsanor.cardbox.model.NuggetsBean;
import com.evsanor.cardbox.model.RollImageZoneBean;
import com.evsanor.cardbox.model.RollMediaBean;
import com.evsanor.cardbox.model.SingleImageZoneBean;
import com.evsanor.cardbox.net.CardApi;
import com.evsanor.cardbox.net.CardNet;
import com.evsanor.cardbox.ui.YtHomeShortcut;
import com.evsanor.home.R;
import com.evsanor.home.card.ZiXunListCard;
import com.evsanor.home.model.ZiXunListCardBean;
import com.evsanor.itemgroup.model.ItemGroupBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrHandler;
import com.platform.web.jump.JumpBuilder;
import com.ui.base.util.ViewUtil;
import com.velrodor.app.info.ActivityUtils;

/**
 * Des: 首页主要Fragment,包含快捷入口(标题栏)和卡片列表
 */
public class YtHomeMainFragment extends YtTransTitleFragment implements ICardClickListener {

    public static final String TAG = "YtHomeMainFragment";

    public static String cacheKey = "home_zx_cache";
    public boolean isRefresh = false;
    public boolean isCache = false;
    public KdsCache kdsCache;
    public RelativeLayout rl_home_search_root, rl_news_root;
    public FrameLayout fl_home_title_bar_root;
    public ImageView img_new_unread_flag;
    public Context mContext;
    //编辑调整配置信息相关
    public HomePageConfig homePageConfig = new HomePageConfig();
    public YtHomeShortcut mYtHomeShortcut;
    public ArrayList<CardBaseBean> cardBaseBeanList = new ArrayList<>();
    public YtHomeMainAdapter ytHomeMainAdapter;

    public int msgCount = 0;
    public ArrayList<String> clickList = new ArrayList<String>();
    /**
     * Each row is [time, title, titleID]. The array starts empty, so no news rows exist until the
     * cache or the network fills it.
     */
    public String[][] datas = new String[0][0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yt_home_transtitle_layout, container, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fl_home_title_bar_root = view.findViewById(R.id.fl_home_title_bar_root);
        rl_home_search_root = view.findViewById(R.id.rl_home_search_root);
        img_new_unread_flag = view.findViewById(R.id.img_new_unread_flag);
        rl_news_root = view.findViewById(R.id.rl_news_root);

        rl_home_search_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement ISubTabView. Every switchWindow call here casts
                // mActivity or mContext to it.
                KActivityMgr.switchWindow((ISubTabView) mActivity, KDS_SearchActivity.class, false);
            }
        });
        //预警消息入口
        rl_news_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routeWarningPage();
            }
        });

        ytHomeMainAdapter = new YtHomeMainAdapter(getContext(), YtHomeMainFragment.this);
        // registerCardTypes must run before the first config load so the news card type can be
        // built.
        mRecyclerView.setAdapter(ytHomeMainAdapter);
        registerCardTypes();
        mRefreshLayout.setPullToRefresh(false);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(YtHomeMainFragment.this.mRefreshLayout, YtHomeMainFragment.this.mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadCardConfig returns before the config arrives, so the next call runs without
                // waiting for the response.
                loadCardConfig();
                frame.refreshComplete();
            }
        });

        loadCardConfig();

    }

    public void requestZiXunList() {
        // The native news request and cache are used only when web information is not supported.
        // onResumeInit checks the same flag.
        if (!ResUtil.getBoolean(R.bool.is_support_web_information)) {
            ZXReq.reqJRZYXX(0, 4,
                    new ZiXunListReceiveListener(mActivity));
        }
    }


    @Override
    public void onResumeInit() {
        super.onResumeInit();
        mActionBar.hide();//隐藏掉统一的回退标签
        // Pushes the title bar below the status bar plus a 3dp gap, because the layout draws under
        // a transparent title area.
        int paddingTopInt = ViewUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 3.0F);
        ViewUtil.setPadding(fl_home_title_bar_root, 0, paddingTopInt, 0, 0);
        if (isRefresh) {
            isRefresh = false;
        }

        //获取资讯缓存
        if (!ResUtil.getBoolean(R.bool.is_support_web_information)) {
            if (kdsCache == null) {
                kdsCache = KdsCache.get(mActivity);
            }
            initCacheData();
        }
        // Each resume schedules the news request one second later.
        getView().postDelayed(mZXReqRunnable, 1000);
    }

    /**
     * 编辑调整触发更新配置方法
     */
    public final void loadCardConfig() {
        //系统服务器地址
        ServerInfo serverInfo = ConnInfo.newConnectionInfoSockePost(204,
                "/api/home/card", true).getServerInfo();
        final String cardBaseUrl = serverInfo.getAddress();
        //静态资源服务器地址
        ServerInfo iconServerInfo = ConnInfo.newConnectionInfoSockePost(204, "/api/home/card", false).getServerInfo();
        final String iconBaseUrl = iconServerInfo.getAddress();

        CardNet.with().setCardBaseUrl(cardBaseUrl).setIconBaseUrl(iconBaseUrl).setCallApi(CardNet.createApi(CardApi.class)
                .getCardConfig())
                .call(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        try {
                            // The body is read inside the try, so a missing or unreadable body is
                            // caught and the current cards stay.
                            final String jsonResult = response.body().string();
                            // Parsing and card building run in onSubscribe, off the UI thread. The
                            // views are refreshed in onAcceptUiThread only after that step
                            // returns.
                            ThreadUtil.execute(new SubscribeListener() {

                                @Override
                                public Scheduler onSubscribeThreadType() {
                                    return null;
                                }

                                @Override
                                public String onSubscribe(ObservableEmitter<Object> o) {
                                    try {
                                        if (!TextUtils.isEmpty(jsonResult)) {
                                            // Every occurrence of "KDS_SM_ZDY" in the config is
                                            // rewritten to "YT_DingZhi" before parsing.
                                            if (jsonResult.contains("KDS_SM_ZDY")) {
                                                String newJson = jsonResult.replace("KDS_SM_ZDY", "YT_DingZhi");
                                                applyCardConfigJson(newJson);
                                            } else {
                                                applyCardConfigJson(jsonResult);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }

                                @Override
                                public void onAcceptUiThread(String t) {
                                    mYtHomeShortcut.updateView();
                                    ytHomeMainAdapter.setNewsUpdated(false);
                                    ytHomeMainAdapter.notifyDataSetChanged();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed config request is ignored, so the cards already shown stay as they
                    // are.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    public final void registerCardTypes() {
        //资讯卡注册
        CardBox.with().add(ZiXunListCard.CARD_TYPE_ZIXUN, ZiXunListCard.class.getName(), ZiXunListCardBean.class.getName());
    }

    //注入资讯卡资讯模块
    public final CardBaseBean createZiXunCardBean() {
        ZiXunListCardBean ziXunListCardBean = new ZiXunListCardBean();
        ziXunListCardBean.setCardType("ZiXunListCard");
        ziXunListCardBean.setHeightScale(0.57d);
        ziXunListCardBean.setBottomSpaceScale(0.035d);
        ziXunListCardBean.setHeaderUrl("file:///android_asset/drawable/yt_home_zx_title_head_icon.png");
        ziXunListCardBean.setTitle("热点聚焦");
        ziXunListCardBean.setRightIconUrl("file:///android_asset/drawable/yt_home_zx_title_arrow_icon.png");
        ziXunListCardBean.setHasNativeTitle(true);
        // User type 0 means news clicks never require a login.
        ziXunListCardBean.setUserType(0);
        ziXunListCardBean.setLinkType("0");
        return ziXunListCardBean;
    }

    //卡片点击
    @Override
    public void onCardClick(CardBaseBean cardBean, Message clickInfoMsg) {
        dispatchCardClick(cardBean, clickInfoMsg);
    }

    //派发卡片点击
    public final void dispatchCardClick(final CardBaseBean cardBean, final Message clickInfoMsg) {
        if (cardBean instanceof RollMediaBean) {
            Log.d(TAG, "===============RollMediaBean");
            if (clickInfoMsg != null) {
                // Banner cards pass the clicked item in clickInfoMsg.obj. Grid and nuggets cards
                // pass its index in clickInfoMsg.what.
                RollMediaBean.RollBannersBean rollBannersBean = (RollMediaBean.RollBannersBean) clickInfoMsg.obj;

                int userType = rollBannersBean.getUserType();
                routeCardClickWithLogin(userType + "", cardBean, clickInfoMsg);
            }
        } else if (cardBean instanceof HoriMarginBean) {
            Log.d(TAG, "===============HoriMarginBean");
            HoriMarginBean horiMarginBean = (HoriMarginBean) cardBean;
            if (clickInfoMsg != null) {
                // what must be a valid index into getScrollGrid(), otherwise get throws.
                HoriMarginBean.ScrollGridBean scrollGridBean = horiMarginBean.getScrollGrid().get(clickInfoMsg.what);
                int userType = scrollGridBean.getUserType();
                routeCardClickWithLogin(userType + "", cardBean, clickInfoMsg);
            }

        } else if (cardBean instanceof NuggetsBean) {
            Log.d(TAG, "===============NuggetsBean");
            if (clickInfoMsg != null) {
                NuggetsBean.RollViewsBean rollViewsBean = ((NuggetsBean) cardBean).getRollViews().get(clickInfoMsg.what);
                int userType = rollViewsBean.getUserType();
                routeCardClickWithLogin(userType + "", cardBean, clickInfoMsg);
            }
        } else if (cardBean instanceof RollImageZoneBean) {
            Log.d(TAG, "===============RollImageZoneBean");
            if (clickInfoMsg != null) {
                RollImageZoneBean.RollBannersBean rollImageZoneBean = (RollImageZoneBean.RollBannersBean) clickInfoMsg.obj;
                int userType = rollImageZoneBean.getUserType();
                routeCardClickWithLogin(userType + "", cardBean, clickInfoMsg);
            }
        } else if (cardBean instanceof SingleImageZoneBean) {
            Log.d(TAG, "===============SingleImageZoneBean");
            SingleImageZoneBean singleImageZoneBean = (SingleImageZoneBean) cardBean;
            int userType = singleImageZoneBean.getUserType();
            routeCardClickWithLogin(userType + "", cardBean, clickInfoMsg);
        } else if (cardBean instanceof ZiXunListCardBean) {
            Log.d(TAG, "===============ZiXunCardBean");
            ZiXunListCardBean ziXunCardBean = (ZiXunListCardBean) cardBean;
            int userType = ziXunCardBean.getUserType();
            routeCardClickWithLogin(userType + "", cardBean, clickInfoMsg);
        } else {
            Log.d(TAG, "===============other");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered and unregistered on this same context, so both calls must use
        // it.
        this.mContext = getContext();
        //初始化快捷入口
        mYtHomeShortcut = new YtHomeShortcut(getActivity(), homePageConfig);
        // The shortcut is created here because applyCardConfigJson and updateNewsCards call it,
        // and the first config load starts in onViewCreated.
        mYtHomeShortcut.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.fragment.switch");
        filter.addAction(getActivity().getPackageName() + ".action.notification.REDPOINT_GONE");
        filter.addAction(getActivity().getPackageName() + ".action.notification.REDPOINT_VISIBLE");
        filter.addAction(getActivity().getPackageName() + ".action.notification.received");
        filter.addAction(getActivity().getPackageName() + ".action.notification.REDPOINT_CANCEL");
        // Every action name except "action.fragment.switch" is prefixed with the package name, and
        // the receiver compares against the same prefixed names. The registration is paired with
        // unregisterReceiver in onDestroy.
        ActivityUtils.registerNotExportedReceiver(mContext, mFragmentSwitchBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mYtHomeShortcut.onDestroy();
        if (mFragmentSwitchBroadcastReceiver != null) {
            mContext.unregisterReceiver(mFragmentSwitchBroadcastReceiver);
        }
    }

    /**
     * Writes true for each ID in the warning set. A null or empty set is a no-op, and the method
     * always returns true.
     */
    public boolean markWarningIdsRead() {
        Set<String> warningSet = KdsSysConfig.GetStringSet(KdsSysConfig.yuJingName,
                "name_yj_info_counts_ids");
        if (warningSet != null && warningSet.size() > 0) {
            for (String key : warningSet) {
                //标记预警消息为已读
                SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, key,
                        true);
            }
        }
        return true;
    }

    public Runnable mZXReqRunnable = new Runnable() {
        @Override
        public void run() {
            requestZiXunList();
        }
    };

    public void initCacheData() {
        String cacheClick_str = kdsCache.getAsString(cacheKey + "_click");
        // Restores read IDs from the cache only until this fragment has saved its own, so clicks
        // made in this session are not replaced by older cached data on resume.
        if (!StringUtil.isEmpty(cacheClick_str) && !isCache) {
            String[] cacheClick = cacheClick_str.split(",");
            clickList.removeAll(clickList);
            for (int i = 0; i < cacheClick.length; i++) {
                clickList.add(cacheClick[i]);
            }
        }

        // The cached object has the shape written by saveNewsToCache:
        // {"news":[{"time","title","titleID"},...]}. Each entry becomes one [time, title, titleID]
        // row of datas.
        JSONObject cacheDatas = kdsCache.getAsJSONObject(cacheKey);
        if (cacheDatas != null && cacheDatas.has("news")) {
            try {
                JSONArray jsonArray = cacheDatas.getJSONArray("news");
                datas = new String[jsonArray.length()][3];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    datas[i][0] = json.getString("time");
                    datas[i][1] = json.getString("title");
                    datas[i][2] = json.getString("titleID");
                }
                updateNewsCards(datas);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null or empty array writes nothing, so the previous cache stays. The entry is always
     * stored under the field cacheKey.
     */
    public void saveNewsToCache(String[][] datas, String cacheKey) {
        LogUtil.log("HomePageSherlockFragment", "---add to cache--- key: " + this.cacheKey);
        if (datas != null && datas.length > 0) {
            if (kdsCache != null) {
                kdsCache.remove(this.cacheKey);
                StringBuilder dataStr = new StringBuilder();
                // Builds the same JSON shape that initCacheData reads back. The values are
                // appended as they are between quotes; if the result does not parse, the exception
                // is caught and no new entry is stored.
                dataStr.append("{\"news\":[");
                for (int i = 0; i < datas.length; i++) {
                    dataStr.append("{");
                    dataStr.append("\"time\":\"");
                    dataStr.append(datas[i][0]);
                    dataStr.append("\",");

                    dataStr.append("\"title\":\"");
                    dataStr.append(datas[i][1]);
                    dataStr.append("\",");

                    dataStr.append("\"titleID\":\"");
                    dataStr.append(datas[i][2]);
                    dataStr.append("\"");
                    dataStr.append("}");
                    if (i != datas.length - 1) {
                        dataStr.append(",");
                    }
                }

                dataStr.append("]}");
                try {
                    kdsCache.put(this.cacheKey,
                            new JSONObject(dataStr.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the read IDs as one comma-joined string, e.g. ["a","b"] becomes "a,b", under cacheKey
     * + "_click". initCacheData splits on commas, so an ID that contains a comma would come back
     * as two entries.
     */
    public void saveClickListToCache(ArrayList<String> clickList) {
        // After the first save, this in-memory list is the source of truth: initCacheData will no
        // longer overwrite it from the cache.
        isCache = true;
        kdsCache.remove(this.cacheKey + "_click");
        StringBuilder clickStr = new StringBuilder();
        for (int i = 0; i < clickList.size(); i++) {
            clickStr.append(clickList.get(i));
            if (i != clickList.size() - 1) {
                clickStr.append(",");
            }
        }
        kdsCache.put(this.cacheKey + "_click", clickStr.toString());
    }

    /**
     * 首次使用消息中心时提示打开通知权限
     */
    public final void showPushAuthorityDialog() {
        // The first-start flag is cleared before the dialog is shown, so the prompt appears only
        // once. Later taps go straight to the warning page.
        PrefUtil.putBoolean("push_is_first_start", false);
        final KdsDialog mKdsDialog = DialogFactory.getKdsDialog(mContext, ResUtil.getString(R.string.kds_init_push_authority_title),
                ResUtil.getString(R.string.kds_init_push_authority_msg), null, null);
        mKdsDialog.show();
        // The dialog cannot be cancelled and has no left button, so confirm is the only way out.
        mKdsDialog.setCancelable(false);
        mKdsDialog.setOnClickLeftButtonListener(null);
        mKdsDialog.setOnClickRightButtonListener(ResUtil.getString(R.string.kds_init_push_authority_confirm),
                new KdsDialog.OnClickButtonListener() {
                    @Override
                    public void onClickButton(View view) {
                        mKdsDialog.dismiss();
                        openNotificationSettings();
                    }
                });
    }

    /**
     * 打开系统通知设置页
     */
    public final void openNotificationSettings() {
        try {
            // Opens this app's notification settings screen. NEW_TASK is set because the start
            // goes through a Context. A missing settings activity is caught and ignored.
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void routeWarningPage() {
        // 营业部-消息推送
        if (ResUtil.getBoolean(R.bool.is_kds_push)) {
            //判断是否是初次启动push消息
            boolean isFirst = PrefUtil.getBoolean("push_is_first_start", true);

            if (isFirst) {
                //首次使用消息中心,弹窗前往打开通知栏权限
                showPushAuthorityDialog();

            } else {
                //预警信息
                if (ResUtil.getBoolean(R.bool.is_jiantou_kds_push)) {
                    // The flag travels in ViewParams.bundle because switchWindow is given a null
                    // bundle.
                    ViewParams.bundle.putInt("kds_message_center", 1);
                    KActivityMgr.switchWindow((ISubTabView) mContext,
                            "kds.fennovik.android.phone.activity.hq.PreWarningInfoActivity", null, false);
                    // Marks every warning ID as read, then broadcasts REDPOINT_GONE; this
                    // fragment's own receiver handles it and hides the red dot.
                    markWarningIdsRead();

                    Intent intent = new Intent(mContext.getPackageName() + ".action.notification.REDPOINT_GONE");
                    mContext.sendBroadcast(intent);
                } else if (ResUtil.getBoolean(R.bool.is_guoyuandianjin_kds_push)) {
                    ViewParams.bundle.putInt("warningFlag", 5);
                    KActivityMgr.switchWindow((ISubTabView) mContext,
                            "kds.fennovik.android.phone.activity.hq.GPYJActivity", null, false);
                }
            }
        } else {
            ViewParams.bundle.putInt("warningFlag", 3);
            KActivityMgr.switchWindow((ISubTabView) mContext,
                    "kds.fennovik.android.phone.activity.hq.GPYJActivity", null, false);
        }
    }

    public class ZiXunListReceiveListener extends UINetReceiveListener {
        public ZiXunListReceiveListener(Activity mActivity) {
            super(mActivity);
        }

        @Override
        public void onShowStatus(int netStatus, NetMsg netMsg) {
            super.onShowStatus(netStatus, netMsg);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol p) {
            super.onSuccess(netMsg, p);
            ZXListProtocol zxListProtocol = (ZXListProtocol) p;
            final int respCount = zxListProtocol.resp_count;


            // An empty response keeps the previous datas, cards and cache unchanged.
            if (respCount == 0) {
                return;
            }
            datas = new String[respCount][3];
            for (int i = 0; i < respCount; i++) {
                // The time format comes from config_zixun_time_format_type. Titles are normalized
                // to half-width before they are shown and cached.
                datas[i][0] = ZXDataUtils.handleDateFormat(zxListProtocol.resp_time[i],
                        ResUtil.getInteger(R.integer.config_zixun_time_format_type));
                datas[i][1] = ToDBC(zxListProtocol.resp_title[i]);
                datas[i][2] = zxListProtocol.resp_titleId[i];
            }

            updateNewsCards(datas);
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
            saveNewsToCache(datas, zxListProtocol.getFlag());
        }
    }

    /**
     * Converts full-width characters to their half-width forms. U+3000 (12288) becomes an ASCII
     * space. Code points 65281..65374 (U+FF01..U+FF5E) shift down by 65248 onto ASCII 33..126; for
     * example 'Ａ' (65313) becomes 'A' (65). The input must not be null, since toCharArray is
     * called on it.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) { // 全角空格
                c[i] = (char) 32;
                continue;
            }
            // Both bounds are exclusive, so 65280 and 65375 are left unchanged.
            if (c[i] > 65280 && c[i] < 65375) { // 其他全角字符
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public void updateNewsCards(String[][] ziXunDatas) {
        try {
            // Falls back to the config's list when no card list has been built yet.
            if (cardBaseBeanList == null) {
                cardBaseBeanList = homePageConfig.getCardList();
            }

            if (cardBaseBeanList != null) {
                for (int i = 0; i < cardBaseBeanList.size(); i++) {
                    CardBaseBean bean = cardBaseBeanList.get(i);
                    if (bean instanceof ZiXunListCardBean) {
                        ((ZiXunListCardBean) bean).setZXDatas(ziXunDatas);
                        ((ZiXunListCardBean) bean).setReadedList(clickList);
                        cardBaseBeanList.set(i, bean);
                        // Only the first news card receives the data.
                        break;
                    }
                }
            }

            ItemGroupBean.GroupBean itemGroupBean = homePageConfig.getItemGroupBean();

            mYtHomeShortcut.initDatas("HeaderRollMedia", itemGroupBean);

            // This can run off the UI thread (from the network listener), so the adapter is
            // updated on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ytHomeMainAdapter.setDatas(cardBaseBeanList);
                    ytHomeMainAdapter.setNewsUpdated(true);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析配置
     */
    public final void applyCardConfigJson(String respJson) {
        homePageConfig.parseConfigJson(respJson);
        // The config's card list replaces cardBaseBeanList entirely. The news card is then
        // appended, so it is always the last card.
        final ArrayList<CardBaseBean> newCardList = homePageConfig.getCardList();

        //注入资讯模块
        if (newCardList != null) {
            newCardList.add(createZiXunCardBean());
        }

        if (newCardList != null) {
            // Seeds the news card with the current datas and clickList, so cached or already
            // loaded headlines show at once without waiting for a new request.
            for (int i = 0; i < newCardList.size(); i++) {
                CardBaseBean bean = newCardList.get(i);
                if (bean instanceof ZiXunListCardBean) {
                    ((ZiXunListCardBean) bean).setZXDatas(datas);
                    ((ZiXunListCardBean) bean).setReadedList(clickList);
                    newCardList.set(i, bean);
                    break;
                }
            }
        }

        // Called from the background step of loadCardConfig. notifyDataSetChanged follows later on
        // the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cardBaseBeanList = newCardList;
                ytHomeMainAdapter.setDatas(cardBaseBeanList);
            }
        });
        ItemGroupBean.GroupBean itemGroupBean = homePageConfig.getItemGroupBean();
        mYtHomeShortcut.initDatas("HeaderRollMedia", itemGroupBean);
    }

    /**
     * 卡片点击事件转发(无需登录校验)
     *
     * @param cardBean
     * @param clickInfoMsg
     */
    public final void routeCardClick(CardBaseBean cardBean, Message clickInfoMsg) {
        if (cardBean instanceof RollMediaBean) {
            if (clickInfoMsg != null) {
                RollMediaBean.RollBannersBean rollBannersBean = (RollMediaBean.RollBannersBean) clickInfoMsg.obj;
                JumpBuilder.with(mActivity)
                        .setHasNativeTitle(rollBannersBean.isHasNativeTitle())
                        .setFromBanner(true)
                        .setTitle(rollBannersBean.getTitle())
                        .open(rollBannersBean.getSrcUrl());
            }
        } else if (cardBean instanceof HoriMarginBean) {
            HoriMarginBean horiMarginBean = (HoriMarginBean) cardBean;
            if (clickInfoMsg != null) {
                HoriMarginBean.ScrollGridBean scrollGridBean =
                        horiMarginBean.getScrollGrid().get(clickInfoMsg.what);

                // These two unique IDs open native shortcut pages through shortcutClickSwitch.
                // Every other grid item opens its srcUrl.
                if ("KDS_SM_XGSG".equals(scrollGridBean.getUniqueId())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("SwitchType", 2);
                    bundle.putInt("hasRefresh", 8);
                    bundle.putString("InputContentKey", "KDS_YiJianDaXin");
                    bundle.putString("JYUrl", "xgsg/xgzx/ptjy-xgzx.html");
                    intent.putExtras(bundle);
                    KActivityMgr.shortcutClickSwitch(mActivity, intent);
                } else if ("KDS_SM_GZNHG".equals(scrollGridBean.getUniqueId())) {
                    Intent intent = new Intent();
                    intent.putExtra("InputContentKey", scrollGridBean.getUniqueId());
                    KActivityMgr.shortcutClickSwitch(mActivity, intent);
                } else {
                    JumpBuilder.with(mActivity)
                            .setHasNativeTitle(scrollGridBean.isHasNativeTitle())
                            .setTitle(scrollGridBean.getTitle())
                            .open(scrollGridBean.getSrcUrl());
                }
            }
        } else if (cardBean instanceof NuggetsBean) {
            if (clickInfoMsg != null) {
                NuggetsBean.RollViewsBean rollViewsBean = ((NuggetsBean) cardBean)
                        .getRollViews()
                        .get(clickInfoMsg.what);

                JumpBuilder.with(mActivity)
                        .setHasNativeTitle(rollViewsBean.isHasNativeTitle())
                        .setTitle(rollViewsBean.getTitle())
                        .open(rollViewsBean.getSrcUrl());

            }
        } else if (cardBean instanceof RollImageZoneBean) {
            if (clickInfoMsg != null) {
                RollImageZoneBean.RollBannersBean rollImageZoneBean = (RollImageZoneBean.RollBannersBean)
                        clickInfoMsg.obj;

                JumpBuilder.with(mActivity)
                        .setHasNativeTitle(rollImageZoneBean.isHasNativeTitle())
                        .open(rollImageZoneBean.getSrcUrl());
            }
        } else if (cardBean instanceof SingleImageZoneBean) {
            Log.d(TAG, "===============SingleImageZoneBean");
            SingleImageZoneBean singleImageZoneBean = (SingleImageZoneBean) cardBean;

            JumpBuilder.with(mActivity)
                    .setHasNativeTitle(singleImageZoneBean.isHasNativeTitle())
                    .open(singleImageZoneBean.getSrcUrl());
        } else if (cardBean instanceof ZiXunListCardBean) {
            Log.d(TAG, "===============ZiXunListCardBean");
            // A null message opens HomeModeActivity. Otherwise arg1 is the row index into datas,
            // and column 2 holds that row's titleID.
            if (clickInfoMsg == null) {
                KActivityMgr.switchWindow((ISubTabView) mActivity, HomeModeActivity.class, null, -1, false);
            } else {
                int position = clickInfoMsg.arg1;
                // Each titleID is recorded once. The whole list is saved again on every click.
                if (!clickList.contains(datas[position][2])) {
                    clickList.add(datas[position][2]);
                }
                saveClickListToCache(clickList);

                Bundle bundle = new Bundle();
                LogUtil.log("KdsZXListBaseSherlockFragment",
                        "KDS_ZX_TITLE_ID = " + datas[position][2]);
                bundle.putString("KDS_ZX_TITLE_ID", datas[position][2]);
                KActivityMgr.switchWindow((ISubTabView) mActivity,
                        "kds.fennovik.zx.android.phone.ZXDetailSherlockFragmentActivity", bundle, false);
            }
        } else {
            Log.d(TAG, "===============other");
        }
    }

    /**
     * 广播接收
     */
    public BroadcastReceiver mFragmentSwitchBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(context.getPackageName() + ".action.notification.received")) {
                String jsonExtra = intent.getStringExtra("extras");
                LogUtil.log("tag", "getStringExtra getStringExtra:" + jsonExtra);

                if (!StringUtil.isEmpty(jsonExtra)) {
                    String webUrl = "";
                    String type = "-1";
                    String src_TitleVisibility = "";

                    try {
                        JSONObject json = new JSONObject(jsonExtra);
                        if (json.has("webUrl")) {
                            webUrl = json.getString("webUrl");
                        } else {
                            if (LogUtil.isDebug()) {
                                KdsToast.showMessage(context, "[消息数据异常]: webUrl 不存在!");
                            }
                        }

                        // type is read only when webUrl is also present, otherwise it stays "-1".
                        if (json.has("webUrl") && json.has("type")) {
                            type = json.getString("type");
                        }
                        if (json.has("src_TitleVisibility")) {
                            src_TitleVisibility = json.getString("src_TitleVisibility");
                        }

                        LogUtil.log("tag", "getStringExtra getStringExtra type: " + type);

                        // 显示红点
                        setRedPointVisible(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (LogUtil.isDebug()) {
                            KdsToast.showMessage(context, "[消息数据异常]: " + jsonExtra);
                        }
                    }
                }
            } else if (intent.getAction().equals(context.getPackageName() + ".action.notification.REDPOINT_CANCEL")) {

                // Cancel also resets the stored message type to "-1", while REDPOINT_GONE only
                // hides the dot.
                SharedPreferenceUtils.setPreference("jPushName", "key_message_type", "-1");
                setRedPointVisible(false);
            } else if (intent.getAction().equals(context.getPackageName() + ".action.notification.REDPOINT_VISIBLE")) {
                setRedPointVisible(true);
            } else if (intent.getAction().equals(context.getPackageName() + ".action.notification.REDPOINT_GONE")) {
                setRedPointVisible(false);
            }
        }
    };

    /**
     * 设置消息红点显示
     *
     * @param visible
     */
    public final void setRedPointVisible(boolean visible) {

        if (img_new_unread_flag != null) {
            if (visible) {
                img_new_unread_flag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the flag's space, so the title bar layout does not shift.
                img_new_unread_flag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 按访问权限转发卡片点击，未登录时先跳转登录
     *
     * @param pAccessAuthority
     */
    public final void routeCardClickWithLogin(String pAccessAuthority,
                                              final CardBaseBean cardBean,
                                              final Message clickInfoMsg) {

        // The access value is the card's userType as a string. "1" needs a logged-in user, "2"
        // needs a trading-account login, and "3" needs both. The user-login check comes first. Any
        // other value, such as the news card's "0", routes the click with no check.
        if ((pAccessAuthority.equals("1") || pAccessAuthority.equals("3"))
                && StringUtil.isEmpty(KdsUserAccount.getUsername())) {
            KActivityMgr.switchWindow((ISubTabView) mActivity,
                    "kds.fennovik.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
        } else if (pAccessAuthority.equals("2") || pAccessAuthority.equals("3")) {
            // Status 0 opens the trading login page and status 1 continues with the click. Any
            // other status does nothing, so the click is dropped.
            JYStatusUtil mJYStatusUtil = new JYStatusUtil(mActivity, true);
            JYStatusUtil.loginType = "PTJY";
            mJYStatusUtil.setOnLoginAccountListener(new JYStatusUtil.OnLoginAccountListener() {
                @Override
                public void onLoginAccount(int status, String page) {
                    if (status == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("JYUrl", ResUtil.getString(R.string.mode_jy_ptjy_login));
                        bundle.putInt("hasRefresh", 1);
                        bundle.putBoolean("isCloseLogin", true);
                        bundle.putString("KeyFunType", "KDS_EX_SHORTCUT");
                        KActivityMgr.switchWindow((ISubTabView) mActivity,
                                "kds.fennovik.jiaoyi.android.phone.activity.jy.JiaoYiLoginSherlockFragmentActivity",
                                bundle, false);
                    } else if (status == 1) {
                        routeCardClick(cardBean, clickInfoMsg);
                    }
                }
            });
        } else {
            routeCardClick(cardBean, clickInfoMsg);
        }
    }

}
