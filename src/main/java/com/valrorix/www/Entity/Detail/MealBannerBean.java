/*
 * Wraps a DataBean that holds a single packageBanner object, not a list, with picture URL, type
 * and param as strings. Setters store the given object itself. Callers must null-check getData and
 * then getPackageBanner before reading the banner fields.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

/**
 * 套餐专区横幅(goods/package-banner)
 */
public class MealBannerBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PackageBannerBean packageBanner;

        public PackageBannerBean getPackageBanner() {
            return packageBanner;
        }

        public void setPackageBanner(PackageBannerBean packageBanner) {
            this.packageBanner = packageBanner;
        }

        public static class PackageBannerBean {

            private String picUrl;
            /**
             * type and param are strings; a caller branching on type compares text with equals,
             * since == on strings tests identity.
             */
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
    }
}
