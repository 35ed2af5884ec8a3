/*
 * Carries the outcome of one DataCenterManager request to its callback: an error code plus
 * whichever payload that request filled. errorCode starts at 0, so a result counts as a success
 * unless setErrorCode was called, and every payload the request did not set stays null.
 */
package com.velrodor.common.datacenter;

import com.velrodor.common.dataCenter.entity.UPNewBondSubScribe;
import com.velrodor.common.dataCenter.entity.UPNewStockInfo;
import com.velrodor.common.dataCenter.entity.UPStockGeneInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.taf.protocol.DataCenter.StockInfo;

import java.util.List;

public class DataResult {
    /**
     * Set to -1 on transport or server failure, or to the server's own code in the stock-to-theme
     * lookup; any nonzero value makes isSuccess false.
     */
    private int errorCode;
    private List<UPSubjectInfo> subjectInfoList;
    private List<StockInfo> stockInfoList;
    private UPSubjectBlockInfo subjectBlockInfo;
    private UPNewStockInfo newStockInfo;
    private UPStockGeneInfo stockGeneInfo;
    private List<UPNewBondSubScribe> newBondSubScribeList;

    /**
     * Package-private, like setSubjectInfoList, so only classes in this package can mark a
     * failure.
     */
    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setSubjectInfoList(List<UPSubjectInfo> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }

    public void setStockInfoList(List<StockInfo> stockInfoList) {
        this.stockInfoList = stockInfoList;
    }

    public UPSubjectBlockInfo getSubjectBlockInfo(){
        return subjectBlockInfo;
    }

    public List<UPSubjectInfo> getSubjectInfoList(){
        return subjectInfoList;
    }

    public List<StockInfo> getStockInfoList() {
        return stockInfoList;
    }

    /**
     * Says nothing about the payload: a success may still carry a null list or object when the
     * server sent no data.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public void setSubjectBlockInfo(UPSubjectBlockInfo subjectBlockInfo) {
        this.subjectBlockInfo = subjectBlockInfo;
    }

    public UPNewStockInfo getNewStockInfo() {
        return newStockInfo;
    }

    public UPStockGeneInfo getStockGeneInfo() {
        return stockGeneInfo;
    }

    public void setNewStockInfo(UPNewStockInfo newStockInfo) {
        this.newStockInfo = newStockInfo;
    }

    public void setStockGeneInfo(UPStockGeneInfo stockGeneInfo) {
        this.stockGeneInfo = stockGeneInfo;
    }

    public List<UPNewBondSubScribe> getNewBondSubScribeList() {
        return newBondSubScribeList;
    }

    public void setNewBondSubScribeList(List<UPNewBondSubScribe> newBondSubScribeList) {
        this.newBondSubScribeList = newBondSubScribeList;
    }
}
