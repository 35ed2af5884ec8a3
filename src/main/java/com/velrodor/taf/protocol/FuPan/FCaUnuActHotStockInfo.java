/*
 * Describes one stock entry under JCE tags 0 to 4: a stock summary struct, an int type code, a
 * double ratio, an int count and a boolean flag. Only the stock struct is optional on output;
 * writeTo writes the four primitives every time.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActHotStockInfo extends JceStruct {
   /**
    * Prototype telling the stream which struct type to decode at tag 0.
    */
   static StkSimpInfo cache_stk = new StkSimpInfo();
   static int cache_eCaType = 0;
   public StkSimpInfo stk = null;
   public int eCaType = 0;
   public double dCaUnuChgRatio = 0.0D;
   public int iConnBoradNum = 0;
   /**
    * This starts true, and readFrom passes the current value as the fallback. A fresh instance
    * decoded from a message without tag 4 therefore reads true, not false.
    */
   public boolean bIsActZT = true;

   public FCaUnuActHotStockInfo() {
   }

   public FCaUnuActHotStockInfo(StkSimpInfo stk, int eCaType, double dCaUnuChgRatio, int iConnBoradNum, boolean bIsActZT) {
      this.stk = stk;
      this.eCaType = eCaType;
      this.dCaUnuChgRatio = dCaUnuChgRatio;
      this.iConnBoradNum = iConnBoradNum;
      this.bIsActZT = bIsActZT;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stk = (StkSimpInfo)input.read(cache_stk, 0, false);
      this.eCaType = input.read(this.eCaType, 1, false);
      this.dCaUnuChgRatio = input.read(this.dCaUnuChgRatio, 2, false);
      this.iConnBoradNum = input.read(this.iConnBoradNum, 3, false);
      this.bIsActZT = input.read(this.bIsActZT, 4, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      if(this.stk != null) {
         output.write(this.stk, 0);
      }

      output.write(this.eCaType, 1);
      output.write(this.dCaUnuChgRatio, 2);
      output.write(this.iConnBoradNum, 3);
      output.write(this.bIsActZT, 4);
      output.endWrite();
   }
}
