package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import custom.android.widget.RowHolder;

/** Row holders of the ScrollListView tables: one TextView per column. */
class HQStockRowHolder extends RowHolder {
	TextView[] cells;
}

class StockRowHolder extends RowHolder {
	TextView[] cells;
}

class JYRowHolder extends RowHolder {
	TextView[] cells;
}

class WTCDRowHolder extends RowHolder {
	TextView[] cells;
}

class FundSLVRowHolder extends RowHolder {
	TextView[] cells;
}
