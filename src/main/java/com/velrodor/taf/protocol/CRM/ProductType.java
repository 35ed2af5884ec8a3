/*
 * Two int constants, _Single as 0 and _Multi as 1, with no instance state.
 */
package com.velrodor.taf.protocol.CRM;

import java.io.Serializable;

/**
 * 产品类型
 */
public final class ProductType implements Serializable {

    public static final int _Multi = 1;
    public static final int _Single = 0;
}
