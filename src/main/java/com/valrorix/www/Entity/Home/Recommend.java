/*
 * Models a response envelope whose data object carries a single num string. In the sample above it
 * is "2". Scalars are strings, and the message field is reached only through setEssage and
 * getEssage.
 */
package com.valrorix.www.Entity.Home;

public class Recommend {

    /**
     * isSuccess : 1
     * data : {"num":"2"}
     * code : 200
     * message : 查询成功
     * serverTime : 1501148813434
     */

    private String isSuccess;
    /**
     * Null until setData is called, so getData().getNum() needs a null check first.
     */
    private DataEntity data;
    private String code;
    private String message;
    private String serverTime;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Writes the message field despite the accessor name; any code or mapping that looks for a
     * message property by this name must use "essage".
     */
    public void setEssage(String essage) {
        this.message = essage;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getEssage() {
        return message;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Static nested class, so it can be created without an outer Recommend. It holds num as text,
     * which callers must parse to use as a number.
     */
    public static class DataEntity {
        /**
         * num : 2
         */

        private String num;

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }
    }
}
