/*
 * Hosts the home page of the web app in a pull-to-refresh WebView and routes its links to native
 * actions or the WebView. On creation, and again each time the fragment becomes visible, the user
 * is sent to login if absent. The fragment then loads the init URL with an encoded code query. The
 * WebView client and chrome client share reloadTimes, currentURL, referer and resetHistory to
 * retry the init page, follow the last good URL and pass a Referer header. updateUIAfterLoad swaps
 * the WebView for a tap-to-retry layer while the device is offline.
 */
package net.taltaria.home;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

import org.apache.http.NameValuePair;

public class HomeNewVersionFragment extends LCBaseFragment implements View.OnClickListener {
	/**
	 * 是否需要登录
	 */
	private boolean needLogin;

	/**
	 * 首页类别
	 */
	public int index;

	/**
	 * 下拉刷新WebView
	 */
	private PullToRefreshWebView pullToRefreshWebView;
	/**
	 * 浏览内容Webview
	 */
	private LiveWebView viewContentWebView;
	/**
	 * True until the first load reaches 100 percent; the history is then cleared once, so Back
	 * cannot return to the init page.
	 */
	private boolean resetHistory = true; // 是否需重置历史

	private String WEBAPP_URL = "https://m.lottery-site.example/index-m/index.html?src=app&ver=1&os=android"; // 首页URL

	// 转圈等待控制层
	private LinearLayout ll_detail_loading;
	private RelativeLayout rl_progress;

	private ProgressWheel progressWheel;
	private String type;

	/**
	 * URL sent as the Referer header on the next in-WebView navigation; it starts as the home URL
	 * and is replaced by each URL loaded through shouldOverrideUrlLoading.
	 */
	private String referer;

	/**
	 * Host suffix for site links; the leading dot means only subdomains match, so a host equal to
	 * the bare domain fails isSiteUrl.
	 */
	private String BASE_URL = ".lottery-site.example"; // 跳转域名判断
	/**
	 * Last URL that finished or failed outside the init retry path; the retry layer and the
	 * init-page redirect both load it.
	 */
	private String currentURL = WEBAPP_URL;
	/**
	 * Count of HTTP errors, capped at 3; below the cap, finishing or failing on the init URL
	 * reloads currentURL, and a normal finish resets it to 0.
	 */
	private int reloadTimes = 0;
	private Boolean openByBrowser = false;

	/**
	 * 获取实例
	 */
	public static HomeNewVersionFragment getInstance(String index) {
		return new HomeNewVersionFragment();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Login check and the first load run here only when the fragment is already visible; otherwise
	 * setUserVisibleHint does them later.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		referer = WEBAPP_URL;
		View view = inflater.inflate(R.layout.activity_newversion, null);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		init(view, getActivity());
		if (getUserVisibleHint()) { // 可见时创建视图后加载
			checkLogin(getActivity());
			reloadWithCode(ConstantsURL.INIT_URL, getActivity());
		}
		return view;
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The null checks skip calls made before onCreateView, when the view does not exist yet;
		// after that, every return to this page reloads the init URL.
		if (getUserVisibleHint() && getActivity() != null && viewContentWebView != null) { // 每次切换回此页都刷新
			checkLogin(getActivity());  // 未登录情况下进行登录注册
			reloadWithCode(ConstantsURL.INIT_URL, getActivity());
			MobclickAgent.onEvent(getContext(), "newversion");
		}
	}

	/**
	 * 检查是否登录
	 */
	private void checkLogin(Context context) {
		// 判断登录，未登录则强制登录
		User user = LoginRegisterUtils.getUser(context);
		// LoginActivity is started with canback set to false, so the user cannot dismiss it
		// without logging in.
		if (user == null) {
			Intent intent1 = new Intent(context, LoginActivity.class);
			intent1.putExtra("apiType", "LB_AND");
			intent1.putExtra("canback", false);
			startActivityForResult(intent1, ConstantsURL.LOGIN);
		}
	}

