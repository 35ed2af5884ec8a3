/*
 * Int codes 0 and 1 for banner kinds, kept as compile-time constants.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Banner_Type implements Serializable {

    public static final int _EBT_AD = 0;

    public static final int _EBT_NEWS = 1;
}
