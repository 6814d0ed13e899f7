/*
 * Subclass that only forwards its arguments, so it behaves exactly like SubjectPicker.
 */
package subjectpicker;

import android.app.Activity;

/**
 * 报名弹窗里用的科目选择，同 SubjectPicker。
 */
public class SubjectPickerDialog extends SubjectPicker {

    public SubjectPickerDialog(Activity activity, String subjectJson) {
        super(activity, subjectJson);
    }
}
