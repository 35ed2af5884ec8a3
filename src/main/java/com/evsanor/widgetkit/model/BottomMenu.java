/*
 * Holds one row's title, set by the constructor and also writable through the public field.
 */
package com.evsanor.widgetkit.model;

/** One row of the bottom menu dialog. */
public class BottomMenu {
    public String title;

    public BottomMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
