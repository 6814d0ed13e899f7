/*
 * Node provider for video rows: it shows a numbered title, the length and an icon chosen by
 * isFree. A click either starts the playback activity with title and url extras or shows a VIP
 * toast.
 */
package provider;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.TheoryVideoListBean;

import toast.ToastUtils;

/**
 * 目录里的一个视频（第二层）：免费或已开通时点击播放，否则提示开通会员
 */
public class TheoryVideoNodeProvider extends BaseNodeProvider {
    /**
     * Set once per provider, so every video row shares the same locked or unlocked state.
     */
    private final boolean isFree;

    public TheoryVideoNodeProvider(boolean isFree) {
        this.isFree = isFree;
    }

    @Override
    public int getItemViewType() {
        // Distinct from the chapter provider's type 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mulu_video;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        TheoryVideoListBean video = (TheoryVideoListBean) item;
        // The index is zero-based, so index 0 shows as "1. " followed by the content.
        helper.setText(R.id.tv_mulu_video_title, (video.getIndex() + 1) + ". " + video.getContent());
        helper.setText(R.id.tv_mulu_video_minute, video.getMinute() + "分钟");
        helper.setImageResource(R.id.iv_mulu_video_lock, isFree ? R.drawable.ic_video_play : R.drawable.ic_video_lock);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Locked rows never open the player.
        if (!isFree) {
            ToastUtils.show(getContext().getString(R.string.mulu_need_vip));
            return;
        }
        TheoryVideoListBean video = (TheoryVideoListBean) data;
        // 播放页按类名打开，和目录页的其它入口一样传 title、url
        Intent intent = new Intent().setClassName(getContext(), "com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity");
        // The keys "title" and "url" are what the player screen receives.
        intent.putExtra("title", video.getContent());
        intent.putExtra("url", video.getUrl());
        getContext().startActivity(intent);
    }
}
