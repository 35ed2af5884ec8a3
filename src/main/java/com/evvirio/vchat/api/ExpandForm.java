/*
 * Lets a form be built locally: each addDefaultField call creates a field with one value and
 * appends it, with no server-supplied template.
 */
package com.evvirio.vchat.api;

import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;

/**
 * 排队申请表单：字段不必先由服务端给出，直接带值加入
 */
public class ExpandForm extends Form {

    public ExpandForm(String type) {
        super(type);
    }

    public void addDefaultField(String name, String value) {
        FormField field = new FormField(name);
        field.addValue(value);
        addField(field);
    }
}
