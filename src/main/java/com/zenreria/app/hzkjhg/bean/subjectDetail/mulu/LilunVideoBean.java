/*
 * Expandable tree node built on the adapter library's BaseExpandNode: a group with a content
 * title, an index and a list of TheoryVideoListBean children. The constructor stores the title
 * into content and starts the node collapsed. getTitle and setTitle are aliases for content.
 */
package com.zenreria.app.hzkjhg.bean.subjectDetail.mulu;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class LilunVideoBean extends BaseExpandNode {

    private String content;
    private int index;
    private List<TheoryVideoListBean> theoryVideoList;

    private List<BaseNode> childNode;

    public LilunVideoBean(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.content = title;

        // Starts collapsed, so only the group row is shown until the node is expanded.
        setExpanded(false);
    }

    // Children are built from the video list, not from the stored childNode field
    @Override
    public List<BaseNode> getChildNode() {
        // Builds a fresh shallow copy on each call, so edits to the returned list leave
        // theoryVideoList unchanged; if the video list is null, this throws NullPointerException.
        return new ArrayList<>(theoryVideoList);
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TheoryVideoListBean> getTheoryVideoList() {
        return theoryVideoList;
    }

    public void setTheoryVideoList(List<TheoryVideoListBean> theoryVideoList) {
        this.theoryVideoList = theoryVideoList;
    }

    public void setTitle(String content) {
        this.content = content;
    }


    public String getTitle() {
        return content;
    }
}
