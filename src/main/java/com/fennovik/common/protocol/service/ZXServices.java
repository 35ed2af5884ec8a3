/*
 * Builds request messages for the news, new-share, IPO and F10 company-data services, with one
 * static factory per request type and no shared state. Each method creates a protocol object and
 * derives a request path from the protocol's subFunUrl, from caller strings, or from both. It
 * wraps that path and a numeric code in a ConnInfo, then returns a NetMsg that binds protocol,
 * connection, servkey, level, auto-callback flag and listener. Most methods pass code 203; the two
 * methods taking req_typeCode pass 207. Where a method sets protocol fields, it does so before the
 * ConnInfo is built, because the path is read from the protocol at that moment.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.zx.GYShiDianAndNoticeDetailProtocol;
import com.fennovik.common.protocol.zx.GYShiDianAndNoticeListProtocol;
import com.fennovik.common.protocol.zx.ZXDetailProtocol;
import com.fennovik.common.protocol.zx.ZXF10CWXXProtocol;
import com.fennovik.common.protocol.zx.ZXF10FHSPProtocol;
import com.fennovik.common.protocol.zx.ZXF10GBQKProtocol;
import com.fennovik.common.protocol.zx.ZXF10GDYJProtocol;
import com.fennovik.common.protocol.zx.ZXF10GSGKProtocol;
import com.fennovik.common.protocol.zx.ZXF10JJCGProtocol;
import com.fennovik.common.protocol.zx.ZXF10LRBProtocol;
import com.fennovik.common.protocol.zx.ZXF10XJLLProtocol;
import com.fennovik.common.protocol.zx.ZXF10ZCFZProtocol;
import com.fennovik.common.protocol.zx.ZXF10ZYGCProtocol;
import com.fennovik.common.protocol.zx.ZXIPOProtocol;
import com.fennovik.common.protocol.zx.ZXListProtocol;
import com.fennovik.common.protocol.zx.ZXNewStockProtocol;
import com.fennovik.common.protocol.zx.ZXXGZXDetailProtocol;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;

/**
 * Holder of static factories only. Every method takes the same five trailing arguments, and
 * servkey is passed both to the protocol constructor and to the NetMsg.
 */
public class ZXServices
{

