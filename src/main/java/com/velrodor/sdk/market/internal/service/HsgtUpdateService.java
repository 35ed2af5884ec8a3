/*
 * Refreshes two stock lists at most once a day. start posts one query message per list;
 * requestSync sends it through MarketApi, and a successful result returns through the handler as
 * message 1 so saveSnapshot stores the list in MarketConfigStore. syncStates tracks each list (1
 * in flight, 2 done, 3 failed), and the update time is saved only when both slots reach 2, so a
 * partial run leaves the next start due again.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.sdk.market.internal.codedb.MarketConfigStore;

import java.util.List;

/**
 * 港股通股票更新服务
 */
public class HsgtUpdateService extends BaseService {
    /**
     * Slots are never reset, so a finished slot stays skipped for this object's life while a
     * failed one can be retried.
     */
    private final byte[] syncStates = new byte[] {0, 0};

    public HsgtUpdateService(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public void start() {
        if (!isSyncDue()) {
            return;
        }
        // arg1 picks the syncStates slot; arg2 is the code queried, and saveSnapshot later uses it
        // to choose the update type.
        sendMessage(0, 0, 29, null);
        sendMessage(0, 1, 30, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                requestSync(msg.arg1, msg.arg2);
                break;
            case 1:
                saveSnapshot(msg.arg1, (List<MarketData>) msg.obj);
                break;
        }
        return true;
    }

    @Override
    public boolean isFailed() {
        for (byte syncState : syncStates) {
            if (syncState == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否需要更新, 间隔超过一天则需要更新
     */
    private boolean isSyncDue() {
        // Example: no stored time reads as 0, so a sync is due; after a save, it is due again once
        // 86,400,000 ms have passed.
        return System.currentTimeMillis() - getLastUpdateTime() >= 24 * 60 * 60 * 1000L;
    }

    /**
     * 获取最近一次更新的时间
     */
    private long getLastUpdateTime() {
        final String updateTimeStr = MarketConfigStore.getInstance(context).getConfig("hsgt_update_time");
        try {
            return updateTimeStr != null ? Long.valueOf(updateTimeStr) : 0L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 向工作线程发送消息
     */
    private void sendMessage(int requestType, int arg, int arg2, Object obj) {
        handler.obtainMessage(requestType, arg, arg2, obj).sendToTarget();
    }

    private void requestSync(final int index, final int code) {
        // Skips slots that are in flight or done, so repeated start calls send no duplicate query.
        if (this.syncStates[index] == 1 || this.syncStates[index] == 2) {
            return;
        }
        syncStates[index] = 1;

        StockSubscription req = new StockSubscription();
        req.setSingleCode(code);
        req.setTagged(true, null);
        req.setTypeA((byte) 2);

        MarketApi.query(context, req, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                if (responseBundle.isSuccessful()) {
                    sendMessage(1, code, 0, responseBundle.getDataList());
                    syncStates[index] = 2;
                    if (allSynced()) {
                        saveLastUpdateTime(System.currentTimeMillis());
                    }
                } else {
                    syncStates[index] = 3;
                }
            }
        });
    }

    private boolean allSynced() {
        for (byte syncState : syncStates) {
            if (syncState != 2) {
                return false;
            }
        }
        return true;
    }

    private void saveSnapshot(int requestType, List<MarketData> marketDataList) {
        // Code 29 gives update type 1; any other code, such as 30, gives type 2.
        int updateType = requestType == 29 ? 1 : 2;
        MarketConfigStore.getInstance(context).saveHsgtStocks(updateType, marketDataList);
    }

    private void saveLastUpdateTime(long updateTime) {
        MarketConfigStore.getInstance(context).putConfig("hsgt_update_time", String.valueOf(updateTime));
    }
}
