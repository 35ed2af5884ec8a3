/*
 * Serialises a news list request. readFrom reads the base info, list type and banner version as
 * tags 0 to 2 with the flag true, and extData as tag 3 with false. writeTo writes the same tags in
 * the same order and skips extData only when it is null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsListReq extends JceStruct{

	public ListReqBaseInfo baseInfo = null;

	public int listType = 0;

	public String bannerVersion = "";

	public Map<Integer, String> extData = null;

	public NewsListReq(){
	}

	public NewsListReq(ListReqBaseInfo baseInfo, int listType, String bannerVersion, Map<Integer, String> extData){
		this.baseInfo = baseInfo;
		this.listType = listType;
		this.bannerVersion = bannerVersion;
		this.extData = extData;
	}

	@Override
    public void readFrom(JceReader input) {
		input.beginStruct();
		baseInfo = (ListReqBaseInfo) input.readStruct(defaultBaseInfo, 0, true);
		// readInt receives the field's current value, 0 for a new instance, together with tag 1.
		listType = input.readInt(listType, 1, true);
		bannerVersion = input.readString(2, true);
		extData = (Map<Integer, String>) input.readObject(defaultExtData, 3, false);
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		output.writeStruct(baseInfo, 0);
		output.writeInt(listType, 1);
		// Unlike extData, bannerVersion is written with no null check; a new instance starts it as
		// an empty string.
		output.writeString(bannerVersion,2);
		if(extData != null) { 
			output.writeMap(extData, 3);
		}
		output.endStruct();
    }

	static ListReqBaseInfo defaultBaseInfo;
	static Map<Integer, String> defaultExtData; 

	static {
		defaultBaseInfo = new ListReqBaseInfo();
		// The one sample entry, keyed 0, carries the map's Integer and String types at run time.
		defaultExtData = new HashMap<Integer, String>();
		defaultExtData.put(0,"");
	}

	@Override
    public void display(StringBuilder sb, int level) {
    }
}
