/*
 * One level of region choices for an address. Each entry is an id with its display name, and the
 * list is set through setAreaList.
 */
package com.valrorix.www.Entity.Center.Address;

import java.util.List;

/**
 * 省市县地区列表(user/show-receiving)
 */
public class AddressData {

    private List<areaList> areaList;

    public List<areaList> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<areaList> areaList) {
        this.areaList = areaList;
    }

    /**
     * The element type shares the field's lower-case name, so code refers to it as
     * AddressData.areaList.
     */
    public static class areaList {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
