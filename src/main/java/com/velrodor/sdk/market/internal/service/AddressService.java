/*
 * Keeps the list of market server addresses up to date by running blocking network requests on a
 * worker Handler thread, one request per queued action code. start() queues a server-list request
 * that carries the stored MD5, plus an index-server request. A successful server list is turned
 * into ServerAddress entries and saved, its MD5 is stored, and the app config is then requested;
 * the config handler stores market switches and the delay weight and then queues an address test
 * through AddressTester. addressStatus and indexStatus track the two lookups and are merged into
 * the inherited state, while onStart and onResume re-run the address test at most once every 30
 * minutes.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.market.address.AddressCache;
import com.velrodor.market.address.AddressTester;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.MarketConfig;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.codedb.MarketConfigStore;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.StringUtils;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.CommInfoService;
import com.velrodor.taf.protocol.HQSys.HCommInfoReq;
import com.velrodor.taf.protocol.HQSys.HIndexServerAddrReq;
import com.velrodor.taf.protocol.HQSys.HIndexServerAddrRsp;
import com.velrodor.taf.protocol.HQSys.HIndexServerConfig;
import com.velrodor.taf.protocol.HQSys.HServerConfig;
import com.velrodor.taf.protocol.HQSys.HServerListReq;
import com.velrodor.taf.protocol.HQSys.HServerListRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地址列表服务
 */
public final class AddressService extends BaseService implements AddressTester.AddressTesterListener {

    /**
     * Client bound to the "hq_config" service; it builds the server-list, common-info and
     * index-address requests that all run synchronously on the handler thread.
     */
    private final CommInfoService requestClient;
    /**
     * Tester that runs when ACTION_UPDATE_ADDRESSES is handled; it is disabled at construction and
     * reports back to this service as its listener.
     */
    private final AddressTester addressUpdater;

    /**
     * Set at construction, so a checkAddresses call within 30 minutes of creating the service only
     * logs and queues nothing.
     */
    private long lastCheckTime;

    /**
     * Result of the server-list lookup; updateServiceState combines it with indexStatus.
     */
    private int addressStatus = STATE_IDLE;
    private int indexStatus = STATE_IDLE;

    /**
     * Number of delayed server-list retries already queued; once it reaches 3, a further failure
     * schedules nothing.
     */
    private int retryCount = 0;
    /**
     * Lets only the first failed server-list lookup trigger an app-config request, so the config
     * still loads even when the address list cannot.
     */
    private boolean notifyOnFailure = true;

