/*
 * Holds two tables of bank rows, each set whole by a reply handler and read by row index through
 * col. col returns "" for a row or column outside the table, so no reader hits an index exception.
 * names collects column 1 of every row. The boolean checks compare a column with "1", so a missing
 * column reads as false.
 */
package com.fennovik.common.trade.account;

/**
 * 账户的存管银行（银行查询应答）与多存管银行（多银行查询应答）。每行：0银行代码，1银行名称，
 * 2币种，3银行账号，4资金账号，5转账要银行密码("1")，6转账要银行账号("1")
 */
public class BankInfo {

	/**
	 * Empty rather than null, so the length checks in col and names work before any reply arrives.
	 */
	private static String[][] banks = new String[0][];
	private static String[][] multiBanks = new String[0][];

	/**
	 * Keeps the array it is given; null becomes an empty table.
	 */
	public static synchronized void setBanks(String[][] rows) {
		banks = rows == null ? new String[0][] : rows;
	}

	public static synchronized void setMultiBanks(String[][] rows) {
		multiBanks = rows == null ? new String[0][] : rows;
	}

	/**
	 * Example: with two rows, col(rows, 2, 0) and col(rows, -1, 0) both give "", and a row of only
	 * five columns gives "" for columns 5 and 6.
	 */
	private static String col(String[][] rows, int row, int col) {
		return row >= 0 && row < rows.length && col < rows[row].length ? rows[row][col] : "";
	}

	private static String[] names(String[][] rows) {
		String[] n = new String[rows.length];
		for (int i = 0; i < n.length; i++) {
			n[i] = col(rows, i, 1);
		}
		return n;
	}

	// ---- 存管银行 ----

	public static String[] getBankNames() {
		return names(banks);
	}

	public static String getBankCode(int i) {
		return col(banks, i, 0);
	}

	public static String getBankName(int i) {
		return col(banks, i, 1);
	}

	public static String getCurrencyCode(int i) {
		return col(banks, i, 2);
	}

	public static String getBankAccount(int i) {
		return col(banks, i, 3);
	}

	public static String getFundAccount(int i) {
		return col(banks, i, 4);
	}

	public static boolean needsBankPassword(int i) {
		return "1".equals(col(banks, i, 5));
	}

	public static boolean needsBankAccount(int i) {
		return "1".equals(col(banks, i, 6));
	}

	/** 第二个输入框（银行密码） */
	public static boolean isSecondFieldRequired(int i) {
		return needsBankPassword(i);
	}

	/** 第一个输入框（银行账号） */
	public static boolean isFirstFieldRequired(int i) {
		return needsBankAccount(i);
	}

	/**
	 * Gives the same answer as needsBankPassword and isSecondFieldRequired, from column 5.
	 */
	public static boolean isAccountNoRequired(int i) {
		return needsBankPassword(i);
	}

	/**
	 * Gives the same answer as needsBankAccount and isFirstFieldRequired, from column 6.
	 */
	public static boolean isRemarkRequired(int i) {
		return needsBankAccount(i);
	}

	// ---- 多存管银行 ----

	public static String[] getMultiBankNames() {
		return names(multiBanks);
	}

	public static String getMultiBankCode(int i) {
		return col(multiBanks, i, 0);
	}

	public static String getMultiBankName(int i) {
		return col(multiBanks, i, 1);
	}

	public static String getMultiCurrencyCode(int i) {
		return col(multiBanks, i, 2);
	}

	public static String getMultiFundAccount(int i) {
		return col(multiBanks, i, 4);
	}

	public static boolean needsMultiBankPassword(int i) {
		return "1".equals(col(multiBanks, i, 5));
	}

	public static boolean needsMultiBankAccount(int i) {
		return "1".equals(col(multiBanks, i, 6));
	}
}
