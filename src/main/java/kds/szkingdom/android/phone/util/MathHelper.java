/*
 * One shared instance holds the last arc point, so calcArcEndPointXY must be followed by getPosX
 * and getPosY before another call overwrites them.
 */
package kds.szkingdom.android.phone.util;

import java.math.BigDecimal;

/** 画图用的角度计算：按十进制加减（免去浮点误差），圆弧终点的坐标 */
public class MathHelper {

	private static final MathHelper instance = new MathHelper();
	private float posX;
	private float posY;

	public static MathHelper getInstance() {
		return instance;
	}

	public float add(float a, float b) {
		return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
	}

	public double add(double a, double b) {
		// valueOf goes through the shortest decimal text, so 0.1 + 0.2 gives 0.3 instead of
		// 0.30000000000000004.
		return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
	}

	public float sub(float a, float b) {
		return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
	}

	/** 以(cx, cy)为圆心、r为半径、angle度（顺时针，0度向右）处的点，结果由getPosX/getPosY取 */
	public void calcArcEndPointXY(float cx, float cy, float r, float angle) {
		double rad = Math.toRadians(angle);
		posX = (float) (cx + r * Math.cos(rad));
		// Screen y grows downward, which makes positive angles clockwise: center (100, 100), r 50
		// and angle 90 give (100, 150).
		posY = (float) (cy + r * Math.sin(rad));
	}

	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}
}
