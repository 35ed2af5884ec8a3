/*
 * Serializes a snapshot of one process under tags 0 to 7: a long identifier, five int memory and
 * thread counters, a float CPU rate and a path string. writeTo writes the fields in tag order
 * after the double-precision setting. readFrom reads them back in the same order, with no tag
 * marked required.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ProcessMonitorInfo extends JceStruct {
  public long nPid = 0L;
  public int vmPeak = 0;
  public int vmSize = 0;
  public int vmHWM = 0;
  public int vmRSS = 0;
  public int threadNum = 0;
  public float fProgressCPURate = 0.0f;
  public String sRunPath = "";

  public ProcessMonitorInfo() {
  }

  public ProcessMonitorInfo(long nPid, int vmPeak, int vmSize, int vmHWM, int vmRSS, int threadNum, float fProgressCPURate, String sRunPath) {
    this.nPid = nPid;
    this.vmPeak = vmPeak;
    this.vmSize = vmSize;
    this.vmHWM = vmHWM;
    this.vmRSS = vmRSS;
    this.threadNum = threadNum;
    this.fProgressCPURate = fProgressCPURate;
    this.sRunPath = sRunPath;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    nPid = input.read(nPid, 0, false);
    vmPeak = input.read(vmPeak, 1, false);
    vmSize = input.read(vmSize, 2, false);
    vmHWM = input.read(vmHWM, 3, false);
    vmRSS = input.read(vmRSS, 4, false);
    threadNum = input.read(threadNum, 5, false);
    fProgressCPURate = input.read(fProgressCPURate, 6, false);
    // Strings use the read overload that takes only the tag and the required flag, so the current
    // value of sRunPath is not passed in.
    sRunPath = input.read(7, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    buffer.write(nPid, 0);
    buffer.write(vmPeak, 1);
    buffer.write(vmSize, 2);
    buffer.write(vmHWM, 3);
    buffer.write(vmRSS, 4);
    buffer.write(threadNum, 5);
    buffer.write(fProgressCPURate, 6);
    // A null path is left out of the stream rather than written, so tag 7 is simply absent for the
    // reader.
    if (null != sRunPath) {
      buffer.write(sRunPath, 7);
    }
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }
}
