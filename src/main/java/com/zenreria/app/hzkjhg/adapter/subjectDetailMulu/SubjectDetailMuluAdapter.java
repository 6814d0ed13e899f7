package com.zenreria.app.hzkjhg.adapter.subjectDetailMulu;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.TheoryVideoListBean;

import java.util.List;

import provider.LilunVideoNodeProvider;
import provider.TheoryVideoNodeProvider;

/**
 * Tree adapter for the catalogue list; each node type is drawn by its own provider.
 */
public class SubjectDetailMuluAdapter extends BaseNodeAdapter {

    public SubjectDetailMuluAdapter(boolean isFree) {
        super();
        // Providers are registered in this order; the view types returned by n0 must match the
        // types these providers report.
        q0(new LilunVideoNodeProvider());
        q0(new TheoryVideoNodeProvider(isFree));
    }

    @Override
    protected int n0(List<? extends b2.b_2> list, int position) {
        b2.b_2 node = list.get(position);
        if (node instanceof LilunVideoBean) {
            return 1;
        } else if (node instanceof TheoryVideoListBean) {
            return 2;
        }
        return -1;
    }
}
