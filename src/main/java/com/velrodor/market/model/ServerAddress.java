/*
 * Describes a quote server: address, port, serial number, level-2 type, session and timing
 * settings, and sets of level-1 and level-2 market ids. The six-argument constructor fills the
 * identifying fields while the others keep their defaults. equals compares a subset of the fields,
 * and toString prints most of them for logging.
 */
package com.velrodor.market.model;

import androidx.annotation.NonNull;

import java.util.TreeSet;

/**
 * Server Address Entity.
 *
 */
public final class ServerAddress {
    public ServerAddress() {
        // do nothing.
    }

    /**
     * 构造ServerAddress
     *
     * @param ip IP地址
     * @param port Port
     * @param sn 序列号
     * @param level2Type 二级档位类型
     * @param activeTime 激活时间
     * @param state 状态
     */
    public ServerAddress(String ip, int port, String sn, int level2Type, int activeTime, int state) {
        // Fields not set here keep their initializers, for example timeout 30000, interval -1 and
        // empty id sets; the port argument replaces the default 80.
        this.ip = ip;
        this.port = port;
        this.serialNumber = sn;
        this.level2Type = level2Type;
        this.activeTime = activeTime;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // Compares exact classes rather than using instanceof, so only another ServerAddress can
        // be equal.
        if (ServerAddress.class != other.getClass())
            return false;
        ServerAddress address = (ServerAddress) other;
        // Equality uses only ip, port, serialNumber, activeTime and state; two addresses that
        // differ just in level2Type, domainName or the id sets still compare equal.
        return ip.equals(address.ip)
                && port == address.port
                && serialNumber.equals(address.serialNumber)
                && activeTime == address.activeTime
                && state == address.state;
    }

    @NonNull
    @Override
    public String toString() {
        // The id sets print through TreeSet.toString in ascending order, for example [1, 2].
        return  "Ip:" + ip + ", " +
                "port:" + port + ", " +
                "sn:" + serialNumber + ", " +
                "dn:" + domainName + ", " +
                "l2Type:" + level2Type + ", " +
                "isLocal:" + local + ", " +
                "at:" + activeTime + ", " +
                "l1s:" + level1Ids.toString() + ", " +
                "l2s:" + level2Ids.toString() + ", " +
                "st:" + state;
    }

    public int sendCount = 0;

    /** IP地址 */
    public String ip = "";

    /** Port */
    public int port = 80;

    /** 序列名称 */
    public String serialNumber = "";

    /** 域名 */
    public String domainName = "";

    /** 二级档位类型 */
    public int level2Type = 0;

    /** 是否本地 */
    public boolean local = false;

    /** 心跳间隔 */
    public int interval = -1;

    /** 激活时间 */
    public int activeTime = 0;

    /** 接收数据超时 */
    public int timeout = 30000;

    /** 会话ID */
    public int sessionId = 0;

    /** 标识位集合 */
    public int flags = 0x0000;

    /** 状态 */
    public int state;

    /** L1行情市场号集合 */
    public TreeSet<Integer> level1Ids = new TreeSet<>();

    /** L2行情市场号集合 */
    public TreeSet<Integer> level2Ids = new TreeSet<>();
    public int addrType;
    public boolean isDefault;
    public int sortIndex;
    public int type;
}
