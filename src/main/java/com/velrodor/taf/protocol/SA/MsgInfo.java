/*
 * Holds one message record and converts it to and from the tagged form of the JceStruct base:
 * readFrom fills the eleven fields from tags 0 to 10 in ascending order, and writeTo emits them
 * under the same tags. The int and long fields are always written, while the string fields and the
 * nested StockInfo are written only when not null, so a null field leaves no tag in the output.
 * The static cache fields belong to the class and are shared by every instance.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class MsgInfo extends JceStruct {

	static int cache_eMoudle;

	/**
	 * The shared template passed to readStruct for tag 8; readFrom casts what readStruct returns
	 * for it to StockInfo.
	 */
	static StockInfo cache_stGPInfo = new StockInfo();

	static int cache_eSubModule;

	public int eMoudle;

	public long lMsgId;

	public String sMTitle;

	public String sATitle;

	public String sDigest;

	public String sUrl;

	public long iTime;

	public String sAnaly;

	public StockInfo stGPInfo;

	public int eSubModule;

	public String ext;

	/**
	 * Strings start empty and the nested stock starts null, so a default instance writes every tag
	 * except 8.
	 */
	public MsgInfo() {
		eMoudle = 0;

		lMsgId = 0L;

		sMTitle = "";

		sATitle = "";

		sDigest = "";

		sUrl = "";

		iTime = 0L;

		sAnaly = "";

		stGPInfo = null;

		eSubModule = 0;

		ext = "";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.eMoudle = _is.readInt(this.eMoudle, 0, false);

		this.lMsgId = _is.readLong(this.lMsgId, 1, false);

		this.sMTitle = _is.readString(2, false);

		this.sATitle = _is.readString(3, false);

		this.sDigest = _is.readString(4, false);

		this.sUrl = _is.readString(5, false);

		this.iTime = _is.readLong(this.iTime, 6, false);

		this.sAnaly = _is.readString(7, false);

		// The nested StockInfo is read with the class-wide template rather than the current field
		// value.
		this.stGPInfo = (StockInfo) _is.readStruct(cache_stGPInfo, 8, false);

		this.eSubModule = _is.readInt(this.eSubModule, 9, false);

		this.ext = _is.readString(10, false);

		// Copying the stream's precision setting back lets a later writeTo on this object apply
		// the same setting to the output buffer, keeping a read-then-write round trip consistent.
		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		_os.writeInt(this.eMoudle, 0);

		_os.writeLong(this.lMsgId, 1);

		if (this.sMTitle != null) {
			_os.writeString(this.sMTitle, 2);
		}

		if (this.sATitle != null) {
			_os.writeString(this.sATitle, 3);
		}

		if (this.sDigest != null) {
			_os.writeString(this.sDigest, 4);
		}

		if (this.sUrl != null) {
			_os.writeString(this.sUrl, 5);
		}

		_os.writeLong(this.iTime, 6);

		if (this.sAnaly != null) {
			_os.writeString(this.sAnaly, 7);
		}

		if (this.stGPInfo != null) {
			_os.writeStruct(this.stGPInfo, 8);
		}

		_os.writeInt(this.eSubModule, 9);

		if (this.ext != null) {
			_os.writeString(this.ext, 10);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public MsgInfo(int eMoudle, long lMsgId, String sMTitle, String sATitle, String sDigest, String sUrl,
			long iTime, String sAnaly, StockInfo stGPInfo, int eSubModule, String ext) {
		this.eMoudle = eMoudle;

		this.lMsgId = lMsgId;

		this.sMTitle = sMTitle;

		this.sATitle = sATitle;

		this.sDigest = sDigest;

		this.sUrl = sUrl;

		this.iTime = iTime;

		this.sAnaly = sAnaly;

		this.stGPInfo = stGPInfo;

		this.eSubModule = eSubModule;

		this.ext = ext;
	}
}
