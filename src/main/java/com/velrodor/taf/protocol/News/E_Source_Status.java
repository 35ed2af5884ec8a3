/*
 * Two int codes, 0 for unfollowed and 1 for followed, kept as constants on a final class.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Source_Status implements Serializable {
    public static final int _ESS_UNFOLLOW = 0;
    public static final int _ESS_FOLLOW = 1;

    public E_Source_Status() {
    }
}
