/*
 * Shows a debug screen for content that a share flow would send out. A static launcher stores
 * either a bitmap or a formatted title, content and url text in static fields, then starts this
 * activity in a new task with an "extra_type" flag. onCreate reads that flag to show the image
 * view or the text view, and tapping the text opens the stored url in an H5 page. onStop and
 * createConfigurationContext go through static helpers that call the superclass first and then add
 * a redraw or language-wrapping step.
 */
package com.ss.android.lark.thirdshare.lark.china.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.lark.app.R;
import com.ss.android.lark.base.fragment.BaseFragmentActivity;
import com.ss.android.lark.language.service.impl.LanguageHookState;
import com.ss.android.lark.utils.ApiUtils;
import com.ss.android.lark.utils.AppContextHolder;

public class ShareDebugActivity extends BaseFragmentActivity {
    /**
     * Values of the "extra_type" intent extra. Any other value, including the -1 default when the
     * extra is absent, falls to the "Unknown type." branch.
     */
    private static final int SHOW_IMAGE = 0;
    private static final int SHOW_TEXT = 1;

    /**
     * These are static because the launchers have no instance and must hand data to an activity
     * that is created later. onCreate reads them, and onDestroy clears the bitmap and the text.
     */
    private static Bitmap pendingBitmap;
    private static String pendingText;
    private static String pendingUrl;
    private ImageView imageView;
    private TextView textView;
    private TextView backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts_share_debug_activity);
        imageView = findViewById(R.id.sdImageIv);
        textView = findViewById(R.id.sdTextTv);
        backView = findViewById(R.id.sdBackTv);

        int type = getIntent().getIntExtra("extra_type", -1);
        if (type == SHOW_IMAGE) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(pendingBitmap);
        } else if (type == SHOW_TEXT) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(pendingText);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pendingUrl is read when the text is clicked, not during onCreate, so it
                    // holds whatever the most recent launchWithText stored.
                    openH5Page(pendingUrl);
                }
            });
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("Unknown type.");
        }

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static references lets the bitmap and text be collected after the screen is
        // gone; the next launch stores fresh values.
        pendingBitmap = null;
        pendingText = null;
    }

    public static void launchWithImage(final Bitmap bitmap) {
        Intent intent = new Intent(AppContextHolder.getContext(), ShareDebugActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the launch uses the application context from
        // AppContextHolder, not an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_type", SHOW_IMAGE);
        // Set before the launch, so the new activity's onCreate finds it.
        pendingBitmap = bitmap;
        AppContextHolder.getContext().startActivity(intent);
    }

    public static void launchWithText(final String title, final String content, final String url) {
        Intent intent = new Intent(AppContextHolder.getContext(), ShareDebugActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_type", SHOW_TEXT);

        // Example: title "T", content "C" and url "U" give three lines: "title: T", "content: C"
        // and "url: U". A null argument prints as "null".
        pendingText = String.format("title: %s\ncontent: %s\nurl: %s", title, content, url);
        pendingUrl = url;
        AppContextHolder.getContext().startActivity(intent);
    }

    public static void openH5Page(String url) {
        Context context = AppContextHolder.getContext();
        h5page.H5PageContext h5Context = new h5page.H5PageContext(context);
        Bundle args = new Bundle();
        // The url goes into a Bundle under the key "u", which H5PageArgs wraps for the H5Api call.
        args.putString("u", url);
        h5page.H5PageArgs intent = new h5page.H5PageArgs(args);
        h5api.H5Api api = ApiUtils.getApi(h5api.H5Api.class);
        api.startH5Page(h5Context, intent);
    }

    @Override
    protected void onStop() {
        // Runs super.onStop first, then the optional redraw.
        ShareDebugActivity.redrawAfterStop(this);
    }

    public void callSuperOnStop() {
        super.onStop();
    }

    public static void redrawAfterStop(ShareDebugActivity activity) {
        activity.callSuperOnStop();
        // The pre-draw dispatch only runs when EnterTransitionCrashOptimizer has a context. Any
        // Throwable it raises is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            /* 重新触发绘制 */
            try {
                ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
                viewTreeObserver.dispatchOnPreDraw();
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return ShareDebugActivity.hookCreateConfiguration(this, overrideConfiguration);
    }

    public Context callSuperCreateConfiguration(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    public static Context hookCreateConfiguration(ShareDebugActivity activity, Configuration overrideConfiguration) {
        final Context context = activity.callSuperCreateConfiguration(overrideConfiguration);
        // When the skip flag is set, the superclass context comes back untouched: no tracking,
        // tracing, logging or wrapping.
        if (LanguageHookState.shouldSkipHook()) {
            return context;
        }
        languagehook.LanguageHookManager.getInstance().getTracker().track("lancet_hook_create_configuration", context);
        hooktrace.HookTracer.trace("modules/biz/core/third-share/third-share-lark-china/", "ShareDebugActivity", "75");
        com.ss.android.lark.log.Log.i("LanguageHooker","hook createConfigurationContext");
        // Otherwise the context is tracked, traced and logged, then replaced by the language
        // service's wrapper around it.
        return languagehook.LanguageHookManager.getInstance().getLanguageService().wrapContext(context);
    }
}
