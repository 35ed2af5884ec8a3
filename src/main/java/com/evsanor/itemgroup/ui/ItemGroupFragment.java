package com.evsanor.itemgroup.ui;

import com.evsanor.itemgroup.model.ItemGroupBean;

/**
 * The shortcut groups screen's data: the item groups the home config offers.
 */
public class ItemGroupFragment {
    /** The configured groups, set when the home config is parsed. */
    public static ItemGroupBean itemGroupBean;
}
