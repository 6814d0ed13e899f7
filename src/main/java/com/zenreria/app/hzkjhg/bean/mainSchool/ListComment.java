/*
 * Wraps one page of CommentItem entries; the list may be null.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

import java.util.List;

/**
 * 学员评价分页。
 */
public class ListComment {

    private List<CommentItem> list;

    public List<CommentItem> getList() {
        return list;
    }
}
