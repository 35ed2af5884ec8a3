/*
 * Serializes one map from integer keys to AgreementDetail values under tag 0; writeTo omits the
 * tag when the map is null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AgreementResponse extends JceStruct {
  /**
   * Passed to read in place of mAgreements. Generic types are erased at run time, so the static
   * block puts in one entry, key 0 mapped to an empty AgreementDetail, giving the map a sample of
   * each type.
   */
  static Map<Integer, AgreementDetail> cache_mAgreements = new HashMap<Integer, AgreementDetail>();

  public Map<Integer, AgreementDetail> mAgreements = null;

  public AgreementResponse() {
  }

  public AgreementResponse(Map<Integer, AgreementDetail> mAgreements) {
    this.mAgreements = mAgreements;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    mAgreements = (Map) input.read((Object) cache_mAgreements, 0, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    if (null != mAgreements) {
      buffer.write(mAgreements, 0);
    }
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  static {
    cache_mAgreements.put(0, new AgreementDetail());
  }
}
