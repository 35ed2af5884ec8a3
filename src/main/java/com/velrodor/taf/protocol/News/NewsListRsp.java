/*
 * Carries a news list response: an int status at tag 0, then the entries, banners, banner version,
 * a message, a map of keyed entry arrays and a count at tags 1 to 6. readFrom reads only tag 0
 * with the flag true and every other tag with false. writeTo always writes the two ints and writes
 * each object field only when it is not null. The entries use NewsListInfo from the same package.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsListRsp extends JceStruct{

	public int ret = 0;

	public NewsListInfo[] vList = null;

	public NewsBannerInfo[] vBannerList = null;

	public String bannerVersion = "";

	public String msgInfo = "";

	public Map<String, NewsListInfo[]> mList = null;

	public int resSum = 0;

	public NewsListRsp(){
	}

	public NewsListRsp(int ret, NewsListInfo[] vList, NewsBannerInfo[] vBannerList, String bannerVersion, String msgInfo, Map<String, NewsListInfo[]> mList, int resSum){
		this.ret = ret;
		this.vList = vList;
		this.vBannerList = vBannerList;
		this.bannerVersion = bannerVersion;
		this.msgInfo = msgInfo;
		this.mList = mList;
		this.resSum = resSum;
	}

	@Override
    public void readFrom(JceReader input) {
		input.beginStruct();
		ret = input.readInt(ret, 0, true);
		vList = (NewsListInfo[]) input.readArray(defaultVList, 1, false);
		vBannerList = (NewsBannerInfo[]) input.readArray(defaultVBannerList, 2, false);
		// The string reads take no current value, unlike the int reads for tags 0 and 6.
		bannerVersion = input.readString(3, false);
		msgInfo = input.readString(4, false);
		mList = (Map<String, NewsListInfo[]>) input.readObject(defaultMList, 5, false);
		resSum = input.readInt(resSum, 6, false);
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		output.writeInt(ret, 0);
		if(vList != null) { 
			output.writeArray(vList, 1);
		}
		if(vBannerList != null) { 
			output.writeArray(vBannerList, 2);
		}
		if(bannerVersion != null) { 
			output.writeString(bannerVersion,3);
		}
		if(msgInfo != null) { 
			output.writeString(msgInfo,4);
		}
		if(mList != null) { 
			output.writeMap(mList, 5);
		}
		// resSum is always written, even when it is 0.
		output.writeInt(resSum, 6);
		output.endStruct();
    }

	static NewsListInfo[] defaultVList;
	static NewsBannerInfo[] defaultVBannerList;
	static Map<String, NewsListInfo[]> defaultMList; 

	static {
		// Each sample array holds one freshly built element.
		defaultVList = new NewsListInfo[1];
		defaultVList[0] = new NewsListInfo();

		defaultVBannerList = new NewsBannerInfo[1];
		defaultVBannerList[0] = new NewsBannerInfo();
		defaultMList = new HashMap<String, NewsListInfo[]>();
		// The map's values are NewsListInfo arrays, so its single sample entry pairs a key with a
		// one-element array, the only run-time record of both types.
		defaultMList.put("", new NewsListInfo[]{new NewsListInfo()});
	}

	@Override
    public void display(StringBuilder sb, int level) {
    }
}
