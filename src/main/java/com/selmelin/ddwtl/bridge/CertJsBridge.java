/*
 * Exposes certificate operations as JSON results that carry a "code" of "1" on success or "0" on
 * failure, plus a "desc" text. Each method builds a fresh CertManager from the held Activity and
 * either asks it directly or goes through WskhCertData. A CertFailException from WskhCertData is
 * turned into a failure result rather than rethrown. No state other than the Activity is kept
 * between calls.
 */
package com.selmelin.ddwtl.bridge;

import android.app.Activity;

import com.selmelin.ddwtl.data.WskhCertData;
import com.selmelin.ddwtl.widget.CertManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CertJsBridge {

    /**
     * Used only to create CertManager instances, and in getPcks as the Context that WskhCertData
     * uses for preferences.
     */
    private Activity activity;

    public CertJsBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * 查询证书是否安装
     *
     * @param certName
     */
    public JSONObject checkCert(String certName, String s) {
        JSONObject res = new JSONObject();
        CertManager mCertManager = CertManager.create(activity);
        try {
            // The certificate counts as installed when findContainer returns any non-null
            // container for certName; the second parameter s is not read.
            if (mCertManager.findContainer(certName) != null) {
                res.put("code", "1");
                res.put("desc", "证书已安装");
            } else {
                res.put("code", "0");
                res.put("desc", "证书未安装");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    public JSONObject signData(String data, String s) {
        JSONObject res = new JSONObject();
        CertManager mCertManager = CertManager.create(activity);
        // On failure the return value keeps these presets except code and desc, so "signData" is
        // the empty string.
        String resultData = "";
        String resultCode = "1";
        String resultDesc = "签名数据成功";
        try {
            // s is passed as the entrust text and data as the payload; only CertFailException is
            // caught, so any other exception reaches the caller.
            resultData = WskhCertData.signData(mCertManager, data, s);
        } catch (WskhCertData.CertFailException e) {
            resultCode = "0";
            resultDesc = "签名数据失败";
            e.printStackTrace();
        }
        try {
            res.put("code", resultCode);
            res.put("desc", resultDesc);
            res.put("signData", resultData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    public JSONObject getPcks() {
        CertManager mCertManager;
        JSONObject res = new JSONObject();
        String resultData = "";
        String resultCode = "1";
        String resultDesc = "获取pcks成功";
        try {
            mCertManager = CertManager.create(activity);
            // exportPcks is always given an empty cn; a failure there leaves "pcks" as the empty
            // string and code "0".
            resultData = WskhCertData.exportPcks(activity, mCertManager, "");
        } catch (WskhCertData.CertFailException e) {
            resultCode = "0";
            resultDesc = "获取pcks失败";
            e.printStackTrace();
        }
        try {
            res.put("code", resultCode);
            res.put("desc", resultDesc);
            res.put("pcks", resultData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 安装证书
     *
     * @param pfx
     */
    public JSONObject installCert(final String pfx) {
        JSONObject res = new JSONObject();
        String resultCode = "";
        String resultDesc = "";
        CertManager mCertManager = CertManager.create(activity);
        // The result depends only on the boolean from verifyPin(pfx): true gives code "1" and
        // false gives code "0", and exactly one of the two branches below runs.
        boolean installed = mCertManager.verifyPin(pfx);
        try {
            if (installed == true) {
                resultCode = "1";
                resultDesc = "证书安装成功";
                res.put("code", resultCode);
                res.put("desc", resultDesc);
            }
            if (installed == false) {
                resultCode = "0";
                resultDesc = "证书安装失败";
                res.put("code", resultCode);
                res.put("desc", resultDesc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }
}
