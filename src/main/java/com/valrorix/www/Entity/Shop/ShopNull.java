package com.valrorix.www.Entity.Shop;

import java.util.List;

/**
 * data 为列表的通用返回
 */
public class ShopNull extends ShopCartNull {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
