/*
 * Fetches five kinds of configuration from a remote data service and hands them to listeners, with
 * an optional on-disk cache for each request. The public request methods wrap their arguments in a
 * request object and post it with a numeric code through workerHandler. handleMessage switches on
 * that code and may first deliver a cached copy. It then runs the network call synchronously,
 * converts the protocol response into a result struct and posts callbacks through postToMain.
 * Results are stored as serialized JceStruct bytes in files under the external cache directory,
 * named by request kind, uid and parameters.
 */
package com.velrodor.sdk.service.config;

import android.content.Context;
import android.os.Message;

import com.velrodor.k.config.base.BaseManager;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.DataCenter.Feature;
import com.velrodor.taf.protocol.DataCenter.FeatureInfoReq;
import com.velrodor.taf.protocol.DataCenter.FeatureInfoRsp;
import com.velrodor.taf.protocol.DataCenter.InfoRequestFactory;
import com.velrodor.taf.protocol.DataCenter.MessageInfoReq;
import com.velrodor.taf.protocol.DataCenter.MessageInfoRsp;
import com.velrodor.taf.protocol.DataCenter.Notice;
import com.velrodor.taf.protocol.DataCenter.NoticeInfoReq;
import com.velrodor.taf.protocol.DataCenter.NoticeInfoRsp;
import com.velrodor.taf.protocol.DataCenter.Other;
import com.velrodor.taf.protocol.DataCenter.OtherInfoReq;
import com.velrodor.taf.protocol.DataCenter.OtherInfoRsp;
import com.velrodor.taf.protocol.DataCenter.RiskTip;
import com.velrodor.taf.protocol.DataCenter.RiskTipReq;
import com.velrodor.taf.protocol.DataCenter.RiskTipRsp;
import com.velrodor.taf.protocol.DataCenter.Widget;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton; context, workerHandler and postToMain are not declared here, so they
 * come from BaseManager.
 */
class ConfigManager extends BaseManager {
    /**
     * Set by the first getInstance call and never reset in this class.
     */
    private static ConfigManager instance;

    /**
     * Builds the remote task for every request kind; created once, with the context given to the
     * constructor.
     */
    private InfoRequestFactory dataProxy;

    /**
     * Shared request data. A null uid becomes an empty string in cache keys, and useCache controls
     * both reading and writing the cache file. The callback may be null, in which case results are
     * still fetched and cached, but nobody is notified.
     */
    class BaseRequest {
        final String uid;
        final boolean useCache;
        final ConfigResponseListener callback;

        BaseRequest(String uid, boolean useCache, ConfigResponseListener callback) {
            this.uid = uid;
            this.useCache = useCache;
            this.callback = callback;
        }
    }

    /**
     * Request carrying a string code. It is sent as the feature code for the icon list (0x1) and
     * as the other code for raw config (0x4).
     */
    class ConfigRequest extends BaseRequest {
        /**
         * Filled in after construction by requestIconList and requestRawConfig.
         */
        String code;

        ConfigRequest(String uid, boolean useCache, ConfigResponseListener callback) {
            super(uid, useCache, callback);
        }
    }

    /**
     * The constructor fixes the base fields to a null uid, no cache and no callback; type and
     * publishType are the only values set per request.
     */
    class AnnouncementRequest extends BaseRequest {
        int type;
        int publishType;

        protected AnnouncementRequest() {
            super(null, false, null);
        }
    }

    /**
     * The types are sent as vType, and their Arrays.toString form becomes part of the cache key.
     */
    class RiskTipRequest extends BaseRequest {
        int[] types;

