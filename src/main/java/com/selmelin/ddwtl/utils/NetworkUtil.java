/*
 * Collects facts about the device's network for the app. getNetWorkType sorts the active
 * connection into one of the NETWORKTYPE codes, and it calls isFastMobileNetwork only for mobile
 * links that have no default proxy. getTelephoneServer maps the SIM operator code to a MOBILE
 * code. getJsonContent fetches an HTTP body, and ConvertStream2Json turns that body into a string
 * or a fixed placeholder. The ping methods run the system ping command or an InetAddress
 * reachability check and return a latency in ms, where Long.MAX_VALUE means no result. Every
 * method is static and the class keeps no state.
 */
package com.selmelin.ddwtl.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * @ClassName: NetworkUtil 
 * @Description: 网络类相关的方法
 *
 */
public class NetworkUtil {

	/**
	 * Return codes of getNetWorkType.
	 */
	public static final int NETWORKTYPE_INVALID = 0;
	public static final int NETWORKTYPE_WAP = 1;
	public static final int NETWORKTYPE_2G = 2;
	public static final int NETWORKTYPE_3G = 3;
	public static final int NETWORKTYPE_WIFI = 4;
	/**
	 * Return codes of getTelephoneServer.
	 */
	public static final int MOBILE_YD = 0;
	public static final int MOBILE_LT = 1;
	public static final int MOBILE_DX = 2;
	public static final int MOBILE_UNKNOW = -1;

	/**
	 * 判断当前手机网络类型
	 * @return 0：没有网络  1：WAP网络  2：2G网络  3：3G和3G以上网络，或统称为快速网络 4: wifi
	 */
	public static int getNetWorkType(Context context) {
		// The checks run in this order. A missing or unconnected network gives INVALID, and a WIFI
		// type name gives WIFI. A MOBILE type name gives WAP if a default proxy host is set,
		// otherwise 3G or 2G from isFastMobileNetwork. Any other type name leaves INVALID.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		int mNetWorkType = NETWORKTYPE_INVALID;

		if (networkInfo != null && networkInfo.isConnected()) {
			String type = networkInfo.getTypeName();
			if (type.equalsIgnoreCase("WIFI")) {
				mNetWorkType = NETWORKTYPE_WIFI;
			} else if (type.equalsIgnoreCase("MOBILE")) {
				// A non-empty default proxy host is read as WAP and takes priority over speed, so
				// a set proxy on an LTE link still returns NETWORKTYPE_WAP (1).
				String proxyHost = Proxy.getDefaultHost();
				mNetWorkType = TextUtils.isEmpty(proxyHost) ? (isFastMobileNetwork(context) ? NETWORKTYPE_3G : NETWORKTYPE_2G) : NETWORKTYPE_WAP;
			}
		} else {
			mNetWorkType = NETWORKTYPE_INVALID;
		}
		return mNetWorkType;
	}

