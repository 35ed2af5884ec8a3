/*
 * Encodes one news node. An id and a priority at tags 0 and 1 are read with the flag true. Sub
 * type, the vRelateStock string array, extData, station id, impact and notice type at tags 2 to 7
 * are read with false. writeTo emits the same tags in order and skips only the array and the map
 * when they are null; the id, the long and every int are always written.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsNode extends JceStruct{

	public String newsId = "";

	public long priority = 0;

	public int subType = 0;

	public String[] vRelateStock = null;

	public Map<Integer, String> extData = null;

	public int stationId = 0;

	/**
	 * A new node starts with impact 3, not 0, and readFrom passes this current value to readInt
	 * for tag 6.
	 */
	public int impact = 3;

	public int noticeType = 0;

	public NewsNode(){
	}

	public NewsNode(String newsId, long priority, int subType, String[] vRelateStock, Map<Integer, String> extData, int stationId, int impact, int noticeType){
		this.newsId = newsId;
		this.priority = priority;
		this.subType = subType;
		this.vRelateStock = vRelateStock;
		this.extData = extData;
		this.stationId = stationId;
		this.impact = impact;
		this.noticeType = noticeType;
	}

	@Override
    public void readFrom(JceReader input) {
		input.beginStruct();
		newsId = input.readString(0, true);
		// priority is a long, so both sides use the long calls on tag 1.
		priority = input.readLong(priority, 1, true);
		subType = input.readInt(subType, 2, false);
		vRelateStock = input.readStringArray(defaultVRelateStock, 3, false);
		extData = (Map<Integer, String>) input.readObject(defaultExtData, 4, false);
		stationId = input.readInt(stationId, 5, false);
		impact = input.readInt(impact, 6, false);
		noticeType = input.readInt(noticeType, 7, false);
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		output.writeString(newsId,0);
		output.writeLong(priority, 1);
		output.writeInt(subType, 2);
		if(vRelateStock != null) { 
			output.writeArray(vRelateStock, 3);
		}
		if(extData != null) { 
			output.writeMap(extData, 4);
		}
		output.writeInt(stationId, 5);
		output.writeInt(impact, 6);
		output.writeInt(noticeType, 7);
		output.endStruct();
    }

	static String[] defaultVRelateStock;
	static Map<Integer, String> defaultExtData; 

	static {
		// The sample array holds one string and the sample map holds one entry keyed 0; that entry
		// is the only run-time record of the map's key and value types.
		defaultVRelateStock = new String[1];
		defaultVRelateStock[0] = "";
		defaultExtData = new HashMap<Integer, String>();
		defaultExtData.put(0,"");
	}

	@Override
    public void display(StringBuilder sb, int level) {
    }
}
