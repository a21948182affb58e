/*
 * County stations the user can switch to, each given by its userId and nickName. The element type
 * reuses the field's name, countyLlist.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 可更换的县站
 */
public class ChangeCountryData {
    private List<countyLlist> countyLlist;

    public List<countyLlist> getCountyLlist() {
        return countyLlist;
    }

    public static class countyLlist {
        private String userId;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
