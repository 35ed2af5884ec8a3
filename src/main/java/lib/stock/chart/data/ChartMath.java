/*
 * Static helpers for chart values; compare delegates to KFloat.compare.
 */
package lib.stock.chart.data;

import com.fennovik.common.protocol.util.KFloat;

/** Arithmetic on chart values. */
public class ChartMath {

    /** -1 less, 0 equal, 1 greater */
    public static int compare(ChartData a, ChartData b) {
        return KFloat.compare(a, b);
    }
}
