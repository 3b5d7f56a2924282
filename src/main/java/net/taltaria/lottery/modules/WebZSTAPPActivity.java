/*
 * Shows a chart web app in a pull-to-refresh WebView, optionally behind a forced login. Links the
 * page tries to open are routed to the dialer, mail, the image viewer, the clipboard, an outside
 * app, or back into the WebView with a Referer header. onResume calls checkLogin while the WebView
 * field is still null. checkLogin either starts the login screen or calls init, which attaches the
 * clients and loads either a sign-in URL carrying an encoded code or the plain chart URL. The
 * WebView callbacks share currentURL, referer, reloadTimes and resetHistory with reload,
 * reloadWithCode and backPressed, and back presses walk page history before closing the screen.
 */
package net.taltaria.lottery.modules;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import android.widget.TextView;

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
import net.taltaria.lottery.modules.zst.activity.ChartHomeActivity;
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

public class WebZSTAPPActivity extends LCBaseActivity implements android.view.View.OnClickListener {
    /**
     * Log tag for the HTTP error messages; it is assigned once in the static block below.
     */
    public static final String TAG;
    public int index;
    private PullToRefreshWebView pullToRefreshWebView;
    private LiveWebView viewContentWebView;
    /**
     * Stays true until the first page that is not under ConstantsURL.INIT_URL reaches 100%
     * progress. History is then cleared, so canGoBack is false on that page and back closes the
     * screen.
     */
    private boolean resetHistory = true;
    /**
     * Start address of the web app. Besides being loaded, it is used in shouldOverrideUrlLoading
     * as a substring test that decides whether a link stays in the WebView.
     */
    private String WEBAPP_URL = "https://m.chartsite.example/chart-m/index-1-3d.html" + appParameters;
    /**
     * Last URL that finished or failed outside the sign-in URL. Whenever a page under
     * ConstantsURL.INIT_URL finishes or fails, this URL is loaded instead.
     */
    private String currentURL = WEBAPP_URL;
    /**
     * Counts WebView reloads triggered by main-frame HTTP errors. onPageFinished resets it to 0,
     * so the cap of 5 applies per run of failures.
     */
    private int reloadTimes = 0;
    /**
     * Set to true when a link is handed to an outside app through ACTION_VIEW.
     */
    private Boolean openByBrowser = false;
    private String type;
    private boolean needLogin;
    private LinearLayout ll_detail_loading;
    /**
     * Value sent as the Referer header on in-app loads from shouldOverrideUrlLoading; after each
     * such load it becomes that load's URL. onCreate seeds it with WEBAPP_URL.
     */
    private String referer;
    private LinearLayout ll_oldversion;
    private ProgressWheel progressWheel;
    private RelativeLayout rl_progress;

