/*
 * Runs the startup screen and decides where the user goes next. A launch with an unexpected app
 * signature shows a toast and closes. A deep link carrying a "url" query parameter goes straight
 * on to the main screen. So does any launch after the first in the same process. Otherwise the
 * privacy consent dialogs run first, then either the intro pager or a cached splash ad with a
 * countdown. Every exit goes through navigateAway, which opens the main screen and finishes this
 * activity.
 */
package com.velrodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.log.AppLog;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.common.AppSettings;
import com.velrodor.common.ad.AdCallback;
import com.velrodor.common.ad.AdLoader;
import com.velrodor.common.ad.AdPositionStore;
import com.velrodor.common.ad.AdResult;
import com.velrodor.common.privacy.PrivacyDialog;
import com.velrodor.common.privacy.PrivacyDialogs;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.notification.PopupMessageManager;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;

import datong.fennovik.android.phone.R;

import java.io.File;
import java.util.LinkedList;

/**
 * 启动页
 */
public class LaunchActivity extends Activity implements Handler.Callback, View.OnClickListener, AdCallback {

    // 是否启动过
    private static boolean sLaunched = false;

    // 中心图片
    private ImageView centerImage;

    // 广告图片
    private ImageView adImage;

    // 跳过按钮
    private TextView skipText;

    // 轮播图
    private ViewPager viewPager;

    // 轮播图索引
    private UPCirclePageIndicator indicator;

    // 倒计时与延时任务
    private Handler handler;

    // 倒计时时间
    private int countDown;

    // 轮播图资源
    private final int[] introducePages = new int[]{R.drawable.launch_introduce_page_1, R.drawable.launch_introduce_page_2,
            R.drawable.launch_introduce_page_3, R.drawable.launch_introduce_page_4};

    /**
     * Set in onDestroy so that an ad result arriving late is ignored instead of touching views or
     * starting activities.
     */
    private boolean destroyed = false;

