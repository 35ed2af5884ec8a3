/*
 * Plain data holder for one triggered alarm message, with public fields and no logic; each field's
 * meaning is given in its own comment.
 */
package com.velrodor.alarm.model;

/**
 * 提醒消息对象。
 *
 */
public class AlarmMessage {
    public String uid;                                   // 规则唯一标识
    public String code;                                  // 股票代码
    public String name;                                  // 股票名称
    public String content;                               // 规则描述
    public long time;                                    // 预警时间
    public int level;                                    // 预警等级
    public String extra;                                 // 扩展
}
