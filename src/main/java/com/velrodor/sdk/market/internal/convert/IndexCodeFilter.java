/*
 * Flags a label as a block code only in markets 0 and 1 when it starts with "88" or "86"; null
 * labels and other markets never match.
 */
package com.velrodor.sdk.market.internal.convert;

/**
 * 过滤板块/指数代码（88 / 86 开头的 label 在沪深市场下属于指数，不应作为股票返回）
 */
public class IndexCodeFilter {

    public static boolean isBlockCode(int market, String label) {
        if (market != 0 && market != 1) {
            return false;
        }
        return label != null && (label.startsWith("88") || label.startsWith("86"));
    }
}
