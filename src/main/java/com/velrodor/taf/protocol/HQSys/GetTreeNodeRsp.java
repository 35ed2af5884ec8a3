/*
 * Response message returning an HStockNode array at tag 0 and an id string at tag 1, each read as
 * optional and written only when not null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetTreeNodeRsp extends JceStruct
{

	public HStockNode vStock[] = null;
	public String sId = "";

	
	 /**
	  * One-element template array whose HStockNode entry fixes the element type the reader builds
	  * for tag 0. It is filled in the static block before any instance can read.
	  */
	 static HStockNode[] cache_vStock = new HStockNode[1];
	 static
	{
		
		cache_vStock[0] = new HStockNode();
	}

	public GetTreeNodeRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		// The result is cast to HStockNode[], so a tag 0 value of another type fails here with a
		// ClassCastException.
		vStock = (HStockNode[]) _jis.read(cache_vStock, 0, false);
		sId = _jis.readString(1, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		if (vStock != null)
		{
			_jos.write(vStock, 0);
		}
		if (sId != null)
		{
			_jos.write(sId, 1);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public GetTreeNodeRsp(HStockNode[] vStock, String sId)
	{
		this.vStock = vStock;
		this.sId = sId;
	}

    
}
