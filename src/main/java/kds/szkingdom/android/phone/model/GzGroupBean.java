/*
 * Serializable pair of a display name and an integer type code; GuZhuanGroup builds one per popup
 * list row.
 */
package kds.szkingdom.android.phone.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GzGroupBean implements Serializable{
    public String name;
    public int type;

    public GzGroupBean(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
