/*
 * Backs a drag-sortable list for editing the user's saved stocks. Rows come from UserStockSQLMgr
 * and become UserStockInfo objects in mUserStockList, and getView draws each one by position from
 * that list rather than from the cursor. Row listeners capture a position and change
 * mUserStockList directly to select, remove, move to the top or open the warning screen. They then
 * either restyle the row in place or call notifyDataSetChanged. reloadUserStockList fills the
 * list, and setDragSortListView must be called before rows are drawn, because getView reads its
 * right-view width.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.szkingdom.abs.android.dslv.DragSortCursorAdapter;
import kds.szkingdom.abs.android.dslv.DragSortListView;
import kds.szkingdom.android.phone.activity.hq.GPYJActivity;
import kds.szkingdom.android.phone.util.SortUtil;
import kds.szkingdom.commons.android.theme.SkinManager;

import common.mobile.base.util.MarketIdUtil;
import c.m.b.b.ToastUtils;
import core.svg.drawable.SvgIconDrawable;
import foundation.android.base.adapter.common.ListItemHolder;
import f.a.b.a.b.UserStockInfo;

public class UserStockEditAdapter extends DragSortCursorAdapter {
	public LayoutInflater mInflater;
	public Context mContext;
	public int mCorner = Res.getInteger(R.integer.hq_stockType_mark_bg_corner);
	public DragSortListView dragSortListView;
	public OnSelectChangedListener mOnSelectChangedLinstener;
	/**
	 * Backing list for every row: getCount, getItem and all click listeners index into it, so a
	 * captured position is only valid until the list changes and rows are rebound.
	 */
	public List<UserStockInfo> mUserStockList;
	public Animation translateAnimation;
	/**
	 * Holds rows whose name field equals "unknow code"; loadUnknownStockList refills it and
	 * combineUserStockList appends the edited list onto it.
	 */
	public List<UserStockInfo> mUnknownUserStockList;
	public Map<String, SvgIconDrawable> mSVGPicMap = new HashMap<String, SvgIconDrawable>();
	
	public ShapeDrawable mHKMarkDrawable;
	public ShapeDrawable mSGTMarkDrawable;
	public ShapeDrawable mHGTMarkDrawable;
	public ShapeDrawable mRZRQMarkDrawable;
	/**
	 * Entry k of isSameStock, sameStock, sameStockFirstPosition and samStockPosition refers to the
	 * same index name: 0 for "Ｂ股指数", 1 for "Ａ股指数", 2 for "上证指数", as matched in
	 * arrangeSameStockEntries, which resets all of them except sameStockFirstPosition on each
	 * call.
	 */
	public boolean isSameStock[] = new boolean[]{false,false,false};
	//用于存放几个股指数的个数
	public int sameStock[] = new int[]{-1,-1,-1};
	//用于存放每种股指数的第一个位置
	public int sameStockFirstPosition[] = new int[]{-1,-1,-1};
	//存放出现两次（多次按2次处理）股指数的位置
	public int samStockPosition[][] = new int[][]{{-1,-1},{-1,-1},{-1,-1}};
	/**
	 * Scratch list of the rows kept by arrangeSameStockEntries, in output order; that method
	 * clears it at the start of each call.
	 */
	public ArrayList<String[]> list = new ArrayList<String[]>();
	/**
	 * The same object is cleared and refilled on each getDisplayStockList call with the option on,
	 * so a list returned earlier changes with the next call.
	 */
	public ArrayList<UserStockInfo> newList;
	//存放股指数去掉重复项后的个数
	public int newDatasCount;
	/**
	 * Passes no cursor; rows come from mUserStockList once reloadUserStockList fills it.
	 */
	public UserStockEditAdapter(Context context) {
		this(context, null);
	}

	public UserStockEditAdapter(Context context, Cursor c) {
		super(context, c);
		mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mUnknownUserStockList = new ArrayList<UserStockInfo>();
		translateAnimation = AnimationUtils.loadAnimation(context,
				R.anim.del_list_to_left_in);
		// Keeps the animated view at the animation's end state after it finishes instead of
		// letting it snap back.
		translateAnimation.setFillAfter(true);
		
		mHKMarkDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor", 0xFFFF3434),2);
		mSGTMarkDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqSGTMarkColor", 0xFFFF9000),2);
		mHGTMarkDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHGTMarkColor", 0xFFFF4F38),2);
		mRZRQMarkDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqRZRQMarkColor", 0xFFF39800),2);
		
		mUserStockList = new ArrayList<UserStockInfo>();
		newList = new ArrayList<UserStockInfo>();

	}

	/**
	 * Fired after a row's selection is toggled and after removeSelectedStocks runs.
	 */
	public interface OnSelectChangedListener {
		public void onSelectChanged();
	}

	/**
	 * 只为从本地数据库中查询出来的结果判断一遍是否是未知代码查询的结果
	 */
	public List<UserStockInfo> loadUnknownStockList() {
		// Each row is read by index: field 1 is compared with "unknow code", and fields 1 to 8
		// feed the UserStockInfo constructor, always unselected.
		String[][] t = UserStockSQLMgr.queryUserStockDataToListInvert(mContext);
		// Cleared before the query result is checked, so a null or empty result leaves the list
		// empty rather than stale.
		mUnknownUserStockList.clear();
		if (t != null && t.length > 0) {
			for (int i = 0; i < t.length; i++) {
				String[] stock = t[i];
				if ("unknow code".equals(stock[1])) {

					mUnknownUserStockList.add(new UserStockInfo(stock[1],
							stock[2], stock[3], stock[4], stock[5], stock[6],
							stock[7], stock[8], false));

				}
			}
		}
		return mUnknownUserStockList;
	}

	// 合并所有自选匡中的自选
	public List<UserStockInfo> combineUserStockList() {
		// The returned list is the same object as mUnknownUserStockList, so unknown-code rows come
		// first and the edited list is appended after them; each call starts over because
		// loadUnknownStockList clears it.
		mUnknownUserStockList = loadUnknownStockList();
		// An entry that is already selected and has one of the six listed codes is written back at
		// its own index with isSelected set to true.
		for (int i = 0; i < mUserStockList.size(); i++) {
			UserStockInfo item = mUserStockList.get(i);
			if ((item.stockCode.equals("999998") || item.stockCode.equals("000002"))
					&& item.isSelected) {
				if (item.stockCode.equals("999998")
						|| item.stockCode.equals("000002")) {
					item.isSelected = true;
					mUserStockList.set(i, item);
				}
			}
			if ((item.stockCode.equals("999997") || item.stockCode.equals("000003"))
					&& item.isSelected) {
				if (item.stockCode.equals("999997")
						|| item.stockCode.equals("000003")) {
					item.isSelected = true;
					mUserStockList.set(i, item);
				}
			}
			if ((item.stockCode.equals("999999") || item.stockCode.equals("000001"))
					&& item.isSelected) {
				if (item.stockCode.equals("999999")
						|| item.stockCode.equals("000001")) {
					item.isSelected = true;
					mUserStockList.set(i, item);
				}
			}
		}
		mUnknownUserStockList.addAll(mUserStockList);
		return mUnknownUserStockList;
	}
         
	public List<UserStockInfo> getDisplayStockList(){
		
		// With the same-name index option on, callers get newList, refilled here from
		// mUserStockList. The constructor creates it and reloadUserStockList clears it.
		if(Res.getBoolean(R.bool.is_show_same_name_zhi_shu)){
			newList.clear();
			newList.addAll(mUserStockList);
			return newList;
		}
		// Otherwise the live backing list is returned, so any change a caller makes to it changes
		// the adapter's rows.
		return mUserStockList;
	}

	@Override
	public int getCount() {
		return mUserStockList.size();

	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an id no longer names the same stock after a move, a removal or
		// a set-top.
		return position;
	}

	@Override
	public UserStockInfo getItem(int position) {
		return mUserStockList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Styles, icons and listeners are applied on every call rather than once, since the holder
		// may wrap a recycled row.
		ListItemHolder holder = ListItemHolder.get(mContext, convertView, parent, R.layout.kds_userstock_listitem_moveable, position);
		holder.findView(R.id.list_parent).setBackgroundColor(SkinManager.getColor("skinuserStockListItemColor"));
		holder.setIcon(R.id.icon_set_top, R.drawable.kds_hq_set_top_black, R.drawable.kds_hq_set_top_black);
		holder.setIcon(R.id.icon_drag_handle, R.drawable.kds_hq_drag_black, R.drawable.kds_hq_drag_black);
		UserStockInfo item = getItem(position);
		// With the edit option on, the check icon follows item.isSelected and a tap toggles it;
		// with it off, every row shows the checked icon and a tap only reveals the remove button.
		if (Res.getBoolean(R.bool.kconfigs_isShowUserStockEdit)) {
			if (item.isSelected) {
				holder.setIcon(R.id.icon_del_select_view, R.drawable.icon_user_stock_checked_black, R.drawable.icon_user_stock_checked_black);
				holder.findView(R.id.list_parent).setBackgroundColor(SkinManager.getColor("skinuserStockItemCheckedBgColor"));
			} else {
				holder.setIcon(R.id.icon_del_select_view, R.drawable.icon_user_stock_unchecked_black, R.drawable.icon_user_stock_unchecked_black);
				holder.findView(R.id.list_parent).setBackgroundColor(SkinManager.getColor("skinuserStockItemUncheckedBgColor"));
			}
			holder.setOnClickListener(R.id.title_parent, new SelectClickListener(holder, position));
		} else {
			holder.setIcon(R.id.icon_del_select_view, R.drawable.icon_user_stock_checked_black, R.drawable.icon_user_stock_checked_black);
			holder.setOnClickListener(R.id.title_parent, new ShowDeleteClickListener(holder));
			holder.findView(R.id.list_parent).setBackgroundColor(SkinManager.getColor("skinuserStockItemCheckedBgColor"));
		}
		holder.setText(R.id.TitleText, item.stockName);
		((TextView) holder.findView(R.id.TitleText)).setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
		holder.setText(R.id.SummaryText, item.stockCode);
		((TextView) holder.findView(R.id.SummaryText)).setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));
		((TextView) holder.findView(R.id.stockTypeView)).setTextColor(0xFFFFFFFF);
		// 类型511不显示新股标记
		String newStockMark = !TextUtils.equals(item.stockType, String.valueOf(511)) ? item.newStockMark : "";
		// A null result means no mark applies; the mark view is then hidden with GONE so it takes
		// no space.
		SpannableString markSpannableString = StockMarkUtil.getMarkSpannableString(item.stockType, item.stockMark, newStockMark);
		if (markSpannableString != null) {
			holder.findView(R.id.stockTypeView).setVisibility(View.VISIBLE);
			holder.setText(R.id.stockTypeView, markSpannableString);
		} else {
			holder.findView(R.id.stockTypeView).setVisibility(View.GONE);
		}
		holder.findView(R.id.icon_drag_handle).setVisibility(View.VISIBLE);
		// Both listeners capture this position; after the list changes, notifyDataSetChanged
		// redraws the rows and binds new listeners with the new positions.
		holder.setOnClickListener(R.id.click_remove, new RemoveClickListener(position));
		holder.setOnClickListener(R.id.icon_set_top, new SetTopClickListener(position));
		// Sizes the remove button to the list's right-view width, which is why setDragSortListView
		// must have been called before any row is drawn.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dragSortListView.getRightViewWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
		holder.findView(R.id.click_remove).setLayoutParams(params);
		if (Res.getBoolean(R.bool.WarningSet)) {
			holder.findView(R.id.ll_warningset).setVisibility(View.VISIBLE);
			if ("1".equals(item.stockWarning)) {
				holder.setIcon(R.id.icon_sel_group, R.drawable.icon_user_stock_has_warning_black, R.drawable.icon_user_stock_has_warning_black);
			} else {
				holder.setIcon(R.id.icon_sel_group, R.drawable.icon_user_stock_has_warning_black, R.drawable.icon_user_stock_has_warning_black);
			}
			holder.setOnClickListener(R.id.icon_sel_group, new WarningClickListener(position));
		}
		return holder.getConvertView();
	}

	/**
	 * Rows are built in getView from mUserStockList, so nothing is bound from the cursor here.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return mInflater.inflate(R.layout.kds_userstock_listitem_moveable,
				parent, false);
	}

	/**
	 * Only reorders mUserStockList through SortUtil; it does not call notifyDataSetChanged itself.
	 */
	public void moveStock(int from, int to) {
		SortUtil.sortDragForList(mUserStockList, from, to);
	}

	public void setDragSortListView(DragSortListView dragSortListView) {
		this.dragSortListView = dragSortListView;
	}

	/**
	 * Toggles selection for one row, restyles that row through the captured holder without
	 * notifyDataSetChanged, and then tells the selection listener.
	 */
	public class SelectClickListener implements View.OnClickListener {

		public ListItemHolder mViewHolder;
		public int position;

		public SelectClickListener(ListItemHolder holder, int pos) {
			mViewHolder = holder;
			position = pos;
		}

		@Override
		public void onClick(View v) {
			mUserStockList.get(position).isSelected = !mUserStockList.get(position).isSelected;
			if (mUserStockList.get(position).isSelected) {
				mViewHolder.setIcon(R.id.icon_del_select_view, R.drawable.icon_user_stock_checked_black, R.drawable.icon_user_stock_checked_black);
				mViewHolder.findView(R.id.list_parent).setBackgroundColor(SkinManager.getColor("skinuserStockItemCheckedBgColor"));
			} else {
				mViewHolder.setIcon(R.id.icon_del_select_view, R.drawable.icon_user_stock_unchecked_black, R.drawable.icon_user_stock_unchecked_black);
				mViewHolder.findView(R.id.list_parent).setBackgroundColor(SkinManager.getColor("skinuserStockItemUncheckedBgColor"));
			}

			if (mOnSelectChangedLinstener != null) {
				mOnSelectChangedLinstener.onSelectChanged();
			}
		}
	}

	/**
	 * Hides the right view first, then removes the row at its captured position and refreshes the
	 * list so the remaining rows get new positions.
	 */
	public class RemoveClickListener implements View.OnClickListener {
		public int pos;

		public RemoveClickListener(int position) {
			this.pos = position;
		}

		@Override
		public void onClick(View v) {
			dragSortListView.hideRightView();
			removeStockAt(pos);
			notifyDataSetChanged();
		}
	}

	/**
	 * Moves the row through SortUtil.setItem2Top, redraws the list and shows a confirmation toast
	 * taken from resources.
	 */
	public class SetTopClickListener implements View.OnClickListener {
		public int position;

		public SetTopClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			SortUtil.setItem2Top(mUserStockList, position);
			notifyDataSetChanged();
			ToastUtils.show(mContext, Res.getString(R.string.kds_hq_stock_edit_top));
		}
	}

	/**
	 * Used only when the edit option is off: shows the remove button and hides the drag handle
	 * with INVISIBLE, so the handle keeps its space.
	 */
	public class ShowDeleteClickListener implements View.OnClickListener {
		public ListItemHolder mViewHolder = null;

		public ShowDeleteClickListener(ListItemHolder holder) {
			mViewHolder = holder;
		}

		@Override
		public void onClick(View v) {
			mViewHolder.findView(R.id.click_remove).setVisibility(View.VISIBLE);
			mViewHolder.findView(R.id.icon_drag_handle).setVisibility(View.INVISIBLE);
		}
	}

	public class WarningClickListener implements View.OnClickListener {

		public int position;

		public WarningClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Writes this row's type, code and market id into the shared static ViewParams.bundle
			// before the screen switch, with isModified starting at false.
			ViewParams.bundle.putBoolean("isModified", false);
			ViewParams.bundle.putString("HQ_STOCKTYPE", mUserStockList.get(position).stockType);
			ViewParams.bundle.putString("HQ_STOCKCODE", mUserStockList.get(position).stockCode);
			// marketId is converted to an int through MarketIdUtil before it is stored.
			ViewParams.bundle.putInt("HQ_MARKETID", MarketIdUtil.getMarketId(mUserStockList.get(position).marketId));
			ViewParams.bundle.putInt("warningFlag", 1);// 是预警设置
			// mContext must be an ISubTabView; any other context type makes this cast throw
			// ClassCastException.
			KActivityMgr.switchWindow((ISubTabView) mContext, GPYJActivity.class, null, 0, false);
		}

	}

	/**
	 * Removes by index, so pos must lie in 0..size-1 or List.remove throws
	 * IndexOutOfBoundsException; it does not redraw.
	 */
	public final void removeStockAt(int pos) {
		mUserStockList.remove(pos);
	}

	public void removeSelectedStocks() {
		// Selected items are collected first and then removed with one removeAll, because removing
		// inside the for-each loop would throw ConcurrentModificationException. The list is not
		// redrawn here; only the listener is told.
		ArrayList<UserStockInfo> removedStockList = new ArrayList<UserStockInfo>();
		if (mUserStockList != null && mUserStockList.size() > 0) {
			for (UserStockInfo item : mUserStockList) {
				if (item.isSelected) {
					removedStockList.add(item);
				}
			}
		}
		mUserStockList.removeAll(removedStockList);
		if (mOnSelectChangedLinstener != null) {
			mOnSelectChangedLinstener.onSelectChanged();
		}

	}

	
	/**
	 * Rebuilds mUserStockList from the database and drops "unknow code" rows; both lists are
	 * cleared first, so a null query result leaves the adapter empty.
	 */
	public void reloadUserStockList() {
		mUserStockList.clear();
		newList.clear();
		String[][] t = UserStockSQLMgr.queryUserStockDataToListInvert(mContext);
		if(Res.getBoolean(R.bool.is_show_same_name_zhi_shu)){
			if(t!=null){
				// With the same-name option on, rows first pass through arrangeSameStockEntries,
				// which collapses repeated index names and already removes "unknow code" rows.
				t = arrangeSameStockEntries(t);
				for (int i = 0; i < t.length; i++) {
					String[] stock = t[i];
					if (!"unknow code".equals(stock[1])) {

						mUserStockList.add(new UserStockInfo(stock[1], stock[2],
								stock[3], stock[4], stock[5], stock[6], stock[7],
								stock[8], false));

					}
				}				
			}
		}else{
		
			if (t != null && t.length > 0) {
				for (int i = 0; i < t.length; i++) {
					String[] stock = t[i];
					if (!"unknow code".equals(stock[1])) {
	
						mUserStockList.add(new UserStockInfo(stock[1], stock[2],
								stock[3], stock[4], stock[5], stock[6], stock[7],
								stock[8], false));
	
					}
				}
			}
		}
	}
	public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
		mOnSelectChangedLinstener = onSelectChangedListener;
	}

	public void clearSvgPicMap() {
		if (mSVGPicMap != null) {
			mSVGPicMap.clear();
		}
	}
	
	/**
	 * 重复股指数位置处理
	 */
	public final String[][] arrangeSameStockEntries(String list[][])
	{
	    // Keeps each of the three index names once, at the slot of its first occurrence, drops
	    // "unknow code" rows and keeps all other rows in order. Example with names [上证指数, X, 上证指数,
	    // unknow code, Y]: the output is [row0, X, Y], newDatasCount is 3, sameStock[2] is 2,
	    // samStockPosition[2] is {0, 2} and sameStockFirstPosition[2] is 0.
	    int liSize = list.length;
	    newDatasCount=0;
	    for(int i=0; i<3; i++)
	    {
	        isSameStock[i] = false;
            // Counts restart from 0 here, unlike the -1 field default, so the first match makes a
            // count of 1.
            sameStock[i] = 0;
            samStockPosition[i][0] = -1;
            samStockPosition[i][1] = -1;
            this.list.clear();
	    }
        
	    for(int i=0; i<liSize; i++)
	    {
	        if("Ｂ股指数".equals(list[i][1]))
	        {
	            
	            ++sameStock[0];
	            if(sameStock[0]==1)
	            {
	                samStockPosition[0][0] = i;
	                this.list.add(list[i]);
	                sameStockFirstPosition[0] = newDatasCount++;
	            }
	            // On a second match only its position is recorded and the kept slot is set back to
	            // the first occurrence's row; third and later matches are only counted.
	            if(sameStock[0]==2)
	            {
	                samStockPosition[0][1] = i;
                    this.list.set(sameStockFirstPosition[0] , list[samStockPosition[0][0]]);
	            }
	            
	        }else if("Ａ股指数".equals(list[i][1]))
	        {
	            ++sameStock[1];
	            if(sameStock[1]==1)
                {
                    samStockPosition[1][0] = i;
                    this.list.add(list[i]);
                    sameStockFirstPosition[1] = newDatasCount++;
                }
	            if(sameStock[1]==2)
                {
                    samStockPosition[1][1] = i;
                    
                    this.list.set(sameStockFirstPosition[1] , list[samStockPosition[1][0]]);
                }
	        }else if("上证指数".equals(list[i][1]))
	        {
	            ++sameStock[2];
	            if(sameStock[2]==1)
                {
                    samStockPosition[2][0] = i;
                    this.list.add(list[i]);
                    sameStockFirstPosition[2] = newDatasCount++;
                }
	            if(sameStock[2]==2)
                {
                    samStockPosition[2][1] = i;
                    
                    this.list.set(sameStockFirstPosition[2] , list[samStockPosition[2][0]]);
                }
	            
	        }else if(!"unknow code".equals(list[i][1])) //去掉未知代码
	        {
	            this.list.add(list[i]);
	            newDatasCount++;
	        }
	    }
	    // Each 19-wide slot is replaced below by the kept row itself, so output rows are the input
	    // arrays, not copies, and keep their original length.
	    String [][]showList = new String[newDatasCount][19];
	    int newDatas[][] = new int[newDatasCount][19];
	    
	    for(int i=0;i<newDatasCount; i++)
        {
            showList[i] = this.list.get(i);
        }
	    return showList;
	}
}
