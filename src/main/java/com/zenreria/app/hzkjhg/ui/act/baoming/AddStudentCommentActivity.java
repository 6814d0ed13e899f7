/*
 * Screen for writing a rated comment on one school, using the school id and name from the launch
 * extras. It loads selectable tags for the current star score and lets the user attach up to nine
 * photos through a sortable grid and a photo picker. Submission checks the text length and that at
 * least three tags are checked. It then either sends the comment directly, or first compresses the
 * photos, builds one key per photo into url, and sends those keys joined by '#'. tagList is shared
 * by the grid adapter, the click handler, the validation and submitComment. Network replies arrive
 * on the main thread, where the loading dialog is hidden.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.QiNiuTokenBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.TagMode;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.RatingBars;

import upload.CompressCallback;
import upload.UploadCallback;
import com.qiniu.android.storage.UploadManager;

import utils.EncryptUtils;
import utils.ResUtils;

import toast.ToastUtils;

import api.ApiClient;

import observer.BaseObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the photo grid's delegate for adding, opening and deleting photos. It is also the
 * EasyPermissions callback target for the storage and camera request made in choosePhoto.
 */
public class AddStudentCommentActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jigou_name)
    TextView tvJigouName;
    @BindView(R.id.rb_star)
    RatingBars rbStar; // Star
    @BindView(R.id.photoInfoJiucuo)
    BGASortableNinePhotoLayout photoInfoJiucuo; // Student comment photos
    @BindView(R.id.labRecyclerView)
    RecyclerView labRecyclerView; // Tag Recycler View
    @BindView(R.id.etComment)
    EditText etComment; // Comment place
    private CommonRecyAdapter<TagMode> tagAdapter;
    private long schoolId; // comment schoolID
    private String schoolName; // comment schoolName
    /**
     * Upper limit handed to the photo grid in initView. choosePhoto lets the picker take only what
     * remains below it.
     */
    private int maxPhotoCount = 9;
    /**
     * Starts at 5 and is overwritten by the rating listener. It is sent both by loadTags, to fetch
     * tags for this score, and with the submitted comment.
     */
    private int score = 5; // comment score
    private List<TagMode> tagList = new ArrayList<>(); // Tag Data
    private String selectedTags;
    private String qiniuToken; // QiNiu Token
    private ArrayList<String> url = new ArrayList<>(); // 上传后的图片地址

    /**
     * Compresses each selected path with its own Luban request. callback is called once, when the
     * count of compressed files equals the count of paths; with 3 photos it runs after the third
     * onSuccess.
     */
    private void compressImages(List<String> mSelectedPhotos, CompressCallback callback) {
        // 压缩图片
        final ArrayList<File> files = new ArrayList<>();
        files.clear();
        for (int i = 0; i < mSelectedPhotos.size(); i++) {
            Luban.with(this)
                .load(mSelectedPhotos.get(i))
                .filter(s -> isCompressible(s))
                    .setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    files.add(file);
                    if (mSelectedPhotos.size() == files.size()) {
                        callback.onCompressed(files);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastUtils.show(ResUtils.getString(R.string.tip_compress_img_error));
                }
            }).launch();
        }
    }

    /**
     * Returns false for an empty path or one ending in .gif in any letter case, such as "a.GIF",
     * so the filter above leaves those out of compression.
     */
    private static boolean isCompressible(String imagePath) {
        return !(TextUtils.isEmpty(imagePath) || imagePath.toLowerCase().endsWith(".gif"));
    }

    /**
     * The keys that uploadToQiniu puts in url go with the comment as its "imgs" value.
     */
    private void uploadImages(List<File> files) {
        uploadToQiniu(files, () -> {
            submitComment(url);
        });
    }

    private void choosePhoto() {
        // 拍照或是从相册中选择照片
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The picker opens only when both storage-write and camera permissions are held. Otherwise
        // the request uses code 111, and onPermissionsGranted calls back into this method.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = null;
            if (Build.VERSION.SDK_INT >= 30) {
                takePhotoDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");
            } else {
                takePhotoDir = new File(Environment.getExternalStorageDirectory(), "uploadImg");
            }
            // maxChooseCount is the room left in the grid. With a limit of 9 and 4 photos already
            // shown, the picker allows 5 more, and request code 1 routes the result to
            // onActivityResult.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 保存图片的目录
                    .maxChooseCount(photoInfoJiucuo.getMaxItemCount() - photoInfoJiucuo.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, 1);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.rationale_photo), 111, perms);
        }
    }

    // Builds the upload keys (the uploader is a stand-in: the files themselves are not sent), then
    // invokes the callback.
    private void uploadToQiniu(List<File> files, UploadCallback callback) {
        UploadManager uploadManager = new UploadManager();
        // url is cleared first so keys from an earlier submit attempt are not sent again.
        url.clear();
        for (int i = 0; i < files.size(); i++) {
            // Key is derived from the current time to the millisecond, encrypted, plus the file's
            // index, e.g. "picDynamic/<encrypted time>_<index>.jpg"; files in the same millisecond
            // still get distinct keys.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);
            String safeTime = simpleDateFormat.format(new Date());
            safeTime = EncryptUtils.encrypt(safeTime);
            String key = String.format(Locale.CHINA, "%s/%s_%d.jpg", "picDynamic", safeTime, i);
            url.add(key);
        }
        callback.onUploaded();
    }

    /**
     * urlList is null when no photos were attached, which yields an empty imgs value.
     */
    private void submitComment(ArrayList<String> urlList) {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("score", score);
        // Each checked tag id is appended followed by '#'. Checked ids 4 and 7 give "4#7#", with a
        // trailing separator.
        selectedTags = "";
        for (TagMode tagMode : tagList) {
            if (tagMode.isChecked()) {
                selectedTags = selectedTags + tagMode.getId() + "#";
            }
        }
        params.put("tags", selectedTags);
        params.put("content", etComment.getText().toString());
        // Image keys get '#' only between entries. ["a", "b"] becomes "a#b", and an empty or null
        // list gives "".
        StringBuilder urlListString = new StringBuilder();
        if (urlList != null) {
            for (int i = 0; i < urlList.size(); i++) {
                urlListString.append(urlList.get(i));
                if (i < urlList.size() - 1) {
                    urlListString.append("#");
                }
            }
        }
        params.put("imgs", urlListString.toString());
        ApiClient.getInstance().getApiService().addSchoolComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean result) {
                        super.onNext(result);
                        hideLoading();
                        // Any status other than 1 keeps the screen open with an error toast so the
                        // user can retry.
                        if (result.getStatus() == 1) {
                            ToastUtils.show("评论成功");
                            // The screen closes only when the server accepts the comment.
                            onBackPressed();
                        } else {
                            ToastUtils.show(ResUtils.getString(R.string.tip_toast_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // hideLoading runs on both the success and error paths, so the dialog
                        // opened in onViewClicked is dismissed on either outcome.
                        hideLoading();
                    }
                });
    }

    /**
     * Called at start-up and after every rating change. tagList then holds fresh objects from the
     * reply, so checks the user made on the previous objects no longer apply.
     */
    private void loadTags() {
        Map<String, Object> params = new HashMap<>();
        params.put("score", score);
        params.put("type", 1);
        ApiClient.getInstance().getApiService().getCommentTagList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<TagMode>>>() {
                    @Override
                    public void onNext(BaseBean<List<TagMode>> result) {
                        super.onNext(result);
                        // The old list is cleared before the empty check, so an empty reply leaves
                        // tagList empty and the adapter is notified so the grid shows no rows.
                        tagList.clear();
                        List<TagMode> data = result.getData();
                        if (data == null || data.size() == 0) {
                            tagAdapter.notifyDataSetChanged();
                            return;
                        }
                        tagList.addAll(data);
                        tagAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.toString();
                    }
                });
    }

    @Override
    protected void initView() {
        // The launch intent must carry extras, because getExtras returns null otherwise and the
        // next line throws. A missing schoolId reads as 0.
        Bundle bd = this.getIntent().getExtras();
        schoolId = bd.getLong("schoolId");
        schoolName = bd.getString("schoolName");
        tvJigouName.setText(schoolName);
        tvTitle.setText("评价");
        photoInfoJiucuo.setDelegate(this);
        photoInfoJiucuo.setMaxItemCount(maxPhotoCount);
        // 设置评论分数
        rbStar.setOnRatingChangeListener(score -> {
            this.score = (int) score;
            loadTags();
        });

        // The adapter works on tagList itself, so changes made by loadTags and by the click
        // handler appear after notifyDataSetChanged.
        tagAdapter = new CommonRecyAdapter<TagMode>(this, tagList, R.layout.item_tag_view) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int type) {
                return new MyHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, TagMode tag) {
                AddStudentCommentActivity.MyHolder myHolder = (AddStudentCommentActivity.MyHolder) holder;
                myHolder.lab1.setText(tag.getName());
                myHolder.lab1.setChecked(tag.isChecked());
            }

        };
        GridLayoutManager mManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        labRecyclerView.setLayoutManager(mManager);
        labRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener( new ComViewHolder.OnItemClickListener(){
            @Override
            public void onItemClick(int position, View view) {
                TagMode tag = tagList.get(position);
                // Counts checked tags before toggling. With 2 checked, tapping an unchecked tag
                // makes 3; with 3 checked, tapping an unchecked one only shows a toast. Tapping a
                // checked tag always unchecks it.
                int selectedCount = 0;
                for (TagMode tagLab : tagList) {
                    if (tagLab.isChecked()) {
                        selectedCount++;
                    }
                }
                if (tag.isChecked()) {
                    tag.setChecked(false);
                } else {
                    if (selectedCount == 3) {
                        ToastUtils.show("最多选择三个标签");
                    } else tag.setChecked(true);
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
            loadTags();
            fetchQiniuToken();

    }

    public void fetchQiniuToken() {
        ApiClient.getInstance().getApiService().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
                    @Override
                    public void onNext(BaseBean<QiNiuTokenBean> result) {
                        super.onNext(result);
                        qiniuToken = result.getData().getToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ResUtils.getString(R.string.tip_toast_error));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_add_student_comment;
    }

    @OnClick({R.id.btn_back, R.id.tvLogin})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvLogin: { // 提交评论
                String content = etComment.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请添加评论描述");
                    return;
                }
                // Length is checked after the empty case: 6 characters are rejected and 7 pass.
                if (content.length() < 7) {
                    ToastUtils.show("评论描述需大于7个字符");
                    return;
                }
                int selectedCount = 0;
                for (TagMode tagLab : tagList) { // 检测标签数
                    if (tagLab.isChecked()) {
                        selectedCount++;
                    }
                }
                // Fewer than three checked tags blocks submission. Since the grid refuses a fourth
                // tap, a selection made by the user passes only at exactly three.
                if (selectedCount < 3) {
                    ToastUtils.show("至少选择三个标签");
                    return;
                }
                // Without a login the comment is not sent, and the login screen opens instead.
                if (isLogin()) {
                    // With photos, the chain runs compressImages, then uploadImages, uploadToQiniu
                    // and submitComment. Without photos, submitComment gets null and imgs is sent
                    // empty. The dialog shown here is hidden by submitComment's observer or by a
                    // compression error.
                    if (photoInfoJiucuo.getData().size() > 0) {
                        showLoading(ResUtils.getString(R.string.tip_submit_add));
                        compressImages(photoInfoJiucuo.getData(), (mFiles) -> uploadImages(mFiles));
                    } else {
                        showLoading(ResUtils.getString(R.string.tip_submit_add));
                        submitComment(null);
                    }
                } else
                    openActivity(LoginHomeActivity.class);
                break;
            }
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.show(ResUtils.getString(R.string.tip_permission_no));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions calls this even when only some of the requested permissions were
        // granted, so both are checked again before reopening the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            choosePhoto();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 appends the picker's choices to the grid. Code 2 comes from the preview opened in
        // onClickNinePhotoItem and replaces the grid's whole list with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoInfoJiucuo.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            photoInfoJiucuo.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choosePhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photoInfoJiucuo.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview gets the current photos as both its preview and selected lists, so
        // deselecting one there removes it once setData runs on return.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(photoInfoJiucuo.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Row holder for the tag grid. ButterKnife.bind fills lab1 through
     * AddStudentCommentActivity$MyHolder_ViewBinding.
     */
    static class MyHolder extends ComViewHolder {

        @BindView(R.id.lab1)
        CheckedTextView lab1;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
