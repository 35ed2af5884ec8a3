/*
 * Serializes one banner column: a required int column id under tag 0, an optional array of
 * NewsBannerInfo under tag 1 and an optional long update time under tag 2.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BannerList extends JceStruct {
	/**
	 * A one-slot array that holds a fresh NewsBannerInfo from the static block; it is passed to
	 * read as the sample for tag 1.
	 */
	static NewsBannerInfo[] cache_vList = new NewsBannerInfo[1];

	public int columId = 0;
	public NewsBannerInfo[] vList = null;
	public long lastUpdateTime = 0L;

	public BannerList() {
	}

	public BannerList(int columId, NewsBannerInfo[] vList, long lastUpdateTime) {
		this.columId = columId;
		this.vList = vList;
		this.lastUpdateTime = lastUpdateTime;
	}

	@Override
	public void readFrom(JceInputStream input) {
		input.readStructBegin();
		columId = input.read(columId, 0, true);
		vList = (NewsBannerInfo[]) input.read(cache_vList, 1, false);
		lastUpdateTime = input.read(lastUpdateTime, 2, false);
		_jce_double_precision_ = input.readDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.writeDoublePrecision(_jce_double_precision_);
		buffer.write(columId, 0);
		// A null list is skipped and tag 1 is left absent, which matches the not-required read of
		// that tag.
		if (null != vList) {
			buffer.write(vList, 1);
		}
		buffer.write(lastUpdateTime, 2);
		buffer.writeStructEnd();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	static {
		cache_vList[0] = new NewsBannerInfo();
	}
}
