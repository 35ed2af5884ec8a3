/*
 * Static entry points for search history. Each call builds a new controller, opens a writable
 * database, runs one controller method and closes the database in finally, so no connection
 * outlives a call.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 键盘精灵搜索SQL相关
 */
public class KdsSearchHistorySQLMgr 
{
	
  /**
   * 查询所有记录
   * 
   * @param context
   * @return
   */
  public static String[][] queryAll(Context context) {
      KdsSearchHistorySQLController mgr = new KdsSearchHistorySQLController(context);
      SQLiteDatabase db = mgr.getWdb();
      String[][] ret = null;
      try {
          // Any exception is printed and swallowed, so null means either an empty table or a
          // failed query.
          ret = mgr.selectAll(db);
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          db.close();
      }
      
      return ret;
  }
  /**
   * 插入一条数据 
   * @param context
   * @param stockCode
   * @param stockName
   * @param customerNumber
   * @param assertNumber
   * @param queryType
   */
  public static void insertData(Context context,  String stockCode, String stockName, String customerNumber, String assertNumber, String queryType){
      KdsSearchHistorySQLController mgr = new KdsSearchHistorySQLController(context);
      SQLiteDatabase db = mgr.getWdb();
      try {
          // The arguments are reordered: assertNumber fills the stockType column, customerNumber
          // marketID and queryType hk_gg_code.
          mgr.insert(db, stockCode, stockName, assertNumber, customerNumber, queryType);
      } finally {
          db.close();
      }
  }

  /**
   * 删除表中所有的数据
   * 
   * @param context
   */
  public static void deleteAll(Context context) {
      KdsSearchHistorySQLController mgr = new KdsSearchHistorySQLController(context);
      SQLiteDatabase db = mgr.getWdb();
      try {
          mgr.delete(db);
      } finally {
          db.close();
      }
  }
  
  
  /**
   * 删除表中第一条数据
   * 
   * @param context
   */
  public static void deleteFirst(Context context) {
      KdsSearchHistorySQLController mgr = new KdsSearchHistorySQLController(context);
      SQLiteDatabase db = mgr.getWdb();
      try {
          mgr.deleteFirst(db);
      } finally {
          db.close();
      }
  }
  
  /**
   * 获取表中数据条数
   * 
   * @param context
   * @return
   */
  public static int getCount(Context context) {
      KdsSearchHistorySQLController mgr = new KdsSearchHistorySQLController(context);
      SQLiteDatabase db = mgr.getWdb();
      try {
          // The count is computed before finally closes the database.
          return mgr.getCount(db);
      } finally {
          db.close();
      }
  }
}
