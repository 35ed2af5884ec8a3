/*
 * Holds a map from string keys to arrays of StockModification at tag 0. readFrom decodes it with
 * readObject, using the shared sample map as the type template, and casts the result. writeTo
 * writes the map with writeMap only when it is not null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class StockUserUpdateTask extends JceStruct {

	static Map<String, StockModification[]> cache_updateTask = new HashMap<String, StockModification[]>();

	static {
		// sample entry that tells the reader the map's key and value types
		StockModification[] vsm = new StockModification[1];

		vsm[0] = new StockModification();

		cache_updateTask.put("", vsm);
	}

	/**
	 * Stays null until it is set or read; a null map is omitted from the output, while an empty
	 * map is still written.
	 */
	public Map<String, StockModification[]> updateTask;

	public StockUserUpdateTask() {
		updateTask = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.updateTask = (Map<String, StockModification[]>) _is.readObject((Object) cache_updateTask, 0, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.updateTask != null) {
			_os.writeMap(this.updateTask, 0);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockUserUpdateTask(Map<String, StockModification[]> updateTask) {
		this.updateTask = updateTask;
	}
}
