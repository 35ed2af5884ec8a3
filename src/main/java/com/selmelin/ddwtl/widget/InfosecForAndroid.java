/*
 * An AndroidSecurity implementation that delegates each operation to an a_2 built from the
 * Activity, held in one shared instance created by getInstance. The password field is the PIN that
 * the single-argument methods pass on, and getPrivateKey(dn, pin) overwrites it for every later
 * call.
 */
package com.selmelin.ddwtl.widget;

import android.app.Activity;

import b.a.a.a.a.a_2;

import com.lidroid.xutils.util.LogUtils;

public class InfosecForAndroid extends AndroidSecurity{
	/**
	 * Import result that counts as success; importCert returns false for any other value.
	 */
	public static final String success = "00000000";
	public a_2 ias ;
	public static InfosecForAndroid ifa;
	public String password = "111111";
	public InfosecForAndroid(Activity pActivity){
		ias = new a_2(pActivity);
	}
	@Override
	public String getCertId(String cert) {
			// Returns "0" when ias.a(5) is non-empty and equal to cert, and null otherwise.
			String id = ias.a(5);
			if(id!=null &&!"".equals(id)&& id.equals(cert))// 证书存在且相同
			{
				return "0";
			}
		return null;
	}

	@Override
	public String getPrivateKey(String dn) {
			return ias.a("CN=test,O=infosec", "SHA1WithRSA","1024", password);
	}

	@Override
	public String signMessage(String data, String cert)
			throws Exception {
			// Data is encoded as GBK before signing, so verification must hash the same GBK bytes.
			return ias.a(data.getBytes("GBK"), password);
	}

	
	@Override
	public String getPrivateKey(String dn, String pin) {
		// The pin is kept in password, so later importCert(cert) and signMessage(data, cert) calls
		// also use it.
		this.password = pin;
		return getPrivateKey(dn);
	}
	
	@Override
	public String signMessage(String data, String cert, String pin)
			throws Exception {
		return ias.a(data.getBytes("GBK"), pin);
	}
	
	@Override
	public boolean importCert(String cert, String pin) {
		if(ias.a(cert, pin).equals(success))
		{
			return true;
		}
		else
		{
			LogUtils.d(ias.getLastErrnum);
			return false;
		}
	}

	/**
	 * Builds the instance on the first call only, so later Activity arguments are ignored.
	 */
	public static AndroidSecurity getInstance(Activity pActivity) {
		if(ifa==null)
		ifa = new InfosecForAndroid(pActivity);
		return ifa;
	}
	
	@Override
	public boolean importCert(String cert) {
		if(ias.a(cert, password).equals(success))
		{
			return true;
		}
		else
		{
			LogUtils.d(ias.getLastErrnum);
			return false;
		}
	}

}
