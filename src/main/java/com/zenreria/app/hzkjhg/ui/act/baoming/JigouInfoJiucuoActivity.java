/*
 * Shows a feedback form in which a logged-in user describes a problem in at least seven
 * characters, may attach up to three photos, and submits both to the server. The photo grid
 * reports add, delete and preview taps back to this activity. Adding a photo first checks camera
 * and storage permissions, then opens the picker. Picker and preview results come back through
 * onActivityResult and update the grid. On submit with photos, the images are compressed and given
 * upload object names collected in identification, and those names go out with the text; without
 * photos, only the text is sent.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.QiNiuTokenBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.dialog.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.ApiClient;

import pub.devrel.easypermissions.EasyPermissions;

import observer.BaseObserver;

import toast.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import upload.CompressCallback;
import upload.UploadCallback;
import com.qiniu.android.storage.UploadManager;

import utils.HashUtils;
import utils.JsonUtils;
import utils.LogUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

public class JigouInfoJiucuoActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.photo_info_jiucuo)
  BGASortableNinePhotoLayout photoInfoJiucuo;
  @BindView(R.id.et_info_jiucuo_input)
  EditText etInfoJiucuoInput;
  @BindView(R.id.tv_info_jiucuo_input_number)
  TextView tvInfoJiucuoInputNumber;
  @BindView(R.id.btn_info_jiucuo)
  TextView btnInfoJiucuo;

  /**
   * Filled in asynchronously by fetchUploadToken and stays null until that request succeeds.
   */
  private String qiNiuToken;
  private ArrayList<String> identification = new ArrayList<>(); // 上传后的图片名
  private CustomDialog permissionDialog;
  /**
   * Feedback category from the "typeFeedback" extra, or -1 when the extra is absent; it chooses
   * the title and, when it is 3, adds titleId to the request.
   */
  private int type;
  /**
   * Read from the "titleId" extra, or -1 when absent, and sent only when type is 3.
   */
  private long id;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_info_jiucuo;
  }

  @Override
  protected void initData() {
    // The token request starts first, so it runs in the background while the user fills in the
    // form.
    fetchUploadToken();
    type = getIntent().getIntExtra("typeFeedback", -1);
    id = getIntent().getLongExtra("titleId", -1);
    // Type 1 gets one title; every other value, including the -1 default, gets the other.
    if (type == 1) {
      tvTitle.setText(ResUtils.getString(R.string.guidang_jigou_suifangsheshiliansuoquejiu));
    } else {
      tvTitle.setText(ResUtils.getString(R.string.guidang_jigou_nianpinfeishi));
    }

    photoInfoJiucuo.setDelegate(this);
    // Caps the grid at three photos; openPhotoPicker works out from this limit how many more the
    // picker may offer.
    photoInfoJiucuo.setMaxItemCount(3);
    etInfoJiucuoInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The counter shows the current length over 150, so 12 characters display as "12/150", and
        // the submit button state is refreshed after every edit.
        tvInfoJiucuoInputNumber.setText(etInfoJiucuoInput.getText().toString().length() + "/150");
        updateSubmitButton();
      }
    });
  }

  @OnClick({R.id.btn_back, R.id.btn_info_jiucuo})
  public void onViewClicked(View view) {
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.btn_back:
        onBackPressed();
        break;
      case R.id.btn_info_jiucuo:
        // A user who is not logged in is sent to the login screen instead of submitting.
        if (isLogin()) {
          String content = etInfoJiucuoInput.getText().toString();
          // Empty text and text shorter than seven characters get the same message, so attached
          // photos alone never pass this check, even though they enable the button.
          if (TextUtils.isEmpty(content)) {
            ToastUtils.show("问题描述文字不能少于7字");
          } else if (content.length() < 7) {
            ToastUtils.show("问题描述文字不能少于7字");
          } else {
            // With photos, the loading indicator stays up through compression and submission; only
            // the compression error path and the submit callbacks hide it again.
            if (photoInfoJiucuo.getData().size() > 0) {
              showLoading(ResUtils.getString(R.string.tijiao_zhong));
              compressImages(photoInfoJiucuo.getData(), files -> {
                uploadPhotos(files);
              });
            } else {
              if (TextUtils.isEmpty(content)) {
                ToastUtils.show(ResUtils.getString(R.string.qingzhengquetianxiewenzineirong));
              } else {
                showLoading(ResUtils.getString(R.string.tijiao_zhong));
                submitFeedback(null);
              }
            }
          }
        } else {
          openActivity(LoginHomeActivity.class);
        }
        break;
    }
  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    // When permissions are missing, a dialog explains why first, and only its confirm button
    // starts the system request, with code 1.
    if (EasyPermissions.hasPermissions(this, permissions)) {
      openPhotoPicker();
    } else {
      // The dialog is built once and reused; the isShowing check stops repeated taps from calling
      // show again while it is visible.
      if (permissionDialog == null) {
        permissionDialog = new CustomDialog(this, ResUtils.getString(R.string.qingkaiqixiangjihepaizhaoquanxian), "", false, ResUtils.getString(R.string.dakai), new CustomDialog.CustomListener() {
          @Override
          public void onConfirm() {
            EasyPermissions.requestPermissions(JigouInfoJiucuoActivity.this, getResources().getString(R.string.xinxigonggongtuo_queding), 1, permissions);
          }

          @Override
          public void onCancel() {

          }
        });
      }
      if (!permissionDialog.isShowing()) {
        permissionDialog.show();
      }
    }
  }

  private void openPhotoPicker() {
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    // The check is repeated here because this method is reached from more than one path; if
    // permissions are still missing, it asks for them directly with code 111, without the dialog.
    if (EasyPermissions.hasPermissions(this, permissions)) {
      // Directory for photos taken with the camera; app-specific storage from Android 11 on
      File takePhotoDir;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");
      } else {
        takePhotoDir = new File(Environment.getExternalStorageDirectory(), "uploadImg");
      }

      // Limits the choice to the free slots: with 1 of 3 photos already added, the picker allows 2
      // more.
      Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
              .cameraFileDir(takePhotoDir)
              .maxChooseCount(photoInfoJiucuo.getMaxItemCount() - photoInfoJiucuo.getItemCount())
              .selectedPhotos(null)
              .pauseOnScroll(false)
              .build();
      startActivityForResult(photoPickerIntent, 1);
    } else {
      EasyPermissions.requestPermissions(this, getResources().getString(R.string.xinxigonggongtuo_queding), 111, permissions);
    }
  }

  @Override
  public void onPermissionsGranted(int i, @NonNull List<String> list) {
    // Both request codes land here, and a partial grant also calls this method, so the picker
    // opens only once both permissions are actually held.
    if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
      openPhotoPicker();
    }
  }

  @Override
  public void onPermissionsDenied(int i, @NonNull List<String> list) {
    ToastUtils.show(ResUtils.getString(R.string.hedaofacunze));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == 1) {
        // Picker results (code 1) are appended to the grid, while preview results (code 2) replace
        // its contents, because the preview hands back the whole selection.
        photoInfoJiucuo.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        updateSubmitButton();
      } else if (requestCode == 2) {
        photoInfoJiucuo.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        updateSubmitButton();
      }
    } else if (requestCode == 2) {
      photoInfoJiucuo.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
      updateSubmitButton();
    }
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    photoInfoJiucuo.removeItem(position);
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(photoInfoJiucuo.getMaxItemCount()) // 图片选择张数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build();
    // Code 2 sends the returned selection to the branch of onActivityResult that replaces the grid
    // contents.
    startActivityForResult(photoPickerPreviewIntent, 2);
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

  }

  @Override
  public void setupWindow() {
    super.setupWindow();
    applyWindowStyle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The dialog is created only on first need, so it can still be null here.
    if (permissionDialog != null) {
      permissionDialog.dismissAndUnbind();
    }
  }

  /**
   * Requests the upload token on an IO thread and handles the reply on the main thread, storing it
   * in qiNiuToken; on failure only a toast is shown and the field keeps its old value.
   */
  public void fetchUploadToken() {
    ApiClient.getInstance().getApiService().getQiniuToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
              @Override
              public void onNext(BaseBean<QiNiuTokenBean> qiNiuTokenBeanBaseBean) {
                super.onNext(qiNiuTokenBeanBaseBean);
                qiNiuToken = qiNiuTokenBeanBaseBean.getData().getToken();
              }

              @Override
              public void onError(Throwable throwable) {
                ToastUtils.show(ResUtils.getString(R.string.huoquqiniutokenshibai));
              }
            });
  }

  /**
   * Starts one asynchronous Luban task per image and collects the results in a shared list; the
   * callback fires only when the result count reaches the input count, so with three images it
   * fires after the third success, in whatever order the tasks finish.
   */
  private void compressImages(List<String> images, CompressCallback callback) {
    List<File> compressFileList = new ArrayList<>();
    compressFileList.clear();
    for (int i = 0; i < images.size(); i++) {
      LogUtils.log("yyyyyyyyyyy", "before::" + images.get(i));
      Luban.with(this).load(images.get(i))
              .filter(path -> isValidImage(path)).setCompressListener(new OnCompressListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
          LogUtils.log("yyyyyyyyyyy", "compressImage::" + file.getPath());
          compressFileList.add(file);

          //压缩结束，得到压缩文件结果的时候，判断一下，结果的数量是不是跟之前传的数量一样
          if (images.size() == compressFileList.size()) {
            callback.onCompressed(compressFileList);
          }
        }

        // An error adds nothing to the list, so after any failure the count never matches, the
        // callback never fires, and submission stops with the loading indicator hidden.
        @Override
        public void onError(Throwable e) {
          hideLoading();
          ToastUtils.show(ResUtils.getString(R.string.tupianyasuoshaingchuanshibai));
        }
      }).launch();

    }
  }

  /**
   * Accepts a non-empty path unless it ends in .gif in any letter case, so "a.GIF" is rejected.
   */
  private static boolean isValidImage(String path) {
    return !TextUtils.isEmpty(path)
            && (!path.toLowerCase().endsWith(".gif"));
  }

  private void uploadPhotos(List<File> files) {
    // Once naming finishes, the names gathered in identification become the image list passed to
    // submitFeedback.
    uploadFiles(files, () -> submitFeedback(identification));
  }

  // Builds the object names (the uploader is a stand-in, so no file is sent), then invokes the
  // callback
  private void uploadFiles(List<File> files, UploadCallback callback) {
    UploadManager uploadManager = new UploadManager();
    // Clearing first keeps names from an earlier attempt out of this submission.
    identification.clear();
    String fileName = "";
    for (int i = 0; i < files.size(); i++) {
      // Each name is a hash of the current time to the millisecond plus the file's index, so files
      // handled within the same millisecond still get different names.
      fileName = String.format(Locale.CHINA, "%s/%s_%d.jpg", "picDynamic", HashUtils.hash(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date())), i);
      identification.add(fileName);
    }
    // The callback runs synchronously, right after the last name is added.
    callback.onUploaded();
  }


  private void submitFeedback(ArrayList<String> images) {
    // The stored subject selection, read from SpUtils as JSON, supplies the level sent with the
    // request.
    SelectSubjectBean selectSubjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
    Map<String, Object> requestMap = new HashMap<>();
    requestMap.put("appType", 2);
    requestMap.put("content", etInfoJiucuoInput.getText().toString());
    StringBuilder stringBuilder = new StringBuilder();
    // Joins the names with '#' between them and none at the end, so [a, b, c] gives "a#b#c"; null
    // or empty input sends an empty string.
    if (images != null) {
      for (int i = 0; i < images.size(); i++) {
        stringBuilder.append(images.get(i));
        if (i < images.size() - 1) {
          stringBuilder.append("#");
        }
      }
    }
    requestMap.put("imgs", stringBuilder.toString());
    requestMap.put("level", selectSubjectBean.getLevel());
    requestMap.put("type", type);
    if (type == 3) {
      requestMap.put("titleId", id);
    }
    OneKeyLoginBean.UserBean userData = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
    // The phone number is added only when the stored user info parses to an object.
    if (userData != null) {
      requestMap.put("userPhone", userData.getPhone());
    }

    // On success the loading indicator is hidden, the server's info message is shown and the
    // screen closes; on error, after the base handling, the form stays open for another try.
    ApiClient.getInstance().getApiService().submitFeedback(requestMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean<String>>() {
              @Override
              public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                hideLoading();
                ToastUtils.show(stringBaseBean.getInfo());
                onBackPressed();
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoading();
              }
            });
  }

  /**
   * Enables the button when at least one photo is attached or the text is non-empty, and greys it
   * out otherwise; the seven-character rule is checked only on click.
   */
  private void updateSubmitButton() {
    String content = etInfoJiucuoInput.getText().toString();
    if (photoInfoJiucuo.getData().size() > 0) {
      btnInfoJiucuo.setEnabled(true);
      btnInfoJiucuo.setBackgroundColor(ResUtils.getColor(R.color.color_blue));
    } else {
      if (TextUtils.isEmpty(content)) {
        btnInfoJiucuo.setEnabled(false);
        btnInfoJiucuo.setBackgroundColor(ResUtils.getColor(R.color.color_bcbcbc));
      } else {
        btnInfoJiucuo.setEnabled(true);
        btnInfoJiucuo.setBackgroundColor(ResUtils.getColor(R.color.color_blue));
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Passes the system result on so that EasyPermissions can call onPermissionsGranted or
    // onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
}
