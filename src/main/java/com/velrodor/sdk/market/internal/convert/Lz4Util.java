/*
 * Decompresses an LZ4 block into a byte array of exactly the decompressed size, using the fastest
 * LZ4 implementation available, and logs the sizes and elapsed milliseconds on success or the
 * return code on failure.
 */
package com.velrodor.sdk.market.internal.convert;

import android.util.Log;

import java.util.Arrays;

import net.jpountz.lz4.LZ4Factory;
import net.jpountz.lz4.LZ4SafeDecompressor;

public final class Lz4Util {

    private static final String TAG = "UPMarketLZ4Util";

    public static byte[] decompress(byte[] data) {
        if (data == null) {
            return null;
        }
        long begin = System.currentTimeMillis();
        LZ4Factory factory = LZ4Factory.fastestInstance();

        int compressedLength = data.length;
        LZ4SafeDecompressor decompressor = factory.safeDecompressor();

        // The scratch output is fixed at 5 MiB (5,242,880 bytes), so no result can be longer than
        // that.
        byte[] decompressedOut = new byte[5 * 1024 * 1024];

        int decompressedLength = decompressor.decompress(data, 0, compressedLength, decompressedOut, 0);

        byte[] outputData = null;

        // Only a positive length produces output; otherwise null is returned, the same as for null
        // input.
        if (decompressedLength > 0) {
            outputData = Arrays.copyOfRange(decompressedOut, 0, decompressedLength);
            Log.d(TAG, "decompressedLength:" + decompressedLength + ", compressedLength:" + compressedLength + " , cost time:" + (System.currentTimeMillis() - begin));
        } else {
            Log.d(TAG, "decode failed, ret:" + decompressedLength);
        }
        return outputData;
    }
}
