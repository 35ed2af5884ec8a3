/*
 * Four consecutive int codes, 0 to 3, held as static constants with no instance state.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_TREE_NODE_TYPE implements Serializable {
    public static final int _E_NODE_BRANCH = 0;
    public static final int _E_NODE_CATEGORY = 1;
    public static final int _E_NODE_BLOCK = 2;
    public static final int _E_NODE_INDEX = 3;
}
