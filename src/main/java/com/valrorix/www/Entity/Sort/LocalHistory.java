/*
 * Maps one search-history row to the LocalHistory table through ActiveAndroid: each annotated
 * field becomes a column with the given name, and the inherited Model supplies saving and loading.
 */
package com.valrorix.www.Entity.Sort;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 本地搜索历史，存在 LocalHistory 表里，按 clicktime 排序
 */
@Table(name = "LocalHistory")
public class LocalHistory extends Model {

    /**
     * A column of its own, separate from the row id that Model keeps; nothing here keeps it
     * unique.
     */
    @Column(name = "historyId")
    private int historyId;
    @Column(name = "title")
    private String title;
    @Column(name = "type")
    private String type;
    @Column(name = "param")
    private String param;
    /**
     * Stored as a long; any ordering by it happens in the code that queries the table, not in this
     * class.
     */
    @Column(name = "clicktime")
    private long clicktime;

    /**
     * The no-argument constructor lets ActiveAndroid create instances when it reads rows back.
     */
    public LocalHistory() {
        super();
    }

    public LocalHistory(int historyId, String title, String type, String param, long clicktime) {
        super();
        this.historyId = historyId;
        this.title = title;
        this.type = type;
        this.param = param;
        this.clicktime = clicktime;
    }

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public long getClicktime() {
        return clicktime;
    }

    public void setClicktime(long clicktime) {
        this.clicktime = clicktime;
    }
}
