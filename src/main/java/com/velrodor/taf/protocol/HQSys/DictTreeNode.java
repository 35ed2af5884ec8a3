/*
 * A tree node whose child array holds nodes of its own type, encoded under JCE tags 0 to 5 in the
 * same order by readFrom and writeTo. Because the children are themselves DictTreeNode structs,
 * reading or writing the root carries the nested nodes with it. Null strings and arrays are left
 * out on write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Node
 */
@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration", "unchecked"})
public final class DictTreeNode extends JceStruct {
    static String[] cache_vData;
    static DictTreeNode[] cache_vNode;
    public String sId = "";
    public int iLevel = 0;
    public String sName = "";
    public int iType = 0;
    public String[] vData = null;
    public DictTreeNode[] vNode = null;

    static {
        cache_vData = new String[1];
        cache_vData[0] = "";
        cache_vNode = new DictTreeNode[1];
        // Placing a DictTreeNode in the template array gives the reader a self-typed element for
        // tag 5, which is what lets children nest inside children.
        cache_vNode[0] = new DictTreeNode();
    }

    public DictTreeNode() {

    }

    public DictTreeNode(String sId, int iLevel, String sName, int iType, String[] vData, DictTreeNode[] vNode) {
        this.sId = sId;
        this.iLevel = iLevel;
        this.sName = sName;
        this.iType = iType;
        this.vData = vData;
        this.vNode = vNode;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        sId = jceInputStream.readString(0, false);
        iLevel = jceInputStream.read(iLevel, 1, false);
        sName = jceInputStream.readString(2, false);
        iType = jceInputStream.read(iType, 3, false);
        vData = jceInputStream.read(cache_vData, 4, false);
        vNode = (DictTreeNode[]) jceInputStream.read(cache_vNode, 5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != sId) {
            jceBuffer.write(sId, 0);
        }
        jceBuffer.write(iLevel, 1);
        if (null != sName) {
            jceBuffer.write(sName, 2);
        }
        jceBuffer.write(iType, 3);
        if (null != vData) {
            jceBuffer.write(vData, 4);
        }
        if (null != vNode) {
            // Children are written last, after this node's own fields, in the same tag order that
            // readFrom uses.
            jceBuffer.write(vNode, 5);
        }
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
