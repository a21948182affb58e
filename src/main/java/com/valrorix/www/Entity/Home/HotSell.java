package com.valrorix.www.Entity.Home;

import java.util.List;

/**
 * 首页爆品和推荐商品(goods/recommend)
 */
public class HotSell {

    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;
    private DataEntity data;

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

        public void setGoodsList(List<GoodsListEntity> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListEntity {

            private String goodsId;
            private String goodsName;
            private String goodsImgURL;
            private String salePrice;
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
