/*
 * Persistent list of recently received push IDs, used to tell whether a push has been seen before.
 * It is serialised under tag 0 as a list of Msg entries, each holding the push ID and when it was
 * added. checkExistsOrAdd both queries and records. Its size cap and evict's age limit together
 * bound the list.
 */
package com.velrodor.taf.push.internal.model;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 已接收的推送信息实体类
 *
 * 数据存储到文件"push_msg_v4.dat"中
 */
public class PushMsgInfo extends JceStruct {

    public static final String FILE_NAME = "push_msg_v4.dat";

    private static final int MAX_COUNT = 128;
    /**
     * Seven days in milliseconds, 604800000, which still fits in an int before widening.
     */
    private static final long MAX_TIME = 7 * 24 * 3600 * 1000;

    private final List<Msg> mMsgList = new ArrayList<>(MAX_COUNT);

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * 判断是否存在pushId或者新增pushId
     *
     * @param pushId 推送信息id
     * @return true-已经存在
     */
    public boolean checkExistsOrAdd(int pushId) {
        // The lookup is a linear scan over at most 128 entries. A new ID is stamped with the
        // current time and appended; when that pushes the size to 129, the oldest entry at index 0
        // is removed.
        for (Msg msg : mMsgList) {
            if (msg.pushId == pushId) {
                return true;
            }
        }
        Msg msg = new Msg();
        msg.pushId = pushId;
        msg.time = System.currentTimeMillis();
        mMsgList.add(msg);
        if (mMsgList.size() > MAX_COUNT) {
            mMsgList.remove(0);
        }
        return false;
    }

    /**
     * 进行缓存的淘汰
     *
     * @return true-进行了淘汰，false-未进行淘汰
     */
    public boolean evict() {
        boolean needWrite = false;
        long now = System.currentTimeMillis();
        Iterator<Msg> iter = mMsgList.iterator();
        while (iter.hasNext()) {
            Msg msg = iter.next();
            // Age is taken as an absolute difference, so entries are also dropped if the clock has
            // moved back seven days or more. A true return means the list changed and should be
            // written again.
            if (Math.abs(now - msg.time) >= MAX_TIME) {
                needWrite = true;
                iter.remove();
            }
        }
        return needWrite;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The one-element list only tells the reader the element type is Msg. Read entries are
        // appended to whatever is already in mMsgList, and MAX_COUNT is not checked here.
        List<Msg> array = new ArrayList<>();
        array.add(new Msg());
        List<Msg> msgList = jceInputStream.read(array, 0, false);
        if (msgList != null && !msgList.isEmpty()) {
            mMsgList.addAll(msgList);
        }
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.write(mMsgList, 0);
    }

    /**
     * 推送信息实体类
     */
    public static class Msg extends JceStruct {

        /**
         * 推送信息ID
         */
        public int pushId;
        /**
         * 消息存入时间
         */
        public long time;

        @Override
        public void display(StringBuilder sb, int i) {
        }

        @Override
        public void readFrom(JceInputStream jceInputStream) {
            pushId = jceInputStream.read(pushId, 0, false);
            time = jceInputStream.read(time, 1, false);
        }

        @Override
        public void writeTo(JceBuffer jceBuffer) {
            // Tag 0 holds the push ID and tag 1 the time, matching readFrom.
            jceBuffer.write(pushId, 0);
            jceBuffer.write(time, 1);
        }
    }
}