    /**
     * The base constructor rejects the main looper, so every network call made from handleMessage
     * runs off the UI thread.
     */
    public AddressService(Context context, Looper looper) {
        super(context, looper);
        requestClient = new CommInfoService(context, "hq_config");
        addressUpdater = new AddressTester(context, this);
        addressUpdater.setEnabled(false);
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * Removing pending messages with the same code first keeps at most one queued message per
     * action; a later call replaces both the delay and the argument of an earlier one.
     */
    private void sendDelayed(int action, Object arg, long delayMills) {
        handler.removeMessages(action); // 先移除相同消息
        Message message = handler.obtainMessage(action, arg);
        handler.sendMessageDelayed(message, delayMills);
    }

    /**
     * Runs on the handler thread and blocks until the response arrives. On failure, retry n waits
     * n minutes (retryCount 1 gives 60,000 ms, 3 gives 180,000 ms), so three retries run about 1,
     * 2 and 3 minutes apart. Each retry reloads the stored MD5 rather than reusing the failed
     * argument.
     */
    private void requestAddressUpdate(String md5) {
        SdkLog.debug(context, "UPMarketAddressService", "---requestAddressUpdate--- md5=" + md5 + ", retryCount=" + retryCount);
        Request request = requestClient.newServerListRequest(buildServerListReq(md5));
        // When a debug address is configured and non-empty, it replaces the client's default
        // target for this request only.
        String servantName = AddressCache.getDebugWupAddress(context);
        if (!TextUtils.isEmpty(servantName)) {
            request.setAddress(servantName);
        }
        Response<CommInfoService.ServerListResult> response = request.execute();
        // Success needs three things: a transport success, return code 0 and a non-null body. A
        // successful transport with a non-zero code still counts as a failure.
        if (response.isSuccess() && response.data.returnCode == 0 && response.data.response != null) {
            SdkLog.debug(context, "UPMarketAddressService", "requestAddressUpdate ---onResponse--- success: md5=" + response.data.response.sMD5);
            // 处理返回结果
            applyServerList(response.data.response);
            addressStatus = STATE_SUCCEED;
            // Chains the app-config request after a good address update; that handler in turn
            // queues the address test.
            sendMessage(ServiceHandler.ACTION_REQUEST_APP_CONFIG, null);
        } else {
            if (response.isSuccess()) {
                SdkLog.error(context, "UPMarketAddressService", "requestAddressUpdate ---onResponse--- failed: _ret=" + response.data.returnCode);
            } else {
                SdkLog.error(context, "UPMarketAddressService", "requestAddressUpdate ---onResponse--- failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
            }
            addressStatus = STATE_FAILED;
        }
        // This check runs after the if/else, so it covers both the transport-failure and the
        // bad-return-code branches.
        if (addressStatus == STATE_FAILED) {
            if (notifyOnFailure) {
                notifyOnFailure = false;
                sendMessage(ServiceHandler.ACTION_REQUEST_APP_CONFIG, null);
            }
            if (retryCount < 3) {
                retryCount++;
                sendDelayed(ServiceHandler.ACTION_REQUEST_ADDRESS_UPDATE, loadAddressMd5(), retryCount * 1000L * 60);
            }
        }
        // Called on success too, so the combined state can become SUCCEED once the index lookup
        // has also succeeded.
        updateServiceState();
    }

    private void saveDelayWeight(String weight) {
        MarketConfigStore.getInstance(context).putConfig("delay_weight", weight);
    }

    private void saveAddressMd5(String miniMd5) {
        // Custom mode and normal mode store the MD5 under separate keys, so switching modes never
        // sends the other mode's MD5.
        MarketConfigStore.getInstance(context).putConfig(TafConfig.isCustomMode(context) ? "address_md5_test" : "address_md5", miniMd5);
    }

    private HCommInfoReq buildCommInfoReq() {
        HCommInfoReq req = new HCommInfoReq();
        req.sKey = "app";
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        return req;
    }

    private HIndexServerAddrReq buildIndexAddressReq() {
        HIndexServerAddrReq req = new HIndexServerAddrReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // Asks only for type 3; applyIndexServerList reads the same key 3 from the response map.
        req.vecType = new int[]{3};
        return req;
    }

    /**
     * Skips the check while a load is running. Otherwise it queues a test once at least 30 ×
     * 60,000 = 1,800,000 ms have passed since the last queued test.
     */
    private void checkAddresses() {
        if (isLoading()) {
            return;
        }
        // 距上次检查超过30分钟时，重新测试服务器地址
        if (System.currentTimeMillis() - lastCheckTime >= 30 * 60000) {
            SdkLog.debug(context, "UPMarketAddressService", "checkAddresses...");
            sendMessage(ServiceHandler.ACTION_UPDATE_ADDRESSES, null);
            // The timestamp moves only when a test is queued, so repeated early calls do not push
            // the next allowed test further away.
            lastCheckTime = System.currentTimeMillis();
        } else {
            SdkLog.debug(context, "UPMarketAddressService", "checkAddresses too fast!");
        }
    }

    private String loadAddressMd5() {
        return MarketConfigStore.getInstance(context).getConfig(TafConfig.isCustomMode(context) ? "address_md5_test" : "address_md5");
    }

    /**
     * SUCCEED needs both lookups to succeed; a single failure gives FAILED. Any other mix leaves
     * state unchanged: for example, address SUCCEED with index still IDLE keeps state at LOADING.
     */
    private void updateServiceState() {
        if (addressStatus == STATE_SUCCEED && indexStatus == STATE_SUCCEED) {
            state = STATE_SUCCEED;
        } else if (addressStatus == STATE_FAILED || indexStatus == STATE_FAILED) {
            state = STATE_FAILED;
        }
    }

    private void updateAddresses() {
        addressUpdater.startTest();
    }

    /**
     * Reads the "comm" group for the openBSE switch ("1" turns it on, "0" off, any other value
     * leaves it as is) and for newTBStock, then reads the "app" group for "delayweigth". Every
     * path ends by queuing ACTION_UPDATE_ADDRESSES, whether through the early return or the final
     * send.
     */
    private void requestAppConfig() {
        SdkLog.debug(context, "UPMarketAddressService", "---requestAppConfig---");
        Request request = requestClient.newCommInfoRequest(buildCommInfoReq());
        Response<CommInfoService.CommInfoResult> response = request.execute();
        if (response.isSuccess() && response.data.returnCode == 0 && response.data.response != null) {
            Map<String, Map<String, String>> mapCommInfo = response.data.response.mapCommInfo;
            if (mapCommInfo != null && mapCommInfo.get("comm") != null) {
                String conValue;
                Map<String, String> sAppDCInfo = mapCommInfo.get("comm");
                if (sAppDCInfo != null && sAppDCInfo.get("openBSE") != null) {  // 北交所开关
                    conValue = sAppDCInfo.get("openBSE");
                    if (TextUtils.equals("1", conValue)) {
                        MarketConfig.setBseOpen(context, true);
                    } else if (TextUtils.equals("0", conValue)) {
                        MarketConfig.setBseOpen(context, false);
                    }
                    SdkLog.debug(context, "UPMarketAddressService", "requestAppConfig ---onResponse---success-- openBSE:" + conValue);
                }
                if (sAppDCInfo != null && sAppDCInfo.get("newTBStock") != null) {  // 北交所转板股票标的
                    conValue = sAppDCInfo.get("newTBStock");
                    MarketConfig.setNewTBStock(context, conValue);
                    // The codes are stored in MarketConfig and also pushed into the in-memory
                    // cache right away, so they take effect before the next start().
                    UPMarketDataCache.addSpecialCodes(conValue);
                    SdkLog.debug(context, "UPMarketAddressService", "requestAppConfig ---onResponse---success-- newTBStock:" + conValue);
                }
            }
            if (mapCommInfo != null && mapCommInfo.get("app") != null) {  // 延迟数据权重
                Map<String, String> sAppDCInfo = mapCommInfo.get("app");
                if (sAppDCInfo != null && sAppDCInfo.get("delayweigth") != null) {
                    String sDWeight = sAppDCInfo.get("delayweigth");
                    SdkLog.debug(context, "UPMarketAddressService", "requestAppConfig ---onResponse--- success:" + sDWeight);
                    saveDelayWeight(sDWeight);
                    sendMessage(ServiceHandler.ACTION_UPDATE_ADDRESSES, null);
                    // Returning here skips the failure log below, which is reached whenever no
                    // delay weight was found, even if the comm values were applied.
                    return;
                }
            }
            SdkLog.error(context, "UPMarketAddressService", "requestAppConfig ---onResponse--- failed");
        } else {
            if (response.isSuccess()) {
                SdkLog.error(context, "UPMarketAddressService", "requestAppConfig ---onResponse--- failed: _ret=" + response.data.returnCode);
            } else {
                SdkLog.error(context, "UPMarketAddressService", "requestAppConfig ---onResponse--- failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
            }
        }
        // The address test is still queued when the config request fails, so addresses get tested
        // either way.
        sendMessage(ServiceHandler.ACTION_UPDATE_ADDRESSES, null);
    }

    /**
     * When index servers are not supported, the index part is marked SUCCEED, so the combined
     * state can still reach SUCCEED from the address lookup alone.
     */
    private void requestIndexAddressList() {
        if (MarketConfig.isSupportIndex()) {
            SdkLog.debug(context, "UPMarketAddressService", "---requestIndexAddressList---");
            Request request = requestClient.newIndexServerAddrRequest(buildIndexAddressReq());
            Response<CommInfoService.IndexServerAddrResult> response = request.execute();
            if (response.isSuccess() && response.data.returnCode == 0 && response.data.response != null) {
                applyIndexServerList(response.data.response);
                indexStatus = STATE_SUCCEED;
            } else {
                indexStatus = STATE_FAILED;
                if (response.isSuccess()) {
                    SdkLog.error(context, "UPMarketAddressService", "---onResponse--- IndexAddress failed: _ret=" + response.data.returnCode);
                } else {
                    SdkLog.error(context, "UPMarketAddressService", "---onResponse--- IndexAddress failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
                }
            }
        } else {
            SdkLog.debug(context, "UPMarketAddressService", "---Index server do not support!!---");
            indexStatus = STATE_SUCCEED;
            updateServiceState();
            return;
        }
        updateServiceState();
    }

    @Override
    public void start() {
        // With debug addresses enabled, start() queues nothing and state stays where it was.
        if (AddressCache.isDebugEnabled()) {
            return;
        }
        if (isLoading()) {
            return;
        }
        // Only the parts that have not succeeded are requested again. After a partial failure, for
        // example, start() re-requests just the failed lookup.
        state = STATE_LOADING;
        if (addressStatus != STATE_SUCCEED) {
            sendDelayed(ServiceHandler.ACTION_REQUEST_ADDRESS_UPDATE, loadAddressMd5(), 0);
        }
        if (indexStatus != STATE_SUCCEED) {
            sendMessage(ServiceHandler.ACTION_REQUEST_INDEX_ADDRESS, null);
        }
        // Loads the stored codes into the cache at every start, before any fresh config arrives.
        UPMarketDataCache.addSpecialCodes(MarketConfig.getNewTBStock(context));  // 增加北交所新三板标的到列表
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every code, unknown ones included, so the Handler's own handleMessage
        // never runs.
        switch (msg.what) {
            case ServiceHandler.ACTION_REQUEST_ADDRESS_UPDATE:
                requestAddressUpdate((String) msg.obj);
                break;
            case ServiceHandler.ACTION_REQUEST_APP_CONFIG:
                requestAppConfig();
                break;
            case ServiceHandler.ACTION_UPDATE_ADDRESSES:
                updateAddresses();
                break;
            case ServiceHandler.ACTION_REQUEST_INDEX_ADDRESS:
                requestIndexAddressList();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        checkAddresses();
    }

    private void sendMessage(int what, Object arg) {
        sendDelayed(what, arg, 0);
    }

    @Override
    public void onStart() {
        checkAddresses();
    }

    /**
     * Sends the locally stored MD5 with type 3 and a user id taken from AddressCache.
     */
    private HServerListReq buildServerListReq(String md5) {
        HServerListReq req = new HServerListReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        req.sMD5 = md5;
        req.eType = 3;
        req.sUserId = AddressCache.getServantName();
        return req;
    }

    /**
     * The multi-cluster list and sMultiMD5 take priority; vSvr with sMD5 is used only when
     * vMultiSvr is null or empty. The MD5 is saved only when at least one non-null entry was built
     * and saveStockList returns true, so a failed save keeps the old MD5 for the next request.
     */
    private void applyServerList(HServerListRsp rsp) {
        // 判断，如果是单集群版本，使用vSvr字段
        if ((rsp.vSvr != null && rsp.vSvr.length > 0) || (rsp.vMultiSvr != null && rsp.vMultiSvr.length > 0)) {
            List<ServerAddress> serverAddresses = new ArrayList<>();
            String multiMd5;
            HServerConfig[] hServerConfig;
            // 多集群
            if (rsp.vMultiSvr != null && rsp.vMultiSvr.length > 0) {
                hServerConfig = rsp.vMultiSvr;
                multiMd5 = rsp.sMultiMD5;
            } else {
                hServerConfig = rsp.vSvr;
                multiMd5 = rsp.sMD5;
            }
            for (HServerConfig hcConfig : hServerConfig) {
                if (hcConfig != null) {
                    ServerAddress serverInfo = toServerInfo(hcConfig, rsp.bCloseBeta);
                    SdkLog.debug(context, "UPMarketAddressService", "---parseResponse--- " + serverInfo.toString());
                    serverAddresses.add(serverInfo);
                }
            }
            if (!serverAddresses.isEmpty()) {
                if (UPMarketDataCache.saveStockList(context, serverAddresses)) {
                    saveAddressMd5(multiMd5);
                }
            }
        }
    }

    /**
     * Reads only the type-3 entry and saves the non-null configs. No MD5 is stored here, and the
     * save result is not checked.
     */
    private void applyIndexServerList(HIndexServerAddrRsp rsp) {
        Map<Integer, HIndexServerConfig[]> mapSvr = rsp.mapSvr;
        if (mapSvr != null && mapSvr.size() != 0) {
            HIndexServerConfig[] indexServerConfigs = mapSvr.get(3);
            if (indexServerConfigs != null && indexServerConfigs.length != 0) {
                List<ServerAddress> serverAddresses = new ArrayList<>();
                for (HIndexServerConfig indexServerConfig : indexServerConfigs) {
                    if (indexServerConfig != null) {
                        ServerAddress serverInfo = toIndexServerInfo(indexServerConfig);
                        SdkLog.debug(context, "UPMarketAddressService", "---parseIndexResponse---" + serverInfo.toString());
                        serverAddresses.add(serverInfo);
                    }
                }
                if (!serverAddresses.isEmpty()) {
                    UPMarketDataCache.saveStockList(context, serverAddresses);
                }
            }
        }
    }

    /**
     * Derives level2Type in two stages. With bL2 set and both market vectors null, sMarket
     * decides: containing "ALL", or "HK"/"US" together with "SHSZ"/"SZSH", gives 7; "HK" or "US"
     * alone gives 6; anything else, or an empty value, gives 1. Otherwise the type starts at 0,
     * and the first vL2Market code equal to 0 or 1, 2, or 0x0F sets it to 1, 2 or 4.
     */
    private ServerAddress toServerInfo(HServerConfig config, boolean bCloseBeta) {
        ServerAddress serverInfo = new ServerAddress();
        serverInfo.ip = config.sIP;
        serverInfo.port = config.iPort;
        serverInfo.serialNumber = config.sServantName;
        serverInfo.domainName = config.sServerName;
        // Appends a fixed label to the domain name when the response flags closed beta.
        if (bCloseBeta) serverInfo.domainName = config.sServerName + "@内测地址";
        serverInfo.level2Type = config.bL2 && config.vL1Market == null && config.vL2Market == null ? 1 : 0;
        if (config.bL2 && config.vL1Market == null && config.vL2Market == null) {
            if (!TextUtils.isEmpty(config.sMarket)) {  // 根据sMarket确定种类
                // The checks are case-insensitive: for example, "hk,us" upper-cases to "HK,US",
                // which has no SHSZ or SZSH, so the type becomes 6.
                if (config.sMarket.toUpperCase().contains("ALL")) {
                    serverInfo.level2Type = 7;
                } else if (config.sMarket.toUpperCase().contains("HK") || config.sMarket.toUpperCase().contains("US")) {
                    if (config.sMarket.toUpperCase().contains("SHSZ") || config.sMarket.toUpperCase().contains("SZSH")) {
                        serverInfo.level2Type = 7;
                    } else {
                        serverInfo.level2Type = 6;  // 仅含有HK或US的为港美服务器
                    }
                } else {
                    serverInfo.level2Type = 1;
                }
            } else {
                serverInfo.level2Type = 1;
            }
        }
        if (config.vL1Market != null) {
            for (short market : config.vL1Market) {
                serverInfo.level1Ids.add((int) market);
            }
        }
        if (config.vL2Market != null) {
            for (short market : config.vL2Market) {
                serverInfo.level2Ids.add((int) market);
                if (serverInfo.level2Type == 0) {  // 如果没有解析出L2交易所类型，就从这里获取
                    if (market == 0x0001 || market == 0x0000) {
                        serverInfo.level2Type = 1;
                    } else if (market == 0x0002) {
                        serverInfo.level2Type = 2;
                    } else if (market == 0x000F) {
                        serverInfo.level2Type = 4;
                    }
                }
            }
        }
        // Without any market id lists, state holds the level-2 type itself; with ids, it holds the
        // hash of both lists.
        if (serverInfo.level1Ids.isEmpty() && serverInfo.level2Ids.isEmpty()) {
            serverInfo.state = serverInfo.level2Type;
        } else {
            serverInfo.state = StringUtils.hashKey(serverInfo.level1Ids, serverInfo.level2Ids);
        }
        serverInfo.activeTime = 0;
        return serverInfo;
    }

    /**
     * Index entries always get level2Type 0, state 0 and activeTime 1, whatever the server config
     * holds.
     */
    private ServerAddress toIndexServerInfo(HIndexServerConfig config) {
        ServerAddress serverInfo = new ServerAddress();
        serverInfo.ip = config.sIP;
        serverInfo.port = config.iPort;
        serverInfo.serialNumber = config.sServantName;
        serverInfo.domainName = config.sServerName;
        serverInfo.level2Type = 0;
        serverInfo.state = 0;
        serverInfo.activeTime = 1;
        return serverInfo;
    }

    @Override
    public void onAddressTested(ServerAddress address) {
    }

    @Override
    public void onAllAddressesTested(List<ServerAddress> addresses) {
    }

    /**
     * Action codes used as Message.what. They must stay distinct because sendDelayed removes
     * pending messages by code.
     */
    private static final class ServiceHandler {

        /**
         * 获取地址md5请求
         */
        static final int ACTION_REQUEST_ADDRESS_UPDATE = 1;

        /**
         * 测试服务器动作
         */
        static final int ACTION_UPDATE_ADDRESSES = 2;

        /**
         * 请求指数地址列表
         */
        static final int ACTION_REQUEST_INDEX_ADDRESS = 3;

        /**
         * 请求应用配置动作
         */
        static final int ACTION_REQUEST_APP_CONFIG = 4;
    }

}
