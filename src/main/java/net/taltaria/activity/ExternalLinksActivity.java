package net.taltaria.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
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

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

@SuppressLint("NewApi")
public class ExternalLinksActivity extends LCBaseActivity implements View.OnClickListener {
	public static final String TAG = ExternalLinksActivity.class.getSimpleName();
	private ProgressWheel progressWheel;
	private RelativeLayout rl_progress;
	private LinearLayout ll_detail_loading;
	private LiveWebView viewContentWebView;
	private PullToRefreshWebView pullToRefreshWebView;

	private String url;
	private String title;
	private TextView tv_title;
	public int index;
	/**
	 * Only read in onActivityResult; while it is null no sign-on result is forwarded.
	 */
	private UMSocialService mController;


	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_external_links);
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);

		tv_title = (TextView) findViewById(R.id.tv_title);
		url = this.getIntent().getStringExtra("url");
		title = this.getIntent().getStringExtra("title");
		tv_title.setText(title != null ? title : "");

		progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
		progressWheel.setTextColor(this.getResources().getColor(R.color.white));
		progressWheel.setRimColor(this.getResources().getColor(R.color.white));
		rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);

		ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
		ll_detail_loading.setOnClickListener(this);

		final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);

		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);

		// Refresh reloads the WebView's current URL, not the original extra, so a page the user
		// navigated to is the one reloaded. viewContentWebView is assigned further down, before
		// any refresh can fire.
		pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
			@Override
			public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
				reload(viewContentWebView.getUrl());
				pullToRefreshWebView.onRefreshComplete();
				updateUIAfterLoad();
			}
		});

		viewContentWebView = pullToRefreshWebView.getRefreshableView();
		viewContentWebView.setBackgroundColor(this.getResources().getColor(R.color.white));
		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Do not load pages whose certificate cannot be verified
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// A finished load stops the spinner, which may still be showing if progress never
				// reported 100.
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The retry panel shown here is the ll_detail_loading view whose click calls
				// reload in onClick.
				viewContentWebView.setVisibility(View.INVISIBLE);
				ll_detail_loading.setVisibility(View.VISIBLE);
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
				Utils.Toast(ExternalLinksActivity.this, "网页加载失败，请检查您的网络");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("mailto:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else if (url.endsWith("click=1")) {
					openPhoneBrowser(url);
				} else if (url.endsWith("action=qq")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Any URL ending in "action=qq" opens this one fixed external page, whatever
					// else the URL holds.
					intent.setData(Uri.parse("http://crm2.qq.com/page/portalpage/wpa.php?uin=4000000000&aty=0&a=0&curl=&ty=1"));
					startActivity(intent);
				} else if(url.startsWith("lc://clipboard")){
					clipboard(url);
				} else if(url.startsWith("lc://image")){
					openBigPictures(url);
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
				return true;
			}

		};
		viewContentWebView.setWebViewClient(webViewClient);
		viewContentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int progress) {
				viewContentProgress.setProgress(progress);
				// The thin bar hides only at exactly 100; any lower value shows it again.
				viewContentProgress.setVisibility(progress == 100 ? View.INVISIBLE : View.VISIBLE);
				if (progress == 100) {
					progressWheel.stopSpinning();
					rl_progress.setVisibility(View.GONE);
				}

				// resetHistory starts true, so the first load to reach 100 wipes history and the
				// flag stays false afterwards. The first page therefore has no back entry, and
				// back from it leaves the activity.
				if (progress == 100 && resetHistory) {
					viewContentWebView.clearHistory();
					resetHistory = false;
				}

				String currentUrl = viewContentWebView.getUrl();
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

		// backPressed relies on JavaScript to run its javascript: URL in the page.
		viewContentWebView.getSettings().setJavaScriptEnabled(true);
		viewContentWebView.getSettings().setUseWideViewPort(true);
		viewContentWebView.getSettings().setLoadWithOverviewMode(true);
		viewContentWebView.getSettings().setSupportZoom(true);
		viewContentWebView.getSettings().setBuiltInZoomControls(true);
		viewContentWebView.getSettings().setDisplayZoomControls(false);
		// One fixed address, and any URL containing "/danmatu", gets text at 200 percent. A null
		// "url" extra throws here.
		if(url.equals("http://www.lottery.example/widget/sand/sjhana")||url.indexOf("/danmatu")>-1){
			viewContentWebView.getSettings().setTextZoom(200);
		}
		// First load; it also sets the retry panel from the current connectivity.
		reload(url);
	}




	private void clipboard(String url) {
		Map<String, String> parameters = Utils.getUrlParametersMap(url);
		if(parameters.containsKey("content")){
			String content = parameters.get("content");
			content = URLDecoder.decode(content);
			ClipboardManager clipBoard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("示例社区", content);
			clipBoard.setPrimaryClip(clipData);
			ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
		}
	}

    /**
     * Opens PhotoViewActivity on a one-item list starting at index 0, treating the URL as the
     * image to show.
     */
    private void openPhoneBrowser(String url) {
		ArrayList<String> imgsUrl = new ArrayList<String>();
	    imgsUrl.add(url);
		PhotoViewActivity.start(this, imgsUrl , 0);
	}

	private void openBigPictures(String url) {
		Map<String, String> parameters = Utils.getUrlParametersMap(url);
		if(parameters.containsKey("src")){
			String src = parameters.get("src");
			src = URLDecoder.decode(src);
			openPhoneBrowser(src);
		}
	}

	private void setBackButtonVisible(boolean canBack) {
	}

	private boolean resetHistory = true;

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * A null or empty URL is ignored. The panels are updated right after loadUrl, from
	 * connectivity alone, before the page has loaded.
	 */
	public void reload(String url) {
		if (!TextUtils.isEmpty(url)) {
			viewContentWebView.loadUrl(url);
			updateUIAfterLoad();
		}
	}

	/**
	 * Decides by network state, not by the load result; load failures are handled in
	 * onReceivedError. Offline it hides the page and spinner and shows the retry panel; online it
	 * shows the page.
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
	 * When the WebView has history, the page's own back() script function is called instead of
	 * WebView.goBack(); a page without back() steps back through its history. Returns true
	 * only when the activity's default back handling ran.
	 */
	protected boolean backPressed() {
		boolean exitApp = false;
		if (viewContentWebView.canGoBack()) {
			viewContentWebView.loadUrl("javascript:if(typeof back=='function'){back()}else{history.go(-1)}");
		} else {
			super.onBackPressed();
			exitApp = true;
		}
		return exitApp;
	}

	private static final int min_exit_back_key_confirm = 2000;
	private long lastPressedBackTime;

	@Override
	public void onBackPressed() {
		// The result of backPressed is not used here.
		backPressed();
	}

	/**
	 * Called after every finished or failed load, so the back-button state follows the WebView's
	 * history.
	 */
	private void checkBackButton() {
		if (viewContentWebView.canGoBack()) {
			setBackButtonVisible(true);
		} else {
			setBackButtonVisible(false);
		}
	}

	/**
	 * Base-class click handling runs first. A tap on the retry panel reloads whatever URL the
	 * WebView last held.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.ll_detail_loading:
				ExternalLinksActivity.this.reload(viewContentWebView.getUrl());
				updateUIAfterLoad();
				break;
		}
	}


	class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			ExternalLinksActivity.this.reload(viewContentWebView.getUrl());
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			updateUIAfterLoad();
			pullToRefreshWebView.onRefreshComplete();
			super.onPostExecute(result);
		}
	}

	/**
	 * The Umeng SSO handler is looked up by requestCode; with no controller or no matching handler
	 * the result is dropped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据requestCode获取对应的SsoHandler
		UMSsoHandler ssoHandler = mController != null ? mController.getConfig().getSsoHandler(requestCode) : null;
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
