/*
 * Carries one news list response to a NewsListCallback: a status code, a message, filter tags, and
 * separate lists of ordinary news and banner NewsItem objects. The lists can be set directly, as
 * NewsDatabase does from its cache, or built from protocol NewsListInfo and NewsBannerInfo arrays
 * with one item per element.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.News.NewsBannerInfo;
import com.velrodor.taf.protocol.News.NewsListInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsListResult {
    /**
     * Zero means success, so a new result reports success until setCode is given a different
     * value.
     */
    private int code = 0;

    private List<NewsItem> news = null;

    private List<NewsItem> banners = null;

    private String message = "";

    /**
     * Unlike the other fields it has no default, so it stays null until setTags is called.
     */
    private List<NewsFilter> tags;
    public void setCode(int code) {
        this.code = code;
    }
    public void setTags(List<NewsFilter> tags) {
        this.tags = tags;
    }
    public void setNewsList(List<NewsItem> list) {
        news = list;
    }
    public List<NewsItem> getNews() {
        return news;
    }
    public boolean isSuccess() {
        return code == 0;
    }
    public void setNews(NewsListInfo[] newsListInfos) {
        // Null or empty input leaves news untouched, so getNews may still return null.
        if (newsListInfos != null && newsListInfos.length > 0) {
            news = new ArrayList<>(newsListInfos.length);
            for (int i = 0; i < newsListInfos.length; i++) {
                NewsItem item = new NewsItem(newsListInfos[i]);
                news.add(item);
            }
        }
    }
    public String getMessage() {
        return message;
    }

    public List<NewsFilter> getTags() {
        return tags;
    }

    public List<NewsItem> getBanners() {
        return banners;
    }

    public void setBanners(List<NewsItem> banners) {
        this.banners = banners;
    }

    public void setBanners(NewsBannerInfo[] bannerInfos) {
        // Same rule as setNews: empty or null input keeps the current banners.
        if (bannerInfos != null && bannerInfos.length > 0) {
            banners = new ArrayList<>(bannerInfos.length);
            for (int i = 0; i < bannerInfos.length; i++) {
                NewsItem item = new NewsItem(bannerInfos[i]);
                banners.add(item);
            }
        }
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
