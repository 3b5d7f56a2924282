/*
 * Shows one expert recommendation in one of three flavours picked by the "arctype" extra ("arcs",
 * "dans" or "schs"), each tied to its own Articles, Dansha or Plans endpoints. onCreate reads the
 * Article extra, and initView either shows the empty state for aid "-100" or calls getData. That
 * response goes through requestReceiver to parseJson and updateView, which fill the header, price,
 * draw numbers and history panel, then either show the pay panel or call showcontent to post the
 * find2 request into the content WebView. Paying runs fukuan then parseFuKuanJson, the rank button
 * runs getExpertInfo then showRank, and the list popup reloads the history WebView through
 * loadWebView; the three HTTP requests share requestReceiver and are told apart by request codes
 * 0, 1 and 2.
 */
package net.taltaria.activity.lebi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.taltaria.activity.cqssc.CQSSCSetSeparateActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.Article;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Expert;
import net.taltaria.model.cqssc.CQSSCArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

/**
 * 文章内容展示
 * 支持普通文章展示、专家报表（胆杀、后三码）、看点等展示
 */
@SuppressLint("SetJavaScriptEnabled")
public class ArticleContentActivity extends LCBaseActivity implements View.OnClickListener, LoginListener {

    /**
     * Current article; updateView replaces it with the server copy, which takes aid and kpi from
     * the old one when they come back empty.
     */
    private Article article;
    /**
     * Selects endpoints, title format and the kpi parameter; onCreate overwrites it from the
     * "arctype" extra and falls back to "arcs" when the extra is absent.
     */
    private String arctype = "arcs";
    /**
     * Sent as "num" by loadWebView. The list popup replaces it with the key for the chosen title,
     * and onCreate shows it with a 轮 suffix for "schs" and 期 otherwise, e.g. "10期".
     */
    private String bangd = "10";

    /**
     * History/report WebView; updateView also uses it to render the sanzi HTML for articles whose
     * stararc is "1".
     */
    private WebView wv_expert_history;

    private TextView tv_article_title;
    private TextView tv_awardcode;
    private IconTextView tv_expert_rank;
    private IconTextView tv_kpi_rank;
    private TextView tv_article_ename;
    /**
     * Body WebView; only showcontent fills it, after a free article loads or a payment succeeds.
     */
    private WebView wv_article_content;
    private IconTextView tv_expert_history;
    private TextView tv_toll_pay;
    private TextView tv_toll_tip;
    private TextView tv_toll_tip_now;
    private TextView tv_toll_tip_title;
    private LinearLayout ll_tip_now;
    /**
     * Pay panel; visible while isok is "0" and hidden again once payment returns status "1".
     */
    private RelativeLayout rl_toll;
    /**
     * Shown when aid is "-100", both from initView and from updateView.
     */
    private TextView tv_empty;
    private TextView tv_title;

