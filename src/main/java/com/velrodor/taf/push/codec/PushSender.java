/*
 * Derives an int command code from a push message's type and subtype by hashing the two together.
 * PushMessage.getCmdCode uses it, so equal type and subtype pairs always map to the same code.
 */
package com.velrodor.taf.push.codec;

import com.velrodor.taf.hash.Hasher;

/**
 * 根据类型和子类型计算命令码
 */
public final class PushSender {
    private static final Hasher client = Hasher.create();

    /**
     * 根据类型和子类型求出命令码
     *
     * @param type         类型
     * @param otherMessage 子类型，为null时按空字符串处理
     * @return 命令码
     */
    public static int sendCommand(int type, String otherMessage) {
        // The shared hasher keeps state from reset through hash, so the whole sequence runs under
        // one lock so that concurrent calls cannot mix their inputs.
        synchronized (client) {
            client.reset();
            client.putInt(type);
            // A null subtype is fed in as "", so null and "" give the same code.
            client.putString(otherMessage == null ? "" : otherMessage);
            return client.hash().getValue();
        }
    }

}
