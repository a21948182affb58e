package com.valrorix.www.Entity.Detail;

/**
 * 套餐专区横幅(goods/package-banner)
 */
public class MealBannerBean {

    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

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
