/*
 * Shows a PDF fetched over HTTP. loadPdf takes a title and URL from the launching intent's extras,
 * sets the header and starts PdfDownloadTask. The task writes the file into the app cache
 * directory on a background thread. onPostExecute then loads it into the PDFView on the UI thread,
 * or shows a toast when no file came back.
 */
package com.zenreria.app.hzkjhg.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

import toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfActivity extends BaseActivity {

    private String title;
    private String pdfUrl ;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Without extras, title and pdfUrl keep their current values (null on the first call). The
     * cache file is named title plus ".pdf", so Guide gives Guide.pdf and a null title gives
     * null.pdf, and equal titles share one file.
     */
    private void loadPdf(){
        Bundle bundle  = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            pdfUrl = bundle.getString("pdfUrl");
        }

        headTitle.setText(title);
        // 调用加载PDF的异步任务
        new PdfDownloadTask().execute(pdfUrl,title+".pdf");

    }

    @Override
    protected void initData() {
        loadPdf();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
        // Set after the base setup and style so it lands on the final window; FLAG_SECURE keeps
        // the document out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 下载PDF到缓存目录
     */
    private class PdfDownloadTask extends AsyncTask<String, Void, File> {
        /**
         * params[0] is the URL and params[1] the file name. Only HTTP 200 returns the written
         * file; any other status or an IOException returns null, which onPostExecute turns into
         * the error toast.
         */
        @Override
        protected File doInBackground(String... params) {
            String pdfUrl = params[0];
            String fileName = params[1];

            File cacheDir = getCacheDir();
            File file = new File(cacheDir, fileName);
            try {
                file.createNewFile();
                URL url = new URL(pdfUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the copy; each pass writes only
                    // the len bytes just read, and the FileOutputStream has already truncated any
                    // earlier file of the same name.
                    while ((len = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    return file;
                } else {
                    //出错
                    System.out.println("Error: " + responseCode);
                    connection.disconnect();
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null; // 下载出错
        }

        @Override
        protected void onPostExecute(File pdfFile) {
            // Runs on the UI thread, so pdfView can be used here; the viewer scrolls vertically,
            // zooms on double tap, opens at the first page and draws no annotations or scroll
            // handle.
            if (pdfFile != null) {
                // 下载成功，调用加载PDF的方法来显示PDF
                pdfView.fromFile(pdfFile)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .load();
            } else {
                // 下载失败，显示错误消息
                ToastUtils.show("网速慢，请稍后重试！");
            }
        }
    }
}
