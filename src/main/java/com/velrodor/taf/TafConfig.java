/*
 * Caches login and routing values that are read from a CacheStore, using static lazy getters, and
 * picks a server address for a request type and path. Every public entry point that touches the
 * store first runs ensureInit, which builds the store, loads the mode and registers
 * changeReceiver. That receiver nulls the cached guid, token or address list, so the next getter
 * reloads it from the store. Cached fields are read and written under the TafConfig class lock,
 * and byte arrays are handed out as copies.
 */
package com.velrodor.taf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.taf.login.Address;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.HexUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class TafConfig {
    /**
     * Key-to-value overrides for resolveOverride, loaded once; unlike guid, token and addresses,
     * changeReceiver never drops this, sessionKey or channel.
     */
    private static Map<String, String> overrideMap;
    /**
     * Shared by selectAddress and reportFailure; null means not yet loaded or invalidated by
     * ACTION_ADDRESS_UPDATED.
     */
    private static List<Address> addresses;
    private static Context mContext;
    /**
     * Raw guid and its hex form, always cleared together so the string is rebuilt from fresh
     * bytes.
     */
    private static byte[] guidBytes;
    private static String guidString;
    private static byte[] tokenBytes;
    private static String tokenString;
    private static String sessionKey;
    private static String channel;
    private static CacheStore store;
    /**
     * Loaded from the store at init; setSandbox maps true to 2 and false to 0, and isCustomMode
     * tests for 2.
     */
    private static int mode;
    /**
     * Volatile so the unlocked first check in ensureInit sees setup finished by another thread.
     */
    private static volatile boolean initialized;

    // Drops cached values when the guid, token or address list changes
    private static final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent != null && (action = intent.getAction()) != null) {
                if (TextUtils.equals(action, "com.velrodor.taf.login.LoginService.ACTION_GUID_CHANGED")) {
                    synchronized (TafConfig.class) {
                        TafConfig.guidBytes = null;
                        TafConfig.guidString = null;
                    }
                } else if (TextUtils.equals(action, "com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED")) {
                    synchronized (TafConfig.class) {
                        TafConfig.tokenBytes = null;
                        TafConfig.tokenString = null;
                    }
                } else if (TextUtils.equals(action, "com.velrodor.taf.TAFManager.ACTION_ADDRESS_UPDATED")) {
                    synchronized (TafConfig.class) {
                        TafConfig.addresses = null;
                    }
                }
            }
        }
    };

    /**
     * Reloads from the store when nothing is cached and returns a copy, so a caller changing the
     * array leaves the cache intact; when the store has no guid it returns null and asks the store
     * again on the next call.
     */
    public static byte[] getGuid(Context context) {
        ensureInit(context);
        synchronized (TafConfig.class) {
            if (guidBytes == null) {
                guidBytes = store.getGuid();
            }
            if (guidBytes != null) {
                return Arrays.copyOf(guidBytes, guidBytes.length);
            }
            return null;
        }
    }

    public static String getGuidString(Context context) {
        // Checked outside the lock first, so only the first build takes the lock; with no guid it
        // stays null and the caller gets "".
        if (guidString == null) {
            synchronized (TafConfig.class) {
                if (guidString == null) {
                    byte[] bytes = getGuid(context);
                    if (bytes != null) {
                        guidString = HexUtil.toHex(bytes);
                    }
                }
            }
        }
        // Read into a local once so an invalidation between the null test and the return cannot
        // make the result null.
        String guid = guidString;
        return guid == null ? "" : guid;
    }

    public static String getSessionKey(Context context) {
        ensureInit(context);
        synchronized (TafConfig.class) {
            if (sessionKey == null) {
                // Once non-null it is kept for the life of the process.
                sessionKey = store.getSpecifiedWupAddress();
            }
            return sessionKey;
        }
    }

    /**
     * Same lazy load and defensive copy as getGuid, for the token.
     */
    public static byte[] getToken(Context context) {
        ensureInit(context);
        synchronized (TafConfig.class) {
            if (tokenBytes == null) {
                tokenBytes = store.getToken();
            }
            if (tokenBytes != null) {
                return Arrays.copyOf(tokenBytes, tokenBytes.length);
            }
            return null;
        }
    }

    /**
     * Hex form of the token, built the same way as getGuidString and returning "" when no token
     * exists.
     */
    public static String getTokenString(Context context) {
        if (tokenString == null) {
            synchronized (TafConfig.class) {
                if (tokenString == null) {
                    byte[] token = getToken(context);
                    if (token != null) {
                        tokenString = HexUtil.toHex(token);
                    }
                }
            }
        }
        String tokenHex = tokenString;
        return tokenHex == null ? "" : tokenHex;
    }

    public static String getChannel(Context context) {
        ensureInit(context);
        if (channel == null) {
            synchronized (TafConfig.class) {
                if (channel == null) {
                    // Only a non-null result is kept; a null result is retried on each call, and
                    // "" is returned meanwhile.
                    channel = store.buildLoginInfo();
                }
            }
        }
        String current = channel;
        return current == null ? "" : current;
    }

    /**
     * One-time setup guarded by double-checked locking. If a step before the flag is set throws,
     * initialized stays false and the next call retries the whole setup.
     */
    private static void ensureInit(Context context) {
        if (!initialized) {
            synchronized (TafConfig.class) {
                if (!initialized) {
                    Context appContext = ContextUtil.getAppContext(context);
                    mContext = appContext;
                    store = new CacheStore(appContext);
                    mode = store.getEnvironment();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.velrodor.taf.login.LoginService.ACTION_GUID_CHANGED");
                    intentFilter.addAction("com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED");
                    intentFilter.addAction("com.velrodor.taf.TAFManager.ACTION_ADDRESS_UPDATED");
                    // Registered before any value is cached, so every later change broadcast
                    // invalidates values cached after init.
                    ActivityUtils.registerNotExportedReceiver(mContext, changeReceiver, intentFilter);
                    initialized = true;
                    StatsReporter.registerEnvironmentAlert(mContext, mode);
                }
            }
        }
    }

    public static boolean isCustomMode(Context context) {
        return getMode(context) == 2;
    }

    /**
     * Asks the provider to perform "login" through TafProviderClient; the returned Bundle is
     * ignored.
     */
    public static void login(Context context) {
        ensureInit(context);
        TafProviderClient.call(context, "login", "login", null, null);
    }

    /**
     * For type 1 and any path other than "login", a non-empty session key replaces the address
     * list entirely. Otherwise the cached list is scored with Address.match, and null is returned
     * when the list is empty or nothing scores above 0.
     */
    public static String selectAddress(Context context, int type, String path) {
        ensureInit(context);
        if (type == 1 && !"login".equals(path)) {
            String sessionKey = getSessionKey(context);
            if (!TextUtils.isEmpty(sessionKey)) {
                return sessionKey;
            }
        }
        List<Address> currentAddresses;
        synchronized (TafConfig.class) {
            // Read under the lock but iterated outside it; invalidation replaces the field with
            // null and leaves the old list intact, so the local copy stays usable.
            if (addresses == null) {
                addresses = store.getAddressList();
            }
            currentAddresses = addresses;
        }
        if (currentAddresses == null || currentAddresses.isEmpty()) {
            return null;
        }
        // Highest match score wins; on a tie the lower weight is preferred
        Address selected = null;
        // A score of 0 means nothing has been chosen yet. Example: scores 3 (weight 5), 3 (weight
        // 2) and 1 select the weight-2 entry; entries scoring 0 or below are never chosen.
        int score = 0;
        for (Address domain : currentAddresses) {
            int currentScore = domain.match(type, path);
            if (currentScore > 0) {
                if (score == 0 || currentScore > score) {
                    selected = domain;
                    score = currentScore;
                } else if (currentScore == score && domain.weight() < selected.weight()) {
                    selected = domain;
                }
            }
        }
        if (selected != null) {
            return selected.address;
        }
        return null;
    }

    /**
     * Not cached: reads store.readChannel on every call and maps null to "".
     */
    public static String getDeviceId(Context context) {
        ensureInit(context);
        String loadDeviceId = store.readChannel();
        return loadDeviceId == null ? "" : loadDeviceId;
    }

    /**
     * Returns the override when the lazily loaded map has a non-empty value for key, else key
     * itself. For example, with the map {a=b}, "a" gives "b" and "c" gives "c". A null or empty
     * key is returned as is, without loading the map.
     */
    public static String resolveOverride(Context context, String key) {
        Map<String, String> overrides;
        ensureInit(context);
        if (!TextUtils.isEmpty(key)) {
            synchronized (TafConfig.class) {
                if (overrideMap == null) {
                    overrideMap = store.getMappings();
                }
                overrides = overrideMap;
            }
            if (overrides != null && !overrides.isEmpty()) {
                String ovrTemp = overrides.get(key);
                if (!TextUtils.isEmpty(ovrTemp)) {
                    return ovrTemp;
                }
            }
        }
        return key;
    }

    /**
     * A null path is not "login", so for type 1 the session key still takes precedence.
     */
    public static String selectAddressForType(Context context, int type) {
        return selectAddress(context, type, null);
    }

    /**
     * Uses only the already cached list and never loads it, so failures reported before the first
     * selectAddress, or after invalidation, are dropped. Counts live on the cached Address objects
     * and are lost when the list reloads.
     */
    public static void reportFailure(Context context, int type, String path) {
        List<Address> list;
        ensureInit(context);
        synchronized (TafConfig.class) {
            list = addresses;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        // Count a failure on every cached address of this type and value
        for (Address address : list) {
            if (address.type == type && TextUtils.equals(address.address, path)) {
                address.failed++;
            }
        }
    }

    /**
     * Persists to the store first, then updates the in-memory value; the environment alert
     * registered at init is not renewed.
     */
    public static void setMode(Context context, int newMode) {
        ensureInit(context);
        store.setEnvironment(newMode);
        mode = newMode;
    }

    public static int getMode(Context context) {
        ensureInit(context);
        return mode;
    }

    public static void setSandbox(Context context, boolean openSandbox) {
        setMode(context, openSandbox ? 2 : 0);
    }
}
