/*
 * Lets the user edit a group's name, idea text and hidden flag: it loads the current values from
 * the server and submits the changes. After the view is created, the fields are bound, input
 * filters and the hide toggle are wired, and a detail request is posted. GroupInfoDetailListener
 * then fills the form from the entry whose id matches GroupID. The save action in the action-bar
 * menu checks the name and sends a modify request with the current field values and isHide.
 * Listener then returns the new name to the caller and closes the page. Both listeners read and
 * write the outer fields as shared state.
 */
package kds.fennovik.commons.android.tougu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.GroupInfoDetailProtocol;
import com.fennovik.common.protocol.tougu.ModifyGroupInfoProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoDetailEntity;
import com.fennovik.commons.db.PersistentCookieStore;
import com.fennovik.framework.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TouguEditGroupFragment extends BaseSherlockFragment {

	public EditText txt_groupName;
	public EditText txt_options;
	public TextView txt_group_name_length;
	public TextView txt_options_length;
	public ToggleButton tb_hide;
	/**
	 * Sent as the hide argument of the modify request, where "1" hides and "0" does not. The
	 * toggle listener and the loaded detail keep it in step with tb_hide.
	 */
	public String isHide = "0";//1-隐藏，0-不隐藏
	/**
	 * Filled from the "GroupID" intent extra in onViewCreated. It is used to request details, to
	 * pick the matching entry from the response, and as the group argument of the modify request.
	 */
	public String GroupID = "";
	public String Name = "";
	/**
	 * Replaced wholesale by each detail response, so it is null whenever the response list is
	 * null.
	 */
	public List<GroupInfoDetailEntity> list = new ArrayList<GroupInfoDetailEntity>();

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// Resets the shared action bar and hides the bottom bar before applying this page's title
		// and the white, size-15 close label.
		mActionBar.resetTitleToDefault();
		mActionBar.hideBottomBar();
		mActionBar.setTitle(Res.getString(R.string.tougu_modify_group_info));
		mActionBar.setLeftText(Res.getString(R.string.kds_actionbar_close));
		mActionBar.setLeftTextColor(Color.WHITE);
		mActionBar.setLeftTextSize(15);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tougu_edit_group_info, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		// Installs the custom menu layout in the action bar; once it is attached, its right-hand
		// text view acts as the save button.
		getSherlockActivity().getSupportActionBar().setMenuLayout(R.layout.tougu_edit_group_title, new ActionBarView.OnCompleteMenuLayoutListener() {
			@Override
			public void onCompleted(View menuView) {
				TextView mActionbar_Right = (TextView)menuView.findViewById(R.id.txt_actionbar_right);
				mActionbar_Right.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The user id is read from the persisted cookie store and sent unchanged,
						// and both texts are trimmed before they are checked and submitted.
						PersistentCookieStore storage = new PersistentCookieStore(mActivity);
						String user_id = storage.getValue("user_id");
						String groupName = txt_groupName.getText().toString().trim();
						String options = txt_options.getText().toString().trim();
						
						// A name that is empty after trimming stops here with a toast and
						// refocuses the name field, so no dialog or request is started.
						if (StringUtil.isEmpty(groupName)) {
							KdsToast.showMessage(mActivity, Res.getString(R.string.tougu_modify_group_name_isnull));
							txt_groupName.requestFocus();
							return;
						}
						showNetReqDialog(mActivity);
						// Listener hides the dialog shown above in either onShowStatus or
						// onSuccess. When GroupID is empty, the literal "1" is sent in its place.
						TouGuServices.reqModifyGroupInfo(user_id, StringUtil.isEmpty(GroupID)? "1" : GroupID, groupName, isHide, options, SysConfigs.APPID, new Listener(mActivity), "modify_group_info");
					}
				});
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		txt_groupName = (EditText) view.findViewById(R.id.txt_group_name);
		txt_options = (EditText) view.findViewById(R.id.txt_main_person_options);
		txt_group_name_length = (TextView) view.findViewById(R.id.txt_group_name_length);
		txt_options_length = (TextView) view.findViewById(R.id.txt_options_length);
		tb_hide = (ToggleButton) view.findViewById(R.id.tb_hide_group);

		// Both extras come from the hosting activity's intent, and GroupID must be set before the
		// delayed detail request below runs.
		GroupID = getIntent().getStringExtra("GroupID");
		Name = getIntent().getStringExtra("Title");

		//默认不隐藏
		tb_hide.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

			@Override
			public void onToggle(boolean on) {
				// Copies the toggle state into isHide so the next save sends it, then redraws the
				// button.
				if (on) {
					isHide = "1";
					tb_hide.invalidate();
				} else {
					isHide = "0";
					tb_hide.invalidate();
				}
			}
		});
		txt_groupName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Removes every character outside ASCII letters, digits and the CJK range
				// U+4E00–U+9FA5, then trims, so "ab c!" becomes "abc". The text is written back
				// only when something was removed. That fires this watcher once more with clean
				// text, which stops the cycle, and the cursor is moved to the end.
				String groupContent=txt_groupName.getText().toString();  
		        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 正则表达式，只能输入中文、英文和数字
		        Pattern p = Pattern.compile(regEx);  
		        Matcher m = p.matcher(groupContent.toString());  
		        String replacestring = m.replaceAll("").trim();
		        if(!groupContent.equals(replacestring)){
		        	txt_groupName.setText(replacestring);
			        txt_groupName.setSelection(replacestring.length());  
		        }
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

		});
		txt_options.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Uses the same filter as the name field and also refreshes the length label,
				// giving "12/20个字" for 12 kept characters.
				String groupContent=txt_options.getText().toString();  
		        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 正则表达式，只能输入中文、英文和数字
		        Pattern p = Pattern.compile(regEx);  
		        Matcher m = p.matcher(groupContent.toString());  
		        String replacestring = m.replaceAll("").trim();
		        if(!groupContent.equals(replacestring)){
		        	txt_options.setText(replacestring);
		        	txt_options.setSelection(replacestring.length());  
		        }
		        
				txt_options_length.setText(replacestring.length()+"/20个字");
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

		});

		// Posts the detail request to the view's queue 50 ms later instead of running it inline;
		// GroupInfoDetailListener hides the dialog it shows.
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				showNetReqDialog(mActivity);
				TouGuServices.reqGroupInfoDetail(GroupID, SysConfigs.APPID, new GroupInfoDetailListener(mActivity), "获取组合信息");
			}
		}, 50);
	}

	/**
	 * 接受解析服务器数据
	 */
	public class GroupInfoDetailListener extends UINetReceiveListener {

		public GroupInfoDetailListener(Activity context) {
			super(context);
		}

		@Override
		public void onShowStatus(int s, NetMsg msg) {
			super.onShowStatus(s, msg);
			hideNetReqDialog();
			// A non-zero status is only logged, and no toast is shown when loading the details
			// fails.
			if (0 != s) {
				LogUtil.d("TAG", "status = " + s);
			}
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			hideNetReqDialog();
			GroupInfoDetailProtocol gpiprotocol = (GroupInfoDetailProtocol) protocol;
			
			// The entry whose non-empty id equals GroupID fills the name (cursor at end), the idea
			// text and the toggle. Setting these texts runs the input filters above, so loaded
			// values are filtered too. An sfyc of "1" turns the toggle on and sets isHide to "1";
			// any other value turns it off.
			list = gpiprotocol.getList();
			
			if (null != list) {
				for(int i = 0; i < list.size(); i++){
					if (!StringUtil.isEmpty(list.get(i).getId()) && list.get(i).getId().equals(GroupID)){
						txt_groupName.setText(list.get(i).getName());
						txt_groupName.setSelection(list.get(i).getName().length());
						txt_options.setText(list.get(i).getIdea());
						
						if (list.get(i).getSfyc().equals("1")) {
							tb_hide.setToggleOn(true);
							isHide = "1";
						} else {
							tb_hide.setToggleOff(true);
							isHide = "0";
						}
					} else{
						KdsToast.showMessage(mActivity, "获取组合信息失败");
					}
				}
			} 
		}
	}

	/**
	 * Handles the modify-group response by hiding the progress dialog, then either reporting the
	 * error or returning the new name.
	 */
	public class Listener extends UINetReceiveListener {

		public Listener(Activity context) {
			super(context);
		}

		@Override
		public void onShowStatus(int s, NetMsg msg) {
			super.onShowStatus(s, msg);
			hideNetReqDialog();
			// Only a non-zero status that carries a message shows the generic failure toast.
			if (0 != s && null != msg) {
				KdsToast.showMessage(mActivity, Res.getString(R.string.tougu_modify_group_req_info));
				return;
			}
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			hideNetReqDialog();
			ModifyGroupInfoProtocol mgiprotocol = (ModifyGroupInfoProtocol) protocol;
			// A non-zero resp_errCode shows the server message if there is one and keeps the page
			// open; with an empty message nothing is shown.
			if (!"0".equals(mgiprotocol.resp_errCode)) {
				if (!StringUtil.isEmpty(mgiprotocol.resp_errMsg)) {
					KdsToast.showMessage(mActivity, mgiprotocol.resp_errMsg);
					return;
				}
			} else if ("0".equals(mgiprotocol.resp_errCode)) {
				if (!StringUtil.isEmpty(mgiprotocol.resp_errMsg)) {
					KdsToast.showMessage(mActivity, mgiprotocol.resp_errMsg);
				}
				Intent intent = new Intent();
				intent.putExtra("GroupName", txt_groupName.getText().toString().trim());
				mActivity.setResult(1, intent);
				mActivity.finish();
			}
		}
	}
	
}
