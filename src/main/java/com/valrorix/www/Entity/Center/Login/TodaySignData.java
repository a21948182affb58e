package com.valrorix.www.Entity.Center.Login;

/**
 * 今日签到结果：1 成功、2 已签、3 失败
 */
public class TodaySignData {
    private int isSign;

    public int getIsSign() {
        return isSign;
    }
}
