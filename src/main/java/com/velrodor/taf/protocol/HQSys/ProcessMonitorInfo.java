/*
 * Reports one process's id, virtual and physical memory figures, thread count, CPU usage and run
 * path, encoded as tags 0 through 7. Only sRunPath can be left out of the output, when it is null;
 * the other seven fields are primitives and are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ProcessMonitorInfo extends JceStruct {

    /**
     * 进程id
     */
    public long nPid = 0;

    /**
     * 虚拟内存峰值
     */
    public int vmPeak = 0;

    /**
     * 当前虚拟内存
     */
    public int vmSize = 0;

    /**
     * 物理内存峰值
     */
    public int vmHWM = 0;

    /**
     * 当前进程物理内存
     */
    public int vmRSS = 0;

    /**
     * 线程数
     */
    public int threadNum = 0;

    /**
     * 进程CPU使用率
     */
    public float fProgressCPURate = 0;

    /**
     * 运行路径
     */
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
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // nPid is a long while the memory and thread counts are int, so tag 0 is read and written
        // at long width.
        this.nPid = _is.read(this.nPid, 0, false);
        this.vmPeak = _is.read(this.vmPeak, 1, false);
        this.vmSize = _is.read(this.vmSize, 2, false);
        this.vmHWM = _is.read(this.vmHWM, 3, false);
        this.vmRSS = _is.read(this.vmRSS, 4, false);
        this.threadNum = _is.read(this.threadNum, 5, false);
        // The CPU rate is the only float field; the other numeric tags are integers.
        this.fProgressCPURate = _is.read(this.fProgressCPURate, 6, false);
        // sRunPath is the only reference field and is read with readString, which gets no current
        // value.
        this.sRunPath = _is.readString(7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.nPid, 0);
        _os.write(this.vmPeak, 1);
        _os.write(this.vmSize, 2);
        _os.write(this.vmHWM, 3);
        _os.write(this.vmRSS, 4);
        _os.write(this.threadNum, 5);
        _os.write(this.fProgressCPURate, 6);
        // A null path leaves out tag 7, while the default empty string is still written.
        if (this.sRunPath != null) {
            _os.write(this.sRunPath, 7);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ps, int _level) {
    }
}
