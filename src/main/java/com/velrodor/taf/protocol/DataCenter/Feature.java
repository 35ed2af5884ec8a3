/*
 * Encodes and decodes a feature record as a JCE struct: an int, four strings and an array of
 * nested Widget structs under tags 0 to 5. Decoding the array relies on the static prototype
 * cache_vWidgetList. The static initializer builds it once when the class loads, so it is ready
 * before any readFrom call. All instances share it, and the code here only reads it.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Feature
        extends JceStruct
{
    // Prototype array telling the decoder the element type of vWidgetList
    static Widget[] cache_vWidgetList;
    public int iAppName = 0;
    public String sChannel = "";
    public String sFeatureCode = "";
    public String sFeatureName = "";
    public String sVersion = "";
    public Widget[] vWidgetList = null;

    public Feature() {}

    public Feature(int iAppName, String sChannel, String sFeatureCode, String sFeatureName, String sVersion, Widget[] vWidgetList)
    {
        this.iAppName = iAppName;
        this.sChannel = sChannel;
        this.sFeatureCode = sFeatureCode;
        this.sFeatureName = sFeatureName;
        this.sVersion = sVersion;
        this.vWidgetList = vWidgetList;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.iAppName = input.read(this.iAppName, 0, false);
        this.sChannel = input.readString(1, false);
        this.sFeatureCode = input.readString(2, false);
        this.sFeatureName = input.readString(3, false);
        this.sVersion = input.readString(4, false);
        // The cast narrows what read returns to Widget[]; the prototype only supplies the element
        // type, and tag 5 is optional.
        this.vWidgetList = ((Widget[])input.read(cache_vWidgetList, 5, false));
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        // iAppName is a primitive, so tag 0 is always written, while a null vWidgetList leaves tag
        // 5 out entirely.
        output.write(this.iAppName, 0);
        if (this.sChannel != null) {
            output.write(this.sChannel, 1);
        }
        if (this.sFeatureCode != null) {
            output.write(this.sFeatureCode, 2);
        }
        if (this.sFeatureName != null) {
            output.write(this.sFeatureName, 3);
        }
        if (this.sVersion != null) {
            output.write(this.sVersion, 4);
        }
        if (this.vWidgetList != null) {
            output.write(this.vWidgetList, 5);
        }
        output.endWrite();
    }

    static
    {
        // A one-element array is enough, because JCE decoding takes the element type from the
        // first entry, not from the array's size.
        cache_vWidgetList = new Widget[1];
        cache_vWidgetList[0] = new Widget();
    }
}
