/*
 * Home page (page 11) showing a grid of navigation items from HomeItemManager, plus dialogs for
 * picking a market or a sector. initViews fills and spaces the grid and may show a notice.
 * onResume refreshes the title, records the home tab in preferences and shows any pending server
 * notice. Sector menus come from BlockManager's current block, or, when that block is empty, from
 * a request whose reply goes to blockDialogListener.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.fennovik.android.phone.NoticeManager;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.util.HomeItemManager;
import com.fennovik.android.phone.util.MarketConfig;
import com.fennovik.android.phone.util.NoticeHelper;
import com.fennovik.android.phone.view.block.BlockHelper;
import com.fennovik.android.phone.view.block.BlockItem;
import com.fennovik.android.phone.view.block.BlockManager;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.protocol.base.ServerInfo;

import custom.android.toast.MessageToast;

/**
 * 首页
 * */
public class HomeActivity extends HomeBaseActivity {

	protected GridView gridView;
	HomeAdapterNew gridAdapter;

	public HomeActivity() {
		pageId = 11;
		setCurrentHost(this);

	}

	@Override
	protected final int getLayoutId() {
		// Android accepts requestWindowFeature only before the content view is set, which is why
		// it is called while the layout id is being fetched.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.home_activity;
	}

	@Override
	protected final void initViews() {

		MessageToast.cancel();

		gridView = (GridView) findViewById(R.id.navGrid);

		gridView.setAdapter(new HomeAdapterNew(getLayoutInflater(),
				HomeItemManager.getInstance().getHomeItems()));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		gridView.setOnItemLongClickListener(itemLongClickListener);
		// Spacing is spread over the height left after fixed offsets. For example, a 1280 px
		// display gives 1280-132-50-210 = 888 and 888/8 = 111, which is used as both top padding
		// and vertical spacing; both setters take pixels.
		int lengthPx =  getWindowManager().getDefaultDisplay().getHeight() - 132 - 50 - 210;
		int lengthDP = lengthPx / 8;
		// With integer division, any height up to 399 px yields zero or less, and the grid then
		// keeps its layout spacing.
		if(lengthDP > 0){
			gridView.setPadding(0, lengthDP, 0, 0);
			gridView.setVerticalSpacing(lengthDP);
		}
		// The notice switch is a boolean resource read as a string, and the notice is shown only
		// when that string equals "1".
		boolean showNotice = ResourceHelper.getString(R.bool.SHOW_NOTICE).equals("1");
		if (showNotice)
			NoticeHelper.show(this);
	}
	
	protected final void showMarketDialog() {

		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("市场")
				.setItems(MarketConfig.marketNames,
						new MarketItemClickListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();

	}

	@Override
	public final boolean isTitleHidden() {
		return false;
	}

	@Override
	public final boolean isNavHidden() {
		return false;
	}

	@Override
	public final void onRefresh() {
	}

	protected final void showBlockMenu() {
		// A cached, non-empty block is shown at once. An empty one triggers a normal-mode request,
		// and blockDialogListener receives the result.
		BlockItem block = BlockManager.getInstance().getCurrentBlock();
		if (block.isEmpty()) {
			BlockHelper
					.requestBlocks(blockDialogListener,
							ConnectMode.normal);
		} else {
			showBlockDialog(block);
		}
	}
	
	protected final void showBlockDialog(BlockItem block) {
		// list[1] supplies the labels shown in the dialog, and the whole table is passed to the
		// click listener together with this activity.
		final String[][] list = BlockHelper.toMenuItems(block);
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("板块").setItems(list[1],
				new BlockItemClickListener(this, list)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	@Override
	public final void onSearch() {
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		super.onPause();
	}

	protected void onResume() {

		MessageToast.cancel();
		super.onResume();
		initTitleView();

		PreferenceHelper.putString("HOME_VIEW_NOW",
				"TAB_HOME_DAOHANG");

		// The notice text is read from ServerInfo.notice and cleared right after the dialog is
		// shown. The checkbox is handed to the confirm listener, which runs when OK is pressed.
		if (NoticeManager.hasNotice()) {
			String notice = ServerInfo.notice;
			View layout = View.inflate(this, R.layout.notice_dialog_layout,
					null);
			TextView tv = (TextView) layout.findViewById(R.id.tv_publicTip);
			tv.setText(notice);
			final CheckBox cb = (CheckBox) layout.findViewById(R.id.cb_is_tip);
			new AlertDialog.Builder(this).setTitle("公告信息").setView(
					layout).setPositiveButton(android.R.string.ok,
					new NoticeConfirmListener(this, cb)).setIcon(R.drawable.icon__callbox_gonggao).show();
			ServerInfo.notice = null;
		}
		if (gridAdapter != null)
			gridAdapter.notifyDataSetChanged();
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(
			this);

	private BlockDialogListener blockDialogListener = new BlockDialogListener(
			this, this);

	/**
	 * Both the market and sector dialogs share this listener, which does nothing on dismiss.
	 */
	private DialogInterface.OnDismissListener dismissListener = new AlertDialog.OnDismissListener() {

		public void onDismiss(DialogInterface dialog) {

		}

	};

}
