/*
 * One session record holding an id, start and end times and an optional event array, encoded with
 * JCE tags 0 to 3. All four fields are optional on read. On write only vtEvents is left out when
 * null, since the three longs always have a value.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

public final class Session extends JceStruct {

    /**
     * 会话结束时间
     */
    public long iEndTime = 0L;
    /**
     * 会话ID
     */
    public long iSessionId = 0L;
    /**
     * 会话开始时间
     */
    public long iStartTime = 0L;
    /**
     * Template holding one Event, used by readFrom to decode tag 3 as an Event array.
     */
    static Event[] cache_vtEvents = new Event[1];
    /**
     * 会话事件
     */
    public Event[] vtEvents = null;

    static {
        cache_vtEvents[0] = new Event();
    }

    public Session() {
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        // Tag numbers follow id, start, end, events, not the order the fields are declared in, so
        // keep them paired with writeTo.
        iSessionId = _is.read(iSessionId, 0, false);
        iStartTime = _is.read(iStartTime, 1, false);
        iEndTime = _is.read(iEndTime, 2, false);
        vtEvents = (Event[]) (_is.read(cache_vtEvents, 3, false));
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iSessionId, 0);
        _os.write(iStartTime, 1);
        _os.write(iEndTime, 2);
        if (null != vtEvents) {
            _os.write(vtEvents, 3);
        }
        _os.endWrite();
    }

    public Session(long iSessionId, long iStartTime, long iEndTime, Event[] vtEvents) {
        this.iSessionId = iSessionId;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.vtEvents = vtEvents;
    }
}
