/*
 * Shows an expert's history page in a WebView by POSTing an encoded parameter set to the
 * /Experts/apiresults endpoint. newInstance packs position, histype, bangd, eid and kpi into the
 * arguments. onCreate unpacks them and splits histype into lotid and arctype. onCreateView
 * configures the WebView and its client, then calls loadWebView. setLotid and setBangd each change
 * one parameter and reload, so they rely on the WebView that onCreateView creates. Tapped links
 * are intercepted: article or plan links open ArticleContentActivity inside the app, and other
 * links go to an ACTION_VIEW intent.
 */
package net.taltaria.activity.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.model.Article;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class ExpertHistoryFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {

    private static final String ARG_POSITION = "position";
    private static final String ARG_HISTYPE = "histype";
    private static final String ARG_BANGD = "bangd";
    private static final String ARG_EID = "eid";
    private static final String ARG_KPI = "kpi";
    private String bangd;
    private String lotid;
    private String histype;
    private String eid;
    private String kpi;
    private String arctype;
    private WebView wv_expert_history;
    private ProgressBar pb_history;


    private int position;

    private View view;

    public ExpertHistoryFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields, so onCreate can read them back when
     * the system recreates the fragment.
     */
    public static ExpertHistoryFragment newInstance(int sectionNumber, String histype, String bangd, String eid, String kpi) {
        ExpertHistoryFragment fragment = new ExpertHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, sectionNumber);
        args.putString(ARG_HISTYPE, histype);
        args.putString(ARG_BANGD, bangd);
        args.putString(ARG_EID, eid);
        args.putString(ARG_KPI, kpi);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the lottery id and reloads at once. This uses wv_expert_history, which is assigned
     * only in onCreateView.
     */
    public void setLotid(String lotid) {
        this.lotid = lotid;
        loadWebView();
    }

    /**
     * Same as setLotid: bangd is sent as the num parameter, so changing it reloads the page with
     * that value.
     */
    public void setBangd(String bangd) {
        this.bangd = bangd;
        loadWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = view;
        bangd = getArguments().getString(ARG_BANGD);
        eid = getArguments().getString(ARG_EID);
        position = getArguments().getInt(ARG_POSITION);
        histype = getArguments().getString(ARG_HISTYPE);
        kpi = getArguments().getString(ARG_KPI);
        // histype has the form "<lotid>_<arctype>"
        String[] types = histype.split("_");
        // For histype "x_y", lotid becomes "x" and arctype "y". Without an underscore, types has
        // one element and reading types[1] throws.
        lotid = types[0];
        arctype = types[1];
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        View v = inflate.inflate(R.layout.fragment_expert_history, container, false);
        view = v;
        pb_history = (ProgressBar) v.findViewById(R.id.pb_history);
        wv_expert_history = (WebView) v.findViewById(R.id.wv_expert_history);
        wv_expert_history.getSettings().setJavaScriptEnabled(true);

        // Uses the same user agent that the app's HTTP requests send, so the server sees the
        // WebView as this app.
        wv_expert_history.getSettings().setUserAgentString(APPSUtil.getUserAgent(getContext()));

        wv_expert_history.getSettings().setSupportZoom(false);
        wv_expert_history.requestFocus();
        wv_expert_history.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        wv_expert_history.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_expert_history.getSettings().setDomStorageEnabled(true);    //设置适应Html5 的一些方法
        wv_expert_history.getSettings().setDatabaseEnabled(true);
        wv_expert_history.setWebViewClient(new WebViewClient() {

            /**
             * 文章或方案链接在应用内打开，其它链接交给外部浏览器打开
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default pattern takes the article id from an article URL; for "schs" the
                // plan pattern is used and group 1 is the plan id. For example,
                // ".../articles/index/find/aid/123.html" gives aid "123".
                String regex = "articles/index/find/aid/(.*?).html";
                if ("schs".equals(arctype)) {
                    regex = "plans/index/find/id/(.*?)/lotid/(.*).html";
                }
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(url);
                // find searches anywhere in the URL, so any host or prefix before the matched path
                // is ignored.
                if (m.find()) {
                    String aid = m.group(1);
                    // A match with an empty id opens nothing, but the URL is still consumed by the
                    // return true below.
                    if (!StringUtils.isEmpty(aid)) {
                        Article a = new Article();
                        a.setAid(aid);
                        Intent intent = new Intent(mActivity, ArticleContentActivity.class);
                        intent.putExtra("article", a);
                        intent.putExtra("arctype", arctype);
                        startActivity(intent);
                    }
                } else {
                    // Every link that matches neither pattern goes to an ACTION_VIEW intent.
                    // If no app handles the URI, the link is ignored.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_uri = Uri.parse(url);
                    intent.setData(content_uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app can open this link
                    }
                }
                // Returning true for every URL means the WebView itself never navigates away from
                // the loaded page.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pb_history.setVisibility(View.VISIBLE);
                startProgress(ExpertHistoryFragment.this, view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopProgress();
                wv_expert_history.setVisibility(View.VISIBLE);
                pb_history.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Utils.Toast(mActivity, "网页加载失败，请检查您的网络");
                stopProgress();
                // On failure both the WebView and the progress bar are hidden, leaving an empty
                // area. A later successful load shows the WebView again through onPageFinished.
                wv_expert_history.setVisibility(View.GONE);
                pb_history.setVisibility(View.GONE);
            }

        });

        // The first load runs here rather than in onCreate because it needs wv_expert_history to
        // exist.
        loadWebView();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Common parameters are joined with eid, the converted lotid, bangd sent as num, kpi, and
     * arctype sent as mtype. The joined string is encoded by Authcode with a fixed key and sent as
     * the single form field code. postUrl sends it as a UTF-8 POST body and loads asynchronously,
     * so progress and visibility are then driven by the WebViewClient callbacks.
     */
    private void loadWebView() {
        startProgress(this, view);
        List<NameValuePair> paramsCommon = CommonUtil.getCommonParameters(getContext());
        paramsCommon.add(new BasicNameValuePair("eid", eid));
        paramsCommon.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        paramsCommon.add(new BasicNameValuePair("num", bangd));
        paramsCommon.add(new BasicNameValuePair("kpi", kpi));
        paramsCommon.add(new BasicNameValuePair("mtype", arctype));

        String postData = LoginRegisterUtils.getParametersString(paramsCommon);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(postData, "LEBI_URLCODE_API")));

        String url = ConstantsURL.getLebi_Base_Url(getContext()) + "/Experts/apiresults";
        String postUrlData = LoginRegisterUtils.getParametersString(params);
        wv_expert_history.postUrl(url, EncodingUtils.getBytes(postUrlData, "UTF-8"));
        stopProgress();
    }
}
