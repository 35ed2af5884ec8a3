/*
 * Keeps two static caches of server addresses: debug addresses keyed by slot and setting addresses
 * keyed by level2 type, each backed by strings in MarketConfigStore. A getter checks its
 * SparseArray first; on a miss it reads and parses the stored "ip:port@serial" string (setting
 * strings may add "@state"), caches the result, and returns null for entries with an empty ip.
 * Writers update the cache and the store together under the same array lock, and setting changes
 * send a local ACTION_ADDRESS_UPDATE broadcast. The debug WUP address and the basicHq servant name
 * are read once and kept as strings.
 */
package com.velrodor.market.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.MarketManager;
import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.codedb.MarketConfigStore;

public final class AddressCache {
    /**
     * Each array is also the lock for its own reads and writes, so a cache entry and its stored
     * config change together.
     */
    private static final SparseArray<ServerAddress> debugAddresses = new SparseArray<>();
    private static final SparseArray<ServerAddress> settingAddresses = new SparseArray<>();
    private static String basicHqServantName = null;
    private static String debugWupAddress = null;
    private static String servantName = null;
    private static boolean debugEnabled = false;

    /**
     * Set the current debug address
     *
     * @param context
     *          Context
     * @param stockStr
     *          Debug address string (eg: 127.0.0.1:8970@1.0.0.1)
     * @param activeTime
     *          Address slot
     * @return true - Set successfully
     */
    public static boolean setDebugAddress(Context context, String stockStr, int activeTime) {
        synchronized (debugAddresses) {
            // An empty string clears the slot: the stored config is removed and a no-arg
            // ServerAddress is cached, so getDebugAddress finds a non-null entry and does not read
            // the store again.
            if (TextUtils.isEmpty(stockStr)) {
                MarketConfigStore.getInstance(context).removeConfig("debug_address" + activeTime);
                debugAddresses.append(activeTime, new ServerAddress());
                return true;
            } else {
                try {
                    String[] configs = stockStr.split("@");
                    int index = configs[0].lastIndexOf(":");
                    String ip = configs[0].substring(0, index);
                    String port = configs[0].substring(index + 1);
                    ServerAddress stock = new ServerAddress(ip, Integer.parseInt(port), configs[1], 0, activeTime, 0);
                    // append replaces any earlier entry for the same slot. The cache changes
                    // before the store is written, so a false return can still leave the new
                    // address cached.
                    debugAddresses.append(activeTime, stock);
                    return MarketConfigStore.getInstance(context).putConfig("debug_address" + activeTime, stockStr);
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }

    /**
     * Get the current debug address
     *
     * @param context
     *          Context
     * @param activeTime
     *          Address slot
     * @return Debug address
     */
    public static ServerAddress getDebugAddress(Context context, int activeTime) {
        ServerAddress stock;
        synchronized (debugAddresses) {
            // Only the first lookup for a slot reads the store; later calls use the cached entry,
            // including the placeholder.
            if (debugAddresses.get(activeTime) == null) {
                String address = MarketConfigStore.getInstance(context).getConfig("debug_address" + activeTime);
                if (!TextUtils.isEmpty(address)) {
                    String[] configs = address.split("@");
                    int index = configs[0].lastIndexOf(":");
                    String ip = configs[0].substring(0, index);
                    String port = configs[0].substring(index + 1);
                    try {
                        ServerAddress parsed = new ServerAddress(ip, Integer.parseInt(port), configs[1], 0, activeTime, 0);
                        debugAddresses.append(activeTime, parsed);
                    } catch (Exception e) {
                        //ignore
                    }
                } else {
                    // Caches a placeholder when nothing is stored, so a missing config is not read
                    // again on every call.
                    debugAddresses.append(activeTime, new ServerAddress());
                }
            }
            stock = debugAddresses.get(activeTime);
        }
        // A cached entry counts only if its ip is non-empty and its activeTime matches the
        // requested slot; otherwise null is returned.
        return stock != null && !TextUtils.isEmpty(stock.ip) && stock.activeTime == activeTime ? stock : null;
    }

    /**
     * Get the address for debug
     *
     * @param context
     *          Context
     * @param activeTime
     *          Address slot
     * @return Debug address String
     */
    public static String getDebugAddressString(Context context, int activeTime) {
        // Formats the address from MarketManager.getFirstStock in the same "ip:port@serial" form
        // that setDebugAddress accepts.
        ServerAddress address = MarketManager.getFirstStock(context, activeTime);
        return address != null ? address.ip + ":" + address.port + "@" + address.serialNumber : null;
    }

    public static ServerAddress getSettingAddress(Context context, int level2Type) {
        ServerAddress stock;
        synchronized (settingAddresses) {
            if (settingAddresses.get(level2Type) == null) {
                String address = MarketConfigStore.getInstance(context).getConfig("setting_address_" + level2Type);
                if (!TextUtils.isEmpty(address)) {
                    String[] configs = address.split("@");
                    int index = configs[0].lastIndexOf(":");
                    String ip = configs[0].substring(0, index);
                    String port = configs[0].substring(index + 1);
                    try {
                        // A stored third "@" field is parsed into the last constructor argument;
                        // without it, the level2 type from the key is used.
                        int level2Type2 = configs.length == 3 ? Integer.parseInt(configs[2]) : level2Type;
                        ServerAddress parsed = new ServerAddress(ip, Integer.parseInt(port), configs[1], level2Type, 0, level2Type2);
                        settingAddresses.append(level2Type, parsed);
                    } catch (Exception e) {
                        //ignore
                    }
                } else {
                    // Placeholder for "no setting saved", so later calls skip the store and return
                    // null.
                    settingAddresses.append(level2Type, new ServerAddress());
                }
            }
            stock = settingAddresses.get(level2Type);
        }
        return stock != null && !TextUtils.isEmpty(stock.ip) ? stock : null;
    }

    /**
     * Get the debug address for basicHq SDK
     *
     * @param context
     *          Context
     * @return Debug address String
     */
    public static String getDebugWupAddress(Context context) {
        // Reads the store once; a missing value becomes "", so later calls skip the store.
        if (debugWupAddress == null) {
            debugWupAddress = MarketConfigStore.getInstance(context).getConfig("debug_wup_address");
            if (debugWupAddress == null) {
                debugWupAddress = "";
            }
        }
        return debugWupAddress;
    }

    public static void clearSettingAddress(Context context, int level2Type) {
        synchronized (settingAddresses) {
            MarketConfigStore.getInstance(context).removeConfig("setting_address_" + level2Type);
            // The placeholder makes getSettingAddress return null without reading the removed
            // config.
            settingAddresses.append(level2Type, new ServerAddress());
            // Listeners are told to reconnect because the address they use may have been this one.
            sendAddressUpdate(context, true);
        }
    }

    public static boolean saveSettingAddress(Context context, ServerAddress stock) {
        if (stock == null) {
            return false;
        }
        synchronized (settingAddresses) {
            // Stored as "ip:port@serial@state", the form getSettingAddress parses back.
            String addr = stock.ip + ":" + stock.port + "@" + stock.serialNumber + "@" + stock.state;
            settingAddresses.append(stock.level2Type, stock);
            boolean result = MarketConfigStore.getInstance(context).putConfig("setting_address_" + stock.level2Type, addr);
            // The broadcast is sent only when the store write succeeds, although the cache is
            // updated either way.
            if (result) {
                sendAddressUpdate(context,true);
            }
            return result;
        }
    }

    public static boolean isSettingAddress(Context context, ServerAddress stock) {
        if (stock == null) {
            return false;
        }
        ServerAddress address = getSettingAddress(context, stock.level2Type);
        // Compares with ServerAddress.equals against the saved address for the same level2 type;
        // that lookup may read the store.
        return address != null && address.equals(stock);
    }

    /**
     * Check whether the address switch is on
     *
     * @param context
     *          Context
     * @return true - The address switch is on
     */
    public static boolean isAddressSwitchOn(Context context) {
        return debugEnabled;
    }

    public static void setServantName(String name) {
        servantName = name;
    }

    public static String getBasicHqServantName(Context context) {
        if (basicHqServantName == null) {
            // Same read-once rule as getDebugWupAddress: a missing value becomes "".
            basicHqServantName = MarketConfigStore.getInstance(context).getConfig("debug_basichq_servant_name");
            if (basicHqServantName == null) {
                basicHqServantName = "";
            }
        }
        return basicHqServantName;
    }

    public static String getServantName() {
        return servantName == null ? "" : servantName;
    }

    public static void sendAddressUpdate(Context context, boolean reconnect) {
        Intent intent = new Intent("ACTION_ADDRESS_UPDATE");
        // Setting the package keeps the broadcast inside this app; receivers read the "reconnect"
        // extra.
        intent.setPackage(context.getPackageName());
        intent.putExtra("reconnect", reconnect);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
