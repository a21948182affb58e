/*
 * Holds an order list and three counts, all as strings. Each order is an untyped map, so readers
 * must know its keys themselves.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;
import java.util.Map;

/**
 * 县站订单列表及各状态数量，每个订单是一个字段表
 */
public class OrderListData {
    private String allCount;
    private String noPayCount;
    private String backCount;
    /**
     * Map values are typed Object, so each read needs a cast, and Map.get returns null for a key
     * that is absent.
     */
    private List<Map<String, Object>> orderList;

    public String getAllCount() {
        return allCount;
    }

    public String getNoPayCount() {
        return noPayCount;
    }

    public String getBackCount() {
        return backCount;
    }

    public List<Map<String, Object>> getOrderList() {
        return orderList;
    }
}
