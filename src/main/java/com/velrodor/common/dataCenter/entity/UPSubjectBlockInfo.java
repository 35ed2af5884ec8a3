/*
 * Plain holder; the area and industry blocks reuse the stock row type, and the subjects come as a
 * list.
 */
package com.velrodor.common.dataCenter.entity;

import java.util.List;

/**
 * 股票所属的地域板块、行业板块与题材
 */
public class UPSubjectBlockInfo {
    public UPSubjectStockInfo areaStockInfo;
    public UPSubjectStockInfo industryInfo;
    public List<UPSubjectInfo> subjectInfoList;
}
