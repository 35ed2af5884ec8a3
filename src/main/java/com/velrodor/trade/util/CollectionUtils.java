package com.velrodor.trade.util;

import java.util.Collection;

/**
 * 集合帮助类
 *
 */
public class CollectionUtils {

    /**
     * 判断集合是否空
     *
     * @param collection 集合
     * @return 如果集合为null或者无数据返回true；否则返回false
     */
    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return (collection == null) || collection.isEmpty();
    }

}
