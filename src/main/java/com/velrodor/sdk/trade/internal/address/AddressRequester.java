/*
 * Fetches the trade server address list from a remote config service on a private background
 * thread, stores the result through AddressStore and then starts a connectivity probe via
 * AddressTester. start() posts a request message, and handleMessage runs both the blocking request
 * and the probe on the handler thread, so the network call does not run on the caller's thread.
 * The state field moves from requesting to success or failed. Failures reschedule the request with
 * a growing delay, up to three retries.
 */
package com.velrodor.sdk.trade.internal.address;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.log.AppLog;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.AT.SiteInfo;
import com.velrodor.taf.protocol.AT.SiteInfoClient;
import com.velrodor.taf.protocol.AT.SiteInfoEx;
import com.velrodor.taf.protocol.AT.SiteReq;
import com.velrodor.taf.protocol.AT.SiteRsp;
import com.velrodor.taf.util.Log2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler callback for the worker thread's messages and listener for probe results; both probe
 * callbacks do nothing here.
 */
public class AddressRequester implements Handler.Callback, AddressTester.TestListener {
    private static final int STATE_NONE = 0;
    private static final int STATE_REQUESTING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAILED = 3;

    /**
     * retryCount is only ever incremented, so this limit of three covers every failure seen by
     * this instance.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Base retry delay in milliseconds: the nth retry waits RETRY_INTERVAL times n, which gives 60
     * s, then 120 s, then 180 s.
     */
    private static final int RETRY_INTERVAL = 60000;

    private static final int MSG_REQUEST = 1;
    private static final int MSG_PROBE = 2;

    private final Context context;
    private final Handler handler;
    private final SiteInfoClient configStore;
    // 用于测试地址的连接性
    private final AddressTester locator;
    /**
     * Written on the handler thread by requestAddressList and on the caller's thread by start().
     */
    private byte state = STATE_NONE;
    private int retryCount = 0;

    /**
     * 是否是第一次失败
     */
    private boolean firstFailure = true;

    /**
     * @param context 上下文
     */
    public AddressRequester(Context context) {
        // Requests and probes run one after another on this thread's looper; the thread must be
        // started before getLooper is called.
        HandlerThread thread = new HandlerThread("UPTrade_ServiceThread");
        thread.start();
        this.context = ActivityUtils.getAppContext(context);
        this.handler = new Handler(thread.getLooper(), this);
        this.configStore = new SiteInfoClient(context, "trade_config");
        this.locator = new AddressTester(context, this);
        this.locator.setAutoSwitch(false);
    }

    /**
     * 构建一个服务器地址的请求信息
     *
     * @return {@link SiteReq}
     */
    private SiteReq buildRequest() {
        SiteReq request = new SiteReq();
        request.guid = TafConfig.getGuidString(context);
        request.xua = TafConfig.getChannel(context);
        return request;
    }

    private boolean isRequesting() {
        return state == STATE_REQUESTING;
    }

    /**
     * 请求远程的通道地址列表。在成功获取到地址列表后，缓存到本地。
     */
    private void requestAddressList() {
        // execute() returns the response directly, so it blocks; it is reached only from
        // handleMessage on the worker thread.
        Response<SiteInfoClient.SiteInfoResult> response = configStore.createSiteInfoRequest(buildRequest()).execute();
        if (response.isSuccess()) {
            // A transport success still counts as a failure unless the service result code is 0
            // and the body is present.
            if (response.data.resultCode == 0 && response.data.response != null) {
                Log2.info("UPTradeSDK", "requestAddressList ---onResponse--- success");
                parseResponse(response.data.response);
                state = STATE_SUCCESS;
                // The probe is posted only after parseResponse has stored the new list.
                sendMessage(MSG_PROBE);
            } else {
                Log2.info("UPTradeSDK", "requestAddressList ---onResponse--- failed: _ret=" + response.data.resultCode);
                state = STATE_FAILED;
            }
        } else {
            Log2.info("UPTradeSDK", "requestAddressList ---onResponse--- failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
            state = STATE_FAILED;
        }
        // Example: the first failure posts a probe and schedules a retry after 60 s with
        // retryCount 1. Later failures schedule 120 s and then 180 s. Once the third retry fails,
        // nothing more is scheduled unless start() is called again.
        if (state == STATE_FAILED) {
            if (firstFailure) {
                firstFailure = false;
                sendMessage(MSG_PROBE);
            }
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                sendMessageDelayed(MSG_REQUEST, RETRY_INTERVAL * retryCount);
            }
        }
    }

