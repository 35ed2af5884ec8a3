/*
 * Checks the login screen's inline check: clicking login with an empty account puts an error on
 * the account field, and typing into that field clears it.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennovik.common.android.base.OriginalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyUserLoginActivityTest {

	/** Login with no account prompts on the account field; typing clears the prompt. */
	@Test
	public void anEmptyAccountIsPromptedUntilTyped() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		MyUserLoginActivity login = Robolectric.buildActivity(MyUserLoginActivity.class).setup().get();

		login.loginButton.performClick();
		assertEquals("请输入账号", login.accountEdit.getError().toString());

		login.accountEdit.setText("13800000000");
		assertNull(login.accountEdit.getError());
		// Closes the shared loading dialog so that it does not carry over into another test.
		KdsBaseActivity.dismissLoading();
	}
}
