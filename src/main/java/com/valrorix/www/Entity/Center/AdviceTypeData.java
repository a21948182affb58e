/*
 * Feedback type choices. The outer isSuccess string reports the call, and data.opinionType lists
 * the types, each carrying only a name. Values go in through setters at every level, so each
 * nested class keeps its implicit public no-argument constructor and its setter.
 */
package com.valrorix.www.Entity.Center;

import java.util.List;

/**
 * 意见反馈的类型列表（fastjson 解析，经 setter 赋值）
 */
public class AdviceTypeData {
    private String isSuccess;
    private DataEntity data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<OpinionTypeEntity> opinionType;

        public List<OpinionTypeEntity> getOpinionType() {
            return opinionType;
        }

        public void setOpinionType(List<OpinionTypeEntity> opinionType) {
            this.opinionType = opinionType;
        }

        /**
         * Only the name is kept; an entry without it leaves getName returning null.
         */
        public static class OpinionTypeEntity {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
