package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The site page's quick menu: as the other pages' (bold_menu_titles / bold_menu_pages). */
class WebSiteDialogListener extends ListDialogListener {
	WebSiteDialogListener(MyWebSiteViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

/** The title's back button: the site's previous page, else the previous screen. */
class WebSiteBackClickListener extends WebSiteLogoClickListener {
	WebSiteBackClickListener(MyWebSiteViewActivity activity) {
		super(activity);
	}
}

/** The title's option button: the quick menu. */
class WebSiteOptionClickListener extends MoreNavClickListener {
	WebSiteOptionClickListener(MyWebSiteViewActivity activity) {
		super(activity);
	}
}

/** Links open in the page itself; the loading dialog shows while a page loads. */
class SiteWebViewClient extends WebSiteViewClient {
	SiteWebViewClient(MyWebSiteViewActivity activity) {
		super(activity);
	}
}
