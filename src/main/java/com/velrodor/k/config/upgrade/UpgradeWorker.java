/*
 * Asks the upgrade service whether a newer app build or H5 resource package exists, and reports
 * the answer through UpgradeCallback on the main thread. requestUpgrade and requestUpgradeH5 put
 * the user ID, plus the H5 type and version for H5 checks, into a UserBaseInfo and queue it.
 * handleMessage adds device details on the shared worker thread, calls checkUpgrade or
 * checkH5Upgrade with a blocking execute, and turns the response's ret into one callback. The
 * message code decides both which service call is made and how the resulting UpgradeInfo is
 * tagged.
 */
package com.velrodor.k.config.upgrade;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.k.config.base.BaseManager;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.Base.CheckUpgradeReq;
import com.velrodor.taf.protocol.Base.CheckUpgradeRsp;
import com.velrodor.taf.protocol.Base.UpgradeClient;
import com.velrodor.taf.protocol.Base.UserBaseInfo;
import com.velrodor.taf.util.ContextUtil;

/**
 * 更新工作类
 */
final class UpgradeWorker extends BaseManager {
    private static final int MSG_UPGRADE = 0;
    private static final int MSG_UPGRADE_H5 = 1;

    private static UpgradeWorker instance;

    private UpgradeWorker(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used, and later calls return the same instance.
     */
    public static synchronized UpgradeWorker getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeWorker(context);
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_UPGRADE || msg.what == MSG_UPGRADE_H5) {
            UpgradeRequest request = (UpgradeRequest) msg.obj;
            UserBaseInfo userBaseInfo = request.info;
            // These device fields are filled on the worker thread, so the caller supplies only the
            // user-specific ones.
            userBaseInfo.guid = TafConfig.getGuidString(context);
            userBaseInfo.xua = TafConfig.getChannel(context);
            userBaseInfo.deviceID = com.velrodor.taf.login.DeviceId.getDeviceId(context);
            userBaseInfo.mac = ContextUtil.getMacAddress(context);

            CheckUpgradeReq req = new CheckUpgradeReq();
            req.baseInfo = userBaseInfo;

            UpgradeClient client = new UpgradeClient(context, "upgrade");
            // rsp stays null when the call fails, which leads to onFailed(-1) below.
            CheckUpgradeRsp rsp = null;
            if (msg.what == MSG_UPGRADE) {
                Response response = client.checkUpgrade(req).execute();
                if (response.isSuccess()) {
                    rsp = ((UpgradeClient.CheckUpgradeResult) response.data).rsp;
                }
            } else {
                Response response = client.checkH5Upgrade(req).execute();
                if (response.isSuccess()) {
                    rsp = ((UpgradeClient.CheckH5UpgradeResult) response.data).rsp;
                }
            }
            final UpgradeCallback callback = request.callback;
            // With a null callback the network call still happens, but its result is discarded.
            if (callback != null) {
                if (rsp != null) {
                    // ret 0 means an update, 1 means up to date, and -1 and -2 are failures passed
                    // on as the same codes; any other ret produces no callback at all.
                    switch (rsp.ret) {
                        case 0: {
                            // An update without a download URL or description text is treated as a
                            // failure and reported as onFailed(-1).
                            if (!TextUtils.isEmpty(rsp.downURL) && !TextUtils.isEmpty(rsp.upgradeInfo)) {
                                // The first argument is true only when upgradeType is 1. The H5
                                // type is filled only for H5 checks, and the last argument is 0
                                // for an app check and 1 for an H5 check. For example, an H5 check
                                // with upgradeType 2 gives false, the requested h5 value and 1.
                                final UpgradeInfo upgradeInfo = new UpgradeInfo(rsp.upgradeType == 1,
                                        msg.what == MSG_UPGRADE_H5 ? userBaseInfo.h5 : null,
                                        rsp.downURL, rsp.packageSize, rsp.packageMd5, rsp.verCode,
                                        rsp.verName, rsp.title, rsp.upgradeInfo,
                                        (msg.what == MSG_UPGRADE) ? 0 : 1);
                                postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onUpgrade(upgradeInfo);
                                    }
                                });
                            } else {
                                postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailed(-1);
                                    }
                                });
                            }
                            break;
                        }
                        case 1: {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onUpToDate();
                                }
                            });
                            break;
                        }
                        case -1: {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(-1);
                                }
                            });
                            break;
                        }
                        case -2: {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(-2);
                                }
                            });
                            break;
                        }
                    }
                } else {
                    // A failed request and a null rsp both report -1.
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(-1);
                        }
                    });
                }
            }
        }

        return true;
    }

    public void requestUpgrade(String userId, UpgradeCallback callback) {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.uid = userId;

        workerHandler.obtainMessage(MSG_UPGRADE, new UpgradeRequest(userBaseInfo, callback)).sendToTarget();
    }

    /**
     * h5 and h5ver travel in the UserBaseInfo, and h5 is read back from it when building the
     * UpgradeInfo.
     */
    public void requestUpgradeH5(String userId, String h5, String h5ver, UpgradeCallback callback) {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.uid = userId;
        userBaseInfo.h5 = h5;
        userBaseInfo.h5ver = h5ver;

        workerHandler.obtainMessage(MSG_UPGRADE_H5, new UpgradeRequest(userBaseInfo, callback)).sendToTarget();
    }

    /**
     * Pairs the partly filled UserBaseInfo with its callback for transfer through Message.obj; the
     * worker thread then mutates that same UserBaseInfo.
     */
    class UpgradeRequest {
        final UserBaseInfo info;
        final UpgradeCallback callback;

        UpgradeRequest(UserBaseInfo info, UpgradeCallback callback) {
            this.info = info;
            this.callback = callback;
        }
    }
}
