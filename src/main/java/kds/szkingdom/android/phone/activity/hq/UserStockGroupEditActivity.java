/*
 * Lets the user reorder and add stock watchlist groups. Group names are loaded from
 * UserStockGroupStore into groupNameList, which is shared with a drag-sortable list adapter. A
 * drop reorders the displayed list, re-reads the stored list, finds the two moved names in it and
 * saves that reordering. Adding a group proposes a numbered default name in a dialog, then checks
 * the entered name before storing and appending it. setupListView must run from onCreate before
 * any click, because both handlers read groupNameList.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockActivity;
import com.fennovik.android.phone.widget.KdsDialog;

import custom.szkingdom2014.android.phone.R;

import framework.app.business.android.userstock.UserStockGroupStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kds.fennovik.android.phone.adapter.UserStockGroupEditAdapter;
import kds.szkingdom.android.phone.util.GroupManager;
import kds.szkingdom.android.phone.util.SortUtil;
import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;

/**
 * 自选股分组编辑
 *
 */
public class UserStockGroupEditActivity extends BaseSherlockActivity implements View.OnClickListener {

	/**
	 * Names shown by the adapter. A drop replaces it and an add appends to it, and each time it is
	 * handed back to the adapter through setGroupNameList.
	 */
	public List<String> groupNameList;
	public UserStockGroupEditAdapter usea = null;
	public ActionBar mActionBar;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kds_userstock_group_edit);
		TextView tv = (TextView) findViewById(R.id.add_group);
		tv.setOnClickListener(this);
		
		mActionBar = getSupportActionBar();
		mActionBar.setTitle("编辑分组");
		mActionBar.hideIcon();

		setupListView();
	}

	@TargetApi(11)
	@SuppressLint("NewApi")
	public void setupListView() {
		groupNameList = UserStockGroupStore.getGroupNames(this);
		usea = new UserStockGroupEditAdapter(this);
		usea.setGroupNameList(groupNameList);
		
		KdsTouchInterceptor tiList = (KdsTouchInterceptor) findViewById(R.id.ti_userstock);
		tiList.setAdapter(usea);

		tiList.setDragListener(new KdsTouchInterceptor.DragListener() {
			@Override
			public void drag(int from, int to) {
				Log.d("tag", "TouchInterceptor from = " + from + ",to = " + to);
			}
		});

		final KdsTouchInterceptor.DropListener drop = new KdsTouchInterceptor.DropListener() {
			@Override
			public void drop(int from, int to) {
				// Dropping an item on its own position skips both the re-sort and the store write.
				if (from == to) {
					return;
				}
				// Names are captured before sorting, because from and to index the pre-drop order
				// and are needed to locate the same groups in the stored list.
				String removeGroupName = getGroupNameList().get(from);
				String targetGroupName = getGroupNameList().get(to);
				
				groupNameList = SortUtil.dragSortGroupNameList(getGroupNameList(), from, to);
				getAdapter().setGroupNameList(getGroupNameList());
				
				// 在完整分组列表中找到拖动前后两个分组的位置
				List<String> groupNameListByAll = UserStockGroupStore.getGroupNames(UserStockGroupEditActivity.this);
				// Positions are matched by exact name. If a name occurs twice the last match wins,
				// and if a name is not found the display index is kept.
				for(int i = 0;i < groupNameListByAll.size();i++){
					if(removeGroupName.equals(groupNameListByAll.get(i))){
						from = i;
					}
					if(targetGroupName.equals(groupNameListByAll.get(i))){
						to = i;
					}
				}
				
				List<String> newDropList = SortUtil.dragSortGroupNameList(groupNameListByAll, from, to);
				UserStockGroupStore.saveGroupNames(UserStockGroupEditActivity.this, newDropList);
				getAdapter().notifyDataSetChanged();
			}
		};

		tiList.setDropListener(drop);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_group:

			// Collects the numeric suffixes of names containing the default prefix. substring(3)
			// drops the three-character prefix, so "新分组2" gives 2. A suffix that does not parse,
			// such as "新分组a", throws and is skipped.
			List<Integer> ints = new ArrayList<Integer>();
			for (int i = 0; i < getGroupNameList().size(); i++) {
				if (getGroupNameList().get(i).contains("新分组")) {
					String sub = getGroupNameList().get(i).substring(3);
					try {
						int currentInt = Integer.parseInt(sub);
						ints.add(currentInt);
					} catch (Exception e) {

					}
				}
			}

			String groupName = "";
	    	// The default is one past the largest suffix found. For example, "新分组1" and "新分组4"
	    	// give "新分组5", and no numbered names give "新分组1".
	    	if(ints.size() == 0){
	    		groupName = "新分组" + 1;
	    	}else{
	    		int maxInt = Collections.max(ints);
	    		maxInt = maxInt + 1;
	    		groupName = "新分组" + maxInt;
	    	}
			
			final KdsDialog mKdsDialog = new KdsDialog(this, "添加分组", R.layout.edit_text_view,
					null, null);
			mKdsDialog.show();

			final EditText editViewParent = (EditText) mKdsDialog.findViewByIdForCenter(R.id.editText);
			editViewParent.setText(groupName);
			mKdsDialog.setOnClickRightButtonListener(new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {
							String groupName = editViewParent.getText().toString();
							// Auto-dismiss is turned off so the dialog stays open while validation
							// fails. It is turned back on only after both the validity check and
							// the exact-duplicate check against the displayed names pass.
							mKdsDialog.setOnClickDismissDialog(false);
							if(!GroupManager.checkNameValidity(UserStockGroupEditActivity.this, groupName)){
								return;
							}
							
							for(String currentGroupName : getGroupNameList()){
								if(currentGroupName.equals(groupName)){
									Toast.makeText(UserStockGroupEditActivity.this, "该分组名已经存在！", Toast.LENGTH_SHORT).show();
									return;
								}
							}
							
							mKdsDialog.setOnClickDismissDialog(true);
							
							// The group is written to the store first, then appended locally so
							// the list shows it without reloading.
							UserStockGroupStore.addGroup(UserStockGroupEditActivity.this, groupName);
							getGroupNameList().add(groupName);
							
							// 通知列表显示数据
							getAdapter().setGroupNameList(getGroupNameList());
							getAdapter().notifyDataSetChanged();
						}
					});
			break;
		
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater txt = getSupportMenuInflater();
		txt.inflate(R.menu.user_stock_edit_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Both home and the cancel menu item close the screen, and the event still reaches the
		// superclass afterwards.
		case android.R.id.home: {
			finish(); //返回
		}
			break;
	
		case R.id.btn_cancel: {
			finish(); 
		}
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private List<String> getGroupNameList() {
		return groupNameList;
	}
	
	private UserStockGroupEditAdapter getAdapter() {
		return usea;
	}
	
}
