/*
 * Builds the app's confirmation dialogs in one of two ways, chosen by the boolean resource
 * kconfigs_dialog_isUseCommonDialogView. When the flag is true, PreferenceHelper.newInstance is
 * given a class name, an array of parameter types and a matching array of arguments, and the
 * layout type is always LAYOUT_TYPE_DEFAULT. When it is false, a KdsDialog or KdsDialogNew
 * constructor is called directly. Every method catches any exception, logs its message under the
 * DialogFactory tag and returns null, so callers must null-check the result before showing it.
 */
package com.fennovik.android.phone.widget;

import com.fennovik.android.phone.prefs.PreferenceHelper;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;

import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

public class DialogFactory {

	/**
	 * Builds a two-button dialog with a plain message. The Class array and the Object array
	 * describe one constructor signature, so they must stay the same length and in the same order;
	 * here both have six entries, from Context to the second listener.
	 */
	public static KdsDialog getKdsDialog(Context context, String title, String message, KdsDialog.OnClickButtonListener mOnClickRightButtonListener, KdsDialog.OnClickButtonListener mOnClickLeftButtonListener) {
		KdsDialog mdialog = null;
		try {
			if (Res.getBoolean(R.bool.kconfigs_dialog_isUseCommonDialogView)) {						
				mdialog = (KdsDialog) PreferenceHelper.newInstance(Res.getString(R.string.Package_Class_KdsDialog), 
						new Class[] { Context.class, String.class, String.class, String.class, KdsDialog.OnClickButtonListener.class, KdsDialog.OnClickButtonListener.class }, new Object[] { context, "LAYOUT_TYPE_DEFAULT", title, message, mOnClickRightButtonListener, mOnClickLeftButtonListener });			
			}
			else {
				mdialog = new KdsDialog(context, title, message, mOnClickRightButtonListener, mOnClickLeftButtonListener);
			}
		} 
		catch (Exception e) {
			// A failure in either branch, including a failed cast of the created object, ends here
			// and leaves mdialog null.
			LogUtil.e("DialogFactory", e.getMessage());
		}
		return mdialog;
	}


	/**
	 * Uses the same flag as the first getKdsDialog, but the result is typed as KdsDialogNew.
	 * layoutId is passed only in the direct-construction branch; the configured branch receives
	 * the layout type string in its place.
	 */
	public static KdsDialogNew getKdsDialogNew(Context context, String title, String message, 
			int layoutId,
			KdsDialogNew.OnClickButtonListener mOnClickRightButtonListener, KdsDialogNew.OnClickButtonListener mOnClickLeftButtonListener) {
		KdsDialogNew dialog = null;

		try {
			if (Res.getBoolean(R.bool.kconfigs_dialog_isUseCommonDialogView)) {						
				dialog = (KdsDialogNew) PreferenceHelper.newInstance(Res.getString(R.string.Package_Class_KdsDialog), 
						new Class[] { Context.class, String.class, String.class, String.class, KdsDialogNew.OnClickButtonListener.class, KdsDialogNew.OnClickButtonListener.class }, new Object[] { context, "LAYOUT_TYPE_DEFAULT", title, message, mOnClickRightButtonListener, mOnClickLeftButtonListener });			
			}
			else {
				dialog = new KdsDialogNew(context, title, message,  layoutId, mOnClickRightButtonListener, mOnClickLeftButtonListener);
			}
		} 
		catch (Exception e) {
			LogUtil.e("DialogFactory", e.getMessage());
		}
		return dialog;
	}
	/**
	 * Variant that also carries a secondary message. The configured branch therefore lists seven
	 * parameter types, with subMessage placed after message in both arrays.
	 */
	public static KdsDialog getKdsDialog(Context context, String title, String message,String subMessage, KdsDialog.OnClickButtonListener mOnClickRightButtonListener, KdsDialog.OnClickButtonListener mOnClickLeftButtonListener) {
		KdsDialog mdialog = null;
		try {
			// Logged before any construction, so the secondary message is recorded even when
			// construction then fails.
			LogUtil.d("KdsDialog","KdsDialog1  "+subMessage);
			if (Res.getBoolean(R.bool.kconfigs_dialog_isUseCommonDialogView)) {						
				mdialog = (KdsDialog) PreferenceHelper.newInstance(Res.getString(R.string.Package_Class_KdsDialog), 
						new Class[] { Context.class, String.class, String.class, String.class,String.class, KdsDialog.OnClickButtonListener.class, KdsDialog.OnClickButtonListener.class }, new Object[] { context, "LAYOUT_TYPE_DEFAULT", title, message, subMessage,mOnClickRightButtonListener, mOnClickLeftButtonListener });			
			}
			else {
				mdialog = new KdsDialog(context, title, message,subMessage, mOnClickRightButtonListener, mOnClickLeftButtonListener);
			}
		} 
		catch (Exception e) {
			LogUtil.e("DialogFactory", e.getMessage());
		}
		return mdialog;
	}


	/**
	 * Variant for styled text. It returns the Dialog base type because the configured branch
	 * builds the fixed TitleIconDialog class rather than the class named in resources. gravity is
	 * declared as int.class, so the boxed Integer in the argument array has to match a primitive
	 * int parameter.
	 */
	public static Dialog getKdsDialog(Context context, String title, SpannableStringBuilder ssb, KdsDialog.OnClickButtonListener mOnClickRightButtonListener,
			KdsDialog.OnClickButtonListener mOnClickLeftButtonListener, int gregity) {
		Dialog mdialog = null;
		try {
			if (Res.getBoolean(R.bool.kconfigs_dialog_isUseCommonDialogView)) {						
				mdialog = (Dialog) PreferenceHelper.newInstance("com.fennovik.android.view.dialog.TitleIconDialog", 
						new Class[] { Context.class, String.class, String.class, SpannableStringBuilder.class, KdsDialog.OnClickButtonListener.class, KdsDialog.OnClickButtonListener.class, int.class }, new Object[] { context, "LAYOUT_TYPE_DEFAULT", title, ssb, mOnClickRightButtonListener, mOnClickLeftButtonListener,gregity });			
			}
			else {
				// The fallback passes the layout type string explicitly, matching the KdsDialog
				// constructor that takes a SpannableStringBuilder and a gravity.
				mdialog = new KdsDialog(context,"LAYOUT_TYPE_DEFAULT", title, ssb, mOnClickRightButtonListener,
						mOnClickLeftButtonListener,gregity);
			}
		}
		catch (Exception e) {
			LogUtil.e("DialogFactory", e.getMessage());
		}
		return mdialog;
	}
}
