/*
 * Builds the main settings list from a fixed list of row codes and acts on the rows the user taps.
 * Codes 1, 2, 5, 6, 11 and 16 open the market settings, a default-home chooser, the two site
 * pages, the privacy page, or clear the caches. All other codes are ignored on click. After the
 * caches are cleared, the cache size is read again and handed to the adapter.
 */
package com.velrodor.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.setting.CacheSizeHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.HqSettings;
import com.velrodor.settings.adapter.SettingsAdapter;
import com.velrodor.k.config.SdkConfig;

import datong.fennovik.android.phone.R;

import java.io.File;
import java.util.Arrays;

/**
 * 设置主页（velrodor://settings/main），各行的code见SettingsAdapter
 */
public class SettingsActivity extends UPBaseActivity implements SettingsAdapter.ItemClickListener {
    /**
     * Appended to SdkConfig.protocolAddress to form the URL of the privacy page.
     */
    private static final String PRIVACY_PAGE = "/NewsProtocol?listType=10012";
    /** 默认首页选项对应HqSettings的取值：智能、首页、行情、交易、我的 */
    private static final int[] HOME_VALUES = {0, 1, 2, 3, 5};

    private SettingsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ((TextView) findViewById(R.id.settings_title_view)).setText(R.string.settings_title);
        RecyclerView listView = findViewById(R.id.settings_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The order of these codes is the order of the rows on screen.
        mAdapter = new SettingsAdapter(Arrays.asList(1, 2, 4, 5, 6, 7, 8, 14, 15, 16, 10, 11), this, getLayoutInflater());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(SiteStatus item) {
        switch (item.code) {
            case 1:
                LoginHelper.openMarketSetting(this, "minute", false);
                break;
            case 2:
                chooseDefaultHome();
                break;
            case 5:
                startActivity(new Intent(this, MarketSiteSettingActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, TradeSiteSettingActivity.class));
                break;
            case 11:
                CommonWebHelper.openUrl(this, SdkConfig.protocolAddress + PRIVACY_PAGE);
                break;
            case 16:
                // Each cache directory is emptied, but the directory itself is kept. A null
                // external cache directory is skipped inside deleteChildren.
                deleteChildren(getCacheDir());
                deleteChildren(getExternalCacheDir());
                mAdapter.setCacheSize(CacheSizeHelper.getCacheSize(this));
                break;
            default:
                break;
        }
    }

    private void chooseDefaultHome() {
        int current = HqSettings.getDefaultHome(this);
        // Falls back to the first choice when the stored value is not in HOME_VALUES. A stored 4,
        // for example, leaves checked at 0.
        int checked = 0;
        for (int i = 0; i < HOME_VALUES.length; i++) {
            if (HOME_VALUES[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_home_setting)
                .setSingleChoiceItems(R.array.settings_default_home_items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index, and it becomes a stored value through
                        // HOME_VALUES. Tapping index 3 stores 3 and index 4 stores 5. The list is
                        // then refreshed and the dialog closed.
                        HqSettings.setDefaultHome(SettingsActivity.this, HOME_VALUES[which]);
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a path that is not a directory or cannot be read, so
        // recursion stops at files.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's contents are removed before the directory, because File.delete does
            // not remove a non-empty directory. Any failed delete is ignored.
            deleteChildren(child);
            child.delete();
        }
    }
}
