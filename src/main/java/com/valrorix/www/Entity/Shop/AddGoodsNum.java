/*
 * Adds a nested data object with its own success flag and price on top of the shared response
 * fields; neither the field nor the nested values have setters, so nothing here assigns them.
 */
package com.valrorix.www.Entity.Shop;

/**
 * 修改购物车商品数量(v1/cart/update-cart-num)，data.isSuccess 为 "T" 表示成功
 */
public class AddGoodsNum extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isSuccess;
        private String priceNow;

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getPriceNow() {
            return priceNow;
        }
    }
}
