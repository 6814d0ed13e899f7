// 代替 zhy flowlayout 的 TagFlowLayout：按 TagAdapter 排标签，点击时按最多可选数切换勾选再回调
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * zhy's TagFlowLayout wraps each tag in a checkable TagView and offers getSelectedList and an
 * OnSelectListener. This stub adds each tag view directly, so a tag shows its state only if its
 * own view is Checkable or reacts to the selected state, and it has neither of those members.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> tagAdapter;
    private int maxChecked = -1;
    private OnTagClickListener clickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        adapter.layout = this;
        showTags();
    }

    /** -1 不限 */
    public void setMaxSelectCount(int count) {
        maxChecked = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    void showTags() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            addTag(tagAdapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        setChecked(tag, adapter.checked.contains(position));
        tag.setOnClickListener(v -> {
            toggle(position);
            if (clickListener != null) {
                clickListener.onTagClick(v, position, this);
            }
        });
        addView(tag);
    }

    private void toggle(int position) {
        if (tagAdapter.checked.remove(position)) {
            setChecked(getChildAt(position), false);
            return;
        }
        if (maxChecked == 1 && !tagAdapter.checked.isEmpty()) {
            int old = tagAdapter.checked.iterator().next();
            tagAdapter.checked.clear();
            setChecked(getChildAt(old), false);
        } else if (maxChecked > 0 && tagAdapter.checked.size() >= maxChecked) {
            return;
        }
        tagAdapter.checked.add(position);
        setChecked(getChildAt(position), true);
    }

    private static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        view.setSelected(checked);
    }

    public interface OnTagClickListener {

        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
