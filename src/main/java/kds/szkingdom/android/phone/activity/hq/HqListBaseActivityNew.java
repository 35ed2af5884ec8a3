/*
 * Leaner base activity for the quote list. It declares the same paging, sort and data fields as
 * the older base, but only inflates its own layout and recolors the root view on resume. It has no
 * list, scroll or header-click handling of its own.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

import custom.szkingdom2014.android.phone.R;

import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.commons.android.theme.SkinManager;

public class HqListBaseActivityNew extends BaseSherlockFragmentActivity{
	/**
	 * listView和scrollview之间上下边界空白数据缓冲区
	 */
	public static final int ABOVE_PRELOAD = 10;
	/**分页加载时,首次取得的记录集数量,(默认为pageCount=100)*/
	public int pageCount = 100;
	/**记录集总数(扩展用)*/
	public int totalCount = 0;
	/**分页加载时,: beginIndex+pageCount<totalCount */
	public int beginIndex = 0;
	public int lastBeginIndex = 0;

	public boolean isFirstItem = true;
	public boolean isLastItem = false;

	public RelativeLayout root;

	public boolean forceScrollFirst = false;// 滚动条滚到第一个,强制置为true，具体看执行完逻辑后是否需要置为false

	// 上一次ListView第一个显示的ListItem的位置
	public int oldFirstItemPos = 0;

	// ---------------------------------------------------------------
	// 行情数据
	public String[][] hqData = new String[0][this.dataLen];
	// 每一个数据项的颜色
	public int[][] colors = new int[0][this.showDataLen];
	/**--初始化第一行集合数据*/
	public String[][] initDate = new String[][]{{"","","---","---","---","---","---","---","---","---","---"
		,"---","---","---","---","---","---","---",""}};
	public boolean isrefresh = true;
	public int dataLen = 27; // 列长度
	public int showDataLen = 27; // 显示列长度

	/**--添加index属性统计按下标题的下标,对应title数组中的下标*/
	public int currentHeaderClickIndex,pxField = 8;
	public int oldHeaderClickIndex;
	// 记录上一次按下标题时的排序状态
	protected final static int PX_TOP2BOTTOM = 0;// 从小到大排序(文字箭头：↑)
	protected final static int PX_BOTTOM2TOP = 1;// 从大到小排序(文字箭头：↓)
	/**--mTitleCurrentClickIndexStatus:
	 * 值0代表按标题的升序;
	 *值1代表按标题的降序*/
	public int mTitleCurrentClickIndexStatus = PX_BOTTOM2TOP;
	/**当前模块是否可排序,排序所对应的列数组 */
	public boolean isSortable = true;
	/**
	 * pxField is declared earlier, so it is already 8 when this runs and the call is
	 * getHQTitlesIndex(0, 8).
	 */
	public int[] pxFields = HQViewControl.getHQTitlesIndex(0, this.pxField);//根据分类获取对应的全部排序字段;

	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.kds_hq_scroll_list_new_layout);
			// root has to be found here because onResume uses it directly.
			root = (RelativeLayout) findViewById(R.id.root);
		}

		@Override
		public void onResume() {
			super.onResume();
			// Reapplied on every resume with the skincontentBackgroundColor key, so a skin change
			// made while the activity was paused shows on return.
			root.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
}
