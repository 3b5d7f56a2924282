/*
 * Shows one original article with its title, view count, publish date, author and a body loaded
 * into a WebView. Previous/next buttons move through a list passed in the launching Intent, and a
 * star button saves or deletes the article in a local greenDAO table. onCreate reads the Intent
 * extras, initView wires up the views and the DAO, then reload fills the screen. When the article
 * has no title, reload fetches its JSON over HTTP instead, and the receiver parses it, replaces
 * currentArticle and calls reload again. onDestroy closes the database helper that initView opens.
 */
package net.taltaria.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.parallaxscroll.ParallaxScrollView;
import net.taltaria.model.Article;
import net.taltaria.model.LebiCommonDaoMasterHelper;
import net.taltaria.model.greendao.gen.ArticleDao;
import net.taltaria.model.greendao.gen.DaoMaster;
import net.taltaria.model.greendao.gen.DaoSession;

/**
 * 原创
 */
public class YuanChuangActivity extends LCBaseActivity {

    /**
     * The article on screen. Prev/next navigation or a parsed network result replaces it, and its
     * star flag mirrors whether a row with its id exists through articleDao.
     */
    private Article currentArticle;

    /**
     * Position of currentArticle inside articleList; it is 0 when the launching Intent has no
     * index extra.
     */
    private int articleIndex;

    /**
     * Starts as an empty list so the size checks in onButtonClick still hold when no list extra is
     * passed.
     */
    private List<Article> articleList = new ArrayList<Article>();

    private ParallaxScrollView parallaxScrollView;

    private TextView tv_result_title;

    private TextView tv_result_views;

    private TextView tv_result_pubdate;

    private TextView tv_views;

    private TextView tv_author;

    private WebView wv_result_contetnt;


    private ImageButton ib_star;

    private ImageButton ib_share;

    /**
     * Assigned in initView; reload and the star listener both depend on it, so they need initView
     * to have run first.
     */
    private ArticleDao articleDao;

