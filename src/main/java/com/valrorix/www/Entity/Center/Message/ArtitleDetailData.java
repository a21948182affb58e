/*
 * Title, content and time of one announcement, as Strings exposed only through getters; a missing
 * value reads as null.
 */
package com.valrorix.www.Entity.Center.Message;

/**
 * 公告详情
 */
public class ArtitleDetailData {
    private String articleTitle;
    private String articleContent;
    private String articleTime;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleTime() {
        return articleTime;
    }
}
