/*
 * Static entry points into the data center. Each one gets the DataCenterManager instance for the
 * given context and forwards its arguments and callback unchanged to one request method, and the
 * result comes back through ResultCallback.
 */
package com.velrodor.common.datacenter;

import android.content.Context;

/**
 * 请求帮助类
 */
public class RequestHelper{
    /*
     ** 数据中心-根据起止位置获取数据
     */
    public static void loadByRange(Context context,int start,int end,ResultCallback callback){
        DataCenterManager instance = DataCenterManager.getInstance(context);
        // start and end are passed on as they are; their range meaning is up to requestThemeList.
        instance.requestThemeList( start, end,callback);
    }

    /**
     * 数据中心-根据模式和股票ID获取数据
     */
    public static void loadByKey(Context context, int mode, String stockID, ResultCallback callback){
        DataCenterManager instance = DataCenterManager.getInstance(context);
        instance.requestThemeListByStock(mode,stockID,callback);
    }

    //数据中心-根据名称查询
    public static void loadByName(Context context,String name ,ResultCallback callback){
        DataCenterManager instance = DataCenterManager.getInstance(context);
        // The name is treated as a theme name and passed to requestStockListByTheme.
        instance.requestStockListByTheme(name,callback);
    }

    /**
     * 数据中心-新股信息查询
     */
    public static void loadAll(Context context,ResultCallback callback){
        DataCenterManager instance = DataCenterManager.getInstance(context);
        // Takes no query arguments; only the callback is forwarded.
        instance.requestNewStockInfo(callback);
    }

    /**
     * 数据中心-按关键数据的类型和内容查询
     */
    public static void loadByTypeAndKey(Context context,int keyType,String keyData ,ResultCallback callback){
        DataCenterManager instance = DataCenterManager.getInstance(context);
        instance.requestStockGeneInfo(keyType,keyData,callback);
    }

    /**
     * 数据中心-按功能类型查询
     */
    public static void loadByType(Context context,int functionType ,ResultCallback callback){
        DataCenterManager instance = DataCenterManager.getInstance(context);
        // functionType is forwarded unchanged to requestNewBondSubScribe.
        instance.requestNewBondSubScribe(functionType,callback);
    }
}
