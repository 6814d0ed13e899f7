// 代替 BGA photopicker 的 BGAPhotoPreviewActivity：一张一张看图片，点图片看下一张
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {

    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    protected ArrayList<String> mPreviewPhotos;
    protected int mCurrentPosition;
    protected LinearLayout mRoot;
    private ImageView mImageView;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreviewPhotos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        mCurrentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(this);
        mRoot.addView(mTitle);
        mImageView = new ImageView(this);
        // A tap shows the next photo, wrapping after the last, while the library pages through
        // photos by swiping.
        mImageView.setOnClickListener(v -> showPhoto((mCurrentPosition + 1) % mPreviewPhotos.size()));
        mRoot.addView(mImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(mRoot);
        showPhoto(mCurrentPosition);
    }

    protected void showPhoto(int position) {
        mCurrentPosition = position;
        mTitle.setText((position + 1) + "/" + mPreviewPhotos.size());
        Glide.with(this).load(mPreviewPhotos.get(position)).into(mImageView);
    }

    public static class IntentBuilder {

        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder previewPhoto(String photoPath) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photoPath);
            return previewPhotos(photos);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
