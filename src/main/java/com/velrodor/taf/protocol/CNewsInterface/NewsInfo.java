/*
 * Holds one news article and converts it to and from the tagged JCE binary form: writeTo emits
 * each field under a fixed tag from 0 to 13, and readFrom reads the same tags back in the same
 * ascending order. The two methods must stay in step, because a tag number changed on one side
 * puts a value into the wrong field on the other. Map and array fields are decoded through the
 * static templates, which are built once when the class loads and shared by every instance.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsInfo extends JceStruct {

	public String newsTitle = "";

	public String source = "";

	public String author = "";

	public String originUrl = "";

	public String summary = "";

	public String htmlContent = "";

	public String textContent = "";

	public long pubTimeStamp = 0;

	public String uniqueKey = "";

	public Map<String, String> extData = null;

	public boolean isAttach = true;

	public int stationId = 0;

	public NIS_StkCode codeList[] = null;

  public int businessId = 0;

	public NewsInfo() {
	}

	public NewsInfo(String newsTitle, String source, String author,
			String originUrl, String summary, String htmlContent,
			String textContent, long pubTimeStamp, String uniqueKey,
			Map<String, String> extData, boolean isAttach, int stationId,
			NIS_StkCode[] codeList, int businessId) {
		this.newsTitle = newsTitle;
		this.source = source;
		this.author = author;
		this.originUrl = originUrl;
		this.summary = summary;
		this.htmlContent = htmlContent;
		this.textContent = textContent;
		this.pubTimeStamp = pubTimeStamp;
		this.uniqueKey = uniqueKey;
		this.extData = extData;
		this.isAttach = isAttach;
		this.stationId = stationId;
		this.codeList = codeList;
    this.businessId = businessId;
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// Pushes this struct's precision setting onto the stream before anything is written;
		// readFrom copies the stream's setting back, so a decoded struct is re-encoded the same
		// way.
		jceOutputStream.setDoublePrecision(_jce_double_precision_);
		// Tags 0, 1 and 5 are written with no null guard, and readFrom treats them as required;
		// every other object field is skipped here when null and is read as optional.
		jceOutputStream.write(newsTitle, 0);
		jceOutputStream.write(source, 1);
		if (null != author) {
			jceOutputStream.write(author, 2);
		}
		if (null != originUrl) {
			jceOutputStream.write(originUrl, 3);
		}
		if (null != summary) {
			jceOutputStream.write(summary, 4);
		}
		jceOutputStream.write(htmlContent, 5);
		if (null != textContent) {
			jceOutputStream.write(textContent, 6);
		}
		jceOutputStream.write(pubTimeStamp, 7);
		if (null != uniqueKey) {
			jceOutputStream.write(uniqueKey, 8);
		}
		if (null != extData) {
			jceOutputStream.write(extData, 9);
		}
		jceOutputStream.write(isAttach, 10);
		jceOutputStream.write(stationId, 11);
		if (null != codeList) {
			jceOutputStream.write(codeList, 12);
		}
    jceOutputStream.write(businessId, 13);
		jceOutputStream.endWrite();
	}

  @Override
  public void readFrom(JceInputStream jceInputStream) {
		jceInputStream.beginRead();
		newsTitle = jceInputStream.readString(0, true);
		source = jceInputStream.readString(1, true);
		author = jceInputStream.readString(2, false);
		originUrl = jceInputStream.readString(3, false);
		summary = jceInputStream.readString(4, false);
		htmlContent = jceInputStream.readString(5, true);
		textContent = jceInputStream.readString(6, false);

		// The current field value is passed in and the result replaces it; the true flag makes tag
		// 7 required, unlike the later primitive reads.
		this.pubTimeStamp = jceInputStream.read(this.pubTimeStamp, 7, true);

		uniqueKey = jceInputStream.readString(8, false);
		// The template map serves only as a sample of the key and value types to decode for tag 9;
		// the raw Map cast is unchecked.
		extData = (Map) jceInputStream.read((Object) extDataTemplate, 9, false);
		this.isAttach = jceInputStream.read(this.isAttach, 10, false);
		this.stationId = jceInputStream.read(this.stationId, 11, false);

		// The one-element template array tells the stream which element type to build for tag 12.
		codeList = ((NIS_StkCode[]) jceInputStream.read(codeListTemplate, 12, false));

    this.businessId = jceInputStream.read(this.businessId, 13, false);
		_jce_double_precision_ = jceInputStream.getDoublePrecision();
	}

	static Map<String, String> extDataTemplate = new HashMap();
	static NIS_StkCode[] codeListTemplate;

	static {
		// One sample entry gives the decoder a key type and a value type to read each map entry
		// as.
		extDataTemplate.put("", "");

		codeListTemplate = new NIS_StkCode[1];
		codeListTemplate[0] = new NIS_StkCode();
	}

	@Override
	public void display(StringBuilder builder, int level) {
	}
}
