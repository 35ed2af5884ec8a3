/*
 * Single integer mark-kind code; the class carries no state.
 */
package com.velrodor.taf.protocol.Mark;

import java.io.Serializable;

public final class MarkType implements Serializable {
    public MarkType() {
    }

    public static final int _stock = 1;
}
