/*
 * Opens PDFViewFragment inside CommonFragmentActivity by naming the fragment class and its
 * argument bundle in the intent. It then taps confirm and reads the result the activity set before
 * finishing.
 */
package com.fennovik.activity.basephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.OriginalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PDFViewFragmentTest {

	/** The H5 page's agreement PDF: confirm hands status 2 and the tag back to the page. */
	@Test
	public void confirmReturnsStatusAndTag() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		Bundle args = new Bundle();
		// title, confirmText and tagValue are the fragment's arguments; of these, only tagValue
		// comes back in the result.
		args.putString("title", "协议");
		args.putString("confirmText", "同意");
		args.putString("tagValue", "k1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class);
		intent.putExtra("KEY_FRAGMENT", PDFViewFragment.class.getName());
		intent.putExtra("KEY_FRAGMENT_BUNDLE", args);
		CommonFragmentActivity activity = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();
		// Idling runs the pending fragment transaction so that btn_confirm is in the view tree
		// before the click.
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_confirm).performClick();

		ShadowActivity shadow = shadowOf(activity);
		// The result code is ACTIVITY_RESULT_CODE rather than RESULT_OK.
		assertEquals(PDFViewFragment.ACTIVITY_RESULT_CODE, shadow.getResultCode());
		assertEquals("2", shadow.getResultIntent().getStringExtra("statusValue"));
		assertEquals("k1", shadow.getResultIntent().getStringExtra("tagValue"));
		assertTrue(activity.isFinishing());
	}
}
