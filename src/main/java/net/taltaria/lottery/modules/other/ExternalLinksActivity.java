package net.taltaria.lottery.modules.other;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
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
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public class ExternalLinksActivity extends LCBaseActivity implements
		OnClickListener {

	public static final String TAG = "ExternalLinksActivity";

	private PullToRefreshWebView pullToRefreshWebView;
	private LiveWebView viewContentWebView;
	private String url;
	private String title;
	public int index;

	private TextView tv_title;

	private static final int min_exit_back_key_confirm = 2000;
	private long lastPressedBackTime;

	private LinearLayout ll_detail_loading;
	private RelativeLayout rl_progress;
	private ProgressWheel progressWheel;
	/**
	 * Stays true until the first time progress reaches 100. At that point the history is cleared
	 * once, so canGoBack() starts out false on the entry page.
	 */
	private boolean resetHistory=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_external_links);
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);
		tv_title = (TextView) findViewById(R.id.tv_title);
		// The url extra must be present: the indexOf just below runs on it without a null check.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		tv_title.setText(title == null ? "" : title);
		// Live-domain addresses hide the header and force landscape fullscreen; onDestroy undoes
		// both for the same addresses.
		if (url.indexOf("live.example") > -1) {
			findViewById(R.id.include_header).setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
		progressWheel.setTextColor(getResources().getColor(R.color.white));
		progressWheel.setRimColor(getResources().getColor(R.color.white));
		rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);

		ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
		ll_detail_loading.setOnClickListener(this);

		final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		pullToRefreshWebView
				.setOnRefreshListener(new OnRefreshListener<LiveWebView>() {

					@Override
					public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
						reload(viewContentWebView.getUrl());
						pullToRefreshWebView.onRefreshComplete();
						updateUIAfterLoad();

					}

				});

		viewContentWebView = pullToRefreshWebView.getRefreshableView();

		viewContentWebView.setBackgroundColor(getResources().getColor(
				R.color.white));
		viewContentWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
					SslError error) {
				// 证书有问题时不继续加载
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			// This and onReceivedError both stop the wheel and update the back button, so the
			// spinner ends whether loading succeeds or fails.
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// 网页加载完毕时回调,实现该方法可以监听网页的加载情况
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// 加载失败的时候会回调
				viewContentWebView.setVisibility(View.INVISIBLE);
				ll_detail_loading.setVisibility(View.VISIBLE);

				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
				Utils.Toast(ExternalLinksActivity.this, "网页加载失败，请检查您的网络");
			}

			// 拦截页面的url，按链接类型决定由谁打开

			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (url.startsWith("tel:")) {

					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;

				} else if (url.startsWith("mailto:")) {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;

				} else if (url.endsWith("click=1")) {

					openPhoneBrowser(url);
					return true;

				} else if (url.endsWith("action=qq")) {

					// Opens a fixed address; nothing from the clicked link is passed on.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://wpa1.qq.com/EXAMPLE01?_type=wpa&qidian=true"));
					startActivity(intent);

					return true;

				} else if (url.startsWith("lc://clipboard")) {

					clipboard(url);
					return true;

				} else if (url.startsWith("lc://image")) {

					openBigPictures(url);
					return true;

				} else {

					if (url.contains("open=new")) {
						// 在新窗口中打开
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse(url));
						startActivity(intent);
						return true;
					}

					// Matches by substring anywhere in the link, so the app domain appearing in a
					// query string also counts. Returning the default lets the WebView load the
					// link itself.
					if (url.indexOf("forum.example") > -1
							|| url.indexOf(ConstantsURL
									.getDomainUrl(ExternalLinksActivity.this)) > -1) {
						return super.shouldOverrideUrlLoading(view, url);

					} else {

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						// If no app can handle the link, the exception is only printed. It still
						// returns true, so the WebView never loads the link.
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

			public void onProgressChanged(WebView view, int newProgress) {
				viewContentProgress.setProgress(newProgress);
				// The thin bar is visible only below 100, so it disappears exactly when loading
				// completes.
				viewContentProgress
						.setVisibility(newProgress == 100 ? View.GONE
								: View.VISIBLE);

				if (newProgress == 100) {
					progressWheel.stopSpinning();
					rl_progress.setVisibility(View.GONE);
				}
				if (newProgress == 100 && resetHistory) {
					viewContentWebView.clearHistory();
					resetHistory=false;
				}

				String cur_url = viewContentWebView.getUrl();

			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {

				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message,
					JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message,
					String defaultValue, JsPromptResult result) {

				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

		});

		viewContentWebView.getSettings().setJavaScriptEnabled(true);
		viewContentWebView.getSettings().setUserAgentString(
				APPSUtil.getUserAgent(this));

		viewContentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不缓存

		viewContentWebView.getSettings().setUseWideViewPort(true);// 响应viewport属性
		viewContentWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕大小

		viewContentWebView.getSettings().setSupportZoom(true);
		viewContentWebView.getSettings().setBuiltInZoomControls(true);
		viewContentWebView.getSettings().setDisplayZoomControls(false);
		viewContentWebView.getSettings().setUserAgentString(
				APPSUtil.getUserAgent(this));

		// 指定直播 让字体变大一点
		if (url.equals(ConstantsURL.getHome_Base_Url(this) + "widget/sand/sjhana")
				|| url.indexOf("/danmatu") > -1) {
			viewContentWebView.getSettings().setTextZoom(200);
		}
		// Runs after all settings are applied, so the first load already uses the user agent,
		// no-cache mode and zoom settings.
		reload(url);

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (url.indexOf("live.example") > -1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

	}

	// 复制粘贴板
	private void clipboard(String url) {

		Map<String, String> map = Utils.getUrlParametersMap(url);

		if (map.containsKey("content")) {

			// The one-argument decode also turns '+' into a space.
			String content = URLDecoder.decode(map.get("content"));
			ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			c.setPrimaryClip(ClipData.newPlainText("示例社区", content));
			ToastUtils
					.toast(ExternalLinksActivity.this, "已经复制到剪贴板", 2, 2);
		}

	}

	// 在图片查看页中打开该链接
	private void openPhoneBrowser(String url) {

		// A one-element list opened at position 0, so the viewer shows just this image.
		ArrayList<String> imgUrlList = new ArrayList<String>();
		imgUrlList.add(url);

		PhotoViewActivity.start(this, imgUrlList, 0);

	}

	private void openBigPictures(String url) {
		// 打开大图 lc://image?
		// index=$i&src=$src 点击前第几个 src=图片地址

		Map<String, String> map = Utils.getUrlParametersMap(url);

		// Only src is used; the index parameter is ignored. If src is missing, the tap does
		// nothing.
		if (map.containsKey("src")) {
			String path = URLDecoder.decode(map.get("src"));
			openPhoneBrowser(path);
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void reload(String url_value) {

		// A null or empty address returns before any UI change, so refreshing or retrying on a
		// WebView with no URL does nothing.
		if (TextUtils.isEmpty(url_value)) {
			return;
		}

		CommonUtil.getCommonParametersWithUser(this);

		try {

			LoginRegisterUtils.getUser(this);

			// loadUrl only queues the load, so updateUIAfterLoad reflects network connectivity,
			// not whether the page actually loaded. Page failures are reported later through
			// onReceivedError.
			viewContentWebView.loadUrl(url_value);

			updateUIAfterLoad();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void updateUIAfterLoad() {

		// When offline, the page is hidden and the reload panel is shown. When online, only the
		// visibility is swapped back; the wheel is left as it is.
		if (!CommonUtil.isConnecting(this)) {

			viewContentWebView.setVisibility(View.INVISIBLE); // 隐藏网页
			ll_detail_loading.setVisibility(View.VISIBLE); // 显示重新加载框

			progressWheel.stopSpinning();
			rl_progress.setVisibility(View.GONE);
		} else {
			ll_detail_loading.setVisibility(View.GONE);
			viewContentWebView.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Returns false when the back press was handed to the page, and true when the activity was
	 * asked to close.
	 */
	protected boolean backPressed() {

		// 网页可后退时交给页面脚本处理并返回 false，否则关闭页面并返回 true
		if (viewContentWebView.canGoBack()) {
			// The page's own back() script function handles it when the page defines one; else the
			// page history steps back. WebView.goBack() is not used. Returning false keeps the activity open.
			viewContentWebView.loadUrl("javascript:if(typeof back=='function'){back()}else{history.go(-1)}");
			return false;
		}

		// Skips the base back handling if the activity is already finishing.
		if (!isFinishing()) {
			super.onBackPressed();
		}
		return true;
	}

	/**
	 * The result of backPressed() is not needed here; the back key only has to trigger it.
	 */
	public void onBackPressed() {
		backPressed();
	}

	private void checkBackButton() {
		// Runs after every page finish or load error, so the state follows the WebView's current
		// history.
		boolean canBack = viewContentWebView.canGoBack();
		setBackButtonVisible(canBack);
	}

	private void setBackButtonVisible(boolean canBack) {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v.getId() == R.id.ll_detail_loading) {

			// reload() already updates the panels when the address is non-empty. The second call
			// also updates them when the WebView has no address.
			reload(viewContentWebView.getUrl());
			updateUIAfterLoad();

		}

	}

	/**
	 * Reloads the current address in doInBackground, then in onPostExecute updates the panels and
	 * closes the pull-to-refresh indicator.
	 */
	class GetDataTask extends AsyncTask<Void, Void, String[]> {

		protected void onPostExecute(String[] result) {
			updateUIAfterLoad();

			pullToRefreshWebView.onRefreshComplete();
			super.onPostExecute(result);
		}

		@Override
		protected String[] doInBackground(Void... arg0) {
			reload(viewContentWebView.getUrl());
			return null;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

}
