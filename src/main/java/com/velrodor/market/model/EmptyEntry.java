/*
 * Holds no fields and no behaviour beyond a public no-argument constructor.
 */
package com.velrodor.market.model;

public class EmptyEntry {
    public EmptyEntry() {
        // do nothing.
    }
}
