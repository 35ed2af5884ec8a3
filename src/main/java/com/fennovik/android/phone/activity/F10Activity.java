/*
 * Fetches a stock's F10 menu and entry texts from the info server and shows the menu entries as
 * selectable tab buttons. initViews sends the menu request with tabCallback. createTabs builds one
 * button per menu row, and selectTab keeps exactly one button selected. loadContent requests the
 * text of one entry through the same tabCallback, with the entry's path in the cache key.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

public class F10Activity extends ABaseActivity {
	LinearLayout tabContainer;
	Button[] tabButtons;
	TextView titleText;
	LayoutInflater inflater;
	F10TabCallback tabCallback = new F10TabCallback(this, this);
	F10TabClickListener tabClickListener = new F10TabClickListener(this, (byte) 0);

	// Marks only the given tab button as selected.
	void selectTab(Button button) {
		for (int i = 0; i < this.tabButtons.length; i++) {
			this.tabButtons[i].setSelected(false);
		}
		button.setSelected(true);
	}

	/**
	 * The cache key embeds the path, so path p gives hq_f10_content_p.
	 */
	void loadContent(String path) {
		RequestSender.send(ZixunRequest.createContent(path, AppConfig.infoServerUrl, 0, this.tabCallback,
				String.format("hq_f10_content_%s", path), 0));
	}

	// Adds one tab button per menu row; the first one starts selected.
	void createTabs(String[][] menus) {
		// Each menu row needs at least two columns: index 1 becomes the label, and the whole row
		// becomes the button's tag, which the click listener can read. An empty array leaves
		// tabButtons empty with nothing selected.
		this.tabButtons = new Button[menus.length];
		for (int i = 0; i < menus.length; i++) {
			Button button = (Button) this.inflater.inflate(com.fennovik.android.phone.R.layout.f10_tab_button, this.tabContainer, false);
			button.setText(menus[i][1]);
			button.setTag(menus[i]);
			button.setOnClickListener(this.tabClickListener);
			if (i == 0) {
				button.setSelected(true);
			}
			this.tabButtons[i] = button;
			this.tabContainer.addView(button);
		}
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.f10_activity;
	}

	/**
	 * Left empty, so this screen sets up no title view.
	 */
	@Override
	protected final void initTitleView() {
	}

	@Override
	protected final void initViews() {
		this.inflater = getLayoutInflater();
		this.tabContainer = ((LinearLayout) findViewById(com.fennovik.android.phone.R.id.f10_tab_container));
		this.titleText = ((TextView) findViewById(com.fennovik.android.phone.R.id.f10_content_text));
		String stockCode = "000001";
		String menuId = "0";
		String server = AppConfig.infoServerUrl;
		// With these values, the path is F10?StockCode=000001&MENU_ID=0 and the cache key is
		// hq_f10_000001.
		String path = String.format("F10?StockCode=%s&MENU_ID=%s", new Object[] { stockCode, menuId });
		String cacheKey = String.format("hq_f10_%s", new Object[] { stockCode }); 
		ZixunRequest aFundemtalData = ZixunRequest.createList(path, server, 0, 0, this.tabCallback, cacheKey, 1);

		RequestSender.send(aFundemtalData);
	}
}
