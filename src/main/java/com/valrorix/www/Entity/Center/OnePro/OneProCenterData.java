/*
 * Promoter or county summary. count is an int that reads as 0 if omitted, while num, commission
 * and finance are Strings that must be parsed before arithmetic.
 */
package com.valrorix.www.Entity.Center.OnePro;

/**
 * 推广员/县站中心概要：姓名、电话、推广人数、佣金
 */
public class OneProCenterData {
    private String name;
    private String num;
    private int count;
    private String commission;
    private String finance;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getCount() {
        return count;
    }

    public String getCommission() {
        return commission;
    }

    public String getFinance() {
        return finance;
    }
}
