/*
 * Holds five string fields, an id plus English and Chinese full and short names, serialized under
 * tags 1 to 5. writeTo writes each string only when it is non-null. readFrom reads each back with
 * readString in the same tag order. HBrokerQueue uses arrays of this type as its map values.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HBrokerData extends JceStruct {


    public String sId = "";

    public String sEnName = "";

    public String sEnShtName = "";

    public String sChName = "";

    public String sChShtName = "";


    public HBrokerData() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        // Tag numbering starts at 1 here, not 0, and readFrom uses the same numbers, so a reader
        // expecting tag 0 would find nothing.
        if ((null != sId)) {

            _os.write(sId, 1);

        }

        if ((null != sEnName)) {

            _os.write(sEnName, 2);

        }

        if ((null != sEnShtName)) {

            _os.write(sEnShtName, 3);

        }

        if ((null != sChName)) {

            _os.write(sChName, 4);

        }

        if ((null != sChShtName)) {

            _os.write(sChShtName, 5);

        }

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // Every field is read with false as the last argument, and the fields are read in the same
        // tag order writeTo uses.
        sId = _is.readString(1, false);

        sEnName = _is.readString(2, false);

        sEnShtName = _is.readString(3, false);

        sChName = _is.readString(4, false);

        sChShtName = _is.readString(5, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Stores the five strings as given; any that are null will be skipped by writeTo.
     */
    public HBrokerData(String sId, String sEnName, String sEnShtName, String sChName, String sChShtName) {

        this.sId = sId;

        this.sEnName = sEnName;

        this.sEnShtName = sEnShtName;

        this.sChName = sChName;

        this.sChShtName = sChShtName;

    }

}
