/*
 * Shows one news article. The "id" from the launching intent is sent to the news lookup endpoint,
 * and the JSON reply fills the title and date before a second POST loads the article body into a
 * WebView. Control runs onCreate → initView → getData, then on the network reply requestReceiver →
 * parseJson → updateView → showcontent, so the HTML request is only made after a lookup succeeds.
 * The field aid carries the id between these steps and is replaced by the id the server returns.
 * Links tapped inside the page are intercepted and turned into app screens or external views
 * instead of navigating the WebView.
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

import java.util.ArrayList;
import java.util.List;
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

public class NewsContentActivity extends LCBaseActivity {

    private TextView tv_title;
    private WebView wv_result_contetnt;
    private TextView tv_result_pubdate, tv_result_title;
    /**
     * Starts as the "id" intent extra, which is null if the intent lacks it. updateView overwrites
     * it with the article's own id, and that is the value showcontent sends.
     */
    private String aid;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_content);
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        Intent intent = getIntent();
        // Must be read before initView, because initView ends by calling getData, which sends this
        // id.
        aid = intent.getStringExtra("id");
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("");
        tv_result_title = (TextView) findViewById(R.id.tv_result_title);
        tv_result_pubdate = (TextView) findViewById(R.id.tv_result_pubdate);
        wv_result_contetnt = (WebView) findViewById(R.id.wv_result_contetnt);
        // The base class progress indicator is shown when a page starts and hidden on finish or
        // error, so each load pairs one start with one stop.
        wv_result_contetnt.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startProgress(NewsContentActivity.this);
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
                Utils.Toast(NewsContentActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("results/index") > 0 || url.indexOf("more/index") > 0) {
                    String lotid = "", kpi = "";
                    String bangd = "";
                    String eid = "";
                    if (url.indexOf("more/index") > 0) {
                        // For ".../more/index/lotid/12/kpi/3/ism/1.html" the lazy groups give
                        // lotid "12" and kpi "3". Both must be non-empty to open the prediction
                        // list.
                        String regEx = "/lotid/(.*?)/kpi/(.*?)/ism/(.*?).html";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(url);
                        if (m.find()) {
                            lotid = m.group(1);
                            kpi = m.group(2);
                            if (!StringUtils.isEmpty(lotid) && !StringUtils.isEmpty(kpi)) {
                                Intent intent = new Intent(NewsContentActivity.this, PredictListNewActivity.class);
                                intent.putExtra("kpi", kpi);
                                intent.putExtra("lotid", lotid);
                                intent.putExtra("arctype", "arcs");
                                startActivity(intent);
                                return true;
                            }
                        }
                    } else if (url.indexOf("schs") > 0) {
                        // Groups are eid, lotid, num and kpi in URL order, so
                        // ".../schs/eid/7/lotid/12/num/20/kpi/3.html" gives eid "7", lotid "12",
                        // bangd "20" and kpi "3". Only lotid and eid are required to open the
                        // expert screen.
                        String regEx = "/schs/eid/(.*?)/lotid/(.*?)/num/(.*?)/kpi/(.*?).html";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(url);
                        if (m.find()) {
                            lotid = m.group(2);
                            eid = m.group(1);
                            bangd = m.group(3);
                            kpi = m.group(4);
                            if (!StringUtils.isEmpty(lotid) && !StringUtils.isEmpty(eid)) {
                                Intent intent = new Intent(NewsContentActivity.this, ExpertActivity.class);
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
                        // Links containing "dans" under these paths skip pattern matching and go
                        // straight to an external viewer.
                        if (url.indexOf("dans") > 0) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                        }
                        // The two patterns accept lotid and eid in either order, and the
                        // lotid-first form is tried first. For
                        // ".../experts/results/index/eid/7/lotid/12/" only the second pattern
                        // matches, giving lotid "12" and eid "7".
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
                            Intent intent = new Intent(NewsContentActivity.this, ExpertActivity.class);
                            intent.putExtra("lotid", lotid);
                            intent.putExtra("eid", eid);
                            intent.putExtra("arctype", "arcs");
                            startActivity(intent);
                            return true;
                        }
                    }
                    // Reached when a recognised path yields no usable ids; the tap is consumed and
                    // nothing opens.
                    return true;
                }
                // Any URL outside the recognised paths is offered to the system through an
                // ACTION_VIEW intent.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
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
     * Loads the article body by POSTing the encoded id into the WebView. Unlike getData, this
     * builds the code field from the common parameters without user fields. The joined parameter
     * string is turned into bytes and sent as the request body.
     */
    private void showcontent() {
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParameters(this);
        nameValuePairs.add(new BasicNameValuePair("id", aid));
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        BasicNameValuePair nameValuePair = new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API"));
        pairs.add(nameValuePair);
        String url = ConstantsURL.getLebi_Base_Url(this) + "/News/findhtml";
        byte[] postData = EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(pairs), "BASE64");
        wv_result_contetnt.postUrl(url, postData);
        wv_result_contetnt.setVisibility(View.VISIBLE);
    }


    private void updateView(Article message) {
        tv_result_title.setText(message.getTitle());
        try {
            // addtime is read as seconds and multiplied by 1000 for milliseconds, so "1500000000"
            // becomes 1500000000000. A null or non-numeric value throws NumberFormatException,
            // which leaves the date text unchanged while the body still loads.
            tv_result_pubdate.setText(TimeUtils.getTime(Long.parseLong(message.getAddtime()) * 1000l, TimeUtils.DATE_FORMAT_DATE));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The server's id replaces the one from the intent before the HTML request is built.
        aid = message.getId();
        showcontent();
    }


    /**
     * Blank input is ignored silently. A parse error is logged with the raw JSON and changes
     * nothing on screen, so the body is never requested.
     */
    private void parseJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            Article article = JSON.parseObject(json, Article.class);
            if (article != null) {
                updateView(article);
            }

        } catch (Exception e) {
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }


    /**
     * Sends the id, together with the common and user parameters, as one encoded "code" field.
     * Request code 0 is what requestReceiver checks to recognise this reply.
     */
    private void getData() {
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        nameValuePairs.add(new BasicNameValuePair("id", aid));
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        BasicNameValuePair nameValuePair = new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API"));
        pairs.add(nameValuePair);
        String url = ConstantsURL.getLebi_Base_Url(this) + "/News/find";
        helper.httpPost(url, 0, pairs, requestReceiver, userAgent);
    }


    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with request code 0 and a non-empty body is parsed; every other result
            // shows the network toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body);
            } else {
                ToastUtils.toast(NewsContentActivity.this, "网络出现问题，请检查您的网络");
            }

        }

    };
}
