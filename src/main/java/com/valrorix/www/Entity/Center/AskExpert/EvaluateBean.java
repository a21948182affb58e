/*
 * Result of rating an expert, exposed only through its isSuccess getter.
 */
package com.valrorix.www.Entity.Center.AskExpert;

/**
 * 评价专家的返回(expert/evaluation-expert)
 */
public class EvaluateBean {

    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }
}
