/*
 * Holds server-relative request paths, each beginning with "/", with one constant per server
 * operation. These include the version check, login, flow steps and their data, media upload,
 * certificate request, download and signing, queries, log upload and the verification code. The
 * class only holds constants and has no behaviour.
 */
package com.selmelin.ddwtl.utils;

/**
 * 
 * @ClassName: TomcatServiceInterfaces 
 * @Description: tomcat 服务接口地址
 *
 */
public class TomcatServiceInterfaces {
	public final static String checkVersion = "/wskh/mobile/checkAndroid";
	public final static String login = "/login";
	/**
	 * queryKhxx and customerInfo hold the same path, and loadHtxy and getXynr hold the same path,
	 * so either name reaches the same operation.
	 */
	public final static String queryKhxx = "/wskh/flow/main/grzxWskhByMobile";
	public final static String loadHtxy = "/wskh/flow/query/queryHtxy";
	public final static String loadCgxy = "/wskh/flow/query/queryCgxy";
	public final static String saveCurrentStep = "/wskh/flow/main/saveCurrentStep";
	public final static String commitStep = "/wskh/flow/main/lastCommit";
	public final static String loadStep = "/wskh/flow/main/gotoStepByMobile";// 加载当前步骤
	public final static String saveStepData = "/wskh/flow/main/saveStepInfo";// 步骤数据保存
	public final static String loadStepData = "/wskh/flow/main/getStepInfo";// 步骤数据加载
	public final static String upload = "/wskh/flow/media/upload";
	public final static String downCert = "/wskh/flow/cert/downLoadCert";
	public final static String requestCert = "/wskh/flow/cert/certRequest";
	public final static String detachedSign = "/wskh/flow/cert/detachedSign";
	public final static String customerInfo = "/wskh/flow/main/grzxWskhByMobile";
	public final static String recgzdByMobile = "/wskh/flow/main/recgzdByMobile";
	public final static String renewCgyhzd = "/wskh/flow/main/renewCgyhzd";
	public final static String getXynr = "/wskh/flow/query/queryHtxy";
	public final static String checkSf = "/wskh/flow/query/sfxxhc";
	public final static String yhcs = "/wskh/flow/query/queryHhcs";
	public final static String queryCert = "/wskh/flow/cert/queryCert";
	public final static String getVideoURL = "/wskh/flow/cowork/getUUID";// 获取视频的连接
	public final static String getOcrData = "/wskh/flow/query/getOcrInfo";// 识别图片
	public final static String getDownLoadUrl = "/wskh/mobile/app";// 下载app
	public final static String uploadLogFile = "/wskh/mobile/log/upload";// 上传错误日志信息文件
	/**
	 * login and getSjyzm sit at the root, while every other path is under /wskh.
	 */
	public final static String getSjyzm = "/getSjyzm";// 获取手机验证码
}
