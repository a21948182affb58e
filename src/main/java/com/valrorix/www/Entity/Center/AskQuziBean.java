/*
 * Detail of one of the user's consultations. The outer isSuccess string and data wrap a single
 * question with its time, text, picture list and expert answers. No setters exist, so nothing in
 * this class writes the fields after they are filled.
 */
package com.valrorix.www.Entity.Center;

import java.io.Serializable;
import java.util.List;

/**
 * 我的咨询详情：问题与专家回答(expert/my-quesion-info)
 */
public class AskQuziBean {

    private String isSuccess;
    private DataBean data;

    public String getIsSuccess() {
        return isSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each reply holds one question; getQuesion returns null if data came without one.
         */
        private QuesionBean quesion;

        public QuesionBean getQuesion() {
            return quesion;
        }

        /**
         * 经Intent传给评价、采纳页面，需可序列化
         */
        public static class QuesionBean implements Serializable {
            private String time;
            private String content;
            /**
             * Each picture is a plain String, and the list stays null unless the reply supplied
             * it, so check it before iterating.
             */
            private List<String> pictures;
            /**
             * The answers travel inside the question through an Intent, so AnswerBean must stay
             * Serializable too, and the concrete list must be serializable; otherwise serializing
             * the question fails.
             */
            private List<AnswerBean> answer;

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public List<AnswerBean> getAnswer() {
                return answer;
            }

            public static class AnswerBean implements Serializable {
                private String expertId;
                private String expertName;
                private String expertPic;
                private String expertTitle;
                private String isAccept;
                private String time;
                private String title;

                public String getExpertId() {
                    return expertId;
                }

                public String getExpertName() {
                    return expertName;
                }

                public String getExpertPic() {
                    return expertPic;
                }

                public String getExpertTitle() {
                    return expertTitle;
                }

                public String getIsAccept() {
                    return isAccept;
                }

                public String getTime() {
                    return time;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
