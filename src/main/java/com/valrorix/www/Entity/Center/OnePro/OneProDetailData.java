/*
 * Holds one promoter's detail record as eight strings behind read-only getters. There are no
 * setters and no constructor arguments, so the private fields can only be filled by reflection;
 * otherwise every getter returns null.
 */
package com.valrorix.www.Entity.Center.OnePro;

/**
 * 一个推广员的详情
 */
public class OneProDetailData {
    private String regTime;
    private String code;
    private String countryName;
    private String contact;
    private String mobile;
    private String address;
    /**
     * members and totalPerformance are stored as text, so a caller that needs a number must parse
     * them and handle null first.
     */
    private String members;
    private String totalPerformance;

    public String getRegTime() {
        return regTime;
    }

    public String getCode() {
        return code;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getMembers() {
        return members;
    }

    public String getTotalPerformance() {
        return totalPerformance;
    }
}
