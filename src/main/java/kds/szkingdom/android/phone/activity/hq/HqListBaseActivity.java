/*
 * Base activity for a paged, sortable quote list shown in a ScrollListView. A header click uses
 * the clicked view's id as an index into pxFields to choose the sort field, flips or resets the
 * sort direction, redraws the sort icons and asks for a refresh. The scroll callbacks record the
 * visible window; once scrolling stops, they move beginIndex if the view has drifted out of the
 * loaded page. updateSortIcon raises forceScrollFirst, and scrollToFirstIfForced clears it after
 * new data reaches the adapter, so a new sort lands on the first row.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.widget.ScrollListView;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.adapter.HQStockSLVAdapter;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

public class HqListBaseActivity extends BaseSherlockFragmentActivity implements AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener, View.OnClickListener, View.OnCreateContextMenuListener{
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
	public ScrollListView slv_hq;

	public boolean forceScrollFirst = false;// 滚动条滚到第一个,强制置为true，具体看执行完逻辑后是否需要置为false

	// 上一次ListView第一个显示的ListItem的位置
	public int oldFirstItemPos = 0;

	// ---------------------------------------------------------------
	// 行情数据
	public String[][] hqData = new String[0][this.dataLen];
	// 每一个数据项的颜色
	public int[][] colors = new int[0][this.showDataLen];
	/**
	 * False while the list is touched or flung, true again once it is idle.
	 */
	public boolean isrefresh = true;
	public int dataLen = 27; // 列长度
	public int showDataLen = 27; // 显示列长度
	/**
	 * updateSortIcon calls getTitles() on this directly, so it must be set before any header is
	 * clicked.
	 */
	public HQStockSLVAdapter hqSLVAdapter;// 股票列表适配器

	public int currentHeaderClickIndex;// 当前按下的标题的下标
	public int oldHeaderClickIndex;// 上次按下的标题的下标
	// 记录上一次按下标题时的排序状态
	protected final static int PX_TOP2BOTTOM = 0;// 从小到大排序,(文字箭头：↑)
	protected final static int PX_BOTTOM2TOP = 1;// 从大到小排序,(文字箭头：↓)
	/**
	 * Starts descending, and oldHeaderClickIndex starts at 0. A first click on the header with id
	 * 0 therefore counts as a repeat and switches to ascending, while a first click on any other
	 * header stays descending.
	 */
	public int mTitleCurrentClickIndexStatus = PX_BOTTOM2TOP;
	// 是否可排序（YES或NO）
	public boolean isSortable = true;
	
	public int pxField = 8;
	/**
	 * pxField is declared above, so it is already 8 here and this calls getHQTitlesIndex(0, 8).
	 */
	public int[] pxFields = HQViewControl.getHQTitlesIndex(0, pxField);//根据分类获取对应的全部排序字段;

	/**
	 * 查找当前排序字段pxField在pxFields中的下标
	 */
	public int findPxFieldIndex(int sortField){
		// Compares entries with pxField and returns the first matching position, or -1 when
		// pxFields is null or has no match.
		if (pxFields == null) {
			return -1;
		}
		for (int i = 0; i < pxFields.length; i++){
			if(pxFields[i] == pxField){
				return i;
			}
		}
		return -1;
	}
	
	public void updateSortIcon(View view, int titleIndex, int pxType){
		if(hqSLVAdapter.getTitles() == null){
			return;
		}
		// When no view is given, the title index is used as a view id to find the header.
		if(view == null){
			view = findViewById(titleIndex);
		}
		if(view == null){
			return;
		}
		SVGView img_sort_type = (SVGView)view.findViewById(R.id.simg_sort_type);
		RelativeLayout rl_hq_list_head = (RelativeLayout)view.findViewById(R.id.rl_hq_list_head);
		
		//更新后滚动到第一行
		lastBeginIndex = 0;
		beginIndex = 0;
		forceScrollFirst = true;
		
		if (pxType == PX_TOP2BOTTOM) {
			img_sort_type.a(SVGManager.getSVGParserRenderer(this, "kds_sort_type_top"),
		            null);
			img_sort_type.setVisibility(View.VISIBLE);
		} else if (pxType == PX_BOTTOM2TOP) {
			img_sort_type.a(SVGManager.getSVGParserRenderer(this, "kds_sort_type_bottom"),
		            null);
			img_sort_type.setVisibility(View.VISIBLE);
		} else {
			img_sort_type.setVisibility(View.GONE);
		}
	}
	/**
	 * 将滚动条滚动到第一行
	 */
	public void scrollToFirstIfForced() {
		// 滚动条滚到第一个
		if (forceScrollFirst) {
			slv_hq.setFirstSelection();
		}
		// The flag is cleared whether or not it was set, so each request causes at most one jump
		// to the first row.
		forceScrollFirst = false;
	}
	
	//排序
	@Override
	public void onClick(View view) {
		currentHeaderClickIndex = view.getId();
		// Header view ids must be valid indices into pxFields; for example the header with id 2
		// sorts by pxFields[2].
		pxField = pxFields[currentHeaderClickIndex];
		if (currentHeaderClickIndex == oldHeaderClickIndex) {
			//若按同一个标题,则改为升序/降序,标题图标变换
			if(mTitleCurrentClickIndexStatus == PX_TOP2BOTTOM){
				mTitleCurrentClickIndexStatus = PX_BOTTOM2TOP;
			}else{
				mTitleCurrentClickIndexStatus = PX_TOP2BOTTOM;
			}
			updateSortIcon(view, currentHeaderClickIndex, mTitleCurrentClickIndexStatus);
		} else {
			//若按不同的标题,则改为降序,标题图标变换,之前的标题图标消除
			mTitleCurrentClickIndexStatus = PX_BOTTOM2TOP;
			updateSortIcon(view, currentHeaderClickIndex, mTitleCurrentClickIndexStatus);
			pxField = pxFields[currentHeaderClickIndex];
			updateSortIcon(findViewById(oldHeaderClickIndex), oldHeaderClickIndex, -1);
		}

		// A pxField of 0 changes the direction and icons but asks for no refresh.
		if (pxField != 0) {
			refresh();
			forceScrollFirst = true;
		}
		oldHeaderClickIndex = currentHeaderClickIndex;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kds_hq_scroll_list_layout);
		root = (RelativeLayout) findViewById(R.id.root);
		slv_hq = (ScrollListView) findViewById(R.id.slv_hq);
	}

	@Override
	public void onResume() {
		super.onResume();
		root.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		slv_hq.setDividerColor(SkinManager.getColor("hqMode_divider_color"));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	
	public int mFirstVisibleItem;
	public int mVisibleItemCount;
	public int mOldFirstVisibleItem;

	@Override
	public void onScroll(AbsListView listview, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mFirstVisibleItem = firstVisibleItem ;
		mVisibleItemCount = visibleItemCount ;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			isrefresh = false;//滑动时不刷新
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			//设置为可刷新状态
			isrefresh = true;
			refresh();
			
			// Worked example with pageCount 100, 12 visible rows and an old first row of 0:
			// stopping at row 80 passes the down threshold of 100-12-10=78, so beginIndex becomes
			// 70. Stopping later at row 60 passes the up test, since 80-60=20>10, and gives
			// beginIndex 50.
			boolean boltUpScroll = (mOldFirstVisibleItem - mFirstVisibleItem > ABOVE_PRELOAD);//上翻滑动
			boolean boltDownScroll = (mFirstVisibleItem - mOldFirstVisibleItem > (pageCount - mVisibleItemCount - ABOVE_PRELOAD) ? true : false) == true;////下翻滚动
			if (boltUpScroll | boltDownScroll) {
				//更新listview的第一行记录位置
				beginIndex = mFirstVisibleItem > ABOVE_PRELOAD ? mFirstVisibleItem - ABOVE_PRELOAD : 0;
				refresh();
				//重置mOldFirstVisibleItem
				mOldFirstVisibleItem = mFirstVisibleItem;
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			//设置为不可刷新状态
			isrefresh = false;//滑动时不刷新
			break;
		default:
			break;
		}
	}

	/**
	 * 更新适配器数据并刷新列表
	 */
	public void updateAdapterData(String[][] srcHqData, int[][] srcColors, int srcShowDataLen) {
		// A null adapter skips the data update, but a pending forced scroll still happens.
		if (hqSLVAdapter != null) {
			hqSLVAdapter.setDatas(srcHqData, srcColors, srcShowDataLen);
			hqSLVAdapter.notifyDataSetChanged();
		}
		scrollToFirstIfForced();
	}
}
