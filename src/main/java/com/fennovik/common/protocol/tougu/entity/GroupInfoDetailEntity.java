/*
 * Data holder for a portfolio's id, name, note and hide flag, each a public String with a getter
 * and setter. Nothing is validated, so null or empty values pass through as set.
 */
package com.fennovik.common.protocol.tougu.entity;

/**
 * 修改组合备注信息实体类
 */
public class GroupInfoDetailEntity{

    public String id;					//组合Id
    public String name;					//组合名称
    public String idea;					//组合备注
    public String sfyc;					//是否隐藏
    public String getId() {
        return id;
    }


    public String getIdea() {
        return idea;
    }

    public String getName() {
        return name;
    }

    public String getSfyc() {
        return sfyc;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setIdea(String idea) {
        this.idea = idea;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSfyc(String sfyc) {
        this.sfyc = sfyc;
    }
}
