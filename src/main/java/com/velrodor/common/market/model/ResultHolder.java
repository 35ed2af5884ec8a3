/*
 * Final holder type whose only member is an empty nested Placeholder class.
 */
package com.velrodor.common.market.model;

public final class ResultHolder {

    public static final class Placeholder {}
}
