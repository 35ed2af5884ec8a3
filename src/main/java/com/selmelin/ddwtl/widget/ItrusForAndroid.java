/*
 * An AndroidSecurity implementation that delegates to a ClientForAndroid created once by
 * getInstance. The constructor configures the client from the app's label and the stored password.
 * Each operation first calls cfa.b with a PIN and logs the result without checking it, then does
 * the work and logs cfa.a(). getCertId turns a caller's identifier into a stored entry, and
 * signMessage depends on it, throwing when no entry matches.
 */
package com.selmelin.ddwtl.widget;

import android.app.Activity;

import com.itrus.raapi.implement.ClientForAndroid;
import com.lidroid.xutils.util.LogUtils;

public class ItrusForAndroid extends AndroidSecurity{
	public static ItrusForAndroid ifa;
	public ClientForAndroid cfa = null;
	public String password = "0Mozilla";
	/**
	 * The app label goes to cfa.c, then cfa.a runs twice with password. Each result is only
	 * logged, so a failed call does not stop construction.
	 */
	public ItrusForAndroid(ClientForAndroid pA,Activity pActivity){
		cfa = pA;
		String vappName = (String)pActivity.getPackageManager().getApplicationLabel(pActivity.getApplicationInfo());
		LogUtils.d("\u5e94\u7528\u540d\u79f0\uff1a" + vappName );
		LogUtils.d("\u8bbe\u7f6eLicense\uff1a" + cfa.c(vappName));
		LogUtils.d("\u521d\u59cb\u5316pin\uff1a" + cfa.a("", password, 0 ));
		LogUtils.d("\u4fee\u6539pin\uff1a" + cfa.a(password, password));
	}
	@Override
	public String getCertId(String cert) {
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" +cfa.b("", password, 0 ));
		// Every returned entry is checked and the last match wins. A null array leaves vret null.
		String[] certs = cfa.a("", "", "", 0, 30);
		String vret = null;
		if(certs != null)
		{
			for(String lcert:certs)
			{
				LogUtils.d("\u67e5\u627e\u8bc1\u4e66:" + lcert );
				String lsn = cfa.a(lcert);
				LogUtils.d("\u67e5\u627e\u8bc1\u4e66SN:" + lsn );
				LogUtils.d("\u67e5\u627e\u8bc1\u4e66DN:" + cfa.b(lcert) );
				// Entries whose value from cfa.a is null or empty never match.
				if(lsn!=null &&!lsn.equals("")  && lsn.equals(cert))// 证书存在且相同
				{
					vret = lcert;
				}
			}
			
		}
		return vret;
	}

	@Override
	public String getPrivateKey(String dn) {
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" + cfa.b("", password, 0));
		String vrst=cfa.a("",  dn, "", "", "", 1024, "RSA");
		LogUtils.d("\u8bf7\u6c42\u8bc1\u4e66\u9519\u8bef\u7801\uff1a" + cfa.a());
		// All CRLF pairs are removed so the request comes back as a single line.
		return vrst.replace("\r\n", "");
	}

	@Override
	public String signMessage(String data, String cert)
			throws Exception {
		// The cert parameter is replaced by the matching entry, so callers pass the identifier
		// value, not the entry itself.
		cert = getCertId(cert);
		if (cert == null) {
			throw new Exception("\u8bc1\u4e66\u4e0d\u5b58\u5728");
		}
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" + cfa.b("", "0Mozilla", 0));
		return cfa.a(data.getBytes("GBK"),  cert, "SHA1", 2).replace("\r\n", "");
	}

	@Override
	public boolean importCert(String cert) {
		LogUtils.d("\u8bc1\u4e66:" + cert);
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" + cfa.b("", password, 0));
		// Returns true only when cfa.b returns 0. The raw value and cfa.a() are logged either way.
		int vret = cfa.b("", cert);
		LogUtils.d("\u5bfc\u5165\u8bc1\u4e66\u7ed3\u679c\uff1a" + vret);
		LogUtils.d("\u5bfc\u5165\u8bc1\u4e66\u9519\u8bef\u7801\uff1a" + cfa.a());
		return vret==0;
	}
	
	@Override
	public String getPrivateKey(String dn, String pin) {
		// Overwriting password means the new pin also reaches later getCertId, getPrivateKey(dn)
		// and importCert(cert) calls.
		password = pin;
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" + cfa.b("", password, 0));
		String vrst=cfa.a("",  dn, "", "", "", 1024, "RSA");
		LogUtils.d("\u8bf7\u6c42\u8bc1\u4e66\u9519\u8bef\u7801\uff1a" + cfa.a());
		return vrst.replace("\r\n", "");
	}
	
	@Override
	public String signMessage(String data, String cert, String pin)
			throws Exception {
		cert = getCertId(cert);
		if (cert == null) {
			throw new Exception("\u8bc1\u4e66\u4e0d\u5b58\u5728");
		}
		// Only this pin check differs from signMessage(data, cert). The lookup and signing steps
		// match it.
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" + cfa.b("", pin, 0));
		String vrst=cfa.a(data.getBytes("GBK"),  cert, "SHA1", 2).replace("\r\n", "");
		return vrst;
	}
	
	@Override
	public boolean importCert(String cert, String pin) {
		LogUtils.d("\u8bc1\u4e66:" + cert);
		LogUtils.d("\u9a8c\u8bc1pin\uff1a" + cfa.b("", pin, 0));
		int vret = cfa.b("", cert);
		LogUtils.d("\u5bfc\u5165\u8bc1\u4e66\u7ed3\u679c\uff1a" + vret);
		LogUtils.d("\u5bfc\u5165\u8bc1\u4e66\u9519\u8bef\u7801\uff1a" + cfa.a());
		return vret==0;
	}

	/**
	 * Builds the ClientForAndroid from the first caller's Activity only, so later arguments are
	 * ignored.
	 */
	public static AndroidSecurity getInstance(Activity pActivity) {
		if(ifa==null)
		ifa = new ItrusForAndroid(new ClientForAndroid(pActivity),pActivity);
		return ifa;
	}

}
