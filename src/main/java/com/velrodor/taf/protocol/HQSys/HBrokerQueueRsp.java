/*
 * Wraps a single HBrokerQueue under tag 0 so it can be sent as a response. writeTo skips the tag
 * when the queue is null. readFrom reads it back using a static default HBrokerQueue as the
 * template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HBrokerQueueRsp extends JceStruct {

    static HBrokerQueue cache_brokerQueue;


    static {

        // A default HBrokerQueue whose own maps are null; it only serves as the type template for
        // the read below.
        cache_brokerQueue = new HBrokerQueue();

    }

    public HBrokerQueue brokerQueue = null;


    public HBrokerQueueRsp() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        if ((null != brokerQueue)) {

            _os.write(brokerQueue, 0);

        }

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // Tag 0 is read with false, and the result is cast back to HBrokerQueue.
        brokerQueue = (HBrokerQueue) _is.read(cache_brokerQueue, 0, false);

        _jce_double_precision_ = _is.finishRead();

    }


    public HBrokerQueueRsp(HBrokerQueue brokerQueue) {

        this.brokerQueue = brokerQueue;

    }

}
