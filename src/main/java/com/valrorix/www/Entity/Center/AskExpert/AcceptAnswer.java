/*
 * Result of accepting an answer, read through the single isSuccess getter.
 */
package com.valrorix.www.Entity.Center.AskExpert;

/**
 * 采纳回答的返回(expert/accept-answer)
 */
public class AcceptAnswer {

    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }
}
