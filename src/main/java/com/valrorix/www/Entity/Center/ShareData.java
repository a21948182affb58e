/*
 * Carries share text and a link as two read-only strings, null until filled.
 */
package com.valrorix.www.Entity.Center;

/**
 * 分享链接与文案
 */
public class ShareData {
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
