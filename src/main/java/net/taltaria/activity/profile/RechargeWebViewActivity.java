/*
 * Posts one recharge order as a form body to a fixed payment URL inside a WebView and keeps later
 * links in that view. onCreate reads the Recharge from the intent extra "recharge" before
 * getWebParams uses it. Links containing "platformapi/startapp" are turned into intents and handed
 * to another app, and downloads open through ACTION_VIEW.
 */
package net.taltaria.activity.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.model.Recharge;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class RechargeWebViewActivity extends LCBaseActivity {
	
	 public static final String UID = "YOUR_MERCHANT_UID";
	 public static final String URL  = "https://pay.qianyingnet.com/pay";
	 private Recharge recharge;
	 
	 /**
	  * True when the URL contains "platformapi/startapp" anywhere.
	  */
	 public boolean parseScheme(String url) {
			if (url.contains("platformapi/startapp")) {
				return true;
			}
			return false;
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharege_webview);
		WebView webView = (WebView) findViewById(R.id.webView);
		// An Intent with no extras makes getExtras() return null and fails here, so callers must
		// put a Recharge under "recharge".
		recharge = (Recharge) this.getIntent().getExtras().get("recharge");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The URL is parsed as an intent URI; the BROWSABLE category is added and the
				// component cleared before starting it. Parse or start failures are ignored, and
				// every path returns true, so the view itself never follows these links.
				if (parseScheme(url)) {
					try {
						Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
						intent.addCategory("android.intent.category.BROWSABLE");
						intent.setComponent(null);
						startActivity(intent);
					} catch (Exception e) {
						// do nothing
					}

				} else {
					view.loadUrl(url);
				}
				return true;
			}
		});
		WebSettings webSettings = webView.getSettings();
		webSettings.setUserAgentString(userAgent);  
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		// A download link is passed to another app through ACTION_VIEW rather than saved by the
		// WebView.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		// Built after recharge is set above, then sent as the POST body to URL.
		String postData = getWebParams();
		webView.postUrl(URL,EncodingUtils.getBytes(postData, "BASE64"));
	}
	 
	 
	 /**
	  * Builds ten name/value pairs in fixed order: eight come from recharge, while "attach" and
	  * "uid" are constants. They are joined by LoginRegisterUtils.getParametersString.
	  */
	 private String getWebParams() {
	        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
	        nvps.add(new BasicNameValuePair("goodsname", recharge.getGoodsname()));
	        nvps.add(new BasicNameValuePair("istype", recharge.getIstype()));
	        nvps.add(new BasicNameValuePair("notify_url", recharge.getNotify_url()));
	        nvps.add(new BasicNameValuePair("orderid", recharge.getOrderid()));
	        nvps.add(new BasicNameValuePair("orderuid", recharge.getOrderuid()));
	        nvps.add(new BasicNameValuePair("price", recharge.getPrice()));
	        nvps.add(new BasicNameValuePair("return_url", recharge.getReturn_url()));
	        nvps.add(new BasicNameValuePair("attach", "example-site"));
	        nvps.add(new BasicNameValuePair("uid", UID));
	        nvps.add(new BasicNameValuePair("key", recharge.getKey()));
			return LoginRegisterUtils.getParametersString(nvps);
	    }
}
