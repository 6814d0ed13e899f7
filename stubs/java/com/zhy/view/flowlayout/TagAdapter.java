// 代替 zhy flowlayout 的 TagAdapter：标签数据、每个标签的 View 和选中的位置
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * There are no onSelected or unSelected hooks, which zhy's TagAdapter calls when a tag's check
 * state changes.
 */
public abstract class TagAdapter<T> {

    private final List<T> items;
    final Set<Integer> checked = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        items = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return items.size();
    }

    T getItem(int position) {
        return items.get(position);
    }

    public void setSelectedList(int... poses) {
        checked.clear();
        for (int pos : poses) {
            checked.add(pos);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }
}
