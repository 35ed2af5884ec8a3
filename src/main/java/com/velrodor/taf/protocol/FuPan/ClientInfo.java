/*
 * Serialises a client GUID byte array and a string to and from a tagged JCE stream: writeTo emits
 * them under tags 0 and 1, and readFrom reads those same tags back as optional fields.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ClientInfo extends JceStruct
{
	public byte[] vGuid = null;

	public String sXua = "";

	public ClientInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		_is.beginRead();
		vGuid = _is.read(cache_vGuid, 0, false);
		sXua = _is.readString(1, false);
		super._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{

	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.setDoublePrecision(super._jce_double_precision_);
		// A null field is skipped rather than written, so the output stream simply lacks that tag.
		if(vGuid != null)
		{
			_os.write(vGuid, 0);
		}
		if(sXua != null)
		{
			_os.write(sXua, 1);
		}
		_os.endWrite();
	}

	static byte[] cache_vGuid;

	static
	{
		cache_vGuid = new byte[1];
		cache_vGuid[0] = 0;
	}

	public ClientInfo(byte[] vGuid, String sXua)
	{
		this.vGuid = vGuid;
		this.sXua = sXua;
	}
}
