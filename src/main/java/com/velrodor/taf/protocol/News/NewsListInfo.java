/*
 * Holds one news list entry and converts it to and from the tagged JCE form. readFrom pulls each
 * field from a JceReader by tags 0 to 10, and writeTo emits the same tags in the same order to a
 * JceBuffer before endStruct. Only tag 0, the base info, is read with the flag set to true; the
 * other ten tags are read with false. writeTo skips object fields that are null but always writes
 * the boolean and the int. The static samples built once in the static block are passed to the
 * reader for the nested, array and map fields.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.protocol.NewsRecom.NewsRecomAssemblyData;
import com.velrodor.taf.protocol.NewsRecom.NewsSIndexDataNew;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsListInfo extends JceStruct{

	public NewsBaseInfo baseInfo = null;

	public StockInfo[] vStockList = null;

	public TagInfo[] vTag = null;

	public MultimediaInfo mutilmediaInfo = null;

	public ReportPrice price = null;

	public boolean hasContent = true;

	public Map<String, String> attr = null;

	public NewsSIndexDataNew[] stockPool = null;

	public NewsRecomAssemblyData newsRecomAssemblyData = null;

	public int newsPayType = 0;

	public Map<Integer, TagInfo[]> tagType2vTagDetail = null;

	public NewsListInfo(){
	}

	public NewsListInfo(NewsBaseInfo baseInfo, StockInfo[] vStockList, TagInfo[] vTag, MultimediaInfo mutilmediaInfo, ReportPrice price, boolean hasContent, Map<String, String> attr, NewsSIndexDataNew[] stockPool, NewsRecomAssemblyData newsRecomAssemblyData, int newsPayType, Map<Integer, TagInfo[]> tagType2vTagDetail){
		this.baseInfo = baseInfo;
		this.vStockList = vStockList;
		this.vTag = vTag;
		this.mutilmediaInfo = mutilmediaInfo;
		this.price = price;
		this.hasContent = hasContent;
		this.attr = attr;
		this.stockPool = stockPool;
		this.newsRecomAssemblyData = newsRecomAssemblyData;
		this.newsPayType = newsPayType;
		this.tagType2vTagDetail = tagType2vTagDetail;
	}

	@Override
    public void readFrom(JceReader input) {
		input.beginStruct();
		// Each tag number here must stay the same as the one writeTo uses for that field, or a
		// round trip puts values into the wrong fields.
		baseInfo = (NewsBaseInfo) input.readStruct(defaultBaseInfo, 0, true);
		vStockList = (StockInfo[]) input.readArray(defaultVStockList, 1, false);
		vTag = (TagInfo[]) input.readArray(defaultVTag, 2, false);
		mutilmediaInfo = (MultimediaInfo) input.readStruct(defaultMutilmediaInfo, 3, false);
		price = (ReportPrice) input.readStruct(defaultPrice, 4, false);
		hasContent = input.readBoolean(hasContent, 5, false);
		attr = (Map<String, String>) input.readObject(defaultAttr, 6, false);
		stockPool = (NewsSIndexDataNew[]) input.readArray(defaultStockPool, 7, false);
		newsRecomAssemblyData = (NewsRecomAssemblyData) input.readStruct(defaultNewsRecomAssemblyData, 8, false);
		newsPayType = input.readInt(newsPayType, 9, false);
		tagType2vTagDetail = (Map<Integer, TagInfo[]>) input.readObject(defaultTagType2vTagDetail, 10, false);
		// Copies the reader's precision flag into the inherited field, so writeTo sets the same
		// mode on the output and a read-then-write round trip stays consistent.
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		// The base info is written without a null check, unlike the guarded fields that follow.
		output.writeStruct(baseInfo, 0);
		if(vStockList != null) { 
			output.writeArray(vStockList, 1);
		}
		if(vTag != null) { 
			output.writeArray(vTag, 2);
		}
		if(mutilmediaInfo != null) { 
			output.writeStruct(mutilmediaInfo, 3);
		}
		if(price != null) { 
			output.writeStruct(price, 4);
		}
		// hasContent and newsPayType are primitives, so tags 5 and 9 are always written, even at
		// their initial values of true and 0.
		output.writeBoolean(hasContent, 5);
		if(attr != null) { 
			output.writeMap(attr, 6);
		}
		if(stockPool != null) { 
			output.writeArray(stockPool, 7);
		}
		if(newsRecomAssemblyData != null) { 
			output.writeStruct(newsRecomAssemblyData, 8);
		}
		output.writeInt(newsPayType, 9);
		if(tagType2vTagDetail != null) { 
			output.writeMap(tagType2vTagDetail, 10);
		}
		output.endStruct();
    }

	static NewsBaseInfo defaultBaseInfo;
	static StockInfo[] defaultVStockList;
	static TagInfo[] defaultVTag;
	static MultimediaInfo defaultMutilmediaInfo;
	static ReportPrice defaultPrice;
	static Map<String, String> defaultAttr; 
	static NewsSIndexDataNew[] defaultStockPool;
	static NewsRecomAssemblyData defaultNewsRecomAssemblyData;
	static Map<Integer, TagInfo[]> defaultTagType2vTagDetail; 

	static {
		// Each sample array holds one element and each sample map holds one entry. Generic types
		// are erased, so that entry is the only run-time record of a map's key and value types.
		defaultBaseInfo = new NewsBaseInfo();
		defaultVStockList = new StockInfo[1];
		defaultVStockList[0] = new StockInfo();

		defaultVTag = new TagInfo[1];
		defaultVTag[0] = new TagInfo();
		defaultMutilmediaInfo = new MultimediaInfo();
		defaultPrice = new ReportPrice();
		defaultAttr = new HashMap<String, String>();
		defaultAttr.put("","");
		defaultStockPool = new NewsSIndexDataNew[1];
		defaultStockPool[0] = new NewsSIndexDataNew();

		defaultNewsRecomAssemblyData = new NewsRecomAssemblyData();
		defaultTagType2vTagDetail = new HashMap<Integer, TagInfo[]>();
		// The map's values are arrays, so its sample entry maps key 0 to a one-element TagInfo
		// array.
		TagInfo[] vTagType2vTagDetail0 = new TagInfo[]{new TagInfo()};
		defaultTagType2vTagDetail.put(0, vTagType2vTagDetail0);
	}

	@Override
    public void display(StringBuilder sb, int level) {
    }
}
