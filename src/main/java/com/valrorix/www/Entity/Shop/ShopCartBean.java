/*
 * Extends the shared response fields with a data object holding the cart's goods list. Each goods
 * entry carries ids, name, image, quantity, prices, MOQ, stock, state and isNotBuy as strings,
 * plus a nested list of package items that repeat a subset of those fields without any id. Every
 * nested type is Serializable, so the response can be serialized whole given serializable list
 * instances, and getters return the stored references unchanged.
 */
package com.valrorix.www.Entity.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表(cart/cart-list)
 */
public class ShopCartBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; callers iterating it must handle both null and an empty list.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One cart row; all twelve scalar fields are strings that stay null until set.
         */
        public static class GoodsListBean implements Serializable {

            /**
             * cartId, goodsId and pid are three separate strings; nothing here ties them together,
             * so each must be set on its own.
             */
            private String cartId;
            private String goodsId;
            private String pid;
            private String goodsName;
            private String goodsImgURL;
            /**
             * Quantity, prices, MOQ and stock are all text; compared as strings, goodsNumber "10"
             * sorts before stock "9", so parse before comparing.
             */
            private String goodsNumber;
            private String salePrice;
            private String spPrice;
            private String MOQ;
            private String stock;
            /**
             * state and isNotBuy are strings rather than booleans, so a check must match the exact
             * text and treat null apart.
             */
            private String state;
            private String isNotBuy;
            /**
             * May be null if never set; the getter returns the list itself, not a copy.
             */
            private List<DisCountPackageListBean> disCountPackageList;

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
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

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public void setGoodsNumber(String goodsNumber) {
                this.goodsNumber = goodsNumber;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getSpPrice() {
                return spPrice;
            }

            public void setSpPrice(String spPrice) {
                this.spPrice = spPrice;
            }

            public String getMOQ() {
                return MOQ;
            }

            public void setMOQ(String MOQ) {
                this.MOQ = MOQ;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getIsNotBuy() {
                return isNotBuy;
            }

            public void setIsNotBuy(String isNotBuy) {
                this.isNotBuy = isNotBuy;
            }

            public List<DisCountPackageListBean> getDisCountPackageList() {
                return disCountPackageList;
            }

            public void setDisCountPackageList(List<DisCountPackageListBean> disCountPackageList) {
                this.disCountPackageList = disCountPackageList;
            }

            /**
             * Repeats six fields of its parent entry but has no cartId or goodsId, so an item is
             * tied to its cart row only by sitting in that row's list.
             */
            public static class DisCountPackageListBean implements Serializable {

                private String goodsName;
                private String goodsImgURL;
                private String goodsNumber;
                /**
                 * Prices here are strings too; a package total such as salePrice "3.00" times
                 * goodsNumber "2" giving 6.00 needs both parsed.
                 */
                private String salePrice;
                private String spPrice;
                private String stock;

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

                public String getGoodsNumber() {
                    return goodsNumber;
                }

                public void setGoodsNumber(String goodsNumber) {
                    this.goodsNumber = goodsNumber;
                }

                public String getSalePrice() {
                    return salePrice;
                }

                public void setSalePrice(String salePrice) {
                    this.salePrice = salePrice;
                }

                public String getSpPrice() {
                    return spPrice;
                }

                public void setSpPrice(String spPrice) {
                    this.spPrice = spPrice;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }
            }
        }
    }
}
