// 代替 AndroidPicker 的 LinkagePicker：两三列联动的列表对话框，点“确定”交出每列选中的位置
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public abstract class LinkagePicker extends Dialog {

    private final ListView[] columns;
    private final int[] selected = {-1, -1, -1};
    private final Object[] defaults = new Object[3];

    protected LinkagePicker(Activity activity, int columnCount) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(activity);
        int height = (int) (activity.getResources().getDisplayMetrics().density * 240);
        columns = new ListView[columnCount];
        for (int i = 0; i < columnCount; i++) {
            final int column = i;
            columns[i] = new ListView(activity);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener((parent, view, position, id) -> {
                selected[column] = position;
                // 换了上一列，下面几列回到第一项
                for (int k = column + 1; k < defaults.length; k++) {
                    defaults[k] = null;
                }
                fill(column + 1);
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(row);
        // Only a confirm button is built, with no title or cancel button as in the library's
        // picker. Confirming closes the dialog before onPicked runs.
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dismiss();
            onPicked(selected[0], selected[1], selected[2]);
        });
        root.addView(ok);
        setContentView(root);
    }

    /** 第 column 列的数据；first、second 是前两列选中的位置 */
    protected abstract List<? extends TextProvider> provideData(int column, int first, int second);

    /** 每列选中的位置，没有数据的列是 -1 */
    protected abstract void onPicked(int first, int second, int third);

    /** 按显示的文字找默认选中项 */
    public void setDefaultValue(Object first, Object second, Object third) {
        defaults[0] = first;
        defaults[1] = second;
        defaults[2] = third;
    }

    @Override
    public void show() {
        fill(0);
        super.show();
    }

    private void fill(int column) {
        if (column >= columns.length) {
            return;
        }
        List<? extends TextProvider> items = column > 0 && selected[column - 1] < 0
                ? Collections.<TextProvider>emptyList() : provideData(column, selected[0], selected[1]);
        List<String> texts = new ArrayList<>();
        int index = items.isEmpty() ? -1 : 0;
        for (int i = 0; i < items.size(); i++) {
            texts.add(items.get(i).provideText());
            if (defaults[column] != null && texts.get(i).equals(defaults[column].toString())) {
                index = i;
            }
        }
        columns[column].setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        if (index >= 0) {
            columns[column].setItemChecked(index, true);
        }
        selected[column] = index;
        fill(column + 1);
    }
}
