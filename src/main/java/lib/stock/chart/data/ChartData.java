/*
 * KFloat subclass used for chart values; its constructors and set pass straight through to the
 * KFloat constructors and init.
 */
package lib.stock.chart.data;

import com.fennovik.common.protocol.util.KFloat;

/**
 * A quote value of the charts: the protocol's packed number (value, digits, unit; see KFloat).
 */
public class ChartData extends KFloat {

    public ChartData() {
    }

    public ChartData(int packed) {
        super(packed);
    }

    public ChartData(ChartData data) {
        super(data);
    }

    public void set(int value, int digit, int unit) {
        init(value, digit, unit);
    }
}
