/*
 * Goods waiting for a review, each given by goods id, order serial number, name and image, all as
 * Strings with getters only. The element type reuses the field's name, noEvaluvtion.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 待评价的商品
 */
public class NoEvaluvtionData {
    private List<noEvaluvtion> noEvaluvtion;

    public List<noEvaluvtion> getNoEvaluvtion() {
        return noEvaluvtion;
    }

    public static class noEvaluvtion {
        private String goodsId;
        private String orderSn;
        private String goodsName;
        private String goodsImg;

        public String getGoodsId() {
            return goodsId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }
    }
}
