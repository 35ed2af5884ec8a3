/*
 * Keeps footprint items (code, set code, creation time) in a local FootprintStore and syncs them
 * with the remote footprint service. Public methods only post messages to one worker thread, and
 * handleMessage runs the matching private method there in the order posted. A sync first uploads
 * the current account's records that failed before; only when none are waiting does it fetch the
 * remote list, replace the account's local rows with it and hand the list to the listener on the
 * main thread. The syncFailed flag is cleared at the start of each sync and set by a failed
 * upload.
 */
package com.velrodor.common.footprint;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.common.footprint.db.FootprintStore;
import com.velrodor.common.footprint.model.FootprintItem;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Callback;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.Mark.ClientInfo;
import com.velrodor.taf.protocol.Mark.FootMarkApi;
import com.velrodor.taf.protocol.Mark.MarkInfo;
import com.velrodor.taf.protocol.Mark.MarkRsp;
import com.velrodor.taf.protocol.Mark.UpMarkReq;
import com.velrodor.taf.protocol.Mark.UserReq;
import com.velrodor.taf.protocol.Mark.cleanRsp;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.Log2;
import com.velrodor.user.api.UserFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足迹辅助类<br>
 * 所有数据操作都优先处理本地数据库，所有操作都在工作线程中执行。
 */
public class FootprintHelper implements Handler.Callback {
    /**
     * Created once by getInstance with the application context.
     */
    private static FootprintHelper instance;
    private Context context;
    private Handler workHandler;
    private Handler mainHandler;
    /**
     * uid and token are only compared in updateAccount to decide when to sync; uploads, fetches
     * and cleans read the account from UserFacade instead.
     */
    private String uid;
    private String token;
    private FootprintListener listener;
    /**
     * A completed upload that finds this set queues a new sync instead of handling its own
     * response.
     */
    private boolean syncFailed = false;

