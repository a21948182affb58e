/*
 * Wraps a DataEntity with one goodsList whose entries carry id, name, image URL, sale price and
 * market price as strings. Setters keep references as given and unset getters return null, so
 * readers null-check getData and getGoodsList before iterating.
 */
package com.valrorix.www.Entity.Home;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 首页爆品和推荐商品(goods/recommend)
 */
public class HotSell extends ShopCartNull {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<GoodsListEntity> goodsList;

        public List<GoodsListEntity> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the passed list itself, so later changes the caller makes to it show up here.
         */
        public void setGoodsList(List<GoodsListEntity> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListEntity {

            /**
             * goodsId uses a lowercase Id while the image field is goodsImgURL with capitals; each
             * accessor follows its own field's spelling.
             */
            private String goodsId;
            private String goodsName;
            private String goodsImgURL;
            private String salePrice;
            /**
             * Each entry has two prices with no link between them; showing a discount needs both
             * parsed, so a market price of 30 and a sale price of 24 give 6 off.
             */
            private String marketPrice;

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

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }
        }
    }
}
