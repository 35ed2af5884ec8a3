/*
 * Two-string struct at tags 0 and 1 that both sides treat as mandatory: readFrom passes true for
 * each tag, and writeTo emits both with no null check.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class Author extends JceStruct
{
    // 作者名称
    public String name = "";

    // 从业资格
    public String professional = "";

    public Author()
    {
    }

    public Author(String name, String professional)
    {
        this.name = name;
        this.professional = professional;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Unlike most reads in this package, both tags here pass true, so every encoded Author is
        // expected to carry them.
        this.name = jis.readString(0, true);
        this.professional = jis.readString(1, true);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        // Neither field is null-checked before writing, and the two-argument constructor stores
        // its arguments as given, null included.
        jos.write(this.name, 0);
        jos.write(this.professional, 1);
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
