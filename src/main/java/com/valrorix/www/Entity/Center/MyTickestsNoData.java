/*
 * The caller chooses the element type through T. If the reply has no list, getBeanList stays null.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 已过期优惠券列表，元素类型由调用方通过 T 指定
 */
public class MyTickestsNoData<T> {

    private List<T> getBeanList;

    public List<T> getGetBeanList() {
        return getBeanList;
    }
}
