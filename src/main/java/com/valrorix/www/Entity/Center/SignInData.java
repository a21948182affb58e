/*
 * Holds sign-in data: an int count and a list of signList entries, each with an int signDay and an
 * int userType. toString prints both. The nested entry class is non-static and named like the list
 * field.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

public class SignInData {
    /**
     * signList : [{"signDay":4,"userType":1},{"signDay":5,"userType":1},{"signDay":6,"userType":0},{"signDay":7,"userType":0},{"signDay":8,"userType":1},{"signDay":9,"userType":1},{"signDay":10,"userType":1},{"signDay":11,"userType":1},{"signDay":12,"userType":0},{"signDay":13,"userType":1},{"signDay":14,"userType":0},{"signDay":15,"userType":1},{"signDay":16,"userType":0},{"signDay":17,"userType":0},{"signDay":18,"userType":1},{"signDay":19,"userType":0},{"signDay":20,"userType":0},{"signDay":21,"userType":1},{"signDay":22,"userType":1},{"signDay":23,"userType":0},{"signDay":24,"userType":1},{"signDay":25,"userType":0},{"signDay":26,"userType":0},{"signDay":27,"userType":0},{"signDay":28,"userType":0}]
     * count : 14
     */

    private int count;
    /**
     * Sample entries run from signDay 4 to 28 with userType 0 or 1; nothing here keeps them sorted
     * or unique.
     */
    private List<signList> signList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<signList> getSignList() {
        return signList;
    }

    public void setSignList(List<signList> signList) {
        this.signList = signList;
    }

    /**
     * The list prints through List.toString. Because signList does not override toString, each
     * entry appears as its class name and hash code, not its values.
     */
    @Override
    public String toString() {
        return "SignInData{" +
                "count=" + count +
                ", signList=" + signList +
                '}';
    }

    public class signList {
        /**
         * signDay : 4
         * userType : 1
         */

        private int signDay;
        /**
         * An int, so an unset value reads 0.
         */
        private int userType;

        public int getSignDay() {
            return signDay;
        }

        public void setSignDay(int signDay) {
            this.signDay = signDay;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
