package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

/**
 * Push action codes, with 0 meaning no push.
 */
public final class INDEX_PUSH_TYPE implements Serializable {
    public static final int _INDEX_PUSH_CANCEL = 2;
    public static final int _INDEX_PUSH_NONE = 0;
    public static final int _INDEX_PUSH_REQUIRE = 1;
}
