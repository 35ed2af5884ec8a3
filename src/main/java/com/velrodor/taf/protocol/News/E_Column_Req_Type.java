package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 场景类型
 */
public final class E_Column_Req_Type implements Serializable {

    /**
     * APP个股公告列表栏目请求
     */
    public static final int _ECR_App_Stock_Notice_List = 0;
    /**
     * APP用户选择的研报列表栏目请求
     */
    public static final int _ECR_App_Choose_Report_List = 1;
    /**
     * APP用户选择的公告列表栏目请求
     */
    public static final int _ECR_App_Choose_Notice_List = 2;
}
