/*
 * Shows one skill article with its comments, and lets the user star it locally, share it, comment
 * on it and step through neighbouring articles. onCreate reads the article, its index and a list
 * of article ids from the intent; without an article no views are built and onResume does nothing.
 * onResume and pull-down call getSkill, whose response (request code 0) replaces currenSkill,
 * renders its HTML in the list header and syncs the star from the local database. That response
 * then requests comments (code 1). Comment likes use code 2, and all three responses reach the
 * single requestReceiver, which dispatches on request code and the shared page counter.
 */
package net.taltaria.activity.cqssc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.cqssc.CommentAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.LebiCommonDaoMasterHelper;
import net.taltaria.model.cqssc.CQSSCSkill;
import net.taltaria.model.cqssc.Comment;
import net.taltaria.model.greendao.gen.CQSSCSkillDao;
import net.taltaria.model.greendao.gen.DaoMaster;
import net.taltaria.model.greendao.gen.DaoSession;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 重庆时时彩-技巧详细
 * */

public class CQSSCSkillActivity extends LCBaseActivity {

    private TextView tv_title;
    private String lotid;
    private PullToRefreshListView listView;
    private ImageButton ib_star, ib_share;
    /**
     * Article shown now. It is replaced by the server copy after each content response, and by a
     * tid-only object when the previous/next buttons are used.
     */
    private CQSSCSkill currenSkill;
    /**
     * Position of currenSkill within tidList for the previous/next buttons; defaults to 0 when the
     * intent has no index.
     */
    private int skillIndex;
    private CQSSCSkillDao skillDao;

    private WebView wv_result_contetnt;
    private LinearLayout listViewHeader;
    private TextView tv_result_title;
    private IconTextView tv_other;
    private CommentAdapter commentAdapter;
    /**
     * Ordered article ids to page through; it stays empty when the intent has no list, which
     * blocks both previous and next.
     */
    private List<String> tidList = new ArrayList<String>();
    /**
     * Comments loaded so far across all pages; cleared on resume, on pull-down and when page 1
     * arrives.
     */
    private final List<Comment> commentList = new ArrayList<Comment>();
    /**
     * Comment page last requested; getSkill resets it to 1 and a failed comment request rolls it
     * back.
     */
    private int page = 1;


