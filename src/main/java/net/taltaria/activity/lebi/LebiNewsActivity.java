package net.taltaria.activity.lebi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.joanzapata.iconify.widget.IconTextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import net.taltaria.lottery.widget.parallaxscroll.ParallaxScrollView;
import net.taltaria.model.LebiNews;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class LebiNewsActivity extends LCBaseActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_news);
		super.setBackButton(this);
		super.hideHeaderButton(this,R.id.iv_updown);
		// Without a "news" extra the activity stops here with the empty layout, because initView
		// reads the item throughout.
		news=(LebiNews) getIntent().getSerializableExtra("news");
		if(news==null){
			return;
		}
		initView();
	}
	
	private ParallaxScrollView parallaxScrollView;
	private TextView tv_title,tv_result_title;
	private IconTextView tv_other;
	private WebView wv_result_contetnt;
	private LebiNews news;
	private void initView(){
		parallaxScrollView = (ParallaxScrollView)findViewById(R.id.ParallaxScrollView);
		tv_title=(TextView) findViewById(R.id.tv_title);
		// A type of "1" selects the news heading; any other value selects the help-centre heading.
		tv_title.setText(news.getType().equals("1")?"乐币新闻":"帮助中心");
		tv_result_title=(TextView) findViewById(R.id.tv_result_title);
		tv_result_title.setText(news.getTitle());
		
		tv_other=(IconTextView) findViewById(R.id.tv_other);
		// The meta line holds {fa-...} tokens, which IconTextView renders as icons; missing source
		// and point count fall back to fixed text, and a missing edit time leaves that slot blank.
		StringBuffer sb_other=new StringBuffer();
		sb_other.append("{fa-user} ");
		sb_other.append(news.getComefrom()!=null?news.getComefrom():"乐彩网");
		sb_other.append("       ");
		sb_other.append("{fa-mouse-pointer} ");
		sb_other.append(news.getPoint()!=null?news.getPoint():"--");
		sb_other.append("       ");
		sb_other.append("{fa-clock-o} ");
		// Edit time is taken as seconds and multiplied by 1000 for TimeUtils, so "100" becomes
		// 100000 ms; a non-numeric value makes Long.parseLong throw.
		sb_other.append(news.getEdittime()!=null?TimeUtils.getTime(Long.parseLong(news.getEdittime())*1000, TimeUtils.DATE_FORMAT_DATE):"");
		tv_other.setText(sb_other.toString());
		
		wv_result_contetnt=(WebView)findViewById(R.id.wv_result_contetnt);
		// When offline nothing is loaded and only the toast appears, but the WebView settings and
		// client below are still applied.
		if(CommonUtil.isConnecting(this)){
			String url=ConstantsURL.getLebi_Base_Url(this)+"/News/findhtml";
			// The common user parameters plus the item id are joined into one string, encoded by
			// Authcode.Encode with the key string, and sent as the single "code" form field.
			List<NameValuePair> parameters=CommonUtil.getCommonParametersWithUser(this);
			parameters.add(new BasicNameValuePair("id", news.getId()));
			List<NameValuePair> postParameters=new ArrayList<NameValuePair>();
			postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),"LEBI_URLCODE_API")));
			wv_result_contetnt.postUrl(url, EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(postParameters), "BASE64"));
			wv_result_contetnt.requestLayout();
		}else{
			Utils.Toast(this, "网页加载失败，请检查您的网络");
		}
		
		wv_result_contetnt.getSettings().setJavaScriptEnabled(true);
		wv_result_contetnt.getSettings().setBuiltInZoomControls(false);
		wv_result_contetnt.setWebViewClient(new WebViewClient(){
			// Each page start shows the shared progress indicator; onPageFinished and
			// onReceivedError both stop it.
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LebiNewsActivity.super.startProgress(LebiNewsActivity.this);
			};
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The WebView is only made visible here, once a page has finished loading.
				wv_result_contetnt.setVisibility(View.VISIBLE);
				LebiNewsActivity.super.stopProgress();
			};
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LebiNewsActivity.super.stopProgress();
				Utils.Toast(LebiNewsActivity.this, "网页加载失败，请检查您的网络");
			};
			// Every branch returns true, so the WebView never navigates itself; each link is
			// either handled in the app or handed to another activity.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url.startsWith("tel:")){
					Intent intent=new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				}else if(url.startsWith("mailto:")){
					Intent intent=new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				}else if(url.startsWith("lc://clipboard")){
					CommonUtil.clipboard(url,LebiNewsActivity.this);
					return true;
				}else if(url.startsWith("lc://viewall")){
					Map<String,String> maps=Utils.getUrlParametersMap(url);
					String content=maps.containsKey("content")?maps.get("content"):"";
					String title=maps.containsKey("title")?maps.get("title"):"指标内容";
					String decode_content=URLDecoder.decode(content);
					String decode_title=URLDecoder.decode(title);

					// Highlighted spans are turned into red font tags for display and removed for
					// copying, so "<span class='ccred'>5</span>" shows a red 5 and copies "5".
					String content_show=decode_content.replace("<span class='ccred'>", "<font color='#cd0000'>").replace("</span>", "</font>");
					final String content_copy= decode_content.replace("<span class='ccred'>", "").replace("</span>", "");
					
					AlertDialog.Builder builder=new AlertDialog.Builder(LebiNewsActivity.this);
					builder.setTitle(decode_title);
					builder.setMessage(Html.fromHtml(content_show));
					builder.setPositiveButton("关闭", null);
					builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ClipboardManager clipboard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
							clipboard.setPrimaryClip(ClipData.newPlainText("", content_copy));
							ToastUtils.toast(LebiNewsActivity.this, "已经复制到剪贴板", 2, 2);
						}
					});
					builder.show();
					return true;
				}else if(url.indexOf("results/index")>0){
					if(url.indexOf("schs")>0){
						// Groups are eid, lotid, num and kpi in URL order; num is passed to
						// ExpertActivity as "bangd".
						Pattern pattern = Pattern.compile("/schs/eid/(.*?)/lotid/(.*?)/num/(.*?)/kpi/(.*?).html");
						Matcher matcher = pattern.matcher(url);
						if (matcher.find()) {
							String lotId = matcher.group(2);
							String eid = matcher.group(1);
							String bangd = matcher.group(3);
							String kpi = matcher.group(4);
							// ExpertActivity opens only when both lotid and eid were captured;
							// otherwise the tap is swallowed without navigation.
							if(!StringUtils.isEmpty(lotId)&&!StringUtils.isEmpty(eid)){
								Intent newIntent = new Intent(LebiNewsActivity.this,ExpertActivity.class);
								newIntent.putExtra("lotid", lotId);
								newIntent.putExtra("eid",eid);
								newIntent.putExtra("arctype","schs");
								newIntent.putExtra("kpi",kpi);
								newIntent.putExtra("bangd",bangd);
								startActivity(newIntent);
							}
						}
					}else{
						// Result links containing "dans" are not parsed and go to the external
						// viewer instead.
						if(url.indexOf("dans")>0){
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Uri content_url = Uri.parse(url);
							intent.setData(content_url);
							startActivity(intent);
						}else{
							//兼容两种指标地址格式：/experts/results/index/lotid/.../eid/.../ 与 /experts/results/index/eid/.../lotid/.../
							String lotId = "";
							String eid = "";
							Pattern pattern = Pattern.compile("/experts/results/index/lotid/(.*?)/eid/(.*?)/");
							Matcher matcher = pattern.matcher(url);
							Pattern pattern1 = Pattern.compile("/experts/results/index/eid/(.*?)/lotid/(.*?)/");
							Matcher matcher1 = pattern1.matcher(url);
							// The lotid-first form is tried first, and the eid-first form only
							// when it does not match.
							if (matcher.find()) {
								lotId = matcher.group(1);
								eid = matcher.group(2);
							}else if(matcher1.find()){
								lotId = matcher1.group(2);
								eid = matcher1.group(1);
							}
							// If neither form matched, both ids stay empty and the tap does
							// nothing.
							if(!StringUtils.isEmpty(lotId)&&!StringUtils.isEmpty(eid)){
								Intent newIntent = new Intent(LebiNewsActivity.this,ExpertActivity.class);
								newIntent.putExtra("lotid", lotId);
								newIntent.putExtra("eid",eid);
								newIntent.putExtra("arctype","arcs");
								startActivity(newIntent);
							}
						}
					}
					return true;
				}else{
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					startActivity(intent);
					return true;
				}
			};
			
			
			
			// Only passes each loaded resource to the default handler.
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			};
		});
		// Both scroll views are reset to the top after layout is requested, so the page opens at
		// its start.
		wv_result_contetnt.scrollTo(0, 0);
		parallaxScrollView.requestLayout();
		parallaxScrollView.invalidate();
		parallaxScrollView.scrollTo(0, 0);
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
	}
}
