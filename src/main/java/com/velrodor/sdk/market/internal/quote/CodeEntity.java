/*
 * Holds one security's codes, names, pinyin, keywords and numeric market, type and status values
 * as public mutable fields, and copy() returns a shallow field-by-field clone.
 */
package com.velrodor.sdk.market.internal.quote;

/**
 * One row of the local code table (up_sdk_market_code.db): a listed security and its names.
 */
public class CodeEntity implements Cloneable {
    public String alias;
    public int category;
    public String code;
    public byte flag;
    public String keywords;
    public int kind;
    public int market;
    public int marketId;
    public String name;
    public String normalizedCode;
    public String normalizedName;
    public int origCategory;
    public String pinyin;
    public int precise;
    public byte precision;
    public short rawType;
    public int setCode;
    public int status;
    public int tradeStatus;
    public int type;
    public int unit;
    public int usedIndex;
    public int usedNameId;
    /** A field-by-field copy, so a row can be changed without touching the cached one. */
    public CodeEntity copy() {
        try {
            // Object.clone copies every field, so the String fields end up shared, which does no
            // harm because strings are immutable.
            return (CodeEntity) clone();
        } catch (CloneNotSupportedException e) {
            // This can only be reached if the class stops implementing Cloneable, and the
            // AssertionError spares callers a checked exception.
            throw new AssertionError(e);
        }
    }
}
