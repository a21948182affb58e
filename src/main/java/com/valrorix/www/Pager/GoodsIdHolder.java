/*
 * One static, mutable goods id shared by the whole process; null until assigned.
 */
package com.valrorix.www.Pager;

/**
 * 商品详情页当前商品的 id，供商品介绍页读取
 */
public class GoodsIdHolder {

    public static String goodsId;
}
