/*
 * Decodes push traffic and turns it into app-level messages. Incoming PushRsp frames go through
 * parsePushRsp, which skips a header chosen by the first byte. It then hands off to
 * parsePushRspAt, which either decrypts the body with the shared WupCrypto or reads it as it is. A
 * received NotifyMsg and its PushData are mapped by toPushMessage into a PushMessage, with extra
 * fields taken from the message's JSON ext string. encode and decode serialise every use of the
 * one codec instance.
 */
package com.velrodor.taf.push.codec;

import android.text.TextUtils;

import com.velrodor.taf.protocol.Push.NotifyMsg;
import com.velrodor.taf.protocol.Push.PushData;
import com.velrodor.taf.protocol.Push.PushRsp;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.taf.wup.WupCrypto;
import com.velrodor.taf.wup.jce.JceInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送数据编码/解码类
 */
public final class PushDataCodec {

    private static final byte[] key = "REPLACE_WITH_KEY".getBytes();
    /**
     * A single codec instance is shared by encode and decode; both lock on it, so calls from
     * different threads never overlap.
     */
    private static final WupCrypto wupCodec = new WupCrypto(key);

    /**
     * 数据编码
     *
     * @param value 待编码的数据
     * @return 已编码的数据
     * @throws Exception 异常
     */
    public static byte[] encode(byte[] value) throws Exception {
        if (value == null || value.length == 0) {
            return null;
        }
        synchronized (wupCodec) {
            return wupCodec.encrypt(value);
        }
    }

    /**
     * PushData解码
     *
     * @param value 已编码的PushData数据
     * @return PushData对象，解码失败则返回null
     */
    public static PushData parsePushData(byte[] value) {
        if (value == null || value.length == 0) {
            return null;
        }
        // Any read failure, including a truncated or malformed buffer, is turned into a null
        // return, so callers only need a null check.
        try {
            JceInputStream jis = new JceInputStream(value);
            PushData data = new PushData();
            data.readFrom(jis);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析PushRsp
     *
     * @param value 需要解析的数据
     * @return PushRsp回复数据
     */
    public static PushRsp parsePushRsp(byte[] value) {
        if (value == null || value.length == 0) {
            return null;
        }
        // The first byte chooses the header length: a value from 0 to 0xfe means a one-byte header
        // and the body starts at 1, while 0xff means the body starts at 3.
        int headerFlag = value[0] & 255;
        if (headerFlag < 0xff) {
            return parsePushRspAt(value, 1);
        }
        return parsePushRspAt(value, 3);
    }

    /**
     * 对数据进行解码
     *
     * @param data    待解码的数据
     * @param bodyPos 需要解码的数据的起始位置
     * @param size    数据长度
     * @return 已解码的数据
     */
    public static byte[] decode(byte[] data, int bodyPos, int size) {
        if (data == null || data.length == 0) {
            return null;
        }
        synchronized (wupCodec) {
            return wupCodec.decrypt(data, bodyPos, size);
        }
    }

    /**
     * 从startPos处解析PushRsp，该位置的标志为4时后续数据需先解码
     */
    public static PushRsp parsePushRspAt(byte[] value, int startPos) {
        // There must be at least one byte at startPos for the flag. Unlike parsePushData there is
        // no try/catch here, so an exception from decoding or reading reaches the caller.
        if (value == null || value.length <= startPos) {
            return null;
        }
        JceInputStream jis;
        // With flag 4, everything after the flag byte is decrypted first. For value {0x01, 0x04,
        // b2, b3}, parsePushRsp passes startPos 1, and decode then gets offset 2 and size 2.
        if (value[startPos] == 4) {
            startPos++;
            jis = new JceInputStream(decode(value, startPos, value.length - startPos));
        } else {
            // For any other flag the body is read unencrypted, starting just past the flag byte.
            jis = new JceInputStream(value, startPos + 1);
        }
        PushRsp rsp = new PushRsp();
        rsp.readFrom(jis);
        return rsp;
    }

    /**
     * 根据uid、PushData和NotifyMsg信息生成PushMessage
     *
     * @param uid     用户uid
     * @param uidType 用户uid类型
     * @param data    PushData信息
     * @param msg     NotifyMsg信息
     * @return 推送信息
     */
    public static PushMessage toPushMessage(String uid, int uidType, PushData data, NotifyMsg msg) throws JSONException {
        if (msg == null) {
            return null;
        }
        PushMessage message = new PushMessage();
        message.msgId = data.lMCMsgID;
        message.pushId = data.iMsgId;
        message.uid = uid;
        message.uidType = uidType;
        message.title = msg.sTitle;
        message.digest = msg.sContent;
        // The seconds-to-milliseconds multiplication is done in long, so large values do not
        // overflow int; an iEndTime of 86400 becomes 86400000.
        message.endTime = msg.iEndTime * 1000L;
        message.showType = getShowType(msg.bShow, msg.eSpecialType);
        // Only an iNotInMC of exactly 0 marks the message for saving; any other value turns saving
        // off.
        message.saveToDB = msg.iNotInMC == 0;
        message.picUrl = msg.sPicUrl;
        // Ext parsing runs last, so its keys fill fields the NotifyMsg does not carry. A malformed
        // ext string throws JSONException out of toPushMessage.
        parseExtJson(message, msg.sExt);
        return message;
    }

    /**
     * Each key is applied only when present and not JSON null, so missing keys leave the
     * PushMessage defaults unchanged; an empty or null ext leaves the message untouched.
     */
    public static void parseExtJson(PushMessage message, String ext) throws JSONException {
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(ext);
        if (!jsonObject.isNull("type")) {
            message.type = jsonObject.getInt("type");
        }
        if (!jsonObject.isNull("stype")) {
            message.subType = jsonObject.getString("stype");
        }
        if (!jsonObject.isNull("url")) {
            message.url = jsonObject.getString("url");
        }
        if (!jsonObject.isNull("st")) {
            message.sendTime = jsonObject.getLong("st");
        }
        if (!jsonObject.isNull("ic")) {
            message.icon = jsonObject.getString("ic");
        }
        if (!jsonObject.isNull("cat")) {
            message.category = jsonObject.getString("cat");
        }
        // The "ext" key wins over "stock". The stock value is pasted in without quotes, so a stock
        // of "600000" gives extraData {"stock":600000}.
        if (!jsonObject.isNull("ext")) {
            message.extraData = jsonObject.getString("ext");
        } else if (!jsonObject.isNull("stock")) {
            message.extraData = String.format("{\"stock\":%s}", jsonObject.getString("stock"));
        }
    }

    /**
     * Maps the NotifyMsg display flags to showType. A hidden message always gives 1, whatever
     * eSpecialType is; a shown one gives 2 for special type 1, 3 for special type 2 and 0
     * otherwise.
     */
    private static int getShowType(boolean bShow, int eSpecialType) {
        if (!bShow) {
            return 1;
        }
        if (eSpecialType == 1) {
            return 2;
        }
        if (eSpecialType == 2) {
            return 3;
        }
        return 0;
    }
}
