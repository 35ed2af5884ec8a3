/*
 * Keeps the process-wide address cache that decides which trade server to connect to, backed by
 * three Jce-encoded files under the app's internal files directory. Each shared field is loaded
 * lazily from its file on first read and written back on each change, and most access to these
 * fields takes the class lock. getAddress picks, in order, a specified address, the stored server
 * list and the bundled local configuration, choosing the lowest score. markAddressUsed raises an
 * address's score and marks it so that the next pick skips it once.
 */
package com.velrodor.sdk.trade.internal.address;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrodor.sdk.trade.internal.TradeConfigLoader;
import com.velrodor.taf.util.FileIo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressStore {
    /**
     * Server-supplied addresses of both types; null until first loaded or set.
     */
    private static List<UPTradeAddress> addressList;
    /**
     * Address recorded by markAddressUsed; pickBestAddress skips it once and then clears it.
     */
    private static UPTradeAddress lastAddress;
    /**
     * Boxed so that null can mean the flag has not been loaded from its file yet.
     */
    private static Boolean forceHttp;
    /**
     * At most one specified address per type, keyed by that type.
     */
    private static Map<Integer, UPTradeAddress> specifiedAddresses;

    /**
     * 更新服务器返回的地址列表信息
     * @param context {@link Context}对象
     * @param list 地址列表
     */
    public static void setAddressList(Context context, List<UPTradeAddress> list) {
        // The input is copied into the cached list rather than kept, and a null or empty input
        // still clears the cache and saves an empty list.
        synchronized (AddressStore.class) {
            if (addressList == null) {
                addressList = new ArrayList<>();
            } else {
                addressList.clear();
            }
            if (list != null) {
                addressList.addAll(list);
            }
            saveAddressList(context, addressList);
        }
    }

    /**
     * 按类型获取地址列表，并按积分排序
     * @param context {@link Context}对象
     * @param type 地址类型
     * @return 地址列表
     */
    @NonNull
    public static List<UPTradeAddress> getAddressesByType(Context context, int type) {
        synchronized (AddressStore.class) {
            List<UPTradeAddress> newAddresses = new ArrayList<>();
            if (addressList == null) {
                // If the file is missing or fails to decode, this stays null and loading is tried
                // again on the next call.
                addressList = loadAddressList(context);
            }
            if (addressList != null && !addressList.isEmpty()) {
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).type == type) {
                        newAddresses.add(addressList.get(i));
                    }
                }
            }
            if (newAddresses.size() > 0) {
                // Sorted ascending by score, so the lowest-scored address comes first; equal
                // scores keep their stored order because Collections.sort is stable.
                Collections.sort(newAddresses, new Comparator<UPTradeAddress>() {
                    @Override
                    public int compare(UPTradeAddress lhs, UPTradeAddress rhs) {
                        if (lhs.score < rhs.score) {
                            return -1;
                        } else if (lhs.score > rhs.score) {
                            return 1;
                        }
                        return 0;
                    }
                });
            } else {
                // 如果没有该类型的缓存地址，则获取本地地址配置
                List<UPTradeAddress> localAddresses = getLocalAddresses(context, type);
                // The local fallback is returned in configuration order, not sorted by score.
                if (localAddresses != null && !localAddresses.isEmpty()) {
                    newAddresses.addAll(localAddresses);
                }
            }
            return newAddresses;
        }
    }

    /**
     * 是否强制走http，缓存
     * @param context {@link Context}对象
     * @param isForceHttp 是否强制走http
     */
    public static void setForceHttp(Context context, boolean isForceHttp) {
        synchronized (AddressStore.class) {
            forceHttp = isForceHttp;
            saveForceHttp(context, forceHttp);
        }
    }

    /**
     * 获取缓存的指定地址
     * @param context {@link Context}对象
     * @param type 地址类型
     * @return {@code UPTradeAddress} 指定的交易服务器地址
     */
    public static UPTradeAddress getSpecifiedAddress(Context context, int type) {
        synchronized (AddressStore.class) {
            // Same lazy loading as the address list: a missing file means another load attempt on
            // each call.
            if (specifiedAddresses == null) {
                specifiedAddresses = loadSpecifiedAddresses(context);
            }
            UPTradeAddress address = null;
            if (specifiedAddresses != null && !specifiedAddresses.isEmpty()) {
                address = specifiedAddresses.get(type);
            }
            return address;
        }
    }

    private static Map<Integer, UPTradeAddress> loadSpecifiedAddresses(Context context) {
        byte[] data = FileIo.readBytes(getStorageFile(context, "specifiedAddress.dat"), 1024 * 1024L);
        if (data != null) {
            // The single sample entry tells the Jce reader which key and value types to decode; it
            // is not part of the result.
            Map<Integer, UPTradeAddress> map = new HashMap<>();
            map.put(UPTradeAddress.ADDRESS_TYPE_LONG, new UPTradeAddress());
            try {
                return new JceInputStream(data).read(map, 0, false);
            } catch (Exception e) {
                // Decode errors are treated the same as a missing file.
                return null;
            }
        }
        return null;
    }

    private static void putSpecifiedAddress(Context context, UPTradeAddress address, int type) {
        synchronized (AddressStore.class) {
            if (specifiedAddresses == null) {
                specifiedAddresses = loadSpecifiedAddresses(context);
            }
            // When loading fails, an empty map is started, and the save below then overwrites the
            // file.
            if (specifiedAddresses == null) {
                specifiedAddresses = new HashMap<>(1);
            }
            // Passing null clears the specified address for that type.
            if (address == null) {
                specifiedAddresses.remove(type);
            } else {
                specifiedAddresses.put(type, address);
            }
            saveSpecifiedAddresses(context, specifiedAddresses);
        }
    }

    @NonNull
    public static List<UPTradeAddress> getLongAddresses(Context context) {
        return getAddressesByType(context, UPTradeAddress.ADDRESS_TYPE_LONG);
    }

    /**
     * 读取本地缓存的forceHttp配置
     * @param context {@link Context}对象
     * @return 是否强制走http
     */
    private static boolean loadForceHttp(Context context) {
        byte[] data = FileIo.readBytes(getStorageFile(context, "address_config.dat"), 1024 * 1024L);
        if (data != null) {
            try {
                JceInputStream jis = new JceInputStream(data);
                // Tag 0 holds the flag; a missing tag or a decode error yields false.
                return jis.read(false, 0, false);
            } catch (Exception e) {
                // Ignore
            }
        }
        return false;
    }

    /**
     * 获取连接地址：优先使用指定地址，其次是服务器下发的地址，最后是本地配置的地址
     * @param context {@link Context}对象
     * @param type 地址类型
     * @return {@code UPTradeAddress}
     */
    @Nullable
    public static UPTradeAddress getAddress(Context context, int type) {
        // 如果有特殊设置的，直接返回；
        UPTradeAddress address = getSpecifiedAddress(context, type);
        // A specified address wins regardless of any scores.
        if (address != null) {
            return address;
        }

        // getAddressesByType already falls back to local addresses when no stored address has this
        // type.
        address = pickBestAddress(getAddressesByType(context, type));
        if (address != null) {
            return address;
        }

        // pickBestAddress returns an address for any non-empty list, so this line is reached only
        // when the previous list was null or empty.
        return pickBestAddress(getLocalAddresses(context, type));
    }

    /**
     * 获取本地定义的服务器地址信息
     * @param context {@link Context}对象
     * @return 本地的服务器配置信息
     */
    @Nullable
    private static List<UPTradeAddress> getLocalAddresses(Context context, int type) {
        synchronized (AddressStore.class) {
            // Returns null when the local configuration is empty, but an empty list when entries
            // exist and none of them match the type.
            List<UPTradeAddress> retAddresses = null;
            List<UPTradeAddress> localAddresses = TradeConfigLoader.getAddresses(context);
            if (localAddresses != null && !localAddresses.isEmpty()) {
                retAddresses = new ArrayList<>(1);
                for (int i = 0; i < localAddresses.size(); i++) {
                    if (localAddresses.get(i).type == type) {
                        retAddresses.add(localAddresses.get(i));
                    }
                }
            }
            return retAddresses;
        }
    }

    /**
     * 根据积分获取支撑最优的服务器配置信息
     * @param addresses 服务器配置信息
     * @return {@link UPTradeAddress} 本次连接最优的服务器信息
     */
    @Nullable
    private static UPTradeAddress pickBestAddress(List<UPTradeAddress> addresses) {
        // Returns before taking the lock for a null or empty list, which leaves lastAddress
        // unchanged.
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        synchronized (AddressStore.class) {
            // bestScore is compared only once bestAddress is set, so its starting value of 0 has
            // no effect.
            UPTradeAddress bestAddress = null;
            int bestScore = 0;
            for (UPTradeAddress address : addresses) {
                if (address.equals(lastAddress)) {
                    continue;
                }
                // Strict less-than keeps the first of several equal scores. Example: A at 0 (last
                // used), B at 5 and C at 5 give B; if A is the only entry, nothing else qualifies
                // and A is returned.
                if (bestAddress == null || address.score < bestScore) {
                    bestAddress = address;
                    bestScore = address.score;
                }
            }
            if (bestAddress == null && lastAddress != null) {
                bestAddress = lastAddress;
            }
            // Clearing here limits the skip to a single pick, whichever list that pick uses.
            lastAddress = null;
            return bestAddress;
        }
    }

    /**
     * 获取是否是http
     * @param context {@link Context}对象
     * @return {@code true} 是http；{@code false} 不是http
     */
    public static boolean isForceHttp(Context context) {
        synchronized (AddressStore.class) {
            if (forceHttp == null) {
                forceHttp = loadForceHttp(context);
            }
            return forceHttp;
        }
    }

    /**
     * 设定地址的分数
     * @param context {@link Context}对象
     * @param address {@link UPTradeAddress} 地址配置
     * @param score 测试结果的得分
     */
    public static void updateScore(Context context, UPTradeAddress address, int score) {
        if (address == null) {
            return;
        }
        boolean updated = false;
        synchronized (AddressStore.class) {
            List<UPTradeAddress> addresses;
            // Local addresses are scored on the objects returned by the config loader and are not
            // saved here; others are matched in the cached server list. Matching uses equals, so a
            // copy with the same type, ip, port, servant name and url is enough.
            if (address.isLocal) {
                addresses = TradeConfigLoader.getAddresses(context);
            } else {
                addresses = addressList;
            }
            // If the server list has not been loaded yet, nothing is updated.
            if (addresses != null) {
                for (UPTradeAddress item : addresses) {
                    if (item.equals(address)) {
                        item.score = score;
                        updated = true;
                        break;
                    }
                }
            }
        }
        // Only a changed server list is written back, and the write happens after the lock is
        // released.
        if (updated && !address.isLocal) {
            saveAddressList(context, addressList);
        }
    }

    /**
     * 读取本地缓存的服务器配置
     * @param context {@link Context}对象
     * @return 服务器配置List
     */
    @Nullable
    private static List<UPTradeAddress> loadAddressList(Context context) {
        byte[] data = FileIo.readBytes(getStorageFile(context, "address.dat"), 1024 * 1024L);
        if (data != null) {
            List<UPTradeAddress> list = new ArrayList<>();
            // Sample element that gives the Jce reader the element type to decode.
            list.add(new UPTradeAddress());
            try {
                JceInputStream jis = new JceInputStream(data);
                return jis.read(list, 0, false);
            } catch (Exception e) {
                // Ignore
            }
        }
        return null;
    }

    /**
     * The new score is the passed address's own score plus newScore, so 3 plus 10 gives 13,
     * written to the matching cached entry. The address is then remembered so that the next pick
     * skips it.
     */
    public static void markAddressUsed(Context context, UPTradeAddress address, int newScore) {
        updateScore(context, address, address.score + newScore);
        synchronized (AddressStore.class) {
            lastAddress = address;
        }
    }

    public static void setShortSpecifiedAddress(Context context, UPTradeAddress address) {
        putSpecifiedAddress(context, address, UPTradeAddress.ADDRESS_TYPE_SHORT);
    }

    /**
     * 存储地址配置到文件中
     * @param context {@link Context}对象
     * @param addresses 地址配置
     * @return {@code true}存储文件成功，{@code false}存储文件失败
     */
    private static boolean saveSpecifiedAddresses(Context context, Map<Integer, UPTradeAddress> addresses) {
        File file = getStorageFile(context, "specifiedAddress.dat");
        try {
            JceBuffer jos = new JceBuffer();
            jos.write(addresses, 0);
            // Saves the whole map under tag 0; any encoding or write error returns false, and the
            // callers in this class ignore the result.
            return FileIo.writeBytes(jos.toByteArray(), file);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setLongSpecifiedAddress(Context context, UPTradeAddress address) {
        putSpecifiedAddress(context, address, UPTradeAddress.ADDRESS_TYPE_LONG);
        // Only a change to the long-connection address sends the update broadcast, with reconnect
        // set.
        sendUpdateBroadcast(context, true);
    }

    /**
     * 存储服务器配置信息到文件中
     * @param context {@link Context}对象
     * @param value 服务器配置信息
     * @return {@code true}存储文件成功，{@code false}存储文件失败
     */
    private static boolean saveForceHttp(Context context, boolean value) {
        File file = getStorageFile(context, "address_config.dat");
        try {
            JceBuffer jos = new JceBuffer();
            jos.write(value, 0);
            return FileIo.writeBytes(jos.toByteArray(), file);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 将地址列表存储到本地文件中
     *
     * @param context       {@link Context}对象
     * @param list          地址列表
     * @return {@code true} 缓存成功，{@code false} 缓存失败
     */
    private static boolean saveAddressList(Context context, List<UPTradeAddress> list) {
        File file = getStorageFile(context, "address.dat");
        try {
            JceBuffer jos = new JceBuffer();
            jos.write(list, 0);
            return FileIo.writeBytes(jos.toByteArray(), file);
        } catch (Exception e) {
            return false;
        }
    }

    private static File getStorageFile(Context context, String key) {
        // All three cache files live in this subdirectory, which is created on demand.
        File file = new File(context.getFilesDir(), "com.velrodor.sdk.trade");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, key);
    }

    /**
     * 发送地址更新通知
     * @param context {@link Context}对象
     * @param reconnect 是否需要重连
     */
    public static void sendUpdateBroadcast(Context context, boolean reconnect) {
        Intent intent = new Intent("ACTION_ADDRESS_UPDATE");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("reconnect", reconnect);
        context.sendBroadcast(intent);
    }
}
