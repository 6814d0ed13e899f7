/*
 * Wraps a list of DataBean rows. Each row holds the user's picture and name, a star count as a
 * string, the creation time and the content.
 */
package com.zenreria.app.hzkjhg.bean.subjectDetail;

import java.util.List;

/**
 * 课程评价分页。
 */
public class PingjiaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条评价，evaluate 为星数。
     */
    public static class DataBean {

        private String userPic;
        private String userName;
        private String evaluate;
        private String createTime;
        private String content;

        public String getUserPic() {
            return userPic;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returned as a string, so it must be parsed before it can be used as a number of stars.
         */
        public String getEvaluate() {
            return evaluate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
