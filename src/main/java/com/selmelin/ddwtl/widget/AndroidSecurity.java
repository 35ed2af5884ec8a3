/*
 * Defines the certificate and signing interface and a factory that returns one of two cached
 * singletons. The choice depends on the static CertType read at the moment of the call.
 */
package com.selmelin.ddwtl.widget;

import android.app.Activity;

public abstract class AndroidSecurity {
	public final static int INFOSEC = 1;//1代表infosec的证书，2代表itrus的证书
	public final static int ITRUST = 2;
	/**
	 * Public and mutable, and any value other than INFOSEC (1) selects ItrusForAndroid. Each
	 * implementation keeps its own singleton, so changing this later switches between existing
	 * objects.
	 */
	public static int CertType =1;
	public static AndroidSecurity getInstance(Activity pActivity){ 
		if(CertType == INFOSEC)
		{
			return InfosecForAndroid.getInstance(pActivity); 
		}
		else  {
			return ItrusForAndroid.getInstance(pActivity);
		}
	} 
	public abstract String getCertId(String cert);//获取证书ID
	public abstract String getPrivateKey(String dn);//申请私钥
	public abstract String getPrivateKey(String dn,String pin);//申请私钥
	public abstract String signMessage(String data,String cert)throws Exception ;//签名
	public abstract String signMessage(String data,String cert,String pin)throws Exception ;//签名
	public abstract boolean importCert(String cert);//导入证书
	public abstract boolean importCert(String cert,String pin);//导入证书
}
