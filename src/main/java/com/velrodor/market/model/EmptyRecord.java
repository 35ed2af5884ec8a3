/*
 * A final class with no fields and only a public no-argument constructor.
 */
package com.velrodor.market.model;

public final class EmptyRecord {
    public EmptyRecord() {
        // do nothing.
    }
}
