package kds.szkingdom.android.phone.util;

/** Held by the footprint quote listeners; they call nothing on it. */
public class StockListUtil {
}
