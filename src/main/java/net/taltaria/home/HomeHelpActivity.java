/*
 * Shows a help page bundled in the app's assets in a zoomable WebView, under a header titled for
 * help with a back button.
 */
package net.taltaria.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;

public class HomeHelpActivity extends LCBaseActivity {

	private WebView webView;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_help);
		setBackButton(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("帮助");
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setSupportZoom(true);
		loadData();
	}

	/**
	 * The page loads from the APK's asset folder, so it needs no network access.
	 */
	private void loadData() {
		String url = "file:///android_asset/html/home_help.html";
		webView.loadUrl(url);
	}

}
