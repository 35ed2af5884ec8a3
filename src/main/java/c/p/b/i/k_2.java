package c.p.b.i;

import com.fennovik.android.phone.utils.MD5;

/** MD5 hex digests (shrunk name kept from its callers). */
public class k_2 {
	private static final k_2 INSTANCE = new k_2();

	public static k_2 b() {
		return INSTANCE;
	}

	public String b(String s) {
		return MD5.getInstance().getMD5(s);
	}
}
