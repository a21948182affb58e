/*
 * Holds a category list as a plain bean: a list of entries, each carrying an id, a name and an
 * icon string, all set and read through accessors with no checks.
 */
package com.valrorix.www.Entity.Home;

import java.util.List;

/**
 * 商品分类(goods/goods-class)的 data
 */
public class SortListData {

    /**
     * Null until set; the getter hands back this same list, not a copy, so edits made through it
     * show here.
     */
    private List<CatListBean> catList;

    public List<CatListBean> getCatList() {
        return catList;
    }

    public void setCatList(List<CatListBean> catList) {
        this.catList = catList;
    }

    public static class CatListBean {

        private String catId;
        private String catName;
        private String catIcon;

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getCatIcon() {
            return catIcon;
        }

        public void setCatIcon(String catIcon) {
            this.catIcon = catIcon;
        }
    }
}
