/*
 * Describes one server endpoint as a JCE-serialisable struct: readFrom and writeTo map its eight
 * fields to tags 0 to 7. equals and hashCode identify an endpoint by type and address alone, while
 * weight and match let callers rank endpoints and test one against a type and servant.
 */
package com.velrodor.taf.login;

import android.text.TextUtils;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.Arrays;

public final class Address extends JceStruct {

    public int type;    // 类型
    public String address;  // 地址
    public String[] servants;   // servant 列表
    public int failed;  // 尝试连接失败次数
    public long delay;  // 地址延时
    public String name; // 名字
    public int priority;    // 优先级
    public String monitorPath;

    @Override
    public void display(StringBuilder sb, int indent) {

    }

    /**
     * All eight tags are read with the optional flag false; for servants a new one-element array
     * is passed rather than the current field.
     */
    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        address = is.read(address, 1, false);
        servants = is.read(new String[]{""}, 2, false);
        failed = is.read(failed, 3, false);
        delay = is.read(delay, 4, false);
        name = is.read(name, 5, false);
        priority = is.read(priority, 6, false);
        monitorPath = is.read(monitorPath, 7, false);
    }

    /**
     * Null strings and a null or empty servants array are skipped, so their tags are absent; the
     * ints and the long are always written.
     */
    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.write(type, 0);
        if (address != null) {
            buffer.write(address, 1);
        }
        if (servants != null && servants.length > 0) {
            buffer.write(servants, 2);
        }
        buffer.write(failed, 3);
        buffer.write(delay, 4);
        if (name != null) {
            buffer.write(name, 5);
        }
        buffer.write(priority, 6);
        if (monitorPath != null) {
            buffer.write(monitorPath, 7);
        }
    }

    /**
     * 权重
     *
     * @return 优先级 + 失败次数 / 30 + 响应时间 / 500
     */
    public double weight() {
        // Example: priority 2, failed 3, delay 250 gives 2 + 0.1 + 0.5 = 2.6; 30 failures or 500
        // of delay each add one.
        return priority * 1 + failed / 30.0d + delay / 500.0d;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address1 = (Address) o;

        // Servants, name, priority, failures and delay are ignored, so entries with equal type and
        // address are equal; hashCode uses the same two fields.
        return type == address1.type && TextUtils.equals(address, address1.address);
    }

    @Override
    public int hashCode() {
        int result = 31 + type;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    /**
     * 匹配当前地址
     *
     * @return 0表示不一致；1表示匹配不需要servant；2表示匹配需要servant
     */
    public int match(int type, String servant) {
        // A servant list makes an empty servant fail, and entries are compared ignoring case, with
        // null entries skipped.
        if (this.type != type) {
            return 0;
        }
        if (servants == null || servants.length == 0) {
            return 1;
        }
        if (TextUtils.isEmpty(servant)) {
            return 0;
        }

        for (int i = 0; i < servants.length; i++) {
            if (servants[i] != null && servants[i].compareToIgnoreCase(servant) == 0) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append(type);
        sb.append(" | ");
        sb.append(name);
        sb.append(" | ");
        sb.append(address);
        sb.append(" | ");
        sb.append(Arrays.toString(servants));
        sb.append(" | ");
        sb.append(priority);
        if (failed > 0) {
            sb.append(" | f=");
            sb.append(failed);
        }
        if (delay > 0) {
            sb.append(" | d=");
            sb.append(delay);
        }
        return sb.toString();
    }
}
