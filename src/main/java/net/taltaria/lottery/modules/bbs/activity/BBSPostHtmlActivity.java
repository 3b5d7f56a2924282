/*
 * Fetches one BBS post by the tid and pid of the BBSThread in the "BBSThread" extra, renders its
 * message as HTML in a WebView and shows its author as the header title. onCreate reads the extra
 * and calls getData, which posts an encoded "code" field plus tid and pid to bbs/thread.
 * requestReceiver parses the reply into a new BBSThread with Gson, then configures and fills the
 * WebView. The bbsThread field is overwritten by the parsed reply, so after a load it holds the
 * server's copy rather than the one from the intent.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 贴子详情
 */
public class BBSPostHtmlActivity extends LCBaseActivity implements
		View.OnClickListener {

	/**
	 * Starts as the thread from the intent, which supplies tid and pid for the request, and is
	 * replaced by the parsed reply.
	 */
	private BBSThread bbsThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_post);
		MobclickAgent.onEvent(this, "bbs_htmldetail");
		super.setBackButton(this);
		bbsThread = (BBSThread) getIntent().getSerializableExtra("BBSThread");
		getData();
	}

	/**
	 * 请求贴子内容
	 */
	private void getData() {
		// Without the extra no request is sent and no progress is started, so the page stays
		// empty.
		if (null == bbsThread) {
			return;
		}
		startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		List<NameValuePair> commonParams = CommonUtil
				.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(commonParams),
				"LEBI_URLCODE_API")));
		// Unlike the common parameters, tid and pid are sent as plain form fields next to the
		// encoded code.
		params.add(new BasicNameValuePair("tid", bbsThread.getTid()));
		params.add(new BasicNameValuePair("pid", bbsThread.getPid()));
		// The query flags are fixed; only the form body changes from post to post.
		String param = "bbs/thread?format=true&postonly=true";
		connectionHelper.httpPost(
				ConstantsURL.getAPI_Base_Url(this) + param,
				0, params,
				requestReceiver, APPSUtil.getUserAgent(this));
	}

	/*
	 * 请求结果监听
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// A response with another status or an empty body only stops the progress. The
			// toast appears only for a non-zero request code.
			if (status == 10200
					&& body != null && body.length() > 0) {
				if (requestCode == 0
						&& body != null) {
					try {
						// A JsonSyntaxException here is caught below and only printed, so the page
						// stays blank and no toast is shown.
						bbsThread = new Gson().fromJson(body,
								BBSThread.class);

						// The WebView is set up on each successful reply rather than in onCreate;
						// wide viewport with overview mode fits the page width to the screen, and
						// zoom is enabled while the on-screen zoom buttons stay hidden.
						WebView webView = (WebView) findViewById(R.id.wv_content);
						CommonUtil.setWebSettings(BBSPostHtmlActivity.this, webView);
						webView.setVerticalScrollbarOverlay(true);
						WebSettings webSettings = webView.getSettings();
						webSettings.setUserAgentString(APPSUtil.getUserAgent(BBSPostHtmlActivity.this));
						webSettings.setUseWideViewPort(true);
						webSettings.setLoadWithOverviewMode(true);
						webSettings.setBuiltInZoomControls(true);
						webSettings.setSupportZoom(true);
						webSettings.setDisplayZoomControls(false);
				        webSettings.setUserAgentString(APPSUtil.getUserAgent(BBSPostHtmlActivity.this));
						// A reply with a null message leaves both the WebView and the title
						// untouched.
						if (bbsThread != null && bbsThread.getMessage() != null) {
							// Loads the HTML string that CommonUtil.getHtmlData builds from the
							// message, decoded as UTF-8 with an empty base URL.
							webView.loadDataWithBaseURL(
									"",
									CommonUtil.getHtmlData(bbsThread.getMessage()),
									"text/html",
									"UTF-8",
									"");
							TextView title = (TextView) findViewById(R.id.tv_title);
							title.setText(bbsThread.getAuthor());
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
				} else {
					ToastUtils.toast(BBSPostHtmlActivity.this,
							R.string.network_problem);
				}
			}
			// Reached for every reply, including failed parses and other statuses.
			stopProgress();
		}
	};

}
