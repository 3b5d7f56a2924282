/*
 * Shows an HTML string from the starting intent in a WebView under a title line. All the work
 * happens once in onCreate. The layout is set first because the two findViewById lookups below
 * depend on it.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;

/**
 * 显示一段 HTML（extra "content"），标题为 extra "title"。
 */
public class WebViewActivity extends LCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		super.setBackButton(this);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.tv_title)).setText(title == null ? "" : title);
		WebView webView = (WebView) findViewById(R.id.webView);
		// A null base URL makes the page load against about:blank, so relative links or images
		// inside the HTML do not resolve to any site.
		webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
	}
}
