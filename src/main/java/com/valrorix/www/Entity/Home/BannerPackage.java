/*
 * Models the home-screen response: a DataEntity with a list of scrolling banners, one static
 * banner and a list of recommended packages. Each banner entry carries the picUrl, type and param
 * trio; package entries add prices and display theme strings. All values are strings, and setters
 * keep the references passed in without copying.
 */
package com.valrorix.www.Entity.Home;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.util.List;

/**
 * 首页广告和推荐套餐(index/index)
 */
public class BannerPackage extends ShopCartNull {

    /**
     * getData returns null when unset, and so can every nested getter, so readers null-check each
     * level.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * bannerScrollList is a list while bannerStatic is a single object, so the static banner
         * is read directly and never iterated.
         */
        private List<BannerScrollListEntity> bannerScrollList;
        private BannerStaticEntity bannerStatic;
        /**
         * recommendPackage is a list despite its singular name.
         */
        private List<RecommendPackageEntity> recommendPackage;

        public List<BannerScrollListEntity> getBannerScrollList() {
            return bannerScrollList;
        }

        public void setBannerScrollList(List<BannerScrollListEntity> bannerScrollList) {
            this.bannerScrollList = bannerScrollList;
        }

        public BannerStaticEntity getBannerStatic() {
            return bannerStatic;
        }

        public void setBannerStatic(BannerStaticEntity bannerStatic) {
            this.bannerStatic = bannerStatic;
        }

        public List<RecommendPackageEntity> getRecommendPackage() {
            return recommendPackage;
        }

        public void setRecommendPackage(List<RecommendPackageEntity> recommendPackage) {
            this.recommendPackage = recommendPackage;
        }

        /**
         * type: 1 商品, 2 网页
         */
        public static class BannerScrollListEntity {

            private String picUrl;
            /**
             * type is a String, so it is matched against text values with equals; comparing it to
             * an int with == does not compile, and comparing it to a string with == tests
             * identity.
             */
            private String type;
            /**
             * param is kept as plain text, with no check against type.
             */
            private String param;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }
        }

        /**
         * type: 1 商品, 2 网页
         */
        public static class BannerStaticEntity {

            /**
             * BannerStaticEntity has the same three fields as BannerScrollListEntity but is a
             * separate class, so one cannot be passed where the other is expected; shared handling
             * needs the values copied out.
             */
            private String picUrl;
            private String type;
            private String param;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }
        }

        /**
         * One recommended package. Its id is spelled goodsID in capitals, as in MealListBean's
         * entries, but it is declared as its own class.
         */
        public static class RecommendPackageEntity {

            private String goodsID;
            private String goodsName;
            private String goodsImgURL;
            private String salePrice;
            /**
             * salePrice and marketPrice are separate strings, so any saving shown must be computed
             * by the caller; for example, marketPrice 59.00 and salePrice 49.00 give 10.00 after
             * parsing.
             */
            private String marketPrice;
            private String promotionIcon;
            private String theme;
            /**
             * promotionIcon, theme and themeColor are plain strings; themeColor is not parsed into
             * a color here, so a malformed value only shows up where it is used.
             */
            private String themeColor;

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

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getPromotionIcon() {
                return promotionIcon;
            }

            public void setPromotionIcon(String promotionIcon) {
                this.promotionIcon = promotionIcon;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public String getThemeColor() {
                return themeColor;
            }

            public void setThemeColor(String themeColor) {
                this.themeColor = themeColor;
            }
        }
    }
}