    /**
     * 
     * @des 咨讯新股
     * @return
    */
    public static NetMsg zx_newStock(
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        // No caller argument reaches the path here: the request uses the protocol's own subFunUrl
        // unchanged.
        AProtocol protocol = new ZXNewStockProtocol(servkey);

        // The protocol must exist before this call, since the path passed to ConnInfo is read from
        // its field.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl);

        // The listener and isAutoCallBack flag are handed to the NetMsg as given; this method
        // neither registers nor invokes the listener itself.
        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des IPO中签率
     * @param params
     * @return
    */
    public static NetMsg zx_IPO(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXIPOProtocol(servkey);

        // params is appended to subFunUrl with no separator added, so any "?" or "&" must already
        // be in params. A null params becomes the text "null" through Java string concatenation.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des f10模块之公司概况
     * @return
    */
    public static NetMsg zx_f10_gsgk(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        // Same shape as zx_IPO, but the protocol is built with a second argument of false. Every
        // zx_f10_ method below repeats this shape: subFunUrl + params and code 203.
        AProtocol protocol = new ZXF10GSGKProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des f10模块之资源构成
     * @return
    */
    public static NetMsg zx_f10_zygc(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10ZYGCProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des f10模块之机构持股
     * @return
    */
    public static NetMsg zx_f10_jjcg(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10JJCGProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    /**
     * 
     * @des f10模块之财务信息
     * @return
    */
    public static NetMsg zx_f10_cwxx(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        // Differs from the neighbouring F10 factories only in the protocol class it creates.
        AProtocol protocol = new ZXF10CWXXProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    /**
     * 
     * @des f10模块之分红送配
     * @return
    */
    public static NetMsg zx_f10_fhsp(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10FHSPProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    
    /**
     * 
     * @des f10模块之股本构成
     * @return
    */
    public static NetMsg zx_f10_gbqk(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10GBQKProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    
    /**
     * 
     * @des f10模块之股东研究
     * @return
    */
    public static NetMsg zx_f10_gdyj(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10GDYJProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    /**
     * 
     * @des f10模块之资产负债
     * @return
    */
    public static NetMsg zx_f10_zcfz(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10ZCFZProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    /**
     * 
     * @des f10模块之现金流量
     * @return
    */
    public static NetMsg zx_f10_xjll(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXF10XJLLProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
    /**
     * 
     * @des f10模块之利润表
     * @return
    */
    public static NetMsg zx_f10_lrb(
        String params,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        // Last of the F10 factories; its path follows the same subFunUrl + params rule as
        // zx_f10_gsgk.
        AProtocol protocol = new ZXF10LRBProtocol(servkey, false);

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + params);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des 咨讯列表
     * @param subUrlandArgs
     * @return
    */
    public static NetMsg zx_list(
        String subUrlandArgs,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXListProtocol(servkey);

        // Unlike the single-string zx_detail, the caller's string is the whole path and the
        // protocol's own subFunUrl is not used. subUrlandArgs must therefore include both the
        // service path and its arguments.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, subUrlandArgs);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des 公业市点和公告列表
     * @param subFunUrl
     * @param req_typeCode
     * @param req_begin
     * @param req_start
     * @param req_num
     * @return
    */
    public static NetMsg zx_list(
        String subFunUrl,
        String req_typeCode,
        String req_begin,
        String req_start,
        String req_num,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        // Typed as the concrete class rather than AProtocol so that its req_ fields can be
        // assigned before it is wrapped.
        GYShiDianAndNoticeListProtocol protocol =
            new GYShiDianAndNoticeListProtocol(servkey);
        // Replaces whatever path the constructor set. It must come before the ConnInfo call, which
        // reads protocol.subFunUrl.
        protocol.subFunUrl = subFunUrl;
        // The type and paging values are stored on the protocol only and are not appended to the
        // path. xgsg_list, by contrast, puts its arguments in both places.
        protocol.req_typeCode = req_typeCode;
        protocol.req_begin = req_begin;
        protocol.req_start = req_start;
        protocol.req_num = req_num;

        // Code 207 here, instead of the 203 used by the news, IPO and F10 requests.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            207, protocol.subFunUrl);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des 公告信息和开户详情
     * @param subFunUrl
     * @param req_id
     * @param req_typeCode
     * @return
    */
    public static NetMsg zx_detail(
        String subFunUrl,
        String req_id,
        String req_typeCode,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        GYShiDianAndNoticeDetailProtocol protocol =
            new GYShiDianAndNoticeDetailProtocol(servkey);
        // As in the list overload, the caller's path replaces the protocol's own before ConnInfo
        // reads it. req_id and req_typeCode stay on the protocol only.
        protocol.subFunUrl = subFunUrl;
        protocol.req_typeCode = req_typeCode;
        protocol.req_id = req_id;

        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            207, protocol.subFunUrl);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 
     * @des 咨讯详情
     * @param subUrlandArgs
     * @return
    */
    public static NetMsg zx_detail(
        String subUrlandArgs,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        AProtocol protocol = new ZXDetailProtocol(servkey);
        // Here the caller's string is appended to the protocol's fixed subFunUrl, the reverse of
        // the single-string zx_list. subUrlandArgs should hold only the part that follows that
        // path.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl + subUrlandArgs);
        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 新股申购
     * @param req_funType
     * @param req_sinceId
     * @param req_count
     * @param netreceiverlistener
     * @param servkey
     * @param isAutoCallBack
     * @param emsglevel
     * @return
     */
    public static NetMsg xgsg_list(String req_funType, String req_sinceId,
        String req_count, INetReceiveListener netreceiverlistener,
        String servkey, boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        // These fields are set on the protocol and also written into the query string below, so
        // both carry the same values.
        ZXXGZXListProcotol protocol = new ZXXGZXListProcotol(servkey, false);
        protocol.req_count = req_count;
        protocol.req_funType = req_funType;
        protocol.req_sinceId = req_sinceId;
        // Fixed path assigned after construction, replacing any value set by the constructor.
        protocol.subFunUrl = "/api/news/list";

        // Example: req_funType "1", req_sinceId "0" and req_count "20" give
        // "/api/news/list?req_funType=1&req_sinceId=0&req_count=20". Values are inserted exactly
        // as given, and a null becomes "null".
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl+"?req_funType="+req_funType+"&req_sinceId="+req_sinceId+"&req_count="+req_count);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }

    /**
     * 新股申购详情
     * @param req_id
     * @param netreceiverlistener
     * @param servkey
     * @param isAutoCallBack
     * @param emsglevel
     * @return
     */
    public static NetMsg xgsg_detail(String req_id,
        INetReceiveListener netreceiverlistener, String servkey,
        boolean isAutoCallBack, EMsgLevel emsglevel)
    {
        ZXXGZXDetailProtocol protocol = new ZXXGZXDetailProtocol(servkey, false);
        protocol.req_id = req_id;
        // The path already ends in "?", so the next step only needs to append "id=" and the value.
        protocol.subFunUrl = "/api/news/xgsg?";

        // Example: req_id "42" gives "/api/news/xgsg?id=42". The id is also kept in
        // protocol.req_id.
        ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
            203, protocol.subFunUrl+"id="+req_id);

        NetMsg netMsg = new NetMsg(servkey, emsglevel, protocol, connInfo,
            isAutoCallBack, netreceiverlistener);

        return netMsg;
    }
}
