/*
 * Holds the unread count of one message type and sub type.
 */
package com.velrodor.taf.message.db.model;

/**
 * Unread count of one message type and sub type.
 */
public final class MessageTypeInfo {
    public int type;
    public String subType;
    public int unreadNum;

    /**
     * Sparse-array key of the type and sub type.
     */
    public int key() {
        // Example: type 2 with a null sub type gives 31 × 2 + 0 = 62.
        return 31 * type + (subType == null ? 0 : subType.hashCode());
    }

    @Override
    public String toString() {
        return type + "/" + subType + ": " + unreadNum;
    }
}
