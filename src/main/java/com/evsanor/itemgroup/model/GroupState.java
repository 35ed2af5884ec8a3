/*
 * Two modes for a group of items: normal and edit.
 */
package com.evsanor.itemgroup.model;

public enum GroupState {

    /**
     * 正常模式
     */
    GROUP_STATE_NORMAL,

    /**
     * 编辑模式
     */
    GROUP_STATE_EDIT;

    GroupState() {
    }

}
