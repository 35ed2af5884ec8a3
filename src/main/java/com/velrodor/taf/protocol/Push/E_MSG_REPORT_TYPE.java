package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 消息反馈类型
 */
public final class E_MSG_REPORT_TYPE implements Serializable {
    /**
     * 处理结果
     */
    public static final int _EMRT_PROCESS_RESULT = 1;
}