    public FootprintHelper(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // This thread is never quit, so one worker lives for the whole process and handles every
        // message one after another.
        HandlerThread handlerThread = new HandlerThread("UPFootprintDataHelper_WorkThread");
        handlerThread.start();
        this.workHandler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_SET_ACCOUNT: {
                // Both keys are present and non-null, because setAccount turns nulls into "".
                Map<String, String> map = (Map) msg.obj;
                String uid = map.get("uid");
                String token = map.get("token");
                updateAccount(uid, token);
                break;
            }
            case WHAT_SAVE: {
                // The instanceof checks drop a message whose payload has the wrong type.
                if (msg.obj instanceof SaveRequest) {
                    SaveRequest request = (SaveRequest) msg.obj;
                    saveLocal(request.records);
                }
                break;
            }
            case WHAT_CLEAN: {
                if (msg.obj instanceof CleanRequest) {
                    CleanRequest request = (CleanRequest) msg.obj;
                    cleanRemote(request.callback);
                }
                break;
            }

            case WHAT_SYNC:
                syncLocal();
                break;
            case WHAT_ADD_LISTENER:
                // Setting the listener as a message orders it after any work already queued.
                applyListener((FootprintListener) msg.obj);
                break;
        }
        // Returning true marks every message as handled, including codes no case matches.
        return true;
    }

    private void applyListener(FootprintListener listener) {
        this.listener = listener;
    }

    /**
     * items is null when a fetch failed or returned nothing, so listeners must accept null.
     */
    private void notifyDataChange(final List<FootprintItem> items) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFootprintDataChange(items);
                }
            });
        }
    }

    /**
     * 上传足迹
     */
    private void uploadFootprints(final List<FootprintItem> items) {
        // An empty list sends no request.
        if (items == null || items.isEmpty()) return;

        FootMarkApi api = new FootMarkApi(context, "crm_footMark");
        MarkInfo[] markInfos = new MarkInfo[items.size()];
        for (int i = 0; i < items.size(); i++) {
            markInfos[i] = toMarkInfo(items.get(i));
        }
        // Uses the logged-in account's uid, or "" when there is no account.
        String quid = UserFacade.getAccount(context) == null ? "" : UserFacade.getAccount(context).uid;
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.sXua = TafConfig.getChannel(context);
        clientInfo.sGuid = TafConfig.getGuidString(context);
        clientInfo.sImei = ContextUtil.getImei(context);
        UpMarkReq req = new UpMarkReq(quid, 1, markInfos, clientInfo, 2);
        api.updateFootMark(req).execute(new Callback<FootMarkApi.UpdateFootMarkResult>() {
            @Override
            public void onComplete(Request<FootMarkApi.UpdateFootMarkResult> request, Response<FootMarkApi.UpdateFootMarkResult> response) {
                // The flag may be set by a failure reported before this response arrived; the
                // whole sync is then run again and this response is ignored.
                if (syncFailed) {
                    // 代表接下来 重拉一遍
                    sync();
                    return;
                }
                if (response.isSuccess()) {
                    MarkRsp rsp = response.data.rsp;
                    if (rsp != null) {
                        if (rsp.iRet == 0) {
                            // 标记为已同步并保存
                            if (items != null || !items.isEmpty()) {
                                for (FootprintItem item : items) {
                                    item.syncFailure = false;
                                }
                                // Writing the items back with syncFailure false keeps
                                // queryFailedByUid from returning them on the next sync.
                                FootprintStore.getInstance(context).saveAll(items);
                            }
                        } else {
                            // The items are not rewritten here, so they stay as stored and the
                            // next sync can pick them up again.
                            syncFailed = true;
                            Log2.e("UPFootprintDataHelper", "update footPrint failed statusCode : " + rsp.iRet);
                        }
                    } else {
                        syncFailed = true;
                        Log2.e("UPFootprintDataHelper", "update footPrint failed rsp is null");
                    }
                } else {
                    syncFailed = true;
                    Log2.e("UPFootprintDataHelper", "update footPrint failed error : " + response.error.getMessage());
                }
            }
        });

    }

    private void updateAccount(String uid, String token) {
        // Example: with uid null, setAccount("u1") gives uid "u1" and token "", which differs from
        // null and triggers a sync; setAccount("u1","t") then triggers one because the old token
        // was empty; a later setAccount("u1","t2") does not.
        boolean newAccountSync = !TextUtils.equals(this.uid, uid) || (TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(token));
        if (newAccountSync) {
            // uid变化，或token由空变为非空时，触发一次同步
            sync();
        }
        if (!TextUtils.equals(this.uid, uid)) {
            this.uid = uid;
        }
        // The token is always replaced, even with "", so a later non-empty token triggers another
        // sync.
        this.token = token;
    }

    public static FootprintHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FootprintHelper.class) {
                if (instance == null) {
                    // The application context is stored, not the caller's context.
                    instance = new FootprintHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void saveLocal(List<FootprintItem> list) {
        if (list != null && !list.isEmpty()) {
            // A sync follows only when saveAll returns true.
            boolean needSync = FootprintStore.getInstance(context).saveAll(list);
            if (needSync) {
                // Called directly because this already runs on the worker thread.
                syncLocal();
            }
        }
    }

    /**
     * 切换uid
     */
    public void setAccount(String uid) {
        setAccount(uid, null);
    }

    private void syncLocal() {
        // 尝试上报失败的记录
        String quid = UserFacade.getAccount(context) == null ? "" : UserFacade.getAccount(context).uid;
        List<FootprintItem> list = FootprintStore.getInstance(context).queryFailedByUid(quid);
        // Cleared before the upload so only failures from this round count.
        syncFailed = false;
        if (list != null && !list.isEmpty()) {
            uploadFootprints(list);
        } else {
            // A fetch deletes the account's local rows, so it runs only when no failed records are
            // waiting to be uploaded.
            fetchRemote(quid);
        }
    }

    /**
     * 切换account
     */
    public void setAccount(String uid, String token) {
        Map<String, String> map = new HashMap<String, String>(2);
        // Nulls become "" so the handler never reads null from the map.
        map.put("uid", uid == null ? "" : uid);
        map.put("token", token == null ? "" : token);
        workHandler.obtainMessage(WHAT_SET_ACCOUNT, map).sendToTarget();
    }

    public void sync() {
        workHandler.obtainMessage(WHAT_SYNC).sendToTarget();
    }

    /**
     * 清空足迹
     */
    public void clean(CleanCallback callback) {
        CleanRequest request = new CleanRequest(callback);
        workHandler.obtainMessage(WHAT_CLEAN, request).sendToTarget();
    }

    /**
     * The uid parameter picks the local rows to delete and tag, while the request reads the
     * account from UserFacade again.
     */
    private void fetchRemote(final String uid) {
        FootMarkApi api = new FootMarkApi(context, "crm_footMark");
        String quid = UserFacade.getAccount(context) == null ? "" : UserFacade.getAccount(context).uid;
        String xua = TafConfig.getChannel(context);
        String guid = TafConfig.getGuidString(context);
        String premCodes = "";
        ClientInfo clientInfo = new ClientInfo(xua, guid, ContextUtil.getImei(context), premCodes);
        UserReq req = new UserReq(quid, 2, 1, clientInfo);
        api.getFootMark(req).execute(new Callback<FootMarkApi.GetFootMarkResult>() {
            @Override
            public void onComplete(Request<FootMarkApi.GetFootMarkResult> request, Response<FootMarkApi.GetFootMarkResult> response) {
                if (response.isSuccess()) {
                    MarkRsp rsp = response.data.rsp;
                    if (rsp != null) {
                        if (rsp.iRet == 0) {
                            List<FootprintItem> list = null;
                            // 删除数据库的数据
                            FootprintStore.getInstance(context).deleteByUid(uid);
                            MarkInfo[] markInfos = rsp.sMarkList;
                            if (markInfos != null && markInfos.length > 0) {
                                list = new ArrayList<FootprintItem>(markInfos.length);
                                for (int i = 0; i < rsp.sMarkList.length; i++) {
                                    FootprintItem item = toRecord(rsp.sMarkList[i]);
                                    // Remote records carry no uid, so each one is tagged with it
                                    // before saving.
                                    item.uid = uid;
                                    list.add(item);
                                }
                                // 保存到本地并通知
                                FootprintStore.getInstance(context).saveAll(list);
                                notifyDataChange(list);
                            } else {
                                // The listener gets null for an empty list and for every failure
                                // branch alike, so it cannot tell them apart.
                                notifyDataChange(null);
                            }
                        } else {
                            notifyDataChange(null);
                        }
                    } else {
                        notifyDataChange(null);
                    }
                } else {
                    notifyDataChange(null);
                }
            }
        });
    }

    /**
     * 保存足迹
     */
    public void save(List<FootprintItem> list) {
        SaveRequest request = new SaveRequest(list);
        workHandler.obtainMessage(WHAT_SAVE, request).sendToTarget();
    }

    /**
     * 设置监听
     */
    public void setListener(FootprintListener listener) {
        workHandler.obtainMessage(WHAT_ADD_LISTENER, listener).sendToTarget();
    }

    private MarkInfo toMarkInfo(FootprintItem item) {
        MarkInfo markInfo = new MarkInfo();
        // Only set code, code and creation time are sent; uid and the sync flag stay local.
        markInfo.marketid = item.setCode;
        markInfo.sCode = item.code;
        markInfo.createtime = item.createTime;
        return markInfo;
    }

    private FootprintItem toRecord(MarkInfo info) {
        FootprintItem item = new FootprintItem();
        item.code = info.sCode;
        item.setCode = info.marketid;
        // The item comes back with no uid; fetchRemote sets it.
        item.createTime = info.createtime;
        return item;
    }

    public interface CleanCallback {
        /**
         * Called only when the response succeeds and carries a body, whatever its iRet; on any
         * other outcome it is not called.
         */
        void onCleaned(cleanRsp rsp);
    }

    public static class SaveRequest {
        List<FootprintItem> records;

        private SaveRequest(List<FootprintItem> list) {
            // The list is kept as passed in and is read later on the worker thread.
            this.records = list;
        }
    }

    public static class CleanRequest {
        CleanCallback callback;

        private CleanRequest(CleanCallback callback) {
            this.callback = callback;
        }
    }

    private void cleanRemote(final CleanCallback callback) {
        FootMarkApi api = new FootMarkApi(context, "crm_footMark");
        final String quid = UserFacade.getAccount(context) == null ? "" : UserFacade.getAccount(context).uid;
        String xua = TafConfig.getChannel(context);
        String guid = TafConfig.getGuidString(context);
        String premCodes = "";
        ClientInfo clientInfo = new ClientInfo(xua, guid, ContextUtil.getImei(context), premCodes);
        UserReq req = new UserReq(quid, 2, 1, clientInfo);
        api.cleanFootMark(req).execute(new Callback<FootMarkApi.CleanFootMarkResult>() {
            @Override
            public void onComplete(Request<FootMarkApi.CleanFootMarkResult> request, Response<FootMarkApi.CleanFootMarkResult> response) {
                if (response.isSuccess()) {
                    cleanRsp rsp = response.data.rsp;
                    if (rsp != null) {
                        // The callback must be non-null; it runs before the local delete and
                        // whatever iRet is, so callers must check iRet themselves.
                        callback.onCleaned(rsp);
                        if (rsp.iRet == 0) {
                            // Deletes by the account used for the request.
                            FootprintStore.getInstance(context).deleteByUid(quid);
                        }
                    }
                }
            }
        });
    }

    /**
     * Message codes that handleMessage switches on; any other code is ignored.
     */
    private static final int WHAT_SET_ACCOUNT = 0;
    private static final int WHAT_SAVE = 1;
    private static final int WHAT_CLEAN = 2;
    private static final int WHAT_SYNC = 4;
    private static final int WHAT_ADD_LISTENER = 5;
}
