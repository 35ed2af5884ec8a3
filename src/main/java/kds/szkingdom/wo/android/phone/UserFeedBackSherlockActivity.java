/*
 * Shows a feedback conversation for this device. onCreate builds the input bar and a list backed
 * by messageList. Each onResume styles the action bar and requests the feedback history. Typing
 * enables the send button only while the text is non-empty, and tapping it appends the text
 * locally and sends an add request. Both requests answer through the one FeedbackReceiveListener,
 * which rebuilds or extends messageList and scrolls to the last row.
 */
package kds.szkingdom.wo.android.phone;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import common.mobile.base.util.DateUtil;
import common.mobile.base.util.StringUtil;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.BaseSherlockActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.FeedbackReq;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoFeedbackAddProtocol;
import com.fennovik.common.protocol.wo.WoFeedbackSelectProtocol;
import com.fennovik.modeWO.android.phone.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import core.svg.drawable.SvgIconDrawable;
import feature.wo.chat.model.entity.ChatMessage;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.wo.android.adapter.IACTChatAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面
 */
public class UserFeedBackSherlockActivity extends BaseSherlockActivity {
	public SendClickListener mMyOnClickListener;
	public InputTextWatcher mMyTextWatcher;
	public PullToRefreshListView mPullRefreshListView;
	public LinearLayout kds_userback_layout;
	public List<ChatMessage> messageList;
	public IACTChatAdapter adapter;
	public ListView actualListView;
	public Button btn_send;

	public EditText edt_chat;
	public LinearLayout ll_chat_bottom, ll_chat_bottom_edt;
	/**
	 * Set once in onCreate as formatted date plus time, then reused for every locally sent message
	 * and every add reply, so it does not advance while the activity lives.
	 */
	public String currentDate;
	/**
	 * Receives the answers to both the select and the add requests.
	 */
	public FeedbackReceiveListener mUserStockHQListener;

	public class SendClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (btn_send.equals(v)) {
				// The text is read before the field is cleared; clearing it fires
				// InputTextWatcher, which disables the button again.
				String currentContent = edt_chat.getText().toString();
				edt_chat.setText("");
				// The local entry holds only the typed text and currentDate, with all three reply
				// fields left empty.
				ChatMessage entity = new ChatMessage(currentContent, currentDate, "", "", "");
				messageList.add(entity);
				adapter.notifyDataSetChanged();
				// Jumps to the newest row; with one message the count is 1, giving position 0.
				actualListView.setSelection(adapter.getCount() - 1);

