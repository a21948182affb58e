/*
 * Models a goods-group response whose DataBean holds a list of goods entries, each with id, name,
 * picture URL, price, saving and stock as strings. DataBean and GoodsListBean implement
 * Serializable, so the payload can be written with Java serialization; the outer wrapper does not
 * declare that interface itself.
 */
package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠组合(goods/goods-group)
 */
public class FreeGroupBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The field is typed as the List interface, which is not Serializable; serializing a
         * DataBean succeeds only if the list object actually stored is serializable, or if the
         * field is null.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape, and
         * changing the fields can stop older serialized data from being read.
         */
        public static class GoodsListBean implements Serializable {

            private String goodsId;
            private String goodsName;
            private String goodsPicUrl;
            private String goodsPrice;
            private String goodsSave;
            private String stock;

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

            public String getGoodsSave() {
                return goodsSave;
            }

            public void setGoodsSave(String goodsSave) {
                this.goodsSave = goodsSave;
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
