/*
 * Models a goods detail response: a DataBean with title, prices, stock, codes, text blocks, two
 * image URL lists and a list of selectable specifications. Every scalar, prices and stock
 * included, is a String, so any numeric use needs parsing and null handling. Setters store
 * references as given, and no method checks one field against another.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 商品详情(v1/goods/goods-info)
 */
public class DetailGoodsBean extends ShopCartNull {

    /**
     * The whole payload. getData returns null when it was never set, so callers check it before
     * reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String subTitle;
        /**
         * salePrice, goodPrice and postalPrice are three separate strings; nothing here chooses
         * which one applies or compares them.
         */
        private String salePrice;
        private String goodPrice;
        private String postalPrice;
        /**
         * stock is text, so an in-stock check must parse it, and the caller has to handle a null
         * or non-numeric value.
         */
        private String stock;
        private String goodsCode;
        private String goodsBrand;
        private String goodsStandard;
        /**
         * goodsDescribe and factoryInfor are plain strings; nothing here says whether they hold
         * text or markup.
         */
        private String goodsDescribe;
        private String factoryInfor;
        /**
         * Its accessors are getcCartNumber and setcCartNumber, spelled as they stand, so a search
         * for getCCartNumber finds nothing.
         */
        private String cCartNumber;
        /**
         * Small and big image URLs are kept in two independent lists; nothing here ties index i in
         * one to index i in the other or makes their lengths equal.
         */
        private List<String> smallGoodsImageUrlList;
        private List<String> bigGoodsImageUrlList;
        /**
         * Each entry describes one specification with its own goodsId and salePrice; nothing ties
         * that salePrice to the top-level salePrice.
         */
        private List<SelectedListBean> selectedList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getPostalPrice() {
            return postalPrice;
        }

        public void setPostalPrice(String postalPrice) {
            this.postalPrice = postalPrice;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsBrand() {
            return goodsBrand;
        }

        public void setGoodsBrand(String goodsBrand) {
            this.goodsBrand = goodsBrand;
        }

        public String getGoodsStandard() {
            return goodsStandard;
        }

        public void setGoodsStandard(String goodsStandard) {
            this.goodsStandard = goodsStandard;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public String getFactoryInfor() {
            return factoryInfor;
        }

        public void setFactoryInfor(String factoryInfor) {
            this.factoryInfor = factoryInfor;
        }

        public String getcCartNumber() {
            return cCartNumber;
        }

        public void setcCartNumber(String cCartNumber) {
            this.cCartNumber = cCartNumber;
        }

        public List<String> getSmallGoodsImageUrlList() {
            return smallGoodsImageUrlList;
        }

        public void setSmallGoodsImageUrlList(List<String> smallGoodsImageUrlList) {
            this.smallGoodsImageUrlList = smallGoodsImageUrlList;
        }

        public List<String> getBigGoodsImageUrlList() {
            return bigGoodsImageUrlList;
        }

        public void setBigGoodsImageUrlList(List<String> bigGoodsImageUrlList) {
            this.bigGoodsImageUrlList = bigGoodsImageUrlList;
        }

        public List<SelectedListBean> getSelectedList() {
            return selectedList;
        }

        /**
         * Stores the caller's list itself, so anything added to it afterwards also appears in what
         * getSelectedList returns.
         */
        public void setSelectedList(List<SelectedListBean> selectedList) {
            this.selectedList = selectedList;
        }

        /**
         * 一个规格
         */
        public static class SelectedListBean {

            private String goodsId;
            private String goodsCode;
            private String standard;
            private String salePrice;
            /**
             * MOQ, groupPrice and groupNum are strings with no check between them; a caller
             * comparing an order quantity to MOQ must parse it first.
             */
            private String MOQ;
            private String groupPrice;
            private String groupNum;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getMOQ() {
                return MOQ;
            }

            public void setMOQ(String MOQ) {
                this.MOQ = MOQ;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }
        }
    }
}
