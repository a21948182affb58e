/*
 * Response envelope for recommended brands. Unlike the other Sort responses, data here is a list
 * of DataEntity items directly, with no wrapper object. Each item pairs a brandId with an image
 * string. Status values are plain strings, and accessors only store and return.
 */
package com.valrorix.www.Entity.Sort;

import java.util.List;

public class SortRecommend {

    /**
     * Null until setData is called; callers must check for null before iterating.
     */
    private List<DataEntity> data;
    private String isSuccess;
    private String code;
    private String message;
    private String serverTime;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEssage(String message) {
        this.message = message;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One recommended entry: brandId and image are kept as unparsed strings.
     */
    public static class DataEntity {
        private String brandId;
        private String image;

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getImage() {
            return image;
        }
    }
}
