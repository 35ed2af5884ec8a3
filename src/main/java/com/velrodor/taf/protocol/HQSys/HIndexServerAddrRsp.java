/*
 * Returns server configurations grouped by integer key, as a map from Integer to
 * HIndexServerConfig arrays at tag 0. readFrom decodes against the static template map, and
 * writeTo skips the tag when the map is null, so a default instance encodes no tagged fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HIndexServerAddrRsp
        extends JceStruct
{
    static Map<Integer, HIndexServerConfig[]> cache_mapSvr = new HashMap();
    public Map<Integer, HIndexServerConfig[]> mapSvr;

    public HIndexServerAddrRsp()
    {
        this.mapSvr = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.beginRead();

        // The raw Map cast relies on the decoded map having the template's shape: Integer keys and
        // HIndexServerConfig array values.
        this.mapSvr = ((Map)inputStream.read((Object) cache_mapSvr, 0, false));
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mapSvr != null) {
            buffer.write(this.mapSvr, 0);
        }
        buffer.endWrite();
    }

    public HIndexServerAddrRsp(Map<Integer, HIndexServerConfig[]> mapSvr)
    {
        this.mapSvr = mapSvr;
    }

    public void display(StringBuilder builder, int i) {}

    static
    {
        // key and value templates for decoding the map
        HIndexServerConfig[] configs = new HIndexServerConfig[1];
        configs[0] = new HIndexServerConfig();
        // The template holds a single entry, key 0, whose value is a one-element array; it is
        // built once when the class loads.
        cache_mapSvr.put(Integer.valueOf(0), configs);
    }
}
