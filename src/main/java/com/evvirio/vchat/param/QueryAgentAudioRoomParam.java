/*
 * Collects the nine string values of a room query: mode, user id, record, IP, two-way video flag,
 * role, custom text, video type and client version. Each is a public field with a getter and
 * setter. None is checked, parsed or given a default, so flags such as record and twowayvideo
 * travel as raw strings.
 */
package com.evvirio.vchat.param;

public class QueryAgentAudioRoomParam {

    public String mode;
    /**
     * 用户id
     */
    public String id;
    public String record;
    /**
     * IP
     */
    public String ip;
    /**
     * 双路视频标识
     */
    public String twowayvideo;
    /**
     * 见证方角色
     */
    public String role;
    /**
     * 发起自定义文字
     */
    public String videodesc;
    public String videotype;
    /**
     * 客户端版本
     */
    public String client_version;

    /**
     * All nine fields start as null with this constructor.
     */
    public QueryAgentAudioRoomParam() {
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTwowayvideo() {
        return twowayvideo;
    }

    public void setTwowayvideo(String twowayvideo) {
        this.twowayvideo = twowayvideo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getVideodesc() {
        return videodesc;
    }

    public void setVideodesc(String videodesc) {
        this.videodesc = videodesc;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    /**
     * Takes nine Strings in the order mode, id, record, ip, twowayvideo, role, videodesc,
     * videotype, client_version. Because every type is the same, a misplaced argument compiles and
     * silently lands in the wrong field.
     */
    public QueryAgentAudioRoomParam(String mode, String id, String record, String ip, String twowayvideo, String role, String videodesc, String videotype, String client_version) {
        this.mode = mode;
        this.id = id;
        this.record = record;
        this.ip = ip;
        this.twowayvideo = twowayvideo;
        this.role = role;
        this.videodesc = videodesc;
        this.videotype = videotype;
        this.client_version = client_version;
    }
}
