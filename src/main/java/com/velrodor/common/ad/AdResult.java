/*
 * Outcome of a launch ad load, where code 0 means success; AdLoader sets material and file on
 * success.
 */
package com.velrodor.common.ad;

import com.velrodor.sdk.service.ad.UPADMaterialInfo;

import java.io.File;

/**
 * 启动广告加载结果
 *
 */
public class AdResult {

    private int code;
    public UPADMaterialInfo material;
    public File file;

    public AdResult() {
        this(0);
    }

    public AdResult(int code) {
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

}
