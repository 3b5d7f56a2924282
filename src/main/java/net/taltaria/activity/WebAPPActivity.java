/*
 * Shows a web page inside a pull-to-refresh web view and picks the start URL from intent extras in
 * onCreate. On the first onResume, checkLogin either calls init directly or opens the login screen
 * first, and onActivityResult then calls init or finishes. init looks up the views and installs a
 * WebViewClient that sends special links to dialers, mail, an image viewer, the clipboard or an
 * outside browser. It also installs a WebChromeClient that drives the progress indicators, then
 * loads the start URL through reload. reload adds an encoded code parameter, plus uid when a user
 * is stored, but only for app hosts; updateUIAfterLoad switches between the page and a
 * tap-to-retry panel based on connectivity.
 */
package net.taltaria.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.WebViewActivity;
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

/**
 * The view fields stay null until init runs, so reload, onClick and back handling must not be
 * reached before then.
 */
public class WebAPPActivity extends LCBaseActivity implements View.OnClickListener {

	public static final String TAG = WebViewActivity.class.getSimpleName();
	
	/**
	 * Only the value "mlebi" changes anything, and only when no "url" extra is given.
	 */
	private String type;

	/**
	 * Defaults to false; each extra is read only when the intent actually carries it.
	 */
	private boolean needLogin;
	private PullToRefreshWebView pullToRefreshWebView;
	private LiveWebView viewContentWebView;
	private ProgressWheel progressWheel;
	private RelativeLayout rl_progress;
	public int index;

