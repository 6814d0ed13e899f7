// 代替 zhy flowlayout 的 TagFlowLayout：按 TagAdapter 排标签，点击时按最多可选数切换勾选再回调
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax = -1;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        changeAdapter();
    }

    /** -1 不限 */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addTag(mTagAdapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        setChecked(tag, adapter.mCheckedPosList.contains(position));
        tag.setOnClickListener(v -> {
            toggle(position);
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(v, position, this);
            }
        });
        addView(tag);
    }

    private void toggle(int position) {
        if (mTagAdapter.mCheckedPosList.remove(position)) {
            setChecked(getChildAt(position), false);
            return;
        }
        if (mSelectedMax == 1 && !mTagAdapter.mCheckedPosList.isEmpty()) {
            int old = mTagAdapter.mCheckedPosList.iterator().next();
            mTagAdapter.mCheckedPosList.clear();
            setChecked(getChildAt(old), false);
        } else if (mSelectedMax > 0 && mTagAdapter.mCheckedPosList.size() >= mSelectedMax) {
            return;
        }
        mTagAdapter.mCheckedPosList.add(position);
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
