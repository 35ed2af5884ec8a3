/*
 * Serializable bean holding a result code and description plus five more string fields, read and
 * written only through plain getters and setters. Because it declares no serialVersionUID, the JVM
 * derives one from the class shape, so adding or removing a field breaks reading back data
 * serialized before the change.
 */
package com.selmelin.ddwtl.data;

import java.io.Serializable;

public class VedioCallbackData implements Serializable {

    private String code;
    private String desc;
    /**
     * These five fields have no defaults and stay null until their setters are called.
     */
    private String jzrUserid;
    private String spfjh;
    private String kssj;
    private String jzjg;
    private String jgsm;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public VedioCallbackData() {
    }

    /**
     * Fills only code and desc.
     */
    public VedioCallbackData(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getJgsm() {
        return jgsm;
    }

    public String getJzjg() {
        return jzjg;
    }

    public String getJzrUserid() {
        return jzrUserid;
    }

    public String getKssj() {
        return kssj;
    }

    public String getSpfjh() {
        return spfjh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJgsm(String jgsm) {
        this.jgsm = jgsm;
    }

    public void setJzjg(String jzjg) {
        this.jzjg = jzjg;
    }

    public void setJzrUserid(String jzrUserid) {
        this.jzrUserid = jzrUserid;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setSpfjh(String spfjh) {
        this.spfjh = spfjh;
    }
}