	/**
	 * Set to true so that the first page to reach 100% progress wipes the history; after that,
	 * back never returns to redirects made before that first full load.
	 */
	private boolean resetHistory = true;
	/**
	 * Set on the first onResume, so later resumes skip checkLogin and keep the current page.
	 */
	private boolean loginChecked = false;
	/**
	 * Besides being the default start URL, this is matched as a substring in
	 * shouldOverrideUrlLoading to decide which links stay inside the view.
	 */
	private String WEBAPP_URL = "https://m.lottery.example/topsa/index.html";
	/**
	 * Set to true each time a link is handed to an outside app.
	 */
	private Boolean openByBrowser = false;
	private LinearLayout ll_detail_loading;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotbar);
		DisplayUtils.configSystemBarTint(this,R.color.main_color_lotbar);

		if (getIntent().hasExtra("type")) {
			type = getIntent().getStringExtra("type");
		}

		if (getIntent().hasExtra("needLogin")) {
			needLogin = getIntent().getBooleanExtra("needLogin", false);
		}
		// A "url" extra wins over "type": with type "mlebi" and a url extra, the extra is loaded
		// and the bar uses main_color instead of lc_blue.
		if (getIntent().hasExtra("url")) {
			WEBAPP_URL = getIntent().getStringExtra("url");
			DisplayUtils.configSystemBarTint(this,R.color.main_color);
		} else {
			if (type != null && type.equals("mlebi")) {
				// Adds the app version code to the query, so the page can tell which build opened
				// it.
				WEBAPP_URL = "https://m.lottery.example/topsa/index.html?src=app&os=android&ver=" + Utils.getAppVersionCode(this);
				DisplayUtils.configSystemBarTint(this,R.color.lc_blue);
			}
		}
	}

	/**
	 * With needLogin set and no stored user, the login screen is opened first. init() then runs
	 * from onActivityResult under request code ConstantsURL.LOGIN.
	 */
	private void checkLogin() {
		if (needLogin) {
			if(LoginRegisterUtils.getUser(this) == null) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("apiType", "LB_AND");
				startActivityForResult(intent, ConstantsURL.LOGIN);
			} else {
				init();
			}
		} else {
			init();
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void init() {
		progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
		progressWheel.setTextColor(getResources().getColor(R.color.white));
		progressWheel.setRimColor(getResources().getColor(R.color.white));
		
		rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
		ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
		ll_detail_loading.setOnClickListener(this);
	
		final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		// A refresh goes back through reload, so app-host URLs get another code parameter added to
		// the URL already shown.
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
				// Any certificate error cancels the load and never proceeds, so the page stays
				// unloaded.
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Hides the spinner when a page finishes, even if progress never reported 100.
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The scheme and suffix checks run before the start-URL check; returning true
				// stops the web view from loading the link itself.
				if(url.startsWith("tel:")) {    
               	 	Intent intent = new Intent(Intent.ACTION_DIAL);
               	 	intent.setData(Uri.parse(url));
               	 	startActivity(intent);
              	 	return true;
              	 }else if(url.startsWith("mailto:")) {    
              		Intent intent = new Intent(Intent.ACTION_VIEW);
               	 	intent.setData(Uri.parse(url));
               	 	startActivity(intent);
              	 	return true;
               	 }else if(url.endsWith("click=1")) {    
               		openPhoneBrowser(url);
              	 	return true;
               	 } else if(url.endsWith("action=qq")) {    
               		Intent intent = new Intent(Intent.ACTION_VIEW);
               		intent.setData(Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
               		startActivity(intent);
               		return true;
               	 } else if(url.startsWith("lc://clipboard")) {    
               		clipboard(url);
              	 	return true;
               	 } else if(url.startsWith("lc://image")) {    
               		 openBigPictures(url);
               		 return true;
               	 }
				// The link must contain the whole start URL, query included. For example, with
				// "?src=app&os=android&ver=…" appended, a link to another page on the same site
				// fails this test and falls through to the checks below.
				if (url.indexOf(WEBAPP_URL) < 0) {
					// A link to the bare site root, with or without the trailing slash and over
					// either scheme, closes the activity instead of loading.
					if (url.equals("https://m.lottery.example/") || url.equals("http://m.lottery.example/") || url.equals("https://m.lottery.example") || url.equals("http://m.lottery.example") ) {
						finish();
					} else {
						// Links outside the configured domain go to an outside app; if none can
						// handle them, the error is printed and the link is still swallowed.
						if (url.indexOf(ConstantsURL.getDomainUrl(WebAPPActivity.this)) < 0) {
							openByBrowser = true;
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							try {
								startActivity(intent);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
							return true;
						} else {
							return super.shouldOverrideUrlLoading(view, url);
						}
					}
					// Reached only after finish() above.
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
				
			}

		});

		viewContentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				viewContentProgress.setProgress(newProgress);
				// The thin progress bar stays visible until progress hits exactly 100.
				viewContentProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
				if (newProgress == 100) {
					progressWheel.stopSpinning();
					rl_progress.setVisibility(View.GONE);
				}
				// Happens once, at the first full load, so pages loaded before it drop out of back
				// navigation.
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
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

		});

		// JavaScript and DOM storage are on because backPressed and the hosted pages rely on
		// script.
		viewContentWebView.getSettings().setJavaScriptEnabled(true);
		viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(WebAPPActivity.this));
		viewContentWebView.getSettings().setUseWideViewPort(true);
		viewContentWebView.getSettings().setLoadWithOverviewMode(true);
		viewContentWebView.getSettings().setSupportZoom(true);
		viewContentWebView.getSettings().setBuiltInZoomControls(true);
		viewContentWebView.getSettings().setDisplayZoomControls(false);
		viewContentWebView.getSettings().setDomStorageEnabled(true);
		viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
		// On API 19 and above every load skips the cache.
		if (Build.VERSION.SDK_INT >= 19) { //KITKAT
            viewContentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
		reload(WEBAPP_URL);
	}

	private void clipboard(String url) {
		// Copies the "content" parameter after URL-decoding it, so a %20 in the value becomes a
		// space; without the parameter nothing is copied and no toast shows.
		Map<String, String> param = Utils.getUrlParametersMap(url);
		if (param.containsKey("content")) {
			String content = URLDecoder.decode(param.get("content"));
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  
			ClipData clipData = ClipData.newPlainText("", content);
			cm.setPrimaryClip(clipData);
			ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
		}
	}

	private void openPhoneBrowser(String url) {
		// Opens the viewer on a single-item list at index 0.
		ArrayList<String> photos = new ArrayList<String>();
		photos.add(url);
		PhotoViewActivity.start(this, photos, 0);
	}
	
	private void openBigPictures(String url) {
		Map<String, String> param = Utils.getUrlParametersMap(url);
		// Shows the decoded "src" parameter as an image; a link without "src" does nothing.
		if (param.containsKey("src")) {
			String img = URLDecoder.decode(param.get("src"));
			openPhoneBrowser(img);
		}
	}

	/**
	 * Called after every page finishes; currently has no body.
	 */
	private void checkBackButton() {}
	
	@Override
	public void onResume() {
		// Runs only on the first resume, so the views are looked up and the start URL loads once;
		// later returns to the foreground keep the current page.
		super.onResume();
		if (!loginChecked) {
			loginChecked = true;
			checkLogin();
		}
	}

	public void reload(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (!isAppHost(url)) {
			viewContentWebView.loadUrl(url);
			updateUIAfterLoad();
			return;
		}
		List<NameValuePair> pairs = CommonUtil.getCommonParametersWithUser(this);
		try {
			User user = LoginRegisterUtils.getUser(this);
			if (null != user) {
				url += (url.contains("?") ? "&" : "?")
					+ "code=" + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(pairs), "YOUR_URLCODE_KEY"), "utf-8")
					+ "&uid=" + user.getUid() + "&loginbycode=1";
			} else {
				url += (url.contains("?") ? "&" : "?")
						+ "code=" + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(pairs), "YOUR_URLCODE_KEY"), "utf-8");
			}
			
			viewContentWebView.loadUrl(url);
			updateUIAfterLoad();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares hosts case-insensitively. A URL with no host, such as a relative or javascript:
	 * link, is never an app host. The configured domain may be a full URL or a bare host, so its
	 * raw text is used when parsing yields no host.
	 */
	private boolean isAppHost(String url) {
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		if (host.equalsIgnoreCase("m.lottery.example")) {
			return true;
		}
		String domain = ConstantsURL.getDomainUrl(this);
		if (TextUtils.isEmpty(domain)) {
			return false;
		}
		String domainHost = Uri.parse(domain).getHost();
		if (domainHost == null) {
			domainHost = domain;
		}
		return host.equalsIgnoreCase(domainHost);
	}

	/**
	 * Checks only the connection, not the load result, and runs right after loadUrl before the
	 * page has finished. With no connection, it hides the page and shows the retry panel.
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
	 * 回退键功能
	 * 
	 * @return
	 */
	protected boolean backPressed() {
		// Navigates back through script rather than goBack. It returns false when the activity
		// stays open and true when it closes.
		if (viewContentWebView.canGoBack()) {
			viewContentWebView.loadUrl("javascript:history.go(-1);");
			return false;
		} else {
			// With no history left, the default handling closes the activity.
			super.onBackPressed();
			return true;
		}
	}

	@Override
	public void onBackPressed() {
		backPressed();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		// A tap on the retry panel reloads the current URL; if nothing has loaded yet, getUrl may
		// be null and reload returns early.
		if (view.getId() == R.id.ll_detail_loading) {
			reload(viewContentWebView.getUrl());
			updateUIAfterLoad();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both login and register results lead here. With no stored user afterwards, for example
		// when login was cancelled, the activity closes instead of showing the page.
		if (requestCode == ConstantsURL.REGISTER || requestCode == ConstantsURL.LOGIN) {
			currentUser = LoginRegisterUtils.getUser(this);
			if (null == currentUser) {
				finish();
			} else {
				init();
			}
		}
	}
}
