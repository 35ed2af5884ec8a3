/*
 * Lets the user place one stock, mStockCode, into a chosen group, and add new groups along the
 * way. initView loads the group list from GroupDbUtil using matchGroupName and binds it to the
 * adapter. The "新增分组" text opens a dialog pre-filled with a suggested name, and the dialog's
 * confirm button calls addNewGroup, which validates the name and then writes it to the database
 * and the list. The menu item btn_cancel writes the stock into the selected group when it is not
 * already there and then finishes; home finishes without saving.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.android.phone.widget.KdsDialog;

import custom.szkingdom2014.android.phone.R;

import common.mobile.base.util.StringUtil;

import feature.app.stock.group.data.GroupDbUtil;
import feature.app.stock.group.data.GroupStockUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kds.fennovik.android.phone.adapter.UserStockSelectGroupAdapter;
import kds.szkingdom.android.phone.util.GroupManager;

/**
 * 行情- 用户自选股-选择分组界面
 * 
 */
@SuppressLint("ValidFragment")
public class SelectGroupFragment extends BaseHangQingFragment {
	/**
	 * Stock being filed. It and matchGroupName are public fields that must be set before
	 * onViewCreated runs initView.
	 */
	public String mStockCode;
	public UserStockSelectGroupAdapter mUserStockGroupAdapter;
	public ListView mUserStockGroupList;
	public List<UserStockSelectGroupAdapter.GroupItem> mGroupSelectList;
	public String matchGroupName;
	/**
	 * Kept as a field so that addNewGroup can read the dialog's EditText.
	 */
	public KdsDialog mKdsDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		// 添加菜单项
		MenuInflater inflater = getSherlockActivity().getSupportMenuInflater();
		inflater.inflate(R.menu.user_stock_edit_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.kds_user_stock_group_layout, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			mActivity.finish();
		} else if (itemId == R.id.btn_cancel) {
			// 保存选中的分组信息
			String curSelectGroupName = mUserStockGroupAdapter.getSelectedGroupName();
			// A null name means no group is selected, so nothing is saved.
			if (curSelectGroupName != null) {
				boolean flag = GroupStockUtil.isStockInGroup(mActivity, mStockCode, curSelectGroupName);
				int curSelectGroupId = GroupStockUtil.getGroupId(mActivity, curSelectGroupName);
				// The membership check stops the stock from being added to the same group twice;
				// the group id is stored only when the stock is actually added.
				if (!flag) {
					// 将股票代码写入选中的分组
					GroupStockUtil.addStockToGroup(mActivity, mStockCode, curSelectGroupName);
					GroupStockUtil.saveStockGroupId(mActivity, mStockCode, curSelectGroupId);
				}
			}
			mActivity.finish();
		}

		// Both branches still fall through to the superclass result after finish().
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar.setTitle("选择分组");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	private void initView(View view) {
		mUserStockGroupList = (ListView) view.findViewById(R.id.user_stock_group_list);
		// 新增分组
		final TextView mSelectAddGroup = (TextView) view.findViewById(R.id.edit_group);
		mSelectAddGroup.setText("新增分组");

		// 添加新分组
		mSelectAddGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 进行新分组的添加
				String newGroupName;
				List<String> existGroupName = new ArrayList<String>();
				// Builds a suggested name. Names containing "新分组" have their first three
				// characters removed, and suffixes that parse as integers are kept.
				// Collections.max takes the greatest suffix string, and one is added to it: for
				// "新分组1" and "新分组2" the suggestion is "新分组3". With no match, the suggestion is
				// "新分组1".
				for (int i = 0; i < mGroupSelectList.size(); i++) {
					if (mGroupSelectList.get(i).groupName.contains("新分组")) {
						String nameFound = mGroupSelectList.get(i).groupName.substring(3);
						try {
							StringUtil.toInt(nameFound);
							existGroupName.add(nameFound);
						} catch (Exception e) {
						}
					}
				}
				if (existGroupName.size() == 0) {
					newGroupName = "新分组" + 1;
				} else {
					newGroupName = "新分组" + (StringUtil.toInt(Collections.max(existGroupName)) + 1);
				}
				mKdsDialog = new KdsDialog(mActivity, "添加分组", R.layout.edit_text_view, null,
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								addNewGroup();
							}
						});
				mKdsDialog.show();
				EditText editText = (EditText) mKdsDialog.findViewByIdForCenter(R.id.editText);
				editText.setText(newGroupName);
			}
		});

		mUserStockGroupAdapter = new UserStockSelectGroupAdapter(mActivity);
		mGroupSelectList = GroupDbUtil.getSelectGroupList(mActivity, matchGroupName);
		mUserStockGroupAdapter.setGroupSelectList(mGroupSelectList);
		mUserStockGroupList.setAdapter(mUserStockGroupAdapter);

	}

	public final void addNewGroup() {
		EditText editText = (EditText) mKdsDialog.findViewByIdForCenter(R.id.editText);
		String group = editText.getText().toString();

		// 进行书写的判断
		if (!GroupManager.checkNameValidity(mActivity, group)) {
			return;
		}
		// Duplicates are found by exact, case-sensitive comparison against the in-memory list, not
		// against the database.
		for (UserStockSelectGroupAdapter.GroupItem groupItem : mGroupSelectList) {
			if (groupItem.groupName.equals(group)) {
				Toast.makeText(mActivity, "该群组名已经存在！", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// 组名写入到数据库中
		GroupDbUtil.addGroup(mActivity, group);
		UserStockSelectGroupAdapter.GroupItem groupItem = new UserStockSelectGroupAdapter.GroupItem();
		groupItem.groupName = group;
		groupItem.selectFlag = false;
		mGroupSelectList.add(groupItem);
		mUserStockGroupAdapter.setGroupSelectList(mGroupSelectList);
		mUserStockGroupAdapter.notifyDataSetChanged();
	}

}
