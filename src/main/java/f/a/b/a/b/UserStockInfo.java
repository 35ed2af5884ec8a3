/*
 * Plain holder of one watchlist stock's fields as text, plus an isSelected flag for the edit list.
 */
package f.a.b.a.b;

/**
 * One watchlist stock as the edit list holds it (a row of UserStockSQLMgr without its id).
 */
public class UserStockInfo {
	public String stockName;
	public String stockCode;
	public String marketId;
	public String stockType;
	public String groupName;
	/** "1": the stock has a price alert */
	public String stockWarning;
	public String stockMark;
	public String newStockMark;
	/**
	 * The only non-string field, set from the constructor argument.
	 */
	public boolean isSelected;

	public UserStockInfo(String stockName, String stockCode, String marketId, String stockType, String groupName,
			String stockWarning, String stockMark, String newStockMark, boolean isSelected) {
		this.stockName = stockName;
		this.stockCode = stockCode;
		this.marketId = marketId;
		this.stockType = stockType;
		this.groupName = groupName;
		this.stockWarning = stockWarning;
		this.stockMark = stockMark;
		this.newStockMark = newStockMark;
		this.isSelected = isSelected;
	}
}
