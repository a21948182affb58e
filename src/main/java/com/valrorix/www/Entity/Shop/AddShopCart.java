package com.valrorix.www.Entity.Shop;

/**
 * 加入购物车(cart/add-cart)
 */
public class AddShopCart extends ShopCartNull {

}
