/*
 * Holds a three-level address tree. A Province holds Cities, and a City holds counties. Counties
 * are plain Area objects because they carry only a name.
 */
package com.velrodor.user.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地址数据
 */
public class UserAddressPack {

    /**
     * 一级地址的公共部分：名称
     */
    public static class Area {
        public String name;

        public Area(String name) {
            this.name = name;
        }
    }

    public static class Province extends Area {
        /**
         * The list starts empty rather than null, so callers can add to it right away.
         */
        public List<City> cityList = new ArrayList<>();

        public Province(String name) {
            super(name);
        }
    }

    public static class City extends Area {
        public List<Area> countyList = new ArrayList<>();

        public City(String name) {
            super(name);
        }
    }
}
