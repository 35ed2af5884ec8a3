/*
 * Describes one trade server endpoint, either a long connection given by ip, port and servant name
 * or a short connection given by URL. It serializes itself as a Jce struct for the address cache
 * files, writing fields under tags 0 to 9. delayMillis, isLocal and testResult have no tag, so
 * they come back at their defaults after a save and load.
 */
package com.velrodor.sdk.trade.internal.address;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public class UPTradeAddress extends JceStruct {
    /**
     * 长连接地址
     */
    public static final int ADDRESS_TYPE_LONG = 0;
    /**
     * 短连接地址
     */
    public static final int ADDRESS_TYPE_SHORT = 1;

    /**
     * 默认不成功的积分
     */
    public static final int ADDRESS_FAILED_SCORE = 1000;

    /**
     * 地址类型
     */
    public int type = ADDRESS_TYPE_LONG;

    /**
     * ip地址
     */
    public String ip = "";
    /**
     * 端口
     */
    public int port = 80;
    /**
     * Servant名称
     */
    public String servantName = "";
    /**
     * 显示名称
     */
    public String displayName = "";
    /**
     *  当前连接个数
     */
    public int curConn = 0;
    /**
     * 连接数限制
     */
    public int maxConn = 30000;
    /**
     * 用于地址选择的延时时间
     */
    public int delayMillis = -1;
    /**
     * 用于地址选择的权重
     */
    public double weight = 0.0;
    /**
     * 积分，根据积分选择一个最优的地址来进行连接。始终优先选择积分最低的地址。
     */
    public int score = 0;

    /**
     * 是否属于本地配置地址
     */
    public boolean isLocal = false;

    /**
     * 短连接地址服务返回结果
     */
    public String url;

    /**
     * 地址测试结果
     */
    public int testResult = 0;

    /**
     * 判断两个地址是否相同，值包括type, ip, port, servantName, url
     * @param o 待比较的对象
     * @return {@code true}如果o等于当前对象；{@code false}如果o不等于当前对象
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (UPTradeAddress.class != o.getClass()) {
            return false;
        }

        final UPTradeAddress another = (UPTradeAddress) o;
        // Score, display name and connection counts are ignored, so a fresh copy still matches a
        // cached entry whose score has changed.
        return this.type == another.type &&
                TextUtils.equals(this.ip, another.ip) &&
                this.port == another.port &&
                TextUtils.equals(this.servantName, another.servantName) &&
                TextUtils.equals(this.url, another.url);
    }

    /**
     * Left empty: display adds nothing to the builder.
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read keeps the field's current value when its tag is absent, so a record without
        // tag 9 leaves url null.
        type = _is.read(type, 0, false);
        ip = _is.read(ip, 1, false);
        port = _is.read(port, 2, false);
        servantName = _is.read(servantName, 3, false);
        displayName = _is.read(displayName, 4, false);
        curConn = _is.read(curConn, 5, false);
        maxConn = _is.read(maxConn, 6, false);
        weight = _is.read(weight, 7, false);
        score = _is.read(score, 8, false);
        url = _is.read(url, 9, false);
    }

    @NonNull
    @Override
    public String toString() {
        return (("Ip:" + this.ip + ", ") + ("port:" + this.port + ", ")) + ("servantName:" + this.servantName + ", ") + ("displayName:" + this.displayName + ", ") + ("isLocal:" + this.isLocal + ", ") + ("type:" + this.type + ", ") + ("url:" + this.url);
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.write(type, 0);
        // Null strings are skipped rather than written; reading back then leaves the field at its
        // default, which is empty for ip, servantName and displayName and null for url.
        if (ip != null) {
            _os.write(ip, 1);
        }
        _os.write(port, 2);
        if (servantName != null) {
            _os.write(servantName, 3);
        }
        if(displayName != null) {
            _os.write(displayName, 4);
        }
        _os.write(curConn, 5);
        _os.write(maxConn, 6);
        _os.write(weight, 7);
        _os.write(score, 8);
        if (url != null) {
            _os.write(url, 9);
        }
    }

}
