/*
 * Holds the text and colour of each field for the cursor minute, ready for the info bar. It is
 * Serializable so it can travel in a Bundle or Intent. The turnover field is the only one without
 * a matching colour.
 */
package feature.quote.chart.minute.draw;

/** 分时光标所在分钟的数据（文字与颜色），交给信息栏显示 */
public class FenShiInfo implements java.io.Serializable {
	public String time;
	public int timeColor;
	public String zuijinJg;
	public int zuijinJgColor;
	public String zhangDie;
	public int zhangDieColor;
	public String zhangDiefu;
	public int zhangDiefuColor;
	public String chengjiaoLiang;
	public int chengjiaoLiangColor;
	public String chengJiaoE;
	public String junja;
	public int junjaColor;
}
