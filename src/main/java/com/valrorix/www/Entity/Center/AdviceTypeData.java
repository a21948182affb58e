package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 意见反馈的类型列表
 */
public class AdviceTypeData {
    private String isSuccess;
    private DataEntity data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<OpinionTypeEntity> opinionType;

        public List<OpinionTypeEntity> getOpinionType() {
            return opinionType;
        }

        public static class OpinionTypeEntity {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