    /**
     * Order matters here. initView runs before tv_bangd and wv_expert_history are looked up, and
     * the popup menu is built only after tv_bangd has its text, because the initial selection is
     * found by matching that text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_content);
        MobclickAgent.onEvent(this, "lebi_article");
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);

        Intent intent = this.getIntent();
        article = (Article) intent.getSerializableExtra("article");
        arctype = intent.getStringExtra("arctype");
        arctype = arctype == null ? "arcs" : arctype;
        // The header's more button is reused as the share button; onClick handles it under
        // R.id.iv_more.
        ImageView wv_more = (ImageView) findViewById(R.id.iv_more);
        wv_more.setVisibility(View.VISIBLE);
        wv_more.setImageResource(R.drawable.bbs_icon_share);
        wv_more.setOnClickListener(this);

        initView();
        tv_bangd = (TextView) findViewById(R.id.tv_bangd);
        tv_bangd.setText(bangd + ("schs".equals(arctype) ? "轮" : "期"));
        tv_bangd.setOnClickListener(this);
        ArrayList<String> list = CommonUtil.getBangdanList(false, arctype);
        // Default selection is index 1. The loop moves it to the list entry whose text equals the
        // label, so "10期" picks whichever index holds that title, and an unmatched label keeps 1.
        bangdanSelectedMenuItem = 1;
        String title = tv_bangd.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.get(i))) {
                bangdanSelectedMenuItem = i;
                break;
            }
        }
        this.bangdanPopmenuView = new PopmenuView(this, tv_bangd, list, this.popupmenuClickListener,
                bangdanSelectedMenuItem, Gravity.CENTER_HORIZONTAL, PopmenuView.MENU_STYLE_LIST);

        wv_expert_history = (WebView) findViewById(R.id.wv_expert_history);
        // The history WebView's client and JavaScript bridge are installed only when the article
        // has no clicks value; otherwise the view keeps its default client.
        if (article.getClicks() == null) {
            wv_expert_history.setVisibility(View.VISIBLE);
            initWebView();
        }

        // For "dans" the history report is requested right away instead of waiting for updateView.
        if ("dans".equals(arctype)) { //胆杀
            loadWebView();
        }
    }

    /**
     * 获取web内容,使用post提交
     */
    private void loadWebView() {
        // Posts the expert report request straight into wv_expert_history. Progress starts and
        // stops in the same call because postUrl returns before the page loads; load-time progress
        // comes from the client set in initWebView when that client is installed.
        super.startProgress(this);
        List<NameValuePair> kvList = CommonUtil.getCommonParameters(this);
        kvList.add(new BasicNameValuePair("eid", article.getEid()));
        kvList.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(article.getLotid())));
        kvList.add(new BasicNameValuePair("num", bangd));
        // For "schs" the kpi parameter joins kpi and dtype with an underscore, e.g. kpi "a" and
        // dtype "b" give "a_b"; other types send kpi alone.
        if ("schs".equals(arctype)) {
            kvList.add(new BasicNameValuePair("kpi", article.getKpi() + "_" + article.getDtype()));
        } else {
            kvList.add(new BasicNameValuePair("kpi", article.getKpi()));
        }
        kvList.add(new BasicNameValuePair("mtype", arctype));

        // All parameters are flattened into one string and encoded by Authcode.Encode into a
        // single "code" field; getData, fukuan, showcontent and getExpertInfo wrap their
        // parameters the same way.
        final List<NameValuePair> pairList1 = new ArrayList<NameValuePair>();
        pairList1.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(kvList),
                "LEBI_URLCODE_API")));

        String url = ConstantsURL.getLebi_Base_Url(this) + "/Experts/apiresults";
        wv_expert_history.setVisibility(View.VISIBLE);
        // The form string becomes the POST body through EncodingUtils.getBytes with the charset
        // name given here.
        wv_expert_history.postUrl(url,
                EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(pairList1), "BASE64"));
        wv_expert_history.requestFocus();
        super.stopProgress();
    }

    /**
     * Configures wv_expert_history with JavaScript and the local_obj bridge, no zoom, cache before
     * network, and DOM storage and database. It also sets a client that turns report links into
     * app screens.
     */
    private void initWebView() {/* 初始化Web版本的排行榜 */
        wv_expert_history.getSettings().setJavaScriptEnabled(true);
        wv_expert_history.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        wv_expert_history.getSettings().setSupportZoom(false);
        wv_expert_history.requestFocus();
        wv_expert_history.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 优先使用缓存:
        wv_expert_history.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_expert_history.getSettings().setDomStorageEnabled(true);
        wv_expert_history.getSettings().setDatabaseEnabled(true);

        // The url is tried against the article, expert, plan and dansha patterns in that order,
        // and the first hit opens the matching screen; a hit with an empty capture opens nothing.
        // Anything else goes to an external VIEW intent. Every branch returns true, so this
        // WebView never navigates by itself.
        wv_expert_history.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Pattern patternArticle = Pattern.compile("articles/index/find/aid/(.*?).html");
                Matcher m1 = patternArticle.matcher(url);
                // The article branch runs only when "schs" is absent from the url or sits at its
                // very start; otherwise the url falls through to the expert, plan and dansha
                // patterns.
                if (m1.find() && url.indexOf("schs") <= 0) {
                    String aid = m1.group(1);
                    if (!StringUtils.isEmpty(aid)) {
                        // The new screen gets a bare Article with only lotid and aid, so it
                        // fetches everything else through its own getData.
                        Article article = new Article();
                        article.setLotid(lotid);
                        article.setAid(aid);
                        Intent intent = new Intent(ArticleContentActivity.this, ArticleContentActivity.class);
                        intent.putExtra("article", article);
                        intent.putExtra("arctype", "arcs");
                        startActivity(intent);
                    }
                } else {
                    Pattern patternExpertWeb = Pattern.compile("experts/personal/index/eid/(.*?).html");
                    Matcher m3 = patternExpertWeb.matcher(url);
                    if (m3.find()) {
                        String eid = m3.group(1);
                        if (!StringUtils.isEmpty(eid)) {
                            Intent intent = new Intent(ArticleContentActivity.this, ExpertActivity.class);
                            intent.putExtra("eid", eid);
                            intent.putExtra("lotid", lotid);
                            startActivity(intent);
                        }
                    } else {
                        // lotid is part of the plan pattern, so a plan link for another lottery
                        // does not match here and falls through to the dansha check and then to
                        // the external viewer.
                        Pattern patternplans = Pattern.compile("plans/index/find/id/(.*?)/lotid/" + lotid + ".html");
                        Matcher m4 = patternplans.matcher(url);
                        if (m4.find()) {
                            String id = m4.group(1);
                            if (!StringUtils.isEmpty(id)) {
                                // Plan links set both id and aid from the captured value and open
                                // as "schs".
                                Article article = new Article();
                                article.setLotid(lotid);
                                article.setId(id);
                                article.setAid(id);
                                Intent intent = new Intent(ArticleContentActivity.this, ArticleContentActivity.class);
                                intent.putExtra("article", article);
                                intent.putExtra("arctype", "schs");
                                startActivity(intent);
                                return true;
                            }
                        } else {
                            Pattern patternDan = Pattern.compile("dansha/index/find/sid/(.*?).html");
                            Matcher m5 = patternDan.matcher(url);
                            if (m5.find()) {
                                String aid = m5.group(1);
                                if (!StringUtils.isEmpty(aid)) {
                                    Article article = new Article();
                                    article.setLotid(lotid);
                                    article.setAid(aid);
                                    Intent intent = new Intent(ArticleContentActivity.this, ArticleContentActivity.class);
                                    intent.putExtra("article", article);
                                    intent.putExtra("arctype", "dans");
                                    startActivity(intent);
                                }
                            } else {
                                // Unmatched urls, including plain web pages, leave the app through
                                // a system VIEW intent.
                                Intent intent2 = new Intent();
                                intent2.setAction("android.intent.action.VIEW");
                                Uri contentUrl = Uri.parse(url);
                                intent2.setData(contentUrl);
                                startActivity(intent2);
                                return true;
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
                startProgress(ArticleContentActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each load the page's html is handed to the local_obj bridge, which only
                // logs it.
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                        + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                wv_expert_history.setVisibility(View.VISIBLE);
                stopProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                stopProgress();
                Utils.Toast(ArticleContentActivity.this, "网页加载失败，请检查您的网络");
                // On a load error the whole history WebView is hidden rather than left showing an
                // error page.
                wv_expert_history.setVisibility(View.GONE);
            }
        });
    }

    /* 注入js方法监听 */
    final class InJavaScriptLocalObj {
        /**
         * This annotation exposes showSource to page scripts; on API 17 and later, bridge methods
         * without it cannot be called from JavaScript.
         */
        @JavascriptInterface
        public void showSource(String html) {
            // Logs with an empty tag; the html is not kept anywhere.
            Log.d("", html);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Binds views, wires click listeners, installs the content WebView client and then starts
        // loading. The heading stays blank until updateView sets it.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("");

        tv_article_title = (TextView) findViewById(R.id.tv_article_title);
        tv_article_ename = (TextView) findViewById(R.id.tv_article_ename);
        // setFlags replaces all paint flags, so anti-aliasing is switched back on afterwards.
        tv_article_ename.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_article_ename.getPaint().setAntiAlias(true);// 去掉锯齿
        tv_toll_tip = (TextView) findViewById(R.id.tv_toll_tip);
        tv_toll_tip_now = (TextView) findViewById(R.id.tv_toll_tip_now);
        tv_toll_tip_title = (TextView) findViewById(R.id.tv_toll_tip_title);
        ll_tip_now = (LinearLayout) findViewById(R.id.ll_tip_now);
        tv_awardcode = (TextView) findViewById(R.id.tv_awardcode); //开奖号码
        tv_expert_history = (IconTextView) findViewById(R.id.tv_expert_history);
        tv_kpi_rank = (IconTextView) findViewById(R.id.tv_kpi_rank); //专家部分排行
        tv_expert_rank = (IconTextView) findViewById(R.id.tv_expert_rank); //专家综合排行
        rl_toll = (RelativeLayout) findViewById(R.id.rl_toll);
        wv_article_content = (WebView) findViewById(R.id.wv_article_contetnt);
        tv_toll_pay = (TextView) findViewById(R.id.tv_toll_pay);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_article_ename.setOnClickListener(this);
        findViewById(R.id.tv_expert_homepage).setOnClickListener(this);
        tv_expert_history.setOnClickListener(this);
        tv_kpi_rank.setOnClickListener(this);
        tv_expert_rank.setOnClickListener(this);
        tv_toll_pay.setOnClickListener(this);

        wv_article_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startProgress(ArticleContentActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                wv_article_content.setVisibility(View.VISIBLE);
                stopProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                stopProgress();
                Utils.Toast(ArticleContentActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) { //一键拨号
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("mailto:")) { //一键发送邮件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("lc://clipboard")) { //拷贝到粘贴板
                    CommonUtil.clipboard(url, ArticleContentActivity.this);
                    return true;
                }

                // content and title come from the url's query. Commas in the decoded content are
                // swapped for the user's separator before display, e.g. "1,2,3" with a space
                // separator becomes "1 2 3".
                if (url.startsWith("lc://viewall")) { //显示全部内容
                    Map<String, String> map = Utils.getUrlParametersMap(url);
                    String content = map.containsKey("content") ? map.get("content") : "";
                    String title = map.containsKey("title") ? map.get("title") : "指标内容";
                    content = URLDecoder.decode(content);
                    title = URLDecoder.decode(title);
                    showCopyNumbersDialog("推荐内容", CommonUtil.replaceSpanAsFont(content.replace(",", getSpearate())));
                    return true;
                }
                return false;
            }
        });

        // aid "-100" marks an article with no content. The empty message shows, and when an ename
        // is present updateView fills the header from the intent data without any request; any
        // other aid triggers getData.
        if ("-100".equals(article.aid)) {
            tv_empty.setVisibility(View.VISIBLE);
            wv_article_content.setVisibility(View.VISIBLE);
            if (article != null && article.getEname() != null && article.getEname().length() > 0) {
                updateView(article);
            }
        } else {
            getData();
        }
    }

    /**
     * 显示复制号码的对话框
     *
     * @param title 主题
     * @param str   复制号码的内容
     */
    public final void showCopyNumbersDialog(String title, final String str) {
        // str is HTML rendered with Html.fromHtml. The neutral button opens the separator settings
        // with lotid "lebi", and close just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (null != title) {
            builder.setTitle(title);
        }
        builder.setMessage(Html.fromHtml(str));
        builder.setNeutralButton("设置分隔符", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ArticleContentActivity.this, CQSSCSetSeparateActivity.class);
                intent.putExtra("lotid", "lebi");
                startActivity(intent);
            }
        });
        builder.setPositiveButton("关闭", null);
        builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copying puts the result of CommonUtil.removeSpan(str) on the clipboard as plain
                // text, not the dialog's rendered text.
                ClipData textCd = ClipData.newPlainText("", CommonUtil.removeSpan(str));
                cm.setPrimaryClip(textCd);
                Toast.makeText(ArticleContentActivity.this, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
            }
        });
        builder.show();
    }

    /**
     * 获取号码分隔符
     */
    public String getSpearate() {
        // Maps the saved type to a separator: 3 uses the custom string, 1 a space, 0 or 2 the
        // entry at that index of R.array.separate_key, and any other value a comma. For example,
        // type 2 returns separatekey[2].
        int separateType = PreferencesUtils.getInt(this, "separate_lebi");
        String separateZdy = PreferencesUtils.getString(this, "separate_zdy_lebi");
        String[] separatekey = getResources().getStringArray(R.array.separate_key);
        String separate = ",";
        if (separateType == 3) {
            separate = separateZdy;
        } else if (separateType == 1) {
            separate = " ";
        } else if (separateType > -1 && separateType < 3) {
            separate = separatekey[separateType];
        }

        // A null custom string or array entry falls back to a comma; an empty string is returned
        // as is.
        if (separate == null) {
            separate = ",";
        }
        return separate;
    }

    /**
     * 获取文章详细内容
     */
    private void getData() {
        // Request code 0 routes the response to parseJson. Only the endpoint depends on arctype;
        // aid is always sent.
        super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> kvList = CommonUtil.getCommonParametersWithUser(this);
        String url = "";
        if ("schs".equals(arctype)) {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Plans/find";
            kvList.add(new BasicNameValuePair("aid", article.getAid()));
        } else if ("dans".equals(arctype)) {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Dansha/find";
            kvList.add(new BasicNameValuePair("aid", article.getAid()));
        } else {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Articles/find";
            kvList.add(new BasicNameValuePair("aid", article.getAid()));
        }
        final List<NameValuePair> pairList1 = new ArrayList<NameValuePair>();
        pairList1.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(kvList),
                "LEBI_URLCODE_API")));
        helper.httpPost(url, 0, pairList1, requestReceiver, this.userAgent);
    }

    /**
     * 支付
     */
    private void fukuan() {
        // Sends aid and lotid (an empty string when lotid is empty) to the type's fukuan endpoint.
        // Code 1 routes the reply to parseFuKuanJson, whose success path calls showcontent.
        super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> kvList = CommonUtil.getCommonParametersWithUser(this);
        kvList.add(new BasicNameValuePair("aid", article.getAid()));
        kvList.add(new BasicNameValuePair("lotid", StringUtils.isEmpty(article.getLotid()) ? "" : article.getLotid()));
        String url = "";
        if ("schs".equals(arctype)) {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Plans/fukuan";
        } else if ("dans".equals(arctype)) {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Dansha/fukuan";
        } else {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Articles/fukuan";
        }
        final List<NameValuePair> pairList1 = new ArrayList<NameValuePair>();
        pairList1.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(kvList),
                "LEBI_URLCODE_API")));
        helper.httpPost(url, 1, pairList1, requestReceiver, this.userAgent);
    }

    /**
     * 显示内容
     */
    private void showcontent() {
        // Posts to find2 directly inside wv_article_content, so the body arrives as a page in the
        // view rather than through requestReceiver. User credential parameters are appended by
        // CommonUtil.addUserNameAndPasswordParameters before encoding.
        List<NameValuePair> kvList = CommonUtil.getCommonParametersWithUser(this);
        kvList.add(new BasicNameValuePair("aid", article.getAid()));
        String url = "";
        if ("schs".equals(arctype)) {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Plans/find2";
        } else if ("dans".equals(arctype)) {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Dansha/find2";
        } else {
            url = ConstantsURL.getLebi_Base_Url(this) + "/Articles/find2";
        }
        CommonUtil.addUserNameAndPasswordParameters(kvList, ArticleContentActivity.this);

        final List<NameValuePair> pairList1 = new ArrayList<NameValuePair>();
        pairList1.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(kvList),
                "LEBI_URLCODE_API")));
        wv_article_content.postUrl(url,
                EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(pairList1), "BASE64"));
        wv_article_content.setVisibility(View.VISIBLE);
        // The pay panel is hidden every time, including for free articles.
        findViewById(R.id.rl_toll).setVisibility(View.GONE);
    }

    /**
     * Status "1" hides the pay panel and loads the content; progress is then stopped by
     * requestReceiver after this returns. Other statuses stop progress and show a dialog: "-1" low
     * balance, "-10" content missing, "-100" log in again, otherwise the server message or a
     * generic failure.
     */
    private void parseFuKuanJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            final BaseModel pay = JSON.parseObject(json, BaseModel.class);
            if (null != pay && pay.getStatus() != null) {
                if (pay.getStatus().equals("1")) { //付款成功
                    rl_toll.setVisibility(View.GONE);
                    showcontent();
                } else {
                    super.stopProgress();
                    String message = "支付失败";
                    if ("-1".equals(pay.getStatus())) {
                        message = "余额不足，去充值";
                    } else if ("-10".equals(pay.getStatus())) {
                        message = "阅读内容不存在";
                    } else if ("-100".equals(pay.getStatus())) {
                        message = "请重新登录后，再试";
                    } else if (!StringUtils.isEmpty(pay.getMessage())) {
                        message = pay.getMessage();
                    }

                    new AlertDialog.Builder(this)
                            .setTitle("")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Only the "-1" case goes on to the recharge screen when
                                    // confirmed, passing currentUser along.
                                    if ("-1".equals(pay.getStatus())) {
                                        Intent intent = new Intent(ArticleContentActivity.this,
                                                RechargeWebActivity.class);
                                        intent.putExtra("user", currentUser);
                                        startActivity(intent);
                                    }
                                }
                            }).show();
                }
            }

        } catch (Exception e) {
            // Parse errors are only logged, with the raw body in the tag.
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }

    /**
     * The server copy replaces this.article after borrowing aid and kpi from the old one. With no
     * lotid the method stops before touching any view.
     */
    private void updateView(Article article) {
        if (article.getAid() == null) {
            article.setAid(this.article.aid);
        }
        if (StringUtils.isEmpty(article.getKpi())) {
            article.setKpi(this.article.getKpi());
        }
        this.article = article;
        if (article.getLotid() == null) {
            return;
        }
        // The title is the lottery name, a dash, a type-specific part and then "推荐". For "arcs"
        // with issue "123" it reads "<name>-123期推荐"; with no issue it is just "<name>-推荐".
        String lotName = LotteryNumberUtils.getLebiLotnameByLotid(article.getLotid()) + "-";
        if ("arcs".equals(arctype)) {
            lotName += article.getIssue() != null ? article.getIssue() + "期" : "";
        } else if (this.article.getStararc() != null && this.article.getStararc().equals("1")) {
            lotName += article.getIssue() != null ? article.getIssue() + "期 - " + (this.article.title != null ? this.article.title : "") : "";
        } else if ("dans".equals(arctype)) {
            lotName += article.getIssue() != null ? article.getIssue() + "期胆杀" : "";
        } else if ("schs".equals(arctype)) {
            // For "schs" the first four characters of sissue and eissue are dropped, e.g.
            // "1000123" and "1000130" give "123期~130期-". Values of four characters or fewer become
            // empty.
            lotName += (this.article.sissue.length() > 4 ? this.article.sissue.substring(4) : "") + "期~" + (this.article.eissue.length() > 4 ? this.article.eissue.substring(4) : "") + "期-"
                    + (this.article.getSanzi() != null ? this.article.getSanzi() : "") + "计划";
        }
        lotName += "推荐";
        tv_article_title.setText(lotName);
        // IconTextView turns the {fa-...} tokens into icons. The Spanned from Html.fromHtml loses
        // its underline in toString, so the underline comes from the paint flag set in initView.
        StringBuffer buffer = new StringBuffer("{fa-user} ");
        buffer.append(Html
                .fromHtml("<u>" + (this.article.getEname() != null ? this.article.getEname() : "示例站") + "</u>"));
        buffer.append("   {fa-clock-o} ");
        try {
            // pubdate holds seconds and is multiplied by 1000 for TimeUtils; stararc "1" articles
            // show date and time without seconds, and others show the date format. A non-numeric
            // pubdate leaves the time blank.
            if (this.article.getStararc() != null && this.article.getStararc().equals("1")) {
                buffer.append(TimeUtils.getTime((Long.parseLong(this.article.getPubdate()) * 1000),
                        TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } else {
                buffer.append(TimeUtils.getTime((Long.parseLong(this.article.getPubdate()) * 1000),
                        TimeUtils.DATE_FORMAT_DATE));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tv_article_ename.setText(buffer.toString());
        if ("-100".equals(this.article.aid)) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            // A discount shows only when nowmoney is non-blank and differs from money. For
            // example, money "10" and nowmoney "8" strike through "10乐币" labelled 原价 and show "8
            // 乐币" beside it; equal values show one price.
            if (!StringUtils.isBlank(article.getNowmoney()) && !article.getNowmoney().equals(article.getMoney())) { //有折扣
                tv_toll_tip.setText(article.getMoney() + "乐币");
                tv_toll_tip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_toll_tip.setTextColor(getResources().getColor(R.color.light_gray));
                tv_toll_tip_title.setText("原价：");
                ll_tip_now.setVisibility(View.VISIBLE);
                tv_toll_tip_now.setText(article.getNowmoney() + "\t乐币");
            } else {
                tv_toll_tip.setText(article.getMoney() + "乐币");
                ll_tip_now.setVisibility(View.GONE);
            }

            StringBuffer awardcode = new StringBuffer();  //开奖号码
            if (!StringUtils.isBlank(article.getAward_code())) {
                try {
                    // Commas become spaces, and for kl8 everything from "|" onward is dropped, so
                    // all its numbers show in red.
                    String code = article.getAward_code().replace(",", " ");
                    if (code.contains("|") && article.getLotid().equals("kl8")) {
                        code = code.substring(0, code.indexOf("|"));
                    }

                    // For qxc/7xc every number gets a leading space except the last, which gets
                    // "|". For example, "1,2,3,4,5,6,7" becomes " 1 2 3 4 5 6|7", so the split
                    // below shows six red numbers and one blue.
                    if (article.getLotid().equals("qxc") || article.getLotid().equals("7xc")) { //7星彩
                        StringBuffer s = new StringBuffer();
                        String[] arr = code.split(" ");
                        for (int i = 0; i < arr.length; i++) {
                            if (i == arr.length - 1) {
                                s.append("|");
                            } else {
                                s.append(" ");
                            }
                            s.append(arr[i]);
                        }
                        code = s.toString();
                    }

                    // Exactly two parts after splitting on "|" render as red + blue, e.g. "01 02
                    // 03|04" gives red "01 02 03" and blue "04". Any other count shows the whole
                    // string in red.
                    if (code.contains("|")) {
                        String[] arr = code.split("\\|");
                        if (arr.length == 2) {
                            awardcode.append("开奖号 ："
                                    + " <font color=\"#cd0000\">" + arr[0] + "</font> " + "&nbsp;+&nbsp;"
                                    + " <font color=\"#1678ff\">" + arr[1] + "</font> ");
                        } else {
                            awardcode.append("开奖号 ："
                                    + " <font color=\"#cd0000\">" + code + "</font>");
                        }
                    } else {
                        awardcode.append("开奖号 ："
                                + " <font color=\"#cd0000\">" + code + "</font>");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // stararc "1" articles show the sanzi HTML in the history WebView instead of the
            // remote report, hiding the panel when sanzi is empty; others call loadWebView.
            if (this.article.getStararc() != null && this.article.getStararc().equals("1")) {
                if ("0".equals(article.isok)) {
                    awardcode.append("&nbsp;&nbsp;&nbsp;<font color=\"#cd0000\">此文章为特邀专家分析文章</font>");
                }
                if (!StringUtils.isEmpty(this.article.getSanzi())) {
                    wv_expert_history.setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_history_titlebar).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_bangd).setVisibility(View.INVISIBLE);
                    // The wrapper CSS makes long runs of numbers without spaces wrap inside the
                    // view width.
                    String html = "<html><head>"
                            + "<style>"
                            + ".auto-wrap{"
                            + "word-wrap:break-word;"
                            + "word-break:break-all;"
                            + "width:100%;"
                            + "}"
                            + "</style>" + "</head>" + "<body><div class='auto-wrap'>" + this.article.getSanzi() + "</div></body></html>";
                    // With a null base URL the page loads as about:blank, so relative links inside
                    // sanzi have nothing to resolve against.
                    wv_expert_history.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } else {
                    wv_expert_history.setVisibility(View.GONE);
                    findViewById(R.id.rl_history_titlebar).setVisibility(View.GONE);
                }
            } else {
                this.loadWebView();
            }
            if (awardcode.length() > 0) {
                tv_awardcode.setVisibility(View.VISIBLE);
                tv_awardcode.setText(Html.fromHtml(awardcode.toString()));
            }
            // isok "0" marks paid content not yet unlocked, so the pay panel shows and the body
            // stays unloaded; any other value loads the body at once.
            if ("0".equals(article.isok)) {  //付费文章
                rl_toll.setVisibility(View.VISIBLE);
            } else {
                showcontent();
            }
        }

        // stararc "1" switches the heading, hides the history link and labels the rank button 排行榜;
        // otherwise it reads 积分榜. The kpi rank button is hidden in both cases.
        if (this.article.getStararc() != null && this.article.getStararc().equals("1")) { //名人推荐
            tv_title.setText("特邀名人推荐");
            tv_expert_history.setVisibility(View.GONE);
            tv_expert_rank.setText("{fa-sort-numeric-desc} 排行榜");
            tv_kpi_rank.setVisibility(View.GONE);
        } else {
            tv_title.setText("推荐详细");
            tv_expert_history.setVisibility(View.VISIBLE);
            tv_expert_rank.setText("{fa-sort-amount-desc} 积分榜");
            tv_kpi_rank.setVisibility(View.GONE);
        }
    }

    /**
     * The body is parsed twice, as Article and as CQSSCArticle, and a non-empty acontent from the
     * second overrides sanzi. lotid is then kept for link routing and the expert-homepage click.
     */
    private void parseJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            Article article = JSON.parseObject(json, Article.class);
            CQSSCArticle cqssc = JSON.parseObject(json, CQSSCArticle.class);
            if (!StringUtils.isEmpty(cqssc.getAcontent())) {
                article.setSanzi(cqssc.getAcontent());
            }
            if (null != article) {
                lotid = article.getLotid();
                // For "schs" the kpi list is searched for "kpi_dtype" using the previous article's
                // lotid. On a match the display name replaces sanzi, e.g. kpi "a" and dtype "b"
                // matching entry i set sanzi to kpiname[i].
                if (arctype.equals("schs")) {
                    String kpi[] = CommonUtil.getNewKpiByLotid(this, this.article.getLotid(), arctype, "toll", false);
                    String kpiname[] = CommonUtil.getNewKpiNameByLotid(this, this.article.getLotid(), arctype, "toll",
                            false);
                    for (int i = 0; i < kpi.length; i++) {
                        if (article.getKpi() != null && article.getDtype() != null
                                && kpi[i].equals(article.getKpi() + "_" + article.getDtype())) {
                            article.setSanzi(kpiname[i]);
                            break;
                        }
                    }
                }
                updateView(article);
            }
        } catch (Exception e) {
            // Any parse or view error is logged and reported with a toast; the screen keeps
            // whatever it already showed.
            Log.d("parse json: " + json + ",", e.getMessage());
            ToastUtils.toast(this, "文章内容加载失败，请稍后再试");
        }
    }

    /**
     * Dispatches on the view id. super.onClick runs first so the base header buttons keep working.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_expert_history == v.getId()) {
            Intent intent = new Intent(this, ExpertHistoryActivity.class);
            intent.putExtra("eid", article.getEid());
            intent.putExtra("lotid", article.getLotid());
            intent.putExtra("ename", article.getEname());
            intent.putExtra("arctype", arctype);
            intent.putExtra("kpi", article.getKpi());
            intent.putExtra("dtype", article.getDtype());
            startActivity(intent);
        } else if (R.id.tv_expert_homepage == v.getId() || R.id.tv_article_ename == v.getId()) {
            Intent intent = new Intent(this, ExpertActivity.class);
            intent.putExtra("eid", article.getEid());
            intent.putExtra("lotid", StringUtils.isEmpty(article.getLotid()) ? lotid : article.getLotid());
            startActivity(intent);
        } else if (R.id.tv_toll_pay == v.getId()) {
            // Paying needs a logged-in user; otherwise the login screen opens and no request is
            // sent.
            if (currentUser == null) {
                super.gotoLogin(this);
                return;
            }
            String tip = "阅读此文章需要";
            // The confirm text quotes the discounted price when its row is visible, else the
            // original price.
            if (ll_tip_now.getVisibility() == View.VISIBLE) {
                tip += tv_toll_tip_now.getText().toString();
            } else {
                tip += tv_toll_tip.getText().toString();
            }
            tip += "，您确定支付吗？";
            new AlertDialog.Builder(this).setTitle(tv_article_title.getText().toString()).setMessage(tip)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                    fukuan();
                }
            }).show();
        } else if (R.id.tv_expert_rank == v.getId()) {
            getExpertInfo();
        } else if (v.getId() == R.id.iv_more) { //分享
            try {
                // The share url is built from eid, lotid, arctype and the first "tt" kpi entry,
                // with a fixed -10 suffix. Any failure, such as an empty kpi list, is caught and
                // sharing is skipped.
                String opendextra = CommonUtil.getNewKpiByLotid(this, article.getLotid(), arctype, "tt", false)[0];
                String url = "https://m.lottery-site.example/" + "l-e-i-" + article.getEid() + "-" + article.getLotid() + "-" + arctype + "-" + opendextra
                        + "-10.html";
                String titleUrl = article.getEname() + " " + (article.getTitle() != null ? article.getTitle() : "");
                String title = "示例站-" + LotteryNumberUtils.getLebiLotnameByLotid(article.getLotid()) + "-" + article.getEname() + "   "
                        + (article.getTitle() != null ? article.getTitle() : "");
                share(url, title, titleUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tv_bangd) { //榜单列表
            // The list label toggles the popup, reopening it at the last selected index.
            if (this.bangdanPopmenuView.isShowing()) {
                this.bangdanPopmenuView.dismiss();
            } else {
                this.bangdanPopmenuView.show(bangdanSelectedMenuItem);
            }
        }
    }

    /**
     * Builds a plain-text summary of rank lists and shows it in a popup below the rank button.
     * Experts with isstar 1 get the pm and lots sections first, ptlots is added for every expert,
     * and each lottery line appears only when its value is non-null.
     */
    private void showRank(Expert expert) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.include_text, null, false);
        TextView tv_replay = (TextView) contentView.findViewById(R.id.tv_text);
        StringBuffer buffer = new StringBuffer();
        // The layout is inflated before this check, so a null expert just returns without any
        // popup.
        if (expert == null) {
            return;
        }
        if (expert.getIsstar() == 1) { /* 是否是名人专家 */
            if (expert.getPm() != null) {
                buffer.append("\n全部订阅排行: \n");
                if (expert.getPm().getSjh() != null) {
                    buffer.append("    3D试后: ");
                    buffer.append(expert.getPm().getSjh());
                    buffer.append("\n");
                }
                if (expert.getPm().getSd() != null) {
                    buffer.append("    3D试前: ");
                    buffer.append(expert.getPm().getSd());
                    buffer.append("\n");
                }
                if (expert.getPm().getSsq() != null) {
                    buffer.append("    双色球: ");
                    buffer.append(expert.getPm().getSsq());
                    buffer.append("\n");
                }
                if (expert.getPm().getKl8() != null) {
                    buffer.append("    快乐8: ");
                    buffer.append(expert.getPm().getKl8());
                    buffer.append("\n");
                }
                if (expert.getPm().getDlt() != null) {
                    buffer.append("    大乐透: ");
                    buffer.append(expert.getPm().getDlt());
                    buffer.append("\n");
                }
                if (expert.getPm().getPl3() != null) {
                    buffer.append("    排列3: ");
                    buffer.append(expert.getPm().getPl3());
                    buffer.append("\n");
                }
                if (expert.getPm().getPl5() != null) {
                    buffer.append("    排列5: ");
                    buffer.append(expert.getPm().getPl5());
                    buffer.append("\n");
                }
                if (expert.getPm().getQxc() != null) {
                    buffer.append("    7星彩: ");
                    buffer.append(expert.getPm().getQxc());
                    buffer.append("\n");
                }
                if (expert.getPm().getQlc() != null) {
                    buffer.append("    七乐彩: ");
                    buffer.append(expert.getPm().getQlc());
                    buffer.append("\n");
                }
            }
            if (expert.getLots() != null) {
                buffer.append("\n全部关注排行: \n");
                if (expert.getLots().getSjh() != null) {
                    buffer.append("    3D试后: ");
                    buffer.append(expert.getLots().getSjh());
                    buffer.append("\n");
                }
                if (expert.getLots().getSd() != null) {
                    buffer.append("    3D试前: ");
                    buffer.append(expert.getLots().getSd());
                    buffer.append("\n");
                }
                if (expert.getLots().getSsq() != null) {
                    buffer.append("    双色球: ");
                    buffer.append(expert.getLots().getSsq());
                    buffer.append("\n");
                }
                if (expert.getLots().getKl8() != null) {
                    buffer.append("    快乐8: ");
                    buffer.append(expert.getLots().getKl8());
                    buffer.append("\n");
                }
                if (expert.getLots().getDlt() != null) {
                    buffer.append("    大乐透: ");
                    buffer.append(expert.getLots().getDlt());
                    buffer.append("\n");
                }

                if (expert.getLots().getPl3() != null) {
                    buffer.append("    排列3: ");
                    buffer.append(expert.getLots().getPl3());
                    buffer.append("\n");
                }

                if (expert.getLots().getPl5() != null) {
                    buffer.append("    排列5: ");
                    buffer.append(expert.getLots().getPl5());
                    buffer.append("\n");
                }

                if (expert.getLots().getQxc() != null) {
                    buffer.append("    7星彩: ");
                    buffer.append(expert.getLots().getQxc());
                    buffer.append("\n");
                }

                if (expert.getLots().getQlc() != null) {
                    buffer.append("    七乐彩: ");
                    buffer.append(expert.getLots().getQlc());
                    buffer.append("\n");
                }
            }
        }
        if (expert.getPtlots() != null) {
            buffer.append("\n积分排行: \n");
            if (expert.getPtlots().getSjh() != null) {
                buffer.append("    3D试后: ");
                buffer.append(expert.getPtlots().getSjh());
                buffer.append("\n");
            }
            if (expert.getPtlots().getSd() != null) {
                buffer.append("    3D试前: ");
                buffer.append(expert.getPtlots().getSd());
                buffer.append("\n");
            }
            if (expert.getPtlots().getSsq() != null) {
                buffer.append("    双色球: ");
                buffer.append(expert.getPtlots().getSsq());
                buffer.append("\n");
            }
            if (expert.getPtlots().getKl8() != null) {
                buffer.append("    快乐8: ");
                buffer.append(expert.getPtlots().getKl8());
                buffer.append("\n");
            }
            if (expert.getPtlots().getDlt() != null) {
                buffer.append("    大乐透: ");
                buffer.append(expert.getPtlots().getDlt());
                buffer.append("\n");
            }
            if (expert.getPtlots().getPl3() != null) {
                buffer.append("    排列3: ");
                buffer.append(expert.getPtlots().getPl3());
                buffer.append("\n");
            }

            if (expert.getPtlots().getPl5() != null) {
                buffer.append("    排列5: ");
                buffer.append(expert.getPtlots().getPl5());
                buffer.append("\n");
            }
            if (expert.getPtlots().getQxc() != null) {
                buffer.append("    7星彩: ");
                buffer.append(expert.getPtlots().getQxc());
                buffer.append("\n");
            }
            if (expert.getPtlots().getQlc() != null) {
                buffer.append("    七乐彩: ");
                buffer.append(expert.getPtlots().getQlc());
                buffer.append("\n");
            }
        }
        tv_replay.setText(buffer.toString());
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch together with a background drawable lets a tap outside dismiss it, and
        // focusable sends the back key to the popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_pop));
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(tv_expert_rank); /* 在父控件的下方显示 */
    }

    /**
     * "3d" keys are renamed to "sd" before parsing so they bind to the sd property. For example,
     * {"pm":{"3d":5}} becomes {"pm":{"sd":5}} and getSd returns 5; a quoted "3d" string value is
     * renamed too.
     */
    private void parseExpertJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            json = json.replace("\"3d\"", "\"sd\"");
            Expert expert = JSON.parseObject(json, Expert.class);
            showRank(expert);
        } catch (Exception e) {
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }

    /**
     * A result counts only with status 10200 and a non-empty body; request code 0, 1 or 2 then
     * picks parseJson, parseFuKuanJson or parseExpertJson. Anything else, including an unknown
     * code, shows a network toast. Progress stops after every result.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 0 && status == 10200 && null != body && body.length() > 0) {
                parseJson(body);
            } else if (requestCode == 1 && status == 10200 && null != body && body.length() > 0) {
                parseFuKuanJson(body);
            } else if (requestCode == 2 && status == 10200 && null != body && body.length() > 0) {
                parseExpertJson(body);
            } else {
                ToastUtils.toast(ArticleContentActivity.this, "网络出现问题，请检查您的网络");
            }
            ArticleContentActivity.super.stopProgress();
        }
    };

    /**
     * Popup of list lengths anchored on tv_bangd; built once in onCreate.
     */
    private PopmenuView bangdanPopmenuView;
    private TextView tv_bangd;
    /**
     * Index highlighted when the popup opens; set by onCreate's title match and by each menu pick.
     */
    private int bangdanSelectedMenuItem = 1;

    /**
     * Only menu id 1 is handled. A pick updates the selection, bangd and the label, then reloads
     * the report.
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            if (menuId == 1) {
                bangdanPopmenuView.dismiss();
                bangdanSelectedMenuItem = position;
                // Turns the chosen title back into the num value that loadWebView sends.
                bangd = CommonUtil.getBangdankeyByTitle(title);
                tv_bangd.setText(title);
                loadWebView();
            }
        }

        @Override
        public void closeMenu(int menuId) {

        }
    };

    /**
     * 获取专家信息
     */
    public void getExpertInfo() {
        // Request code 2 sends the article's eid to Experts/index; the reply reaches showRank
        // through parseExpertJson.
        super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> kvList = CommonUtil.getCommonParametersWithUser(this);
        kvList.add(new BasicNameValuePair("eid", article.getEid()));
        String url = "";
        url = ConstantsURL.getLebi_Base_Url(this) + "/Experts/index";
        final List<NameValuePair> pairList1 = new ArrayList<NameValuePair>();
        pairList1.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(kvList),
                "LEBI_URLCODE_API")));
        helper.httpPost(url, 2, pairList1, requestReceiver, this.userAgent);
    }

    /**
     * Login callbacks take no action; the pay button checks currentUser at tap time instead.
     */
    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String failMessage) {

    }
}
