/*
 * Tracks one timeout per account, keyed by the concatenation of account type, khbzlx and khbz, and
 * runs each as a Runnable posted to a Handler. startTimeout creates or reuses the key's task and
 * schedules it; resetTimeout pushes back a deadline that is still live; removeTimeout and
 * removeTimeoutsWithPrefix drop tasks and their pending posts. When a task fires, or markTimedOut
 * is called, the task is flagged cancelled and a TRADE_ACCOUNT_STATE_CHANGE_ACTION broadcast with
 * reason "timeout" goes to this app's own package. Every public method reads or changes the map
 * while holding one lock object.
 */
package com.velrodor.sdk.trade.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.velrodor.taf.util.Log2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class TradeTimerHelper {
    private final Object lock = new Object();

    private HashMap<String, TradeTimeoutTask> timeoutTasks;
    /**
     * new Handler() binds to the Looper of the thread that builds this helper, so timeout tasks
     * run on that thread.
     */
    private Handler handler;
    private Context context;

    /**
     * 超时任务
     */
    class TradeTimeoutTask implements Runnable {
        private long startTime;
        private long timeoutMillis;
        private String accountType;
        private String khbzlx;
        private String khbz;
        /**
         * Set true once the task fires or is marked timed out, which makes isExpired report true
         * regardless of the clock.
         */
        private boolean cancelled;

        private TradeTimeoutTask(String accountType, String khbzlx, String khbz) {
            this.accountType = accountType;
            this.khbzlx = khbzlx;
            this.khbz = khbz;
            this.cancelled = false;
        }

        void setTimeout(long timeout) {
            this.timeoutMillis = timeout;
            // Restarts the deadline from now, so isExpired measures from the latest start or
            // reset.
            this.startTime = System.currentTimeMillis();
        }

        /**
         * 是否已经超时
         */
        boolean isExpired() {
            long current = System.currentTimeMillis();
            // Uses a strict comparison: with startTime 1000 and timeoutMillis 500, the task is
            // still live at 1500 and expired from 1501 on.
            return cancelled || (current - startTime > timeoutMillis);
        }

        @Override
        public void run() {
            // Flagging first means that any later isTimeoutExpired or resetTimeout check sees this
            // key as expired.
            setCancelled(true);
            broadcastTimeout(accountType, khbzlx, khbz);
            Log2.log("UPTradeSDK", "UPTradeTimerHelper trade timeout key = %s", buildKey(accountType, khbzlx, khbz));
        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    TradeTimerHelper(Context context) {
        this.context = context;
        this.timeoutTasks = new HashMap<>();
        this.handler = new Handler();
    }

    private String buildKey(String accountType, String khbzlx, String khbz) {
        // Joins the parts with no separator, so ("A", "1", "99") gives "A199", and a null part
        // becomes "null". removeTimeoutsWithPrefix matches against these joined strings.
        return accountType + khbzlx + khbz;
    }

    /**
     * 广播超时
     */
    private void broadcastTimeout(String accountType, String khbzlx, String khbz) {
        Intent intent = new Intent("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
        intent.putExtra("change_reason", "timeout");
        intent.putExtra("account_type", accountType);
        intent.putExtra("account_khbzlx", khbzlx);
        intent.putExtra("account_khbz", khbz);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 设置的交易，标志为超时
     *
     * @param accountType   账户类型
     * @param khbzlx        客户标志类型
     * @param khbz            客户标识
     */
    void markTimedOut(String accountType, String khbzlx, String khbz) {
        synchronized (lock) {
            String key = buildKey(accountType, khbzlx, khbz);
            TradeTimeoutTask task = timeoutTasks.get(key);
            if (task != null) {
                Log2.log("UPTradeSDK", "UPTradeTimerHelper setTradeAlreadyTimeout key = %s", key);
                task.setCancelled(true);
                // Drops a pending run so the same timeout is not broadcast twice.
                this.handler.removeCallbacks(task);
            }
            // Broadcasts even when no task exists for the key.
            broadcastTimeout(accountType, khbzlx, khbz);
        }
    }

    /**
     * 指定的交易是否已经超时
     *
     * @param accountType           账户类型
     * @param khbzlx                客户标志类型
     * @param khbz                  客户标识
     * @return 是否已经超时
     */
    boolean isTimeoutExpired(String accountType, String khbzlx, String khbz) {
        synchronized (lock) {
            String key = buildKey(accountType, khbzlx, khbz);
            TradeTimeoutTask task = timeoutTasks.get(key);
            // A key that was never started, or has been removed, counts as expired.
            return task == null || task.isExpired();
        }
    }

    /**
     * 启动超时任务
     *
     * @param accountType           账户类型
     * @param khbzlx                客户标志类型
     * @param khbz                  客户标识
     * @param timeout               超时
     */
    void startTimeout(String accountType, String khbzlx, String khbz, long timeout) {
        synchronized (lock) {
            String key = buildKey(accountType, khbzlx, khbz);
            TradeTimeoutTask task = this.timeoutTasks.get(key);
            if (task == null) {
                task = new TradeTimeoutTask(accountType, khbzlx, khbz);
                this.timeoutTasks.put(key, task);
            }
            Log2.log("UPTradeSDK", "UPTradeTimerHelper startTimeout key = %s", key);
            // Clears a cancelled flag left by an earlier timeout, so a reused task counts as live
            // again.
            task.setCancelled(false);
            task.setTimeout(timeout);
            // Removing before posting keeps at most one pending run of this task in the queue.
            handler.removeCallbacks(task);
            handler.postDelayed(task, timeout);
        }
    }

    /**
     * 重置超时定时器，超时任务未开始或者已经超时，不进行处理
     *
     * @param accountType           账户类型
     * @param khbzlx                客户标志类型
     * @param khbz                  客户标识
     * @param timeout               超时时间
     */
    void resetTimeout(String accountType, String khbzlx, String khbz, long timeout) {
        synchronized (lock) {
            String key = buildKey(accountType, khbzlx, khbz);
            TradeTimeoutTask task = this.timeoutTasks.get(key);
            // Does nothing for an unknown key or one that has already expired, so a reset cannot
            // bring a timed-out account back.
            if (task != null && !task.isExpired()) {
                task.setTimeout(timeout);
                handler.removeCallbacks(task);
                handler.postDelayed(task, timeout);
            }
        }
    }

    /**
     * 移除指定类型，客户类型和客户标识的超时任务，无论任务有没有启动。
     *
     * @param accountType           账户类型
     * @param khbzlx                客户标识类型
     * @param khbz                  客户标识
     */
    void removeTimeout(String accountType, String khbzlx, String khbz) {
        synchronized (lock) {
            String key = buildKey(accountType, khbzlx, khbz);
            // Removing from the map first means later isTimeoutExpired calls treat this key as
            // expired.
            TradeTimeoutTask task = this.timeoutTasks.remove(key);
            if (task != null) {
                Log2.log("UPTradeSDK", "UPTradeTimerHelper removeTimeout key = %s", key);
                handler.removeCallbacks(task);
            }
        }
    }

    /**
     * 移除给定前缀的超时任务，无论任务有没有启动。
     *
     * @param prefix                前缀
     */
    void removeTimeoutsWithPrefix(String prefix) {
        synchronized (lock) {
            Iterator<Map.Entry<String, TradeTimeoutTask>> iterator = timeoutTasks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, TradeTimeoutTask> entry = iterator.next();
                String key = entry.getKey();
                if (key.startsWith(prefix)) {
                    Log2.log("UPTradeSDK", "UPTradeTimerHelper removeTimeout key = %s", key);
                    TradeTimeoutTask task = entry.getValue();
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the map is being walked.
                    iterator.remove();
                    if (task != null) {
                        handler.removeCallbacks(task);
                    }
                }
            }
        }
    }
}
