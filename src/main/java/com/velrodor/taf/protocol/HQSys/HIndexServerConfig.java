/*
 * Describes one server endpoint as an IP string, a port, a server name and a servant name on tags
 * 0 to 3, all optional on read. Each string is written only when non-null, while iPort is always
 * written. A default instance, with empty strings and port zero, therefore emits all four tags.
 * Instances appear as array elements inside the address reply map.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIndexServerConfig
        extends JceStruct
{
    public int iPort;
    public String sIP;
    public String sServerName;
    public String sServantName;

    public HIndexServerConfig()
    {
        this.sIP = "";


        this.iPort = 0;

        this.sServerName = "";

        this.sServantName = "";
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.beginRead();

        this.sIP = inputStream.readString(0, false);

        // iPort is read with its current value, zero by default, passed as the fallback.
        this.iPort = inputStream.read(this.iPort, 1, false);

        this.sServerName = inputStream.readString(2, false);

        this.sServantName = inputStream.readString(3, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sIP != null) {
            buffer.write(this.sIP, 0);
        }

        buffer.write(this.iPort, 1);
        if (this.sServerName != null) {
            buffer.write(this.sServerName, 2);
        }
        if (this.sServantName != null) {
            buffer.write(this.sServantName, 3);
        }
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order, with the port second.
     */
    public HIndexServerConfig(String sIP, int iPort, String sServerName, String sServantName)
    {
        this.sIP = sIP;
        this.iPort = iPort;
        this.sServerName = sServerName;
        this.sServantName = sServantName;
    }

    public void display(StringBuilder builder, int i) {}
}
