/*
 * Shows a PDF whose address comes in the "url" query parameter of the launching intent's data,
 * keeping a copy in a "pdf" folder under the external cache directory. onCreate reads the address
 * and binds the views, then downloadAndDisplayPDF either renders a cached file at once or starts
 * an HttpDownloader. The downloader's progress, finish and failure callbacks update the tip text
 * and spinner, and the finish callback hands over to showPDFViewFromFile. A cached file is deleted
 * when rendering fails or when the activity is destroyed mid-download, so the next launch
 * downloads it again.
 */
package com.velrodor.common.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.g.c_2;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.ViewIds;
import com.velrodor.common.CommonLayouts;
import com.velrodor.taf.tls.HttpDownloader;

import java.io.File;

/**
 * PDF文档显示页面
 */
public class UPPDFViewerActivity extends UPBaseActivity implements View.OnClickListener, HttpDownloader.HttpDownloaderListener {
    private PDFView mPDFView;
    private View mBackView;
    private TextView mTitle;
    private TextView mPageCount;
    private TextView mDownloadTips;
    private View mLoadView;
    /**
     * Address taken from the intent; it also decides the cache file name.
     */
    private String mDownloadUrl;
    /**
     * Stays null when a cached file was shown, which is how onDestroy tells that no download is
     * pending.
     */
    private HttpDownloader mDownloadTask;
    private File mPDFFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = null;
        Intent intent = getIntent();
        if (intent != null) {
            uri = intent.getData();
        }
        // With no data, no query or an empty url, the activity closes before any layout is
        // inflated.
        String url = uri == null ? null : uri.getQueryParameter("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mDownloadUrl = url;
        setContentView(CommonLayouts.up_common_pdfviewer_layout);
        mPDFView = findViewById(ViewIds.pdf_viewer);
        mBackView = findViewById(ViewIds.back_icon);
        mTitle = findViewById(ViewIds.title);
        mPageCount = findViewById(ViewIds.page_count);
        mDownloadTips = findViewById(ViewIds.download_tips);
        mLoadView = findViewById(ViewIds.progress_bar);
        mBackView.setOnClickListener(this);
        downloadAndDisplayPDF();
    }

    @Override
    public void onClick(View view) {
        if (view == mBackView) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is cancelled and its partial file removed; otherwise the next
        // launch would find the file present and try to render an incomplete PDF.
        if (mDownloadTask != null && mDownloadTask.getStatus() != HttpDownloader.STATUS_FINISHED) {
            mDownloadTask.cancel();
            mPDFFile.delete();
        }
    }

    private void downloadAndDisplayPDF() {
        mPDFFile = getPDFSavePath();
        // The file merely existing counts as a finished download; its size and content are not
        // checked here.
        if (mPDFFile.exists()) {
            showPDFViewFromFile();
        } else {
            downloadFile();
        }
    }

    private void downloadFile() {
        mDownloadTask = new HttpDownloader(mDownloadUrl, mPDFFile, this);
        mDownloadTask.start();
        mDownloadTips.setVisibility(View.VISIBLE);
        mDownloadTips.setText(CommonStrings.up_common_pdf_file_downloading);
        mLoadView.setVisibility(View.VISIBLE);
    }

    private File getPDFSavePath() {
        File cacheDir = new File(getExternalCacheDir(), "pdf");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The name comes from TextFormatUtils.md5 applied to the URL, plus ".pdf", so reopening
        // the same address looks up the same file.
        return new File(cacheDir, TextFormatUtils.md5(mDownloadUrl) + ".pdf");
    }

    private void showPDFViewFromFile() {
        PDFView.Configurator configurator = mPDFView.fromFile(mPDFFile);
        configurator.d(true);
        configurator.e(false);
        configurator.c(true);
        configurator.b(true);
        configurator.a(true);
        configurator.a(4);
        configurator.a(new c_2() {
            @Override
            public void a(int pageCount) {

            }
        });
        configurator.onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                mPageCount.setVisibility(View.VISIBLE);
                // The +1 turns the listener's page index into a count from one: page 0 of 12 shows
                // "1/12".
                mPageCount.setText((page + 1) + "/" + pageCount);
            }
        });
        configurator.onError(new OnErrorListener() {
            @Override
            public void onError(Throwable t) {
                mDownloadTips.setVisibility(View.VISIBLE);
                mDownloadTips.setText(CommonStrings.up_common_pdf_file_open_failed);
                // Removing the file that failed to open makes the next launch download it again
                // instead of reusing it.
                mPDFFile.delete();
            }
        });
        configurator.load();
    }

    @Override
    public void onHttpDownloaderProgress(HttpDownloader download, int progress) {
        // The progress value fills the argument of the progress string resource.
        mDownloadTips.setText(getString(CommonStrings.up_common_pdf_file_downloading_progress, progress));
    }

    @Override
    public void onHttpDownloaderFinished(HttpDownloader download) {
        mDownloadTips.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
        // Rendering waits until this point because the file is complete only after the downloader
        // finishes.
        showPDFViewFromFile();
    }

    @Override
    public void onHttpDownloaderFailed(HttpDownloader download, Exception ex) {
        mDownloadTips.setText(CommonStrings.up_common_pdf_file_download_failed);
        mLoadView.setVisibility(View.GONE);
    }
}
