/*
 * Product record holding an id, a price string and a list of OperationVideoListBean entries. Each
 * entry keeps a banner, content, a study count and a URL, and only the study count can be changed
 * afterwards.
 */
package com.zenreria.app.hzkjhg.bean.kaoshi;

import java.util.List;

/**
 * 实操课程商品。
 */
public class ShicaoProductBean {

    private String id;
    private String money;
    private List<OperationVideoListBean> operationVideoList;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public List<OperationVideoListBean> getOperationVideoList() {
        return operationVideoList;
    }

    /**
     * 实操视频。
     */
    public static class OperationVideoListBean {

        private String banner;
        private String content;
        private int studyNum;
        private String url;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getStudyNum() {
            return studyNum;
        }

        /**
         * Updates the count in place on the list entry without rebuilding the list.
         */
        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public String getUrl() {
            return url;
        }
    }
}
