/*
 * Turns news list records (NewsListInfo) and banner records (NewsBannerInfo) into one flat news
 * model that Android can pass between components as a Parcelable. The NewsListInfo constructor
 * fills the base fields, the attr map values, the recommendation sub-lists (live rooms, columns,
 * videos, dynamic entries), the stocks, the price range, the tags and the multimedia data. It
 * derives displayStatus and showStyle through small integer mapping methods. The Parcel round trip
 * carries the scalar fields and imageUrls only. The image, tag and stock lists are instead
 * flattened to ";"-separated strings by joinImageUrls, tagListToString and stockListToString, and
 * rebuilt by the matching parse methods.
 */
package com.velrodor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.taf.protocol.News.NewsBannerInfo;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.protocol.NewsRecom.DynamicData;
import com.velrodor.taf.protocol.NewsRecom.NewsContentColumn;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive;
import com.velrodor.taf.protocol.NewsRecom.NewsVedioInfo;
import com.velrodor.taf.protocol.NewsRecom.OneDynamicData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsItem implements Parcelable {

    public String newsId = "";

    public String title = "";

    public String source = "";

    public long timestamp = 0;

    public int listType = 0;

    public String summary = "";

    public String introduction;

    public String toUrl = "";

    public String avatar = "";

    public int newsType = 0;

    /**
     * -1 means the status was never computed. Only the NewsListInfo constructor overwrites it, and
     * only when baseInfo is present; the banner and no-argument constructors leave it at -1.
     */
    public int displayStatus = -1;

    /**
     * Initial capacity 3. It is filled from baseInfo.imageUrl (empty entries skipped), from the
     * multimedia fileUrl when still empty, from the banner picturePath, or by parseImageUrls; the
     * Parcel constructor replaces the whole list.
     */
    public List<String> imageUrls = new ArrayList<>(3);

    public String stickyNewsId;

    public String shareUrl;

    public String skipUrl;

    public String askUrl;

    /**
     * Stays null when neither vStockList nor stockPool has entries, so readers must null-check it;
     * stockListToString returns "" in that case.
     */
    public List<StockItem> stockList = null;

    public List<TagItem> tagList = null;

    /**
     * Keyed by tag type. It is created lazily, only when at least one type has a non-empty TagInfo
     * array, so null means there are no typed tags.
     */
    public SparseArray<List<TagItem>> tagTypeMap = null;

    public PriceRange priceRange = null;

    public int heat = 0;

    public int likeCount = 0;

    public int shareCount = 0;

    public String note = "";

    /**
     * Each recommendation list below is created only when its source array is non-null: an empty
     * array gives an empty list, and a missing array leaves null.
     */
    public List<LiveRoomItem> liveRooms = null;

    public List<ColumnDetail> contentColumns = null;

    public List<VideoItem> videos = null;

    public List<DynamicItem> dynamicList = null;

    public String author;

    public int dataCount;

    public int stationId;

    /**
     * Holds 0 to 3 after mapShowStyle; it is forced to 0 when the mapped value is 3 and heatStatus
     * is 2.
     */
    public int showStyle;

    /**
     * Parsed from the attr "SRCTYPE" entry; it stays 0 when the key is missing or the text is not
     * an integer.
     */
    public int sourceType = 0;

    public int heatStatus = 0;

    public String audioUrl;

    public String videoUrl;

    public String important;

    public String mediaFileUrl;

    public NewsItem() {
    }

    /**
     * A null argument leaves every field at its default. The base fields, attr values, images,
     * stationId and displayStatus are set only when baseInfo is present; the recommendation,
     * stock, price, tag and multimedia blocks run independently of baseInfo.
     */
    public NewsItem(NewsListInfo newsListInfo) {
        if (newsListInfo != null) {
            // 基础信息
            if (newsListInfo.baseInfo != null) {
                newsId = newsListInfo.baseInfo.newsId;
                title = newsListInfo.baseInfo.title;
                source = newsListInfo.baseInfo.source;
                timestamp = newsListInfo.baseInfo.timestamp;
                listType = newsListInfo.baseInfo.listType;
                summary = newsListInfo.baseInfo.summary;
                introduction = newsListInfo.baseInfo.introduction;
                // TextUtils.isEmpty covers both null and "", so summary falls back to introduction
                // and can still be null when both are missing; introduction is also kept on its
                // own.
                if (TextUtils.isEmpty(summary)) {
                    summary = newsListInfo.baseInfo.introduction;
                }
                toUrl = newsListInfo.baseInfo.toUrl;
                avatar = newsListInfo.baseInfo.avatar;
                author = newsListInfo.baseInfo.author;
                newsType = newsListInfo.baseInfo.newsType;

                // 通过NEWSTYPE和STATUS，算出displayStatus
                displayStatus = computeDisplayStatus(newsType, newsListInfo);

                // These keys are looked up one by one in the attr map; a missing key leaves the
                // matching field null.
                if (newsListInfo.attr != null) {
                    stickyNewsId = newsListInfo.attr.get("STICKYNEWSID");
                    shareUrl = newsListInfo.attr.get("SHAREURL");
                    askUrl = newsListInfo.attr.get("ASKURL");
                    skipUrl = newsListInfo.attr.get("SKIPURL");
                    important = newsListInfo.attr.get("important");
                    // Integer.parseInt throws on null or non-numeric text; the empty catch keeps
                    // sourceType at its default 0 in that case.
                    try {
                        sourceType = Integer.parseInt(newsListInfo.attr.get("SRCTYPE"));
                    } catch (Exception e) {
                        // do nothing
                    }
                }

                // Only non-empty URLs are kept, so imageUrls never holds "" from this source.
                if (newsListInfo.baseInfo.imageUrl != null) {
                    for (String item : newsListInfo.baseInfo.imageUrl) {
                        if (!TextUtils.isEmpty(item)) {
                            imageUrls.add(item);
                        }
                    }
                }
                stationId = newsListInfo.baseInfo.stationId;
            }
            // newsRecomAssemblyData
            if (newsListInfo.newsRecomAssemblyData != null) {
                // 相关直播
                if (newsListInfo.newsRecomAssemblyData.vTgLive != null) {
                    liveRooms = new ArrayList<>(newsListInfo.newsRecomAssemblyData.vTgLive.length);
                    for (NewsRecomTgLive tgLive : newsListInfo.newsRecomAssemblyData.vTgLive) {
                        liveRooms.add(new LiveRoomItem(tgLive));
                    }
                }

                // 相关专栏
                if (newsListInfo.newsRecomAssemblyData.vContentColumn != null) {
                    contentColumns = new ArrayList<>(newsListInfo.newsRecomAssemblyData.vContentColumn.length);
                    for (NewsContentColumn contentColumn : newsListInfo.newsRecomAssemblyData.vContentColumn) {
                        contentColumns.add(new ColumnDetail(contentColumn));
                    }
                }

                // 相关视频
                if (newsListInfo.newsRecomAssemblyData.vVedioInfo != null) {
                    videos = new ArrayList<>(newsListInfo.newsRecomAssemblyData.vVedioInfo.length);
                    for (NewsVedioInfo vedioInfo : newsListInfo.newsRecomAssemblyData.vVedioInfo) {
                        videos.add(new VideoItem(vedioInfo));
                    }
                }

                // dataCount is taken whenever dynamicData exists, even when vDynamicData is null
                // and dynamicList therefore stays null.
                if (newsListInfo.newsRecomAssemblyData.dynamicData != null) {
                    DynamicData dynamicData = newsListInfo.newsRecomAssemblyData.dynamicData;
                    dataCount = dynamicData.dataCount;
                    if (dynamicData.vDynamicData != null) {
                        dynamicList = new ArrayList<>();
                        for (OneDynamicData dynamicData1 : newsListInfo.newsRecomAssemblyData.dynamicData.vDynamicData) {
                            dynamicList.add(new DynamicItem(dynamicData1));
                        }
                    }
                }
            }

            // 股票池
            if (newsListInfo.vStockList != null && newsListInfo.vStockList.length > 0) {
                // vStockList takes priority. stockPool is read only when vStockList is null or
                // empty, so the two arrays are never merged into one list.
                stockList = new ArrayList<>(newsListInfo.vStockList.length);
                for (int i = 0; i < newsListInfo.vStockList.length; i++) {
                    stockList.add(new StockItem(newsListInfo.vStockList[i]));
                }
            } else if (newsListInfo.stockPool != null && newsListInfo.stockPool.length > 0) {
                stockList = new ArrayList<>(newsListInfo.stockPool.length);
                for (int i = 0; i < newsListInfo.stockPool.length; i++) {
                    stockList.add(new StockItem(newsListInfo.stockPool[i]));
                }
            }

            // 预期价格
            if (newsListInfo.price != null) {
                priceRange = new PriceRange(newsListInfo.price);
            }
            // 标签
            if (newsListInfo.vTag != null && newsListInfo.vTag.length > 0) {
                // tagList is only created for a non-empty vTag array, so it stays null otherwise.
                tagList = new ArrayList<>(newsListInfo.vTag.length);
                for (int i = 0; i < newsListInfo.vTag.length; i++) {
                    tagList.add(new TagItem(newsListInfo.vTag[i]));
                }
            }
            // Types whose TagInfo array is null or empty are skipped, so every key that does
            // appear in tagTypeMap maps to at least one TagItem.
            if (newsListInfo.tagType2vTagDetail != null) {
                for (Map.Entry<Integer, TagInfo[]> entry : newsListInfo.tagType2vTagDetail.entrySet()) {
                    TagInfo[] infos = entry.getValue();
                    if (infos == null || infos.length == 0) {
                        continue;
                    }
                    List<TagItem> tagItems = new ArrayList<>();
                    for (TagInfo tagInfo : infos) {
                        tagItems.add(new TagItem(tagInfo));
                    }
                    if (tagTypeMap == null) {
                        tagTypeMap = new SparseArray<>();
                    }
                    tagTypeMap.put(entry.getKey(), tagItems);
                }
            }
            // 多媒体信息，Hot、喜欢、分享
            if (newsListInfo.mutilmediaInfo != null) {
                // These counters and heatStatus are copied only when mutilmediaInfo exists;
                // otherwise they stay 0.
                heat = newsListInfo.mutilmediaInfo.heat;
                likeCount = newsListInfo.mutilmediaInfo.like;
                shareCount = newsListInfo.mutilmediaInfo.share;
                heatStatus = newsListInfo.mutilmediaInfo.heatStatus;
                // fileUrl is routed by type: 6 sets audioUrl and 5 sets videoUrl. Any other type
                // stores it as mediaFileUrl, and also as the only image when no base image was
                // collected and the URL is non-empty.
                if (newsListInfo.mutilmediaInfo.type == 6) {
                    audioUrl = newsListInfo.mutilmediaInfo.fileUrl;
                } else if (newsListInfo.mutilmediaInfo.type == 5) {
                    videoUrl = newsListInfo.mutilmediaInfo.fileUrl;
                } else {
                    if (imageUrls.isEmpty() && !TextUtils.isEmpty(newsListInfo.mutilmediaInfo.fileUrl)) {
                        imageUrls.add(newsListInfo.mutilmediaInfo.fileUrl);
                    }
                    mediaFileUrl = newsListInfo.mutilmediaInfo.fileUrl;
                }
                showStyle = mapShowStyle(newsListInfo.mutilmediaInfo.showStyle);
                // Example: raw showStyle 2 maps to 3, and with heatStatus 2 it is then reset to 0;
                // raw 0 gives 1 and raw 1 gives 2 whatever heatStatus is.
                if (showStyle == 3 && heatStatus == 2) {
                    showStyle = 0;
                }
            }
        }
    }

    /**
     * Copies only the core base fields. picturePath is added whenever bannerInfo is non-null, even
     * when baseInfo is null, and it has no emptiness check, unlike the image handling in the list
     * constructor.
     */
    public NewsItem(NewsBannerInfo bannerInfo) {
        if (bannerInfo != null) {
            if (bannerInfo.baseInfo != null) {
                newsId = bannerInfo.baseInfo.newsId;
                title = bannerInfo.baseInfo.title;
                source = bannerInfo.baseInfo.source;
                timestamp = bannerInfo.baseInfo.timestamp;
                listType = bannerInfo.baseInfo.listType;
                summary = bannerInfo.baseInfo.summary;
                toUrl = bannerInfo.baseInfo.toUrl;
            }
            imageUrls.add(bannerInfo.picturePath);
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a field added to one side
     * must be added at the same position in the other. Fields that are not written, such as
     * stockList, tagList, tagTypeMap, priceRange, the recommendation lists, important and
     * mediaFileUrl, come back with their declared defaults.
     */
    protected NewsItem(Parcel in) {
        newsId = in.readString();
        title = in.readString();
        source = in.readString();
        timestamp = in.readLong();
        listType = in.readInt();
        summary = in.readString();
        introduction = in.readString();
        toUrl = in.readString();
        avatar = in.readString();
        newsType = in.readInt();
        displayStatus = in.readInt();
        // createStringArrayList returns a new list, which replaces the one allocated by the field
        // initializer.
        imageUrls = in.createStringArrayList();
        heat = in.readInt();
        likeCount = in.readInt();
        shareCount = in.readInt();
        note = in.readString();
        sourceType = in.readInt();
        author = in.readString();
        showStyle = in.readInt();
        heatStatus = in.readInt();
        stickyNewsId = in.readString();
        shareUrl = in.readString();
        askUrl = in.readString();
        skipUrl = in.readString();
        dataCount = in.readInt();
        stationId = in.readInt();
        audioUrl = in.readString();
        videoUrl = in.readString();
    }

    /**
     * Joins with ";" between entries only. Example: [a, b, c] gives "a;b;c", and an empty list
     * gives "". parseImageUrls reverses it, so a URL that itself contains ";" comes back as two
     * entries.
     */
    public String joinImageUrls() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imageUrls.size(); i++) {
            sb.append(imageUrls.get(i));
            if (i != imageUrls.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Appends to the current list rather than replacing it, so calling it on a filled list adds to
     * what is there. String.split drops trailing empty pieces but keeps inner ones: "a;;b" yields
     * a, "", b.
     */
    public void parseImageUrls(String images) {
        if (!TextUtils.isEmpty(images)) {
            String[] urls = images.split(";");
            for (String item : urls) {
                imageUrls.add(item);
            }
        }
    }

    /**
     * Returns "" rather than null when there are no images.
     */
    public String getFirstImageUrl() {
        if (!imageUrls.isEmpty()) {
            return imageUrls.get(0);
        }
        return "";
    }

    /**
     * Reads the format written by tagListToString, "type|value|title" joined by ";". Example:
     * "1|20|Hot;2|5|New" gives two TagItems. tagList is replaced with a new list whenever the
     * input is non-empty, even if no entry parses.
     */
    public void parseTagList(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            String[] tagItems = tags.split(";");
            if (tagItems.length > 0) {
                tagList = new ArrayList<>();
                for (int i = 0; i < tagItems.length; i++) {
                    if (TextUtils.isEmpty(tagItems[i])) {
                        continue;
                    }
                    // The pipe is escaped because split takes a regex. Entries without exactly
                    // three parts are skipped, and a non-numeric type or value is logged and
                    // skipped.
                    String[] item = tagItems[i].split("\\|");
                    if (item.length == 3) {
                        TagItem tagItem = new TagItem();
                        try {
                            tagItem.type = Integer.parseInt(item[0]);
                            tagItem.value = Integer.parseInt(item[1]);
                            tagItem.title = item[2];
                            tagList.add(tagItem);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each tag as type|value|title with ";" between tags. StringBuilder writes a null title
     * as "null", and a title containing "|" or ";" will not split back into the same tag.
     */
    public String tagListToString() {
        if (tagList != null && !tagList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tagList.size(); i++) {
                TagItem item = tagList.get(i);
                sb.append(item.type);
                sb.append("|");
                sb.append(item.value);
                sb.append("|");
                sb.append(item.title);
                if (i != tagList.size() - 1) {
                    sb.append(";");
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Reads the format written by stockListToString, "code|market|name|type" joined by ";".
     * Example: "A1|1|Foo|2" gives one StockItem with market 1 and stockType 2. Entries without
     * exactly four parts are skipped, a non-numeric market or type is logged and skipped, and
     * stockList is replaced whenever the input is non-empty.
     */
    public void parseStockList(String stocks) {
        if (!TextUtils.isEmpty(stocks)) {
            String[] stockItems = stocks.split(";");
            if (stockItems.length > 0) {
                stockList = new ArrayList<>();
                for (int i = 0; i < stockItems.length; i++) {
                    if (TextUtils.isEmpty(stockItems[i])) {
                        continue;
                    }
                    String[] item = stockItems[i].split("\\|");
                    if (item.length == 4) {
                        StockItem stockItem = new StockItem();
                        try {
                            stockItem.stockCode = item[0];
                            stockItem.market = Integer.parseInt(item[1]);
                            stockItem.stockName = item[2];
                            stockItem.stockType = Integer.parseInt(item[3]);
                            stockList.add(stockItem);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only code, market, name and type are written, so changeRate, rawChangeRate, curPrice and
     * index read back as 0 after parseStockList.
     */
    public String stockListToString() {
        if (stockList != null && !stockList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < stockList.size(); i++) {
                StockItem item = stockList.get(i);
                sb.append(item.stockCode);
                sb.append("|");
                sb.append(item.market);
                sb.append("|");
                sb.append(item.stockName);
                sb.append("|");
                sb.append(item.stockType);
                if (i != stockList.size() - 1) {
                    sb.append(";");
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the layout that NewsItem(Parcel) reads. writeString and
     * writeStringList accept null, and those values read back as null. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(newsId);
        parcel.writeString(title);
        parcel.writeString(source);
        parcel.writeLong(timestamp);
        parcel.writeInt(listType);
        parcel.writeString(summary);
        parcel.writeString(introduction);
        parcel.writeString(toUrl);
        parcel.writeString(avatar);
        parcel.writeInt(newsType);
        parcel.writeInt(displayStatus);
        parcel.writeStringList(imageUrls);
        parcel.writeInt(heat);
        parcel.writeInt(likeCount);
        parcel.writeInt(shareCount);
        parcel.writeString(note);
        parcel.writeInt(sourceType);
        parcel.writeString(author);
        parcel.writeInt(showStyle);
        parcel.writeInt(heatStatus);
        parcel.writeString(stickyNewsId);
        parcel.writeString(shareUrl);
        parcel.writeString(askUrl);
        parcel.writeString(skipUrl);
        parcel.writeInt(dataCount);
        parcel.writeInt(stationId);
        parcel.writeString(audioUrl);
        parcel.writeString(videoUrl);
    }

    /**
     * 通过NEWSTYPE和STATUS，算出displayStatus
     */
    private int computeDisplayStatus(int newsType, NewsListInfo newsListInfo) {
        // newsType 6, 7 and 8 map baseInfo.sourceStatus 0 to 1, 1 to 2 and anything else to 0.
        // newsType 10 sends mutilmediaInfo.status through mapListStyle (status 2 gives 5), or
        // gives 0 when there is no multimedia info. Every other type gives 0. baseInfo is read
        // without a check, so this must only be called when baseInfo is set, as the constructor
        // does.
        switch (newsType) {
            case 7:
            case 8:
            case 6:
                switch (newsListInfo.baseInfo.sourceStatus) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return 0;
                }
            case 10:
                return newsListInfo.mutilmediaInfo == null ? 0 : mapListStyle(newsListInfo.mutilmediaInfo.status);
            default:
                return 0;
        }
    }

    /**
     * Shifts raw styles 0, 1 and 2 up by one to 1, 2 and 3; any other raw value gives 0.
     */
    private int mapShowStyle(int showStyle) {
        if (showStyle == 0) {
            return 1;
        } else if (showStyle == 1) {
            return 2;
        } else if (showStyle == 2) {
            return 3;
        }
        return 0;
    }

    /**
     * Package-private and static so that VideoItem can share it. Statuses 0 to 4 become 3 to 7
     * (status plus 3), and anything else gives 0. The 3 to 7 range does not overlap the 1 and 2
     * produced for newsType 6 to 8 in computeDisplayStatus.
     */
    static int mapListStyle(int status) {
        if (status == 0) {
            return 3;
        } else if (status == 1) {
            return 4;
        } else if (status == 2) {
            return 5;
        } else if (status == 3) {
            return 6;
        } else if (status == 4) {
            return 7;
        }
        return 0;
    }

    /**
     * Required by the Parcelable contract; the Android framework uses it to rebuild items and
     * arrays from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel parcel) {
            return new NewsItem(parcel);
        }

        @Override
        public NewsItem[] newArray(int i) {
            return new NewsItem[i];
        }
    };
}
