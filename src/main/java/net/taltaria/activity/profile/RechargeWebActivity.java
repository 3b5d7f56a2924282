/*
 * Shows a recharge page in a pull-to-refresh web view and decides, link by link, whether a URL
 * loads in place with a Referer header or goes to the dialer, a mail app, the clipboard, an image
 * viewer or an outside app. init() builds the view and starts at the init URL through
 * reloadWithCode, which appends an encoded code and, when a user is stored, the uid with
 * loginbycode=1. Whenever a page under the init URL finishes or fails, the client reloads
 * currentURL, so the first pass lands on CHARGE_URL and later passes return to the last page seen.
 * The fields referer, currentURL and openByBrowser carry state between navigations, and onResume
 * reads openByBrowser after an outside app returns.
 */
package net.taltaria.activity.profile;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import java.util.Locale;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

import org.apache.http.NameValuePair;

public class RechargeWebActivity extends LCBaseActivity implements View.OnClickListener {
    public final static String TAG  = "WebViewActivity";

    /**
     * Sent as the Referer header on the next in-place load; starts as CHARGE_URL and is replaced
     * by each URL loaded through the in-place branches of shouldOverrideUrlLoading.
     */
    private String  referer;
    private String  title;
    private TextView tv_title;

    private RelativeLayout rl_progress;
    private ProgressWheel progressWheel;
    private LinearLayout ll_detail_loading;
    private PullToRefreshWebView pullToRefreshWebView;
    private LiveWebView viewContentWebView ;
    /**
     * True until the first page reaches 100% progress; the history is then cleared once, so
     * canGoBack no longer reaches pages before that point.
     */
    private boolean resetHistory = true;
	public int index;

	private String CHARGE_URL="https://pay-portal.example/user/rechargenew/index/paytype/mobile.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_web);

        super.setBackButton(this);

        referer = CHARGE_URL;
        
        // Decides in the onResume dialog whether 'return' only finishes or also opens
        // UserCenterActivity; without the extra it stays false.
        if(getIntent().hasExtra("fromusercenter"))
        	fromusercenter=getIntent().getExtras().getBoolean("fromusercenter");
        
        tv_title = (TextView) findViewById(R.id.tv_title);
        title = "示例站-充值";
        tv_title.setText(title);
        DisplayUtils.configSystemBarTint(this, R.color.lc_blue);

        init();

        findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechargeWebActivity.this, RechargeListActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * The page to return to after the init URL loads again; it is updated from every finished or
     * failed URL that is not under the init URL.
     */
    private String currentURL=CHARGE_URL;
    private void init() {
        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));

        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);


        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);

		final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView)findViewById(R.id.webview);
        // The mode is set to DISABLED just below, so this listener only runs if that mode is
        // changed.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() { //添加下拉刷新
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

            // SSL errors cancel the load and show nothing; onReceivedError is not called for them.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Runs for every finished page, including the init URL and its redirects, and always
            // hides the spinner overlay first.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);

                checkBackButton();

                // 登录跳转页加载完后回到之前的页面
                if(url!=null && url.startsWith(ConstantsURL.INIT_URL))
                    reload(currentURL);
                else
                    currentURL=url;
            }

            // Swaps the web view for the retry panel ll_detail_loading; tapping that panel goes
            // through onClick, which reloads the view's current URL.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                viewContentWebView.setVisibility(View.INVISIBLE);
                ll_detail_loading.setVisibility(View.VISIBLE);

                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);

                checkBackButton();

                Utils.Toast(RechargeWebActivity.this,"网页加载失败，请检查您的网络");

                // Same rule as onPageFinished, so a failed init hop still returns to the previous
                // page; any other failing URL becomes currentURL.
                if(failingUrl!=null && failingUrl.startsWith(ConstantsURL.INIT_URL))
                    reload(currentURL);
                else
                    currentURL=failingUrl;

            }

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
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("lc://clipboard")) {
                    clipboard(url);
                    return true;
                } else if (url.startsWith("lc://image")) {
                    openBigPictures(url);
                    return true;
                } else if (url.contains("open=new") || isHostOf(url, "wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                    return true;
                }else if(url.startsWith(CHARGE_URL)){
                	 Map<String, String> extraHeaders = new HashMap<String, String>();
                     extraHeaders.put("Referer", referer);
                     view.loadUrl(url, extraHeaders);
                     referer = url;
                     return true;
                }
                else {
                    // The host of the configured domain and of the mirror are kept in the view,
                    // including their subdomains; any other http(s) or custom-scheme URL leaves
                    // the app.
                    if(isHostOf(url, "mirror-site.example")||isHostOf(url, ConstantsURL.getDomainUrl(RechargeWebActivity.this))){
                    	 Map<String, String> extraHeaders = new HashMap<String, String>();
                         extraHeaders.put("Referer", referer);
                         view.loadUrl(url, extraHeaders);
                         referer = url;
                         return true;
                    }else{
                    	// Set before startActivity so onResume shows the follow-up dialog on
                    	// return; if no activity handles the intent, the exception is only logged
                    	// and the flag stays set.
                    	openByBrowser=true;
                    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    	try {
                    		startActivity(intent);
                    	} catch (ActivityNotFoundException e) {
                    		e.printStackTrace();
                    	}
                    	return true;
                    }
                   
                }



            }

        });

        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {  //获得进度条属性，同时进度条可见性
                viewContentProgress.setProgress(progress);
                // The thin bar is shown only while loading is below 100 and is hidden at 100.
                viewContentProgress.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                if (progress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // The first page to reach 100 is the init URL or its redirect, so clearing here
                // drops that step from the back stack.
                if (progress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                viewContentWebView.getUrl();
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        viewContentWebView.getSettings().setJavaScriptEnabled(true);
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
        viewContentWebView.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放
        viewContentWebView.getSettings().setLoadWithOverviewMode(true);
        viewContentWebView.getSettings().setSupportZoom(true);
		viewContentWebView.getSettings().setBuiltInZoomControls(true); //启用内置缩放
		viewContentWebView.getSettings().setDisplayZoomControls(false);
		viewContentWebView.getSettings().setDomStorageEnabled(true);
        viewContentWebView.getSettings().setUserAgentString( APPSUtil.getUserAgent(this));
        
        // The first load. Once the init page finishes, onPageFinished sees the init prefix and
        // reloads currentURL, which still holds CHARGE_URL at that point.
        reloadWithCode(ConstantsURL.INIT_URL, this);
    }
    
    /**
     * Set when a link is opened outside the app and cleared in onResume.
     */
    private Boolean openByBrowser = false;
    private Boolean fromusercenter = false;

    private static boolean isHostOf(String url, String domain) {
        if (url == null || TextUtils.isEmpty(domain)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String expected = Uri.parse(domain).getHost();
        if (expected == null) {
            expected = domain;
            int slash = expected.indexOf('/');
            if (slash >= 0) {
                expected = expected.substring(0, slash);
            }
        }
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        expected = expected.toLowerCase(Locale.US);
        return host.equals(expected) || host.endsWith("." + expected);
    }

	/**
	 * Takes the content parameter, URL-decodes it and puts it on the clipboard as plain text; when
	 * the parameter is missing, nothing is copied and no toast appears.
	 */
	private void clipboard(String url) {
        Map<String, String> parametersMap = Utils.getUrlParametersMap(url);
        if (parametersMap.containsKey("content")) {
            String s = parametersMap.get("content");
            String decode = URLDecoder.decode(s);
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("", decode));
            ToastUtils.toast(RechargeWebActivity.this, "已经复制到剪贴板", 2, 2);
        }
    }

    /**
     * Wraps the single URL in a list and opens PhotoViewActivity at index 0.
     */
    private void openPhoneBrowser(String url) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(url);
        PhotoViewActivity.start(this, strings, 0);
    }

    /**
     * Reads the src parameter, URL-decodes it and shows it in the same viewer; a link without src
     * is ignored.
     */
    private void openBigPictures(String url) {
        Map<String, String> parametersMap = Utils.getUrlParametersMap(url);
        if (parametersMap.containsKey("src")) {
            String s = parametersMap.get("src");
            openPhoneBrowser(URLDecoder.decode(s));
        }
    }
    
    @Override
	public void onResume() {
		super.onResume();
		
		// The flag is cleared before the dialog is built, so the dialog appears only once for each
		// trip to an outside app.
		if(openByBrowser ){
			openByBrowser = false;
			AlertDialog.Builder builder   = new AlertDialog.Builder(this);
			 
			if(title!=null)
					 builder.setTitle(title);
				
			builder.setMessage("如果充值完成，可点击'返回'回到用户中心，查看充值记录。");
			builder.setNeutralButton("返回", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
						// The activity finishes first; unless it was opened from the user center,
						// the user center is then started in its place.
						RechargeWebActivity.this.finish();
						if(!fromusercenter){
							Intent intent = new Intent(RechargeWebActivity.this,UserCenterActivity.class);
							startActivity(intent);
						}
						
					
				}
			});
			// Only closes the dialog and leaves the current page as it is.
			builder.setNegativeButton("再次充值", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			builder.show();
		}
	}
    
    public void reloadWithCode(String url,Context ctx) {
		if (TextUtils.isEmpty(url))
			return;

		List<NameValuePair> nameValuePairs = CommonUtil
				.getCommonParametersWithUser(ctx);
		try {
			User readLoginUser = LoginRegisterUtils
					.getUser(ctx);
			if (readLoginUser != null) {
				url = url
						+ (!url.contains("?") ? "?" : "&")
						+ "xfrom=m&code="
						+ URLEncoder.encode(
								Authcode.Encode(LoginRegisterUtils
										.getParametersString(nameValuePairs),
										"YOUR_AUTHCODE_KEY"),"utf-8") + "&uid="+readLoginUser.getUid()+"&loginbycode=1";
			} else {
				url = url + (!url.contains("?") ? "?" : "&") + "xfrom=m&code="
						+ URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs),
										"YOUR_AUTHCODE_KEY"),"utf-8");
			}

			viewContentWebView.loadUrl(url);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Empty URLs are ignored. updateUIAfterLoad runs right after loadUrl starts, so it reflects
     * connectivity at that moment, not the result of the load.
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
    * With no connection, the retry panel replaces the web view and the spinner overlay is hidden;
    * otherwise the web view is shown and the panel is hidden.
    */
   private void updateUIAfterLoad(){
       if (!CommonUtil.isConnecting(this)) { //判断网络是否连接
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
     * Reads canGoBack after each finished or failed page and passes it to setBackButtonVisible.
     */
    private void checkBackButton() {
        boolean canGoBack = viewContentWebView.canGoBack();
        setBackButtonVisible(canGoBack);
    }

    private void setBackButtonVisible(boolean visible) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Tapping the retry panel reloads the view's current URL; if that is null, reload returns
        // early but the panels are still updated by connectivity.
        if (id == R.id.ll_detail_loading) {
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
