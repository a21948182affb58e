/*
 * Reads only a top-level isSuccess string, without the shared response base.
 */
package com.valrorix.www.Entity.Shop;

/**
 * 删除购物车商品(cart/del-cart)
 */
public class DeleteShopGoods {

    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }
}
