/*
 * Callback that receives the chosen subject and one course from that subject's data list.
 */
package subjectpicker;

import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;

/**
 * 选好科目和课程时回调。
 */
public interface OnSubjectPickedListener {

    void onSubjectPicked(TotalSubjectListBean subject, TotalSubjectListBean.DataListBean course);
}