    /**
     * 开始地址连接测试
     */
    private void startProbe() {
        locator.start();
    }

    public boolean hasFailed() {
        return state == STATE_FAILED;
    }

    /**
     * 开始通道信息请求
     */
    public void start() {
        // Only a request in progress blocks a new start. After success or failure, start() posts a
        // new request, and because sendMessageDelayed drops pending ones, it replaces any retry
        // still waiting.
        if (!isRequesting()) {
            state = STATE_REQUESTING;
            sendMessage(MSG_REQUEST);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST:
                requestAddressList();
                break;
            case MSG_PROBE:
                startProbe();
                break;
        }
        return true;
    }

    private void sendMessageDelayed(int what, long delayMillis) {
        // Dropping queued messages with the same code first keeps at most one pending message per
        // code, and each new send resets the delay.
        handler.removeMessages(what);
        Message message = handler.obtainMessage(what);
        handler.sendMessageDelayed(message, delayMillis);
    }

    private void sendMessage(int what) {
        sendMessageDelayed(what, 0);
    }

    /**
     * 解析服务器的返回信息并更新地址列表
     * @param rsp {@link SiteRsp} 服务器返回的配置信息
     */
    private void parseResponse(SiteRsp rsp) {
        // When the response carries neither long nor short addresses, the stored list and the
        // forceHttp flag are both left untouched.
        if ((rsp.site == null || rsp.site.length == 0) && (rsp.siteEx == null || rsp.siteEx.length == 0)) {
            return;
        }

        List<UPTradeAddress> newAddresses = new ArrayList<>();
        if (rsp.site != null && rsp.site.length > 0) {
            for (SiteInfo info : rsp.site) {
                if (info == null) {
                    continue;
                }
                UPTradeAddress address = convertSiteInfo(info);
                AppLog.info(context, "UPTradeSDK", "---parseResponse--- " + address.toString());
                newAddresses.add(address);
            }
        }
        if (rsp.siteEx != null && rsp.siteEx.length > 0) {
            for (SiteInfoEx infoEx : rsp.siteEx) {
                if (infoEx == null) {
                    continue;
                }
                UPTradeAddress address = convertSiteInfoEx(infoEx);
                AppLog.info(context, "UPTradeSDK", "---parseResponse--- " + address.toString());
                newAddresses.add(address);
            }
        }
        // The stored list is replaced only when at least one entry was converted; null entries
        // were skipped above.
        if (!newAddresses.isEmpty()) {
            AddressStore.setAddressList(context, newAddresses);
        }

        AppLog.info(context, "UPTradeSDK", "---parseResponse--- forceHttp " + !rsp.defaultTaf);
        // forceHttp is the inverse of defaultTaf and is written even when no address was added.
        AddressStore.setForceHttp(context, !rsp.defaultTaf);
    }

    /**
     * 转换为长连接地址
     * @param info {@link SiteInfo}
     * @return {@link UPTradeAddress}
     */
    @NonNull
    private UPTradeAddress convertSiteInfo(SiteInfo info) {
        // Fields not copied keep their defaults, such as score 0, isLocal false and url null.
        UPTradeAddress ret = new UPTradeAddress();
        ret.type = UPTradeAddress.ADDRESS_TYPE_LONG;
        ret.ip = info.ip;
        ret.port = info.port;
        ret.servantName = info.obj;
        ret.displayName = info.name;
        ret.curConn = info.curConn;
        ret.maxConn = info.maxConn;
        ret.weight = info.weight;
        return ret;
    }

    /**
     * 转换为短连接地址
     *
     * @param infoEx SiteInfoEx
     * @return UPTradeAddress
     */
    @NonNull
    private UPTradeAddress convertSiteInfoEx(SiteInfoEx infoEx) {
        // Short addresses carry only a name and a URL; ip stays empty and port stays 80.
        UPTradeAddress ret = new UPTradeAddress();
        ret.type = UPTradeAddress.ADDRESS_TYPE_SHORT;
        ret.displayName = infoEx.name;
        ret.url = infoEx.url;
        return ret;
    }

    /**
     * Probe results are not acted on by this class.
     */
    @Override
    public void onAddressTested(UPTradeAddress address) {
        // Ignore
    }

    @Override
    public void onAddressesTested(List<UPTradeAddress> addresses) {
        // Ignore
    }
}
