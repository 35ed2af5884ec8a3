package com.fennovik.common.net;

/**
 * 发出消息的一方
 */
public interface INetMsgOwner {
}
