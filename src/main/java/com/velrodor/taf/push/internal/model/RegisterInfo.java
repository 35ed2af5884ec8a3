/*
 * Persistent map from uid type to uid, serialised under JCE tag 0. setUid stores a uid for a type.
 * toTokenRegister turns every stored pair into a RegisterTokenReq that shares the device and app
 * fields.
 */
package com.velrodor.taf.push.internal.model;

import com.velrodor.taf.protocol.Push.RegisterTokenReq;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册信息
 *
 * 数据存储到文件"register_info_v3.dat"中
 */
public class RegisterInfo extends JceStruct {

    public static final String FILE_NAME = "register_info_v3.dat";

    /**
     * Sample map with one Integer to String entry, passed to the stream reader to show the shape
     * of the map stored under tag 0.
     */
    private static Map<Integer, String> cache_uidMap = new HashMap<>();

    static {
        cache_uidMap.put(0, "");
    }

    private Map<Integer, String> uidMap;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * 根据uid类型，获取uid信息
     *
     * @param uidType uid的类型，参考RegisterTokenReq.eUidType取值
     * @return uid
     */
    public String getUid(int uidType) {
        if (uidMap != null) {
            return uidMap.get(uidType);
        }
        // The empty string is returned only when no map exists yet; with a map, a type that was
        // never set gives null.
        return "";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        uidMap = jceInputStream.read(cache_uidMap, 0, false);
    }

    /**
     * 保存uid
     *
     * @param uid     uid
     * @param uidType uid类型，参考RegisterTokenReq.eUidType取值
     */
    public void setUid(String uid, int uidType) {
        if (uidMap == null) {
            uidMap = new HashMap<>(2);
        }
        // A null uid is stored as "", so every stored value is a non-null string. A second call
        // for the same type replaces the earlier uid.
        uidMap.put(uidType, uid == null ? "" : uid);
    }

    /**
     * 获取注册列表
     *
     * @param appId     appId
     * @param guid      设备id
     * @param deviceExt 扩展字段
     * @return 返回注册信息
     */
    public List<RegisterTokenReq> toTokenRegister(String appId, byte[] guid, String deviceExt) {
        List<RegisterTokenReq> list = new ArrayList<>();
        // The list is empty when nothing was set. Otherwise there is one request per uid type, in
        // HashMap iteration order, and all of them share the same guid, appId and deviceExt arrays
        // or strings.
        if (uidMap != null && uidMap.size() > 0) {
            for (Map.Entry<Integer, String> entry : uidMap.entrySet()) {
                int uidType = entry.getKey();
                String uid = entry.getValue();
                RegisterTokenReq req = new RegisterTokenReq();
                req.vGuid = guid;
                req.sAppId = appId;
                req.sXua = deviceExt;
                req.sUid = uid;
                req.eUidType = uidType;
                list.add(req);
            }
        }
        return list;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        if (uidMap != null) {
            jceBuffer.write(uidMap, 0);
        }
    }

}
