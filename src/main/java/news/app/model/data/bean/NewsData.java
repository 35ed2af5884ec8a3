/*
 * A plain holder with public string fields and no checks or defaults.
 */
package news.app.model.data.bean;

/**
 * 一条资讯：标题、时间、资讯类型、资讯id、已读标志
 */
public class NewsData {
	public String title;
	public String time;
	public String funType;
	public String newsId;
	public String readFlag;
}
