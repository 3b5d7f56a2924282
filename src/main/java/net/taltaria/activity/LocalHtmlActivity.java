/*
 * Shows one of two HTML pages bundled in the app's assets in a WebView, with a matching title; the
 * "key" extra chooses which page.
 */
package net.taltaria.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;

/**
 * 显示随应用打包的本地页面，extra "key" 选择页面。
 */
public class LocalHtmlActivity extends LCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		super.setBackButton(this);
		String key = getIntent().getStringExtra("key");
		String title = "关于我们";
		String page = "html/aboutus.html";
		// Only the exact key "extra_nearby_shop" picks the shop page; any other value, or no
		// extra, keeps the about-us page.
		if ("extra_nearby_shop".equals(key)) {
			title = "附近投注站";
			page = "html/nearby_shop.html";
		}
		((TextView) findViewById(R.id.tv_title)).setText(title);
		((WebView) findViewById(R.id.webView)).loadUrl("file:///android_asset/" + page);
	}
}
