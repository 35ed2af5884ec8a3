/*
 * Drives the settings screens from SettingsActivity through the 行情设置 index lists to the MACD index
 * page, tapping text and then reading the screen that opened after each step. The first test
 * checks that an edited period is saved where IndexSettings reads it back. The second checks that
 * the period field accepts having its text replaced and cleared.
 */
package com.velrodor.market.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrodor.market.MarketViewIds;
import com.velrodor.market.R;
import com.velrodor.sdk.marketui.chart.IndexSettings;
import com.velrodor.settings.SettingsActivity;

import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class MarketIndexSettingTest {

    /** 设置's 行情设置 opens the 分时 index lists; a row's 设置 opens its index's page, whose changed period is kept where the minute chart's MACD reads it. */
    @Test
    public void marketSettingOpensTheIndexListsAndARowsPageKeepsItsChange() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Screens.tapText(settings.getWindow().getDecorView(), "行情设置");
        // Screens.started() gives the activity the tap opened, and its window holds the index
        // lists.
        View lists = Screens.started().getWindow().getDecorView();
        ((View) Screens.findText(lists, "MACD").getParent()).findViewById(MarketViewIds.index_list_item_setting).performClick();
        Activity macd = Screens.started();
        assertEquals("MACD", ((TextView) macd.findViewById(R.id.up_market_title_view)).getText().toString());
        ((EditText) macd.findViewById(MarketViewIds.index_setting_value)).setText("10");
        // Leaving the page with back is the step after which the new value is read back.
        macd.onBackPressed();
        assertEquals(10, IndexSettings.getMacdSettings(macd, false, 0, 102, false).fastPeriod);
    }

    /** A period field takes what the edit leaves: the whole text typed over, or the field cleared to type anew. */
    @Test
    public void aPeriodFieldTakesTypingOverItsTextAndClearing() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Screens.tapText(settings.getWindow().getDecorView(), "行情设置");
        View lists = Screens.started().getWindow().getDecorView();
        ((View) Screens.findText(lists, "MACD").getParent()).findViewById(MarketViewIds.index_list_item_setting).performClick();
        EditText fast = Screens.started().findViewById(MarketViewIds.index_setting_value);
        assertEquals("12", fast.getText().toString());
        // Replacing the range from 0 to the length swaps the whole text at once, as typing over a
        // full selection does.
        fast.getText().replace(0, fast.length(), "30");
        assertEquals("30", fast.getText().toString());
        // After clearing, the field holds the empty string, and no default is put back.
        fast.getText().clear();
        assertEquals("", fast.getText().toString());
    }
}