				String model = android.os.Build.MODEL;
				String os = "android";
				String systemVersion = android.os.Build.VERSION.RELEASE;
				String type = Res.getString(R.string.config_apptype);
				String version = Res.getString(R.string.kds_app_version);
				// Sends the device id, the text, the device model, the OS name and release, and
				// the app type and version; the answer arrives at mUserStockHQListener.
				FeedbackReq.reqFeedbackAdd(SysConfigs.DEVICE_ID, currentContent, model, os, systemVersion, type,
						version, mUserStockHQListener, "feedbackadd", true);
			}
		}
	}

	public class InputTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Enables sending only when the current text passes StringUtil.isEmpty as non-empty;
			// null or empty text disables it.
			if (s != null && !StringUtil.isEmpty(s.toString())) {
				btn_send.setEnabled(true);
			} else {
				btn_send.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window when the keyboard opens, rather than resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		initNaviMode(); // 初始化导航模式
		setContentView(R.layout.kds_iact_chat);
		kds_userback_layout = (LinearLayout) findViewById(R.id.kds_userback_layout);
		kds_userback_layout.setBackgroundColor(SkinManager.getColor("skinUserFeedBackBgColor"));
		ll_chat_bottom = (LinearLayout) findViewById(R.id.ll_chat_bottom);
		ll_chat_bottom_edt = (LinearLayout) findViewById(R.id.ll_chat_bottom_edt);
		ll_chat_bottom.setBackgroundColor(SkinManager.getColor("skinUserFeedBackBottomBg"));
		// The input box background is replaced only when this boolean resource is set; fill and 1
		// dp stroke use the same skin color.
		if (Res.getBoolean(R.bool.kds_UserBack_edit_isSelf)) {
			GradientDrawable myGrad = (GradientDrawable) this.getResources().getDrawable(R.drawable.kds_user_feedback);
			myGrad.setColor(SkinManager.getColor("JPJLSeachInputBoxBgColor"));
			myGrad.setStroke(DensityUtil.dip2px(this, 1), SkinManager.getColor("JPJLSeachInputBoxBgColor"));
			ll_chat_bottom_edt.setBackgroundDrawable(myGrad);
		}
		edt_chat = (EditText) findViewById(R.id.edt_chat);
		btn_send = (Button) findViewById(R.id.btn_send);
		btn_send.setBackgroundColor(Res.getColor(R.color.kds_user_feedBack_seed_btn_bg));
		if (mMyOnClickListener == null) {
			mMyOnClickListener = new SendClickListener();
		}
		btn_send.setOnClickListener(mMyOnClickListener);
		// Starts disabled because the input field is empty until the watcher sees text.
		btn_send.setEnabled(false);

		if (mMyTextWatcher == null) {
			mMyTextWatcher = new InputTextWatcher();
		}
		edt_chat.addTextChangedListener(mMyTextWatcher);
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// The adapter reads this same list, so each change is followed by notifyDataSetChanged.
		messageList = new ArrayList<ChatMessage>();
		adapter = new IACTChatAdapter(this, messageList);
		actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		actualListView.setAdapter(adapter);
		// Created here so that the select request sent in onResume, which runs after onCreate, has
		// a listener.
		if (mUserStockHQListener == null) {
			mUserStockHQListener = new FeedbackReceiveListener(this);
		}
		Date date = new Date();
		currentDate = DateUtil.formatDate(date) + " " + DateUtil.formatTime(date);
	}

	public class FeedbackReceiveListener extends UINetReceiveListener {

		public FeedbackReceiveListener(Activity context) {
			super(context);
		}

		@Override
		public void onShowStatus(int type, NetMsg netMsg) {
			super.onShowStatus(type, netMsg);
			// Any non-zero status type turns auto refresh off; type 0 leaves it as it is.
			if (type != 0) {
				setCanAutoRefresh(false);
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol recvProtocol) {
			// History entries replace whatever the list already holds. The list is cleared
			// before adding.
			if (recvProtocol instanceof WoFeedbackSelectProtocol) {
				JSONArray respJosnArray = ((WoFeedbackSelectProtocol) recvProtocol).resp_jsonArray;
				// A null array returns early, leaving the list and the view unchanged.
				if (respJosnArray == null) {
					return;
				}
				messageList.clear();
				for (int i = 0; i < respJosnArray.length(); i++) {
					// A missing key makes getString throw, which skips only that entry while the
					// rest are still added.
					try {
						JSONObject currentObj = respJosnArray.getJSONObject(i);
						String feedbackContent = currentObj.getString("FEEDBACK_CONTENT");
						String feedbackTime = currentObj.getString("FEEDBACK_TIME");
						String replyContent = currentObj.getString("REPLY_CONTENT");
						String replyOperator = currentObj.getString("REPLY_OPERATOR");
						String replyTime = currentObj.getString("REPLY_TIME");

						ChatMessage entity = new ChatMessage(feedbackContent, feedbackTime, replyContent, replyOperator,
								replyTime);
						messageList.add(entity);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if (recvProtocol instanceof WoFeedbackAddProtocol) {
				WoFeedbackAddProtocol entity = (WoFeedbackAddProtocol) recvProtocol;
				String replyContent = entity.resp_replyContent;
				// An add reply becomes a reply-only entry: the feedback fields are empty and its
				// time is currentDate, not a server time.
				String FeedbackContent = "";
				String FeedbackTime = "";
				String replyOperator = "";
				String replyTime = currentDate;
				ChatMessage entity1 = new ChatMessage(FeedbackContent, FeedbackTime, replyContent, replyOperator,
						replyTime);
				messageList.add(entity1);
			}
			// Runs for both protocol types, and also for any other protocol that arrives, even
			// when the list did not change.
			adapter.notifyDataSetChanged();
			actualListView.setSelection(adapter.getCount() - 1);
		}

	};
	 @Override
     public boolean onOptionsItemSelected(MenuItem pMenuItem) {
         // The home arrow closes the activity, but the call still falls through to the superclass
         // handler.
         if (pMenuItem.getItemId() == android.R.id.home)
             finish();
         return super.onOptionsItemSelected(pMenuItem);
     }
	@Override
	public void onResume() {
		super.onResume();
		 ActionBar actionBar = getSupportActionBar();
	        if (actionBar != null) {
	            actionBar.setTitle(Res.getString(R.string.kds_UeedBack_Title));
	            actionBar.setLeftSvgIcon(new SvgIconDrawable(this,
						R.raw.abs__navigation_back));
	            actionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
				actionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
	        }
		// History is requested on every resume, so returning to the screen replaces the list,
		// including messages added locally.
		FeedbackReq.reqFeedbackSelect(SysConfigs.DEVICE_ID, mUserStockHQListener, "feedbackselect", true);
	}
}
