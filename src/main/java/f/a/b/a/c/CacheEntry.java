/*
 * Pairs a table's row texts and colours for saving; it serializes only if both values are
 * serializable.
 */
package f.a.b.a.c;

import java.io.Serializable;

/** One cached quote table: the row texts and their colours, as the list saved them. */
public class CacheEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public Object datas;
	public Object colors;

	public CacheEntry(Object datas, Object colors) {
		this.datas = datas;
		this.colors = colors;
	}
}
