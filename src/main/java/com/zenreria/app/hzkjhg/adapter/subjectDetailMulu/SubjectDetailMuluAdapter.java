/*
 * Lays out a tree list of two node classes through two registered providers: getItemType checks
 * each node's runtime class, giving 1 for LilunVideoBean and 2 for TheoryVideoListBean. The isFree
 * flag from the constructor goes only to the second provider.
 */
package com.zenreria.app.hzkjhg.adapter.subjectDetailMulu;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.TheoryVideoListBean;

import java.util.List;

import provider.LilunVideoNodeProvider;
import provider.TheoryVideoNodeProvider;

public class SubjectDetailMuluAdapter extends BaseNodeAdapter {

    public SubjectDetailMuluAdapter(boolean isFree) {
        super();
        // Providers are registered in this order; the view types returned by getItemType must match the
        // types these providers report.
        addNodeProvider(new LilunVideoNodeProvider());
        addNodeProvider(new TheoryVideoNodeProvider(isFree));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof LilunVideoBean) {
            return 1;
        } else if (node instanceof TheoryVideoListBean) {
            return 2;
        }
        // A node of any other class gets -1, a value neither branch above produces.
        return -1;
    }
}