        RiskTipRequest(String uid, boolean useCache, ConfigResponseListener callback) {
            super(uid, useCache, callback);
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; later calls ignore
     * their context argument.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ConfigManager(Context context) {
        super(context);
        dataProxy = new InfoRequestFactory(context, "configProxy");
    }

    /**
     * Returns at once; the work runs when message 0x1 reaches handleMessage. With useCache the
     * listener may be called twice: first with the cached list, then with the fresh one.
     */
    public void requestIconList(String code, String uid, boolean useCache, ConfigResponseListener callback) {
        ConfigRequest request = new ConfigRequest(uid, useCache, callback);
        request.code = code;
        workerHandler.obtainMessage(0x1, request).sendToTarget();
    }

    /**
     * Same flow as requestIconList but posts 0x4, so the code selects a raw text config instead of
     * a widget list.
     */
    public void requestRawConfig(String code, String uid, boolean useCache, ConfigResponseListener callback) {
        ConfigRequest request = new ConfigRequest(uid, useCache, callback);
        request.code = code;
        workerHandler.obtainMessage(0x4, request).sendToTarget();
    }

    /**
     * The array is stored, not copied, so changing it before the message is handled changes both
     * the request and its cache key.
     */
    public void requestRiskTipList(int[] types, String uid, boolean useCache, ConfigResponseListener callback) {
        RiskTipRequest request = new RiskTipRequest(uid, useCache, callback);
        request.types = types;
        workerHandler.obtainMessage(0x5, request).sendToTarget();
    }

    /**
     * Every case follows the same sequence. It builds a key, loads the cache when useCache is set,
     * and posts the cached copy with status 0. It then calls the server and posts the fresh result
     * with status 0, saving it when useCache is set. If the server answered without usable data,
     * it deletes the cache file instead. It posts status -1 only when there was neither a cached
     * nor a fresh result. The second callback argument names the kind: 0 icon list, 1 message
     * categories, 2 announcements, 3 raw config, 4 risk tips.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0x1: {
                // msg.obj must be a ConfigRequest here; any other type throws ClassCastException.
                ConfigRequest request = (ConfigRequest) msg.obj;
                // Example: a null uid with code "home" gives "icon_list__home", and uid "u1" gives
                // "icon_list_u1_home"; a null code formats as "null".
                String cacheKey = String.format("icon_list_%s_%s", request.uid != null ? request.uid : "", request.code);
                UPConfigIconList config = null;
                if (request.useCache) {
                    // loadFromCache fills the fresh instance and returns null when the file is
                    // missing or cannot be decoded.
                    config = loadFromCache(new UPConfigIconList(), cacheKey);
                }
                if (config != null) { // 将缓存的数据返回给请求方，再做更新
                    // Copied into final locals because the anonymous Runnable can only capture
                    // final variables.
                    final UPConfigIconList finalCacheResult = config;
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(0, 0, finalCacheResult);
                            }
                        });
                    }
                }
                FeatureInfoReq req = new FeatureInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafConfig.getGuidString(context);
                req.sXua = TafConfig.getChannel(context);
                req.sFeatureCode = request.code;
                // execute() returns the Response directly, so this case waits for the network
                // reply before any of the callbacks below run.
                Response response = dataProxy.createFeatureInfoTask(req).execute();
                UPConfigIconList result = null;
                if (response.isSuccess()) {
                    // response.data is cast to the result type matching this task; an iRet of 0 is
                    // the only status that is accepted.
                    FeatureInfoRsp rsp = ((InfoRequestFactory.FeatureInfoResult) response.data).rsp;
                    if (rsp != null && rsp.iRet == 0) {
                        // A missing feature or an empty widget list leaves result null, which
                        // deletes the cache file below even if its copy was just delivered.
                        if (rsp.feature != null && rsp.feature.vWidgetList != null && rsp.feature.vWidgetList.length > 0) {
                            List<UPConfigIconInfo> infoList = new ArrayList<>(rsp.feature.vWidgetList.length);
                            for (Widget item : rsp.feature.vWidgetList) {
                                infoList.add(new UPConfigIconInfo(item.sWidgetName, item.sIcon,
                                        item.sSubScript, item.sLink, item.sDescription, item.iLoginStatus, item.sBuryPoint));
                            }
                            // Widgets keep the order the server sent them in.
                            result = new UPConfigIconList(rsp.feature.sFeatureCode, infoList);
                        }
                    }
                    if (result != null) {
                        final UPConfigIconList finalResult = result;
                        final ConfigResponseListener callback = request.callback;
                        if (callback != null) {
                            postToMain(new Runnable() {
                                public void run() {
                                    callback.onConfigResponse(0, 0, finalResult);
                                }
                            });
                        }
                        // When useCache is false, a good response neither writes nor removes the
                        // existing file.
                        if (request.useCache) {
                            saveToCache(finalResult, cacheKey);
                        }
                    } else {
                        // Runs whether or not useCache is set, so a reply with a non-zero iRet or
                        // no widgets clears stale data for later cached requests.
                        deleteCache(cacheKey);
                    }
                }
                // When the response failed but a cached copy was already delivered, no error
                // callback follows.
                if (result == null && config == null) { // 没有更新，也没有缓存，返回请求失败
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(-1, 0, null);
                            }
                        });
                    }
                }
                break;
            }
            case 0x2: {
                final BaseRequest request = (BaseRequest) msg.obj;
                // The key depends only on uid, for example "message_category_list_u1".
                String cacheKey = String.format("message_category_list_%s", request.uid != null ? request.uid : "");
                UPConfigMessageCategoryList config = null;
                if (request.useCache) {
                    config = loadFromCache(new UPConfigMessageCategoryList(), cacheKey);
                }
                if (config != null) { // 将缓存的数据返回给请求方，再做更新
                    final UPConfigMessageCategoryList finalCacheResult = config;
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(0, 1, finalCacheResult);
                            }
                        });
                    }
                }
                MessageInfoReq req = new MessageInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafConfig.getGuidString(context);
                req.sXua = TafConfig.getChannel(context);
                Response response = dataProxy.createMessageInfoTask(req).execute();
                UPConfigMessageCategoryList result = null;
                if (response.isSuccess()) {
                    MessageInfoRsp rsp = ((InfoRequestFactory.MessageInfoResult) response.data).rsp;
                    if (rsp != null && rsp.iRet == 0) {
                        List<UPConfigMessageCategoryInfo> messageCategoryList = null;
                        if (rsp.mMessage != null && !rsp.mMessage.isEmpty()) {
                            messageCategoryList = new ArrayList<>(rsp.mMessage.size());
                            for (Map.Entry<Integer, com.velrodor.taf.protocol.DataCenter.Message[]> messageEntry : rsp.mMessage.entrySet()) {
                                Integer messageType = messageEntry.getKey();
                                com.velrodor.taf.protocol.DataCenter.Message[] messageList = messageEntry.getValue();
                                // Entries with a null key or a null or empty message array are
                                // skipped.
                                if (messageType == null || messageList == null || messageList.length <= 0) {
                                    continue;
                                }
                                List<UPConfigMessageInfo> infoList = new ArrayList<>(messageList.length);
                                for (com.velrodor.taf.protocol.DataCenter.Message message : messageList) {
                                    infoList.add(new UPConfigMessageInfo(message.iCategory, message.iType,
                                            message.sTitle, message.sSubType, message.sIcon, message.sLink));
                                }
                                // If every entry is skipped, the list is empty but not null, so an
                                // empty result is still delivered and cached.
                                messageCategoryList.add(new UPConfigMessageCategoryInfo(messageType, infoList));
                            }
                            // Orders categories by ascending category value, so the delivered
                            // order does not follow the map's iteration order.
                            Collections.sort(messageCategoryList, new Comparator<UPConfigMessageCategoryInfo>() {
                                public int compare(UPConfigMessageCategoryInfo a, UPConfigMessageCategoryInfo b) {
                                    return a.category > b.category ? 1 : -1;
                                }
                            });
                        }
                        if (messageCategoryList != null) {
                            result = new UPConfigMessageCategoryList(messageCategoryList);
                        }
                    }
                    if (result != null) {
                        final UPConfigMessageCategoryList finalResult = result;
                        final ConfigResponseListener callback = request.callback;
                        if (callback != null) {
                            postToMain(new Runnable() {
                                public void run() {
                                    callback.onConfigResponse(0, 1, finalResult);
                                }
                            });
                        }
                        if (request.useCache) {
                            saveToCache(finalResult, cacheKey);
                        }
                    } else {
                        deleteCache(cacheKey);
                    }
                }
                if (result == null && config == null) { // 没有更新，也没有缓存，返回请求失败
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(-1, 1, null);
                            }
                        });
                    }
                }
                break;
            }
            case 0x3: {
                // msg.obj must be an AnnouncementRequest, or the cast throws.
                AnnouncementRequest request = (AnnouncementRequest) msg.obj;
                // Example: a null uid with type 1 and publishType 2 gives
                // "announcement_list__1_2".
                String cacheKey = String.format("announcement_list_%s_%d_%d", request.uid != null ? request.uid : "", request.type, request.publishType);
                UPConfigAnnouncementList config = null;
                if (request.useCache) {
                    config = loadFromCache(new UPConfigAnnouncementList(), cacheKey);
                }
                if (config != null) { // 将缓存的数据返回给请求方，再做更新
                    final UPConfigAnnouncementList finalCacheResult = config;
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(0, 2, finalCacheResult);
                            }
                        });
                    }
                }
                NoticeInfoReq req = new NoticeInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafConfig.getGuidString(context);
                req.sXua = TafConfig.getChannel(context);
                req.iType = request.type;
                req.iPublishType = request.publishType;
                Response response = dataProxy.createNoticeInfoTask(req).execute();
                UPConfigAnnouncementList result = null;
                if (response.isSuccess()) {
                    NoticeInfoRsp rsp = ((InfoRequestFactory.NoticeInfoResult) response.data).rsp;
                    if (rsp != null && rsp.iRet == 0) {
                        List<UPConfigAnnouncementInfo> announcementList = null;
                        // A null or empty notice list leaves announcementList null, so result
                        // stays null and the cache file is deleted.
                        if (rsp.vNoticeList != null && rsp.vNoticeList.length > 0) {
                            announcementList = new ArrayList<>(rsp.vNoticeList.length);
                            for (Notice item : rsp.vNoticeList) {
                                announcementList.add(new UPConfigAnnouncementInfo(
                                        item.iType, item.iPublishType, item.sTitle, item.sContext,
                                        item.iPublishTime, item.sStartTime, item.sEndTime));
                            }
                        }
                        if (announcementList != null) {
                            // The list records the requested type and publishType, not the values
                            // on the individual notices.
                            result = new UPConfigAnnouncementList(request.type, request.publishType, announcementList);
                        }
                    }
                    if (result != null) {
                        final UPConfigAnnouncementList finalResult = result;
                        final ConfigResponseListener callback = request.callback;
                        if (callback != null) {
                            postToMain(new Runnable() {
                                public void run() {
                                    callback.onConfigResponse(0, 2, finalResult);
                                }
                            });
                        }
                        if (request.useCache) {
                            saveToCache(finalResult, cacheKey);
                        }
                    } else {
                        deleteCache(cacheKey);
                    }
                }
                if (result == null && config == null) { // 没有更新，也没有缓存，返回请求失败
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(-1, 2, null);
                            }
                        });
                    }
                }
                break;
            }
            case 0x4: {
                ConfigRequest request = (ConfigRequest) msg.obj;
                // A separate prefix keeps the raw config and the icon list for the same uid and
                // code in different files.
                String cacheKey = String.format("raw_config_%s_%s", request.uid != null ? request.uid : "", request.code);
                UPConfigRawConfigInfo config = null;
                if (request.useCache) {
                    config = loadFromCache(new UPConfigRawConfigInfo(), cacheKey);
                }
                if (config != null) { // 将缓存的数据返回给请求方，再做更新
                    final UPConfigRawConfigInfo finalCacheResult = config;
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(0, 3, finalCacheResult);
                            }
                        });
                    }
                }
                OtherInfoReq req = new OtherInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafConfig.getGuidString(context);
                req.sXua = TafConfig.getChannel(context);
                req.sOtherCode = request.code;
                Response response = dataProxy.createOtherInfoTask(req).execute();
                UPConfigRawConfigInfo result = null;
                if (response.isSuccess()) {
                    OtherInfoRsp rsp = ((InfoRequestFactory.OtherInfoResult) response.data).rsp;
                    if (rsp != null && rsp.iRet == 0) {
                        // Only null content is rejected; an empty string still counts as a valid
                        // result.
                        if (rsp.otherInfo != null && rsp.otherInfo.sContent != null) {
                            result = new UPConfigRawConfigInfo(rsp.otherInfo.sOtherCode, rsp.otherInfo.sContent);
                        }
                    }
                    if (result != null) {
                        final UPConfigRawConfigInfo finalResult = result;
                        final ConfigResponseListener callback = request.callback;
                        if (callback != null) {
                            postToMain(new Runnable() {
                                public void run() {
                                    callback.onConfigResponse(0, 3, finalResult);
                                }
                            });
                        }
                        if (request.useCache) {
                            saveToCache(finalResult, cacheKey);
                        }
                    } else {
                        deleteCache(cacheKey);
                    }
                }
                if (result == null && config == null) { // 没有更新，也没有缓存，返回请求失败
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(-1, 3, null);
                            }
                        });
                    }
                }
                break;
            }
            case 0x5: {
                RiskTipRequest request = (RiskTipRequest) msg.obj;
                // Example: uid "u1" with types {1, 2} gives "risktip_list_u1_[1, 2]", and null
                // types give "risktip_list_u1_null". Order matters, so {2, 1} uses a different
                // file.
                String cacheKey = String.format("risktip_list_%s_%s", request.uid != null ? request.uid : "", Arrays.toString(request.types));
                UPConfigRiskTipAllList config = null;
                if (request.useCache) {
                    config = loadFromCache(new UPConfigRiskTipAllList(), cacheKey);
                }
                if (config != null) { // 将缓存的数据返回给请求方，再做更新
                    final UPConfigRiskTipAllList finalCacheResult = config;
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(0, 4, finalCacheResult);
                            }
                        });
                    }
                }
                // No uid is set on this request; the uid only selects the cache file.
                RiskTipReq req = new RiskTipReq();
                req.sGuid = TafConfig.getGuidString(context);
                req.sXua = TafConfig.getChannel(context);
                req.vType = request.types;
                Response response = dataProxy.createRiskTipTask(req).execute();
                UPConfigRiskTipAllList result = null;
                if (response.isSuccess()) {
                    RiskTipRsp rsp = ((InfoRequestFactory.RiskTipResult) response.data).rsp;
                    // A null sMsg is also required to be absent; otherwise the reply counts as
                    // having no data and the cache file is deleted.
                    if (rsp != null && rsp.iRet == 0 && rsp.sMsg != null) {
                        List<UPConfigRiskTipList> mRiskTipList = null;
                        if (rsp.mRiskTip != null && rsp.mRiskTip.size() > 0) {
                            mRiskTipList = new ArrayList<>(rsp.mRiskTip.size());
                            for (Map.Entry<Integer, RiskTip[]> item : rsp.mRiskTip.entrySet()) {
                                Integer iRiskMarket = item.getKey();
                                RiskTip[] riskTipList = item.getValue();
                                // Markets with a null key or a null or empty tip array are
                                // skipped. The remaining markets keep map iteration order and are
                                // not sorted.
                                if (iRiskMarket == null || riskTipList == null || riskTipList.length <= 0) {
                                    continue;
                                }
                                List<UPConfigRiskTipInfo> rriskTipList = new ArrayList<>(riskTipList.length);
                                for (RiskTip riskTip : riskTipList) {
                                    rriskTipList.add(new UPConfigRiskTipInfo(riskTip.iType, riskTip.sTaskName,
                                            riskTip.iSmSwitch, riskTip.iJySwitch, riskTip.riskStock));
                                }
                                // If every market is skipped, the empty list still produces a
                                // non-null result, which is delivered and cached.
                                mRiskTipList.add(new UPConfigRiskTipList(iRiskMarket, rriskTipList));
                            }
                        }
                        if (mRiskTipList != null) {
                            result = new UPConfigRiskTipAllList(mRiskTipList);
                        }
                    }
                    if (result != null) {
                        final UPConfigRiskTipAllList finalResult = result;
                        final ConfigResponseListener callback = request.callback;
                        if (callback != null) {
                            postToMain(new Runnable() {
                                public void run() {
                                    callback.onConfigResponse(0, 4, finalResult);
                                }
                            });
                        }
                        if (request.useCache) {
                            saveToCache(finalResult, cacheKey);
                        }
                    } else {
                        deleteCache(cacheKey);
                    }
                }
                if (result == null && config == null) { // 没有更新，也没有缓存，返回请求失败
                    final ConfigResponseListener callback = request.callback;
                    if (callback != null) {
                        postToMain(new Runnable() {
                            public void run() {
                                callback.onConfigResponse(-1, 4, null);
                            }
                        });
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * All cache files share one subdirectory of the external cache directory. The mkdirs result is
     * ignored, so a failure surfaces as an exception in the load, save or delete caller, which
     * catches it.
     */
    private File getCacheFile(String name) {
        File dir = new File(context.getExternalCacheDir(), "com.velrodor.service.config");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Reads the whole file and decodes it into the instance passed in, which is modified in place.
     * Any exception, whether from a missing file, truncated bytes or a decode error, yields null,
     * so every failure looks the same as having no cache.
     */
    private <T extends JceStruct> T loadFromCache(T result, String cacheName) {
        T finalResult = null;
        try {
            File file = getCacheFile(cacheName);
            // Long.MAX_VALUE is passed as the size limit, so no file is rejected for its length.
            byte[] data = com.velrodor.taf.util.FileIo.readBytes(file, Long.MAX_VALUE);
            com.velrodor.taf.wup.jce.JceInputStream input = new com.velrodor.taf.wup.jce.JceInputStream(data);
            result.readFrom(input);
            finalResult = result;
        } catch (Exception e) {
            finalResult = null;
        }
        return finalResult;
    }

    /**
     * Serializes the struct with toByteArray and writes it to the named file. Errors are
     * swallowed, so a failed write only means a later request finds no cache.
     */
    private void saveToCache(JceStruct data, String cacheName) {
        try {
            File file = getCacheFile(cacheName);
            byte[] buffer = data.toByteArray();
            com.velrodor.taf.util.FileIo.writeBytes(buffer, file);
        } catch (Exception e) {
            // cache file failed.
        }
    }

    /**
     * The delete result is ignored, so a file that does not exist is not treated as an error.
     */
    private void deleteCache(String cacheName) {
        try {
            File file = getCacheFile(cacheName);
            file.delete();
        } catch (Exception e) {
            // delete cache file failed.
        }
    }
}
