/*
 * Holds the marquee in and marquee out animation ids, copied from this package's R class into
 * static fields.
 */
package com.velrodor.common;

/**
 * Animation ids of the common widgets.
 */
public final class CommonAnims {
    public static final int up_common_anim_marquee_in = com.velrodor.common.R.anim.up_common_anim_marquee_in;
    public static final int up_common_anim_marquee_out = com.velrodor.common.R.anim.up_common_anim_marquee_out;
}
