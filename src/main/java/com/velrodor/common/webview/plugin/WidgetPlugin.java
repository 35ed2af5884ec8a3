/*
 * Offers native widgets to a web page: a list picker, a date picker and a short toast. execute
 * parses the arguments and calls showPicker, showDatePicker or showToast. Both dialogs answer the
 * same callbackId with ret 0 and the chosen value, or ret -1 when cancelled. The toast sends no
 * response.
 */
package com.velrodor.common.webview.plugin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.Toast;

import com.velrodor.base2.ui.pickview.PickCancelListener;
import com.velrodor.base2.ui.pickview.PickSelectListener;
import com.velrodor.base2.ui.pickview.PickViewDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.CommonStyles;
import com.velrodor.sdk.hybrid.HybridPlugin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetPlugin extends HybridPlugin {
    /**
     * Used only to parse the fallback start date for the date picker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public WidgetPlugin() {
        super("Widget");
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        Log.d("Widget", "callbackId : " + callbackId + " action: " + action);
        Log.d("Widget", "args : " + args.toString());
        if (TextUtils.equals(action, "pick")) {
            String dataStr = null;
            // options is a string holding a JSON array; each element is read as a string and
            // parsed again as an object. A missing or empty options array shows nothing and sends
            // no response, yet execute still returns true.
            if (args.has("options")) {
                dataStr = args.getString("options");
            }
            if (!TextUtils.isEmpty(dataStr)) {
                JSONArray data = new JSONArray(dataStr);
                if (data.length() > 0) {
                    List<String> items = new ArrayList<>(data.length());
                    List<String> values = new ArrayList<>(data.length());
                    for (int i = 0; i < data.length(); i++) {
                        String item = data.getString(i);
                        JSONObject itemJson = new JSONObject(item);
                        // Entries without both label and value are skipped, which keeps items and
                        // values aligned by index; if all are skipped the picker opens with an
                        // empty list.
                        if (itemJson.has("label") && itemJson.has("value")) {
                            items.add(itemJson.getString("label"));
                            values.add(itemJson.getString("value"));
                        }
                    }
                    showPicker(callbackId, items, values);
                }
            }
        } else if (TextUtils.equals(action, "datePick")) {
            showDatePicker(callbackId, args);
        } else if (TextUtils.equals(action, "showToast")) {
            if (args.has("content")) {
                String content = args.getString("content");
                if (!TextUtils.isEmpty(content)) {
                    showToast(content);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
    }
    
    private void showPicker(final String callbackId, final List<String> items, 
            final List<String> values) {
        PickViewDialog dialog = new PickViewDialog(context);
        dialog.setItems(items);
        dialog.setSelectListener(new PickSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Out-of-range positions send no response.
                if (position >= 0 && position < values.size()) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ret", 0);
                        json.put("value", values.get(position));
                        sendResponse(callbackId, json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.setCancelListener(new PickCancelListener() {
            @Override
            public void onCancel() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret", -1);
                    sendResponse(callbackId, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Requires an Activity context; the dialog is shown against the window's decor view.
        dialog.show(((Activity) context).getWindow().getDecorView());
    }

    /** 
     * 显示toast提示框
     * @param msg 要显示的信息
     */
    public void showToast(final String msg) {
        if(TextUtils.isEmpty(msg)) {
            return;
        }
        ToastMaker.makeToast(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * All dates are millisecond timestamps. Without args, the start is a fixed parsed date (0 if
     * parsing fails) and both the default and the end are now, so the picker opens on today and
     * cannot go past it.
     */
    private void showDatePicker(final String callbackId, JSONObject args) throws JSONException {
        long defaultDate;
        long startDate;
        long endDate;
        Date date = new Date();
        if (args.has("startDate")) {
            startDate = args.getLong("startDate");
        } else {
            try {
                startDate = dateFormat.parse("2016-12-01").getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                startDate = 0;
            }
        }
        if (args.has("defaultDate")) {
            defaultDate = args.getLong("defaultDate");
        } else {
            defaultDate = date.getTime();
        }
        if (args.has("endDate")) {
            endDate = args.getLong("endDate");
        } else {
            endDate = date.getTime();
        }
        Calendar calendar = Calendar.getInstance();
        // Converting defaultDate to a Calendar gives the initial year, month and day; the month is
        // zero-based, as DatePickerDialog expects.
        calendar.setTime(new Date(defaultDate));
        DatePickerDialog dialog = new DatePickerDialog(context, CommonStyles.UPCommonDatePickerDialogStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.getInstance keeps the current time of day, so the returned value is
                    // the chosen date at the current clock time, not at midnight.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    Log.e("dateChoice", calendar.getTime().getTime() + "");
                    JSONObject json = new JSONObject();
                    json.put("ret", 0);
                    json.put("value", calendar.getTime().getTime());
                    sendResponse(callbackId, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker picker = dialog.getDatePicker();
        picker.setMinDate(startDate);
        picker.setMaxDate(endDate);
        // Runs only when the dialog is cancelled, for example by the back key, and answers ret -1.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret", -1);
                    sendResponse(callbackId, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }
}