	private void init(View view, final Context context) {
		// 加载等待控件
		progressWheel = (ProgressWheel) view.findViewById(R.id.pw_spinner);
		progressWheel.setTextColor(getResources().getColor(R.color.white));
		progressWheel.setRimColor(getResources().getColor(R.color.white));
		rl_progress = (RelativeLayout) view.findViewById(R.id.rl_progress);

		// 获取 加载等待控制层
		ll_detail_loading = (LinearLayout) view.findViewById(R.id.ll_detail_loading);
		// 注册刷新事件
		ll_detail_loading.setOnClickListener(new View.OnClickListener() {
			// The retry layer reloads currentURL rather than the init URL, so the user returns to
			// the last page reached.
			public void onClick(View v) {
				reload(currentURL, getActivity());
			}
		});

		// 按钮加载动画
		final ProgressBar viewContentProgress = (ProgressBar) view.findViewById(R.id.progress);

		// 获取WebView控件
		pullToRefreshWebView = (PullToRefreshWebView) view.findViewById(R.id.webview);

		// 设置下拉刷新监听器
		pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
			@Override
			public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
				// The refresh indicator is closed right away instead of waiting for the page to
				// finish; updateUIAfterLoad then shows the retry layer if the device is offline.
				viewContentWebView.reload(); // 下拉重载
				pullToRefreshWebView.onRefreshComplete();
				updateUIAfterLoad(context);
			}
		});

		// 设置下拉刷新模式
		pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		// 获取Webview
		viewContentWebView = pullToRefreshWebView.getRefreshableView();
		viewContentWebView.setBackgroundColor(getResources().getColor(R.color.white));
		viewContentWebView.requestFocus(android.view.View.FOCUS_DOWN);
		viewContentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
				// Cancelling the handler stops any page with a certificate error from loading.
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

				// Loading the init URL with a code is expected to end on the init page itself;
				// while fewer than 3 HTTP errors are counted, the fragment moves on to currentURL.
				// Example: on first open, currentURL is the home URL, reloadTimes is 0, so the
				// home page is loaded next.
				if (url != null && url.startsWith(ConstantsURL.INIT_URL) && reloadTimes < 3) {
					reload(currentURL, getActivity());
				} else {
					reloadTimes = 0;
					currentURL = url;
				}
			}

			// 请求失败
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// 站内地址改用https重新请求
				if (isSiteUrl(failingUrl) && failingUrl.contains("http://")) {
					view.loadUrl(failingUrl.replaceAll("http://", "https://"));
					return;
				}

				// The same init-page retry as in onPageFinished; any other failing URL becomes
				// currentURL, so the retry layer reloads the page that failed.
				if (failingUrl != null && failingUrl.startsWith(ConstantsURL.INIT_URL) && reloadTimes < 3) {
					reload(currentURL, getActivity());
				} else {
					currentURL = failingUrl;
				}

				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			// 记录HTTP错误次数
			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
				// The cap keeps the counter at most 3, which is the limit both retry checks
				// compare against.
				if (reloadTimes < 3)
					reloadTimes++;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String TEL = "tel:";
				String MAILTO = "mailto:";
				if (url.startsWith(TEL)) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				}

				// 判断包含带参数mailto链接
				if (url.startsWith(MAILTO)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent); // 响应跳转邮件
					return true;
				}

				// 大图点击
				if (url.endsWith("click=1")) {
					openPhoneBrowser(url);
					return true;
				}

				// 是否需要打开qq
				if (url.endsWith("action=qq")) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					String url2 = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true";
					i.setData(Uri.parse(url2));
					startActivity(i);
					return true;
				}

				// 判断复制
				if (url.startsWith("lc://clipboard")) {
					clipboard(url, context);
					return true;
				}

				// 判断大图
				if (url.startsWith("lc://image")) {
					openBigPictures(url);
					return true;
				}

				// open=new或者微信支付，直接带Referer加载
				if (url.contains("open=new") || url.contains("wx.tenpay.com")) {
					Map<String, String> headerMap = new HashMap<String, String>();
					headerMap.put("Referer", referer); // MAKESURE: previous page url as referer
					view.loadUrl(url, headerMap);
					referer = url;
					return true;
				}

				// Off-site links go to an external app. If no app can handle the intent, the
				// exception is caught and the link is dropped.
				if (!isSiteUrl(url)) { // 如果域名不匹配，跳转到外部浏览器
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					return true;
				} else { // 域名匹配则直接加载
					// set Referer in http header
					Map<String, String> headerMap = new HashMap<String, String>();
					// The previous page is sent as Referer, and then this URL becomes the Referer
					// for the next navigation.
					headerMap.put("Referer", referer); // MAKESURE: previous page url as referer
					view.loadUrl(url, headerMap);
					referer = url;
				}

				return true;
			}

			// 表单重复提交
			@Override
			public void onFormResubmission(WebView view, Message dontResend, Message resend) {
				super.onFormResubmission(view, dontResend, resend);
			}

			// 加载资源
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);

				if (url.contains("purchasehistory.html")) {

				}
			}
		});

		// 浏览器事件监听
		viewContentWebView.setWebChromeClient(new WebChromeClient() {
			// 进度
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				viewContentProgress.setProgress(newProgress);
				viewContentProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);

				// At 100 percent the spinner stops and its layer is hidden, the same as in
				// onPageFinished, whichever callback fires first.
				if (newProgress == 100) {
					progressWheel.stopSpinning();
					rl_progress.setVisibility(View.GONE);
				}

				// 加载成功后是否重置历史
				if (newProgress == 100 && resetHistory == true) {
					viewContentWebView.clearHistory();
					// 关闭重置
					resetHistory = false;
				}

				viewContentWebView.getUrl();
			}

			// alert事件
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			// confirm事件
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			// prompt事件
			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
		});

		// 激活JavaScript
		viewContentWebView.getSettings().setJavaScriptEnabled(true);
		viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(context));
		// 页面辅助功能
		viewContentWebView.getSettings().setUseWideViewPort(true);
		viewContentWebView.getSettings().setLoadWithOverviewMode(true);
		viewContentWebView.getSettings().setSupportZoom(true);
		viewContentWebView.getSettings().setBuiltInZoomControls(true);
		viewContentWebView.getSettings().setDisplayZoomControls(false);
		viewContentWebView.getSettings().setDomStorageEnabled(true);
		viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(context));
		viewContentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	// 通用通过Code加载URL方法
	public void reloadWithCode(String url, Context context) {
		// An empty or null URL loads nothing. The common parameters are turned into a string,
		// encoded by Authcode with the fixed key string, URL-encoded and appended as code.
		if (!TextUtils.isEmpty(url)) {
			List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(context);
			try {
				User user = LoginRegisterUtils.getUser(context);
				if (user != null) {
					// The separator depends on whether a query exists. Example: a URL without ?
					// becomes url?xfrom=m&code=…&uid=…&loginbycode=1 for a logged-in user; without
					// a user only xfrom and code are added.
					url = url + (url.contains("?") ? "&" : "?") + "xfrom=m&code=" + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(params), "URLCODE_API_KEY"), "utf-8") + "&uid=" + user.getUid() + "&loginbycode=1";
				} else {
					url = url + (url.contains("?") ? "&" : "?") + "xfrom=m&code=" + URLEncoder.encode(Authcode.Encode(LoginRegisterUtils.getParametersString(params), "URLCODE_API_KEY"), "utf-8");
				}
				viewContentWebView.loadUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 首页重载
	public void reload(String url, Context context) {
		if (TextUtils.isEmpty(url)) { // 当URL为空时不加载
			return;
		}
		try {

			// Only the points subdomain gets its root as a fixed Referer; other URLs load with no
			// extra header.
			if (url.contains("points.lottery-site.example")) {
				// set Referer in http header
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("Referer", "https://points.lottery-site.example/");
				viewContentWebView.loadUrl(url, headerMap);
			} else {
				viewContentWebView.loadUrl(url);
			}

			updateUIAfterLoad(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 判断URL的主机名是否属于站内域名
	private boolean isSiteUrl(String url) {
		if (url == null) {
			return false;
		}
		// The host is lowercased with Locale.ROOT before the suffix test, so an upper-case host
		// still matches. A URL without a host, such as tel: or lc:, never counts as a site URL.
		String host = Uri.parse(url).getHost();
		return host != null && host.toLowerCase(Locale.ROOT).endsWith(BASE_URL);
	}

	// 加载完成后更新UI
	private void updateUIAfterLoad(Context context) {
		// While offline, the WebView is hidden (not removed) and the retry layer is shown, so
		// tapping the layer can reload currentURL.
		if (!CommonUtil.isConnecting(context)) {
			viewContentWebView.setVisibility(View.INVISIBLE);
			ll_detail_loading.setVisibility(View.VISIBLE);
			progressWheel.stopSpinning();
			rl_progress.setVisibility(View.GONE);
		} else {
			ll_detail_loading.setVisibility(View.GONE);
			viewContentWebView.setVisibility(View.VISIBLE);
		}
	}

	// 复制方法 示例：lc://clipboard?content=XXXX
	private void clipboard(String url, Context context) {
		Map<String, String> paras = Utils.getUrlParametersMap(url);
		if (paras.containsKey("content")) {
			String content = URLDecoder.decode(paras.get("content"));
			ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("", content);
			clipboardManager.setPrimaryClip(clipData);
			ToastUtils.toast(getActivity(), "已经复制到剪贴板", 2, 2);
		}
	}

	// 大图展示
	private void openPhoneBrowser(String url) {
		// The viewer gets a one-item list opened at index 0.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(url);
		PhotoViewActivity.start(getActivity(), imageUrls, 0);
	}

	// 查看大图 示例：lc://image?src="https://XXXXX"
	private void openBigPictures(String url) {
		// The src parameter is URL-decoded and opened in the photo viewer; a URL without src does
		// nothing.
		Map<String, String> paras = Utils.getUrlParametersMap(url);
		if (paras.containsKey("src")) {
			String content = URLDecoder.decode(paras.get("src"));
			openPhoneBrowser(content);
		}
	}

}
