// 代替 BGA photopicker 的 BGAPhotoPickerPreviewActivity：看已选的图片，可取消或重新勾选，返回选中的路径
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {

    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> mSelectedPhotos;
    private CheckBox mChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelectedPhotos = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        mChoose = new CheckBox(this);
        mChoose.setText("选择");
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        mChoose.setOnClickListener(v -> {
            String photo = mPreviewPhotos.get(mCurrentPosition);
            if (!mChoose.isChecked()) {
                mSelectedPhotos.remove(photo);
            } else if (mSelectedPhotos.size() < max) {
                mSelectedPhotos.add(photo);
            } else {
                // Past the limit the box is just unchecked, where the library shows a toast naming
                // the maximum.
                mChoose.setChecked(false);
            }
        });
        mRoot.addView(mChoose);
        Button submit = new Button(this);
        submit.setText("完成");
        submit.setOnClickListener(v -> finishWith(RESULT_OK));
        mRoot.addView(submit);
    }

    @Override
    protected void showPhoto(int position) {
        super.showPhoto(position);
        mChoose.setChecked(mSelectedPhotos.contains(mPreviewPhotos.get(position)));
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelectedPhotos));
        finish();
    }

    /** 没有结果 Intent 时返回 null */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static class IntentBuilder {

        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
