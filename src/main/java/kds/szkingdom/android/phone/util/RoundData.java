/*
 * Immutable value for one ring-chart slice, whose angle is derived from its percentage so that
 * slices summing to 100 fill the circle.
 */
package kds.szkingdom.android.phone.util;

/** 环形图的一块：序号、名称、所占百分比与颜色 */
public class RoundData {

	private final String key;
	private final String label;
	private final double percentage;
	private final int color;

	public RoundData(String key, String label, double percentage, int color) {
		this.key = key;
		this.label = label;
		this.percentage = percentage;
		this.color = color;
	}

	public String getLabel() {
		return label;
	}

	public double getPercentage() {
		return percentage;
	}

	/** 这一块的角度（100%为360度） */
	public float getSliceAngle() {
		// The percentage is on a 0–100 scale: 25.0 × 3.6 gives 90.0 degrees, and a 0–1 value of
		// 0.25 would give only 0.9.
		return (float) (percentage * 3.6);
	}

	public int getSliceColor() {
		return color;
	}
}
