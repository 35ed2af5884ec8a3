/*
 * Serializable bean of fourteen string fields, with getters and setters and nothing else. Values
 * are stored exactly as given, including null or empty strings; there is no validation, conversion
 * or default. It declares no serialVersionUID, so the JVM computes one from the class structure,
 * and changing the set of fields makes earlier serialized instances unreadable.
 */
package com.selmelin.ddwtl.data;

import java.io.Serializable;

/**
 * The only constructor is the implicit no-argument one, so every field starts null and has to be
 * filled through its setter.
 */
public class VedioData implements Serializable {

    /**
     * Held as text rather than a boolean, so the values it accepts are whatever the code writing
     * it and the code reading it agree on.
     */
    private String auto;
    private String khzjbh;
    private String khfs;
    private String khfsmc;
    private String khxm;
    private String workgroup;
    private String userid;
    private String username;
    private String proxy;
    /**
     * Held as text; nothing here checks that it is numeric or in any range, so a reader that
     * parses it must handle bad input.
     */
    private String port;
    private String server;
    private String yybid;
    private String splx;
    private String url;

    public String getAuto() {
        return auto;
    }

    public String getKhfs() {
        return khfs;
    }

    public String getKhfsmc() {
        return khfsmc;
    }

    public String getKhxm() {
        return khxm;
    }

    public String getKhzjbh() {
        return khzjbh;
    }

    public String getPort() {
        return port;
    }

    public String getProxy() {
        return proxy;
    }

    public String getServer() {
        return server;
    }

    public String getSplx() {
        return splx;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getWorkgroup() {
        return workgroup;
    }

    public String getYybid() {
        return yybid;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public void setKhfs(String khfs) {
        this.khfs = khfs;
    }

    public void setKhfsmc(String khfsmc) {
        this.khfsmc = khfsmc;
    }

    public void setKhxm(String khxm) {
        this.khxm = khxm;
    }

    public void setKhzjbh(String khzjbh) {
        this.khzjbh = khzjbh;
    }

    /**
     * Like every setter here, this stores the argument unchanged, with no trimming or check.
     */
    public void setPort(String port) {
        this.port = port;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSplx(String splx) {
        this.splx = splx;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWorkgroup(String workgroup) {
        this.workgroup = workgroup;
    }

    public void setYybid(String yybid) {
        this.yybid = yybid;
    }
}
