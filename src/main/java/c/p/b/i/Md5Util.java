package c.p.b.i;

import com.fennovik.android.phone.utils.MD5;

/** MD5 hex digests. */
public class Md5Util {
	private static final Md5Util INSTANCE = new Md5Util();

	public static Md5Util getInstance() {
		return INSTANCE;
	}

	public String md5Hex(String s) {
		return MD5.getInstance().getMD5(s);
	}
}
