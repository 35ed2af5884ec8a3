/*
 * Connects pages shown in a WebView fragment with the native app: the page calls the
 * @JavascriptInterface methods, which read or change app state, open native screens or start
 * network requests, and any answer goes back by posting a javascript: URL to the owning fragment's
 * WebView so it runs on that view's thread. Every call reaches the app through mBaseFragment and
 * its mActivity, so the fragment must be set before the page calls in. showKeyBoard computes edity
 * and keyBoardType, which the two keyboard listeners reuse when they switch layouts, and the 2.0
 * keyboard needs setKeyboardManager to have been called first. addUserStock writes a stock locally
 * before its sync request, and UserStockHQListener deletes that row again when the request fails.
 * GuZhuanTypeListener reports the transfer type back to the page on each network error and on a
 * matching success.
 */
package kds.szkingdom.commons.android.webkit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.d.c.PushAliasUtil;
import c.m.d.d.PushPreferences;
import c.p.b.f.SM4Util;

import com.actionbarsherlock.app.SherlockFragment;
import com.selmelin.ddwtl.ThirdLoginMgr;
import com.selmelin.ddwtl.WebViewActivity;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.activity.basephone.PDFViewFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.cache.MinuteCacheUtil;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.kdspush.KDSPushUtils;
import com.fennovik.android.phone.keyboardelf.KDS_SearchActivity;
import com.fennovik.android.phone.keyboardelf.KdsSearchActivityNew;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.service.DownloadService;
import com.fennovik.android.phone.share.KdsSharePopMenu;
import com.fennovik.android.phone.timer.JYTimer;
import com.fennovik.android.phone.timer.OnTimerOutListener;
import com.fennovik.android.phone.timer.RZRQ_JYTimer;
import com.fennovik.android.phone.utils.BitmapUtils;
import com.fennovik.android.phone.utils.DateDialogUtils;
import com.fennovik.android.phone.utils.ExitConfirm;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.SysInfo;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBAddProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocksearch.keyboard.KDS_KeyboardManager;
import com.fennovik.stocksearch.keyboard.OnClickKeyboardListener;

