/*
 * Round-trips a short mixed text through both SM4 modes of SM4Util with one key, and checks that
 * input which does not decrypt yields an empty string rather than an exception.
 */
package c.p.b.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SM4UtilTest {
	private static final String KEY = "ZHR6cTIwMjAwODA0Z21neg==";

	@Test
	public void cbcAndEcbRoundTripToDifferentCipherTexts() {
		// KEY fills both key arguments of the CBC call.
		String cbc = SM4Util.encryptDataCBC("账号123", KEY, KEY);
		String ecb = SM4Util.encryptDataECB("账号123", KEY);
		assertEquals("账号123", SM4Util.decryptDataCBC(cbc, KEY, KEY));
		assertEquals("账号123", SM4Util.decryptDataECB(ecb, KEY));
		assertNotEquals(ecb, cbc);
	}

	@Test
	public void cipherTextThatIsNotSm4GivesEmptyText() {
		assertEquals("", SM4Util.decryptDataECB("bm90IGEgY2lwaGVy", KEY));
	}
}