    @Override
    public Resources getResources() {
        // 字体缩放恢复为默认值
        Resources resources = super.getResources();
        // Any font scale other than 1.0 is reset on the shared Resources each time they are
        // fetched, so this screen's text and the bitmaps it decodes ignore the system text-size
        // setting.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each message is one second. From the 3 set in onResult, the label shows 3, then 2, 1 and
        // 0 a second apart, and the 0 tick leaves the screen.
        countDown--;
        skipText.setText(getString(R.string.launcher_skip_text, countDown));

        if (countDown <= 0) {
            navigateAway(null);
        } else {
            // Only one tick is queued at a time; each message schedules the next.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the ad material set in onResult. onCreate already attaches this listener,
        // so a tap before any ad loads finds a null tag and just leaves.
        if (v.getId() == R.id.splash_ad_image_view) {
            UPADMaterialInfo materialInfo = (UPADMaterialInfo) v.getTag();
            if (materialInfo != null) {
                navigateAway(materialInfo.url);
            } else {
                navigateAway(null);
            }
        } else if (v.getId() == R.id.tv_count_down) {
            navigateAway(null);
        } else if (v.getId() == R.id.launch_introduce_page_login) {
            // navigateAway has already started the main screen and finished this one; the login
            // screen is then opened on top of it.
            navigateAway(null);
            LoginHelper.gotoLogin(this);
        } else if (v.getId() == R.id.launch_introduce_page_no_login) {
            navigateAway(null);
        } else if (v.getId() == R.id.launch_introduce_page_enter || v.getId() == R.id.launch_introduce_page_root) {
            navigateAway(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources reapplies the font-scale reset for the new configuration.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any early exit, because onPause and onDestroy use it on every path.
        handler = new Handler(this);

        if (isUnofficialChannel()) {
            Toast.makeText(this, "请前往官方渠道下载正版APP!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Intent intent = getIntent();
        // A deep link with a non-empty "url" parameter skips the whole splash flow and hands the
        // url to the main screen.
        if (intent != null && intent.getData() != null) {
            String url = intent.getData().getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                navigateAway(url);
                return;
            }
        }

        // The flag is static, so it lasts for the process: a second launch skips the splash. It is
        // set only after the early exits, so rejected or deep-link launches don't consume it.
        if (sLaunched) {
            navigateAway(null);
            return;
        }
        sLaunched = true;

        setContentView(R.layout.splash_activity);

        centerImage = (ImageView) findViewById(R.id.img_center);
        adImage = (ImageView) findViewById(R.id.splash_ad_image_view);
        skipText = (TextView) findViewById(R.id.tv_count_down);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (UPCirclePageIndicator) findViewById(R.id.index_indicator);
        indicator.setCentered(false);
        adImage.setOnClickListener(this);
        // A user who has agreed, with no policy update, sees the center image for one second
        // before moving on; anyone else gets the consent dialog first.
        if (!AppSettings.needShowPrivacy(this) && !AppSettings.isPrivacyUpdated(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNextScreen();
                }
            }, 1000);
        } else {
            showPrivacyConfirm();
        }
        // 允许弹出消息
        PopupMessageManager.sPopupEnabled = true;
    }


    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        // Drops a pending countdown tick or the delayed showNextScreen so neither runs on a dead
        // activity.
        handler.removeCallbacksAndMessages(null);
        // 禁止弹出消息
        PopupMessageManager.sPopupEnabled = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears queued work as soon as the activity is finishing, without waiting for onDestroy.
        if (isFinishing()) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键无效
    }

    private boolean isUnofficialChannel() {
        String channel = ActivityUtils.getAppSign(this);
        // An empty signature counts as official; only a non-empty value that differs from the
        // fixed constant is rejected.
        return !TextUtils.isEmpty(channel) && !TextUtils.equals("F19072FA09E08CE74F6C0690E4F3B62B", channel);
    }

    private void showPrivacyInfo() {
        // Confirming this info dialog returns to the confirm dialog, so the two form a loop until
        // the user agrees.
        PrivacyDialog dialog = PrivacyDialogs.createInfoDialog(this, false, new PrivacyDialogs.PrivacyDialogListener() {
            @Override
            public void onConfirm() {
                showPrivacyConfirm();
            }

            @Override
            public void onCancel() {
                // 什么都不做
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    private void showPrivacyConfirm() {
        // Agreement is cleared before the dialog appears and stored as true only in onConfirm.
        AppSettings.setPrivacyAgreed(this, false);
        PrivacyDialog dialog = PrivacyDialogs.createConfirmDialog(this, false, new PrivacyDialogs.PrivacyDialogListener() {
            @Override
            public void onConfirm() {
                AppLog.log(LaunchActivity.this, "LaunchActivity", "Policy agreed.");
                AppSettings.setPrivacyAgreed(LaunchActivity.this, true);
                // 执行初始化工作
                AppInitUtil.initInApplication(UPApplication.getInstance());
                showNextScreen();
            }

            @Override
            public void onCancel() {
                showPrivacyInfo();
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    private void showNextScreen() {
        // The intro is shown when the stored version is below 1 or when forced. Storing 1 makes
        // later launches take the ad path. onResult receives the ad loader's result.
        if (AppSettings.getIntroduceVersion(this) < 1 || AppSettings.isForceIntroduce(this)) {
            setupIntroPages(viewPager, indicator);
            AppSettings.setIntroduceVersion(LaunchActivity.this, 1);
        } else {
            AdLoader loader = new AdLoader(this);
            loader.loadCached(AdPositionStore.positionId, this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupIntroPages(ViewPager pager, UPCirclePageIndicator pageIndicator) {
        pager.setVisibility(View.VISIBLE);
        AppSettings.markIntroduceShown(this);

        PagerAdapter adapter = new PagerAdapter() {

            // Pages removed by destroyItem are kept here and reused in instantiateItem, avoiding
            // new ImageViews while swiping.
            LinkedList<ImageView> mDestroyImageViews = new LinkedList<ImageView>();

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                if (object instanceof ImageView) {
                    mDestroyImageViews.add((ImageView) object);
                }
            }

            @Override
            public int getCount() {
                return introducePages.length + 0;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view;
                // With four resources getCount is 4. Positions 0–2 become image pages. Position 3
                // inflates the enter layout instead of using the fourth image, and its button
                // leaves the screen.
                if (position < introducePages.length) {
                    if (position < getCount() - 1) {
                        ImageView imageView;
                        if (mDestroyImageViews.size() == 0) {
                            imageView = new ImageView(LaunchActivity.this);
                            view = imageView;
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            imageView = mDestroyImageViews.removeFirst();
                            view = imageView;
                        }
                        imageView.setTag(position);
                        // If decoding fails, a recycled view keeps its old bitmap and a new one
                        // stays empty.
                        try {
                            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), introducePages[position]));
                        } catch (Exception e) {
                            // 忽略图片解码失败
                        }
                    } else {
                        view = getLayoutInflater().inflate(R.layout.launch_introduce_page, container, false);
                        view.findViewById(R.id.launch_introduce_page_enter).setOnClickListener(LaunchActivity.this);
                    }
                } else {
                    view = getLayoutInflater().inflate(R.layout.launch_introduce_page_login, container, false);
                    view.setOnClickListener(LaunchActivity.this);
                }
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page views themselves are the keys returned by instantiateItem.
                return view == object;
            }
        };
        pager.setAdapter(adapter);
        pageIndicator.setViewPager(pager);
        pageIndicator.setCurrentItem(0);
    }

    private void navigateAway(String url) {
        // When openUrlAfterMainLaunched reports it did not handle the request, the main screen is
        // started plainly. The splash always finishes so it never stays in the back stack.
        boolean opened = MainActivity.openUrlAfterMainLaunched(this, url);
        if (!opened) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onResult(AdResult result) {
        if (destroyed) {
            return;
        }
        UPADMaterialInfo materialInfo;
        File imageFile;
        // A failed load, missing material or missing image file all go straight to the main
        // screen; the assignments in the condition capture the values for the else branch.
        if (!result.isSuccess() || (materialInfo = result.material) == null || (imageFile = result.file) == null) {
            navigateAway(null);
        } else {
            // 加载广告图片
            ImageRequestBuilder builder = ImageRequestBuilder.loadFile(this, imageFile);
            builder.placeholder(R.drawable.up_common_default_placeholder_img);
            builder.into(adImage);

            adImage.setTag(materialInfo);
            // The listener is reattached only for material with a url, which the tap then opens.
            if (!TextUtils.isEmpty(materialInfo.url)) {
                adImage.setOnClickListener(this);
            }

            // A three-second countdown starts; the center image is hidden so the ad shows, and the
            // skip label becomes clickable.
            countDown = 3;
            centerImage.setVisibility(View.GONE);
            skipText.setText(getString(R.string.launcher_skip_text, countDown));
            skipText.setOnClickListener(this);
            skipText.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
