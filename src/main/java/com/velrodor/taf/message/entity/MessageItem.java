/*
 * Holds one message-centre column of a user, with its grouping, display fields, unread count and
 * the newest message's fields.
 */
package com.velrodor.taf.message.entity;

/**
 * One message-centre column of a user, with a preview of its newest message.
 */
public final class MessageItem {
    public String uid;
    public int uidType;
    public int groupId;
    public String groupName;
    public int groupWeight;
    public int type;
    public String icon;
    public String name;
    public String summary;
    public String url;
    public int role;
    public int unread;
    public String msgTitle;
    public String msgDigest;
    public long msgSeqId;
    public long msgSendTime;
    public String msgExtraData;

    @Override
    public String toString() {
        // Only uid, type, name and unread are shown; the message fields are left out.
        return "MessageItem{uid=" + uid + ", type=" + type + ", name=" + name + ", unread=" + unread + "}";
    }
}
