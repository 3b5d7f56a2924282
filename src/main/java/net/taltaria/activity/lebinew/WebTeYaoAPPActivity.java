/*
 * Hosts a lottery web page inside a WebView, optionally signing the user in first through a login
 * screen and an encoded login-code URL. onCreate builds the start URL from the intent extras and
 * sets up the old-version link, but builds no web view. onResume calls checkLogin only while the
 * web view is still null. checkLogin either starts LoginActivity for a result or calls init
 * directly, and onActivityResult then finishes or calls init. init wires a WebViewClient that
 * routes every link, a chrome client that drives the progress bar, and the first load. Both
 * clients share currentURL, referer, reloadTimes and resetHistory.
 */
package net.taltaria.activity.lebinew;

import android.annotation.SuppressLint;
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

import net.taltaria.activity.lebi.MingrenListActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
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

/**
 * Implements View.OnClickListener only for the offline retry panel registered in init.
 */
public class WebTeYaoAPPActivity extends LCBaseActivity implements View.OnClickListener {

    final static public String TAG = "WebViewActivity";
    private String type;
    /**
     * Stays true until the first load reaches 100% progress; the chrome client then clears the
     * back history once and sets this to false.
     */
    private boolean resetHistory = true;

    /** 声明WebView的组件 */
    private LiveWebView viewContentWebView;
    private ProgressBar viewContentProgress;
    private RelativeLayout rl_progress;
    private ProgressWheel progressWheel;
    private PullToRefreshWebView pullToRefreshWebView;
    private LinearLayout ll_detail_loading;
    private LinearLayout ll_oldversion;
    /**
     * appParameters is appended once, when the instance is built; onCreate may then swap the
     * "-3d-" segment for another lottery id.
     */
    private String WEBAPP_URL = "https://m.lottery.example/l-t-i-3d-ty-1-dudan_3-10-0-38-0-0.html" + appParameters;//特邀名人
    /**
     * The last page the web view finished or failed on; the client returns here after the INIT_URL
     * login hop.
     */
    private String currentURL = WEBAPP_URL;
    /**
     * Sent as the Referer header on every link the client loads in the view itself, then replaced
     * by that link's URL.
     */
    private String referer;
    /**
     * Defaults to true; the getBooleanExtra default of false is never used, because the extra is
     * read only when it is present.
     */
    private boolean needLogin = true;
    /**
     * Counts reload retries after HTTP errors, capped at 5; onPageFinished resets it when a
     * different URL finishes.
     */
    private int reloadTimes = 0;
    public int index;
    private Boolean openByBrowser=false;

    @SuppressLint({ "SetJavaScriptEnabled" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotbar_zst);
        // Set before the lotid substitution below, so the first Referer header still carries the
        // "-3d-" form of the URL.
        referer=WEBAPP_URL;
        DisplayUtils.configSystemBarTint(this, R.color.main_color_lotbar);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("lotid")) {
            lotid = getIntent().getStringExtra("lotid");
        }
        if (getIntent().hasExtra("needLogin")) {
            needLogin = getIntent().getBooleanExtra("needLogin", false);
        }
        // For example, if changeAsLebiLotid returned "abc", the segment "l-t-i-3d-ty" would become
        // "l-t-i-abc-ty"; an empty or missing lotid keeps "-3d-".
        if(!StringUtils.isEmpty(lotid)){
            lotid = LotteryNumberUtils.changeAsLebiLotid(lotid);
            WEBAPP_URL = WEBAPP_URL.replace("-3d-","-"+lotid+"-");
        }
        // Reassigned because the field initializer captured WEBAPP_URL before the substitution
        // above.
        currentURL = WEBAPP_URL;

        TextView tv_oldversion = (TextView) findViewById(R.id.tv_oldversion);
        if(tv_oldversion != null) {
            tv_oldversion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_oldversion.getPaint().setAntiAlias(true);
            tv_oldversion.setText("特邀名人旧版");
        }

