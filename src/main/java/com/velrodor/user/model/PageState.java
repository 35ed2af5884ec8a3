/*
 * Mutable holder of three int paging fields and a dirty flag that starts false.
 */
package com.velrodor.user.model;

/**
 * 分页数据的页码状态
 */
public class PageState {
    public int index;
    public int size;
    public int count;
    public boolean dirty = false;
}