import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.tougu.TouguJavascripInterface;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;
import kds.szkingdom.commons.cipher.rsa.RSAUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JavascriptInterface implements BaseInterface {
    /**
     * Passed with TRADE_SM4_KEY to the SM4 CBC calls in getSM4Encrypt, while the ECB calls use
     * only the key; both strings are handed to SM4Util exactly as written.
     */
    public static final String TRADE_SM4_IV = "ZHR6cTIwMjAwODA0Z21neg==";
    public static final String TRADE_SM4_KEY = "ZHR6cTIwMjAwODA0Z21neg==";
    /**
     * Returned by getInterfaceName and replaceable through setInterfaceName; nothing else in this
     * class reads it.
     */
    public String interfaceName = "KDS_Native";
    /**
     * Owning fragment, the source of the Activity, WebView and action bar used by nearly every
     * method; some methods check it for null and others use it directly, so it must be set before
     * the page calls in.
     */
    public WebkitSherlockFragment mBaseFragment;
    /**
     * Screen y in pixels where the native keyboard is placed; showKeyBoard sets it and
     * h5KeyboardListenernew reuses it when a key switches layout, so a switch keeps the keyboard
     * at the last position the page asked for.
     */
    public int edity = 0;

    /**
     * Key handler for the older keyboard that showKeyBoard loads through the fragment's
     * loadKdsKeyboard; it turns key codes into text that setInputContent sends on to the page.
     */
    @SuppressLint("NewApi")
    public KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Delete sends the token "del" instead of a character, shift and mode-change keys are
            // swallowed, custom codes 519000 and 519001 type "000" and ".", and every other code
            // is typed as the char with that code.
            if (primaryCode == Keyboard.KEYCODE_DELETE)
                mBaseFragment.setInputContent("del");
            else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                // The done key takes the same path as the page's own hideKeyBoard call, which also
                // tells the page to close its keyboard.
                hideKeyBoard();
            }else if (primaryCode == 519000) {
                mBaseFragment.setInputContent("000");
            }else if (primaryCode == 519001) {
                mBaseFragment.setInputContent(".");
            } else {
                // The cast keeps the low 16 bits of the code, so 49 becomes "1" and 65 becomes
                // "A".
                char code = (char) primaryCode;
                mBaseFragment.setInputContent(Character.toString(code));
            }
        }
        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Only the fragment is stored; the keyboard manager and pName start null, edity 0 and
     * keyBoardType -1 until later calls fill them.
     */
    public JavascriptInterface(WebkitSherlockFragment mBaseFragment) {
        this.mBaseFragment = mBaseFragment;
    }

    /** 网页选的交易站点是否是交给网页的站点之一（setApiUrl：交易站点表与调试设置的测试地址），按主机比 */
    public static boolean isTradeSite(String url) {
        // A null url, or one that parses without a host, yields an empty host and is rejected at
        // once.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Each listed trade server is compared by host only, ignoring letter case, scheme, port
        // and path; a null list goes straight to the test address.
        List<ServerInfo> sites = ServerInfoMgr.getInstance().getServerInfos(201);
        for (int i = 0; sites != null && i < sites.size(); i++) {
            if (host.equalsIgnoreCase(Uri.parse(sites.get(i).getUrl()).getHost())) {
                return true;
            }
        }
        // Last chance is the host of the configured trade test url; if that url has no host,
        // equalsIgnoreCase against null gives false.
        return host.equalsIgnoreCase(Uri.parse(Configs.getTradeTestUrl()).getHost());
    }

    @Override
    @android.webkit.JavascriptInterface
    public void selfserviceAccount() {
        // Forwarded only when a fragment is attached; otherwise the call is dropped without
        // notice.
        if (mBaseFragment != null) {
            mBaseFragment.onSelfserviceAccount();
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void switchWebView(String jiaoYiUrl, int index, int launchMode) {
        // Hands the url and index to the fragment's onSwitchWebView when one is attached.
        if (mBaseFragment != null) {
            mBaseFragment.onSwitchWebView(jiaoYiUrl, index);
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void setAccount(String loginType, String personalSftjycs, String nameJs, String sftjymm, String uRole, String chartJs, String jyUrl) {
        // Only a non-empty chartJs with loginType "ptjy" in any letter case is kept, as the
        // PersonalName preference; other login types and empty values leave the stored name
        // unchanged.
        if (!TextUtils.isEmpty(chartJs) && "ptjy".equalsIgnoreCase(loginType))
            SharedPreferenceUtils.setPreference("PersonalName", "PersonalName", chartJs);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void JumpStockDetailInterface(String stockCode, String mktType) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  JumpStockDetailInterface stockCode: " + stockCode);
        // Extras for the quote detail screen opened below; they are built even when no lookup
        // happens.
        Bundle pm = new Bundle();
        pm.putInt("HQ_POSITION", 0);
        pm.putInt("HQ_FROM", 3);
        // Nothing at all happens when the shared ViewParams.bundle is null, not even the not-found
        // message.
        if (ViewParams.bundle != null) {
            mktType = marketIdCorrect(mktType);
            KeyboardElfDBUtil keyboardElfDBUtil = KeyboardElfDBUtil.getInstance();
            // After correction mktType must be numeric, since it is parsed to int and narrowed to
            // short; an empty or non-numeric id throws here. Example: "9" becomes "32", then the
            // short 32.
            String[][] stockCodeList = keyboardElfDBUtil.search(stockCode, (short) Integer.parseInt(mktType));
            if (stockCodeList.length != 0) {
                String[][] cacheStockData = new String[stockCodeList.length][4];
                // Each search row is reordered into the cache layout: row column 1 goes to cache
                // column 0, column 0 to column 1, the corrected market fills column 2 and column 3
                // stays where it is.
                for (int i = 0; i < stockCodeList.length; i++) {
                    cacheStockData[i][0] = stockCodeList[i][1];
                    cacheStockData[i][1] = stockCodeList[i][0];
                    cacheStockData[i][2] = mktType;
                    cacheStockData[i][3] = stockCodeList[i][3];
                }
                // Clearing first leaves only this lookup's rows in the cache.
                StockCacheInfo.clearCacheList();
                StockCacheInfo.saveListToCache(cacheStockData, new int[]{0, 1, 2, 3});
                KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity,
                        Res.getString(R.string.hq_stock_data_info_fragment_activity), pm, false);
            } else {
                // No match shows a message instead of opening the detail screen.
                SysInfo.showMessage(mBaseFragment.mActivity, "\u672a\u67e5\u8be2\u5230\u8be5\u80a1\u7968\u4fe1\u606f");
            }
        }
    }

    // Maps a quote market id to the market id used by the trade side.
    private String marketIdCorrect(String marketId) {
        // Test order matters because endsWith also catches longer ids: "0" or "2" give "1"; "1",
        // "3" or any id ending in 1, such as "11", give "2"; "6" gives "33"; "9" gives "32"; "5"
        // or any id ending in 4 give "4"; others such as "7" or "10", and empty or null ids, come
        // back unchanged.
        if (!StringUtil.isEmpty(marketId)) {
            if (marketId.equals("0")
                    || marketId.equals("2")) {
                marketId = "1";
            } else if (marketId.endsWith("1")
                    || marketId.equals("3")) {
                marketId = "2";
            } else if (marketId.equals("6")) {
                marketId = "33";
            } else if (marketId.equals("9")) {
                marketId = "32";
            } else if (marketId.endsWith("4")
                    || marketId.equals("5")) {
                marketId = "4";
            }
        }
        return marketId;
    }

    @android.webkit.JavascriptInterface
    public void JumpXGRLDetailInterface() {
        try {
            // The target comes from the intent string registered under KDS_XinGuRiLi; a malformed
            // string only prints the stack trace and opens nothing.
            Intent jumpIntent = Intent.parseUri(KActivityMgr.getIntentString("KDS_XinGuRiLi", null), 0);

            KActivityMgr.shortcutClickSwitch(mBaseFragment.mActivity, jumpIntent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void UIBack(String url, int backType) {
        // Only backType -1 together with at least two back-stack entries does anything; any other
        // combination leaves the current page as it is.
        if (((BaseSherlockFragmentActivity) (mBaseFragment.mActivity)).getBackStackEntryCount() >= 2 &&
                backType == -1) {
            List<SherlockFragment> list = ((BaseSherlockFragmentActivity) (mBaseFragment.mActivity)).getFragmentList();
            // The second-to-last entry of the fragment list is taken as the page below the current
            // one and must be a WebkitSherlockFragment, or the cast throws.
            WebkitSherlockFragment webViewFragment = (WebkitSherlockFragment) list.get(list.size() - 2);
            webViewFragment.setUrl(url);
            // The page below gets the new url and starts reloading before it is shown again.
            webViewFragment.resetLoadUrl(webViewFragment.getUrl());
            // The current WebView is finished first, then the stack switches to the reloaded
            // fragment.
            mBaseFragment.finishWebView();
            mBaseFragment.switchWebViewForStack(webViewFragment);
        }
    }

    public void UpdateApp() {
        // An empty username always leads to the release channel.
        if (StringUtil.isEmpty(KdsUserAccount.getUsername())) {
            upgradeByRelease();
        } else {
            // With a username, the beta channel is only considered when the server sent a beta app
            // version or a beta H5 version; with neither, release is used.
            if (StringUtil.isEmpty(KdsSysConfig.upgradeVersion_beta)
                    && StringUtil.isEmpty(KdsSysConfig.h5_versionNum_beta)) {
                upgradeByRelease();
            } else {
                // The flag is read from user_data, and a missing value counts as "0", which
                // selects release.
                String localRawVersion = SharedPreferenceUtils.getPreference("user_data", "kds_upgrade_flag", "0");
                // flags other than "0" and "1" select the beta channel
                if ("0".equals(localRawVersion) || "1".equals(localRawVersion)) {
                    upgradeByRelease();
                } else {
                    upgradeByBeta();
                }
            }
        }
    }

    public void UpdateH5() {
        // An H5 update request ends the app through closeApp.
        closeApp();
    }

    @Override
    @android.webkit.JavascriptInterface
    public void addUserStock(String stockName, String stockCode, String mktType) {

        LogUtil.d("addUserStock", "---stockName:" + stockName + " stockCode:" + stockCode + " marketId:" + mktType);
        // The market id is corrected before the existence check and the insert, so the local row
        // and the sync key use the corrected id; for example "0" is stored as "1".
        mktType = marketIdCorrect(mktType);

        boolean isAddedStock = UserStockSQLMgr.isExistStock(mBaseFragment.mActivity, stockCode, mktType);
        // The two branches differ only in the extra KdsSysConfig.isChecked condition required
        // while is_add_principal_sc_stock is on; the insert and sync steps are the same.
        if (Res.getBoolean(R.bool.is_add_principal_sc_stock)) {
            String stockCode_mktType;
            // A code and market pair that is already stored is not inserted again and no request
            // is sent.
            if (!isAddedStock && KdsSysConfig.isChecked) {
                UserStockSQLMgr.insertData(
                        mBaseFragment.mActivity,
                        stockName,
                        stockCode,
                        mktType,
                        "",
                        "",
                        "0",
                        "",
                        ""
                );
                // With timed upload on, only the change flag is set and the immediate request
                // below is skipped.
                if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
                    SharedPreferenceUtils.setPreference("DATA_USER", "isUserStockChange", true);
                }
                // The sync key joins market and code with a colon, for example "1:600000";
                // UserStockHQListener splits it on ":" to undo the insert.
                stockCode_mktType = mktType + ":" + stockCode;
                LogUtil.i("UserStockTBServer", "\u81ea\u9009\u80a1[\u65b0\u589e]\uff1astockCode_marketId\uff1a" + stockCode_mktType);
                // The immediate sync runs only for non-guests; a guest's stock stays local with no
                // request and so no rollback.
                if (!Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
                    if (!KdsUserAccount.isGuest()) {
                        UserStockReq.reqZXGTBAdd(stockCode_mktType, "\u81ea\u9009", new UserStockHQListener(mBaseFragment.mActivity),
                                "zxgtbselect", false);
                    }
                }
            }
        } else {
            // Same steps as above, without the isChecked condition.
            if (!isAddedStock) {
                UserStockSQLMgr.insertData(
                        mBaseFragment.mActivity,
                        stockName,
                        stockCode,
                        mktType,
                        "",
                        "",
                        "0",
                        "",
                        ""
                );
                if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
                    SharedPreferenceUtils.setPreference("DATA_USER", "isUserStockChange", true);
                }
                String stockCode_mktType = mktType + ":" + stockCode;
                LogUtil.i("UserStockTBServer", "\u81ea\u9009\u80a1[\u65b0\u589e]\uff1astockCode_marketId\uff1a" + stockCode_mktType);
                if (!Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
                    if (!KdsUserAccount.isGuest()) {
                        UserStockReq.reqZXGTBAdd(stockCode_mktType, "\u81ea\u9009", new UserStockHQListener(mBaseFragment.mActivity),
                                "zxgtbselect", false);
                    }
                }
            }
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void closeApp() {
        // Delegates to ExitConfirm.finishProcess with the current Activity.
        ExitConfirm.finishProcess(mBaseFragment.mActivity);
    }


    /**
     * Callback for the add-favourite sync request; it undoes the local insert from addUserStock
     * when the request fails or the server answers with an error code.
     */
    public class UserStockHQListener extends UINetReceiveListener {

        public UserStockHQListener(Activity mActivity) {
            super(mActivity);
        }

        @Override
        public void onShowStatus(int msgWaitingStatus, NetMsg netMsg) {
            super.onShowStatus(msgWaitingStatus, netMsg);

            // roll back the local insert when the sync request did not go through
            if (msgWaitingStatus != 0) {
                try {
                    // The request's favors string "market:code" is split again, index 1 giving the
                    // code and index 0 the market; any exception here, such as a protocol of
                    // another type, is swallowed and the local row stays.
                    String stockCode = ((HQZXGTBAddProtocol) netMsg.getProtocol()).req_favors.split(":")[1];
                    String mktType = ((HQZXGTBAddProtocol) netMsg.getProtocol()).req_favors.split(":")[0];
                    UserStockSQLMgr.deleteByStockCode(mBaseFragment.mActivity, stockCode, mktType);
                } catch (Exception e) {

                }
            }
        }


        @Override
        public void onSuccess(NetMsg netMsg, AProtocol protocol) {
            HQZXGTBAddProtocol zxgtbAddProtocol = (HQZXGTBAddProtocol) protocol;
            // A response that arrives with a non-zero serverErrCode also removes the local row;
            // the success log line is written in both cases.
            if (zxgtbAddProtocol.serverErrCode != 0) {
                String stockCode = zxgtbAddProtocol.req_favors.split(":")[1];
                String mktType = zxgtbAddProtocol.req_favors.split(":")[0];
                UserStockSQLMgr.deleteByStockCode(mBaseFragment.mActivity, stockCode, mktType);
            }
            LogUtil.i("UserStockTBServer", "\u81ea\u9009\u80a1[\u65b0\u589e]\uff1a\u6210\u529f");
        }
    }


    @Override
    @android.webkit.JavascriptInterface
    public String getLocalData(String key) {
        String value;
        String k = key;
        // The store name is read from resources on every call and kept in the shared pName field,
        // which saveOrUpdateLocalData also overwrites.
        pName = Res.getString(R.string.localName);
        value = SharedPreferenceUtils.getPreference(pName, k, "");
        // Empty stored values come back as null, so the page sees a missing key and an empty one
        // alike.
        if (StringUtil.isEmpty(value)) {
            value = null;
        }
        LogUtil.d("JavascriptInterface", "[getLocalData]:value:" + value);
        return value;
    }

    @Override
    @android.webkit.JavascriptInterface
    public void saveOrUpdateLocalData(String key, String value) {

        String k = key;
        String v = value;
        pName = Res.getString(R.string.localName);
        // Saving an empty or null value removes the key instead of storing "", in line with
        // getLocalData, which reports both as null.
        if (StringUtil.isEmpty(v)) {
            SharedPreferenceUtils.removePreference(pName, k);
        } else {
            SharedPreferenceUtils.setPreference(pName, k, v);
        }
    }


    /**
     * Name of the preference store used by the two local-data methods; null until one of them
     * runs.
     */
    public String pName;

    @Override
    @android.webkit.JavascriptInterface
    public void openThirdPartyWebInterface(String closeNative, String jyUrl) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  openThirdPartyWebInterface webUrl:" + jyUrl);
        // The page opens in TouguShowH5Activity with a visible title and backType 0.
        Intent intent = new Intent();
        intent.putExtra("key_h5url", jyUrl);
        intent.putExtra("key_titleVisibility", View.VISIBLE);
        intent.putExtra("backType", 0);
        intent.setClass(mBaseFragment.mActivity, TouguShowH5Activity.class);
        mBaseFragment.mActivity.startActivity(intent);
        try {
            // The main Activity class name comes from resources; if the class cannot be loaded,
            // the stack trace is printed and the current page stays open even when closeNative
            // asked to close it.
            Class<?> userMainFragmentActivity = Class.forName(Res.getString(R.string.Package_Class_UserMainActivity));
            // closeNative "1" in any case finishes the current Activity unless it is the main user
            // Activity, so this path never closes the main screen.
            if ("1".equalsIgnoreCase(closeNative) && !this.mBaseFragment.mActivity.getClass().equals(userMainFragmentActivity)) {
                this.mBaseFragment.mActivity.finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void openThirdPartyWebSuperInterface(String closeNative, String jyUrl, String functionCode, String custid, String fundid, String userrole, String orgid, String ticket, String targetUrl) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  openThirdPartyWebInterface webUrl:" + jyUrl);
        Intent intent = new Intent();
        intent.putExtra("key_h5url", jyUrl);
        intent.putExtra("key_titleVisibility", View.VISIBLE);
        // Same flow as openThirdPartyWebInterface, but with backType 1 and the login context
        // fields passed as string extras.
        intent.putExtra("backType", 1);
        Bundle bundle = new Bundle();
        bundle.putString("functionCode", functionCode);
        bundle.putString("custid",custid);
        bundle.putString("fundid", fundid);
        bundle.putString("userrole", userrole);
        bundle.putString("orgid", orgid);
        bundle.putString("ticket", ticket);
        bundle.putString("targetUrl", targetUrl);
        intent.putExtras(bundle);
        intent.setClass(mBaseFragment.mActivity, TouguShowH5Activity.class);
        mBaseFragment.mActivity.startActivity(intent);
        try {
            Class<?> userMainFragmentActivity = Class.forName(Res.getString(R.string.Package_Class_UserMainActivity));
            if ("1".equalsIgnoreCase(closeNative) && !this.mBaseFragment.mActivity.getClass().equals(userMainFragmentActivity)) {
                this.mBaseFragment.mActivity.finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void passRXTUrlString(String url) {
        // Always asks to close the current page, except the main user Activity, after opening the
        // url.
        openThirdPartyWebInterface("1", url);
    }

    /**
     * The channel, "beta" or "release", reaches DownloadService as KDS_UPGRADE_TYPE.
     */
    private void startDownload(String upgradeStr) {
        Intent intent = new Intent(mBaseFragment.mActivity, DownloadService.class);
        intent.putExtra("KDS_UPGRADE_TYPE", upgradeStr);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mBaseFragment.mActivity.startService(intent);
    }

    private void upgradeByBeta() {
        // An empty beta version falls back to the release flow, so a user on the beta channel
        // still gets release updates.
        if (!StringUtil.isEmpty(KdsSysConfig.upgradeVersion_beta)) {
            LogUtil.d("SystemSettingSherlockFragment", "APP\u670d\u52a1\u7aef\u7248\u672c\u53f7\uff1a"
                    + KdsSysConfig.upgradeVersion_beta
                    + " \u5ba2\u6237\u7aef\u7248\u672c\u53f7\uff1a"
                    + KdsSysConfig.getClientVersion(mBaseFragment.mActivity));
            // An update is offered only when the server beta version compares greater than the
            // installed one; equal or older versions show the latest-version dialog.
            if (KdsSysConfig.compareVersion(KdsSysConfig.upgradeVersion_beta,
                    KdsSysConfig.getClientVersion(mBaseFragment.mActivity)) > 0) {
                final KdsDialog dialog = DialogFactory.getKdsDialog(
                        mBaseFragment.mActivity, Res
                                .getString(R.string.kds_wo_systemsetting_new_version_update),
                        KdsSysConfig.upgradeMsg_beta, null, null);

                // The prompt is shown only while the Activity is alive, but its buttons are wired
                // either way.
                Activity mActivity = mBaseFragment.mActivity;
                if (mActivity != null && !mActivity.isFinishing()) {
                    dialog.show();
                }
                dialog.setOnClickLeftButtonListener(Res
                                .getString(R.string.kds_wo_systemsetting_do_it_later),
                        new KdsDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.setOnClickRightButtonListener(Res
                        .getString(R.string.kds_wo_systemsetting_update_now),
                        new KdsDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {
                                dialog.dismiss();
                                // The dialog is dismissed before the beta download service starts.
                                startDownload("beta");
                            }
                        });
            } else {
                final KdsDialog dialog = DialogFactory.getKdsDialog(
                        mBaseFragment.mActivity,
                        Res.getString(R.string.kds_wo_systemsetting_version_update),
                        Res
                                .getString(R.string.kds_wo_currentVersionIsTheLatest),
                        null, null);
                dialog.show();
                dialog.setOnClickRightButtonListener(
                        Res.getString(R.string.kds_wo_close),
                        new KdsDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {

                            }
                        });
            }
        } else {
            upgradeByRelease();
        }
    }

    private void upgradeByRelease() {
        // No release version from the server also ends in the latest-version dialog, the same as
        // an up-to-date client.
        if (!StringUtil.isEmpty(KdsSysConfig.upgradeVersion_release)) {
            LogUtil.d("SystemSettingSherlockFragment", "APP\u670d\u52a1\u7aef\u7248\u672c\u53f7\uff1a"
                    + KdsSysConfig.upgradeVersion_release
                    + " \u5ba2\u6237\u7aef\u7248\u672c\u53f7\uff1a"
                    + KdsSysConfig.getClientVersion(mBaseFragment.mActivity));
            // The server release version must compare greater than the installed version for an
            // update to be offered.
            if (KdsSysConfig.compareVersion(KdsSysConfig.upgradeVersion_release,
                    KdsSysConfig.getClientVersion(mBaseFragment.mActivity)) > 0) {
                final KdsDialog dialog = DialogFactory
                        .getKdsDialog(
                                mBaseFragment.mActivity,
                                Res.getString(R.string.kds_wo_systemsetting_version_update),
                                KdsSysConfig.upgradeMsg_release, null,
                                null);
                dialog.show();
                dialog.setOnClickLeftButtonListener(Res
                                .getString(R.string.kds_wo_systemsetting_do_it_later),
                        new KdsDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {

                            }
                        });
                dialog.setOnClickRightButtonListener(Res
                        .getString(R.string.kds_wo_systemsetting_update_now),
                        new KdsDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {
                                // This button starts the release download; the later button has an
                                // empty handler.
                                startDownload("release");
                            }
                        });
            } else {
                final KdsDialog dialog = DialogFactory.getKdsDialog(
                        mBaseFragment.mActivity,
                        Res.getString(R.string.kds_wo_systemsetting_version_update),
                        Res
                                .getString(R.string.kds_wo_currentVersionIsTheLatest),
                        null, null);
                dialog.show();
                dialog.setOnClickRightButtonListener(
                        Res.getString(R.string.kds_wo_close),
                        new KdsDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {

                            }
                        });
            }
        } else {
            final KdsDialog dialog = DialogFactory.getKdsDialog(
                    mBaseFragment.mActivity,
                    Res.getString(R.string.kds_wo_systemsetting_version_update),
                    Res
                            .getString(R.string.kds_wo_currentVersionIsTheLatest),
                    null, null);
            dialog.show();
            dialog.setOnClickRightButtonListener(
                    Res.getString(R.string.kds_wo_close),
                    new KdsDialog.OnClickButtonListener() {
                        @Override
                        public void onClickButton(View v) {

                        }
                    });
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    @SuppressLint("NewApi")
    public void showKeyBoard(String Type, String y) {
        // Screen size comes from the default display, and the status bar height from the top of
        // the decor view's visible frame.
        DisplayMetrics outMetrics = new DisplayMetrics();
        mBaseFragment.mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int mScreenHeight = outMetrics.heightPixels;
        int mScreenWidth = outMetrics.widthPixels;
        Rect frame = new Rect();
        mBaseFragment.mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // y is a fraction of screen height, so y "0.5" on a 1920-pixel screen with a 60-pixel
        // status bar and a 100-pixel button dimen gives 960 + 60 + 100 = 1120; a non-numeric y
        // throws before any keyboard is shown.
        edity = (int) (Float.parseFloat(y) * (float) mScreenHeight) + statusBarHeight + Res.getDimen(R.dimen.jy_hide_keybord_btn_height);

        LogUtil.i("JavascriptInterface", "showKeyBoard type =" + Type + ",yCoordinate=" + y + ",mScreenHeight:" + mScreenHeight + ",statusBarHeight:" + statusBarHeight);
        // A resource flag picks between the 2.0 keyboard run by mKeyboardManager and the older one
        // loaded by the fragment.
        if (Res.getBoolean(R.bool.is_use_2_0_keyboard)) {

            // Type must be numeric; it is kept in keyBoardType so later layout switches in
            // h5KeyboardListenernew know whether it was type 7. Any type other than 1 to 7, 9 and
            // 10 shows nothing.
            keyBoardType = Integer.parseInt(Type);
            switch (keyBoardType) {
                case 1:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number, edity, h5KeyboardListenernew, null);
                    break;
                case 2:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_point, edity, h5KeyboardListenernew, null);
                    break;
                case 3:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_for_switch_abc_symbols, edity, h5KeyboardListenernew, null);
                    break;
                case 4:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_for_trade_buysell, edity, h5KeyboardListenernew, null);
                    break;
                case 5:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_for_switch_abc_system, edity, h5KeyboardListenernew, null);
                    break;
                case 6:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_for_switch_system, edity, h5KeyboardListenernew, null);
                    break;
                case 7:
                    // Type 7 loads the same layout as type 3 but with the extra true argument,
                    // which h5KeyboardListenernew carries into each later layout switch.
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_for_switch_abc_symbols, edity, h5KeyboardListenernew, null,true);
                    break;
                // Types 9 and 10 open a stock search screen instead of a keyboard, marked with
                // TradeSearch in the shared ViewParams.bundle, which must be non-null here; type 9
                // also clears the input and sets StockQueryType 9.
                case 9:
                    mBaseFragment.setInputContent("");
                    ViewParams.bundle.putBoolean("TradeSearch", true);
                    ViewParams.bundle.putInt("StockQueryType", 9);
                    if (Res.getBoolean(R.bool.kconfigs_isSupport_keyboard_v2_0)) {
                        KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KDS_SearchActivity.class, ViewParams.bundle, false);
                    } else {
                        KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KdsSearchActivityNew.class, ViewParams.bundle, false);
                    }
                    break;
                case 10:
                    ViewParams.bundle.putBoolean("TradeSearch", true);
                    // Which search Activity opens depends on the keyboard 2.0 support flag.
                    if (Res.getBoolean(R.bool.kconfigs_isSupport_keyboard_v2_0)) {
                        KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KDS_SearchActivity.class, ViewParams.bundle, false);
                    } else {
                        KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KdsSearchActivityNew.class, ViewParams.bundle, false);
                    }
                    break;
            }
        } else {
            // In the older mode each type maps to a layout that uses the shared listener and a
            // hide-button listener; types 9 and 10 open search as in the 2.0 branch.
            if (Integer.parseInt(Type) == 1) {
                mBaseFragment.loadKdsKeyboard(R.xml.kds_stock_keyboard_symbols, edity, listener, new HideKeyOnClickListener());
            } else if (Integer.parseInt(Type) == 2) {
                mBaseFragment.loadKdsKeyboard(R.xml.kds_stock_keyboard_point_symbols, edity, listener, new HideKeyOnClickListener());
            } else if (Integer.parseInt(Type) == 3) {
                // Type 3 passes -1 instead of a layout resource, and loadKdsKeyboard decides what
                // that means.
                mBaseFragment.loadKdsKeyboard(-1, edity, listener, new HideKeyOnClickListener());
            } else if (Integer.parseInt(Type) == 4) {
                mBaseFragment.loadKdsKeyboard(R.xml.kds_stock_keyboard_qwerty, edity, listener, new HideKeyOnClickListener());
            }
            else if (Integer.parseInt(Type) == 10) {
                ViewParams.bundle.putBoolean("TradeSearch", true);
                if (Res.getBoolean(R.bool.kconfigs_isSupport_keyboard_v2_0)) {
                    KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KDS_SearchActivity.class, ViewParams.bundle, false);
                } else {
                    KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KdsSearchActivityNew.class, ViewParams.bundle, false);
                }
            } else if (Integer.parseInt(Type) == 9) {
                mBaseFragment.setInputContent("");
                ViewParams.bundle.putBoolean("TradeSearch", true);
                ViewParams.bundle.putInt("StockQueryType", 9);
                if (Res.getBoolean(R.bool.kconfigs_isSupport_keyboard_v2_0)) {
                    KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KDS_SearchActivity.class, ViewParams.bundle, false);
                } else {
                    KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, KdsSearchActivityNew.class, ViewParams.bundle, false);
                }
            }
            // The fragment is told the type for every value in the older mode, including search
            // types and unmatched numbers; the 2.0 branch does not make this call.
            mBaseFragment.onShowKeyBorad(Type);
        }
    }

    /**
     * Button listener that hides the keyboard; its private constructor means only this class
     * creates it.
     */
    public class HideKeyOnClickListener implements View.OnClickListener {

        private HideKeyOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            hideKeyBoard();
        }

    }

    /**
     * Set from outside through setKeyboardManager; it must be set before showKeyBoard runs in 2.0
     * mode or any 2.0 key arrives, as both use it directly.
     */
    public KDS_KeyboardManager mKeyboardManager;

    public void setKeyboardManager(KDS_KeyboardManager mKeyboardManager) {
        this.mKeyboardManager = mKeyboardManager;
    }

    @Override
    @android.webkit.JavascriptInterface
    public void hideKeyBoard() {
        // The fragment closes the native keyboard first, then the page is told through
        // closeKeyBoard(); posting to the WebView runs that call on the view's thread, because
        // this method is also reached from the page's bridge thread. Any exception is dropped.
        try {
            if (mBaseFragment != null) {
                mBaseFragment.onHideKeyBoard();
                mBaseFragment.getKdsWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mBaseFragment.getKdsWebView().loadUrl("javascript:closeKeyBoard()");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
        }
    }

    public void switchWebViewForResult(final String url) {
        try {
            // A broadcast tells the trade home page to reload its index page before the login
            // Activity opens.
            final Intent intent = new Intent("action." + mBaseFragment.mActivity.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
            intent.putExtra("resultUrl", Configs.getJiaoYiUrl(mBaseFragment.mActivity, "/kds519/view/ptjy/home/ptjy_index.html"));
            intent.putExtra("resetLoadFlag", true);
            mBaseFragment.mActivity.sendBroadcast(intent);
            // The login Activity class name comes from resources; if it cannot be loaded, only the
            // broadcast has happened and the current page stays open.
            Class<?> mClass = Class.forName(Res.getString(R.string.jiaoYiLoginActivity));
            Bundle bundl = new Bundle();
            bundl.putInt("hasRefresh", 1);
            bundl.putString("JYUrl", url);
            // hostUrl is the QHBHD_HOST_URL value the page saved with saveOrUpdateLocalData, or
            // null when it is unset or empty.
            bundl.putString("hostUrl", getLocalData("QHBHD_HOST_URL"));
            bundl.putString("KeyFunType", "KDS_STOCK_QUIZ");
            KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, mClass, bundl, false);
            // The current Activity is finished after the switch so the login screen takes its
            // place.
            mBaseFragment.mActivity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void closeWebViewForResult(String state, String msg, String khh) {
        LogUtil.i("closeResult", state + " : " + msg + " : " + khh);
        // The result reaches receivers of action.stock.quiz.callback as state, msg and khh, the
        // last renamed tradeAccount.
        Intent intent = new Intent("action.stock.quiz.callback");
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("msg", msg);
        bundle.putString("tradeAccount", khh);
        intent.putExtras(bundle);
        mBaseFragment.mActivity.sendBroadcast(intent);
        // The fragment's finishActivity runs first; the Activity is then finished directly only if
        // it is not already finishing.
        mBaseFragment.finishActivity();
        Activity mActivity = mBaseFragment.mActivity;
        if (mActivity != null && !mActivity.isFinishing()) {
            mBaseFragment.mActivity.finish();
        }
    }

    public void getDeveiceID() {
        // The device id is pushed to the page's setDeveiceID function inside single quotes; a
        // missing fragment skips the call and a load failure is only logged.
        String deviceId = SysConfigs.DEVICE_ID;
        try {
            if (mBaseFragment != null) {
                mBaseFragment.getKdsWebView().loadUrl("javascript:setDeveiceID('" + deviceId + "')");
            }
        } catch (Exception e) {
            LogUtil.e("getDeveiceID", e.getMessage());
        }
    }

    public void getIsHaveSIM() {
        // Any SIM state other than 1, including unknown or locked states, reports 'true' to the
        // page.
        TelephonyManager tm = (TelephonyManager) OriginalContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int simCount = tm.getSimState();
        // state 1 means no SIM card is present
        if (simCount == 1) {
            try {
                if (mBaseFragment != null) {
                    mBaseFragment.getKdsWebView().loadUrl("javascript:setIsHaveSIM('false')");
                }
            } catch (Exception e) {
                LogUtil.e("getIsHaveSIM", e.getMessage());
            }
        } else {
            try {
                if (mBaseFragment != null) {
                    mBaseFragment.getKdsWebView().loadUrl("javascript:setIsHaveSIM('true')");
                }
            } catch (Exception e) {
                LogUtil.e("getIsHaveSIM", e.getMessage());
            }
        }
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    @Override
    @android.webkit.JavascriptInterface
    public void shareToWechat(final String title, final String url) {
        // The two-argument form shares with an empty description and no icon.
        shareToWechat(title, url, "");
    }

    @Override
    @android.webkit.JavascriptInterface
    public void shareToWechat(final String title, final String url, final String desc) {
        // The three-argument form passes no icon, so no thumbnail is set.
        shareToWechat(title, url, desc, null);
    }

    public void shareToWechat(final String title, final String shareUrl, final String summary, final String base64Icon) {
        LogUtil.d("shareToWechat", "shareToWechat shareUrl: " + shareUrl);
        // The popup is built and shown on the UI thread because page calls arrive on another
        // thread.
        mBaseFragment.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KdsSharePopMenu popMenu = new KdsSharePopMenu(mBaseFragment.mActivity);
                popMenu.setTitle(title);
                popMenu.setUrl(shareUrl);
                popMenu.setDescription(summary);
                if (!TextUtils.isEmpty(base64Icon)) {
                    // The icon text is decoded to a bitmap only when present; the 32 is passed to
                    // BitmapUtils as it stands.
                    Bitmap bitmap = BitmapUtils.base64ToBitmap(base64Icon, 32);
                    popMenu.setThumbImage(bitmap);
                }
                // The menu is anchored to the WebView's parent view.
                popMenu.showAtLocation((View) (mBaseFragment.getKdsWebView().getParent()));
            }
        });

    }

    @android.webkit.JavascriptInterface
    public void openNewWindow(String url) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  openNewWindow linkUrl:" + url);
        // Opens the url in TouguShowH5Activity without the title and back extras that
        // openThirdPartyWebInterface sets.
        if (mBaseFragment.mActivity != null) {
            Intent intent = new Intent();
            intent.putExtra("key_h5url", url);
            intent.setClass(mBaseFragment.mActivity, TouguShowH5Activity.class);
            mBaseFragment.mActivity.startActivity(intent);
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void showDateDialog(String mType, String minDate, String maxDate, String prehintDate) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  showDateDialog");
        // The date picker is attached to the fragment's WebView; type, limits and preset date go
        // unchanged to DateDialogUtils.
        DateDialogUtils.showDateDialog(mBaseFragment.mKdsWebView, mType, minDate, maxDate, prehintDate);
    }

    /**
     * Returns a fresh bridge for another fragment; the keyboard manager, edity, keyBoardType and
     * pName are not copied over.
     */
    public JavascriptInterface onChangeJavascriptInterface(WebkitSherlockFragment mBaseFragment) {
        return new JavascriptInterface(mBaseFragment);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void onInterfaceA(final String parameterJson) {
        // The whole call does nothing unless system parameter enableOnInterfaceA is exactly "1";
        // debug builds show a toast when it is off.
        final String isOpenNative = KdsSysConfig.getParamsValue("enableOnInterfaceA");
        if (!StringUtil.isEmpty(isOpenNative) && isOpenNative.equals("1")) {
            try {
                JSONObject loginInfoJson = new JSONObject(parameterJson);
                // Both keys are read before anything is assigned, so JSON missing loginPassword or
                // loginAccount throws, the stack trace is printed, and both stored values stay as
                // they were.
                String loginPassword = loginInfoJson.getString("loginPassword");
                KdsSysConfig.onInterfaceA_loginAccount = loginInfoJson.getString("loginAccount");
                if (!StringUtil.isEmpty(loginPassword)) {
                    // the password is kept only in RSA-encrypted form
                    InputStream inputStream = mBaseFragment.mActivity.getResources().getAssets().open("rsa_public_key.pem");
                    if (inputStream == null && LogUtil.isDebug()) {
                        Toast.makeText(mBaseFragment.mActivity, "\u3010\u8b66\u544a\u3011\u7f3a\u5c11\u52a0\u5bc6\u516c\u94a5\uff01",
                                Toast.LENGTH_LONG).show();
                    }
                    // The password is encrypted with the RSA public key in the rsa_public_key.pem
                    // asset, and only the encrypted result is kept in KdsSysConfig.
                    KdsSysConfig.onInterfaceA_loginPassword = RSAUtils.encryptData(inputStream, loginPassword);
                } else {
                    // An empty password clears the stored encrypted value to "".
                    KdsSysConfig.onInterfaceA_loginPassword = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (LogUtil.isDebug()) {
                Toast.makeText(mBaseFragment.mActivity, "\u3010\u8b66\u544a\u3011enableOnInterfaceA \u4e2d\u53f0\u53c2\u6570\u914d\u7f6e\u672a\u5f00\u542f\uff01",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void onLoginAccount(String jyUrl) {
        // Status is reset first and then set from jyUrl; loginType "rzrq" in any case uses the
        // margin codes, and any other or null loginType uses the ordinary ones, so "RZRQ" with a
        // non-empty url gives 11.
        JYStatusUtil.loginStatus = 0;
        boolean isPtjyLoginType = !"rzrq".equalsIgnoreCase(JYStatusUtil.loginType);

        // ordinary trade: 0 logged out, 1 logged in; margin trade: 10 logged out, 11 logged in
        if (jyUrl == null || jyUrl.equals("")) {
            LogUtil.d("JavascriptInterface", "[\u4ea4\u6613\u72b6\u6001]:\u5f53\u524d\u672a\u767b\u5f55");
            JYStatusUtil.loginStatus = isPtjyLoginType ? 0 : 10;
        } else {
            LogUtil.d("JavascriptInterface", "[\u4ea4\u6613\u72b6\u6001]:\u5f53\u524d\u5df2\u767b\u5f55");
            JYStatusUtil.loginStatus = isPtjyLoginType ? 1 : 11;
        }

        // A registered listener gets the new status and the url; with none set, only the static
        // status changes.
        if (JYStatusUtil.mOnLoginAccountListener != null) {
            LogUtil.d("JavascriptInterface", "[\u4ea4\u6613\u72b6\u6001]:\u5df2\u8bbe\u7f6e\u72b6\u6001\u76d1\u542c\u5668!");
            JYStatusUtil.mOnLoginAccountListener.onLoginAccount(JYStatusUtil.loginStatus, jyUrl);
        }
    }


    public void rollBack(String stockCode, String mktType) {
        // Deletes the local favourite row for the code and market exactly as given, with no market
        // correction.
        UserStockSQLMgr.deleteByStockCode(mBaseFragment.mActivity, stockCode, mktType);
    }

    // type "3": SM4 CBC, type "2": SM4 ECB, type "0": pass through unchanged
    @android.webkit.JavascriptInterface
    public void getSM4Encrypt(final String finalIsEncrypt, String sellectType, final String encryptKey, String unencryptedString) {
        // The input comes back unchanged for type "0"; finalIsEncrypt "0" means encrypt and any
        // other value decrypts. Both the type and the flag must be non-null.
        String finalResult = unencryptedString;
        if (sellectType.equals("3")) {
            if (finalIsEncrypt.equals("0")) {
                finalResult = SM4Util.encryptDataCBC(unencryptedString, TRADE_SM4_IV, TRADE_SM4_KEY);
            } else {
                finalResult = SM4Util.decryptDataCBC(unencryptedString, TRADE_SM4_IV, TRADE_SM4_KEY);
            }
        } else if (sellectType.equals("2")) {
            if (finalIsEncrypt.equals("0")) {
                finalResult = SM4Util.encryptDataECB(unencryptedString, TRADE_SM4_KEY);
            } else {
                finalResult = SM4Util.decryptDataECB(unencryptedString, TRADE_SM4_KEY);
            }
        } else if (!sellectType.equals("0")) {
            // Any type other than "0", "2" or "3" sends back an empty result.
            finalResult = "";
        }

        // The result goes back through getSM4DecryptData(flag, result, key) on the WebView thread,
        // with the flag and encryptKey echoed unchanged; without a fragment or WebView nothing is
        // sent.
        if (mBaseFragment != null) {
            if (mBaseFragment.getKdsWebView() != null) {
                final String finalResult1 = finalResult;
                mBaseFragment.getKdsWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mBaseFragment.getKdsWebView().loadUrl("javascript:getSM4DecryptData(" + toJsString(finalIsEncrypt) + "," + toJsString(finalResult1) + "," + toJsString(encryptKey) + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }

    @android.webkit.JavascriptInterface
    public void findClientNumber() {
        // The client number lookup page opens in WebViewActivity with the url taken from
        // resources.
        Intent intent = new Intent(mBaseFragment.mActivity, WebViewActivity.class);
        intent.putExtra("url", Res.getString(R.string.kconfigs_self_service_find_khh_url));
        mBaseFragment.mActivity.startActivity(intent);
    }

    @android.webkit.JavascriptInterface
    public void forgetPassword() {
        // The forgotten-password page opens the same way, with its own resource url.
        Intent intent = new Intent(mBaseFragment.mActivity, WebViewActivity.class);
        intent.putExtra("url", Res.getString(R.string.kconfigs_self_service_forget_password_url));
        mBaseFragment.mActivity.startActivity(intent);
    }

    private void handleGoToOnlineHall(final String khh, String key) {
        // Only the goToOnlineHall key reloads the trade home page; goToOnlineHallNoRefreshTrade
        // skips that broadcast.
        if ("goToOnlineHall".equals(key)) {
            final Intent intent = new Intent("action." + mBaseFragment.mActivity.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
            intent.putExtra("resultUrl", Configs.getJiaoYiUrl(mBaseFragment.mActivity,
                    "/kds519/view/ptjy/home/ptjy_index.html"));
            intent.putExtra("resetLoadFlag", true);
            mBaseFragment.mActivity.sendBroadcast(intent);
        }

        // The registered third-party login reports a successful session.login with code "1", the
        // client number and an empty duration through ThirdLoginMgr; reLogin does nothing.
        ThirdLoginMgr.ThirdLogin thirdLogin = new ThirdLoginMgr.ThirdLogin() {
            @Override
            public void login() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("func", "session.login");
                    object.put("code", "1");
                    object.put("desc", "\u767b\u5f55\u6210\u529f");
                    object.put("khh", khh);
                    object.put("duration", "");
                    ThirdLoginMgr.thirdLoginCallback(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void reLogin() {

            }
        };
        ThirdLoginMgr.setThirdLogin(thirdLogin);
        // A stored hall url wins, and the config lookup below runs only when it is empty.
        String url = SharedPreferenceUtils.getPreference("KDS_OnlineHallUrl", "KDS_OnlineHallUrl", "");
        // without a stored url, look the business hall entry up in the page config
        if (TextUtils.isEmpty(url)) {
            OtherPageConfigsManager configsManager = (OtherPageConfigsManager) OtherPageConfigsManager.getInstance();
            List<Map<String, String>> mapList = JsonConfigsParser.getJsonConfigInfo(configsManager.getConfig(),
                    "KDS_Me_FunctionList", new String[]{"functionCode", "simpleName", "traditionalName"});
            // Each function code listed under KDS_Me_FunctionList is looked up again and scanned
            // for KDS_PocketBusinessHall; the loop does not stop at a match, so the last match
            // found wins.
            for (Map<String, String> map : mapList) {
                String key1 = map.get("functionCode");
                List<Map<String, String>> list1 = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(), key1,
                        new String[]{"functionCode", "webUrl"});
                for (int j = 0; j < list1.size(); j++) {
                    Map<String, String> mapTemp = list1.get(j);
                    String functionCode = mapTemp.get("functionCode");
                    if ("KDS_PocketBusinessHall".equals(functionCode)) {
                        url = mapTemp.get("webUrl");
                    }
                }
            }
        }
        // If neither source yields a url, the page opens with an empty or null url.
        Intent intent = new Intent(mBaseFragment.mActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        mBaseFragment.mActivity.startActivity(intent);
    }

    @android.webkit.JavascriptInterface
    public void goToOnlineHall(String khh, String key) {
        Log.d("goToOnlineHall", "----khh:" + khh + ",key:" + key);
        // Unknown keys return at once; the two accepted keys differ only in the reload broadcast.
        if (!"goToOnlineHall".equals(key) && !"goToOnlineHallNoRefreshTrade".equals(key)) {
            return;
        }
        // Without a client number the user is sent to trade login, tagged KDS_OnlineHall, instead
        // of to the hall.
        if (!TextUtils.isEmpty(khh)) {
            handleGoToOnlineHall(khh, key);
        } else {
            TouguJavascripInterface.gotoTradeLoginView((ISubTabView) mBaseFragment.mActivity, "KDS_OnlineHall");
        }
    }

    @android.webkit.JavascriptInterface
    public void getGfzrHqTransferType(String stockCode, String marketId) {
        // The listener keeps the market id as the page sent it, so the callback echoes the page's
        // id, not the corrected one.
        GuZhuanTypeListener guZhuanTypeListener = new GuZhuanTypeListener(mBaseFragment.mActivity, stockCode, marketId);
        // The request uses the corrected id as an int, so "6" becomes 33; an empty or non-numeric
        // id throws here.
        int market = Integer.parseInt(marketIdCorrect(marketId));
        // The last cached minute-data time for this code and market is passed along with them.
        HQReq.reqFsDate(guZhuanTypeListener, stockCode, market, MinuteCacheUtil.getInstance().selLastDwtime(stockCode, market),
                false);
    }

    private void doGfzrHqCallBack(final String stockCode, final String jysDm, final int gfzrType) {
        if (mBaseFragment != null) {
            // The result goes to getGfzrHqCallBack on the WebView thread; with no fragment the
            // page gets no answer.
            mBaseFragment.getKdsWebView().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.d("JavascriptInterface", "H5\u83b7\u53d6\u80a1\u8f6c\u7c7b\u578b\u8fdb\u884c\u56de\u8c03");
                        // Code and market are quoted by toJsString, while the int type is wrapped
                        // in single quotes, so the page receives it as a string such as '0'.
                        mBaseFragment.getKdsWebView().loadUrl("javascript:getGfzrHqCallBack(" + toJsString(stockCode) + "," + toJsString(jysDm) + ",'" + gfzrType + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // Builds a JavaScript string literal for use inside a javascript: URL.
    private static String toJsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * Target fragment for SWITCH_WEBVIEW; it must be set before the message is sent, since the
     * handler reads it only when the message arrives.
     */
    public WebkitSherlockFragment newFragment = null;
    public final int SWITCH_WEBVIEW = 0x00;
    /**
     * Built without a looper argument, so it is bound to the thread that creates this object;
     * SWITCH_WEBVIEW switches the fragment stack to newFragment and other message codes are
     * ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SWITCH_WEBVIEW: {
                    mBaseFragment.switchFragmentForStack(newFragment);
                    break;
                }
            }
        }
    };
    /**
     * Collects the transfer type for one stock and reports it to the page: each error callback
     * reports the current type, and a success for the same code reports the new one.
     */
    public class GuZhuanTypeListener extends UINetReceiveListener {
        public String stockCode;
        public String gfzrJysdm;
        /**
         * Stays 0 until a matching success fills it, so failures report type 0.
         */
        public int gqzrType;


        public GuZhuanTypeListener(Activity mActivity) {
            super(mActivity);
        }

        public GuZhuanTypeListener(Activity mActivity, String stockCode, String gfzrJysdm) {
            super(mActivity);
            this.stockCode = stockCode;
            this.gfzrJysdm = gfzrJysdm;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setJYSCode(String gfzrJysdm) {
            this.gfzrJysdm = gfzrJysdm;
        }

        @Override
        public void onConnError(NetMsg netMsg) {
            // Error paths do not retry; they report the code, market and current type.
            doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
        }

        @Override
        public void onNetError(NetMsg netMsg) {
            doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
        }

        @Override
        public void onParseError(NetMsg netMsg) {
            doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
        }

        @Override
        public void onSentTimeout(NetMsg netMsg) {
            doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
        }

        @Override
        public void onServerError(NetMsg netMsg) {
            doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
        }

        @Override
        public void onShowStatus(int msgWaitingStatus, NetMsg netMsg) {
            super.onShowStatus(msgWaitingStatus, netMsg);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol protocol) {
            super.onSuccess(netMsg, protocol);
            // A success carrying any other protocol type produces no callback at all.
            if (protocol instanceof HQFSZHProtocol) {
                final HQFSZHProtocol hqProtocol = (HQFSZHProtocol) protocol;
                // A response for a different code reports the unchanged type instead of taking the
                // response's value.
                if (!hqProtocol.req_sPszCode.equals(stockCode)) {
                    doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
                } else {
                    gqzrType = hqProtocol.resp_gqzr_type;
                    doGfzrHqCallBack(stockCode, gfzrJysdm, gqzrType);
                }
            }
        }
    }

    public void setActionBarBgColor(final String actionBarBgColor) {
        // The action bar is updated on the UI thread; an empty value leaves it unchanged.
        mBaseFragment.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(actionBarBgColor)) {
                        // Accepts what Color.parseColor accepts, such as "#FF0000" or "#80FF0000";
                        // an unparsable value is caught and logged.
                        mBaseFragment.mActionBar.setBackgroundColor(Color.parseColor(actionBarBgColor));
                    }
                } catch (Exception e) {
                    LogUtil.e("JavascriptInterface", "setActionBarBgColor: " + actionBarBgColor);
                }
            }
        });
    }

    @Override
    @android.webkit.JavascriptInterface
    public void timerAction(String userFlag, String startType) {
        LogUtil.d("\u5b9a\u65f6\u5668", "timerAction timerName:" + userFlag + ",actionType:" + startType);

        // Exactly "ptjy" drives the ordinary trade timer and exactly "rzrq" the margin timer; any
        // other flag, or null, does nothing.
        if (userFlag != null && userFlag.equals("ptjy")) {

            // Each call replaces the timer's listener before acting on startType, so even an
            // unknown or null startType registers it again.
            JYTimer.getInstance().setOnTimerOutListener(new OnTimerOutListener() {
                @Override
                public void onTime() {

                    LogUtil.d("\u5b9a\u65f6\u5668", "\u65f6\u95f4\u5df2\u5230\uff01");

                    try {
                        // The timeout goes to the fragment stored in JYTimer.currentJyFragment,
                        // which need not be this bridge's fragment; if it is null no page is told,
                        // and errors are dropped.
                        if (JYTimer.currentJyFragment != null) {
                            JYTimer.currentJyFragment.getKdsWebView().post(new Runnable() {
                                @Override
                                public void run() {
                                    JYTimer.currentJyFragment.getKdsWebView().loadUrl("javascript:TimeoutHandler('ptjy')");
                                }
                            });
                        }

                    } catch (Exception e) {
                    }
                }

            });

            // Commands are case-sensitive: "reset", "stop" or "start"; anything else leaves the
            // timer state alone.
            if (startType != null) {
                if (startType.equals("reset")) {
                    LogUtil.d("\u5b9a\u65f6\u5668", "\u5b9a\u65f6\u91cd\u7f6e");
                    JYTimer.getInstance().reset();
                } else if (startType.equals("stop")) {
                    LogUtil.d("\u5b9a\u65f6\u5668", "\u5b9a\u65f6\u7ed3\u675f");
                    JYTimer.getInstance().stop();
                } else if (startType.equals("start")) {
                    LogUtil.d("\u5b9a\u65f6\u5668", "\u5f00\u59cb\u5b9a\u65f6");
                    JYTimer.getInstance().start();
                }
            }
        } else if (userFlag != null && userFlag.equals("rzrq")) {

            RZRQ_JYTimer.getInstance().setOnTimerOutListener(new OnTimerOutListener() {
                @Override
                public void onTime() {

                    LogUtil.d("\u5b9a\u65f6\u5668", "\u65f6\u95f4\u5df2\u5230\uff01");

                    // The fragment is copied into a local for the null check, but the posted
                    // runnable reads the static field again when it runs.
                    WebkitSherlockFragment currentRzrqFragment = RZRQ_JYTimer.currentRzrqFragment;
                    if (currentRzrqFragment != null) {
                        currentRzrqFragment.getKdsWebView().post(new Runnable() {
                            @Override
                            public void run() {
                                RZRQ_JYTimer.currentRzrqFragment.getKdsWebView().loadUrl("javascript:TimeoutHandler('rzrq')");
                            }
                        });
                    }
                }

            });

            if (startType != null) {
                if (startType.equals("reset")) {
                    LogUtil.d("\u5b9a\u65f6\u5668", "\u5b9a\u65f6\u91cd\u7f6e");
                    RZRQ_JYTimer.getInstance().reset();
                } else if (startType.equals("stop")) {
                    LogUtil.d("\u5b9a\u65f6\u5668", "\u5b9a\u65f6\u7ed3\u675f");
                    RZRQ_JYTimer.getInstance().stop();
                } else if (startType.equals("start")) {
                    LogUtil.d("\u5b9a\u65f6\u5668", "\u5f00\u59cb\u5b9a\u65f6");
                    RZRQ_JYTimer.getInstance().start();
                }
            }

        }
    }

    @android.webkit.JavascriptInterface
    public void jumpToStockSysncInterface(String closeBeforePage) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  jumpToStockSysncInterface");
        // Does nothing unless cloud sync of favourites is enabled in resources.
        if (!Res.getBoolean(R.bool.kconfigs_isSupportUserStockCloudSync)){
            return;
        }
        // The trade home page is told to reload its index before the sync screen opens.
        Intent intentZx = new Intent("action." + mBaseFragment.mActivity.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
        intentZx.putExtra("resultUrl", Configs.getJiaoYiUrl(mBaseFragment.mActivity,
                "/kds519/view/ptjy/home/ptjy_index.html"));
        intentZx.putExtra("resetLoadFlag", true);
        mBaseFragment.mActivity.sendBroadcast(intentZx);
        try {
            // The sync screen class is loaded by name; if it or the main Activity class is
            // missing, the stack trace is printed and the current page stays open.
            KActivityMgr.switchWindow((ISubTabView) mBaseFragment.mActivity, (Class<?>) Class.forName("com.fennovik.android.phone.activity.ZXJTUserStockCloudSyncActivity"), false);
            Class<?> userMainFragmentActivity = Class.forName(Res.getString(R.string.Package_Class_UserMainActivity));
            if ("1".equalsIgnoreCase(closeBeforePage) && !this.mBaseFragment.mActivity.getClass().equals(userMainFragmentActivity)) {
                this.mBaseFragment.mActivity.finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void tradeClientId(String clientIds) {
        LogUtil.i("TAG", "[js\u8c03\u7528\u539f\u751f\u63a5\u53e3]  tradeClientId");
        // Both push resource flags must be on.
        if (Res.getBoolean(R.bool.is_kds_push) && Res.getBoolean(R.bool.is_jiantou_kds_push)) {
            try {
                JSONArray array = new JSONArray(clientIds);
                // Only the first element is read, and it must hold both the ptjy and rzrq keys or
                // a JSONException is caught and printed; an empty array does nothing.
                if (array.length() > 0) {
                    JSONObject jsonObject = array.getJSONObject(0);
                    String ptjyAlias = jsonObject.getString("ptjy");
                    String rzrqAlias = jsonObject.getString("rzrq");
                    String savedFirstAlias = PushPreferences.getString("extra_set_first_alias", "");
                    String savedSecondAlias = PushPreferences.getString("extra_set_second_alias", "");
                    // the push aliases are only registered again when they changed
                    if (ptjyAlias.equals(savedFirstAlias) && rzrqAlias.equals(savedSecondAlias)) {
                        return;
                    }
                    // The new aliases are stored before binding, so a later call with the same
                    // pair returns early whatever the binding outcome.
                    PushPreferences.putString("extra_set_first_alias", ptjyAlias);
                    PushPreferences.putString("extra_set_second_alias", rzrqAlias);
                    PushAliasUtil.bindAlias(ptjyAlias, rzrqAlias, KDSPushUtils.mAliasCallback);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void onCancelLogin() {
        // Cancelling login clears every cookie held by the app's WebViews, not only those of the
        // trade site.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @android.webkit.JavascriptInterface
    public void openPDFView(String url, String title, String hint, String confirmBtn, String query_zk_key) {
        Bundle bundle = new Bundle();
        // The url arrives Base64-encoded without line wraps and is decoded with the platform
        // default charset; invalid Base64 throws here.
        url = new String(Base64.decode(url, Base64.NO_WRAP));
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("cancelText", hint);
        bundle.putString("confirmText", confirmBtn);
        bundle.putString("tagValue", query_zk_key);


        // The host Activity is told which fragment class to create and receives the PDF arguments
        // as a nested bundle.
        Bundle pm = new Bundle();
        pm.putString("KEY_FRAGMENT", "com.fennovik.activity.basephone.PDFViewFragment");
        pm.putBundle("KEY_FRAGMENT_BUNDLE", bundle);
        // Opened for result with PDFViewFragment.ACTIVITY_REQUEST_CODE, using the fragment's
        // Sherlock Activity as the window owner.
        KActivityMgr.switchWindowForResult(
                (ISubTabView) mBaseFragment.getSherlockActivity(), "com.fennovik.activity.basephone.CommonFragmentActivity",
                pm,
                PDFViewFragment.ACTIVITY_REQUEST_CODE, false);
    }

    /**
     * Last keyboard type set by showKeyBoard in 2.0 mode, -1 until then; only the value 7 changes
     * behaviour, in h5KeyboardListenernew.
     */
    public int keyBoardType = -1;

    /**
     * Key handler for the 2.0 keyboard: it maps codes either to text for setInputContent or to
     * layout switches that reuse edity and the type 7 flag.
     */
    public OnClickKeyboardListener h5KeyboardListenernew = new OnClickKeyboardListener() {

        @Override
        public void onKey(int primaryCode) {
            boolean isTypeSeven = keyBoardType == 7;
            // The enter button is re-enabled on every key, ignored ones included.
            mKeyboardManager.upEnterBtnState(true);
            switch (primaryCode) {

                // -5 is Keyboard.KEYCODE_DELETE and sends the "del" token.
                case -5:
                    mBaseFragment.setInputContent("del");
                    break;
                // Custom codes insert fixed digit strings; for example 51900 gives "00" and 519010
                // gives "600".
                case 51900:
                    mBaseFragment.setInputContent("00");
                    break;
                case 519000:
                    mBaseFragment.setInputContent("000");
                    break;
                case 519010:
                    mBaseFragment.setInputContent("600");
                    break;
                case 519011:
                    mBaseFragment.setInputContent("601");
                    break;
                case 519012:
                    mBaseFragment.setInputContent("002");
                    break;
                case 519013:
                    mBaseFragment.setInputContent("300");
                    break;

                // Codes 519003 to 519006 insert fixed position labels, the last three starting
                // with 1/2, 1/3 and 1/4.
                case 519003:
                    mBaseFragment.setInputContent("\u5168\u4ed3");
                    break;
                case 519004:
                    mBaseFragment.setInputContent("1/2\u4ed3");
                    break;
                case 519005:
                    mBaseFragment.setInputContent("1/3\u4ed3");
                    break;
                case 519006:
                    mBaseFragment.setInputContent("1/4\u4ed3");
                    break;

                // Layout switch codes reload another layout at the same edity; 519009 and 519002
                // load the same symbols layout.
                case 519007:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_abc_for_switch_num_symbols, edity, h5KeyboardListenernew, null, isTypeSeven);
                    break;
                case 519008:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_number_for_switch_abc_symbols, edity, h5KeyboardListenernew, null, isTypeSeven);
                    break;
                case 519009:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_symbols_for_switch_num_abc, edity, h5KeyboardListenernew, null, isTypeSeven);
                    break;
                case 519002:
                    mKeyboardManager.loadKeyboardAndShow(R.xml.kds_stock_keyboard_symbols_for_switch_num_abc, edity, h5KeyboardListenernew, null, isTypeSeven);
                    break;
                // -1 and -4 are Keyboard.KEYCODE_SHIFT and KEYCODE_DONE; these, along with -519,
                // send no text.
                case -1:
                case -519:
                case -4:
                    break;
                default:
                    // Any other code is typed as the char with that code, so 48 gives "0".
                    String key = Character.toString((char) primaryCode);
                    mBaseFragment.setInputContent(key);
                    break;
            }
        }
    };

}
