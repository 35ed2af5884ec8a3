/*
 * Carries the room ID, domain and description strings for the video witness start request, as
 * public fields with matching getters and setters. No value is checked or given a default.
 */
package com.evvirio.vchat.param;

/**
 * Description：视频见证开启接口的参数类
 */
public class AgentVideoWitnessParam {

    /**
     * R键：推流服务ID
     */
    public String room_id;
    /**
     * R键：推流域名
     */
    public String agentaudioserver_domain;
    /**
     * 推流描述信息
     */
    public String agentaudioserver_desc;

    /**
     * Leaves room_id, domain and description null until they are set.
     */
    public AgentVideoWitnessParam() {
    }

    public String getAgentaudioserver_desc() {
        return agentaudioserver_desc;
    }

    public void setAgentaudioserver_desc(String agentaudioserver_desc) {
        this.agentaudioserver_desc = agentaudioserver_desc;
    }

    public String getAgentaudioserver_domain() {
        return agentaudioserver_domain;
    }

    public void setAgentaudioserver_domain(String agentaudioserver_domain) {
        this.agentaudioserver_domain = agentaudioserver_domain;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * 构造方法
     * @param room_id R键：推流服务ID
     * @param agentaudioserver_domain R键：推流域名
     * @param agentaudioserver_desc 推流描述信息
     */
    public AgentVideoWitnessParam(String room_id, String agentaudioserver_domain, String agentaudioserver_desc) {
        // All three arguments are Strings, so swapping room_id and domain at a call site still
        // compiles; the order here is room_id, domain, desc.
        this.room_id = room_id;
        this.agentaudioserver_domain = agentaudioserver_domain;
        this.agentaudioserver_desc = agentaudioserver_desc;
    }
}