        // Tapping the link hides it and opens MingrenListActivity on top, leaving this activity on
        // the back stack.
        ll_oldversion = (LinearLayout) findViewById(R.id.ll_oldversion);
        if(ll_oldversion != null) {
            ll_oldversion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_oldversion.setVisibility(View.GONE);
                    Intent oIntent = new Intent(WebTeYaoAPPActivity.this, MingrenListActivity.class);
                    startActivity(oIntent);
                }
            });
        }
    }

    /**
     * Runs from onResume only while viewContentWebView is null. With no stored user it opens
     * LoginActivity with canback false, and init waits for onActivityResult. That callback runs
     * before the next onResume, so once init has set the web view, checkLogin is not called again.
     */
    private void checkLogin()
    {
        if(needLogin) {
            if (LoginRegisterUtils.getUser(this) == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("apiType", "LB_AND");
                intent.putExtra("canback", false);
                startActivityForResult(intent, ConstantsURL.LOGIN);
            } else {
                this.init();
            }
        } else {
            this.init();
        }
    }
    /**
     * Must run before reload, reloadWithCode or updateUIAfterLoad, since they all dereference the
     * views found here.
     */
    private void init(){
        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);

        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);
        viewContentProgress = (ProgressBar) findViewById(R.id.progress);

        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
        // The refresh listener reloads the current URL, but the mode is set to DISABLED right
        // below, so it only fires if that mode is changed.
        pullToRefreshWebView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<LiveWebView> refreshView) {
                        // 点击刷新之后会调用这个函数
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
                // Cancelling the handler aborts any load whose certificate check fails, so such a
                // page never renders.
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
                // A different URL finishing means navigation moved on, so the HTTP-error retry
                // budget starts again at 0.
                if (url != null && !url.equals(currentURL)) reloadTimes = 0;// 复位
                // The INIT_URL login page is only a hop. For example, the first load of
                // INIT_URL?xfrom=m&code=... finishes here and triggers a load of currentURL, which
                // still holds WEBAPP_URL. Any other URL becomes the new currentURL.
                if (url != null && url.startsWith(ConstantsURL.INIT_URL)) {
                    reload(currentURL);
                } else {
                    currentURL = url;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Mirrors onPageFinished: a failing INIT_URL hop falls through to currentURL, and
                // any other failing URL is remembered as current.
                if (failingUrl != null && failingUrl.startsWith(ConstantsURL.INIT_URL)) {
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
                // This callback can fire for sub-resources as well as pages. Each error reloads
                // the whole page until five retries have been spent without a different page
                // finishing.
                if (reloadTimes < 5) {
                    viewContentWebView.reload();
                    reloadTimes++;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The old-version link stays visible only on chart index pages; any other link
                // hides it for good, since nothing shows it again.
                if(url != null && url.contains("m.lottery.example/chart-m/index-")) {

                } else {
                    ll_oldversion.setVisibility(View.GONE);
                }
                // Special schemes and markers are checked first and never reach the domain routing
                // below: dialer for tel, mail app for mailto.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else if (url.endsWith("click=1")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }else if (url.endsWith("action=qq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://wpa1.qq.com/8TdgahoC?_type=wpa&qidian=true"));
                    startActivity(intent);
                    return true;
                } else if(url.startsWith("lc://clipboard")) {//复制数据到粘贴板
                    clipboard(url);
                    return true;
                }  else if(url.startsWith("lc://image")) {//打开图片
                    openBigPictures(url);
                    return true;
                }

                /* 不进行url过滤 */
                if (url.contains("open=new") || url.contains("wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer=url;
                    return true;
                }

                // Matches any link containing the full start URL, including ones that add a suffix
                // to it.
                if (url.indexOf(WEBAPP_URL)>=0) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer=url;
                    return true;
                } else if (url.equals("https://m.lottery.example/")||url.equals("http://m.lottery.example/")
                        || url.equals("https://m.lottery.example")|| url.equals("http://m.lottery.example")
                        || url.equals("https://tools.lottery.example/")
                        || url.equals("http://tools.lottery.example/")||url.equals("http://tools.lottery.example")
                        ||url.equals("https://tools.lottery.example")) {
                    finish();
                    return true;
                } else if (url.indexOf(ConstantsURL.getDomainUrl(WebTeYaoAPPActivity.this)) >= 0) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer=url;
                    return true;
                }else{//其它域名
                    // Links on other domains go to an external app. If none can handle them, the
                    // exception is only printed, and the method still returns true, so the view
                    // never loads them.
                    openByBrowser=true;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                return true;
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

        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            // The thin progress bar shows only while a load is below 100%; at 100% the full-screen
            // spinner is also stopped and hidden.
            public void onProgressChanged(WebView view, int newProgress) {
                viewContentProgress.setProgress(newProgress);
                viewContentProgress.setVisibility(newProgress == 100 ? View.GONE
                        : View.VISIBLE);
                if (newProgress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // Clears the back history just once, at the first load to reach 100%; later loads
                // keep their history because resetHistory stays false.
                if (newProgress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                String title = viewContentWebView.getUrl();

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url,
                                      String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue,
                        result);
            }

        });

        viewContentWebView.getSettings().setJavaScriptEnabled(true);

        viewContentWebView.getSettings().setUserAgentString(
                APPSUtil.getUserAgent(this));

        // 设置此属性，可任意比例缩放
        viewContentWebView.getSettings().setUseWideViewPort(true);
        // 自适应屏幕
        viewContentWebView.getSettings().setLoadWithOverviewMode(true);

        viewContentWebView.getSettings().setSupportZoom(true);
        viewContentWebView.getSettings().setBuiltInZoomControls(true);
        viewContentWebView.getSettings().setDisplayZoomControls(false);

        viewContentWebView.getSettings().setDomStorageEnabled(true);
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));

        //默认不缓存
        viewContentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        User user = LoginRegisterUtils.getUser(this);

        // Takes the login-code route when type is "mlebi", when login is required, or when a user
        // is stored. When needLogin is true, init only runs with a user present, so that case
        // always carries a uid. Only a non-login, anonymous open loads WEBAPP_URL directly.
        if((!StringUtils.isEmpty(type) && type.equals("mlebi")) || needLogin || user != null) {
            reloadWithCode(ConstantsURL.INIT_URL,this);
        } else {
            reload(WEBAPP_URL);
        }
    }

    private void clipboard(String url){
        Map<String,String> map = Utils.getUrlParametersMap(url);
        if(map.containsKey("content")){
            String content = URLDecoder.decode(map.get("content"));
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("", content));
            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }
    }

    /**
     * Wraps the single image URL in a one-item list and opens the photo viewer at index 0.
     */
    private void openPhoneBrowser(String url) {
        ArrayList<String> picList = new ArrayList<String>();
        picList.add(url);
        PhotoViewActivity.start(this, picList, 0);
    }

    private void openBigPictures(String url){
        Map<String,String> map = Utils.getUrlParametersMap(url);
        if(map.containsKey("src")){
            openPhoneBrowser(URLDecoder.decode(map.get("src")));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (viewContentWebView == null) {
            checkLogin();
        }
    }

    /**
     * Builds a login-code URL. Authcode-encodes the common request parameters, URL-encodes the
     * result as UTF-8, and appends it after "?" or "&", depending on whether the URL already has a
     * query. For example, an INIT_URL with no query gets "?xfrom=m&code=..."; with a stored user
     * it also gets "&uid=<uid>&loginbycode=1". On any exception the trace is printed and nothing
     * loads.
     */
    public void reloadWithCode(String url,Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<NameValuePair> params = CommonUtil
                .getCommonParametersWithUser(context);
        try {
            User user = LoginRegisterUtils.getUser(context);
            if(user!=null){
                url=url + ((url.contains("?")) ? "&" : "?")
                        + "xfrom=m&code="
                        + URLEncoder.encode(Authcode.Encode(
                        LoginRegisterUtils.getParametersString(params),
                        "YOUR_AUTHCODE_KEY"), "utf-8")
                        + "&uid="
                        + user.getUid()
                        +"&loginbycode=1";
            }
            else {
                url=url + ((url.contains("?")) ? "&" : "?")
                        + "xfrom=m&code="
                        + URLEncoder.encode(Authcode.Encode(
                        LoginRegisterUtils.getParametersString(params),
                        "YOUR_AUTHCODE_KEY"), "utf-8");
            }

            viewContentWebView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty URLs are ignored. Otherwise the URL is loaded and the offline or online panels
     * are refreshed at once, before the page finishes.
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
     * With no connection, the web view is hidden and the tappable retry panel is shown with the
     * spinner stopped. With a connection, the panel is hidden and the web view shown again.
     */
    private void updateUIAfterLoad() {
        if (!CommonUtil.isConnecting(WebTeYaoAPPActivity.this)) {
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
     * 网页可后退时在网页内后退，否则关闭页面
     *
     * @return 是否已关闭页面
     */
    protected boolean backPressed() {
        // Runs history.go(-1) inside the page instead of WebView.goBack, and reports false because
        // the activity stays open.
        if (viewContentWebView.canGoBack()) {
            viewContentWebView.loadUrl("javascript:history.go(-1);");

            return false;
        }  else {
            super.onBackPressed();
            return true;
        }

    }

    // 屏蔽手机实体键的返回键
    @Override
    public void onBackPressed() {
        // Sends every back press through backPressed; its return value is not needed here.
        backPressed();
    }

    private void checkBackButton() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the retry panel reloads whatever URL the web view currently holds.
        if (v.getId() == R.id.ll_detail_loading) {
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // After login or registration, a still-missing user closes the activity, so the page is
        // never shown without a login; otherwise init builds the web view.
        if(requestCode == ConstantsURL.REGISTER || requestCode == ConstantsURL.LOGIN) {
            currentUser = LoginRegisterUtils.getUser(this);
            if (currentUser == null) {
                finish();
            } else {
                this.init();
            }
        }
    }
}
