/*
 * Response envelope for a hot-search query. The status values isSuccess, code, message and
 * serverTime are all kept as plain strings, and the payload sits in data. The payload is a
 * DataEntity holding a list of HotSearchEntity entries. The classes only hold values: every setter
 * stores its argument and every getter returns it, with no checks or conversion.
 */
package com.valrorix.www.Entity.Sort;

import java.util.List;

public class SearchTag {

    private DataEntity data;
    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * setEssage and getEssage are the only accessors for the message field; no method here is
     * named setMessage or getMessage.
     */
    public void setEssage(String essage) {
        this.message = essage;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public DataEntity getData() {
        return data;
    }

    public String getIsSuccess() {
        return isSuccess;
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
     * DataEntity wraps the list in an object instead of exposing it as data directly; getHotSearch
     * returns null until setHotSearch is called.
     */
    public static class DataEntity {

        private List<HotSearchEntity> hotSearch;

        public void setHotSearch(List<HotSearchEntity> hotSearch) {
            this.hotSearch = hotSearch;
        }

        public List<HotSearchEntity> getHotSearch() {
            return hotSearch;
        }

        /**
         * Each entry keeps type, param and words as raw strings, so any meaning or pairing between
         * them is left to the caller.
         */
        public static class HotSearchEntity {
            private String type;
            private String param;
            private String words;

            public void setType(String type) {
                this.type = type;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getType() {
                return type;
            }

            public String getParam() {
                return param;
            }

            public String getWords() {
                return words;
            }
        }
    }
}
