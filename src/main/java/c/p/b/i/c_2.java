package c.p.b.i;

import kds.szkingdom.android.phone.util.DensityUtil;

/** Screen width and dp conversion (shrunk name kept from its callers). */
public class c_2 {

	public static int c() {
		return ScreenUtils.getScreenWidth();
	}

	public static int a(float dp) {
		return DensityUtil.dp2px(dp);
	}
}
