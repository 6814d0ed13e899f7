package subjectpicker;

/**
 * 选好科目和课程时回调（首次选科目页用的名字）。
 */
public interface SubjectPickedListener extends OnSubjectPickedListener {
}