    private LebiCommonDaoMasterHelper jhelper;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuanchuang_content);
        super.setBackButton(this);
        Intent intent = getIntent();
        // May be null; then initView is skipped and no view is bound or loaded.
        currentArticle =  (Article) intent.getSerializableExtra("article");

        parallaxScrollView = (ParallaxScrollView) findViewById(R.id.ParallaxScrollView);

        articleIndex = intent.getIntExtra("articleIndex", 0);
        if (intent.hasExtra("articleList")) {
            articleList = (List<Article>) intent.getSerializableExtra("articleList");
        }
        if(currentArticle != null){
             initView();
        }
    }

    /**
     * Finds the views, attaches listeners, opens the DAO and then calls reload. reload runs before
     * the user agent, JavaScript and WebViewClient are set on the WebView.
     */
    private void initView() {
        ib_share = (ImageButton) findViewById(R.id.ib_share);
        ib_share.setOnClickListener(this);
        ib_star = (ImageButton) findViewById(R.id.ib_star);
        ib_star.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The icon, the in-memory flag and the stored row are changed together, so the
                // next reload's id query agrees with what the user sees.
                if (currentArticle.isStar()) {
                    ib_star.setImageResource(R.drawable.icon_star_no);
                    currentArticle.setStar(!currentArticle.isStar());
                    articleDao.delete(currentArticle);
                } else {
                    ib_star.setImageResource(R.drawable.icon_star_yes);
                    currentArticle.setStar(!currentArticle.isStar());
                    articleDao.insertOrReplace(currentArticle);
                }
            }
        });

        // Opens the database named by this literal string; jhelper is kept so onDestroy can close
        // it.
        jhelper = new LebiCommonDaoMasterHelper(this,
                "GREEN_DAO_DATABASE_NAME", null);
        DaoMaster daoMaster = new DaoMaster(jhelper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        articleDao = daoSession.getArticleDao();
        // 标题
        tv_result_title = (TextView) findViewById(R.id.tv_result_title);
        // 浏览数
        tv_result_views = (TextView) findViewById(R.id.tv_result_views);
        // 发布时间
        tv_result_pubdate = (TextView) findViewById(R.id.tv_result_pubdate);
        // 浏览数 v:
        tv_views = (TextView) findViewById(R.id.tv_views);
        tv_views.setVisibility(View.VISIBLE);
        // webView 原创内容
        wv_result_contetnt = (WebView) findViewById(R.id.wv_result_contetnt);
        tv_result_views.setVisibility(View.VISIBLE);
        // 作者信息
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_author.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YuanChuangActivity.this, YuanChuangListActivity.class);
                intent.putExtra("ename", currentArticle.getEname());
                startActivity(intent);
            }
        });
        // Must come after every findViewById and the DAO setup above, because reload uses all of
        // them.
        reload();
        wv_result_contetnt.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
        wv_result_contetnt.getSettings().setJavaScriptEnabled(true);
        wv_result_contetnt.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startProgress(YuanChuangActivity.this);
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
                Utils.Toast(YuanChuangActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only links containing this path load inside the WebView. Any other URL is handed
                // to another app through ACTION_VIEW, and returning true stops the WebView from
                // navigating itself.
                if (url != null && url.indexOf("home/paperclick.php") > -1) {
                    return false;
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    return true;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

        });
    }

    /**
     * With a null title this only starts the network fetch and leaves the views alone. Otherwise
     * the star state comes from a DAO query by id; if that query throws, the trace is printed and
     * the previous star state stays.
     */
    private void reload() {

        // 更新Star信息
        // 默认为false
        if (currentArticle.getTitle() == null) {
            loadYuanChuang();
            return;
        }
        try {
            List<Article> articles = articleDao.queryBuilder().where(ArticleDao.Properties.Id.eq(currentArticle.getId()))
                    .build().list();
            if (articles != null && articles.size() > 0) {
                // 已经收藏过,设置成True
                ib_star.setImageResource(R.drawable.icon_star_yes);
                currentArticle.setStar(true);
            } else {
                ib_star.setImageResource(R.drawable.icon_star_no);
                currentArticle.setStar(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_result_title.setText(Html.fromHtml(currentArticle.getTitle()));
        // Views is stored as a string and the screen shows one more than the stored value. For
        // example, "41" displays 42; the increment is not written back to the article.
        int intViews = Integer.parseInt(currentArticle.getViews());
        intViews = intViews + 1;
        tv_result_views.setText(intViews + "");
        tv_result_pubdate.setText(currentArticle.getPubdate());

        tv_author.setText("作者：" + currentArticle.getEname());
        if (CommonUtil.isConnecting(this)) {
            // Substitutes the article id into the path and appends it to the base URL. For
            // example, id "123" gives base + "paper.php?action=detail&id=123", the same address
            // loadYuanChuang requests as JSON.
            wv_result_contetnt.loadUrl(ConstantsURL.getLotNumber_Base_Url(this)
                    + "paper.php?action=detail&id={ID}".replace("{ID}", currentArticle.getId()));
            wv_result_contetnt.requestLayout();
        } else {
            Utils.Toast(YuanChuangActivity.this, "网页加载失败，请检查您的网络");
        }
        // 移动到 顶部
        wv_result_contetnt.scrollTo(0, 0);
        parallaxScrollView.requestLayout();
        parallaxScrollView.invalidate();
        parallaxScrollView.scrollTo(0, 0);
    }

    /**
     * The previous button stops at index 0 and the next button stops at the last index. For
     * example, with 3 articles at index 2, next only shows a toast. An empty list blocks both
     * directions.
     */
    public void onButtonClick(View view) {
        if (view.getId() == R.id.bt_pre) {
            if (articleIndex == 0 || articleList.size() == 0) {
                Utils.Toast(YuanChuangActivity.this, "没有上一篇啦!");
                return;
            }
            --articleIndex;
            currentArticle = articleList.get(articleIndex);
            reload();
        } else if (view.getId() == R.id.bt_next) {

            if (articleList.size() == 0 || articleIndex == articleList.size() - 1) {
                Utils.Toast(YuanChuangActivity.this, "已经没有数据啦!");
                return;
            }
            ++articleIndex;
            currentArticle = articleList.get(articleIndex);
            reload();
        }
    }

    /**
     * Only status 10200 with a non-empty body reaches parseJson; anything else shows a network
     * toast. Progress is stopped in both cases, pairing with startProgress in loadYuanChuang.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(YuanChuangActivity.this, "网络出现问题，请检查您的网络", 0, 2);
            }
            YuanChuangActivity.super.stopProgress();
        }
    };


    /**
     * 原创内容
     */
    private void loadYuanChuang() {
        // Progress shown here is hidden by requestReceiver once the response arrives, whether or
        // not it succeeded.
        super.startProgress(this);
        String url = ConstantsURL.getLotNumber_Base_Url(this)
                + "paper.php?action=detail&id={ID}".replace("{ID}", currentArticle.getId());
        // Request code 0 is what routes the response to case 0 in parseJson.
        ConnectionHelper.obtainInstance().httpGet(url, 0, requestReceiver, super.userAgent);
    }

    private void parseJson(String content, int id) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        // Request code 0 is the only code handled; any other code is ignored.
        switch (id) {
            case 0:
                try {
                    Article article = JSON.parseObject(content, Article.class);
                    // A result without a title is rejected because reload would treat it as
                    // unloaded and start the same fetch again.
                    if (article.getTitle() == null) {
                        ToastUtils.toast(YuanChuangActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                        break;
                    }
                    currentArticle = article;
                    reload();
                } catch (Exception e) {
                    // Parse failures are only logged, with the raw body placed in the log tag, so
                    // the screen keeps its previous state.
                    Log.d(" parse json: " + content + ",", e.getMessage());
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // jhelper is still null when the Intent carried no article and initView never ran.
        if (jhelper != null) {
            jhelper.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The share text joins the lottery name looked up from the article's lotid with its title,
        // and the link is built from the article id.
        if (view.getId() == R.id.ib_share) {
            share("https://m.lottery.example/content/index/id/" + currentArticle.getId() + "/f/0.html","乐彩网-" + LotteryNumberUtils.getLotnameByLotid(currentArticle.getLotid()) + "-" + currentArticle.getTitle(),"原创分析");
        }
    }

}
