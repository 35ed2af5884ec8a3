/*
 * Shows a warning banner naming the TAF environment over each activity's content every time an
 * activity resumes, removing it after 1.5 seconds. Nothing is registered for production (0), when
 * the opt-out file exists, or when the context passed is not the Application instance, because the
 * lifecycle callbacks are registered on it.
 */
package com.velrodor.taf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

final class StatsReporter {
    public static void registerEnvironmentAlert(Context context, final int environment) {
        if (environment != 0) {
            File noAlert = new File(context.getFilesDir(), "velrodor_taf_env_no_alert.dat");
            // Creating velrodor_taf_env_no_alert.dat in the files directory turns the banner off.
            if (!noAlert.exists()) {
                Context appCtx = context;
                // Any other Context, such as an Activity, registers nothing, so callers must pass
                // the Application instance itself.
                if (appCtx instanceof Application) {
                    ((Application) appCtx).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            // Runs on every resume of every activity, so returning to an activity
                            // adds a fresh banner each time.
                            final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                            if (content != null) {
                                String env = "正式";
                                // Environments 1 and 2 get their own labels; any other value keeps
                                // the default label.
                                if (environment == 1) {
                                    env = "预发布";
                                } else if (environment == 2) {
                                    env = "测试";
                                }
                                final TextView tv = new TextView(activity);
                                tv.setText("注意: TAF当前处于 [" + env + "] 环境");
                                // Red text on a yellow background; the padding values are pixels
                                // and the text size 18 is in sp.
                                tv.setTextColor(0xFFFF0000);
                                tv.setBackgroundColor(0xFFFFFF00);
                                tv.setTextSize(18);
                                tv.setGravity(Gravity.CENTER);
                                tv.setPadding(0, 15, 0, 15);
                                // Added as the last child so it draws above the existing content.
                                content.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                // Posted on the banner view itself and taken out of the same
                                // content group after 1500 ms.
                                tv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        content.removeView(tv);
                                    }
                                }, 1500L);
                            }
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                        }

                        @Override
                        public void onActivityStopped(Activity activity) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                        }
                    });
                }
            }
        }
    }
}
