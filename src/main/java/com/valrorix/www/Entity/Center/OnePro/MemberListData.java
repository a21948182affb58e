/*
 * Members stay untyped maps. count is an int that reads as 0 when missing, and nothing here ties
 * it to the size of userList.
 */
package com.valrorix.www.Entity.Center.OnePro;

import java.util.List;
import java.util.Map;

/**
 * 会员/推广员列表，每个成员是一个字段表
 */
public class MemberListData {
    private int count;
    private List<Map<String, Object>> userList;

    public int getCount() {
        return count;
    }

    public List<Map<String, Object>> getUserList() {
        return userList;
    }
}
