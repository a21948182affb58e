/*
 * Static, mutable fields shared across screens with no synchronisation; the member fields start as
 * "" and all others at Java defaults (null, 0, false).
 */
package com.valrorix.www.Pager;

/**
 * 商品详情、下单流程之间共用的会话数据
 */
public class UserSession {

    // 当前查看的商品
    public static String goodsId;
    public static int goodsNumber;
    public static int moq;
    public static int standard;
    public static String countryId;

    // 选择规格页选中的规格和数量
    public static String selectedGoodsId;
    public static int selectedStandardIndex;
    public static int selectedGoodsCount;

    // 送至地区
    public static String province;
    public static String city;
    public static String county;

    // 代下单的会员（ChoiceOrderPeople 选中后写入；"" 为尚未选择）
    public static String userId = "";
    public static String userName = "";
    public static String userAccount = "";
    public static String addressInfomation = "";
    /**
     * Starts false and is set separately from the member strings above.
     */
    public static boolean isPicked;
    public static String orderEntry;
}
