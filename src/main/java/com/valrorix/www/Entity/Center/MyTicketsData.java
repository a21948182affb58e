/*
 * Generic wrapper for a coupon list; the caller chooses the element type T, and nothing checks it.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

public class MyTicketsData<T> {

    private List<T> couponList;

    public List<T> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<T> couponList) {
        this.couponList = couponList;
    }
}
