/*
 * Bottom-anchored, full-width dialog that lists Ranking dates as check boxes, one row per Ranking,
 * with one index marked as selected. setOptions stores the list and index, and rebuilds the rows
 * only if the dialog is already showing. show rebuilds the rows each time it opens and reports the
 * stored index. Checking a box reports its index through OnSelectedListener, and any check change
 * or the cancel button closes the dialog.
 */
package com.velrodor.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;
import com.velrodor.market.model.Ranking;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择框
 */
public class TimeBoxDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    protected LinearLayout container;
    private int selectedIndex = 0;
    /**
     * Holds the boxes in row order, so a row's index in items is also its index here; it is
     * cleared and refilled together with the container.
     */
    private List<CheckBox> checkBoxes = new ArrayList();
    private List<Ranking> items;
    private OnSelectedListener listener;
    public TimeBoxDialog(@NonNull Context context) {
        super(context, StyleRes.UPCommonDialogStyle);
    }

    /**
     * When the dialog is not showing, only the fields change and the rows are built later in show.
     */
    public void setOptions(int selected, List<Ranking> options){
        items = options;
        selectedIndex = selected;
        if(isShowing()){
            container.removeAllViews();
            checkBoxes.clear();
            for(int i = 0, size = options.size(); i < size; i++){
                Ranking ranking = options.get(i);
                container.addView(createOptionView(i, String.valueOf(ranking.sort), String.valueOf(ranking.count)));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // The tag set in createOptionView is the row's index in items.
            int newSelected = (int)buttonView.getTag();
            selectOption(newSelected);
        }
        // Dismisses on unchecks as well, so any change to a box closes the dialog.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(MarketLayoutRes.up_market_options_timebox_dialog);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width places the dialog as a full-width sheet along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        findViewById(MarketViewIds.up_market_options_time_box_cancle_bt).setOnClickListener(this);
        container = findViewById(MarketViewIds.up_market_options_time_box_root);
    }

    @Override
    public void show() {
        super.show();
        if(items != null && !items.isEmpty()){
            container.removeAllViews();
            checkBoxes.clear();
            for(int i = 0, size = items.size(); i < size; i++) {
                Ranking ranking = items.get(i);
                container.addView(createOptionView(i, String.valueOf(ranking.sort), String.valueOf(ranking.count)));
            }
            // Runs after the rows exist, because selectOption reads checkBoxes at selectedIndex.
            selectOption(selectedIndex);
        }
    }

    private View createOptionView(int i, String date, String days){
        View v = getLayoutInflater().inflate(MarketLayoutRes.up_market_options_timebox_item, container, false);
        CheckBox cb = v.findViewById(MarketViewIds.up_market_options_time_bt);
        // The box is checked before the listener is attached, so building rows does not trigger
        // onCheckedChanged.
        cb.setChecked(i == selectedIndex);
        cb.setTag(i);
        cb.setOnCheckedChangeListener(this);
        StringBuffer buffer = new StringBuffer(date + "日");
        // Inserting at 6 before 4 keeps offset 4 valid; for example, 12345678 becomes 12345678日,
        // then 123456月78日, then 1234年56月78日. The date needs at least five characters, or insert
        // throws StringIndexOutOfBoundsException.
        buffer.insert(6, "月");
        buffer.insert(4, "年");
        // Appends the day count in parentheses; for example, days 5 gives 1234年56月78日(5)天.
        String text = String.format("%s%s", buffer, String.format("(%s)天", days));
        cb.setText(text);
        checkBoxes.add(cb);
        return v;
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Needs a box at the current selectedIndex in checkBoxes before it stores newSelected and
     * notifies the listener.
     */
    private void selectOption(int newSelected){

        checkBoxes.get(selectedIndex).setChecked(true);
        selectedIndex = newSelected;
        if(listener != null){
            listener.onSelected(newSelected);
        }
    }

    public interface OnSelectedListener {
        void onSelected(int newSelected);
    }
}
