/*
 * Upload result. Its nested data object holds dataUrl for the stored picture, and both levels are
 * filled through setters.
 */
package com.valrorix.www.Entity.Center.AskExpert;

/**
 * 上传图片的返回(expert/upload-expert-scert)，由fastjson按setter读取
 */
public class ReturnPic {

    private data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    /**
     * The lower-case class data is also the field's type and name.
     */
    public static class data {
        private String dataUrl;

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }
    }
}
