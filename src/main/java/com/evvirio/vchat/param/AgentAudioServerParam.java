/*
 * Holds the four string values of one request: room JID, questionEX, version and
 * externalVideoProxy. Each is a public field and also has a getter and setter. Nothing is
 * validated, so every field stays null until it is set.
 */
package com.evvirio.vchat.param;

/**
 * Description：视频见证开启接口的参数类
 */
public class AgentAudioServerParam {

    public String roomJid;
    public String questionEX;
    public String version;
    /**
     * externalVideoProxy 默认为空，为空则链接视频
     */
    public String externalVideoProxy;

    /**
     * Leaves all four fields null; callers fill them through the setters or the public fields.
     */
    public AgentAudioServerParam() {
    }

    public String getExternalVideoProxy() {
        return externalVideoProxy;
    }

    public void setExternalVideoProxy(String externalVideoProxy) {
        this.externalVideoProxy = externalVideoProxy;
    }

    public String getQuestionEX() {
        return questionEX;
    }

    public void setQuestionEX(String questionEX) {
        this.questionEX = questionEX;
    }

    public String getRoomJid() {
        return roomJid;
    }

    public void setRoomJid(String roomJid) {
        this.roomJid = roomJid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 构造方法
     */
    public AgentAudioServerParam(String roomJid, String questionEX, String version, String externalVideoProxy) {
        // Stores the arguments in the declared order with no checks, so a null argument stays
        // null.
        this.roomJid = roomJid;
        this.questionEX = questionEX;
        this.version = version;
        this.externalVideoProxy = externalVideoProxy;
    }
}
