/*
 * Types its data as a string-keyed map of plain objects, so values need casts and size() counts
 * only top-level keys.
 */
package com.valrorix.www.Entity.Shop;

import java.util.Map;

/**
 * 只读 data 成员个数的通用返回(旧搜索结果页读 goods/goods-list，其 data 为对象)
 */
public class ShopNull extends ShopCartNull {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
