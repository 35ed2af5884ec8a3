/*
 * Plain data for one channel, read and written as JSON by ChannelStore through Gson.
 */
package app.news.channel.data;

/** 资讯栏目：名称、类型（funType）、次序，selected 为 1 时在"我的栏目"里 */
public class ChannelItem {

	public int id;
	public String funName;
	public String funType;
	public int orderId;
	public int selected;

	public String getName() {
		return funName;
	}
}
