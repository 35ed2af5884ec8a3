/*
 * Builds a pull-to-refresh list of entries from a String[][] table, one row per entry, each row
 * showing a text label and one of four cycling icons. bindData supplies the rows and the fragment
 * whose activity is used on a tap, and fills mItemIcons in step with the rows, so the adapter can
 * read both arrays by the same position. A tap maps the list position back to a row, reports an
 * event when the row's type is set, and opens KdsZXMoreSherlockFragmentActivity with the row's
 * title, type and URL. applySkin recolours the list and makes every row redraw with the current
 * skin colours.
 */
package kds.szkingdom.zx.android.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.modeZX.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

public class MoreViewLoader extends LinearLayout{
	public PullToRefreshListView pull_refresh_list;
	public MoreItemAdapter mAdapter;
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * Starts as an empty array so getCount returns 0 and no row is drawn before bindData. Each row
	 * holds the title at index 0, the type at 1 and the URL at 2, as the click handler reads them.
	 */
	public String[][] mZxData=new String[0][];
	/**
	 * Runs parallel to mZxData: entry i is the drawable for row i, and bindData builds it.
	 */
	public int[] mItemIcons;
	public MoreViewLoader(Context context) {
		this(context, null);
	}
	public MoreViewLoader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	@SuppressLint("NewApi")
	public MoreViewLoader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflates with this view as the parent, so the layout is attached here and the returned
		// root is searched for the list.
		LinearLayout ll_pull_to_refresh=(LinearLayout)inflater.inflate(R.layout.kds_zx_more_layout, this);
		pull_refresh_list=(PullToRefreshListView)ll_pull_to_refresh.findViewById(R.id.pull_refresh_list);
		mAdapter=new MoreItemAdapter(context);
		pull_refresh_list.setAdapter(mAdapter);
		pull_refresh_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表位置比数据下标大 1
				int mm = position- 1;
				// For example, a tap at position 1 reads row 0. An empty type skips the event, but
				// the window is still opened.
				if(!StringUtil.isEmpty(mZxData[mm][1])){
					KdsAgentMgr.onEvent(mBaseSherlockFragment.getActivity(), "mode_zixun_" + mZxData[mm][1]);
				}
				Bundle bundle = new Bundle();
				bundle.putString("KDS_STOCK_ZX_TITLE", mZxData[mm][0]);
				bundle.putString("KDS_STOCK_ZX_TYPE", mZxData[mm][1]);
				bundle.putString("KDS_STOCK_ZX_URL", mZxData[mm][2]);
				// The fragment's activity is cast to ISubTabView, so bindData must have been given
				// a fragment hosted by such an activity before any tap.
				KActivityMgr.switchWindow((ISubTabView)mBaseSherlockFragment.getActivity(), KdsZXMoreSherlockFragmentActivity.class, 
						bundle, false);
			}
			
		});
	}
	/**
	 * Reads the outer mZxData and mItemIcons directly rather than holding its own copy of the
	 * data.
	 */
	public class MoreItemAdapter extends BaseAdapter {
		public LayoutInflater mInflater;
		public Context context;

		public MoreItemAdapter(Context context) {
			super();
			this.context = context;
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mZxData == null ? 0 : mZxData.length;
		}
		/**
		 * Item objects and ids are not used; rows are looked up by position in mZxData.
		 */
		public Object getItem(int position) {
			return null;
		}
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder itemViewHolder = null;
			// A recycled row keeps its ItemViewHolder in the view tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) {
				itemViewHolder = new ItemViewHolder();
				convertView = mInflater.inflate(R.layout.kds_more_view_layout, null);
				itemViewHolder.fl_more_view = (FrameLayout) convertView.findViewById(R.id.fl_more_view);
				itemViewHolder.ll_item_root = (RelativeLayout) convertView.findViewById(R.id.ll_item_root);
				itemViewHolder.img_zixun_title_icon = (ImageView) convertView.findViewById(R.id.img_zixun_title_icon);
				itemViewHolder.tv_more_view = (TextView) convertView.findViewById(R.id.tv_more_view);

				convertView.setTag(itemViewHolder);
			} else {
				itemViewHolder = (ItemViewHolder) convertView.getTag();
			}
			// Text, icon and both colours are set on every call, recycled views included, so a row
			// never keeps another position's content or an old skin colour.
			itemViewHolder.tv_more_view.setText(mZxData[position][0].toString());
			itemViewHolder.tv_more_view.setTextColor(SkinManager.getColor("skinZiXunMoreTextColor"));
			itemViewHolder.img_zixun_title_icon.setImageResource(mItemIcons[position]);
			itemViewHolder.ll_item_root.setBackgroundColor(SkinManager.getColor("skinZiXunMoreItemBgColor"));
			return convertView;
		}
	}

	public final class ItemViewHolder {
		public FrameLayout fl_more_view;
		public ImageView img_zixun_title_icon;
		public TextView tv_more_view;
		public RelativeLayout ll_item_root;
	}
	
	/**
	 * Call after the skin changes: the list background is set here, and notifyDataSetChanged makes
	 * getView apply the item text and background colours again.
	 */
	public void applySkin(){
		if(pull_refresh_list!=null)pull_refresh_list.setBackgroundColor(SkinManager.getColor("skinZiXunMoreBgColor"));
		if(mAdapter!=null)mAdapter.notifyDataSetChanged();
	}
	/**
	 * Stores the table by reference and rebuilds mItemIcons to the same length. The table must be
	 * non-null, because its length is read.
	 */
	public void bindData(BaseSherlockFragment baseSherlockFragment,String[][] zxData) {
		mBaseSherlockFragment = baseSherlockFragment;
		mZxData = zxData;
		int len=mZxData.length;
		mItemIcons = new int[len];
		for(int i=0;i<len;i++) {
			// Icons repeat in a cycle of four: rows 0 to 3 get icon0 to icon3, and row 5 gets
			// icon1 again because 5 % 4 is 1. The default branch is not reached for non-negative
			// i.
			switch (i%4) {
			case 0 :
				mItemIcons[i]=R.drawable.zixun_more_item_icon0;
				break;
			case 1:
				mItemIcons[i]=R.drawable.zixun_more_item_icon1;
				break;
			case 2:
				mItemIcons[i]=R.drawable.zixun_more_item_icon2;
				break;
			case 3:
				mItemIcons[i]=R.drawable.zixun_more_item_icon3;
				break;
			default:
				break;
			}
		}
	}
	public int mCorner=0;
}
