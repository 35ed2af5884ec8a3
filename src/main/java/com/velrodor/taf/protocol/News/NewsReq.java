/*
 * Encodes a paged news request. The base info and list type at tags 0 and 1 are read with the flag
 * true, then a start id, a count and an id type at tags 2 to 4 are read with false. writeTo writes
 * the base info and all three ints without conditions, and skips only beginId when it is null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsReq extends JceStruct{

	public ListReqBaseInfo baseInfo = null;

	/**
	 * A new request starts with listType 84 and reqNum 500, and readFrom passes these current
	 * values to readInt for tags 1 and 3.
	 */
	public int listType = 84;

	public String beginId = "";

	public int reqNum = 500;

	public int idType = 0;

	public NewsReq(){
	}

	public NewsReq(ListReqBaseInfo baseInfo, int listType, String beginId, int reqNum, int idType){
		this.baseInfo = baseInfo;
		this.listType = listType;
		this.beginId = beginId;
		this.reqNum = reqNum;
		this.idType = idType;
	}

	@Override
    public void readFrom(JceReader input) {
		input.beginStruct();
		baseInfo = (ListReqBaseInfo) input.readStruct(defaultBaseInfo, 0, true);
		listType = input.readInt(listType, 1, true);
		beginId = input.readString(2, false);
		reqNum = input.readInt(reqNum, 3, false);
		idType = input.readInt(idType, 4, false);
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		output.writeStruct(baseInfo, 0);
		output.writeInt(listType, 1);
		if(beginId != null) { 
			output.writeString(beginId,2);
		}
		output.writeInt(reqNum, 3);
		output.writeInt(idType, 4);
		output.endStruct();
    }

	/**
	 * Unlike the other structs, this sample is built in its field initialiser rather than in a
	 * static block; it is passed only to readStruct for tag 0.
	 */
	static ListReqBaseInfo defaultBaseInfo = new ListReqBaseInfo();

	@Override
    public void display(StringBuilder sb, int level) {
    }
}
