/*
 * Displays one Article, passed in the "article" extra: its title, a meta line of author, clicks
 * and date, and its HTML body posted from /Results/skillhtml into a WebView. An optional
 * "articleList" with "articleIndex" lets the previous and next buttons step through neighbouring
 * articles, each step swapping currentArticle and calling reload. The WebView client ties the
 * shared progress indicator to page loading and sends links outside one path to an external
 * viewer. loadJiQiao fetches an article as JSON through requestReceiver and parseJson, which also
 * ends in reload.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.parallaxscroll.ParallaxScrollView;
import net.taltaria.model.Article;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class JiQiaoActivity extends LCBaseActivity{
	
	private TextView tv_result_title;
	private IconTextView tv_other;
	private WebView wv_result_contetnt;
	
	private ParallaxScrollView parallaxScrollView;
	/**
	 * 当前显示的文章
	 */
	private Article currentArticle;
	
	/** 
	 * 文章列表
	 */
	private List<Article> articleList =  new ArrayList<Article>();
	
	/**
	 * 当前文章索引
	 */
	private int articleIndex ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiqiao_content);
		super.setBackButton(this);
		
		Intent intent = getIntent();
		currentArticle = (Article) intent.getSerializableExtra("article");
		parallaxScrollView = (ParallaxScrollView) findViewById(R.id.ParallaxScrollView);
		// Defaults to 0, the first entry of articleList.
		articleIndex = intent.getIntExtra("articleIndex", 0);
		
		if(intent.hasExtra("articleList")){
			articleList = (List<Article>) intent.getSerializableExtra("articleList");
		}
		
		if(currentArticle != null){
			initView();
		}
	}
	
	private void initView(){
		tv_result_title = (TextView)findViewById(R.id.tv_result_title);
		tv_other = (IconTextView)findViewById(R.id.tv_other);
		wv_result_contetnt = (WebView)findViewById(R.id.wv_result_contetnt);
		
		reload();
		
		wv_result_contetnt.getSettings().setUserAgentString(userAgent);
		wv_result_contetnt.getSettings().setJavaScriptEnabled(true);
		wv_result_contetnt.setWebViewClient(new WebViewClient(){

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				startProgress(JiQiaoActivity.this);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				wv_result_contetnt.setVisibility(View.VISIBLE);
				stopProgress();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				stopProgress();
				Utils.Toast(JiQiaoActivity.this, "网页加载失败，请检查您的网络");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A URL that does not contain home/paperclick.php, or a null one, goes to an
				// ACTION_VIEW intent. Returning true stops the WebView from loading it, so only
				// paperclick URLs load inline.
				if (url == null || url.indexOf("home/paperclick.php") <= -1) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					startActivity(intent);
					return true;
				}
				return false;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}
		});
	}
	private void reload(){
		// Without an article there is nothing to refresh.
		if(currentArticle == null){
			return;
		}
		tv_result_title.setText(currentArticle.getTitle() != null ? currentArticle.getTitle()
				: "--");
		try {
			// The {fa-...} tokens are Iconify placeholders that IconTextView renders as icons.
			// addtime holds seconds and is multiplied by 1000 for milliseconds; for example,
			// "1500000000" becomes 1500000000000. A null or non-numeric addtime throws here and
			// blanks the whole meta line.
			StringBuffer sb = new StringBuffer("{fa-user} ")
					.append(currentArticle.getEname() != null ? currentArticle.getEname()
							: "乐彩网")
					.append("       {fa-mouse-pointer} ")
					.append(currentArticle.getClicks() != null ? currentArticle
							.getClicks() : "--")
					.append("       {fa-clock-o} ")
					.append(TimeUtils.getTime(Long.parseLong(currentArticle.getAddtime()) * 1000,
							TimeUtils.DATE_FORMAT_DATE));
			tv_other.setText(sb.toString());
		} catch (Exception e) {
			tv_other.setText("");
		}
		if (CommonUtil.isConnecting(this)) {
			String url = ConstantsURL.getLebi_Base_Url(this)+"/Results/skillhtml";
			List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
			params.add(new BasicNameValuePair("id", currentArticle.getId()));
			List<NameValuePair> ps = new ArrayList<NameValuePair>();
			ps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
			// The body is the same encoded "code" form string that ConnectionHelper requests send,
			// converted to bytes by EncodingUtils.
			wv_result_contetnt.postUrl(url,
					EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(ps), "BASE64"));
			wv_result_contetnt.requestLayout();
		} else {
			Utils.Toast(this, "网页加载失败，请检查您的网络");
		}
		// Both scroll containers go back to the top, so a newly selected article starts at its
		// beginning.
		wv_result_contetnt.scrollTo(0, 0);
		parallaxScrollView.requestLayout();
		parallaxScrollView.invalidate();
		parallaxScrollView.scrollTo(0, 0);
	}
	public void onButtonClick(View v){
		if(v.getId() == R.id.bt_pre){
			// From index 0 the toast shows; from index 3 the pre-decrement moves to 2 before the
			// lookup.
			if(articleIndex == 0||articleList.size() == 0){
				Utils.Toast(this, "没有上一期啦!");
			}else{
				currentArticle = articleList.get(--articleIndex);
				reload();
			}
		}else if(v.getId() == R.id.bt_next){
			// With 5 articles, index 4 is the last one and shows the toast; otherwise the
			// pre-increment advances before the lookup.
			if(articleList.size() == 0||articleIndex == articleList.size() -1){
				Utils.Toast(this, "已经没有数据啦!");
			}else{
				currentArticle = articleList.get(++articleIndex);
				reload();
			}
		}
	}
	private void loadJiQiao(){
		// Uses request code 0, which is the only code parseJson handles.
		super.startProgress(this);
		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
		String url = ConstantsURL.getLebi_Base_Url(this)+"/Results/skillhtml".replace("{ID}", currentArticle.getId());
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("id", currentArticle.getId()));
		List<NameValuePair> ps = new ArrayList<NameValuePair>();
		ps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
		connectionHelper.httpPost(url, 0, ps, 
				requestReceiver, userAgent);
	}
	
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			boolean isFail = true;
			// Any request code with status 10200 and a non-empty body goes to parseJson;
			// everything else shows the network toast.
			if (status == 10200 && (body != null) && (body.length() > 0)) {
				isFail = false;
				parseJson(body, requestCode);
			} 
			if (isFail) {
				ToastUtils.toast(JiQiaoActivity.this, "网络出现问题，请检查您的网络", 0, 2);
			}
			JiQiaoActivity.super.stopProgress();
		}
	};
	private void parseJson(String results, int type) {
		if (StringUtils.isBlank(results)) {
			return;
		}
		if (type == 0) {
			try {
				// The parsed article replaces currentArticle wholesale before the redraw; a parse
				// failure is only logged and keeps the previous article.
				currentArticle = JSON.parseObject(results,
						Article.class);
				reload();
			} catch (Exception e) {
				Log.d("parse json: " + results + ",", e.getMessage());
			}
		}
	}
}
