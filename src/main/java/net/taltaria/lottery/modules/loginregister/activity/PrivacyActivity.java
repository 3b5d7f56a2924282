package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

public class PrivacyActivity extends Activity implements View.OnClickListener {

    public static final String TAG = "PrivacyActivity";

    public static final int RET_CODE_GO_AHEAD = 90;
    private static final int min_exit_back_key_confirm = 2000;
    private LiveWebView viewContentWebView;
    private PullToRefreshWebView pullToRefreshWebView;
    private ProgressWheel progressWheel;
    private RelativeLayout rl_progress;
    private LinearLayout ll_detail_loading;
    private String title;
    private TextView tv_title;
    public int index;
    /**
     * Stays true until the first time progress reaches 100, when history is cleared once so the
     * start page has nothing to go back to.
     */
    private boolean resetHistory = true;
    private String privacy_url;
    private long lastPressedBackTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        DisplayUtils.configSystemBarTint(this, APPSUtil.getMainColor(this));
        Button btn = (Button) findViewById(R.id.bt_back);
        if (btn != null) {
            btn.setOnClickListener(this);
        }

        Button btn_backprivacy = (Button) findViewById(R.id.bt_backprivacy);
        if (btn_backprivacy != null) {
            btn_backprivacy.setOnClickListener(this);
        }
        // The top bar is made visible only when the current app is LOTBAR.
        if (APPSUtil.getCurrentApp(this) == APPSUtil.LOTBAR) {
            findViewById(R.id.rl_privacy_top).setVisibility(View.VISIBLE);
        }
        View view = findViewById(R.id.iv_updown);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        title = getIntent().getStringExtra("title");
        privacy_url = getIntent().getStringExtra("url");
        // Fallback order: three fixed package names each get a fixed address. Any other package
        // uses the passport base URL, picking the signup agreement when the title contains "用户协议"
        // and the general agreement otherwise. For example, an unlisted package with title "用户协议"
        // loads the signup agreement page.
        if (StringUtils.isEmpty(privacy_url)) {
            String packname = CommonUtil.getPackname(this);
            if (packname.equals("net.taltaria.zjh")) {
                privacy_url = "https://privacy-one.example/privacy?from=app";
            } else if (packname.equals("com.lotbar")) {
                privacy_url = "https://forum-two.example/mobile/index/privacy?from=app";
            } else if (packname.equals("net.taltaria.caihuang")) {
                privacy_url = "https://www.portal-three.example/chp/dashboard#/privacy?from=app";
            } else {
                if (title != null && title.indexOf("用户协议") > -1) {
                    privacy_url = ConstantsURL.getPassport_Base_Url(this) + "apimobi/signupagreement.html?from=app";
                } else {
                    privacy_url = ConstantsURL.getPassport_Base_Url(this) + "apimobi/agreement.html?from=app";
                }
            }
        }
        tv_title.setText(title == null ? "" : title);

        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);

        final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);

        // Pulling reloads the page's current address. The mode is set to DISABLED below, so the
        // gesture does not fire unless the mode is changed.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
                reload(viewContentWebView.getUrl());
                pullToRefreshWebView.onRefreshComplete();
                updateUIAfterLoad();
            }
        });

        viewContentWebView = pullToRefreshWebView.getRefreshableView();
        viewContentWebView.setBackgroundColor(getResources().getColor(R.color.white));
        pullToRefreshWebView.setMode(PullToRefreshBase.Mode.DISABLED);
        viewContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so such pages fail through the error path and
                // are never shown.
                handler.cancel();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                // Once a page whose address contains "#/my" finishes loading on either of two
                // specific hosts, the screen closes.
                if (url.indexOf("#/my") > -1 && url.indexOf("portal-three") > -1) {
                    finish();
                } else if (url.indexOf("#/my") > -1 && url.indexOf("forum-two") > -1) {
                    finish();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                viewContentWebView.setVisibility(View.INVISIBLE);
                ll_detail_loading.setVisibility(View.VISIBLE);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                Utils.Toast(PrivacyActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("passport.") > -1 || url.indexOf("#/my") > -1) {
                    finish();
                    return false;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles this link.
                    }
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles this link.
                    }
                    return true;
                } else if (url.endsWith("click=1")) {
                    openPhoneBrowser(url);
                    return true;
                } else if (url.endsWith("action=qq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("lc://clipboard")) {
                    clipboard(url);
                    return true;
                } else if (url.contains("open=new")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("lc://image")) {
                    openBigPictures(url);
                    return true;
                } else {
                    // All other addresses fall through to the default handling and load inside
                    // this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                viewContentProgress.setProgress(progress);
                // The bar is visible only while loading, and at 100 it is hidden along with the
                // spinner overlay.
                viewContentProgress.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                if (progress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // Clears history at the first page that completes, so canGoBack() becomes true
                // only after later navigation.
                if (progress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                viewContentWebView.getUrl();
            }

            public boolean onJsAlert(WebView view, String url, String message,
                    android.webkit.JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            public boolean onJsConfirm(WebView view, String url, String message,
                    android.webkit.JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                    android.webkit.JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        viewContentWebView.getSettings().setJavaScriptEnabled(true);
        viewContentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
        viewContentWebView.getSettings().setUseWideViewPort(true);
        viewContentWebView.getSettings().setLoadWithOverviewMode(true);
        viewContentWebView.getSettings().setSupportZoom(true);
        viewContentWebView.getSettings().setBuiltInZoomControls(true);
        viewContentWebView.getSettings().setDisplayZoomControls(false);

        //native交互
        viewContentWebView.getSettings().setDomStorageEnabled(true);
        // Page script can reach JavaScriptInterface under the name "history", and its back()
        // closes the screen.
        viewContentWebView.addJavascriptInterface(new JavaScriptInterface(), "history");
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
        reload(privacy_url);
    }

    private void clipboard(String link) {
        Map<String, String> params = Utils.getUrlParametersMap(link);
        if (params.containsKey("content")) {
            String content = params.get("content");
            content = URLDecoder.decode(content);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("示例社区", content));
            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }
    }

    /**
     * Shows the link as the only image, at index 0, in PhotoViewActivity and does not open a
     * browser.
     */
    private void openPhoneBrowser(String link) {
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(link);
        PhotoViewActivity.start(this, imageUrls, 0);
    }

    /**
     * Decodes the "src" query parameter and shows it as an image, and a link without "src" is
     * ignored.
     */
    private void openBigPictures(String link) {
        Map<String, String> params = Utils.getUrlParametersMap(link);
        if (params.containsKey("src")) {
            String url = URLDecoder.decode(params.get("src"));
            openPhoneBrowser(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Null or empty addresses are ignored. Otherwise the page loads and the error layout is
     * swapped back for the WebView.
     */
    public void reload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        viewContentWebView.loadUrl(url);
        updateUIAfterLoad();
    }

    private void updateUIAfterLoad() {
        // Posted to the UI thread so callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ll_detail_loading.setVisibility(View.GONE);
                viewContentWebView.setVisibility(View.VISIBLE);
            }
        });
    }

    protected boolean backPressed() {
        // While history exists, it calls the page's own back() function instead of
        // WebView.goBack() and keeps the activity open. Otherwise it falls back to the default
        // back handling, which finishes the activity unless it is already finishing.
        if (viewContentWebView.canGoBack()) {
            viewContentWebView.loadUrl("javascript:back()");
            return false;
        } else if (!isFinishing()) {
            super.onBackPressed();
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void checkBackButton() {
        setBackButtonVisible(viewContentWebView.canGoBack());
    }

    private void setBackButtonVisible(boolean visible) {
    }

    @Override
    public void onClick(View v) {
        // Tapping the error layout retries the page's current address.
        if (v.getId() == R.id.ll_detail_loading) {
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        } else if (v.getId() == R.id.bt_backprivacy || v.getId() == R.id.bt_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 前端js调用native方法
     */
    public class JavaScriptInterface {
        JavaScriptInterface() {
        }

        /**
         * Android 4.2 and later expose only methods with this annotation to page script, so
         * removing it would stop back() from being callable from JavaScript.
         */
        @android.webkit.JavascriptInterface
        public void back() {
            finish();
        }
    }
}
