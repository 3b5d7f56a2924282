/*
 * Shows one results summary article under a fixed header title. The "id" from the launching intent
 * is posted to the results lookup endpoint, and the JSON reply fills the title and an
 * icon-decorated byline before the article HTML is posted into a WebView. Calls run onCreate →
 * initView → getData, then on the network reply requestReceiver → parseJson → updateView →
 * showcontent, with aid as the state they share; aid is replaced by the server's id. Taps inside
 * the page are intercepted: phone, mail, clipboard and a pop-up viewer are handled first, then
 * expert and prediction links open app screens and other URLs go to external apps.
 */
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

import com.alibaba.fastjson.JSON;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.taltaria.activity.lebinew.PredictListNewActivity;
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
import net.taltaria.model.Article;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class ResultContentActivity extends LCBaseActivity {

    private TextView tv_title, tv_result_title;
    private WebView wv_result_contetnt;
    private IconTextView tv_result_pubdate;
    /**
     * Initialised to "" but replaced in onCreate by the "id" extra, which is null if the intent
     * lacks it. updateView later overwrites it with the article's id.
     */
    private String aid = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_content);
        // Records an analytics event through MobclickAgent each time the screen is created.
        MobclickAgent.onEvent(this, "lebi_lbwz");
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        Intent intent = getIntent();
        aid = intent.getStringExtra("id");
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("成绩汇总");
        tv_result_pubdate = (IconTextView) findViewById(R.id.tv_result_pubdate);
        tv_result_title = (TextView) findViewById(R.id.tv_result_title);
        wv_result_contetnt = (WebView) findViewById(R.id.wv_result_contetnt);
        // Page start shows the base class progress indicator, and finish or error hides it. Finish
        // also makes the WebView visible.
        wv_result_contetnt.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startProgress(ResultContentActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                wv_result_contetnt.setVisibility(View.VISIBLE);
                stopProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                stopProgress();
                Utils.Toast(ResultContentActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) { //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("mailto:")) { //邮箱
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("lc://clipboard")) { //复制内容到剪切板
                    // The full URL, prefix included, is handed to CommonUtil.clipboard, and the
                    // page does not navigate.
                    CommonUtil.clipboard(url, ResultContentActivity.this);
                    return true;
                }
                if (url.startsWith("lc://viewall")) { //弹窗查看完整内容
                    // A missing content parameter yields an empty message and a missing title gets
                    // the default heading. Both values are URL-decoded, so "+" becomes a space and
                    // "%3C" becomes "<".
                    Map<String, String> map = Utils.getUrlParametersMap(url);
                    String content = "";
                    if (map.containsKey("content")) {
                        content = map.get("content");
                    }
                    String title = "";
                    if (map.containsKey("title")) {
                        title = map.get("title");
                    } else {
                        title = "指标内容";
                    }
                    String detailContent = URLDecoder.decode(content);
                    String detailTitle = URLDecoder.decode(title);
                    // The copied text drops the highlight spans, while the displayed text turns
                    // them into red font tags for Html.fromHtml. For "a<span
                    // class='ccred'>5</span>" the clipboard gets "a5" and the dialog shows "a"
                    // followed by a red "5".
                    final String copyContent = detailContent.replace("<span class='ccred'>", "").replace("</span>", "");
                    detailContent = detailContent.replace("<span class='ccred'>", "<font color='#cd0000'>").replace("</span>", "</font>");
                    AlertDialog.Builder builder = new AlertDialog.Builder(ResultContentActivity.this);
                    builder.setTitle(detailTitle);
                    builder.setMessage(Html.fromHtml(detailContent));
                    // A null listener makes this button simply dismiss the dialog.
                    builder.setPositiveButton("关闭", null);
                    builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取剪贴板管理器
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("", copyContent);
// 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.toast(ResultContentActivity.this, "已经复制到剪贴板", 2, 2);
                        }
                    });
                    builder.show();
                    return true;
                }
                // Declared here so the schs and experts branches share them. Both start empty, and
                // an empty value stops the expert screen from opening.
                String lotid = "", eid = "";
                if (url.indexOf("results/index") > 0 || url.indexOf("more/index") > 0) {
                    lotid = "";
                    if (url.indexOf("more/index") > 0) {
                        String kpi = "";
                        // For ".../more/index/lotid/12/kpi/3/ism/1.html" the lazy groups give
                        // lotid "12" and kpi "3". Both must be non-empty to open the prediction
                        // list with arctype "arcs".
                        String regEx = "/lotid/(.*?)/kpi/(.*?)/ism/(.*?).html";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(url);
                        if (m.find()) {
                            lotid = m.group(1);
                            kpi = m.group(2);
                            if (!StringUtils.isEmpty(lotid) && !StringUtils.isEmpty(kpi)) {
                                Intent intent = new Intent(ResultContentActivity.this, PredictListNewActivity.class);
                                intent.putExtra("kpi", kpi);
                                intent.putExtra("lotid", lotid);
                                intent.putExtra("arctype", "arcs");
                                startActivity(intent);
                                return true;
                            }
                        }
                    } else if (url.indexOf("schs") > 0) {
                        String kpi = "", bangd = "";
                        // Groups map eid, lotid, num and kpi in URL order, so
                        // ".../schs/eid/7/lotid/12/num/20/kpi/3.html" yields eid "7", lotid "12",
                        // bangd "20" and kpi "3". Only lotid and eid are required.
                        String regEx = "/schs/eid/(.*?)/lotid/(.*?)/num/(.*?)/kpi/(.*?).html";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(url);
                        if (m.find()) {
                            lotid = m.group(2);
                            eid = m.group(1);
                            bangd = m.group(3);
                            kpi = m.group(4);
                            if (!StringUtils.isEmpty(lotid) && !StringUtils.isEmpty(eid)) {
                                Intent intent = new Intent(ResultContentActivity.this, ExpertActivity.class);
                                intent.putExtra("lotid", lotid);
                                intent.putExtra("eid", eid);
                                intent.putExtra("arctype", "schs");
                                intent.putExtra("kpi", kpi);
                                intent.putExtra("bangd", bangd);
                                startActivity(intent);
                                return true;
                            }
                        }
                    } else {
                        // A "dans" link under these paths opens externally without any pattern
                        // matching.
                        if (url.indexOf("dans") > 0) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                        }
                        // Both orders of lotid and eid are accepted, and the lotid-first form wins
                        // when both match. ".../experts/results/index/eid/7/lotid/12/" matches
                        // only the second pattern, giving lotid "12" and eid "7".
                        String regEx1 = "/experts/results/index/lotid/(.*?)/eid/(.*?)/";
                        String regEx2 = "/experts/results/index/eid/(.*?)/lotid/(.*?)/";

                        Pattern p1 = Pattern.compile(regEx1);
                        Matcher m1 = p1.matcher(url);

                        Pattern p2 = Pattern.compile(regEx2);
                        Matcher m2 = p2.matcher(url);
                        if (m1.find()) {
                            lotid = m1.group(1);
                            eid = m1.group(2);
                        } else if (m2.find()) {
                            lotid = m2.group(2);
                            eid = m2.group(1);
                        }
                        if (!StringUtils.isEmpty(lotid) && !StringUtils.isEmpty(eid)) {
                            Intent intent = new Intent(ResultContentActivity.this, ExpertActivity.class);
                            intent.putExtra("lotid", lotid);
                            intent.putExtra("eid", eid);
                            intent.putExtra("arctype", "arcs");
                            startActivity(intent);
                            return true;
                        }
                    }
                } else {
                    // Only URLs outside the recognised paths reach here, and the system chooses
                    // the app that views them.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    return true;
                }
                // A recognised path whose ids could not be extracted is consumed here and nothing
                // opens.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        getData();
    }

    /**
     * Posts the encoded id into the WebView to fetch the article HTML. Unlike getData, this builds
     * the code field from the common parameters without user fields. The view is made visible at
     * once rather than waiting for onPageFinished.
     */
    private void showcontent() {
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParameters(this);
        nameValuePairs.add(new BasicNameValuePair("id", aid));
        List<NameValuePair> pairs = new ArrayList<>();
        BasicNameValuePair nameValuePair = new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API"));
        pairs.add(nameValuePair);
        String url = ConstantsURL.getLebi_Base_Url(this) + "/Results/findhtml";
        byte[] postData = EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(pairs), "BASE64");
        wv_result_contetnt.postUrl(url, postData);
        wv_result_contetnt.setVisibility(View.VISIBLE);
    }


    private void updateView(Article message) {
        tv_result_title.setText(message.getTitle());
        try {
            // IconTextView renders each {fa-...} token as an icon. The byline therefore reads
            // author icon and name, pointer icon and point count, then clock icon and date,
            // separated by runs of spaces. A missing author or point count gets fallback text.
            StringBuffer writBuffer = new StringBuffer("{fa-user} ");
            writBuffer.append(message.getEname() != null ? message.getEname() : "乐彩网");
            writBuffer.append("       {fa-mouse-pointer} ");
            writBuffer.append(message.getPoint() != null ? message.getPoint() : "--");
            writBuffer.append("       {fa-clock-o} ");
            // addtime is read as seconds and scaled to milliseconds, so "1500000000" becomes
            // 1500000000000. A null or non-numeric value throws, and the catch below clears the
            // whole byline, not just the date.
            writBuffer.append(TimeUtils.getTime(Long.parseLong(message.getAddtime()) * 1000l, TimeUtils.DATE_FORMAT_DATE));
            tv_result_pubdate.setText(writBuffer.toString());
        } catch (Exception e) {
            tv_result_pubdate.setText("");
        }
        // The body request uses the server's id, not the intent's.
        aid = message.getId();
        showcontent();

    }


    private void parseJson(String json) {
        // Blank bodies are ignored, and a parse failure leaves the screen unchanged, so the body
        // is never requested.
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            Article article = JSON.parseObject(json, Article.class);
            if (article != null) {
                updateView(article);
            }

        } catch (Exception e) {
            // a malformed response is ignored
        }
    }


    /**
     * Sends the common and user parameters plus the id, encoded into one "code" field. Request
     * code 0 tags this call so requestReceiver can recognise its reply.
     */
    private void getData() {
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        nameValuePairs.add(new BasicNameValuePair("id", aid));
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        BasicNameValuePair nameValuePair = new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API"));
        pairs.add(nameValuePair);
        String url = ConstantsURL.getLebi_Base_Url(this) + "/Results/find";
        helper.httpPost(url, 0, pairs, requestReceiver, userAgent);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with request code 0 and a non-empty body is parsed; everything else shows
            // the network toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body);
            } else {
                ToastUtils.toast(ResultContentActivity.this, "网络出现问题，请检查您的网络");
            }

        }

    };
}
