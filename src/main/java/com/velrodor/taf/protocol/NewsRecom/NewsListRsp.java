/*
 * A news-list response in the wup.jce tagged format. Tag 0 is the return code and the only
 * required tag. Tags 1 to 6 are optional and carry the item list, banners, banner version, a
 * message, a string-keyed map of item lists and a count. writeTo skips null references and always
 * writes the two ints, and readFrom reads the same tags in the same order. The list items are the
 * NewsListInfo type from the News package, not the class of the same name in this package.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.util.HashMap;
import java.util.Map;

public final class NewsListRsp extends JceStruct 
{

    public int ret = 0;

    /**
     * The one-element sample array for tag 1 holds a constructed item.
     */
    static com.velrodor.taf.protocol.News.NewsListInfo[] cache_vList;
    static
    {
        cache_vList = new com.velrodor.taf.protocol.News.NewsListInfo[1];
        cache_vList[0] = new com.velrodor.taf.protocol.News.NewsListInfo();
    }
    public com.velrodor.taf.protocol.News.NewsListInfo[] vList = null;
    
    static com.velrodor.taf.protocol.News.NewsBannerInfo[] cache_vBannerList;
    static
    {
        cache_vBannerList = new com.velrodor.taf.protocol.News.NewsBannerInfo[1];
        cache_vBannerList[0] = new com.velrodor.taf.protocol.News.NewsBannerInfo();
    }
    public com.velrodor.taf.protocol.News.NewsBannerInfo[] vBannerList = null;

    /**
     * Tag 3 starts empty rather than null, so it is written unless it is set to null.
     */
    public String bannerVersion = "";

    public String msgInfo = "";

    /**
     * The tag 5 sample has a single String key mapped to a one-item array, matching the
     * Map<String, NewsListInfo[]> field.
     */
    static Map<String, com.velrodor.taf.protocol.News.NewsListInfo[]> cache_mList;
    static
    {
    	cache_mList = new HashMap<String, com.velrodor.taf.protocol.News.NewsListInfo[]>();
    	cache_mList.put("", new com.velrodor.taf.protocol.News.NewsListInfo[] {new com.velrodor.taf.protocol.News.NewsListInfo()});
    }
    public Map<String, com.velrodor.taf.protocol.News.NewsListInfo[]> mList = null;


    /**
     * Tag 6 is always written, 0 unless it is set.
     */
    public int resSum = 0;
    public NewsListRsp(){
    }
    /**
     * Arguments come in tag order 0 to 6 and are stored by reference.
     */
    public NewsListRsp(int ret, com.velrodor.taf.protocol.News.NewsListInfo vList[], com.velrodor.taf.protocol.News.NewsBannerInfo vBannerList[], String bannerVersion, String msgInfo, Map<String, com.velrodor.taf.protocol.News.NewsListInfo[]> mList, int resSum) {
    	this.ret = ret;
    	this.vList = vList;
    	this.vBannerList = vBannerList;
    	this.bannerVersion = bannerVersion;
    	this.msgInfo = msgInfo;
    	this.mList = mList;
    	this.resSum = resSum;
    }
    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
    /**
     * 对应jce文件中的struct成员读取函数
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        // ret is read with the required flag; every later tag passes false.
        this.ret = _is.read(this.ret, 0, true);
        this.vList = (com.velrodor.taf.protocol.News.NewsListInfo[])_is.read(cache_vList, 1, false);
        this.vBannerList = (com.velrodor.taf.protocol.News.NewsBannerInfo[])_is.read(cache_vBannerList, 2, false);
        this.bannerVersion = _is.readString(3, false);
        this.msgInfo = _is.readString(4, false);
        // The Object cast selects the generic read, and the result is cast back unchecked to the
        // map type.
        this.mList = (Map<String, com.velrodor.taf.protocol.News.NewsListInfo[]>)_is.read((Object) cache_mList, 5, false);
        this.resSum = _is.read(this.resSum, 6, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * 对应jce文件中的struct成员写入函数
     */
    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
    	_os.write(this.ret, 0);
        if (this.vList != null) {
            _os.write(this.vList, 1);
        }
        if (this.vBannerList != null) {
            _os.write(this.vBannerList, 2);
        }
        if (this.bannerVersion != null) {
            _os.write(this.bannerVersion, 3);
        }
        if (this.msgInfo != null) {
            _os.write(this.msgInfo, 4);
        }
        if (this.mList != null) {
            _os.write(this.mList, 5);
        }
        // The count at tag 6 goes last, just before the write ends.
        _os.write(this.resSum, 6);
        _os.endWrite();
    }
}
