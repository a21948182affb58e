/*
 * Wraps a DataBean whose areaList is a flat list of id/name pairs, and extends ShopCartNull for
 * whatever that class declares. Setters store the given object or list itself, so later changes
 * made by the caller show through the getters.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 省市县列表(user/show-receiving)
 */
public class ChoiceAddrBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AreaListBean> areaList;

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * An entry records no parent id and no level, so on its own it cannot tell which tier it
         * belongs to.
         */
        public static class AreaListBean {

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
}
