/*
 * Shows a PDF whose URL, title and button labels arrive as fragment arguments, downloading it once
 * into a cache file named by the URL's MD5 and opening the cached copy on later visits. Download
 * callbacks are posted to mHandler, which turns progress, completion and failure into toast
 * updates and, on completion, calls display(). The viewer reports load, page and error events back
 * through the four interfaces this class implements. Every way out (back key, home, confirm,
 * cancel) ends the activity through sendActivityResult with a status code and the caller's
 * tagValue.
 */
package com.fennovik.activity.basephone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import c.e.b.a.j.c_2;
import c.e.b.a.j.d_2;
import c.e.b.a.j.f_2;
import c.e.b.a.j.g_2;
import c.e.b.a.m.b_2;
import core.phone.base.io.CacheDirUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.fennovik.android.phone.utils.MD5;
import com.fennovik.android.phone.cache.CacheUtils;
import com.garraren.utils.cache.FilesDownloadTask;
import com.shockwave.pdfium.PdfDocument;
import com.fennovik.android.phone.R;

import java.io.File;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * PDF预览Fragment
 */
@Keep
public class PDFViewFragment extends BaseSherlockFragment 
    implements f_2, d_2, g_2, c_2, View.OnClickListener
{
    /**
     * Set from the "title" argument; if that is empty, loadComplete fills it from the document
     * metadata. It prefixes every page title.
     */
    public String pdfName = "";
    /**
     * Written only by loadFromUrl and read by display(). If the "url" argument is empty it stays
     * "" and display() is never reached.
     */
    public String pdfPath = "";

    public PDFView pdfView;
    public Toast toast;

    public static final int ACTIVITY_REQUEST_CODE = 888;
    /**
     * Result code used for every outcome; callers tell outcomes apart by the "statusValue" extra.
     */
    public static final int ACTIVITY_RESULT_CODE = 999;

    /**
     * Created without a Looper, so messages run on the thread that constructs the fragment. The
     * download listener posts here instead of touching the toast or viewer directly.
     */
    public final Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
            // Progress message from onDownloading; reuses the one toast so updates replace the
            // text instead of stacking new toasts.
            case 0: {
            	// arg1 >= 0 为百分比进度, 否则为已下载的字节数(取负)
            	if (msg.arg1 >= 0) {
                    toast.setText("加载中 " + msg.arg1 + "%, 请稍候");
                }
                else {
                    toast.setText("加载中, 已下载 " + (-msg.arg1)/100/1024 + "kb, 请稍候");
                }
                toast.show();
            	break;
            }
            // Download finished: hide the progress toast, then open the file that now exists at
            // pdfPath.
            case 1: {
            	toast.cancel();
            	display();
                break;
            }
            case 2: {
            	toast.setText("加载失败");
                toast.show();
                break;
            }
            }
        }
    };

    @Override
    public void onResumeInit() {
        super.onResumeInit();
        mActionBar.resetTitleToDefault();
        mActionBar.hideBottomBar();
        mActionBar.hideRefreshButton();
        mActionBar.hideSearchButton();

        mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
        mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
    	super.onCreateView(inflater, group, savedInstanceState);
        return inflater.inflate(R.layout.kds_pdf_fragment_layout, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pdfView = (PDFView) view.findViewById(R.id.pdfView);

        Button confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // 初始化toast
        toast = Toast.makeText(getSherlockActivity(), "", Toast.LENGTH_SHORT);

        Bundle bundle = getArguments();
        // Without arguments there is no URL or title to show, so the activity closes before any
        // argument is read.
        if (bundle == null) {
            finishActivity();
            return;
        }
        pdfName = bundle.getString("title");
        String url = bundle.getString("url");
        String cancel = bundle.getString("cancelText");
        String confirm = bundle.getString("confirmText");
        mActionBar.setTitle(pdfName);
        confirmButton.setText(confirm);
        // A missing or empty "cancelText" hides the cancel button entirely.
        if(TextUtils.isEmpty(cancel)){
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(cancel);
        }

        if (!TextUtils.isEmpty(url)) {
            loadFromUrl(url);
        }
    }

    private void loadFromUrl(String pdfUrl) {
        // 初始化pdf路径
        pdfPath = CacheDirUtils.getCacheDir(mActivity.getApplicationContext(), "pdf")
                               .getAbsolutePath() + File.separator
                  + MD5.getInstance().getMD5(pdfUrl);

        final File pdf = new File(pdfPath);
        if (pdf.exists()){
            display();
        }else{
            // 本地无文件，需要下载
            CacheUtils.toCacheFiles("pdfCache", pdfUrl, pdf, new FilesDownloadTask.OnDownloadListener(){

                @Override
                public void onDownloadError(String msg) {
                    Message msg2 = mHandler.obtainMessage();
                    msg2.what = 2;
                    mHandler.sendMessage(msg2);
                }

                @Override
                public void onDownloadComplete(String msg) {
                    Message msg2 = mHandler.obtainMessage();
                    msg2.what = 1;
                    mHandler.sendMessage(msg2);
                }

                @Override
                public void onDownloading(int progress) {
                    Message msg2 = mHandler.obtainMessage();
                    msg2.arg1 = progress;
                    msg2.what = 0;
                    mHandler.sendMessage(msg2);
                }
            });
        }
    }

    // 显示pdf
    private void display() {
        // Opens the cached file and registers this fragment once under each listener interface it
        // implements, so the viewer's callbacks reach the overrides below.
        pdfView.a(new File(pdfPath))
                .a(0)
                .a((f_2) this)
                .a((d_2) this)
                .a((c_2) this)
                .a((g_2) this)
                .b(true)
                .c(true)
                .f(true)
                .e(true)
                .a(true)
                .d(true)
                .a(b_2.BOTH)
                .a();
    }

    @Override
    public void loadComplete(int i) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        // A title from the arguments wins; metadata is used only when it is null or empty.
        pdfName = !TextUtils.isEmpty(pdfName) ? pdfName : meta.a();
    }

    @Override
    public void onPageChanged(int page, int pages) {
        // The +1 makes the count one-based: page 0 of 12 for "Report" shows "Report 1 / 12".
        setTitle(String.format("%s %s / %s", pdfName, page + 1, pages));
    }

    @Override
    public void onPageError(int i, Throwable throwable) {
        // Same one-based numbering as the title, so index 4 is reported as page 5.
        toast.setText("加载第" + (i + 1) + "页失败: " + throwable.getMessage());
        toast.show();
    }

    @Override
    public void onError(Throwable throwable) {
        toast.setText("加载失败: " + throwable.getMessage());
        toast.show();
    }

    @Override
    public boolean backKeyCallBack() {
        // Status 0 marks leaving by back; returning true consumes the key.
        sendActivityResult(0);
        return true;
    }

    @Override
    public void backHomeCallBack() {
    	sendActivityResult(0);
    }
    
    @Override
    public void onClick(View v) {
        // Confirm reports status 2 and cancel status 1, distinct from the 0 sent on back or home.
        if (R.id.btn_confirm == v.getId()) {
        	sendActivityResult(2);
        } else if(R.id.btn_cancel == v.getId()){
        	sendActivityResult(1);
        }
    }
    
    /**
     * Echoes the caller's "tagValue" so the result can be matched to its request; the status is
     * sent as a string. Finishing here means any button or back press closes the viewer.
     */
    private void sendActivityResult(int status){
    	
    	Intent intent = new Intent();
    	if(getArguments()!= null){
    		intent.putExtra("tagValue", getArguments().getString("tagValue"));
    	}
    	intent.putExtra("statusValue", String.valueOf(status));
    	
    	mActivity.setResult(ACTIVITY_RESULT_CODE, intent);
    	mActivity.finish();
    }

    public void setTitle(String title) {
        mActionBar.setTitle(title);
    }
}
