/*
 * Leaf tree node for one video entry, holding its content text, index, minute count, titleType,
 * url and the index of its parent group; every field has a plain getter and setter.
 */
package com.zenreria.app.hzkjhg.bean.subjectDetail.mulu;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class TheoryVideoListBean  extends BaseNode {

    private String content;
    private int index;
    private int minute;
    private int titleType;
    private String url;

    /**
     * Neither this class nor LilunVideoBean assigns parentIndex, so it stays 0 until
     * setParentIndex is called.
     */
    private int parentIndex;

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public int getMinute() {
        return minute;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    // Leaf node: a video entry has no children
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null rather than an empty list means callers walking the tree must null-check
        // before iterating children.
        return null;
    }
}
