/*
 * Hosts a web app in a pull-to-refresh WebView. It picks the start address from intent extras and
 * handles every in-page navigation itself. onCreate settles WEBAPP_URL, then init wires the views
 * and the WebViewClient and WebChromeClient, and starts either a signed load through
 * reloadWithCode or a plain load through reload. The callbacks share currentURL, referer and
 * reloadTimes: each handled link sends the previous one as its Referer, and a finished or failed
 * INIT_URL page is followed by a load of currentURL. When needLogin is set, onResume sends a
 * missing user to LoginActivity, and onActivityResult then either finishes or runs init again.
 */
package net.taltaria.lottery.modules;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

import org.apache.http.NameValuePair;

public class WebAPPActivity extends LCBaseActivity implements View.OnClickListener {
    public static final String TAG = "WebViewActivity";
    public int index;
    /**
     * True until the first load reaches 100 percent progress, when the WebView history is cleared
     * once and this flag is set to false.
     */
    private boolean resetHistory = true;
    /**
     * Default start address. onCreate may replace it, and shouldOverrideUrlLoading treats any link
     * containing it as part of the app.
     */
    private String WEBAPP_URL = "https://m.lottery.example/topsa/index.html";

    private LinearLayout ll_detail_loading;
    private LiveWebView viewContentWebView;

    private String type;
    private boolean needLogin;

