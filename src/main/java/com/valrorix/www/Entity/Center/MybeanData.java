/*
 * Generic holder for a list of bean-gain records. The nested getBeanList class gives one record
 * shape with time, number, type and status as Strings, but T is not bound to it.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 获取宝贝数据类
 */
public class MybeanData<T> {

    private List<T> getBeanList;

    /**
     * The field is named getBeanList, so bean naming doubles the prefix into getGetBeanList and
     * setGetBeanList.
     */
    public List<T> getGetBeanList() {
        return getBeanList;
    }

    public void setGetBeanList(List<T> getBeanList) {
        this.getBeanList = getBeanList;
    }

    public class getBeanList {
        /**
         * getTime : 1442457268000
         * getNumber : 1.00
         * getType : 1
         * getStatus : 1
         */

        private String getTime;
        /**
         * Amount as text such as "1.00"; the type and status codes are text too.
         */
        private String getNumber;
        private String getType;
        private String getStatus;

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getGetNumber() {
            return getNumber;
        }

        public void setGetNumber(String getNumber) {
            this.getNumber = getNumber;
        }

        public String getGetType() {
            return getType;
        }

        public void setGetType(String getType) {
            this.getType = getType;
        }

        public String getGetStatus() {
            return getStatus;
        }

        public void setGetStatus(String getStatus) {
            this.getStatus = getStatus;
        }
    }
}
