/*
 * Persistent record of uids and pending push feedback, serialised with JCE tags 0 to 3. Three
 * fixed 64-slot long arrays use -1 as the empty marker. feedbackIdArray collects push IDs to
 * acknowledge. clickedPushIdArray and clickedMsgIdArray are parallel arrays, where slot i of each
 * belongs to the same click. toFeedbackList merges both into FeedBackInfo entries for the server,
 * and clearFeedbackList resets every slot to -1 once they are sent.
 */
package com.velrodor.taf.push.internal.model;

import android.util.SparseArray;

import com.velrodor.taf.protocol.Push.FeedBackInfo;
import com.velrodor.taf.protocol.Push.ProcessResult;
import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心跳信息实体类
 *
 * 数据存储到文件"heartbeat_info.dat"中
 */
public class HeartbeatInfo extends JceStruct {

    public static final String FILE_NAME = "heartbeat_info.dat";

    private static final int COUNT = 64;
    /**
     * Sample map with one Integer to String entry, passed to the stream reader to show the shape
     * of the map stored under tag 0.
     */
    private static Map<Integer, String> cache_uidMap = new HashMap<>();

    static {
        cache_uidMap.put(0, "");
    }

    private Map<Integer, String> uidMap;
    /**
     * Every slot starts at -1 through clearFeedbackList in the constructor, and findPosition
     * depends on that marker to find the first free slot.
     */
    private final long[] feedbackIdArray = new long[COUNT];
    private final long[] clickedMsgIdArray = new long[COUNT];
    private final long[] clickedPushIdArray = new long[COUNT];

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * 构造方法
     */
    public HeartbeatInfo() {
        clearFeedbackList();
    }

    /**
     * Writes value at pos. When pos is past the end, the array is full, so every entry moves one
     * slot left, the oldest at index 0 is dropped, and the value goes in the last slot. This keeps
     * at most 64 entries in insertion order.
     */
    private void addToArray(int pos, long[] array, long value) {
        if (pos >= array.length) {
            for (int i = 0; i < array.length - 1; i++) {
                array[i] = array[i + 1];
            }
            pos = array.length - 1;
        }
        array[pos] = value;
    }

    /**
     * Returns -1 when the value is already stored, so callers skip duplicates. Otherwise it
     * returns the first -1 slot, or array.length when every slot is used, which tells addToArray
     * to shift. The scan stops at the first -1, so entries must stay packed at the front with no
     * gaps.
     */
    private int findPosition(long value, long[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return -1;
            }
            if (array[i] == -1) {
                return i;
            }
        }
        return array.length;
    }

    /**
     * 添加点击过的消息ID和推送信息ID
     *
     * @param msgId  消息ID
     * @param pushId 推送信息ID
     */
    public void addClickedId(long msgId, int pushId) {
        // The slot is found in the push ID array alone and then used for both arrays, which keeps
        // them aligned. A repeated push ID is ignored even if its msgId differs.
        int pos = findPosition(pushId, clickedPushIdArray);
        if (pos >= 0) {
            addToArray(pos, clickedPushIdArray, pushId);
            addToArray(pos, clickedMsgIdArray, msgId);
        }
    }

    /**
     * 添加需要反馈的推送信息ID
     *
     * @param pushId 推送信息ID
     */
    public void addFeedbackId(int pushId) {
        int pos = findPosition(pushId, feedbackIdArray);
        if (pos >= 0) {
            addToArray(pos, feedbackIdArray, pushId);
        }
    }

    /**
     * 清除反馈及点击记录
     */
    public void clearFeedbackList() {
        Arrays.fill(feedbackIdArray, -1);
        Arrays.fill(clickedMsgIdArray, -1);
        Arrays.fill(clickedPushIdArray, -1);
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
        // The empty string is returned only when no map exists; with a map, an unknown uidType
        // gives null.
        return "";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are optional, so a missing tag leaves the matching array as it was.
        uidMap = jceInputStream.read(cache_uidMap, 0, false);
        long[] temp = jceInputStream.read(WupPacket.CACHE_LONG_ARRAY, 1, false);
        if (temp != null && temp.length > 0) {
            // At most COUNT entries are copied. Slots beyond the stored length keep their current
            // values, which are -1 on a new instance.
            int c = Math.min(temp.length, COUNT);
            System.arraycopy(temp, 0, feedbackIdArray, 0, c);
        }
        temp = jceInputStream.read(WupPacket.CACHE_LONG_ARRAY, 2, false);
        if (temp != null && temp.length > 0) {
            int c = Math.min(temp.length, COUNT);
            System.arraycopy(temp, 0, clickedMsgIdArray, 0, c);
        }
        temp = jceInputStream.read(WupPacket.CACHE_LONG_ARRAY, 3, false);
        if (temp != null && temp.length > 0) {
            int c = Math.min(temp.length, COUNT);
            System.arraycopy(temp, 0, clickedPushIdArray, 0, c);
        }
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
        uidMap.put(uidType, uid == null ? "" : uid);
    }

    /**
     * 生成用来向服务器汇报消息点击情况的FeedBackInfo列表
     *
     * @param appId appId
     * @return FeedBackInfo列表
     */
    public List<FeedBackInfo> toFeedbackList(String appId) {
        List<FeedBackInfo> list = new ArrayList<>();
        int len = feedbackIdArray.length;
        SparseArray<FeedBackInfo> tempMap = new SparseArray<>();
        // One FeedBackInfo is kept per ID through tempMap, so an ID found in both arrays yields a
        // single entry. Example: feedbackIdArray[0]=5 and clickedPushIdArray[0]=5 give one entry
        // with iMsgid 5 that also carries the click data.
        for (int i = 0; i < len; i++) {
            // The stored longs are narrowed to int, which is the width the push IDs were added
            // with.
            int msgId = (int) feedbackIdArray[i];
            if (msgId != -1) {
                FeedBackInfo info = tempMap.get(msgId);
                if (info == null) {
                    info = new FeedBackInfo();
                    info.sAppId = appId;
                    info.iMsgid = msgId;
                    tempMap.put(msgId, info);
                    list.add(info);
                }
            }
            int pushId = (int) clickedPushIdArray[i];
            if (pushId != -1) {
                FeedBackInfo info = tempMap.get(pushId);
                if (info == null) {
                    info = new FeedBackInfo();
                    info.sAppId = appId;
                    info.iMsgid = pushId;
                    tempMap.put(pushId, info);
                    list.add(info);
                }
                // A clicked entry gets the message ID from the same slot, plus a one-element
                // result list with iType 1 and iRet 2; each later click on the same ID overwrites
                // these.
                info.lMCMsgID = clickedMsgIdArray[i];
                ProcessResult result = new ProcessResult();
                result.iType = 1;
                result.iRet = 2;
                info.vResult = new ProcessResult[]{result};
            }
        }
        return list;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        if (uidMap != null) {
            jceBuffer.write(uidMap, 0);
        }
        if (feedbackIdArray != null) {
            jceBuffer.write(feedbackIdArray, 1);
        }
        if (clickedMsgIdArray != null) {
            jceBuffer.write(clickedMsgIdArray, 2);
        }
        if (clickedPushIdArray != null) {
            jceBuffer.write(clickedPushIdArray, 3);
        }
    }
}
