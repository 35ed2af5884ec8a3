/*
 * Carries a configuration type and its content as two strings at tags 1 and 2. It is the result
 * type that ConfigLoader.loadRawConfig hands to its listener.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 原始的配置信息
 */
public final class UPConfigRawConfigInfo extends JceStruct {

    /**
     * 配置类型
     */
    public String type;
    /**
     * 配置内容
     */
    public String content;

    public UPConfigRawConfigInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 1, false);
        this.content = jceInputStream.read(this.content, 2, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Both fields are strings, so each is skipped when null; a default-constructed instance
        // writes nothing.
        if (this.type != null) {
            jceBuffer.write(this.type, 1);
        }
        if (this.content != null) {
            jceBuffer.write(this.content, 2);
        }
    }

    public UPConfigRawConfigInfo(String type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
