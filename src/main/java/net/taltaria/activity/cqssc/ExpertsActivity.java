/*
 * Shows one expert's profile, the expert's newest lottery recommendation or plan, and a scored
 * history of past items, with follow, share and paid-unlock actions. Loading is a chain: refresh
 * asks for the next issue, that answer triggers getExpert, its success triggers getNewestArticle,
 * and that success triggers getHistoryList. Every answer is routed by a request code into
 * parseJson, which binds the views. Fields carry state along the chain: lotid and atype pick the
 * lottery and the content kind (0 recommendations, 1 plans), number holds the upcoming issue used
 * for plan progress, and num is the history band size. Switching content kind or band reloads the
 * history or the whole chain, and a successful purchase restarts it through refresh.
 */
package net.taltaria.activity.cqssc;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.adapter.cqssc.ExpertAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.cqssc.CQSSCExpert;
import net.taltaria.model.cqssc.CQSSCNumber;
import net.taltaria.model.cqssc.SetPrices;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements the checked-change listener for rg_type, so switching between ordinary
 * recommendations and plans is handled in onCheckedChanged.
 */
public class ExpertsActivity extends LCBaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Lottery id sent with every request and stamped on each parsed article; onCreate replaces
     * this default with the value saved under PREFERENCE_SSC_LOTID, with any "old" text removed.
     */
    private String lotid = "kl8";
    private String expertId;
    /**
     * Id of the item being bought: set by pay from the chosen article and read by fukuan, so pay
     * must run first.
     */
    private String aid;
    private CQSSCExpert expert;
    private CQSSCArticle lastArticle;
    /**
     * Upcoming issue from the next-issue answer; the newest-plan display looks for its issue in
     * the plan's issue list to show which round is running.
     */
    private CQSSCNumber number;
    /**
     * Set only by the getuser answer (code 10) when its status is "1"; the insufficient-balance
     * recharge dialog is offered only while this is non-null.
     */
    private User user;
    private ExpertAdapter expertAdapter;
    private TextView tv_user_name;
    private TextView tv_follow_count;
    private TextView tv_introduce;
    private TextView tv_term_no, tv_payTitle, tv_tongji;
    private RoundedImageView iv_user_avatar;
    private ListView refreshListView;
    private IconTextView tv_follow;
    private IconButton itv_refresh;
    private RelativeLayout rl_pay;
    private TextView tv_issue, tv_kj, tv_result, tv_numbers;
    private TextView tv_title, tv_title_kpi, tv_title_issue, tv_title_opennumber;
    ProgressBar pb_history_article;
    ProgressBar pb_newest_article;
    /**
     * Price options for the current atype, reloaded whenever atype changes; pay uses only the
     * first entry.
     */
    private List<SetPrices> setPriceList = new ArrayList<>();
    /**
     * History band size: how many past items are requested, the band stamped on each row, and the
     * divisor of the displayed hit rate.
     */
    private int num = 30;
    /**
     * Parsed history rows. Besides feeding the adapter, an empty list marks a first load, which
     * uses the full-screen progress instead of the small bars.
     */
    private final List<CQSSCArticle> rankEntities = new ArrayList<>();
    private RadioGroup rg_history,rg_type;
    private RadioButton rb_10, rb_20, rb_30, rb_50, rb_100;
    /**
     * Content kind: 0 for ordinary recommendations, 1 for plans. It selects endpoints, JSON
     * shapes, id fields and labels throughout the screen.
     */
    private int atype = 0;
    /**
     * Shared callback for the ConnectionHelper and ServerAPI requests here; the request code it
     * receives is passed to parseJson to choose how the body is read.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            //请求成功
            if (status == 10200 && body != null && body.length() > 0) {
                // Only status 10200 with a non-empty body is parsed. Anything else shows the
                // reload hint and stops the full-screen progress.
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(ExpertsActivity.this, "数据加载失败，请点击刷新按钮重新加载。", Toast.LENGTH_SHORT, 2);
                ExpertsActivity.super.stopProgress();
                // Codes 2 and 3 belong to the newest-article and history loads, which each have
                // their own small progress bar.
                if (requestCode == 2) {
                    pb_newest_article.setVisibility(View.GONE);
                } else if (requestCode == 3) {
                    pb_history_article.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the user field follows logins made elsewhere; its
        // answer (code 10) does not take part in the load chain.
        getUserInfo();
        if (expert != null) {
            // Saves the expert's lottery as the shared preference and updates lotid in the same
            // expression; onCreate and getSpearate read this preference back.
            PreferencesUtils.putString(this, "PREFERENCE_SSC_LOTID", lotid = expert.getLotid());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_experts);
        pb_history_article = (ProgressBar) findViewById(R.id.pb_history_article);
        pb_newest_article = (ProgressBar) findViewById(R.id.pb_newest_article);
        // Every expert, article and history request uses expertId, and so does the share link.
        expertId = getIntent().getStringExtra("expertId");
        // atype can also come from the intent; without it the field keeps 0, ordinary
        // recommendations.
        if (getIntent().getExtras().containsKey("atype")) {
            atype = (int) getIntent().getExtras().get("atype");
        }
        if (StringUtils.isEmpty(lotid)) {
            lotid = "kl8";
        }
        expertAdapter = new ExpertAdapter(this);
        // The saved preference overrides the field default. "old" is then stripped, so a saved
        // "kl8old" becomes "kl8", and the result also names the analytics event below.
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        //友盟统计-进入专家方案列表页面
        lotid = lotid.replace("old", "");
        MobclickAgent.onEvent(this, lotid + "_expert");

        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_follow_count = (TextView) findViewById(R.id.tv_follow_count);
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);
        iv_user_avatar = (RoundedImageView) findViewById(R.id.iv_user_avatar);
        tv_issue = (TextView) findViewById(R.id.tv_issue);
        tv_kj = (TextView) findViewById(R.id.tv_kj);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_numbers = (TextView) findViewById(R.id.tv_numbers);
        tv_title_kpi = (TextView) findViewById(R.id.tv_title_kpi);
        tv_title_issue = (TextView) findViewById(R.id.tv_title_issue);
        tv_title_opennumber = (TextView) findViewById(R.id.tv_title_opennumber);
        rl_pay = (RelativeLayout) findViewById(R.id.rl_pay);
        // The pay area buys whatever lastArticle the newest-article answer left; pay returns at
        // once while it is null.
        rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(lastArticle);
            }
        });
        tv_payTitle = (TextView) findViewById(R.id.tv_payTitle);
        tv_tongji = (TextView) findViewById(R.id.tv_tongji);
        Button bt_back = (Button) findViewById(R.id.bt_back);
        if (bt_back != null) {
            bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertsActivity.this.finish();
                }
            });
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        refreshListView = (ListView) findViewById(R.id.lv_results);
        refreshListView.setAdapter(expertAdapter);
        tv_follow = (IconTextView) findViewById(R.id.tv_follow);
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the expert answer has arrived. Without a login the user
                // goes to LoginActivity; otherwise the follow state picks the unfollow or follow
                // call, whose answer returns through requestReceiver under ServerAPI's follow
                // request ids.
                if (expert == null) {
                    return;
                }
                if (LoginRegisterUtils.getUser(ExpertsActivity.this) == null) {
                    Intent intent = new Intent(ExpertsActivity.this, LoginActivity.class);
                    intent.putExtra("apiType", "LB_AND");
                    startActivityForResult(intent, ConstantsURL.LOGIN);
                } else {
                    if (expert.isFollowed()) {
                        //取消关注
                        ServerAPI.setUnFollowExpert(ExpertsActivity.this, expert.getEid(), lotid, requestReceiver);
                    } else {
                        //添加关注
                        ServerAPI.setFollowExpert(ExpertsActivity.this, expert.getEid(), lotid, requestReceiver);
                    }
                }
            }
        });

        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the expert list screen without passing anything.
                Intent it = new Intent(ExpertsActivity.this, ExpertListActivity.class);
                startActivity(it);
            }
        });
        findViewById(R.id.ib_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        tv_term_no = (TextView) findViewById(R.id.tv_term_no);
        itv_refresh = (IconButton) findViewById(R.id.itv_refresh);
        itv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual reload shows the full-screen progress and restarts the whole chain from
                // the next issue.
                startProgress(ExpertsActivity.this);
                refresh();
            }
        });
        // Loaded before the radio groups are wired so that pay has prices for the starting atype.
        setPriceList = ServerAPI.getSetPriceList(this, atype);
        rg_history = findViewById(R.id.rg_history);
        rb_10 = (RadioButton) findViewById(R.id.rb_10);
        rb_20 = (RadioButton) findViewById(R.id.rb_20);
        rb_30 = (RadioButton) findViewById(R.id.rb_30);
        rb_50 = (RadioButton) findViewById(R.id.rb_50);
        rb_100 = (RadioButton) findViewById(R.id.rb_100);
        rg_type = findViewById(R.id.rg_type);
        // The listener is attached before any check call. Any change of checked button below runs
        // onCheckedChanged, which sets atype from the button, reloads prices, reapplies the
        // history band and calls refresh.
        rg_type.setOnCheckedChangeListener(this);
        rg_type.check(R.id.rb_article);
        // Selects the content tab that matches atype as it stands at this point.
        if(atype == 0){
            RadioButton rb_article = findViewById(R.id.rb_article);
            rb_article.setChecked(true);
        }else{
            RadioButton rb_sch = findViewById(R.id.rb_sch);
            rb_sch.setChecked(true);
        }

        // Starts the load chain. Its answers fill the expert, then the newest article, then the
        // history.
        refresh();
    }

    public void refresh() {
        //获取下一期信息
        ServerAPI.getNextIssue(this, lotid, requestReceiver);
    }

    /**
     * 获取专家信息
     */
    private void getExpert() {
        // Full-screen progress is used only while no history is shown, so a reload over existing
        // data does not cover it.
        if (rankEntities.size() == 0) {
            super.startProgress(this);
        }
        // The expert body is parsed as type 0 before getNewestArticle runs. This puts expert in
        // place before the newest article and the history summary read its KPI names.
        CQSSCNetworkService.getInstance(userAgent).getExpert(this, lotid, expertId, new CQSSCNetworkService.OnCQSSCListener() {
            @Override
            public void onSuccess(String content) {
                parseJson(content, 0);
                //请求最新方案
                getNewestArticle();
            }

            @Override
            public void onError(String content) {
                // On failure the chain stops here: neither the newest article nor the history is
                // requested.
                updateFailWaning(null);
                ExpertsActivity.super.stopProgress();
            }
        });
        CommonUtil.getCommonParametersWithUser(this);
    }

    private void updateFailWaning(String message) {
        // A null or empty message falls back to the generic reload hint.
        ToastUtils.toast(this, StringUtils.isEmpty(message) ? "数据加载失败，请点击刷新按钮重新加载。" : message, Toast.LENGTH_SHORT, 2);
    }

    /**
     * 支付购买
     */
    private void fukuan(String type) {
        // Sends the purchase. Common user parameters plus lotid, the id from pay, the price key as
        // type and the uid are joined and encoded with Authcode into one "code" field. Plans post
        // the id as "id" to the plan endpoint; recommendations post it as "aid" to the article
        // endpoint. The answer returns as request code 1.
        super.startProgress(this);
        ConnectionHelper cHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        params.add(new BasicNameValuePair("lotid", lotid));
        if (atype == 1) {
            params.add(new BasicNameValuePair("id", aid));
        } else {
            params.add(new BasicNameValuePair("aid", aid));
        }
        params.add(new BasicNameValuePair("type", type));
        // Needs a logged-in user; pay opens the confirm dialog leading here only when getUser is
        // non-null.
        User user = LoginRegisterUtils.getUser(this);
        params.add(new BasicNameValuePair("uid", user.getUid()));
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.LECAI_CQSSC_API)));

        cHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + (atype == 1 ? "gp/arcs/pay_lebisch_gp" : "gp/arcs/pay_lebiarcs_gp"), 1, postParams,
                requestReceiver, userAgent);
    }

    /**
     * 通过网络获取最新精准预测
     */
    private void getNewestArticle() {
        // Shown while the newest article loads; type 2 parsing hides it as its first step.
        pb_newest_article.setVisibility(View.VISIBLE);
        CQSSCNetworkService.getInstance(userAgent).getNewestArticle(this, lotid, expertId, atype, new CQSSCNetworkService.OnCQSSCListener() {
            @Override
            public void onSuccess(String content) {
                // After the newest article is bound the history is requested. Type 2 parsing may
                // already have requested it when the article id changed or no history was loaded.
                parseJson(content, 2);
                //请求历史
                getHistoryList();
            }

            @Override
            public void onError(String content) {
                // On failure only a toast appears; the history is not requested.
                updateFailWaning(null);
            }
        });
    }

    private void getHistoryList() {
        //预加载历史方案列表
        expertAdapter.setData(new ArrayList<CQSSCArticle>(),true);
        refreshListView.requestLayout();
        refreshListView.invalidate();
        refreshListView.scrollTo(0, 0);
        // A first load uses the full-screen progress; otherwise only the small history bar is
        // shown, and type 3 parsing hides it.
        if (rankEntities.size() == 0) {
            super.startProgress(this);
        } else {
            pb_history_article.setVisibility(View.VISIBLE);
        }

        // Requests num items for the current lotid, expert and atype; the body is parsed as type
        // 3.
        CQSSCNetworkService.getInstance(userAgent).getHistoryList(this, lotid, expertId, atype, num, new CQSSCNetworkService.OnCQSSCListener() {
            @Override
            public void onSuccess(String content) {
                parseJson(content, 3);
            }

            @Override
            public void onError(String content) {
                updateFailWaning(null);
            }
        });
    }


    /**
     * 获取用户信息并更新界面
     */
    public void getUserInfo() {
        // Posts the common user parameters, encoded with Authcode under the key string shown. The
        // answer arrives as code 10, which either stores the user or logs out.
        if (rankEntities.size() == 0) {
            super.startProgress(this);
        }
        ConnectionHelper cHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
        cHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/getuser", 10, postParams, requestReceiver, userAgent);
    }

    /**
     * Dispatches every answer. requestType picks the branch: 0 expert, 1 purchase, 2 newest
     * article, 3 history, the follow and unfollow ids, 10 user, and the next-issue id. Branches
     * are tested in this order and the first match wins. Blank content is ignored. Any exception
     * thrown while parsing or binding is logged with the body and stops the progress, and views
     * updated before the exception keep their new content.
     */
    private void parseJson(String content, int requestType) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        try {
            if (requestType == 0) {
                BaseModel base = JSON.parseObject(content, BaseModel.class);
                // On a failed answer the message is toasted and the progress stopped, but only
                // when the server supplies a message.
                if (base.isSuccess()) {
                    //专家信息
                    JSONObject jo = JSON.parseObject(content);
                    // The expert comes from the nested "data" object; lotid is stamped on it so
                    // that onResume can save it as the preference.
                    expert = JSON.parseObject(jo.getJSONObject("data").toJSONString(),
                            CQSSCExpert.class);

                    if (expert != null) {
                        expert.setLotid(lotid);
                        //显示专家信息
                        tv_user_name.setText(expert.getEname() != null ? expert.getEname() : "");
                        // Plans use the plan KPI name followed by "计划" (plan); recommendations use
                        // the KPI name followed by "推荐" (recommend).
                        tv_title_kpi.setText(atype == 1 ? expert.getSchkpiname() + "计划" : expert.getKpiname() + "推荐");
                        tv_title.setText("专家" + tv_user_name.getText().toString() + "的主页");
                        StringBuffer sb = new StringBuffer("共<font color=ffff00>").append(expert.getCollect()).append("</font>个粉丝");
                        tv_follow_count.setText(Html.fromHtml(sb.toString()));
                        tv_introduce.setText(Html
                                .fromHtml(expert.getIntroduce() != null ? expert.getIntroduce() : "乐彩网-" + LotteryNumberUtils.getLotnameByLotid(lotid) + "专家"));
                        // The tab group for switching to plans appears only when the introduction
                        // contains "计划推荐"; for other experts it is hidden.
                        if (!StringUtils.isEmpty(expert.getIntroduce()) && expert.getIntroduce().contains("计划推荐")) {
                            rg_type.setVisibility(View.VISIBLE);
                        } else {
                            rg_type.setVisibility(View.GONE);
                        }
                        // The button text reflects the follow state; the follow and unfollow
                        // answers set the same two strings.
                        if (expert.isFollowed()) {
                            this.tv_follow.setText("{fa-minus-circle} 已关注");
                        } else {
                            this.tv_follow.setText("{fa-heart-o} 关 注");
                        }
                        if (expert.getPicurl() != null) {
                            // Glide loads the avatar as a bitmap, and setResource wraps it in a
                            // circular RoundedBitmapDrawable before showing it. Without a URL a
                            // local placeholder drawable is used.
                            Glide.with(this)
                                    .asBitmap()
                                    .load(expert.getPicurl())
                                    .into(new BitmapImageViewTarget(
                                            iv_user_avatar) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            iv_user_avatar.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        } else {
                            iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
                        }
                        // A default introduction is stored after display, so later readers such as
                        // share see a non-null value.
                        if (expert.getIntroduce() == null) {
                            expert.setIntroduce("乐彩网" + LotteryNumberUtils.getLotnameByLotid(expert.getLotid()) + "专家。");
                        }

                    }
                } else {
                    if (base.getMessage() != null) {
                        ToastUtils.toast(this, base.getMessage(), Toast.LENGTH_SHORT, 2);
                        super.stopProgress();
                    }
                }
            } else if (1 == requestType) {
                BaseModel base = JSON.parseObject(content, BaseModel.class);
                // A successful purchase restarts the full chain, so the newest article and history
                // are fetched again.
                if (base.isSuccess()) {
                    ToastUtils.toast(this, "购买成功", (2), 2);
                    refresh();
                } else {
                    if (base.getMessage() != null) {
                        // An insufficient-balance message ("余额不足") with a loaded user and a live
                        // activity opens a dialog whose confirm button starts RechargeWebActivity
                        // with that user. Every other message is toasted.
                        if (base.getMessage().equals("余额不足") && this.user != null & !isFinishing()) {
                            new AlertDialog.Builder(this).setTitle("").setMessage(base.getMessage() + "，立即去充值？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    Intent intent = new Intent(ExpertsActivity.this, RechargeWebActivity.class);
                                    intent.putExtra("user", user);
                                    startActivity(intent);
                                }
                            }).show();
                        } else {
                            ToastUtils.toast(this, base.getMessage(), Toast.LENGTH_SHORT, 2);
                        }
                        super.stopProgress();
                    }
                }
            } else if (2 == requestType) {
                //最新（包含正在进行中的）
                pb_newest_article.setVisibility(View.GONE);
                // Type 2 covers the newest article, which may still be running. A missing "data"
                // object hides the whole ll_last block.
                JSONObject obj = JSON.parseObject(content).getJSONObject("data");
                if (obj != null) {
                    // The previous article is kept so its aid can be compared further down to
                    // decide whether the history must be reloaded.
                    CQSSCArticle cacheLastArticle = this.lastArticle;
                    lastArticle = JSON.parseObject(obj.toJSONString(), CQSSCArticle.class);
                    lastArticle.setAtype(atype);
                    lastArticle.setLotid(lotid);
                    if (lastArticle != null) {
                        // Type 1 marks this as the newest entry; atype and lotid are stamped above
                        // so the article carries its kind and lottery.
                        lastArticle.setType(1);
                        //更新
                        findViewById(R.id.ll_last).setVisibility(View.VISIBLE);
                        StringBuffer sb = new StringBuffer();
                        // Plans show a start-to-end issue range; recommendations show one issue in
                        // bold followed by the draw time.
                        if (atype == 1) {
                            String sissue = lastArticle.getSissue() != null ? lastArticle.getSissue() : "";
                            //期号缩写：kl8取后三位，10或11位的期号去掉前8位
                            if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                // Example: for kl8 an issue "1234567" shortens to "567", and
                                // shorter issues stay whole thanks to Math.max. For other
                                // lotteries "12345678901" (11 characters) becomes "901" and
                                // "1234567890" becomes "90"; other lengths are kept as they are.
                                sissue = sissue.substring(Math.max(0, sissue.length() - 3));
                            } else if (sissue.length() == 11 || sissue.length() == 10) {
                                sissue = sissue.substring(8);
                            }
                            sb.append(sissue);
                            String eissue = lastArticle.getEissue() != null ? lastArticle.getEissue() : "";
                            if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                eissue = eissue.substring(Math.max(0, eissue.length() - 3));
                            } else if (eissue.length() == 11 || eissue.length() == 10) {
                                eissue = eissue.substring(8);
                            }
                            sb.append(" - " + eissue + "期");
                        } else {
                            String issue = lastArticle.getIssue() != null ? lastArticle.getIssue() : "";
                            if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                issue = issue.substring(Math.max(0, issue.length() - 3));
                            } else if (issue.length() == 11 || issue.length() == 10) {
                                issue = issue.substring(8);
                            }
                            sb.append("<b>" + issue + "期</b>");
                            // kjdate is read as seconds since the epoch and multiplied by 1000 for
                            // TimeUtils. A non-numeric value throws and ends in the outer catch.
                            sb.append(" " + TimeUtils.getTime(Long.parseLong(lastArticle.getKjdate()) * 1000, TimeUtils.DATE_FORMAT_HOURMINUTE));
                        }
                        tv_issue.setText(Html.fromHtml(sb.toString()));
                        //是否需要付费
                        boolean isHiden = (lastArticle.getMoney().equals("0") || !lastArticle.isIspay() || (lastArticle.getIsfree() != null && lastArticle.getIsfree().equals("1")) || (lastArticle.getIsout() != null && lastArticle.getIsout().equals("1")));
                        if (isHiden) {
                            findViewById(R.id.ll_free).setVisibility(View.VISIBLE);
                            findViewById(R.id.rl_pay).setVisibility(View.GONE);
                            //开奖情况和结果
                            if (atype == 1) {
                                // tIndex is the 1-based round of the current issue inside the
                                // plan. With issues "101,102,103" and current issue "102" it is 2,
                                // giving "第2期进行中". It stays 1 when number is missing or the issue
                                // only occurs inside a longer entry.
                                int tIndex = 1;
                                if (number != null && lastArticle.getIssues().indexOf(number.getIssue()) > -1) {
                                    //当前期在计划中的序号
                                    String[] issuess = lastArticle.getIssues().split(",");
                                    for (int i = 0; i < issuess.length; i++) {
                                        if (issuess[i].equals(number.getIssue())) {
                                            tIndex = i + 1;
                                            break;
                                        }
                                    }

                                }
                                // The current issue label is shortened by the same rules as the
                                // plan range.
                                String nowIssue = number != null && number.getIssue() != null ? number.getIssue() : "";
                                if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                    nowIssue = nowIssue.substring(Math.max(0, nowIssue.length() - 3));
                                } else if (nowIssue.length() == 11 || nowIssue.length() == 10) {
                                    nowIssue = nowIssue.substring(8);
                                }
                                StringBuffer kjString = new StringBuffer().append("第" + tIndex + "期 - ").append(nowIssue);
                                tv_kj.setText(Html.fromHtml(kjString.toString()));
                                tv_result.setText("第" + tIndex + "期进行中");
                            } else {
                                //开奖或待开奖
                                if (!StringUtils.isBlank(lastArticle.getWinnum())) {
                                    tv_kj.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(lastArticle.getWinnum())));
                                } else {
                                    tv_kj.setText("待开奖");
                                }
                                tv_result.setText("无");

                            }

                            if (tv_numbers != null) {
                                // Long content is collapsed. When the text without HTML tags
                                // exceeds 20 characters the view shows a count of comma-separated
                                // entries, so 8 entries give "点击查看(8注)". Shorter content is shown
                                // inline with commas replaced by the user's separator.
                                if (StringUtils.delHtmlTag(lastArticle.getContent()).length() > 20) {
                                    tv_numbers.setText("点击查看(" + lastArticle.getContent().split(",").length + "注)");
                                } else {
                                    if (!StringUtils.isBlank(lastArticle.getContent())) {
                                        tv_numbers.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(lastArticle.getContent().replace(",", getSpearate()))));
                                    }
                                }
                                // A tap opens the full content in the copy dialog, again with the
                                // chosen separator. It reads lastArticle at tap time, so a later
                                // newest-article answer changes what is shown.
                                tv_numbers.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //展开号码数据
                                        if (!StringUtils.isEmpty(lastArticle.getContent())) {
                                            showCopyNumbersDialog("推荐内容", CommonUtil.replaceSpanAsFont(lastArticle.getContent().replace(",", getSpearate())));
                                        }
                                    }
                                });
                            }
                        } else {
                            // For locked content the free block is hidden, and the pay area shows
                            // the issue range or the issue, the price and, for plans, the running
                            // round.
                            findViewById(R.id.ll_free).setVisibility(View.GONE);
                            if (atype == 1) {
                                sb = new StringBuffer();
                                String sissue = lastArticle.getSissue() != null ? lastArticle.getSissue() : "";
                                if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                    sissue = sissue.substring(Math.max(0, sissue.length() - 3));
                                } else if (sissue.length() == 11 || sissue.length() == 10) {
                                    sissue = sissue.substring(8);
                                }
                                sb.append(sissue);
                                String eissue = lastArticle.getEissue() != null ? lastArticle.getEissue() : "";
                                if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                    eissue = eissue.substring(Math.max(0, eissue.length() - 3));
                                } else if (eissue.length() == 11 || eissue.length() == 10) {
                                    eissue = eissue.substring(8);
                                }
                                sb.append(" - " + eissue + "期");
                                //当前期在计划中时显示进行到第几期
                                if (number != null && lastArticle.getIssues().indexOf(number.getIssue()) > -1) {
                                    // tc is found the same way as tIndex above and is 1-based, so
                                    // a match on the third entry gives 3.
                                    int tc = 1;
                                    String[] issuess = lastArticle.getIssues().split(",");
                                    for (int i = 0; i < issuess.length; i++) {
                                        if (issuess[i].equals(number.getIssue())) {
                                            tc = i + 1;
                                            break;
                                        }
                                    }
                                    tv_payTitle.setText(sb.toString() + "方案 - " + lastArticle.getMoney() + "乐币" + "(第" + tc + "期进行中)");
                                } else {
                                    tv_payTitle.setText(sb.toString() + "方案 - " + lastArticle.getMoney() + "乐币");
                                }

                            } else {
                                String issue = lastArticle.getIssue() != null ? lastArticle.getIssue() : "";
                                if (lastArticle.getLotid() != null && lastArticle.getLotid().equals("kl8")) {
                                    issue = issue.substring(Math.max(0, issue.length() - 3));
                                } else if (issue.length() == 11 || issue.length() == 10) {
                                    issue = issue.substring(8);
                                }
                                sb = new StringBuffer();
                                sb.append(issue);
                                // Reads expert.getKpiname, which depends on the expert answer
                                // having been parsed earlier in the chain.
                                sb.append("期" + expert.getKpiname() + "推荐");
                                tv_payTitle.setText(sb.toString() + "-" + lastArticle.getMoney() + "乐币");
                            }

                            // The pay area is re-enabled, made clickable and shown each time a
                            // locked article arrives.
                            rl_pay.setEnabled(true);
                            rl_pay.setClickable(true);
                            rl_pay.setVisibility(View.VISIBLE);
                            rl_pay.setBackgroundColor(getResources().getColor(R.color.main_color));
                        }

                        // The history is requested here when the newest article's aid changed
                        // since the last answer or no history is loaded yet. The newest-article
                        // callback also requests it after this returns.
                        if ((cacheLastArticle != null && !cacheLastArticle.getAid().equals(lastArticle.getAid())) || rankEntities.size() == 0) {
                            getHistoryList();
                        }

                    } else {
                        findViewById(R.id.ll_last).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.ll_last).setVisibility(View.GONE);
                }
            } else if (3 == requestType) {
                //历史
                pb_history_article.setVisibility(View.GONE);

                //{"data":[]}
                JSONArray ja = null;
                // Plan history arrives as a top-level JSON array; recommendation history arrives
                // as the "data" array of an object.
                if (atype == 1) {
                    ja = JSON.parseArray(content);
                } else {
                    ja = JSON.parseObject(content).getJSONArray("data");
                }
                // Rows are rebuilt from scratch, and every counter starts at zero.
                rankEntities.clear();
                // lastContinue* hold the longest win and loss runs, continue* hold the run in
                // progress, and crc and ccc capture the first win run and the first loss run met
                // in the list.
                int lastContinueWinCount = 0;
                int continueWinCount = 0;
                int lastContinueLoseCount = 0;
                int continueLoseCount = 0;
                int winCount = 0;
                int crc = 0, ccc = 0;//当前连中数,当前连错数

                for (int i = 0; i < ja.size(); i++) {
                    JSONObject jo = JSON.parseObject(ja.getString(i));
                    CQSSCArticle rankEntity = JSON.parseObject(jo.toJSONString(), CQSSCArticle.class);
                    rankEntity.setAtype(atype);
                    rankEntity.setLotid(lotid);
                    rankEntity.setBand(num + "");
                    rankEntities.add(rankEntity);
                    //非中即丢
                    if (!StringUtils.isEmpty(rankEntity.getC_winnum()) || atype == 1) {
                        // A row counts only when it has a winning number or is a plan; a
                        // recommendation without a winning number is skipped and neither extends
                        // nor breaks a run. A hit is result "1" for recommendations, or isstop,
                        // rissue and rindex all present for plans.
                        if ((atype != 1 && rankEntity.getResult() != null && rankEntity.getResult().equals("1")) || (atype == 1 && rankEntity.getIsstop() != null && rankEntity.getRissue() != null && rankEntity.getRindex() != null)) {
                            winCount++;
                            ++continueWinCount;
                            if (continueWinCount > lastContinueWinCount) {
                                lastContinueWinCount = continueWinCount;
                            }
                            // crc and ccc keep updating only until both are non-zero. Example:
                            // rows W,W,L,W give crc 2 and ccc 1, and neither changes after that.
                            if (ccc == 0 || crc == 0) {
                                crc = continueWinCount;
                            }
                            continueLoseCount = 0;
                        } else {
                            //丢
                            ++continueLoseCount;
                            if (continueLoseCount > lastContinueLoseCount) {
                                lastContinueLoseCount = continueLoseCount;
                            }
                            if (ccc == 0 || crc == 0) {
                                ccc = continueLoseCount;
                            }
                            continueWinCount = 0;
                        }
                    }

                }

                StringBuffer sb = new StringBuffer();

                String type = "期";
                if (atype == 1) {
                    type = "轮";
                }
                // The hit rate is winCount divided by num, the requested band, times 100, with at
                // most two decimals. 7 hits in a band of 30 give "23.33%", even when fewer than 30
                // rows came back.
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                // Plans count rounds ("轮"), recommendations count issues ("期"). The summary reads
                // expert, which the type 0 answer sets.
                sb.append("<b>").append(atype == 1 ? expert.getSchkpiname() : expert.getKpiname()).append(": </b>")
                        .append("命中<font color=\"#cd0000\">").append(winCount).append(type + "</font>, ")
                        .append("命中率<font color=\"#cd0000\">").append(numberFormat.format(((float) winCount / num) * 100)).append("%</font>, ")
                        .append("最大连中<font color=\"#cd0000\">").append(lastContinueWinCount).append(type + "</font>, ")
                        .append("最大连错<font color=\"#cd0000\">").append(lastContinueLoseCount).append(type + "</font>, ");

                // Only the run that matches the first row counts as current: a hit there zeroes
                // ccc, a miss zeroes crc. With W,W,L,W this leaves 当前连中 2 and 当前连错 0.
                if (rankEntities.size() > 0) {
                    CQSSCArticle rankEntity = rankEntities.get(0);
                    if ((atype != 1 && rankEntity.getResult() != null && rankEntity.getResult().equals("1")) || (atype == 1 && rankEntity.getIsstop() != null && rankEntity.getRissue() != null && rankEntity.getRindex() != null)) {
                        ccc = 0;
                    } else {
                        crc = 0;
                    }
                }
                sb.append("当前连中<font color=\"#cd0000\">").append(crc).append(type + "</font>, ").append("当前连错<font color=\"#cd0000\">").append(ccc).append(type + "</font>。");

                tv_tongji.setText(Html.fromHtml(sb.toString()));

                // The list is bound after the summary and scrolled back to the top, and the
                // full-screen progress from a first load is stopped.
                expertAdapter.setData(rankEntities, true);
                refreshListView.requestLayout();
                refreshListView.invalidate();
                refreshListView.scrollTo(0, 0);

                super.stopProgress();
            } else if (ServerAPI.FOLLOW_REQUESTID == requestType) {
                BaseModel base = JSON.parseObject(content, BaseModel.class);
                // On a successful follow the expert is marked followed and the local fan count is
                // raised by one without refetching the expert.
                if (base.isSuccess()) {
                    this.expert.setIscollect(1);
                    this.expert.setCollect(this.expert.getCollect() + 1);
                    tv_follow.setText("{fa-minus-circle} 已关注");
                    StringBuffer sb = new StringBuffer("共<font color=ffff00>")
                            .append(expert.getCollect()).append("</font>人关注");
                    tv_follow_count.setText(Html.fromHtml(sb.toString()));
                } else {
                    if (base.getMessage() != null) {
                        ToastUtils.toast(this, base.getMessage(), Toast.LENGTH_SHORT, 2);
                    }
                }
            } else if (ServerAPI.UNFOLLOW_REQUESTID == requestType) {
                BaseModel base = JSON.parseObject(content, BaseModel.class);
                if (base.isSuccess()) {
                    this.expert.setIscollect(0);
                    // The count never drops below zero.
                    if (this.expert.getCollect() > 0) {
                        this.expert.setCollect(this.expert.getCollect() - 1);
                    }
                    this.tv_follow.setText("{fa-heart-o} 关 注");
                    StringBuffer sb = new StringBuffer("共<font color=ffff00>")
                            .append(expert.getCollect()).append("</font>人关注");
                    tv_follow_count.setText(Html.fromHtml(sb.toString()));
                } else {
                    if (base.getMessage() != null) {
                        ToastUtils.toast(this, base.getMessage(), Toast.LENGTH_SHORT, 2);
                    }
                }
            } else if (10 == requestType) {
                try {
                    User user = JSON.parseObject(content, User.class);
                    // Status "1" keeps the user for the recharge dialog; other statuses leave the
                    // field unchanged unless the status is "-100" or the user is null, which logs
                    // out. Errors here are only logged.
                    if (user != null && "1".equals(user.getStatus())) {
                        this.user = user;
                    } else if (user == null || "-100".equals(user.getStatus())) {//失效或异地登陆，需要重新登陆
                        LoginRegisterUtils.Logout(this);
                    }
                } catch (Exception e) {
                    Log.d("parse json: " + content + ",", e.getMessage());
                }
            } else if (ServerAPI.NEXT_ISSUE_REQUESTID == requestType) {
                // Next-issue answer: on success the issue sits at data.data1 and is stored in
                // number with type 2, and its issue goes into the countdown label. In both cases
                // the chain continues with getExpert.
                BaseModel jo = JSON.parseObject(content, BaseModel.class);
                if (jo.isSuccess()) {
                    this.number = JSON.parseObject(JSON.parseObject(content).getJSONObject("data").get("data1").toString(),
                            CQSSCNumber.class);
                    this.number.setType(2);
                    tv_term_no.setText(new StringBuilder("距离")
                            .append(this.number.getIssue() != null ? this.number.getIssue() : "")
                            .append("期开奖剩余").toString());
                    long now = System.currentTimeMillis();
                } else {
                    jo.getMessage();
                }
                //刷新专家
                getExpert();

            }
        } catch (Exception e) {
            // Any exception from the branches above lands here. The progress is stopped so the
            // screen does not stay blocked behind it.
            if (e.getMessage() != null) {
                Log.d("failed: " + content + ",", e.getMessage());
            }
            super.stopProgress();
        }
    }

    /**
     * 购买专家方案
     */
    public void pay(CQSSCArticle rankEntity) {
        // A null article is ignored. Without a login, the base class's gotoLogin is called instead
        // of opening the dialog.
        if (rankEntity == null) {
            return;
        }
        if (LoginRegisterUtils.getUser(this) == null) {
            this.gotoLogin(null);
        } else {
            // Only the first price option is used. A non-empty key replaces the per-article
            // message with one built from the lottery name, "所有专家" (all experts) when the key
            // contains "all" or "该专家" (this expert) otherwise, the option name and its price.
            SetPrices sp = setPriceList.get(0);
            // Plans are bought by id and recommendations by aid; the field carries the value to
            // fukuan.
            aid = (atype == 1 ? rankEntity.getId() : rankEntity.getAid());//序列的id
            String kpi = sp.getKey();//金额或者专家*
            String msg = "阅读此文章需要" + rankEntity.getMoney() + "乐币，您确定支付吗？";
            if (!StringUtils.isEmpty(sp.getKey())) {
                msg = LotteryNumberUtils.getLotnameByLotid(lotid) + (sp.getKey().indexOf("all") > -1 ? "所有专家" : "该专家") + sp.getName() + "需要支付" + sp.getPrice() + "乐币";
            }
            // No dialog is shown while the activity is finishing.
            if (!isFinishing()) {
                new AlertDialog.Builder(this).setTitle("").setMessage(msg)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // kpi, the price key, is sent as the purchase type; a null key is sent as
                        // an empty string.
                        fukuan(kpi == null ? "" : kpi);
                    }
                }).show();
            }
        }
    }

    /**
     * 切换历史方案显示内容
     */
    public void onRBClick(View v) {
        // All five band buttons are relabelled with "期" or "轮" and given weight 1; the pressed one
        // then gets weight 2 and a longer label. Example: pressing rb_50 with atype 1 sets num to
        // 50 and its text to "50轮历史数据". Any other view leaves num unchanged.
        String type = "期";
        if (atype == 1) {
            type = "轮";
        }
        rb_10.setText("10".concat(type));
        rb_20.setText("20".concat(type));
        rb_30.setText("30".concat(type));
        rb_50.setText("50".concat(type));
        rb_100.setText("100".concat(type));
        //权重值
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        rb_10.setLayoutParams(params);
        rb_20.setLayoutParams(params);
        rb_30.setLayoutParams(params);
        rb_50.setLayoutParams(params);
        rb_100.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
        if (v.getId() == R.id.rb_10) {
            num = 10;
            rb_10.setText("10" + type + "历史数据");
            rb_10.setLayoutParams(params2);
        } else if (v.getId() == R.id.rb_20) {
            num = 20;
            rb_20.setText("20" + type + "历史数据");
            rb_20.setLayoutParams(params2);
        } else if (v.getId() == R.id.rb_30) {
            num = 30;
            rb_30.setText("30" + type + "历史数据");
            rb_30.setLayoutParams(params2);
        } else if (v.getId() == R.id.rb_50) {
            num = 50;
            rb_50.setText("50" + type + "历史数据");
            rb_50.setLayoutParams(params2);
        } else if (v.getId() == R.id.rb_100) {
            num = 100;
            rb_100.setText("100" + type + "历史数据");
            rb_100.setLayoutParams(params2);
        }
        // The old rows are cleared before the new band is requested, so the next history load
        // counts as a first load and shows the full-screen progress.
        rankEntities.clear();
        //刷新列表数据
        expertAdapter.setData(rankEntities, true);
        getHistoryList();
    }


    private void share() {
        // Does nothing until the expert has loaded. The link takes the lottery id as a subdomain,
        // the domain from ConstantsURL and expertId; title and body join the expert name and
        // introduction, and the inherited share method sends them.
        if (expert == null) {
            return;
        }
        //友盟统计-分享专家
        MobclickAgent.onEvent(this, "cqssc_expert_share");
        String url = "https://" +
                lotid + "." + ConstantsURL.getDomainUrl(this) + "/exp/index/eid/" + expertId + ".html?from=appshare";
        String shareTitle = expert.getEname() + " " + (expert.getIntroduce() != null ? expert.getIntroduce() : "");
        String content = "乐彩网-" + LotteryNumberUtils.getLotnameByLotid(lotid) + "-" + expert.getEname() + "   " + (expert.getIntroduce() != null ? expert.getIntroduce() : "");
        share(url, shareTitle, content);
    }

    /**
     * 弹出对话框显示号码
     *
     * @param title   title
     * @param message 内容
     */
    public final void showCopyNumbersDialog(String title, String message) {
        // message is HTML. The dialog renders it through Html.fromHtml, while the copy button
        // strips spans with CommonUtil.removeSpan and puts plain text on the clipboard. The
        // neutral button opens CQSSCSetSeparateActivity to change the separator.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(Html.fromHtml(message));
        builder.setNeutralButton("设置分隔符", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(ExpertsActivity.this, CQSSCSetSeparateActivity.class);
                startActivity(i);
            }
        });
        builder.setPositiveButton("关闭", null);

        builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", CommonUtil.removeSpan(message));
                cm.setPrimaryClip(clip);
                Toast.makeText(ExpertsActivity.this, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
            }
        });

        builder.show();
    }

    /**
     * 获取分隔符
     *
     * @return 分隔符
     */
    public String getSpearate() {
        // The separator is read from preferences keyed by the saved lottery id without "old".
        // Choice 3 uses the custom string, 1 a space, 0 or 2 the entry at that index of
        // R.array.separate_key, and any other value a comma. A missing custom string also falls
        // back to a comma.
        String sscLotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8").replace("old", "");
        int spearateId = PreferencesUtils.getInt(this, "separate_".concat(sscLotid));
        String separateStr = PreferencesUtils.getString(this, "separate_zdy_".concat(sscLotid));
        String[] separateKeys = this.getResources().getStringArray(R.array.separate_key);
        String result = ",";
        if (spearateId == 3) {
            result = separateStr;
        } else if (spearateId == 1) {
            result = " ";
        } else {
            if (spearateId > -1 && spearateId < 3) {
                result = separateKeys[spearateId];
            }
        }

        return result != null ? result : ",";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A tab switch sets atype and the column headings, reloads prices for the new kind, and
        // resets the KPI title (empty until the expert is known). It then reapplies the checked
        // history band through onRBClick and restarts the full chain.
        switch (checkedId){
            case R.id.rb_article:
                //普通方案
                atype = 0;
                tv_title_issue.setText("期号/时间");
                tv_title_opennumber.setText("开奖");
                break;
            case R.id.rb_sch:
                //计划
                atype = 1;
                tv_title_issue.setText("轮数");
                tv_title_opennumber.setText("最终截止");
                break;
        }
        setPriceList = ServerAPI.getSetPriceList(this, atype);
        tv_title_kpi.setText(expert != null ? (atype == 1 ? expert.getSchkpiname() + "计划" : expert.getKpiname() + "推荐") : "");
        RadioButton rb_history = findViewById(rg_history.getCheckedRadioButtonId());
        onRBClick(rb_history);
        refresh();

    }
}