	/**
	 * 判断当前移动网络是否为快速网络
	 * @param context
	 * @return true：3G及以上网络，false：其他
	 */
	public static boolean isFastMobileNetwork(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// GPRS, EDGE, CDMA, 1xRTT and IDEN count as slow. EVDO 0/A/B, the HSPA family, UMTS, EHRPD
		// and LTE count as fast. UNKNOWN and any type not listed fall through to default and count
		// as slow.
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return false;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return false;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return false;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return true;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return true;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return false;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return true;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return true;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return true;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return true;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		default :
			return false;
		}
	}

	/**
	 * 功能：判断运营商类型
	 * 参数 ：Context
	 * 返回值：int 
	 * 0 代表移动 1代表联通 2代表电信,-1代表未知
	 */
	public static int getTelephoneServer(Context context) {
		TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// getSimOperator gives MCC plus MNC, and only four exact codes are recognised; 46000 and
		// 46002 both map to MOBILE_YD.
		String str = telManager.getSimOperator();
		// A null string and any unmatched code both end in MOBILE_UNKNOW.
		if (str != null) {
			if (str.equals("46000") || str.equals("46002")) {
				return MOBILE_YD;
			} else if (str.equals("46001")) {
				return MOBILE_LT;
			} else if (str.equals("46003")) {
				return MOBILE_DX;
			}
		} else {
			return MOBILE_UNKNOW;
		}
		return MOBILE_UNKNOW;

	}

	/**
	 * @Description: 获取本机外网IP信息
	 * @return json
	 */
	public static String getRealIPAddress(){
		// This placeholder is returned only if getJsonContent throws. getJsonContent returns the
		// same text for its own failures and returns an empty string for a non-200 status.
		String realInfo = "{'code':1}";
		try{
			realInfo = getJsonContent("http://ip.taobao.com/service/getIpInfo.php?ip=myip");
		}catch(Exception e){

		}
		return realInfo;
	}

	/***
	 * 读取http的数据，并返回json串
	 * @param urlStr 地址
	 * @return json
	 */
	public static String getJsonContent(String urlStr){
		// The result takes one of three forms: the body text on HTTP 200, an empty string for any
		// other status, or this placeholder when the URL is malformed or an IOException occurs,
		// including a connect timeout after 3000 ms.
		String jsonContent = "{'code':1}";
		try{
			// 创建一个url对象
			URL url = new URL(urlStr);
			// 创建一个Http连接
			HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
			// 使用IO流读取数据
			urlConnection.setConnectTimeout(3000);
			urlConnection.setDoInput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Accept-Charset", "UTF-8");// 设置编码
			// getResponseCode opens the connection and sends the request, so every request
			// property must be set before this line.
			if(urlConnection.getResponseCode() == 200){
				jsonContent = ConvertStream2Json(urlConnection.getInputStream());
			}else{
				jsonContent = "";
			}
		}catch(MalformedURLException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		return jsonContent;
	}
	/**
	 * @Description: 把流转换为JSON串
	 * @param inputStream
	 * @return
	 */
	public static String ConvertStream2Json(InputStream inputStream){
		// Reads the whole stream into memory in 1024-byte chunks and decodes it as UTF-8. The
		// result becomes the placeholder if reading fails or the text contains html.
		String jsonStr = "";
		// ByteArrayOutputStream相当于内存输出流
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		try{
			// 将流中的数据循环读取到ByteArrayOutputStream中
			while((len = inputStream.read(buffer, 0, buffer.length)) != -1){
				// Only the len bytes just read are copied, because the rest of the buffer may
				// still hold data from an earlier read.
				out.write(buffer, 0, len);
			}
			// 把读到的流转换为byte数组
			byte[] data = out.toByteArray();
			// 把byte数组转换为字符串
			jsonStr = new String(data, "UTF-8");
			// This is a case-sensitive substring test, so a body that contains html anywhere is
			// replaced, not only an HTML page.
			if(jsonStr.indexOf("html") != -1){
				jsonStr = "{'code':1}";
			}
		}catch(IOException e){
			e.printStackTrace();
			jsonStr = "{'code':1}";
			return jsonStr;
		}
		return jsonStr;
	}
	
	/**
	 * @Description: 获取本机wifi的MAC地址
	 * @param context
	 * @return
	 */
	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}
	
	/**
	 * Runs the system ping num times and reads its output until the output ends. The packet loss
	 * figure is only logged. The returned value is the integer part of the average round-trip
	 * time, and it stays Long.MAX_VALUE if no line contains avg.
	 */
	public static long ping(String ip, int num) throws IOException{ 
        //ping的断定状况：次数，丧失率，延时。 
		long avgnum = Long.MAX_VALUE;
        String counts = new String(); 
        //在本地运行ping命令。 
        Process process = Runtime.getRuntime().exec("ping -c "+num + " "+ip); 
        BufferedReader buf = new BufferedReader( new InputStreamReader(process.getInputStream())); 
        String str = new String(); 
        while ((str = buf.readLine()) != null) { 
           
            LogUtils.d(str);
           // Takes the text from 10 characters after "received" up to and including "%". For
           // example, "4 received, 0% packet loss" gives "0%".
           if(str.contains("packet loss")){ 
               //得到ping的丧失率。 
               counts = str.substring(str.indexOf("received") + 10, 
                       str.indexOf("%") + 1); 
           } 
           // A line such as "rtt min/avg/max/mdev = 10.1/12.3/15.0/2.0 ms" is parsed as follows.
           // Searching for "/" from index 20 skips the header slashes and finds index 27. The text
           // up to the next dot, at 30, is "12", so avgnum becomes 12.
           if(str.contains("avg")) 
           {
           // 取平均延时的整数部分
           int a = str.indexOf("/", 20) ;
           int b = str.indexOf(".", a) ;
           avgnum = Long.valueOf(str.substring(a+1, b));
           }
           
        } 
       
        //调试用的： 
        LogUtils.d(counts);
        LogUtils.d(avgnum+"ms");
        return avgnum;
    } 
	
	/**
	 * Returns the elapsed ms for name resolution plus the reachability check, since the start time
	 * is taken before getByName. It returns Long.MAX_VALUE if the host is unknown, is not reached
	 * within timeout ms, or the check throws.
	 */
	public static long pingByInetAddress(String ip, int timeout) throws IOException{ 
        //测量连通的延时
        long avg = Long.MAX_VALUE;
        try { 
             long startTime = System.currentTimeMillis();  
             InetAddress add = InetAddress.getByName(ip);
             if (!add.isReachable(timeout)) {
                 return avg;
             }
             long endTime = System.currentTimeMillis();
             long delay = endTime - startTime;
             avg = delay;
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        } catch (IOException e){
            e.printStackTrace();
        }
        
        return avg;
    }
	
	public static long ping(String ip, int num , int time) throws IOException{ 
        //ping的断定状况：次数，丧失率，延时。 
		long avgnum = Long.MAX_VALUE;
        String counts = new String(); 
        //在本地运行ping命令。 
        Process process = Runtime.getRuntime().exec("ping -c "+num + " -w " +time + " "+ip); 
        BufferedReader buf = new BufferedReader( new InputStreamReader(process.getInputStream())); 
        String str = new String(); 
        while ((str = buf.readLine()) != null) { 
           
            LogUtils.d(str);
           if(str.contains("packet loss")){ 
               //得到ping的丧失率。 
               counts = str.substring(str.indexOf("received") + 10, 
                       str.indexOf("%") + 1); 
           } 
           // Same avg parsing as ping(ip, num): the integer part of the value after the first
           // slash found from index 20.
           if(str.contains("avg")) 
           {
           // 取平均延时的整数部分
           int a = str.indexOf("/", 20) ;
           int b = str.indexOf(".", a) ;
           avgnum = Long.valueOf(str.substring(a+1, b));
           }
           
        } 
       
        //调试用的： 
        LogUtils.d(counts);
        LogUtils.d(avgnum+"ms");
        return avgnum;
    } 
	
}
