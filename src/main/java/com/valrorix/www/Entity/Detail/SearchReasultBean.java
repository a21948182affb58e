/*
 * Wraps a DataBean with a searchList of goods entries, each holding id, name, picture URL and
 * price as strings, and extends ShopCartNull for whatever that class declares. Setters store the
 * given references without copying.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 商品列表(goods/goods-list)
 */
public class SearchReasultBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getSearchList returns null rather than an empty list when never set, so loops need a
         * null check first.
         */
        private List<SearchListBean> searchList;

        public List<SearchListBean> getSearchList() {
            return searchList;
        }

        public void setSearchList(List<SearchListBean> searchList) {
            this.searchList = searchList;
        }

        public static class SearchListBean {

            /**
             * goodsId here uses a lowercase Id, unlike goodsID in MealListBean.
             */
            private String goodsId;
            private String goodsName;
            private String goodsPicUrl;
            /**
             * goodsPrice is a String; compared as text, 9.5 sorts after 10, so parse prices before
             * sorting.
             */
            private String goodsPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPicUrl() {
                return goodsPicUrl;
            }

            public void setGoodsPicUrl(String goodsPicUrl) {
                this.goodsPicUrl = goodsPicUrl;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
