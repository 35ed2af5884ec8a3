/*
 * Callback receiving the position of the item chosen in a picker.
 */
package com.velrodor.base2.ui.pickview;

public interface PickSelectListener {
    void onItemSelected(int position);
}
