/*
 * Lets the user edit a nickname. onCreate binds the views, fills the field from TouguUserInfo and
 * colours the title bar from SkinManager. onClick clears the field, closes the screen, or sends an
 * update request that carries the new name with the other TouguUserInfo values as they are.
 * NickNameUpdateListener closes the screen when resp_status is 0 and shows resp_message otherwise.
 */
package kds.szkingdom.wo.android.phone.theme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import core.svg.drawable.SvgIconDrawable;
import core.graphics.svg.RawResourceLoader;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.WoReq;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoUserInfoUpdateProtocol;
import com.fennovik.modeWO.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.tougu.TouguUserInfo;

public class TouGuModifyNickNameActivity extends Activity implements View.OnClickListener{

    /**
     * Holds this activity so the listener and the static helpers can reach it. It is assigned in
     * onCreate before any click listener is attached.
     */
    public Activity mActivity;
    public EditText edt_name;
    public SVGView svg_delete;
    public SVGView svg_back;
    public TextView txt_title;
    public TextView txt_finish;
    public RelativeLayout rl_title_layout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kds_tg_modify_nick_name);
        mActivity = this;
        
        edt_name = (EditText) findViewById(R.id.edt_nick_name);
        svg_delete = (SVGView) findViewById(R.id.svg_tg_wo_delete);
        svg_delete.a(RawResourceLoader.load(this, R.raw.kds_tg_wo_delete), "");
        svg_delete.setOnClickListener(this);
        // With no stored name the field is left as the layout defines it.
        if (!StringUtil.isEmpty(TouguUserInfo.getName())) {
            edt_name.setText(TouguUserInfo.getName());
        }
        
        svg_back = (SVGView) findViewById(R.id.svg_back);
        svg_back.a(new SvgIconDrawable(this, R.raw.abs__navigation_back), "");
        svg_back.setOnClickListener(this);
        
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(Res.getString(R.string.kds_wo_modify_nickname));
        
        txt_finish = (TextView) findViewById(R.id.txt_finish);
        txt_finish.setOnClickListener(this);
        
        rl_title_layout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        // The background colour comes from the current skin rather than from the layout.
        rl_title_layout.setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
    }

    @Override
    public void onClick(View v) {
        if(R.id.svg_tg_wo_delete == v.getId()){
            edt_name.setText("");
        }else if (R.id.svg_back == v.getId()) {
            close();
        }else if (R.id.txt_finish == v.getId()) {
            // Only the name comes from the screen; level, fund id, user id, mobile id and avatar
            // are resent from TouguUserInfo. The name is sent as typed, including when it is
            // empty.
            WoReq.req_userInfo_update(TouguUserInfo.getLevel(),edt_name.getText().toString(),TouguUserInfo.getFundId(),TouguUserInfo.getUserId(),TouguUserInfo.getMobildId(),TouguUserInfo.getAvaRar(), new NickNameUpdateListener(mActivity),"tg_userinfo_update");
        }
    }
    
    /**
     * Both the back icon and a successful update end here.
     */
    public final void close() {
        mActivity.finish();
    }
    
    public class NickNameUpdateListener extends UINetReceiveListener{

        public NickNameUpdateListener(Activity context) {
            super(context);
        }
        
        @Override
        public void onSuccess(NetMsg netMsg, AProtocol ap) {
            super.onSuccess(netMsg, ap);
            WoUserInfoUpdateProtocol pt = (WoUserInfoUpdateProtocol) ap;
            // A non-zero resp_status keeps the screen open and shows the server message; zero
            // closes it.
            if (pt.resp_status != 0) {
                KdsToast.showMessage(TouGuModifyNickNameActivity.getActivity(TouGuModifyNickNameActivity.this), pt.resp_message);
            }else {
                TouGuModifyNickNameActivity.closeActivity(TouGuModifyNickNameActivity.this);
            }
        }
    }
    
    /**
     * The static helpers take the activity as an argument and forward to close() and to mActivity.
     */
    public static void closeActivity(TouGuModifyNickNameActivity TouGuModifyNickNameActivity) {
        TouGuModifyNickNameActivity.close();
    }

    public static Activity getActivity(TouGuModifyNickNameActivity TouGuModifyNickNameActivity) {
        return TouGuModifyNickNameActivity.mActivity;
    }
}
