/*
 * Wraps a DataBean holding a list of package items, each with id, name, image URL and sale price
 * as strings. Setters keep the references passed in, and getData or getPackageList return null
 * when unset.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 套餐列表(goods/package)
 */
public class MealListBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PackageListBean> packageList;

        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<PackageListBean> packageList) {
            this.packageList = packageList;
        }

        public static class PackageListBean {

            /**
             * The id is spelled goodsID with getter getGoodsID, unlike goodsId in
             * SearchReasultBean, so code copying between the two must use each class's own
             * accessor.
             */
            private String goodsID;
            private String goodsName;
            private String goodsImgURL;
            /**
             * salePrice is text; sorting or summing packages by price needs parsing first, because
             * string order would put 100 before 20.
             */
            private String salePrice;

            public String getGoodsID() {
                return goodsID;
            }

            public void setGoodsID(String goodsID) {
                this.goodsID = goodsID;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImgURL() {
                return goodsImgURL;
            }

            public void setGoodsImgURL(String goodsImgURL) {
                this.goodsImgURL = goodsImgURL;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }
        }
    }
}
