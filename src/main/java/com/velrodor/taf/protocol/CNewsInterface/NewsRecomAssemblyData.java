/*
 * Groups the recommendation blocks attached to a news item (live entries, content columns, videos
 * and dynamic data) and maps them to JCE tags 0 to 3. Every field is optional: writeTo skips a
 * null field and readFrom reads each tag as not required, so a struct with all fields null writes
 * no tags. The static templates, built once at class load, give readFrom each field's element or
 * struct type.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.protocol.NewsRecom.DynamicData;
import com.velrodor.taf.protocol.NewsRecom.NewsContentColumn;
import com.velrodor.taf.protocol.NewsRecom.NewsVedioInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsRecomAssemblyData extends JceStruct
{
  /**
   * Uses the NewsRecom package's NewsRecomTgLive, not the class of the same name in this package,
   * and vTgLiveTemplate must match that type.
   */
  public com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive vTgLive[] = null;

  public NewsContentColumn vContentColumn[] = null;

  public NewsVedioInfo vVedioInfo[] = null;

  public DynamicData dynamicData = null;

  public NewsRecomAssemblyData()
  {
  }

  public NewsRecomAssemblyData(com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive[] vTgLive, NewsContentColumn[] vContentColumn, NewsVedioInfo[] vVedioInfo, DynamicData dynamicData)
  {
    this.vTgLive = vTgLive;
    this.vContentColumn = vContentColumn;
    this.vVedioInfo = vVedioInfo;
    this.dynamicData = dynamicData;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    if (null != this.vTgLive) {
      _os.write(this.vTgLive, 0);
    }
    if (null != this.vContentColumn) {
      _os.write(this.vContentColumn, 1);
    }
    if (null != this.vVedioInfo) {
      _os.write(this.vVedioInfo, 2);
    }
    if (null != this.dynamicData)
      _os.write(this.dynamicData, 3);
    _os.endWrite();
  }

  @Override
  public void readFrom(JceInputStream _is)
  {
    _is.beginRead();

    // Each template array holds one default element only so that the stream knows which struct to
    // build for every element it reads.
    this.vTgLive = ((com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive[])(com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive[])_is.read(vTgLiveTemplate, 0, false));

    this.vContentColumn = ((NewsContentColumn[])(NewsContentColumn[])_is.read(vContentColumnTemplate, 1, false));

    this.vVedioInfo = ((NewsVedioInfo[])(NewsVedioInfo[])_is.read(vVedioInfoTemplate, 2, false));

    this.dynamicData = ((DynamicData)_is.read(dynamicDataTemplate, 3, false));
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void display(StringBuilder _os, int _level)
  {
  }

  static com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive[] vTgLiveTemplate;

  static NewsContentColumn[] vContentColumnTemplate;

  static NewsVedioInfo[] vVedioInfoTemplate;

  static DynamicData dynamicDataTemplate;

  static
  {
    vTgLiveTemplate = new com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive[1];
    vTgLiveTemplate[0] = new com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive();

    vContentColumnTemplate = new NewsContentColumn[1];
    vContentColumnTemplate[0] = new NewsContentColumn();

    vVedioInfoTemplate = new NewsVedioInfo[1];
    vVedioInfoTemplate[0] = new NewsVedioInfo();

    // A single shared instance serves as the type sample for tag 3.
    dynamicDataTemplate = new DynamicData();
  }
}
