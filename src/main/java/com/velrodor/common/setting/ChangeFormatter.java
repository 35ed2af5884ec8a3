/*
 * Only forwards to ChangePercentFormatter.format, so it inherits that method's sign and "--"
 * handling.
 */
package com.velrodor.common.setting;

/**
 * Change-ratio text of index rows.
 */
public final class ChangeFormatter {

    public static String formatChangeRatio(double ratio, double change) {
        return ChangePercentFormatter.format(ratio, change);
    }
}
