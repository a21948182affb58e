/*
 * Response envelope for the category listing. It uses the same string status fields as the other
 * Sort responses, plus a DataEntity payload. The payload forms a two-level tree: catList holds
 * top-level CatListEntity nodes, and each of them carries a secList of SecListEntity children.
 * Both levels hold a catId, catName and catIcon. The child type has no list of its own, so the
 * tree never goes deeper than two levels. There is no logic beyond storing and returning the
 * fields.
 */
package com.valrorix.www.Entity.Sort;

import java.util.List;

public class SortList {

    private DataEntity data;
    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The message text is read and written only through setEssage and getEssage.
     */
    public void setEssage(String essage) {
        this.message = essage;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public DataEntity getData() {
        return data;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getEssage() {
        return message;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * getCatList returns null until setCatList has stored a list; an empty list and a missing list
     * are therefore different states for callers.
     */
    public static class DataEntity {

        private List<CatListEntity> catList;

        public void setCatList(List<CatListEntity> catList) {
            this.catList = catList;
        }

        public List<CatListEntity> getCatList() {
            return catList;
        }

        /**
         * A top-level category. Its catId, catName and catIcon sit beside the list of its
         * second-level children.
         */
        public static class CatListEntity {
            private String catId;
            private String catName;
            private String catIcon;

            /**
             * Children of this category; null when nothing was set, so callers iterating it must
             * handle that case.
             */
            private List<SecListEntity> secList;

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public void setCatIcon(String catIcon) {
                this.catIcon = catIcon;
            }

            public void setSecList(List<SecListEntity> secList) {
                this.secList = secList;
            }

            public String getCatId() {
                return catId;
            }

            public String getCatName() {
                return catName;
            }

            public String getCatIcon() {
                return catIcon;
            }

            public List<SecListEntity> getSecList() {
                return secList;
            }

            /**
             * Leaf category with the same three string fields as its parent but no child list,
             * which caps the tree at two levels.
             */
            public static class SecListEntity {
                private String catId;
                private String catName;
                private String catIcon;

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public void setCatName(String catName) {
                    this.catName = catName;
                }

                public void setCatIcon(String catIcon) {
                    this.catIcon = catIcon;
                }

                public String getCatId() {
                    return catId;
                }

                public String getCatName() {
                    return catName;
                }

                public String getCatIcon() {
                    return catIcon;
                }
            }
        }
    }
}
