/*
 * Shows a progress dialog with a shared style and layout, set in onCreate. Touches outside the
 * window do not cancel it, though the back key still can by the Dialog default.
 */
package com.velrodor.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStyles;

public class CommonProgressDialog extends Dialog {

    public CommonProgressDialog(@NonNull Context context) {
        super(context, CommonStyles.UPCommonProgressDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CommonLayouts.up_common_progress_dialog);

        setCanceledOnTouchOutside(false);
    }
}
