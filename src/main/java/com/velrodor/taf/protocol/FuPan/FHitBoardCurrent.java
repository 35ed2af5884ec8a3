/*
 * Wraps a single limit-up rate as a double at JCE tag 0, always written and read as optional.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHitBoardCurrent extends JceStruct
{
	// 涨停率
	public double dHit = 0.0D;

	public FHitBoardCurrent()
	{
	}

	@Override
	public void readFrom(JceInputStream _is_)
	{
		_is_.startRead();
		this.dHit = _is_.read(this.dHit, 0, false);
		this._jce_double_precision_ = _is_.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os_)
	{
		// Precision is set first so that dHit is written with the setting captured by the last
		// readFrom on this object.
		_os_.setDoublePrecision(this._jce_double_precision_);
		_os_.write(this.dHit, 0);
		_os_.finishWrite();
	}

	public FHitBoardCurrent(double dHit)
	{
		this.dHit = dHit;
	}

	@Override
	public void display(StringBuilder _os_, int _level_)
	{
	}
}
