/*
 * Generic holder for a list of consumption records under consumeBeanList. The caller chooses T.
 * The nested consumeBeanList class describes one record shape with time, number, type and status
 * as Strings, but nothing in the class binds T to it.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 消费宝贝数据类
 */
public class ConsumeBeanData<T> {


    /**
     * Applies to the list field, which shares its name with the nested class.
     */
    @SuppressWarnings("hiding")
    private List<T> consumeBeanList;

    public List<T> getConsumeBeanList() {
        return consumeBeanList;
    }

    public void setConsumeBeanList(List<T> consumeBeanList) {
        this.consumeBeanList = consumeBeanList;
    }


    public class consumeBeanList {


        /**
         * consumeTime : 1442457268000
         * consumeNumber : 1.00
         * consumeType : 1
         * consumeStatus : 1
         */

        private String consumeTime;
        /**
         * Amount text such as "1.00".
         */
        private String consumeNumber;
        /**
         * Codes held as text ("1" in the sample).
         */
        private String consumeType;
        private String consumeStatus;


        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public String getConsumeNumber() {
            return consumeNumber;
        }

        public void setConsumeNumber(String consumeNumber) {
            this.consumeNumber = consumeNumber;
        }

        public String getConsumeType() {
            return consumeType;
        }

        public void setConsumeType(String consumeType) {
            this.consumeType = consumeType;
        }

        public String getConsumeStatus() {
            return consumeStatus;
        }

        public void setConsumeStatus(String consumeStatus) {
            this.consumeStatus = consumeStatus;
        }
    }

}
