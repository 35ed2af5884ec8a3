/*
 * Writes formatted log lines through Log2 under the fixed tag UPOpen.
 */
package com.velrodor.k.cache;

import com.velrodor.taf.util.Log2;

public class UPLog {

    public static void log(String format, Object... args) {
        Log2.log("UPOpen", format, args);
    }
}
