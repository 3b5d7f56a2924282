package net.taltaria.activity.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

/**
 * 充值
 */
public class RechargeActivity extends LCBaseActivity implements View.OnClickListener {
	public static final String TAG = "RechargeActivity";

	private static final int min_exit_back_key_confirm = 2000;
	public int index;
	private TextView tv_title;
	/**
	 * This default is overwritten in onCreate with the "key" extra, which may be null.
	 */
	private String type = "weixin";
	private String title;
	private LiveWebView viewContentWebView;
	private ProgressWheel progressWheel;
	private RelativeLayout rl_progress;
	private LinearLayout ll_detail_loading;
	private PullToRefreshWebView pullToRefreshWebView;
	/**
	 * Stays true until the first page reaches full progress, when history is cleared once so that
	 * page becomes the bottom of the back stack.
	 */
	private boolean resetHistory = true;
	private long lastPressedBackTime;

	private void showcontent() {
		// Requires type to be non-null: it is compared with equals before anything else, so a
		// launch without a "key" extra fails here.
		if (type.equals("wexin_kf")) {
			viewContentWebView.loadUrl("file:///android_asset/html/wx_kf.html");
		} else {
			List<NameValuePair> postParameters = CommonUtil
					.getCommonParameters(this);
			// Any type other than the four checked below keeps this "wx" default, so retype always
			// gets a value.
			String rechargeTypeName = "wx";
			if (type.equals("wexin")) {
				rechargeTypeName = "wx";
			} else if (type.equals("wexin2")) {
				rechargeTypeName = "wx2";
			} else if (type.equals("alipay")) {
				rechargeTypeName = "ali";
			} else if (type.equals("alipay2")) {
				rechargeTypeName = "ali2";
			}
			postParameters.add(new BasicNameValuePair("retype",
					rechargeTypeName));

			CommonUtil.addUserNameAndPasswordParameters(postParameters, this);

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// The common parameters, retype and the user credentials are flattened into one string
			// and passed through Authcode.Encode, so the POST body carries a single "code" field.
			nvps.add(new BasicNameValuePair("code",
					Authcode.Encode(LoginRegisterUtils.getParametersString(postParameters),
							"LEBI_URLCODE_API")));
			/**
			 * 充值地址
			 */
			String url = ConstantsURL.getLebi_Base_Url(this)
					+ "/Recharge/zzrecharge";
			// postUrl loads the server's response directly in the WebView; the body is nvps
			// flattened by getParametersString.
			viewContentWebView.postUrl(
					url,
					EncodingUtils.getBytes(
							LoginRegisterUtils.getParametersString(nvps), "BASE64"));

			viewContentWebView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_external_links);
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);

		tv_title = (TextView) findViewById(R.id.tv_title);
		type = getIntent().getStringExtra("key");
		title = getIntent().getStringExtra("title");
		tv_title.setText(title == null ? "" : title);

		// iv_more is made visible, and its click, handled in onClick, opens the URL from
		// ConstantsURL.getKf_Base_Url with an ACTION_VIEW intent.
		ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
		iv_more.setVisibility(View.VISIBLE);
		iv_more.setImageResource(R.drawable.icon_kf_white);
		iv_more.setOnClickListener(this);

		progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
		progressWheel.setTextColor(getResources().getColor(R.color.white));
		progressWheel.setRimColor(getResources().getColor(R.color.white));
		rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);

		ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
		ll_detail_loading.setOnClickListener(this);

		final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		// A pull re-sends the POST and ends the refresh animation at once, without waiting for the
		// page to finish. updateUIAfterLoad then picks between the WebView and the retry panel by
		// connectivity alone.
		pullToRefreshWebView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<LiveWebView> refreshView) {
						showcontent();
						pullToRefreshWebView.onRefreshComplete();
						updateUIAfterLoad();
					}
				});

		viewContentWebView = this.pullToRefreshWebView.getRefreshableView();
		viewContentWebView.setBackgroundColor(getResources().getColor(
				R.color.white));
		viewContentWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the load, so such a page ends through the error path
				// instead of being displayed.
				handler.cancel();
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			// The finished path and the error path both stop the spinner and hide rl_progress, so
			// the overlay does not stay up after a load ends either way.
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// On error the WebView is hidden and ll_detail_loading is shown; tapping that
				// panel reruns showcontent through onClick.
				viewContentWebView.setVisibility(View.INVISIBLE);
				ll_detail_loading.setVisibility(View.VISIBLE);
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
				Utils.Toast(RechargeActivity.this, "网页加载失败，请检查您的网络");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true for each handled case keeps the WebView from navigating there.
				// Unmatched URLs fall through to the default handling.
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(intent);
					return true;
				} else if (url.startsWith("mailto:")) {
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.setData(Uri.parse(url));
					startActivity(sendIntent);
					return true;
				} else if (url.endsWith("click=1")) {
					// A URL ending in click=1 is handed to the image viewer through
					// openPhoneBrowser rather than loaded in the page.
					openPhoneBrowser(url);
					return true;
				} else if (url.endsWith("action=qq")) {
					// 判断qq
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri
							.parse("https://wpa1.qq.com/8TdgahoC?_type=wpa&qidian=true"));
					startActivity(i);
					return true;
				} else if (url.startsWith("lc://clipboard")) {
					clipboard(url);
					return true;
				} else if (url.startsWith("lc://image")) {
					openBigPictures(url);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		viewContentWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The thin progress bar is visible only while progress is below 100.
				viewContentProgress.setProgress(newProgress);
				viewContentProgress
						.setVisibility(newProgress == 100 ? View.INVISIBLE
								: View.VISIBLE);
				if (newProgress == 100) {
					progressWheel.stopSpinning();
					rl_progress.setVisibility(View.GONE);
				}
				// Clearing once at the first 100 makes canGoBack false on the first page, so
				// backPressed closes the activity there. Later loads keep their history.
				if (newProgress == 100 && resetHistory) {
					viewContentWebView.clearHistory();
					resetHistory = false;
				}

				viewContentWebView.getUrl();
			}

			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			public boolean onJsConfirm(WebView view, String url,
					String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			public boolean onJsPrompt(WebView view, String url,
					String message, String defaultValue,
					JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue,
						result);
			}
		});
		CommonUtil.setWebSettings(this, viewContentWebView);
		showcontent();
	}

	private void clipboard(String str) {

		// Without a content parameter nothing is copied and no toast appears. The extracted value
		// is URL-decoded before it goes to the clipboard.
		Map<String, String> params = Utils.getUrlParametersMap(str);
		if (params.containsKey("content")) {
			str = URLDecoder.decode(params.get("content"));
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("乐彩论坛", str);
			cmb.setPrimaryClip(clip);
			ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
		}
	}

	private void openPhoneBrowser(String url) {
		// Wraps the single URL in a one-element list and opens PhotoViewActivity at index 0.
		ArrayList<String> imglist = new ArrayList<String>();
		imglist.add(url);
		PhotoViewActivity.start(RechargeActivity.this, imglist, 0);
	}

	/**
	 * "lc://image?src=urlencode"
	 * 
	 * @param str
	 */
	private void openBigPictures(String str) {
		// A src parameter is URL-decoded and shown in the image viewer; a URL without src is
		// ignored.
		Map<String, String> params = Utils.getUrlParametersMap(str);
		if (params.containsKey("src")) {
			str = URLDecoder.decode(params.get("src"));
			openPhoneBrowser(str);
		}

	}


	@Override
	public void onResume() {
		super.onResume();
	}

	class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {

			showcontent();
			return null;
		}

		/**
		 * 更新界面
		 * 
		 */
		@Override
		protected void onPostExecute(String[] result) {
			updateUIAfterLoad();
			// 刷新结束
			pullToRefreshWebView.onRefreshComplete();
			super.onPostExecute(result);
		}
	}

	private void updateUIAfterLoad() {
		// Checks network connectivity only, not whether the page loaded. With no connection it
		// hides the WebView, shows the retry panel and stops the spinner.
		if (CommonUtil.isConnecting(this) == false) {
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
	 * If the page has history, the page's own JavaScript back() handles the back press (a page
	 * without back() steps back through its history) and the activity stays open. Otherwise the
	 * activity closes. onBackPressed ignores the return value.
	 */
	protected boolean backPressed() {
		// A press that arrives while the activity is already finishing is ignored.
		if (isFinishing()) {
			return false;
		}

			if (viewContentWebView.canGoBack()) {
				viewContentWebView.loadUrl("javascript:if(typeof back=='function'){back()}else{history.go(-1)}");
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

	/**
	 * 显示返回键
	 */
	private void checkBackButton() {
		setBackButtonVisible(viewContentWebView.canGoBack());

	}

	private void setBackButtonVisible(boolean visible) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// The retry panel repeats the initial load: it re-sends the POST, then runs the
		// connectivity check.
		if (v.getId() == R.id.ll_detail_loading) {
			showcontent();
			updateUIAfterLoad();
		} else if (v.getId() == R.id.iv_more) {
			String kf_url = ConstantsURL.getKf_Base_Url(this);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(kf_url);
			intent.setData(content_url);
			startActivity(intent);

		} 
	}
}
