/*
 * Loads and shows the logged-in user's personal details (name, branch number and account manager)
 * and dials the manager when the phone icon is tapped. Each resume calls req(), which waits for
 * JYStatusUtil's login callback and sends the personal-info request only when the flag is 1.
 * PersonalInfoListener.onSuccess stores the manager's telephone in managerNum and fills the three
 * TextViews through the static accessors. Those views are bound in onViewCreated, and onClick
 * reads managerNum when building the call URI.
 */
package kds.fennovik.wo.android.phone.theme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.FeedbackReq;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoPersonalCenterSelectProtocol;
import com.fennovik.modeWO.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import core.graphics.svg.RawResourceLoader;

/**
 * 投顾个人信息
 */
public class TouGuUserInfoFragment extends BaseSherlockFragment implements View.OnClickListener{
	
	
	
	public SVGView svg_call_phone;
	public TextView txt_name;
	public TextView txt_account_manager;
	public TextView txt_opening_department;
	/**
	 * Number dialled by onClick; only PersonalInfoListener.onSuccess and setManagerNum write it,
	 * so it stays null until one of them runs.
	 */
	public String managerNum;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_tg_userinfo_simple, container,false);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The request is sent on every resume, so coming back to this screen reloads the shown
		// values.
		req();
	}
	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// Resets the title before setting this page's own title, then hides the search and refresh
		// buttons and the bottom bar while the page is shown.
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_wo_my_message));
		mActionBar.hideSearchButton();
		mActionBar.hideRefreshButton();
		mActionBar.hideBottomBar();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		svg_call_phone = (SVGView) view.findViewById(R.id.svg_call_phone);
		svg_call_phone.a(RawResourceLoader.load(mActivity, R.raw.kds_tg_wo_call), "");
		// The fragment is the listener for this view, so onClick compares the view id before
		// acting.
		svg_call_phone.setOnClickListener(this);
		txt_name = (TextView) view.findViewById(R.id.txt_name);
		txt_account_manager = (TextView) view.findViewById(R.id.txt_account_manager);
		txt_opening_department = (TextView) view.findViewById(R.id.txt_opening_department);
		
	}
	@Override
	public void onClick(View v) {
		if(R.id.svg_call_phone == v.getId()){
			Uri uri = Uri.parse("tel:"+managerNum);
			// ACTION_CALL places the call directly rather than opening the dialer, which on
			// Android needs the CALL_PHONE permission.
			Intent it = new Intent(Intent.ACTION_CALL,uri);
			startActivity(it);
		}
		
	}
	public final void req() {
		final String phoneNum =  KdsUserAccount.getUsername();
		// The request is only sent when the login callback reports flag 1; any other flag leaves
		// the views as they were.
		new JYStatusUtil(mActivity, true).setOnLoginAccountListener(new JYStatusUtil.OnLoginAccountListener() {
			@Override
			public void onLoginAccount(int loginFlag, String opacity) {
				if(loginFlag == 1){
					// Sends the opacity value from the callback, the device id and the account
					// username; the reply goes to a new PersonalInfoListener built with mActivity.
					FeedbackReq.reqPersonalInfoSelect(opacity, SysConfigs.DEVICE_ID,phoneNum, new PersonalInfoListener(mActivity), "personalInfo", true);
				}
			}
		});
	}
	
	/** Fills the views with the personal info response. */
	public class PersonalInfoListener extends UINetReceiveListener {

		public PersonalInfoListener(Activity runnableActivity) {
			super(runnableActivity);
		}

		@Override
		public void onShowStatus(int state, NetMsg netMsg) {
			super.onShowStatus(state, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol baseProtocol) {
			// The cast requires the reply to be a WoPersonalCenterSelectProtocol; any other
			// protocol type would throw ClassCastException here.
			WoPersonalCenterSelectProtocol protocol = (WoPersonalCenterSelectProtocol) baseProtocol;
			String name = protocol.resp_clientName;
			String kdselling_deparment = protocol.resp_branchNo;
			String manager = protocol.resp_managerName;
			// Stored before the views are filled, so the call button dials the number from the
			// latest reply.
			managerNum = protocol.resp_managerTel;
			//set data
			getNameView(TouGuUserInfoFragment.this).setText(name);
			getOpeningDepartmentView(TouGuUserInfoFragment.this).setText(kdselling_deparment);
			// The manager's name from the response is shown as the account manager.
			getAccountManagerView(TouGuUserInfoFragment.this).setText(manager);

		}
	}
	/**name view */
	public static TextView getNameView(TouGuUserInfoFragment dispatcher) {
		return dispatcher.txt_name;
	}
	
	/** opening department view*/
	public static TextView getOpeningDepartmentView(
			TouGuUserInfoFragment dispatcher) {
		return dispatcher.txt_opening_department;
	}
	/** account manager view*/
	public static TextView getAccountManagerView(
			TouGuUserInfoFragment dispatcher) {
		return dispatcher.txt_account_manager;
	}
	/** managerNum */
	public static String getManagerNum(TouGuUserInfoFragment dispatcher) {
		return dispatcher.managerNum;
	}
	/** sets managerNum */
	public static String setManagerNum(TouGuUserInfoFragment dispatcher, String manager) {
		// Returns the value it just stored, so callers can chain on the new number.
		dispatcher.managerNum = manager;
		return dispatcher.managerNum;
	}

}