    private PullToRefreshWebView pullToRefreshWebView;
    /**
     * Holds the last page that finished or failed and was not an INIT_URL page. Finished or failed
     * INIT_URL loads are sent back here.
     */
    private String currentURL = WEBAPP_URL;
    /**
     * Retry counter read by the finish, error and HTTP-error callbacks. Only onReceivedHttpError
     * increments it, and reload sets it back to 0.
     */
    private int reloadTimes = 0;
    private Boolean openByBrowser = false;
    private ProgressWheel progressWheel;
    private RelativeLayout rl_progress;
    /**
     * Sent as the Referer header on loads made from shouldOverrideUrlLoading, then replaced by the
     * URL just loaded, so each such load names the one before it.
     */
    private String referer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotbar);
        // Taken from the default address before a url extra can change WEBAPP_URL, so the first
        // Referer is always that default.
        referer = WEBAPP_URL;
        DisplayUtils.configSystemBarTint(this, R.color.main_color_lotbar);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("needLogin")) {
            needLogin = getIntent().getBooleanExtra("needLogin", false);
        }
        if (getIntent().hasExtra("url")) {
            WEBAPP_URL = getIntent().getStringExtra("url");
            DisplayUtils.configSystemBarTint(this, R.color.main_color);
            if (WEBAPP_URL.contains("/raffle/")) {
                DisplayUtils.configSystemBarTint(this, R.color.lc_blue);
            }
            // The separator decides which parameter string is appended. For example, a page?id=1
            // address gets appParameters2, and a plain page address gets appParameters.
            if (WEBAPP_URL.contains("?")) {
                WEBAPP_URL += appParameters2;
            } else {
                WEBAPP_URL += appParameters;
            }
        } else {
            // Without a url extra, the type extra selects one of two fixed addresses carrying the
            // app version code. Any other type, or none, keeps the default.
            if (type!=null && type.equals("mlebi")) {
                WEBAPP_URL = "https://m.lottery.example/topsa/index.html?src=app&os=android&ver=" + Utils.getAppVersionCode(this);
                DisplayUtils.configSystemBarTint(this, R.color.lc_blue);
            } else if (type!=null && type.equals("mlebi_analyse")) {
                WEBAPP_URL = "https://m.lottery.example/l-t-i-3d-fx-1-dudan-10-0-20-0-0.html?src=app&os=android&ver=" + Utils.getAppVersionCode(this);
                DisplayUtils.configSystemBarTint(this, R.color.lc_blue);
            }
        }
        // currentURL must equal the final start address before init, because an INIT_URL load
        // started there is redirected to it.
        currentURL = WEBAPP_URL;
        init();
    }

    /**
     * Starts the login screen for result only when needLogin is set and no user is stored;
     * otherwise does nothing.
     */
    private void checkLogin() {
        if (needLogin && LoginRegisterUtils.getUser(this) == null) {
            Intent intent = new Intent(WebAPPActivity.this, LoginActivity.class);
            intent.putExtra("apiType", "LB_AND");
            intent.putExtra("canback", false);
            startActivityForResult(intent, ConstantsURL.LOGIN);
        }
    }

    /**
     * Runs from onCreate and again after a successful login. Each call finds the views, installs
     * new clients and settings, and starts a fresh load.
     */
    private void init() {
        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);

        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);

        final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);

        // Refresh reloads the address currently shown. While the mode set below stays DISABLED,
        // pulling does not trigger this listener.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
                reload(viewContentWebView.getUrl());
                pullToRefreshWebView.onRefreshComplete();
                updateUIAfterLoad();
            }
        });
        pullToRefreshWebView.setMode(PullToRefreshBase.Mode.DISABLED);
        viewContentWebView = pullToRefreshWebView.getRefreshableView();
        viewContentWebView.setBackgroundColor(getResources().getColor(R.color.white));

        viewContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                // When INIT_URL finishes and fewer than 3 HTTP-error retries are counted,
                // currentURL is loaded next. For example, after reloadWithCode opened the signed
                // INIT_URL, the real start page follows. Any other page becomes currentURL.
                if (url != null && url.startsWith(ConstantsURL.INIT_URL) && reloadTimes < 3) {
                    reload(currentURL);
                } else {
                    currentURL = url;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Uses the same rule as onPageFinished. A failing non-INIT address is stored, so a
                // later INIT_URL redirect targets that failed page.
                if (failingUrl != null && failingUrl.startsWith(ConstantsURL.INIT_URL) && reloadTimes < 3) {
                    reload(currentURL);
                } else {
                    currentURL = failingUrl;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.e(TAG, "onReceivedHttpError: " + errorResponse.getStatusCode());
                Log.e(TAG, "onReceivedHttpError: " + errorResponse.getReasonPhrase());
                // HTTP errors reload the whole page, up to 5 times. reload(url) sets the
                // counter back to 0.
                if (reloadTimes < 5) {
                    viewContentWebView.reload();
                    reloadTimes++;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.endsWith("click=1")) {
                    openPhoneBrowser(url);
                    return true;
                } else if (url.endsWith("action=qq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://wpa1.qq.com/8TdgahoC?_type=wpa&qidian=true"));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("lc://clipboard")) {
                    clipboard(url);
                    return true;
                } else if (url.startsWith("lc://image")) {
                    openBigPictures(url);
                    return true;
                } else if (url.contains("open=new") || url.contains("wx.tenpay.com")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", referer);
                    view.loadUrl(url, map);
                    referer = url;
                    return true;
                } else if (url.indexOf(WEBAPP_URL) < 0) {
                    if (url.equals("https://m.lottery.example/") || url.equals("http://m.lottery.example/") || url.equals("https://m.lottery.example") || url.equals("http://m.lottery.example")) {
                        finish();
                        return true;
                    }

                    if (url.indexOf(ConstantsURL.getDomainUrl(WebAPPActivity.this)) < 0) {
                        openByBrowser = true;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // If no app can open the link, the exception is only printed. The link is
                        // still reported as handled, so nothing opens.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", referer);
                    view.loadUrl(url, map);
                    referer = url;
                    return true;
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", referer);
                    view.loadUrl(url, map);
                    referer = url;
                    return true;
                }
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (url.contains("purchasehistory.html")) {
                }
            }
        });

        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The thin progress bar shows while loading and hides at 100. The spinner overlay
                // is hidden here at 100 and also in onPageFinished, whichever runs first.
                viewContentProgress.setProgress(newProgress);
                viewContentProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                if (newProgress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // Runs once: the first load to reach 100 clears all earlier entries, so back
                // navigation cannot return past that page.
                if (newProgress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                viewContentWebView.getUrl();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // These settings are applied after the clients are set and before the first load below, so
        // the first page already gets this user agent and the no-cache mode.
        viewContentWebView.getSettings().setJavaScriptEnabled(true);
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
        viewContentWebView.getSettings().setUseWideViewPort(true);
        viewContentWebView.getSettings().setLoadWithOverviewMode(true);
        viewContentWebView.getSettings().setSupportZoom(true);
        viewContentWebView.getSettings().setBuiltInZoomControls(true);
        viewContentWebView.getSettings().setDisplayZoomControls(false);
        viewContentWebView.getSettings().setDomStorageEnabled(true);
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
        viewContentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A type of mlebi, or needLogin, starts at the signed INIT_URL, whose finish handler then
        // loads currentURL. Every other case loads WEBAPP_URL directly.
        if ((!StringUtils.isEmpty(this.type) && this.type.equals("mlebi")) || needLogin) {
            reloadWithCode(ConstantsURL.INIT_URL, this);
        } else {
            reload(WEBAPP_URL);
        }
    }


    private void checkBackButton() {
    }

    private void clipboard(String url) {
        // Reads the content query parameter, URL-decodes it and copies it as plain text. With no
        // content parameter, nothing is copied and no toast is shown.
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("content")) {
            String content = URLDecoder.decode(map.get("content"));
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("", content));
            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }
    }

    private void openPhoneBrowser(String url) {
        // Wraps the one address in a list and opens PhotoViewActivity at index 0.
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        PhotoViewActivity.start(this, list, 0);
    }

    private void openBigPictures(String url) {
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("src")) {
            String src = URLDecoder.decode(map.get("src"));
            openPhoneBrowser(src);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. The login screen is started without a way back, and its result
        // arrives as request ConstantsURL.LOGIN.
        if (needLogin) {
            checkLogin();
        }
    }

    /**
     * 带上code跳转
     */
    public void reloadWithCode(String url, Context context) {
        // An empty address loads nothing. Unlike reload, this method leaves reloadTimes unchanged
        // and does not update the offline panel.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<NameValuePair> param = CommonUtil.getCommonParametersWithUser(context);
        try {
            User user = LoginRegisterUtils.getUser(context);
            if (user != null) {
                // The separator is ? when the address has no query and & otherwise, for example
                // INIT_URL becomes INIT_URL?xfrom=m&code=.... code is the common parameters
                // encoded by Authcode and then URL-encoded as UTF-8. uid and loginbycode=1 are
                // added only when a user is stored.
                url += ((!url.contains("?")) ? "?" : "&") + "xfrom=m" + "&code=" + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(param), "AUTHCODE_KEY_PLACEHOLDER"), "utf-8") + "&uid=" + user.getUid() + "&loginbycode=1";
            } else {
                url += ((!url.contains("?")) ? "?" : "&") + "xfrom=m" + "&code=" + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(param), "AUTHCODE_KEY_PLACEHOLDER"), "utf-8");
            }
            viewContentWebView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reload(String url) {
        // An empty address is ignored, which leaves the counter and the views unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Resetting the counter gives each explicit reload a fresh allowance of 3 INIT_URL
            // redirects and 5 HTTP-error retries.
            reloadTimes = 0;
            viewContentWebView.loadUrl(url);
            updateUIAfterLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only connectivity, not whether the page loaded. When offline, it hides the WebView
     * and the spinner and shows the tappable ll_detail_loading panel. When online, it does the
     * reverse.
     */
    private void updateUIAfterLoad() {
        if (!CommonUtil.isConnecting(this)) {
            viewContentWebView.setVisibility(View.INVISIBLE);
            ll_detail_loading.setVisibility(View.VISIBLE);
            progressWheel.stopSpinning();
            rl_progress.setVisibility(View.GONE);
        } else {
            ll_detail_loading.setVisibility(View.GONE);
            viewContentWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When history exists, it goes back through page script history.go(-1) and returns false.
     * Otherwise it runs the normal back handling and returns true.
     */
    protected boolean backPressed() {
        if (viewContentWebView.canGoBack()) {
            viewContentWebView.loadUrl("javascript:history.go(-1);");
            return false;
        } else {
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_detail_loading) {
            // Retries the address the WebView currently holds. If that is empty, reload returns
            // early and only the visibility update runs.
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login or register, a still-missing user closes the activity. A present user reruns
        // init, so a needLogin or mlebi page reloads through reloadWithCode and now includes the
        // uid.
        if (requestCode == ConstantsURL.REGISTER || requestCode == ConstantsURL.LOGIN) {
            currentUser = LoginRegisterUtils.getUser(this);
            if (currentUser == null) {
                finish();
            } else {
                init();
            }
        }
    }

}