    static {
        TAG = "WebViewActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotbar_zst);
        referer = WEBAPP_URL;
        DisplayUtils.configSystemBarTint(this, R.color.main_color_lotbar);
        // A "type" extra equal to "mlebi" later makes init load the signed-in URL even with no
        // saved user.
        if (getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }
        // A missing extra leaves needLogin false, so checkLogin goes straight to init.
        if (getIntent().hasExtra("needLogin")) {
            needLogin = getIntent().getBooleanExtra("needLogin", false);
        }
        currentURL = WEBAPP_URL;

        TextView mTextView = (TextView) findViewById(R.id.tv_oldversion);
        if (mTextView != null) {
            // Underlines the text of the old-version link by setting the paint flag directly,
            // which replaces any other paint flags.
            mTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTextView.getPaint().setAntiAlias(true);
        }
        ll_oldversion = (LinearLayout) findViewById(R.id.ll_oldversion);
        if (ll_oldversion != null) {
            // Tapping the old-version bar hides it and opens ChartHomeActivity on top of this
            // screen.
            ll_oldversion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_oldversion.setVisibility(View.GONE);
                    Intent myIntent = new Intent(WebZSTAPPActivity.this, ChartHomeActivity.class);
                    startActivity(myIntent);

                }
            });
        }
    }

    /**
     * With needLogin and no saved user, opens login with canback false and request code ConstantsURL.LOGIN.
     * onActivityResult then finishes this screen if there is still no user.
     */
    private void checkLogin() {
        if (needLogin) {
            User user = LoginRegisterUtils.getUser(this);
            if (user == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("apiType", "LB_AND");
                intent.putExtra("canback", false);
                startActivityForResult(intent, ConstantsURL.LOGIN);
            } else {
                init();
            }
        } else {
            init();
        }
    }

    /**
     * Looks up views, attaches the WebView clients and starts the first load. It is called from
     * onResume only until the WebView has been set up.
     */
    private void init() {
        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(WebZSTAPPActivity.this);
        final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
                // Reloads whatever the WebView currently shows, then ends the refresh animation
                // and resyncs the offline view.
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                    SslError error) {
                // Android默认的处理方式：拒绝证书有问题的网站
                handler.cancel();
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished page hides the full-screen spinner and resets the error-reload
                // counter.
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                reloadTimes = 0;
                // Example: init loads INIT_URL?xfrom=m&code=…; when that finishes, its URL starts
                // with INIT_URL, so currentURL (still WEBAPP_URL) is loaded. When that chart page
                // finishes, currentURL becomes its URL.
                if (null != url && url.startsWith(ConstantsURL.INIT_URL)) {
                    reload(currentURL);
                } else {
                    currentURL = url;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Same handling as onPageFinished, except that a failed non-sign-in URL is
                // remembered as currentURL, so a later sign-in page load retries it.
                if (null != failingUrl && failingUrl.startsWith(ConstantsURL.INIT_URL)) {
                    reload(currentURL);
                } else {
                    currentURL = failingUrl;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                Log.e(TAG, "onReceivedHttpError: " + statusCode);
                String reasonPhrase = errorResponse.getReasonPhrase();
                Log.e(TAG, "onReceivedHttpError: " + reasonPhrase);
                // This can fire for sub-resources too; only main-frame errors reload the page. The
                // cap of 5 stops an endless reload loop until some page finishes.
                if (request.isForMainFrame() && reloadTimes < 5) {
                    viewContentWebView.reload();
                    reloadTimes++;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Any link outside the chart index pages hides the old-version bar; links to those
                // pages leave it as it is.
                if (null != url && url.contains("m.chartsite.example/chart-m/index-")) {
                } else {
                    ll_oldversion.setVisibility(View.GONE);
                }
                // Each branch returns true, so the WebView never follows these links by itself.
                // Dial and mail links go to the system intents, and an ActivityNotFoundException
                // there is not caught.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.endsWith("click=1")) {
                    openPhoneBrowser(url);
                    return true;
                }
                //客服QQ
                else if (url.endsWith("action=qq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://wpa1.qq.com/YOUR_QQ_WPA_ID?_type=wpa&qidian=true"));
                    startActivity(intent);
                    return true;
                }
                //剪切板
                else if (url.startsWith("lc://clipboard")) {
                    clipboard(url);
                    return true;
                }
                //打开大图
                else if (url.startsWith("lc://image")) {
                    openBigPictures(url);
                    return true;
                } else if (url.contains("open=new") || url.contains("wx.tenpay.com")) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Referer", referer);
                    view.loadUrl(url, map);
                    referer = url;
                    return true;
                } else { // 默认在当前窗口

                    // For remaining links that do not contain WEBAPP_URL, the bare home addresses
                    // of the two site hosts (http or https, with or without a trailing slash)
                    // close this screen.
                    if (url.indexOf(WEBAPP_URL) < 0) {
                        if (url.equals("https://m.chartsite.example/")
                                || url.equals("http://m.chartsite.example/")
                                || url.equals("https://m.chartsite.example") || url
                                .equals("http://m.chartsite.example")
                                || url.equals("https://tools.chartsite.example/")
                                || url.equals("http://tools.chartsite.example/")
                                || url.equals("http://tools.chartsite.example")
                                || url.equals("https://tools.chartsite.example")) {
                            finish();
                        } else {

                            // A link outside ConstantsURL.getDomainUrl goes to an outside app. If
                            // no app can handle it, the exception is only printed and the page
                            // stays as it was.
                            if (url.indexOf(ConstantsURL.getDomainUrl(WebZSTAPPActivity.this)) < 0) {
                                openByBrowser = true;
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // An in-domain link is loaded in place with the Referer header,
                                // and referer advances to it.
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("Referer", referer);
                                view.loadUrl(url, map);
                                referer = url;
                            }
                        }
                    } else {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("Referer", referer);
                        view.loadUrl(url, map);
                        referer = url;
                    }
                    // Returning true for every default-branch case means even the finish() case
                    // never navigates the WebView.
                    return true;
                }
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend,
                                           Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (url.contains("purchasehistory.html")) {

                }
            }
        });
        // JavaScript alert, confirm and prompt keep the platform's default handling.
        viewContentWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                //更新自定progressbar
                viewContentProgress.setProgress(newProgress);
                // The thin progress bar tracks load progress and hides once it reaches 100.
                viewContentProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);

                if (newProgress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // Runs only once: clears history after the first page other than the login page completes.
                if (newProgress == 100 && resetHistory && view.getUrl() != null
                        && !view.getUrl().startsWith(ConstantsURL.INIT_URL)) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                String url = viewContentWebView.getUrl();

            }

        });
        WebSettings settings = viewContentWebView.getSettings();
        // JavaScript and DOM storage are on for the web app, and LOAD_NO_CACHE makes every load
        // fetch from the network.
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(APPSUtil.getUserAgent(WebZSTAPPActivity.this));
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(APPSUtil.getUserAgent(WebZSTAPPActivity.this));
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        User user = LoginRegisterUtils.getUser(this);
        // The signed-in route is used for the "mlebi" type, for needLogin, or whenever a user is
        // saved. onPageFinished then moves from the sign-in URL to currentURL.
        if ((!StringUtils.isEmpty(type) && type.equals("mlebi")) || needLogin || user != null) {
            //登录后打开这个URL
            reloadWithCode(ConstantsURL.INIT_URL, this);
        } else {
            reload(WEBAPP_URL);
        }
    }

    private void clipboard(String url) {
        // lc://clipboard?content=获取剪切板的
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("content")) {
            String content = URLDecoder.decode(map.get("content"));
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("", content);
            clip.setPrimaryClip(clipData);
            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }
    }

    /**
     * Wraps the single URL in a list and starts PhotoViewActivity showing item 0.
     */
    private void openPhoneBrowser(String url) {
        ArrayList urls = new ArrayList<String>();
        urls.add(url);
        PhotoViewActivity.start(this, urls, 0);
    }

    private void openBigPictures(String url) {
        // lc://image?src
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("src")) {
            String imgUrl = URLDecoder.decode(map.get("src"));
            openPhoneBrowser(imgUrl);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // viewContentWebView stays null until init runs, so checkLogin runs at most until the page
        // is set up. After login, onActivityResult runs before onResume and has already called
        // init, so the login screen is not started again.
        if (viewContentWebView == null) {
            checkLogin();
        }
    }

    /**
     * Appends xfrom=m and an encoded code to url, using & when url already has a query and ?
     * otherwise. The code is the common request parameters string passed through Authcode.Encode,
     * then URL-encoded as UTF-8. With a saved user, uid and loginbycode=1 are added, for example
     * INIT_URL?xfrom=m&code=…&uid=42&loginbycode=1. An exception is printed and nothing loads.
     */
    public void reloadWithCode(String url, final Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<NameValuePair> paramsList = CommonUtil
                .getCommonParametersWithUser(context);
        try {
            String code = null;
            User user = LoginRegisterUtils.getUser(context);
            if (user != null) {
                code = url
                        + (url.contains("?") ? "&" : "?")
                        + "xfrom="
                        + "m"
                        + "&code="
                        + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), "YOUR_AUTHCODE_KEY"), "utf-8")
                        + "&uid=" + user.getUid() + "&loginbycode=1";
            } else {
                code = url
                        + (url.contains("?") ? "&" : "?")
                        + "xfrom="
                        + "m"
                        + "&code="
                        + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(paramsList), "YOUR_AUTHCODE_KEY"), "utf-8");
            }
            viewContentWebView.loadUrl(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null URLs are ignored. Otherwise the URL loads without extra headers, and the
     * offline view is updated straight away from current connectivity.
     */
    public void reload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            viewContentWebView.loadUrl(url);
            updateUIAfterLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no connection, the WebView is hidden and the tappable retry layout ll_detail_loading is
     * shown in its place, with the spinner stopped. With a connection, the WebView is shown again.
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

    private void checkBackButton() {
    }


    /**
     * 返回时，按页面的历史记录返回，直至返回至第一页
     */
    protected boolean backPressed() {
        if (viewContentWebView.canGoBack()) {
            viewContentWebView.loadUrl("javascript:history.go(-1);");
            return false;
        } else {
            super.onBackPressed();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The retry layout reloads the WebView's current URL and rechecks connectivity.
        if (v.getId() == R.id.ll_detail_loading) {
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ConstantsURL.LOGIN comes from checkLogin. If login ends with no user, the screen closes; otherwise the
        // page is set up again.
        if (requestCode == ConstantsURL.REGISTER || requestCode == ConstantsURL.LOGIN) {
            // Login and register results are handled alike, and the looked-up user is stored in
            // currentUser.
            currentUser = LoginRegisterUtils.getUser(this);
            if (currentUser == null) {
                finish();
            } else {
                init();
            }
        }
    }

}
