/*
 * Groups recommendation blocks: three arrays and a DynamicData struct at tags 0 to 3. All four
 * tags are read with the flag false. writeTo writes each field only when it is not null, so an
 * all-null instance writes nothing before endStruct. NewsListInfo imports the class of the same
 * name from the NewsRecom package, so changes here do not affect its tag 8.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.protocol.NewsRecom.DynamicData;
import com.velrodor.taf.protocol.NewsRecom.NewsContentColumn;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive;
import com.velrodor.taf.protocol.NewsRecom.NewsVedioInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsRecomAssemblyData extends JceStruct{

	public NewsRecomTgLive[] vTgLive = null;

	public NewsContentColumn[] vContentColumn = null;

	public NewsVedioInfo[] vVedioInfo = null;

	public DynamicData dynamicData = null;

	public NewsRecomAssemblyData(){
	}

	public NewsRecomAssemblyData(NewsRecomTgLive[] vTgLive, NewsContentColumn[] vContentColumn, NewsVedioInfo[] vVedioInfo, DynamicData dynamicData){
		this.vTgLive = vTgLive;
		this.vContentColumn = vContentColumn;
		this.vVedioInfo = vVedioInfo;
		this.dynamicData = dynamicData;
	}

	@Override
    public void readFrom(JceReader input) {
		input.beginStruct();
		// The static samples give the reader one element of each array type and a DynamicData
		// instance.
		vTgLive = (NewsRecomTgLive[]) input.readArray(defaultVTgLive, 0, false);
		vContentColumn = (NewsContentColumn[]) input.readArray(defaultVContentColumn, 1, false);
		vVedioInfo = (NewsVedioInfo[]) input.readArray(defaultVVedioInfo, 2, false);
		dynamicData = (DynamicData) input.readStruct(defaultDynamicData, 3, false);
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		// Every field is optional, so each write is guarded and a null field leaves its tag out.
		if(vTgLive != null) { 
			output.writeArray(vTgLive, 0);
		}
		if(vContentColumn != null) { 
			output.writeArray(vContentColumn, 1);
		}
		if(vVedioInfo != null) { 
			output.writeArray(vVedioInfo, 2);
		}
		if(dynamicData != null) { 
			output.writeStruct(dynamicData, 3);
		}
		output.endStruct();
    }

	static NewsRecomTgLive[] defaultVTgLive;
	static NewsContentColumn[] defaultVContentColumn;
	static NewsVedioInfo[] defaultVVedioInfo;
	static DynamicData defaultDynamicData;

	static {
		// Each sample array holds a single new element.
		defaultVTgLive = new NewsRecomTgLive[1];
		defaultVTgLive[0] = new NewsRecomTgLive();

		defaultVContentColumn = new NewsContentColumn[1];
		defaultVContentColumn[0] = new NewsContentColumn();

		defaultVVedioInfo = new NewsVedioInfo[1];
		defaultVVedioInfo[0] = new NewsVedioInfo();
		defaultDynamicData = new DynamicData();
	}

	@Override
    public void display(StringBuilder sb, int level) {
    }
}