    /**
     * 启动活动
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_skill);
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        lotid = lotid.replace("old", "");
        MobclickAgent.onEvent(this, lotid + "_skill");
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);

        Intent intent = getIntent();
        currenSkill = (CQSSCSkill) intent.getSerializableExtra("currenSkill");
        skillIndex = intent.getIntExtra("skillIndex", 0);
        if (intent.hasExtra("tidList")) {
            tidList = (List<String>) intent.getSerializableExtra("tidList");
        }
        // Returning here skips initView and leaves commentAdapter null, which is why onResume
        // checks the same condition before using it.
        if (currenSkill == null) {
            return;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currenSkill == null) {
            return;
        }
        // Every return to this screen reloads the article and restarts comments from page 1.
        commentList.clear();
        commentAdapter.setData(commentList, true);
        page = 1;
        getSkill();
    }

    private void initView() {
        ib_star = (ImageButton) findViewById(R.id.ib_star);
        ib_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starred state is the presence of a row in the local database: starring inserts
                // or replaces the row for this article, unstarring deletes it, and the icon and
                // flag are flipped to match. skillDao is assigned further down, before any click
                // can run.
                if (currenSkill.isStar()) {
                    ib_star.setImageResource(R.drawable.icon_star_no);
                    currenSkill.setStar(!currenSkill.isStar());
                    skillDao.delete(currenSkill);
                } else {
                    ib_star.setImageResource(R.drawable.icon_star_yes);
                    currenSkill.setStar(!currenSkill.isStar());
                    skillDao.insertOrReplace(currenSkill);
                }
            }
        });
        // Opens the local database behind the star feature; the content response later queries it
        // by tid to set the icon.
        LebiCommonDaoMasterHelper masterHelper = new LebiCommonDaoMasterHelper(this, "GREEN_DAO_DATABASE_NAME", null);
        DaoMaster daoMaster = new DaoMaster(masterHelper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        skillDao = daoSession.getCQSSCSkillDao();

        tv_title = (TextView) findViewById(R.id.tv_title);
        // A null type marks an article opened from favorites; otherwise "hot" gives the hot-skills
        // title and any other type the latest-posts title.
        if (currenSkill.getType() != null) {
            tv_title.setText(currenSkill.getType().equals("hot") ? "热门技巧" : "最新发布");
        } else {
            tv_title.setText("我的收藏");
        }

        ib_share = (ImageButton) findViewById(R.id.ib_share);
        // Share and comment clicks are handled in onClick below.
        ib_share.setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.lv_comments);


        commentAdapter = new CommentAdapter(this, false);
        commentAdapter.setIsCurUser(currentUser);
        // Title, meta line and WebView sit in a list header, so the article scrolls together with
        // its comments.
        listViewHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_cqssc_skill_webview, null, false);
        listView.getRefreshableView().addHeaderView(listViewHeader);
        listView.setAdapter(commentAdapter);
        // BOTH allows pull-down to reload and pull-up to load more; the receiver narrows this
        // after a short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restoring BOTH re-enables pull-up, which a short last page may have switched
                // off.
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                commentList.clear();
                commentAdapter.setData(commentList, true);
                // getSkill chains into the comment request, so this one call refreshes both the
                // article and its comments.
                getSkill();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An empty list restarts from page 1. Otherwise, after page 1 a count that is not
                // a multiple of 10 stops loading. For example, 25 comments on page 2 gives 25 % 10
                // = 5, so no request is sent and only the indicator is closed, while 30 comments
                // would move on to page 3.
                if (commentList == null || commentList.size()==0) {
                page = 1;
                getCommentList(page);} else {
                    if (page > 1 && commentList.size() % 10 != 0) {
                        Toast.makeText(CQSSCSkillActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
                        // No response will arrive to end this pull, so the indicator is closed
                        // here after 200 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listView.onRefreshComplete();
                            }
                        }, 200);
                    } else {
                        page++;
                        getCommentList(page);
                    }

                }

            }


        });
        wv_result_contetnt = (WebView) listViewHeader.findViewById(R.id.wv_result_contetnt);
        tv_result_title = (TextView) listViewHeader.findViewById(R.id.tv_result_title);
        tv_other = (IconTextView) listViewHeader.findViewById(R.id.tv_other);
        wv_result_contetnt.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript is enabled for the article HTML that the content response loads into this
        // view.
        wv_result_contetnt.getSettings().setJavaScriptEnabled(true);
        wv_result_contetnt.getSettings().setBuiltInZoomControls(false);

        wv_result_contetnt.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startProgress(CQSSCSkillActivity.this);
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
                Utils.Toast(CQSSCSkillActivity.this, "网页加载失败，请检查您的网络");
            }

            // Every link tapped in the article opens in an external activity through ACTION_VIEW;
            // returning true keeps the WebView on the article.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(s);
                intent.setData(content_url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }
        });
        setViews();
    }

    // 设置表头的文字
    private void setViews() {
        // In the meta line, the {fa-...} tokens are drawn as icons by IconTextView. A missing
        // author falls back to a fixed site name, missing views to "--" and a missing date to an
        // empty string.
        tv_result_title.setText(currenSkill.getSubject() != null ? currenSkill.getSubject() : "");
        tv_other = (IconTextView) listViewHeader.findViewById(R.id.tv_other);
        StringBuffer sb = new StringBuffer();
        sb.append("{fa-user}").append(" ").append(currenSkill.getAuthor() != null ? currenSkill.getAuthor() : "乐彩网").append("       ")
                .append("{fa-mouse-pointer}").append(" ").append(currenSkill.getViews() != null ? currenSkill.getViews() : "--").append("       ")
                .append("{fa-clock-o}").append(" ").append(currenSkill.getDateline() != null ? currenSkill.getDateline() : "");
        tv_other.setText(sb.toString());
        // Resetting the scroll keeps a newly loaded article from opening at the previous one's
        // offset.
        wv_result_contetnt.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Commenting needs a logged-in user; otherwise the login screen opens and nothing else
        // happens.
        if (v.getId() == R.id.ll_comment) {
            //点击评论时判断是否登录 未登录跳转登录界面
            if (LoginRegisterUtils.getUser(this) == null) {
                gotoLogin(null);
                return;
            }

             Intent intent = new Intent(this, CommentAddActivity.class);
             intent.putExtra("skill", currenSkill);
             intent.putExtra("type", CommentAddActivity.TypeEnum.COMMENT_ADD.getType());
             startActivity(intent);
        } else if (v.getId() == R.id.ib_share) {
            // The share link is built from the lottery id as subdomain, the configured domain and
            // the article tid, with a query marking it as an app share.
            String linkUrl = "https://" + lotid + "." + ConstantsURL.getDomainUrl(this) + "/skills/show/id/"
                    + currenSkill.getTid() + ".html?from=appshare";
            String message = currenSkill.getMessage();
            String title = "乐彩网-" + LotteryNumberUtils.getLotnameByLotid(lotid) + "-" + currenSkill.getSubject();
            share(linkUrl, title, message);
        }
    }

    //获取评论
    private void getCommentList(int _page) {
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        // The comment service identifies the article by its page address without a scheme, plus
        // its subject; the page size is fixed at 20.
        params.add(new BasicNameValuePair("uri", "//" + lotid + "." + ConstantsURL.getDomainUrl(this) + "/skills/show/id/" + currenSkill.getTid() + ".html"));
        params.add(new BasicNameValuePair("name", currenSkill.getSubject()));
        params.add(new BasicNameValuePair("limit", "20"));
        params.add(new BasicNameValuePair("page", "" + _page));
        params.add(new BasicNameValuePair("order",""));
        String url = ConstantsURL.getCommenter_Base_Url(this) + ConstantsURL.COMMNETS_LIST_URL;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        // All parameters are joined into one string and encoded with Authcode under a fixed key,
        // and only that value is sent, as "code".
        data.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
        helper.httpPost(url, 1, data, requestReceiver, userAgent);
    }
    //获取技巧
    private void getSkill() {
        // Because page is reset here, the comment request chained from this response always
        // fetches page 1.
        page = 1;
        startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        params.add(new BasicNameValuePair("tid", currenSkill.getTid()));
        String url = ConstantsURL.getAPI_Base_Url(this) + "gp/skills/getcontent";
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        data.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.LECAI_CQSSC_API)));
        // Request code 0 marks this as the content response for requestReceiver.
        helper.httpPost(url, 0, data, requestReceiver, userAgent);
    }

    // 评论点赞
    public void like(boolean praise, Comment comment) {

        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        params.add(new BasicNameValuePair("comment_id", "" + comment.getId()));
        // A true praise sends is_good=true and false sends is_good=false; the code 2 response only
        // stops the progress indicator.
        params.add(new BasicNameValuePair("is_good", praise ? "true" : "false"));
        String url = ConstantsURL.getCommenter_Base_Url(this) + ConstantsURL.COMMNETS_COMMENT_LIKE;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        data.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
        helper.httpPost(url, 2, data, requestReceiver, userAgent);
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Each branch needs status 10200 and a non-empty body; anything else falls to the
            // final branch.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                // When the content response is not a success, comments are not requested and only
                // the progress indicator stops.
                if (baseModel.isSuccess()) {
                    JSONObject json = JSON.parseObject(body);
                    JSONObject dataJson = json.getJSONObject("data");
                    // The server copy replaces currenSkill, so a tid-only object from paging gains
                    // its subject, message and author here; the lottery id is set locally.
                    currenSkill = JSON.parseObject(dataJson.toJSONString(), CQSSCSkill.class);
                    currenSkill.setLotid(lotid);
                    // View updates and the star lookup run on the UI thread. If the database query
                    // throws, the star icon and flag keep their previous values.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wv_result_contetnt.loadDataWithBaseURL(null, currenSkill.getMessage(), "text/html", "utf-8", null);
                            setViews();
                            try {
                                final List<CQSSCSkill> skillList = skillDao.queryBuilder().where(CQSSCSkillDao.Properties.Tid.eq(currenSkill.getTid())).build().list();
                                if (skillList != null && skillList.size() > 0) {
                                    ib_star.setImageResource(R.drawable.icon_star_yes);
                                    currenSkill.setStar(true);
                                } else {
                                    ib_star.setImageResource(R.drawable.icon_star_no);
                                    currenSkill.setStar(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // page is 1 here, since getSkill reset it before sending.
                    getCommentList(page);
                } else {
                    stopProgress();
                }
            } else if (requestCode == 1 && status == 10200 && body != null && body.length() > 0) {
                BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                if (baseModel.isCodeSuccess()) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        commentList.clear();
                    }
                    JSONObject jsonObject = JSON.parseObject(body);
                    JSONObject jsonObjectSubject = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = JSON.parseArray(jsonObjectSubject.get("comments").toString());
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        String jsonString = jsonObject2.toJSONString();
                        Comment comment = JSON.parseObject(jsonString, Comment.class);
                        commentList.add(comment);
                    }
                    if (commentList.size() > 0) {
                        // A total that is not a multiple of BBS_PAGE_NUMBER means a short last
                        // page. Pull-up is turned off at once, and 1.5 s later the view is reset
                        // to pull-down only until a pull-down restores BOTH.
                        if (commentList.size() % ConstantsURL.BBS_PAGE_NUMBER != 0) {
                            listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listView.onReset();
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                            }, 1500);
                        }

                    }

                }
                // With no comments, a single empty Comment is added, so the adapter always
                // receives at least one item. This runs for every code 1 response with status
                // 10200, whether isCodeSuccess held or not.
                if (commentList.size() == 0) {
                    Comment comment = new Comment();
                    commentList.add(comment);
                }
                commentAdapter.setData(commentList, true);
                stopProgress();
            } else if (requestCode == 2 && status == 10200 && body != null && body.length() > 0) {
                BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                if (baseModel.isCodeSuccess()) {
                }
                stopProgress();
            } else {
                ToastUtils.toast(CQSSCSkillActivity.this, R.string.network_problem);
                // Undoing the pull-up increment makes the next pull-up ask for the same page
                // again. For example, a failed page 3 sets page back to 2, and the next pull-up
                // requests 3.
                if (requestCode == 1 && page > 1) {
                    page--;
                }
                stopProgress();
            }
            // Every response, in every branch, ends the pull-to-refresh indicator.
            listView.onRefreshComplete();
        }
    };

    // 下一篇 和上一篇
    public void onButtonClick(View v) {
        if (v.getId() == R.id.bt_pre) {
            // Previous is refused at index 0 or with no id list, and next at the last index or
            // with no id list. For example, with 5 ids, index 4 has no next, while index 2 moves
            // to 3.
            if (skillIndex == 0 || tidList.size() == 0) {
                Utils.Toast(CQSSCSkillActivity.this, "没有上一篇章啦!");
            } else {
                skillIndex--;
                // Only the tid is known here; getSkill fetches the rest, and its response redraws
                // the header and star.
                currenSkill = new CQSSCSkill(tidList.get(skillIndex));
                getSkill();
            }
        } else if (v.getId() == R.id.bt_next) {
            if (tidList.size() == 0 || skillIndex == tidList.size() - 1) {
                Utils.Toast(CQSSCSkillActivity.this, "已经没有数据啦!");
            } else {
                skillIndex++;
                currenSkill = new CQSSCSkill(tidList.get(skillIndex));
                getSkill();
            }
        }
    }
}
