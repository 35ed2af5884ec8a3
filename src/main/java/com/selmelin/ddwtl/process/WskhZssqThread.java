/*
 * Wraps certificate operations from AndroidSecurity and WskhCertData for the certificate request
 * page, turning each outcome into a JSONObject. Each method puts "code" as "1" on success or "0"
 * on failure, plus a "desc" message. The signing and PKCS methods also add their payload. The
 * Activity given to the constructor is the context passed to AndroidSecurity.getInstance in each
 * call.
 */
package com.selmelin.ddwtl.process;

import android.app.Activity;

import com.selmelin.ddwtl.data.WskhCertData;
import com.selmelin.ddwtl.widget.AndroidSecurity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书申请页面线程
 */
public class WskhZssqThread {

    public Activity activity;

    public WskhZssqThread(Activity activity) {
        this.activity = activity;
    }

    /**
     * 检测是否已安装证书
     *
     * @param countersign      签名数据
     * @param plainOriginalMsg 加密原文
     * @return JSONObject
     */
    public JSONObject checkCert(String countersign, String plainOriginalMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            AndroidSecurity android = AndroidSecurity.getInstance(activity);
            // A certificate counts as installed whenever getCertId returns any non-null ID for the
            // countersign data.
            String certId = android.getCertId(countersign);
            if (certId != null) {
                jsonObject.put("code", "1");
                jsonObject.put("desc", "证书已安装");
            } else {
                jsonObject.put("code", "0");
                jsonObject.put("desc", "证书未安装");
            }
        } catch (JSONException e) {
            // If put fails, the partly filled object is still returned, possibly without a code.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 安装证书
     *
     * @param certStr 证书数据
     * @return JSONObject
     */
    public JSONObject installCert(String certStr) {
        JSONObject jsonObject = new JSONObject();
        AndroidSecurity android = AndroidSecurity.getInstance(activity);
        // The boolean from importCert alone decides the reported code.
        boolean isCert = android.importCert(certStr);
        try {
            if (isCert) {
                jsonObject.put("code", "1");
                jsonObject.put("desc", "证书安装成功");
            } else {
                jsonObject.put("code", "0");
                jsonObject.put("desc", "证书安装失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * signMessage:获取签名数据
     *
     * @param origMsg  签名原文
     * @param password 签名密码
     * @return JSONObject
     */
    public JSONObject signMessage(String origMsg, String password) {
        JSONObject jsonObject = new JSONObject();
            AndroidSecurity security = AndroidSecurity.getInstance(activity);
            // The defaults describe failure, so if signMessage throws CertFailException the result
            // carries code "0" and an empty signData.
            String signMsg = "";
            String code = "0";
            String desc = "签名数据失败";
            try {
                signMsg = WskhCertData.signMessage(security, origMsg, password);
                code = "1";
                desc = "签名数据成功";
            } catch (WskhCertData.CertFailException e) {
                e.printStackTrace();
            }
            // Runs after the signing attempt either way, so the three keys are written for success
            // and failure alike.
            try {
                jsonObject.put("code", code);
                jsonObject.put("desc", desc);
                jsonObject.put("signData", signMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return jsonObject;
    }


    /**
     * 获取本地存储PCKS
     */
    public JSONObject getPcks() {
        JSONObject localcerRet = new JSONObject();
        // Uses the same failure-first defaults as signMessage: a CertFailException leaves code "0"
        // and pcks empty.
        String code = "0";
        String desc = "获取pcks失败";
        String pcks = "";
        try {
            AndroidSecurity android = AndroidSecurity.getInstance(activity);
            pcks = WskhCertData.getPrivateKey(activity, android, "");
            code = "1";
            desc = "获取pcks成功";
        } catch (WskhCertData.CertFailException e) {
            e.printStackTrace();
        }

        try {
            localcerRet.put("code", code);
            localcerRet.put("desc", desc);
            localcerRet.put("pcks", pcks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localcerRet;
    }

}
