/*
 * Stores one user's on/off switch for one message column type.
 */
package com.velrodor.taf.message.entity;

/**
 * Whether a user receives the messages of one column type.
 */
public final class MessageGroupSetting {
    public String uid;
    public int uidType;
    public int type;
    public boolean isOn;
}
