/*
 * Static factories for the login module's requests. Each one builds a protocol object and fills
 * its req_ fields. It makes a ConnInfo through newConnectionInfoSockePost with 204 and a URL that
 * starts with the protocol's subFunUrl. It then wraps both in a NetMsg with the caller's tag,
 * level, receipt flag and listener, sets the GET or HTTPS flags and returns it to the caller. The
 * same tag names both the protocol and the message, so replies can be matched to the request that
 * was made.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.GetClientIpProtocol;
import com.fennovik.common.protocol.dl.InitProtocol;
import com.fennovik.common.protocol.dl.LoginForOld2NewProtocol;
import com.fennovik.common.protocol.dl.LoginProtocol;
import com.fennovik.common.protocol.dl.LoginProtocolNew;
import com.fennovik.common.protocol.dl.SmsRegisterProtocol;
import com.fennovik.common.protocol.dl.SmsRegisterProtocolNew;
import com.fennovik.common.protocol.dl.UpgradeStateProtocol;
import com.fennovik.common.protocol.hq.HQZXGYuYinGetCodeProtocol;

/**
 * <pre>
 *	@功能说明: 登录模块的服务
 * </pre>
 */
public class DLServices {

    /**
     * URL is subFunUrl + packagename + "/" + ver, so package "a.b" and version "1.2" give
     * subFunUrl + "a.b/1.2". Level is fixed to normal and receipt to true, and neither sendByGet
     * nor sendByHttps is set.
     */
    public static NetMsg rz_upgrade_state(String packagename, String ver, INetReceiveListener l, String tag) {
        AProtocol p = new UpgradeStateProtocol(tag);

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + packagename + "/" + ver, false);

        return new NetMsg(tag, EMsgLevel.normal, p, ci, true, l);
    }

    /**
     * 安装设备信息到服务器
     */
    public static NetMsg rz_dl(String phone, String appType,
                               String signToken, String deviceNo, String cpid,
                               String urlSuffix, String urlPrefix, INetReceiveListener l,
                               EMsgLevel level, String tag, boolean isNeedReceipt) {
        InitProtocol p = new InitProtocol(tag);
        p.req_phoneNum = phone;
        p.req_appType = appType;
        p.req_signToken = signToken;
        p.req_deviceID = deviceNo;
        p.req_cpid = cpid;

        // urlSuffix is appended before urlPrefix, so suffix "x" and prefix "y" give subFunUrl +
        // "xy". This is the only factory here that passes a fourth argument, 15 * 1000.
        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix + urlPrefix, true, 15 * 1000);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        // The only factory here that sets both sendByGet and sendByHttps.
        d.sendByGet = true;
        d.sendByHttps = true;
        return d;
    }

    /**
     * 获取客户端IP
     */
    public static NetMsg reqClientIp(INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        AProtocol p = new GetClientIpProtocol(tag);
        // Uses the two-argument overload: no suffix and no boolean flag. The request goes by GET
        // with no HTTPS flag.
        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl);
        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByGet = true;
        return d;
    }

    /**
     * Fills phone, device id and cpid on SmsRegisterProtocol. The URL is subFunUrl + urlSuffix,
     * and the message is marked for HTTPS.
     */
    public static NetMsg rz_smsRegister(String phone, String deviceNo, String cpid, String urlSuffix, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        SmsRegisterProtocol p = new SmsRegisterProtocol(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;
        p.req_cpid = cpid;

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }

    /**
     * Same fields and flags as rz_smsRegister, but built on SmsRegisterProtocolNew, whose own
     * subFunUrl sets the path.
     */
    public static NetMsg rz_smsRegisterNew(String phone, String deviceNo, String cpid, String urlSuffix, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        SmsRegisterProtocolNew p = new SmsRegisterProtocolNew(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;
        p.req_cpid = cpid;

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }

    /**
     * Overload of rz_smsRegister that also sets req_cmdVersion. Everything else matches the
     * shorter form.
     */
    public static NetMsg rz_smsRegister(String phone, String deviceNo, String cpid, String urlSuffix, String cmdVersion, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        SmsRegisterProtocol p = new SmsRegisterProtocol(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;
        p.req_cpid = cpid;
        p.req_cmdVersion = cmdVersion;
        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }

    /**
     * Fills phone, device id, SMS code and invitation code on LoginProtocol. The URL is subFunUrl
     * + urlSuffix, and the message is marked for HTTPS.
     */
    public static NetMsg rz_smsLogin(String phone, String deviceNo, String secCode, String password, String urlSuffix, String invitation_code, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        LoginProtocol p = new LoginProtocol(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;
        p.req_secCode = secCode;
        p.invitation_code = invitation_code;//邀请码

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }

    /**
     * Same fields as rz_smsLogin, but built on LoginProtocolNew, so the path comes from that
     * protocol's subFunUrl.
     */
    public static NetMsg rz_smsLoginNew(String phone, String deviceNo, String secCode, String password, String urlSuffix, String invitation_code, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        LoginProtocolNew p = new LoginProtocolNew(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;
        p.req_secCode = secCode;
        p.invitation_code = invitation_code;//邀请码

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }

    /**
     * Carries a password instead of an SMS code. In this signature urlSuffix comes after
     * invitation_code, so callers must not reuse the argument order of the login factories above.
     */
    public static NetMsg rz_smsLoginForOld2New(String phone, String deviceNo, String password, String invitation_code, String urlSuffix, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        LoginForOld2NewProtocol p = new LoginForOld2NewProtocol(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;
        p.req_password = password;

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }

    /**
     * Builds on HQZXGYuYinGetCodeProtocol, setting only phone and device id, and marks the message
     * for HTTPS.
     */
    public static NetMsg rz_yuyinGetCode(String phone, String deviceNo, String urlSuffix, INetReceiveListener l, EMsgLevel level, String tag, boolean isNeedReceipt) {
        HQZXGYuYinGetCodeProtocol p = new HQZXGYuYinGetCodeProtocol(tag);
        p.req_phoneNum = phone;
        p.req_deviceID = deviceNo;

        ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl + urlSuffix, true);

        NetMsg d = new NetMsg(tag, level, p, ci, isNeedReceipt, l);
        d.sendByHttps = true;
        return d;
    }


}
