/*
 * Two-column linkage picker. The JSON is parsed once into subjects, and column 0 lists them.
 * Column 1 lists the courses of the subject chosen in column 0. onPicked maps the two indices back
 * to beans for the listener.
 */
package subjectpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;

import java.util.ArrayList;
import java.util.List;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * 科目、课程两列联动选择，数据是缓存的科目列表 JSON（cache_subject）。
 */
public class SubjectPicker extends LinkagePicker {

    private final List<TotalSubjectListBean> subjects;
    private OnSubjectPickedListener listener;

    public SubjectPicker(Activity activity, String subjectJson) {
        super(activity, 2);
        // Gson returns null for null or empty input, which becomes an empty list here.
        List<TotalSubjectListBean> list = new Gson().fromJson(subjectJson,
                new TypeToken<List<TotalSubjectListBean>>() { }.getType());
        subjects = list == null ? new ArrayList<>() : list;
    }

    public void setOnAddressPickedListener(OnSubjectPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<? extends TextProvider> provideData(int column, int first, int second) {
        // Column 1 depends on first, so first must be a valid index into subjects.
        return column == 0 ? subjects : subjects.get(first).getDataList();
    }

    @Override
    protected void onPicked(int first, int second, int third) {
        // Only a second index of zero or more is forwarded; third is ignored because the picker
        // has two columns.
        if (listener != null && second >= 0) {
            TotalSubjectListBean subject = subjects.get(first);
            listener.onSubjectPicked(subject, subject.getDataList().get(second));
        }
    }
}
