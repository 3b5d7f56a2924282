/*
 * Shows a help page bundled in the app's assets inside a WebView. onCreate inflates the layout,
 * wires the back button, turns on zoom and then loads the page.
 */
package net.taltaria.lottery.modules.lotterynumber2.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;

public class LotteryNumberHelpActivity extends LCBaseActivity {
    private TextView tv_title;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotterynumber_help);

        setBackButton(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webview);
        // Zoom support is set before loadUrl, so it is already in force when the page first
        // renders.
        webView.getSettings().setSupportZoom(true);
        loadData();
    }

    private void loadData() {
        webView.loadUrl("file:///android_asset/html/lottery_number_help.html");
    }
}
