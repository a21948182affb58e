/*
 * Holds one read-only list of id/name plant entries. The nested element type shares the name
 * plantList with the field; Java keeps type names and variable names apart, so both compile.
 */
package com.valrorix.www.Entity.Center.ServiceCenter;

import java.util.List;

/**
 * 某一级的作物分类
 */
public class AddPlantData {
    private List<plantList> plantList;

    public List<plantList> getPlantList() {
        return plantList;
    }

    public static class plantList {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
