/*
 * Encodes one hot-sector entry with JCE tags 0 to 2: a nested FBlockSimpleInfo, then a double and
 * an int that are always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHotBlockInfo extends JceStruct
{
	/**
	 * Type template for tag 0, built once in the static block and shared by all instances.
	 */
	static FBlockSimpleInfo cache_block;
	// 板块基础信息
	public FBlockSimpleInfo block = null;
	// 板块热度(指数)
	public double dHot = 0.0D;
	// 连续在热点板块内的天数
	public int iHot = 0;

	public FHotBlockInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream _is_)
	{
		_is_.startRead();
		this.block = (FBlockSimpleInfo) _is_.read(cache_block, 0, false);
		this.dHot = _is_.read(this.dHot, 1, false);
		this.iHot = _is_.read(this.iHot, 2, false);
		this._jce_double_precision_ = _is_.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os_)
	{
		_os_.setDoublePrecision(this._jce_double_precision_);
		// Only the nested block is optional on output. When it is null, the entry still carries
		// dHot and iHot, so a reader can receive the numbers without any sector info attached.
		if(this.block != null) { _os_.write(this.block, 0); }
		_os_.write(this.dHot, 1);
		_os_.write(this.iHot, 2);
		_os_.finishWrite();
	}

	public FHotBlockInfo(FBlockSimpleInfo block, double dHot, int iHot)
	{
		this.block = block;
		this.dHot = dHot;
		this.iHot = iHot;
	}

	@Override
	public void display(StringBuilder _os_, int _level_)
	{
	}

	static
	{
		cache_block = new FBlockSimpleInfo();
	}
}
