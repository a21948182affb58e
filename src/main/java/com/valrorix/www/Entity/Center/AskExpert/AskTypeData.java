/*
 * Filter choices for searching experts, held as three separate lists of crops, star ratings and
 * regions. Every id and label is a String, and nothing here links the lists, so a crop, a star
 * rating and a region are each picked on their own.
 */
package com.valrorix.www.Entity.Center.AskExpert;

import java.util.List;

/**
 * 找专家的筛选条件：农作物、星级、地区(expert/search-criteria)
 */
public class AskTypeData {

    private List<good> good;
    private List<star> star;
    private List<province> province;

    public List<good> getGood() {
        return good;
    }

    public List<star> getStar() {
        return star;
    }

    public List<province> getProvince() {
        return province;
    }

    public static class good {
        private String good_id;
        private String good_name;

        public String getGood_id() {
            return good_id;
        }

        public String getGood_name() {
            return good_name;
        }
    }

    /**
     * The nested type and its only field are both named star, and a rating is read as text, not as
     * a number.
     */
    public static class star {
        private String star;

        public String getStar() {
            return star;
        }
    }

    public static class province {
        private String address_id;
        private String address_name;

        public String getAddress_id() {
            return address_id;
        }

        public String getAddress_name() {
            return address_name;
        }
    }
}
