/*
 * First step of creating a portfolio. The screen builds its layout in code, checks that the typed
 * name is not blank, and sends it for a sensitive-word check. SensitiveListener takes the reply
 * and either shows the server's message or opens the stock search screen with the name as title
 * and a flag marking portfolio creation. The name travels inside the listener, so edits to the
 * field after a tap do not change what the reply acts on.
 */
package kds.szkingdom.commons.android.tougu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.GroupNameSensitiveProtocol;

/**
 * 创建组合第一步：输入组合名称，经敏感词校验后去添加股票（KdsSearchActivityForTG）
 */
public class CreateZuHeFirst extends Activity {

	public EditText edt_group_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("创建组合");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		edt_group_name = new EditText(this);
		edt_group_name.setHint("请输入组合名称");
		Button next = new Button(this);
		next.setText("下一步");
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so a name of only spaces counts as empty and never reaches the server.
				String name = edt_group_name.getText().toString().trim();
				if (StringUtil.isEmpty(name)) {
					KdsToast.showMessage(CreateZuHeFirst.this, "请输入组合名称");
					return;
				}
				// Each tap makes a new listener holding exactly the name that was sent.
				TouGuServices.reqGroupNameSensitive(name, SysConfigs.APPID,
						new SensitiveListener(CreateZuHeFirst.this, name), "组合名称校验");
			}
		});
		root.addView(edt_group_name);
		root.addView(next);
		setContentView(root);
	}

	public class SensitiveListener extends UINetReceiveListener {
		public String groupName;

		public SensitiveListener(Activity activity, String groupName) {
			super(activity);
			this.groupName = groupName;
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			GroupNameSensitiveProtocol p = (GroupNameSensitiveProtocol) protocol;
			// Any errCode other than "0", including null, counts as a rejection and shows
			// resp_errMsg.
			if (!"0".equals(p.resp_errCode)) {
				KdsToast.showMessage(CreateZuHeFirst.this, p.resp_errMsg);
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putBoolean("isCreatePortfolio", true);
			bundle.putString("Title", groupName);
			// The search screen is named by a class string and receives the keys isCreatePortfolio
			// and Title.
			KActivityMgr.switchWindow(CreateZuHeFirst.this, "kds.szkingdom.commons.android.tougu.KdsSearchActivityForTG", bundle, true);
		}
	}
}
