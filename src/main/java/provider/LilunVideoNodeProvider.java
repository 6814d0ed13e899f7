/*
 * Node provider for chapter rows: it binds the title and an arrow showing the expanded state, and
 * toggles expansion on click.
 */
package provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;

/**
 * 目录的章节（第一层），点击展开或收起本章的视频
 */
public class LilunVideoNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must differ from the video provider's type 2 so the adapter routes each node to the
        // right provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mulu_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast requires every node of this type to be a LilunVideoBean.
        LilunVideoBean chapter = (LilunVideoBean) item;
        helper.setText(R.id.tv_mulu_chapter_title, chapter.getContent());
        // The arrow points up when expanded and down when collapsed, and is redrawn when the
        // adapter rebinds after a toggle.
        helper.setImageResource(R.id.iv_mulu_chapter_arrow, chapter.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Toggling shows or hides this chapter's child nodes.
        getAdapter().expandOrCollapse(position);
    }
}
