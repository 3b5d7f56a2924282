/*
 * Shows one expert's profile, chosen by the "eid" intent extra, above a paged article list that
 * can be filtered by lottery, article type and "light" flag, and lets the user follow or unfollow
 * the expert, view rank popups and share. onCreate wires the views and reads the extras, then
 * getExpertInfo requests the profile, and parseExpertDetailJson fills the header, may switch to
 * star mode and starts the first getList. Each radio-group change updates lotid, arctype or light,
 * resets page to 1 and calls getList again, and pull gestures either reload page 1 or fetch the
 * next page. The fields lotid, arctype, light, page, expert and articleList are shared state read
 * by the request builders, the parsers and the click handlers.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.ExpertHomePageListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.ReplyGeneration;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.BaseModel;
import net.taltaria.model.Expert;
import net.taltaria.model.ExpertRank;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements both RadioGroup and FlowRadioGroup listener interfaces, so there are two
 * onCheckedChanged overloads: the RadioGroup one serves rg_type and rg_mingren, and the
 * FlowRadioGroup one serves the lottery selector rg_lotname.
 */
public class ExpertActivity extends LCBaseActivity implements
        View.OnClickListener, LoginListener, RadioGroup.OnCheckedChangeListener, FlowRadioGroup.OnCheckedChangeListener {
    /**
     * Articles accumulated across pages; parseListJson clears it when a page-1 reply arrives and
     * appends later pages, and the same list object is handed to the adapter.
     */
    private List<Article> articleList;
    private PullToRefreshListView refreshListView;
    private ExpertHomePageListAdapter expertHomePageAdapter;
    private FlowRadioGroup rg_lotname;
    /**
     * rg_type chooses arctype and rg_mingren chooses light; parseExpertDetailJson hides rg_type
     * and shows rg_mingren for star experts, and hides rg_mingren otherwise.
     */
    private RadioGroup rg_type, rg_mingren;
    /**
     * Article type sent as "atype"; the code sets it to "arcs", "schs", "dans" or "stararc", and
     * getLotName picks which lottery buttons to show from it.
     */
    private String arctype = "arcs";

    private TextView tv_expert_name, tv_rank_title, tv_expert_chengji, tv_expert_fans_count;

    private IconButton tv_expert_fans;

    private IconTextView tv_expert_rank,tv_kpi_rank,tv_header_bangd;

    private TextView tv_expert_introduce;
    private Button bt_mengren_rank;

    private TextView tv_rank_details, tv_title;
    private TextView tv_nodata;

    /**
     * Profile parsed by parseExpertDetailJson; it stays null until that reply arrives, which is
     * why several click handlers check it first.
     */
    private Expert expert;
    private String eid;
    /**
     * 0 when rb_all is checked and 1 when rb_light is checked; sent unchanged as the "light" list
     * parameter.
     */
    private int light = 0;
    /**
     * 1-based page number of the last list request; pull-up raises it, and a failed or empty later
     * page lowers it again so the next pull-up asks for the same page.
     */
    private int page = 1;
    /**
     * Advanced in both onCheckedChanged handlers before a new page-1 request, and getList passes
     * the list receiver through listGeneration.current.
     */
    private final ReplyGeneration listGeneration = new ReplyGeneration();

    private LinearLayout ll_tools;
    /**
     * Set by getLotName to the index of lotid in Constant.LOTIDS, or to 0 when lotid is empty or
     * not found.
     */
    int currentIndex = 0;

    /**
     * One receiver for three requests told apart by request code: 0 from getExpertInfo, 1 from
     * collectExpert and 2 from uncollectExpert.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // A result is only handled when status is 10200 and the body is non-empty. Every
            // other combination, including an unknown tag, shows the network error toast.
            if (requestCode == 0 && status == 10200
                    && !StringUtils.isEmpty(body)) {
                parseExpertDetailJson(body);
            }
            else  if (requestCode == 1 && status == 10200
                    && !StringUtils.isEmpty(body)) {
                parseCollectJson(body);
            }
            else if (requestCode == 2 && status == 10200
                    && !StringUtils.isEmpty(body)) {
                parseUnCollectJson(body);
            }
            else {
                ToastUtils.toast(ExpertActivity.this, "网络出现问题，请检查您的网络");
            }
            // Runs for every reply, matching the startProgress call at the start of each request
            // method.
            stopProgress();
        }
    };

    /**
     * Receiver for getList only, which always uses request code 0; kept separate from
     * requestReceiver because that one also treats code 0 as the profile reply.
     */
    private final RequestReceiver requestReceiverList = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 0
                    && status == 10200 && body != null
                    && body.length() > 0) {
                parseListJson(body);
            } else {
                ToastUtils.toast(ExpertActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                // Undoes the page increment made by pull-up, so a failure on page 3 leaves page at
                // 2 and the next pull-up asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
            // Called on success and failure alike so the pull indicator never stays spinning.
            refreshListView.onRefreshComplete();
            stopProgress();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert);
        MobclickAgent.onEvent(ExpertActivity.this, "lebi_cyssy");
        hideHeaderButton(this, R.id.iv_updown);
        findViewById(R.id.bt_back).setOnClickListener(this);

        tv_header_bangd= (IconTextView) findViewById(R.id.tv_header_bangd);

        tv_header_bangd.setTextSize(18);
        tv_header_bangd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_header_bangd.setBackgroundColor(getResources().getColor(
                R.color.transparent));
        tv_header_bangd.setTextColor(getResources().getColor(R.color.white));
        tv_header_bangd.setText("{fa-users}");
        tv_header_bangd.setOnClickListener(this);

        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);

        // lotid is not declared here; it is filled from the extra when present and falls back to
        // "3d" when missing or empty.
        Intent intent = getIntent();
        eid = intent.getStringExtra("eid");
        if (intent.hasExtra("lotid")) {
            lotid = intent.getStringExtra("lotid");
        }
        if (StringUtils.isEmpty(lotid)) {
            lotid = "3d";
        }
        if (intent.hasExtra("arctype")) {
            arctype = intent.getStringExtra("arctype");
        }

        tv_expert_name = (TextView) findViewById(R.id.tv_expert_name);
        tv_expert_fans = (IconButton) findViewById(R.id.tv_expert_fans);
        tv_expert_introduce = (TextView) findViewById(R.id.tv_expert_introduce);
        tv_expert_chengji = (TextView) findViewById(R.id.tv_expert_chengji);
        bt_mengren_rank = (Button) findViewById(R.id.bt_mengren_rank);
        bt_mengren_rank.setOnClickListener(this);
        tv_rank_title = (TextView) findViewById(R.id.tv_rank_title);
        tv_rank_details = (TextView) findViewById(R.id.tv_rank_details);
        tv_expert_fans_count = (TextView) findViewById(R.id.tv_expert_fans_count);
        tv_rank_details.setOnClickListener(this);

        tv_expert_rank = (IconTextView) findViewById(R.id.tv_expert_rank);
        tv_kpi_rank= (IconTextView) findViewById(R.id.tv_kpi_rank);
        ll_tools= (LinearLayout) findViewById(R.id.ll_tools);
        tv_expert_rank.setOnClickListener(this);
        tv_kpi_rank.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("彩研师主页");

        rg_mingren = (RadioGroup) findViewById(R.id.rg_mingren);
        rg_mingren.setOnCheckedChangeListener(this);
        // The listener is attached before check, and RadioGroup notifies its listener when the
        // checked id changes, so this call already runs onCheckedChanged, which resets page and
        // calls getList.
        rg_mingren.check(R.id.rb_all);
        if (light == 0) {
            ((RadioButton) findViewById(R.id.rb_all)).setChecked(true);
        } else {
            ((RadioButton) findViewById(R.id.rb_light)).setChecked(true);
        }

        tv_expert_introduce.setOnClickListener(this);
        tv_expert_chengji.setOnClickListener(this);
        tv_expert_fans.setOnClickListener(this);
        articleList = new ArrayList<Article>();
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);

        refreshListView = (PullToRefreshListView) findViewById(R.id.listView_experthomepagelist);
        // The adapter starts with the initial lotid and arctype; both handlers and the star branch
        // of parseExpertDetailJson later push new values through its setters.
        expertHomePageAdapter = new ExpertHomePageListAdapter(this, lotid, arctype);
        refreshListView.setAdapter(expertHomePageAdapter);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position,
                    long arg3) {
                // List positions are taken as one above articleList indices, so position 1 opens
                // articleList.get(0).
                Article article = articleList.get(position - 1);
                if (article.getAid() != null) {
                    Intent intent = new Intent(ExpertActivity.this, ArticleContentActivity.class);
                    // The article is stamped with the lottery currently selected before it is
                    // passed on, along with the current arctype.
                    article.setLotid(lotid);
                    intent.putExtra("article", article);
                    intent.putExtra("arctype", arctype);
                    startActivity(intent);
                }
            }
        });

        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        // Attached before the checks further down, so checking the type button from the "arctype"
        // extra also goes through onCheckedChanged and getList.
        rg_type.setOnCheckedChangeListener(this);

        rg_lotname = (FlowRadioGroup) findViewById(R.id.rg_lotname);
        rg_lotname.setOnCheckedChangeListener(this);
        // rb_3d is checked first so an unknown lotid leaves 3D selected; "7lc" and "7xc" map to
        // the same buttons as "qlc" and "qxc".
        rg_lotname.check(R.id.rb_3d);
        if (lotid.equals("3d")) {
            rg_lotname.check(R.id.rb_3d);
        } else if (lotid.equals("sjh")) {
            rg_lotname.check(R.id.rb_sjh);
        } else if (lotid.equals("pl3")) {
            rg_lotname.check(R.id.rb_pl3);
        } else if (lotid.equals("ssq")) {
            rg_lotname.check(R.id.rb_ssq);
        } else if (lotid.equals("dlt")) {
            rg_lotname.check(R.id.rb_dlt);
        } else if (lotid.equals("pl5")) {
            rg_lotname.check(R.id.rb_pl5);
        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
            rg_lotname.check(R.id.rb_qlc);
        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
            rg_lotname.check(R.id.rb_qxc);
        } else if (lotid.equals("kl8")) {
            rg_lotname.check(R.id.rb_kl8);
        }

        // "schs" selects the period button, "dans" the dansha button, and any other value,
        // including null or "stararc", the article button.
        if (arctype != null && arctype.equals("schs")) {
            rg_type.check(R.id.rb_period);
        } else if (arctype != null && arctype.equals("dans")) {
            rg_type.check(R.id.rb_dansha);
        } else {
            rg_type.check(R.id.rb_article);
        }

        // BOTH allows pull-down reload and pull-up paging; parseListJson narrows it to
        // PULL_FROM_START once no further page is expected.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clears the list and shows the empty list before asking for page 1, and restores
                // BOTH in case paging had been switched off.
                articleList.clear();
                expertHomePageAdapter.setData(articleList, true);
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pages hold 20 items, so the list size tells whether more may exist: empty means
                // reload page 1, a multiple of 20 means fetch the next page, anything else after
                // page 1 means all data is loaded.
                if (articleList == null || articleList.size() == 0) {
                    page = 1;
                    getList(page);
                } else if (page > 1 && articleList.size() > 0 && articleList.size() % 20 != 0) {
                    Toast.makeText(ExpertActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
                    // No request is made in this branch, so the refresh is ended here after a 200
                    // ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 告完成
                            refreshListView.onRefreshComplete();
                        }
                    }, 200);
                } else if (articleList.size() % 20 == 0) {
                    page += 1;
                    getList(page);
                }
            }
        });

        // Runs last, after all views and listeners are set, because the reply handler writes into
        // those views.
        getExpertInfo();
    }
    /**
     * Opens PhotoViewActivity on a one-element list holding the given url, starting at index 0;
     * used for the avatar.
     */
    private void openPhoneBrowser(String url) {
        ArrayList<String> strings=new ArrayList<>();
        strings.add(url);
        PhotoViewActivity.start(this,strings,0);
    }
    /**
     * Makes every lottery button and its divider visible, then hides some depending on arctype and
     * sets currentIndex; the returned name array matches the visible set for "dans", "arcs" and
     * "stararc".
     */
    private String[] getLotName() {
        findViewById(R.id.rb_3d).setVisibility(View.VISIBLE);
        findViewById(R.id.v_3d).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_sjh).setVisibility(View.VISIBLE);
        findViewById(R.id.v_sjh).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_pl3).setVisibility(View.VISIBLE);
        findViewById(R.id.v_pl3).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_ssq).setVisibility(View.VISIBLE);
        findViewById(R.id.v_ssq).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_dlt).setVisibility(View.VISIBLE);
        findViewById(R.id.v_dlt).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_pl5).setVisibility(View.VISIBLE);
        findViewById(R.id.v_pl5).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_qlc).setVisibility(View.VISIBLE);
        findViewById(R.id.v_qlc).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_qxc).setVisibility(View.VISIBLE);
        findViewById(R.id.v_kl8).setVisibility(View.VISIBLE);
        findViewById(R.id.rb_kl8).setVisibility(View.VISIBLE);
        // Dansha only keeps 3D, the "sjh" entry and Pick 3 visible, matching the rule enforced
        // when rb_dansha is checked.
        if (arctype.equals("dans")) {
            currentIndex = 0;
            if (!StringUtils.isEmpty(lotid)) {
                for (int i = 0; i < Constant.LOTIDS.length; i++) {
                    if (Constant.LOTIDS[i].equals(lotid)) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            findViewById(R.id.rb_ssq).setVisibility(View.GONE);
            findViewById(R.id.v_ssq).setVisibility(View.GONE);
            findViewById(R.id.rb_dlt).setVisibility(View.GONE);
            findViewById(R.id.v_dlt).setVisibility(View.GONE);
            findViewById(R.id.rb_pl5).setVisibility(View.GONE);
            findViewById(R.id.v_pl5).setVisibility(View.GONE);
            findViewById(R.id.rb_qlc).setVisibility(View.GONE);
            findViewById(R.id.v_qlc).setVisibility(View.GONE);
            findViewById(R.id.rb_qxc).setVisibility(View.GONE);
            findViewById(R.id.v_kl8).setVisibility(View.GONE);
            findViewById(R.id.rb_kl8).setVisibility(View.GONE);
            return Constant.DSLOTNAMES;
        } else if (arctype.equals("arcs")) {
            currentIndex = 0;
            if (!StringUtils.isEmpty(lotid)) {
                for (int i = 0; i < Constant.LOTIDS.length; i++) {
                    if (Constant.LOTIDS[i].equals(lotid)) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            return Constant.LOTNAMES;
        } else if (arctype.equals("stararc")) {
            ArrayList<String> mlist = new ArrayList<>();
            ExpertRank pm = expert.getPm();
            // With no pm object nothing is hidden and the returned array is empty.
            if (pm != null) {
                findViewById(R.id.rb_3d).setVisibility(View.GONE);
                findViewById(R.id.v_3d).setVisibility(View.GONE);
                findViewById(R.id.rb_sjh).setVisibility(View.GONE);
                findViewById(R.id.v_sjh).setVisibility(View.GONE);
                findViewById(R.id.rb_pl3).setVisibility(View.GONE);
                findViewById(R.id.v_pl3).setVisibility(View.GONE);
                findViewById(R.id.rb_ssq).setVisibility(View.GONE);
                findViewById(R.id.v_ssq).setVisibility(View.GONE);
                findViewById(R.id.rb_dlt).setVisibility(View.GONE);
                findViewById(R.id.v_dlt).setVisibility(View.GONE);
                findViewById(R.id.rb_qlc).setVisibility(View.GONE);
                findViewById(R.id.v_qlc).setVisibility(View.GONE);
                findViewById(R.id.rb_qxc).setVisibility(View.GONE);
                findViewById(R.id.rb_pl5).setVisibility(View.GONE);
                findViewById(R.id.v_pl5).setVisibility(View.GONE);
                findViewById(R.id.v_kl8).setVisibility(View.GONE);
                findViewById(R.id.rb_kl8).setVisibility(View.GONE);
                if (pm.getSd() != null) {
                    mlist.add("3D试前");
                    findViewById(R.id.rb_3d).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_3d).setVisibility(View.VISIBLE);
                }
                if (pm.getSjh() != null) {
                    mlist.add("3D试后");
                    findViewById(R.id.rb_sjh).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_sjh).setVisibility(View.VISIBLE);
                }
                if (pm.getPl3() != null) {
                    mlist.add("排列3");
                    findViewById(R.id.rb_pl3).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_pl3).setVisibility(View.VISIBLE);
                }
                if (pm.getSsq() != null) {
                    mlist.add("双色球");
                    findViewById(R.id.rb_ssq).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_ssq).setVisibility(View.VISIBLE);
                }
                if (pm.getDlt() != null) {
                    mlist.add("大乐透");
                    findViewById(R.id.rb_dlt).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_dlt).setVisibility(View.VISIBLE);
                }
                if (pm.getPl5() != null) {
                    mlist.add("排列5");
                    findViewById(R.id.rb_pl5).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_pl5).setVisibility(View.VISIBLE);
                }
                if (pm.getQlc() != null) {
                    mlist.add("七乐彩");
                    findViewById(R.id.rb_qlc).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_qlc).setVisibility(View.VISIBLE);
                }
                if (pm.getQxc() != null) {
                    mlist.add("7星彩");
                    findViewById(R.id.rb_qxc).setVisibility(View.VISIBLE);
                }
                if (pm.getKl8() != null) {
                    mlist.add("快乐8");
                    findViewById(R.id.v_kl8).setVisibility(View.VISIBLE);
                    findViewById(R.id.rb_kl8).setVisibility(View.VISIBLE);
                }
            }
            // currentIndex is still looked up in the full Constant.LOTIDS, not in the shortened
            // label list.
            currentIndex = 0;
            if (!StringUtils.isEmpty(lotid)) {
                for (int i = 0; i < Constant.LOTIDS.length; i++) {
                    if (Constant.LOTIDS[i].equals(lotid)) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            // Copies the labels into an array of exactly the number of lotteries found.
            String[] ss = new String[mlist.size()];
            for (int i = 0; i < ss.length; i++) {
                ss[i] = mlist.get(i);
            }
            return ss;
        } else {
            // Any other type, "schs" included, hides the qlc and qxc buttons, matching
            // onCheckedChanged moving the selection off those two when rb_period is checked.
            findViewById(R.id.rb_qlc).setVisibility(View.GONE);
            findViewById(R.id.v_qlc).setVisibility(View.GONE);
            findViewById(R.id.rb_qxc).setVisibility(View.GONE);
            return Constant.OTHERNAMES;
        }
    }


    /**
     * Sends the common user parameters plus eid with request code 0 to requestReceiver, whose
     * success path is parseExpertDetailJson.
     */
    public void getExpertInfo() {
        super.startProgress(ExpertActivity.this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(ExpertActivity.this);
        parameters.add(new BasicNameValuePair("eid", eid));

        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        // All parameters are joined into one string and encoded with Authcode under the given key,
        // so the server receives a single "code" field; the two other request methods and getList
        // build their bodies the same way.
        nameValuePairList.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));

        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/index",
                0, nameValuePairList, requestReceiver, userAgent);

    }

    /**
     * Follow request with request code 1; unlike uncollectExpert it also adds the user name and
     * password parameters before encoding.
     */
    public void collectExpert() {
        super.startProgress(ExpertActivity.this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        CommonUtil.addUserNameAndPasswordParameters(parameters, this);
        parameters.add(new BasicNameValuePair("eid", eid));

        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));

        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/coladd",
                1, nameValuePairList, requestReceiver, userAgent);
    }

    /**
     * Unfollow request with request code 2, answered through parseUnCollectJson.
     */
    public void uncollectExpert() {
        super.startProgress(ExpertActivity.this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        parameters.add(new BasicNameValuePair("eid", eid));

        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));

        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)
                + "/Experts/coldel", 2, nameValuePairList,
                requestReceiver, userAgent);
    }

    /**
     * Fills the header from the profile reply, switches to star mode when isstar is 1, then
     * updates the lottery buttons and requests the list; parse errors are logged and leave the
     * screen as it was.
     */
    private void parseExpertDetailJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }

        try {
            // Keys that start with a digit cannot be Java field names, so these quoted strings are
            // renamed before parsing, for example {"pm":{"3d":5}} becomes {"pm":{"sd":5}} and is
            // read through getSd; every matching quoted string is renamed, values included.
            json = json.replace("\"3d\"", "\"sd\"");
            json = json.replace("\"7xc\"", "\"qxc\"");
            json = json.replace("\"7lc\"", "\"qlc\"");
            expert = JSON.parseObject(json, Expert.class);
            if (expert != null) {
                tv_expert_name.setText(expert.getEname());
                tv_expert_fans_count.setText(expert.getCount() + "粉丝");
                // iscollect 1 shows the followed state on a grey button and 0 the follow state on
                // a blue one; other values leave the button text unchanged.
                if (expert.getIscollect() == 1) {
                    tv_expert_fans.setText(" {fa-minus-circle} 已关注 ");
                    tv_expert_fans.setBackground(getResources().getDrawable(R.drawable.bt_lightgrey));
                } else if (expert.getIscollect() == 0) {
                    tv_expert_fans.setText(" {fa-plus-circle} 关注 ");
                    tv_expert_fans.setBackground(getResources().getDrawable(R.drawable.bt_blue_coner));
                }
                // An empty introduction is replaced by a fixed default text.
                tv_expert_introduce.setText(StringUtils.isEmpty(expert.getIntroduce()) ? "示例站点乐币点播彩研师" : expert.getIntroduce());
                final RoundedImageView roundedImageView = (RoundedImageView) findViewById(R.id.iv_user_avatar);
                roundedImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads expert when clicked, so it opens whatever head picture url the
                        // latest parsed profile holds.
                        openPhoneBrowser(expert.getHeadpicurl());
                    }
                });
                // Glide decodes the avatar as a Bitmap, and the setResource override wraps it in a
                // circular RoundedBitmapDrawable before it is shown.
                Glide.with(this)
                        .asBitmap()
                        .load(expert.getHeadpicurl())
                        .into(new BitmapImageViewTarget(roundedImageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                roundedImageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                // Star experts force arctype to "stararc" for both the list request and the
                // adapter, hide the type selector, record link, KPI link and tools, and restart at
                // page 1.
                if (expert.getIsstar() == 1) {
                    arctype = "stararc";
                    if (expertHomePageAdapter != null) {
                        expertHomePageAdapter.setArctype("stararc");
                    }
                    tv_rank_title.setText("排行榜： ");
                    rg_type.setVisibility(View.GONE);
                    rg_mingren.setVisibility(View.VISIBLE);
                    tv_expert_chengji.setVisibility(View.GONE);
                    tv_kpi_rank.setVisibility(View.GONE);
                    ll_tools.setVisibility(View.GONE);
                    page = 1;
                } else {
                    tv_kpi_rank.setVisibility(View.VISIBLE);
                    bt_mengren_rank.setVisibility(View.GONE);
                    rg_mingren.setVisibility(View.GONE);
                }
                // getLotName must run after arctype is settled above, since it decides which
                // lottery buttons the chosen type shows.
                getLotName();
                getList(page);
                tv_header_bangd.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }


    /**
     * On a status of "1" the follower count rises by one and the button switches to followed; any
     * other status shows a failure toast that includes the server message when there is one.
     */
    private void parseCollectJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }

        try {
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            if (baseModel != null && baseModel.getStatus() != null) {
                boolean successful = (baseModel.getStatus().equals("1"));
                if (successful) {
                    // The count is kept as a string: "12" becomes "13" and the label reads "13粉丝";
                    // a non-numeric count throws, which the catch below logs without updating the
                    // button.
                    expert.setCount((Integer.parseInt(expert.getCount()) + 1) + "");
                    tv_expert_fans_count.setText(expert.getCount() + "粉丝");
                    expert.setIscollect(1);
                    if (expert.getIscollect() == 1) {
                        tv_expert_fans.setText(" {fa-minus-circle} 已关注 ");
                        tv_expert_fans.setBackground(getResources().getDrawable(R.drawable.bt_lightgrey));
                    } else if (expert.getIscollect() == 0) {
                        tv_expert_fans.setText(" {fa-plus-circle} 关注 ");
                        tv_expert_fans.setBackground(getResources().getDrawable(R.drawable.bt_blue_coner));
                    }
                } else {
                    ToastUtils.toast(ExpertActivity.this, "关注失败 " + (baseModel.getMessage() != null ? baseModel.getMessage() : ""), 0, 2);
                }
            }
        } catch (Exception e) {
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }

    /**
     * Mirror of parseCollectJson: a status of "1" lowers the follower count by one and switches
     * the button to the follow state.
     */
    private void parseUnCollectJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }

        try {
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            if (baseModel != null && baseModel.getStatus() != null) {
                boolean successful = (baseModel.getStatus().equals("1"));
                if (successful) {
                    expert.setCount((Integer.parseInt(expert.getCount()) - 1) + "");
                    tv_expert_fans_count.setText(expert.getCount() + "粉丝");
                    expert.setIscollect(0);
                    if (expert.getIscollect() == 1) {
                        tv_expert_fans.setText(" {fa-minus-circle} 已关注 ");
                        tv_expert_fans.setBackground(getResources().getDrawable(R.drawable.bt_lightgrey));
                    } else if (expert.getIscollect() == 0) {
                        tv_expert_fans.setText(" {fa-plus-circle} 关注 ");
                        tv_expert_fans.setBackground(getResources().getDrawable(R.drawable.bt_blue_coner));
                    }
                } else {
                    ToastUtils.toast(ExpertActivity.this, "取消关注失败 " + (baseModel.getMessage() != null ? baseModel.getMessage() : ""), 0, 2);
                }
            }
        } catch (Exception e) {
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }


    /**
     * Dispatches on the clicked view's id after the base class has handled the click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_expert_introduce) {
            // Shows the full introduction in a focusable popup below the introduction text, and
            // only when the profile has a non-empty one.
            if (expert != null && expert.getIntroduce() != null && expert.getIntroduce().length() > 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.include_text, null, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_text);
                textView.setText(expert.getIntroduce());
                PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                window.setFocusable(true);
                window.showAsDropDown(
                        tv_expert_introduce
                );
            }
        } else if (v.getId() == R.id.tv_expert_chengji) {
            // Opens the history screen with eid, arctype and lotid; ename falls back to "" while
            // the profile is not loaded.
            Intent intent = new Intent(ExpertActivity.this, ExpertHistoryActivity.class);
            intent.putExtra("eid", eid);
            intent.putExtra("arctype", arctype);
            intent.putExtra("ename", expert != null ? expert.getEname() : "");
            intent.putExtra("lotid", lotid);
            startActivity(intent);
        }
        else if (v.getId() == R.id.iv_share) {
            try {
                StringBuilder title;
                String contentUrl;
                // The share link is built from the expert id, lotid, arctype and the first KPI
                // code for this lottery and type; any exception here, such as a null profile or an
                // empty KPI array, is caught and printed, so nothing is shared.
                String[] kpi = CommonUtil.getNewKpiByLotid(ExpertActivity.this, lotid, arctype, "tt", false);
                contentUrl = "https://m.lottery.example/l-e-i-" + expert.getEid() + "-"
                        + lotid + "-"
                        + arctype + "-" + kpi[0]
                        + "-10.html";

                title = new StringBuilder("示例站点-");
                title.append(LotteryNumberUtils.getLebiLotnameByLotid(lotid)).append("-")
                        .append(expert.getEname()).append("   ")
                        .append(expert.getIntroduce() != null ? expert.getIntroduce() : "");
                StringBuilder content = new StringBuilder();
                content.append(expert.getEname()).append(" ").append(expert.getIntroduce() != null ? expert.getIntroduce() : "");

                share(contentUrl, title.toString(), content.toString());


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tv_expert_fans) { //关注or取消关注
            // Following needs both a logged-in user and a loaded profile, otherwise the login
            // screen is opened; iscollect 0 sends a follow request, 1 an unfollow request, and
            // other values do nothing.
            if (currentUser != null && expert != null) {
                if (expert.getIscollect() == 0) {
                    collectExpert();
                } else if (expert.getIscollect() == 1) {
                  uncollectExpert();
                }
            } else {
                super.gotoLogin(this);
            }
        } else if (v.getId() == R.id.bt_mengren_rank ||
                v.getId() == R.id.tv_rank_details
                || v.getId()==R.id.tv_expert_rank) {
            // All three rank views open the same popup, which is always anchored below
            // tv_expert_rank.
            showRank();
        }
        else if ( v.getId() == R.id.tv_kpi_rank) {
            // Passes the whole profile object to the KPI score list.
            Intent intent =new Intent(ExpertActivity.this,ExpertKPIScoreListActivity.class);
            intent.putExtra("expert",expert);
            startActivity(intent);
        }
        else if (v.getId() == R.id.tv_header_bangd) {
            tv_header_bangd.setVisibility(View.VISIBLE);
            // Star experts lead to the star grid for the current lottery, other experts to the
            // general expert list.
            if (expert.getIsstar() == 1) {
                Intent intent = new Intent(ExpertActivity.this, MingrenGridActivity.class);
                intent.putExtra("lotid", lotid);
                startActivity(intent);
            }else{
                Intent intent1= new Intent(this, ExpertListActivity.class);
                startActivity(intent1);
            }
        }
    }

    /**
     * Builds one text from the expert's rank groups and shows it in a popup; returns early without
     * showing anything when the profile is not loaded.
     */
    private void showRank() {
        View view = LayoutInflater.from(this).inflate(R.layout.include_text, null, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        StringBuffer sb = new StringBuffer();
        if (expert == null) {
            return;
        }

        // Only star experts get the subscription ranks from pm and the follow ranks from lots;
        // each group lists only lotteries whose entry is non-null, in the fixed order sjh, sd,
        // ssq, kl8, dlt, pl3, pl5, qxc, qlc.
        if (expert.getIsstar() == 1) {
            if (expert.getPm() != null) {
                sb.append("\n全部订阅排行: \n");
                if (expert.getPm().getSjh() != null) {
                    sb.append("    3D试后: ").append(expert.getPm().getSjh()).append("\n");
                }
                if (expert.getPm().getSd() != null) {
                    sb.append("    3D试前: ").append(expert.getPm().getSd()).append("\n");
                }
                if (expert.getPm().getSsq() != null) {
                    sb.append("    双色球: ").append(expert.getPm().getSsq()).append("\n");
                }
                if (expert.getPm().getKl8() != null) {
                    sb.append("    快乐8: ").append(expert.getPm().getKl8()).append("\n");
                }
                if (expert.getPm().getDlt() != null) {
                    sb.append("    大乐透: ").append(expert.getPm().getDlt()).append("\n");
                }
                if (expert.getPm().getPl3() != null) {
                    sb.append("    排列3: ").append(expert.getPm().getPl3()).append("\n");
                }
                if (expert.getPm().getPl5() != null) {
                    sb.append("    排列5: ").append(expert.getPm().getPl5()).append("\n");
                }
                if (expert.getPm().getQxc() != null) {
                    sb.append("    7星彩: ").append(expert.getPm().getQxc()).append("\n");
                }
                if (expert.getPm().getQlc() != null) {
                    sb.append("    七乐彩: ").append(expert.getPm().getQlc()).append("\n");
                }
            }
            if (expert.getLots() != null) {
                sb.append("\n全部关注排行: \n");
                if (expert.getLots().getSjh() != null) {
                    sb.append("    3D试后: ").append(expert.getLots().getSjh()).append("\n");
                }
                if (expert.getLots().getSd() != null) {
                    sb.append("    3D试前: ").append(expert.getLots().getSd()).append("\n");
                }
                if (expert.getLots().getSsq() != null) {
                    sb.append("    双色球: ").append(expert.getLots().getSsq()).append("\n");
                }
                if (expert.getLots().getKl8() != null) {
                    sb.append("    快乐8: ").append(expert.getLots().getKl8()).append("\n");
                }
                if (expert.getLots().getDlt() != null) {
                    sb.append("    大乐透: ").append(expert.getLots().getDlt()).append("\n");
                }
                if (expert.getLots().getPl3() != null) {
                    sb.append("    排列3: ").append(expert.getLots().getPl3()).append("\n");
                }
                if (expert.getLots().getPl5() != null) {
                    sb.append("    排列5: ").append(expert.getLots().getPl5()).append("\n");
                }
                if (expert.getLots().getQxc() != null) {
                    sb.append("    7星彩: ").append(expert.getLots().getQxc()).append("\n");
                }
                if (expert.getLots().getQlc() != null) {
                    sb.append("    七乐彩: ").append(expert.getLots().getQlc()).append("\n");
                }
            }
        }

        // The points ranks from ptlots are shown for every expert; if all three groups are null
        // the popup opens with empty text.
        if (expert.getPtlots() != null) {
            sb.append("\n积分排行: \n");
            if (expert.getPtlots().getSjh() != null) {
                sb.append("    3D试后: ").append(expert.getPtlots().getSjh()).append("\n");
            }
            if (expert.getPtlots().getSd() != null) {
                sb.append("    3D试前: ").append(expert.getPtlots().getSd()).append("\n");
            }
            if (expert.getPtlots().getSsq() != null) {
                sb.append("    双色球: ").append(expert.getPtlots().getSsq()).append("\n");
            }
            if (expert.getPtlots().getKl8() != null) {
                sb.append("    快乐8: ").append(expert.getPtlots().getKl8()).append("\n");
            }
            if (expert.getPtlots().getDlt() != null) {
                sb.append("    大乐透: ").append(expert.getPtlots().getDlt()).append("\n");
            }
            if (expert.getPtlots().getPl3() != null) {
                sb.append("    排列3: ").append(expert.getPtlots().getPl3()).append("\n");
            }
            if (expert.getPtlots().getPl5() != null) {
                sb.append("    排列5: ").append(expert.getPtlots().getPl5()).append("\n");
            }
            if (expert.getPtlots().getQxc() != null) {
                sb.append("    7星彩: ").append(expert.getPtlots().getQxc()).append("\n");
            }
            if (expert.getPtlots().getQlc() != null) {
                sb.append("    七乐彩: ").append(expert.getPtlots().getQlc()).append("\n");
            }
        }
        textView.setText(sb.toString());
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
        window.setFocusable(true);
        window.showAsDropDown(
                tv_expert_rank
        );
    }


    /**
     * Shared by rg_type, which sets arctype, and rg_mingren, which sets light; whatever changed,
     * the list restarts at page 1 with the new filters.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_dansha:
                arctype = "dans";
                // When the current lottery is outside 3D, the "sjh" entry and Pick 3, the
                // selection is moved to rb_3d.
                int id = rg_lotname.getCheckedRadioButtonId();
                // 胆杀只支持 3D、试后、排列3
                if (id != R.id.rb_3d && id != R.id.rb_sjh && id != R.id.rb_pl3) {
                    rg_lotname.check(R.id.rb_3d);
                }

                break;
            case R.id.rb_article:
                arctype = "arcs";
                break;
            case R.id.rb_period:
                arctype = "schs";
                // The period type moves a qxc or qlc selection to rb_3d, since getLotName hides
                // those two buttons for this type.
                int id2 = rg_lotname.getCheckedRadioButtonId();
                if (id2 == R.id.rb_qxc || id2 == R.id.rb_qlc) {
                    rg_lotname.check(R.id.rb_3d);
                }
                break;
            case R.id.rb_all:
                light = 0;
                break;
            case R.id.rb_light:
                light = 1;
                break;
            default:
                break;
        }
        // The generation is advanced and page reset before getLotName and getList, so the new
        // request asks for page 1 with the updated lotid, arctype and light.
        listGeneration.next();
        page = 1;
        getLotName();

        if (expertHomePageAdapter != null) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            expertHomePageAdapter.setLotid(lotid);
            expertHomePageAdapter.setArctype(arctype);
        }
        getList(page);
    }

    /**
     * Maps the checked lottery button to its lotid; an id that matches none leaves lotid
     * unchanged. Like the RadioGroup handler it restarts the list at page 1 and refreshes the
     * adapter's lotid and arctype.
     */
    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_3d) {
            lotid = "3d";
        } else if (checkedId == R.id.rb_sjh) {
            lotid = "sjh";
        } else if (checkedId == R.id.rb_pl3) {
            lotid = "pl3";
        } else if (checkedId == R.id.rb_ssq) {
            lotid = "ssq";
        } else if (checkedId == R.id.rb_dlt) {
            lotid = "dlt";
        } else if (checkedId == R.id.rb_pl5) {
            lotid = "pl5";
        } else if (checkedId == R.id.rb_qxc) {
            lotid = "qxc";
        } else if (checkedId == R.id.rb_qlc) {
            lotid = "qlc";
        } else if (checkedId == R.id.rb_kl8) {
            lotid = "kl8";
        }
        listGeneration.next();
        page = 1;
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        expertHomePageAdapter.setLotid(lotid);
        expertHomePageAdapter.setArctype(arctype);
        getList(page);
    }

    /**
     * Requests one page of articles for the current lotid, arctype and light; the page parameter
     * shadows the field, and callers pass the field.
     */
    private void getList(int page) {
        super.startProgress(ExpertActivity.this);

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParameters(this);
        // lotid is stored in the app's own form ("qxc", "qlc" and so on) and converted with
        // changeAsLebiLotid only when sent.
        parameters.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        parameters.add(new BasicNameValuePair("eid", eid));
        parameters.add(new BasicNameValuePair("atype", arctype));
        parameters.add(new BasicNameValuePair("page", page + ""));
        parameters.add(new BasicNameValuePair("light", light + ""));

        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));
        // Uses request code 0 and sends the reply to requestReceiverList through
        // listGeneration.current.
        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Experts/indexlist",
                0, nameValuePairList, listGeneration.current(requestReceiverList),
                APPSUtil.getUserAgent(this));
    }

    /**
     * Merges one page of results into articleList and sets the list's pull mode and empty view
     * from what came back.
     */
    private void parseListJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }

        try {
            tv_nodata.setVisibility(View.GONE);
            refreshListView.setVisibility(View.VISIBLE);
            // This local expert shadows the field, so a list reply never replaces the profile used
            // by the header and click handlers.
            Expert expert = JSON.parseObject(json, Expert.class);
            // Page 1 replaces the list, and later pages are appended to it.
            if (page == 1) {
                articleList.clear();
            }
            if (expert.getList() != null && expert.getList().size() > 0) {
                // For the period type each article gets its expert id and, when kpi + "_" + dtype
                // equals an entry of the KPI codes, the name at the same index: kpi "a" with dtype
                // "b" is compared as "a_b", and the first match wins.
                if (arctype.equals("schs")) {
                    String[] kpis = CommonUtil.getNewKpiByLotid(ExpertActivity.this, lotid, arctype, "toll", false);
                    String[] kpisnames = CommonUtil.getNewKpiNameByLotid(ExpertActivity.this,lotid, arctype, "toll", false);
                    for (int i = 0; i < expert.getList().size(); i++) {
                        Article subArticle = expert.getList().get(i);
                        subArticle.setEid(expert.getEid());
                        for (int k = 0; k < kpis.length; k++) {
                            if(subArticle.getKpi()!=null  && subArticle.getDtype()!=null &&  kpis[k].equals (subArticle.getKpi()  + "_" + subArticle.getDtype())) {
                                subArticle.setSanzi(kpisnames[k]);
                                break;
                            }
                        }
                    }
                }
                articleList.addAll(expert.getList());
                expertHomePageAdapter.setData(articleList, true);
            } else if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                refreshListView.setVisibility(View.GONE);
            } else {
                // An empty later page means everything is loaded.
                page--;
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            // A first page that is not a multiple of 20 is taken as the only page: 13 items
            // disables pull-up, while 20 items keeps it.
            if (page == 1 && articleList.size() > 0 && articleList.size() % 20 != 0) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

        } catch (Exception e) {
            Log.d("error: " + json + ",", e.getMessage());
        }
    }


    @Override
    public void onLoginFailed(String failMessage) {
    }

    @Override
    public void onLoginSuccess(User user) {
    }

}
