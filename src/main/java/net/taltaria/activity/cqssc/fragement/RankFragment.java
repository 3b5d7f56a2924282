/*
 * Shows a paged ranking list for one lottery type and lets the user filter it by a level and a
 * position picked from two radio groups. The filter options (KPIs) come from a preferences cache
 * or, if that is empty, from a server call. Once parsed into kpiList, they fill rg_type1, and the
 * checked level fills rg_type2. getList posts the chosen level, position and page, and every
 * response returns through the single requestReceiver. parseJson routes each response by request
 * code to the list rows, the next-issue countdown or the KPI cache. Page 1 is also reloaded when
 * the countdown ends and by a timer every minute, and the page, rankEntities and kpiList state is
 * shared by all of these paths.
 */
package net.taltaria.activity.cqssc.fragement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.taltaria.activity.cqssc.ExpertsActivity;
import net.taltaria.adapter.cqssc.RankAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.WebViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.countdownview.CountdownView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.cqssc.CQSSCNumber;
import net.taltaria.model.cqssc.CQSSCType;
import net.taltaria.model.cqssc.KPI;
import net.taltaria.model.cqssc.POS;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RankFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {


    /**
     * Bundle key under which getInstance stores the lottery type; onCreate and onCreateView read
     * it back with the same key.
     */
    private static final String	CAIHUANG_TYPE	    = "caihuangType";

    private RadioGroup          rg_type1, rg_type2;             //头部按纽
    private HorizontalScrollView hsv_type2;
    private IconButton          itv_help;                       //指标说明
    /**
     * Rows loaded so far across all fetched pages. It is cleared whenever page 1 is requested or
     * answered, and it is handed whole to the adapter after each response. Its size modulo 20 is
     * how pull-up decides whether more pages exist.
     */
    private final List<CQSSCArticle> rankEntities  = new ArrayList<>();
    private RankAdapter         rankAdapter;
    private TextView            tv_term_no;                     //期号
    private CountdownView		cv_countdownView;
    private android.widget.LinearLayout ll_header;
    /**
     * Runs the periodic page-1 reload. It is recreated in onCreateView and shut down in
     * onDestroyView, so each view has at most one timer from this field.
     */
    private ScheduledThreadPoolExecutor scheduled;

    /**
     * One-based page number sent to the server. Each filter change, pull-down or countdown end
     * resets it to 1. Pull-up raises it, and a failed list request lowers it again.
     */
    private int                 page            = 1;

    /**
     * Read from the arguments. Its lotid picks the KPI cache key, the help text and the request
     * parameter, its atype (1 or other) picks between the two endpoints, and its lottype picks the
     * request type.
     */
    private CQSSCType           caihuangType;                   //彩种类型

    private PullToRefreshListView	refreshListView;
    /**
     * Level options in radio order: the index of each KPI equals the id given to its button in
     * rg_type1. Each KPI's include list, indexed the same way, fills rg_type2.
     */
    private final List<KPI> kpiList         = new ArrayList<KPI>();

    private ProgressBar         pb_articles;

    /**
     * Kept in fields so that a show animation can cancel a running hide animation and the reverse.
     */
    AnimatorSet hideAnimatorSet, backAnimatorSet;

    /**
     * Creates the fragment with the lottery type stored as a Serializable argument. Fragments
     * created any other way have no arguments, so onCreate would fail when it reads them.
     */
    public static RankFragment getInstance(CQSSCType type) {
        RankFragment rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAIHUANG_TYPE, type);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    /**
     * Reads the lottery type early so that setUserVisibleHint, which checks it for null, can act
     * before the view exists. It also starts the base class progress indicator, which
     * requestReceiver stops after a response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        caihuangType = (CQSSCType) getArguments().getSerializable(CAIHUANG_TYPE);
        super.startProgress(this, view);
    }

    private void refreshData() {

    }

    /**
     * shutdownNow cancels the periodic reload, so no getList is posted for a view that has been
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout main = (RelativeLayout) inflater.inflate(R.layout.fragment_rank, null);
        view = main;
        caihuangType = (CQSSCType) getArguments().getSerializable(CAIHUANG_TYPE);
        pb_articles = (ProgressBar) main.findViewById(R.id.pb_articles);
        // The filter bar is inflated separately because it is placed inside the list as a header
        // row. It therefore needs AbsListView layout params, full width and its own wrapped
        // height, instead of params from the layout file.
        LinearLayout v_tools = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_rank_tools, main, false);
        v_tools.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        refreshListView = (PullToRefreshListView) main.findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);
        refreshListView.getRefreshableView().setFooterDividersEnabled(true);
        rankAdapter = new RankAdapter(getContext());
        refreshListView.setAdapter(rankAdapter);
        // BOTH enables both gestures: pull-down reloads page 1 and pull-up asks for the next page.
        // parseJson narrows this to pull-down only when page 1 comes back short, and pull-down
        // sets it back to BOTH.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // For lottype "3" the filter bar is not shown. Its radio groups are still created and used
        // below, so the selected filter still drives every request.
        if (!caihuangType.getLottype().equals("3")) {
            refreshListView.getRefreshableView().addHeaderView(v_tools);
        }

        // Set a listener to be invoked when the list should be refreshed.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Reloads page 1 and also refreshes the next-issue countdown in the same gesture.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList();
                ServerAPI.getNextIssue(getContext(), caihuangType.getLotid(), requestReceiver);
            }

            // Pull-up pages by full pages of 20. Example: 40 rows on page 2 means 40 % 20 == 0, so
            // page becomes 3 and is fetched. 47 rows on page 3 means no more data, so a toast is
            // shown and the spinner is closed 200 ms later. An empty list simply restarts at page
            // 1.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (rankEntities == null || rankEntities.size() == 0) {
                    page = 1;
                    getList();
                } else {
                    if (page > 1 && rankEntities.size() > 0 && (rankEntities.size() % 20) != 0) {
                        Toast.makeText(getActivity(), "数据已经全部加载", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView.onRefreshComplete();
                            }
                        }, 200);
                    } else if (rankEntities.size() % 20 == 0) {
                        page++;
                        getList();
                    }
                }
            }
        });

        cv_countdownView = (CountdownView) main.findViewById(R.id.cv_countdownView);
        // When the draw countdown reaches zero, and the fragment is visible, this fetches the next
        // issue and reloads page 1 from scratch. When the fragment is hidden, nothing is reloaded
        // here.
        cv_countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cv_countdownView.stop();
                if (isVisible) {
                    ServerAPI.getNextIssue(getContext(), caihuangType.getLotid(), requestReceiver);
                    rankEntities.clear();
                    page = 1;
                    getList();
                }
            }
        });

        // Any executor left from an earlier view is stopped first, so a recreated view does not
        // leave two reload timers running.
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
        scheduled = new ScheduledThreadPoolExecutor(3);
        // The list is reloaded every 60 s, starting after 10 s. The task runs on a pool thread and
        // posts getList to the UI thread. Only page 1 is reloaded, so later pages are not appended
        // again.
        scheduled.scheduleAtFixedRate(new Runnable() {
            public void run() {
                // The activity is read on the pool thread and checked for null, because the timer
                // can fire while the fragment is detached. The UI work is then posted to the main
                // thread.
                final android.app.Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // Only a user still on page 1 is refreshed. Reloading page 1 would
                            // clear rows the user had paged in.
                            if (page == 1) {
                                getList();
                            }
                        }
                    });
                }
            }
        }, 10000, 60000, TimeUnit.MILLISECONDS);
        tv_term_no = (TextView) main.findViewById(R.id.tv_term_no);
        rg_type1 = (RadioGroup) v_tools.findViewById(R.id.rg_type1);
        rg_type2 = (RadioGroup) v_tools.findViewById(R.id.rg_type2);
        // The position row stays hidden by default. It is still filled by setKPI2, and its checked
        // button still decides the position sent with each request.
        rg_type2.setVisibility(View.GONE);
        hsv_type2 = (HorizontalScrollView) v_tools.findViewById(R.id.hsv_type2);
        hsv_type2.setVisibility(View.GONE);
        // A new level clears the rows and rebuilds rg_type2 for that level. In RadioGroup, adding
        // the pre-checked first position button fires rg_type2's listener, which then calls
        // getList, so one level change leads to one load.
        rg_type1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rankEntities.clear();
                page = 1;
                setKPI2();
            }
        });
        // Any position change restarts the list at page 1 with the current level and the new
        // position.
        rg_type2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rankEntities.clear();
                page = 1;
                getList();
            }
        });

        // KPIs are read from the preferences key matching atype: "PREFERENCE_KPI_SCH_" plus lotid
        // for atype 1, "PREFERENCE_KPI_" plus lotid otherwise. The server is asked only when
        // nothing is cached, and parseJson saves the answer under the same key.
        String value = PreferencesUtils.getString(getContext(), (caihuangType.getAtype() == 1 ? "PREFERENCE_KPI_SCH_" : "PREFERENCE_KPI_") + caihuangType.getLotid());
        if (StringUtils.isEmpty(value)) {
            if (caihuangType.getAtype() == 1) {
                ServerAPI.getAllSCHKPI(getContext(), caihuangType.getLotid(), requestReceiver);
            } else {
                ServerAPI.getAllKPI(getContext(), caihuangType.getLotid(), requestReceiver);
            }
        } else {
            initKPIUI(value);
        }
        itv_help = (IconButton) main.findViewById(R.id.itv_help);
        // For atype 1 the help button is made INVISIBLE, so it keeps its space in the layout but
        // cannot be seen.
        if (caihuangType.getAtype() == 1) {
            itv_help.setVisibility(View.INVISIBLE);
        }
        // Chooses the help text by lotid: an exact "pk10", then suffixes "k3", "kl8" and "han41",
        // and anything else falls to the last branch. A null lotid fails the suffix checks and
        // gets the last branch.
        itv_help.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder mBuildr = new AlertDialog.Builder(getContext());
                mBuildr.setTitle("指标说明");
                String message = "";
                if ("pk10".equals(caihuangType.getLotid())) {// 赛车
                    message = "<p>\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【定位n码】：在某位置上选择n码，如该n码其中一个数字在该位置里出现，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：冠军定位5码是1,4,5,7,9，开奖号冠军是5，则推荐成功。（定位n码推荐目前有：定位3码、定位4码、定位5码、定位6码、定位7码）</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【杀n码】：在某位置上杀掉n码，如该n码所有数字在该位置里都不出现，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：亚军杀3码是2,3,7，开奖号亚军是4，则推荐成功。（杀n码推荐目前有：杀2码、杀3码、杀4码）</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【大小】：分为定位大小与冠亚和大小。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">定位大小：从冠军到第十名一共10个位置的大小。6、7、8、9、10大，1、2、3、4、5小；</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">冠亚和大小：12-19大，03-11小。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：冠军8为大，冠军4为小；冠亚和14为大，冠亚和10为小。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【单双】：分为定位单双与冠亚和单双。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">定位单双：从冠军到第十名一共10个位置的单双。1、3、5、7、9单，2、4、6、8、10双；</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">冠亚和单双：03、05、07、09、11、13、15、17、19单，04、06、08、10、12、14、16、18双。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：冠军13为单，冠军06为双；冠亚和17为单，冠亚和12为双。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【龙虎】：</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">第1名大于第10名为冠军龙；第1名小于第10名为冠军虎；</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">第2名大于第9名为亚军龙；第2名小于第9名为亚军虎；</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">第3名大于第8名为三名龙；第3名小于第8名为三名虎；</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">第4名大于第7名为四名龙；第4名小于第7名为四名虎；</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">第5名大于第6名为五名龙；第5名小于第6名为五名虎。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：开奖号10、06、04、05、07、02、08、03、09、01</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">1-5名龙虎分别为：冠军龙（10大于01）、亚军虎（06小于09）、三名龙（04大于03）、四名虎（05小于08）、五名龙（07大于02）</span></span>\n" +
                            "</p>\n" +
                            "<p>\n" +
                            "\t<br />\n" +
                            "</p>";
                } else if (caihuangType.getLotid() != null && caihuangType.getLotid().endsWith("k3")) {
                    message = "<p>\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【号码大】：456</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【号码小】：123</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【号码单】：135</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【号码双】：246</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【和值】：：3-18，和值3-10小，和值11-18大。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【必出号】：选择1个必出号，如果在开奖号中出现，即中奖。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【不出号】：选择1个不出号，如果在开奖号中不出现，即中奖。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【二同号】：选择2注二同号（例：11,44），如果任意1注在开奖号中出现，即中奖。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【二不同号】：选择2注二不同号（例：23,46），如果任意1注在开奖号中出现，即中奖。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【和值5注】：选择5注和值（例：03,06,11,14,18），如果其中1注命中开奖号和值，即中奖。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【和值大小】：选择和值大或小（例：和值大），如果与开奖号和值大小一致，即中奖。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【和值单双】：选择和值单或双（例：和值双），如果与开奖号和值单双一致，即中奖。</span>\n" +
                            "</p>\n" +
                            "<p>\n" +
                            "\t<br />\n" +
                            "</p>";
                } else if (caihuangType.getLotid() != null && caihuangType.getLotid().endsWith("kl8")) {
                    message = "<table  width=\"100%\" cellspacing=\"1\" cellpadding=\"1\" border=\"1\" style=\"text-align:center;\">\n" +
                            "            <tr>\n" +
                            "                <td colspan=\"2\">任选命中标准</td></tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">玩法</td>\n" +
                            "                <td width=\"30%\">命中个数</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选一</td>\n" +
                            "                <td width=\"30%\">中1</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选二</td>\n" +
                            "                <td width=\"30%\">中2</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选三</td>\n" +
                            "                <td width=\"30%\">中2-3</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选四</td>\n" +
                            "                <td width=\"30%\">中2-4</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选五</td>\n" +
                            "                <td width=\"30%\">中3-5</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选六</td>\n" +
                            "                <td width=\"30%\">中3-6</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选七</td>\n" +
                            "                <td width=\"30%\">中4-7</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选八</td>\n" +
                            "                <td width=\"30%\">中4-8</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">任选九</td>\n" +
                            "                <td width=\"30%\">中5-9</td>\n" +
                            "            </tr>\n" +
                            "        </table>\n" +
                            "        <br/>\n" +
                            "        <table class=\"grayTable2\" width=\"100%\" cellspacing=\"1\" cellpadding=\"1\" border=\"1\" style=\"text-align:center;\">\n" +
                            "            <tbody>\n" +
                            "            <tr>\n" +
                            "                <th width=\"15%\">玩法</th>\n" +
                            "                <th width=\"30%\">玩法说明</th>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【总和单双】</td>\n" +
                            "                <td width=\"30%\">选择20个开奖号码总和值的单双属性，20个开奖号码的总和值为奇数时中“单”，为偶数时中“双”。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【总和大小】</td>\n" +
                            "                <td width=\"30%\">选择20个开奖号码总和值的大小属性：小于810为“小”，等于810为“和”，大于810为“大”。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【奇偶盘】</td>\n" +
                            "                <td width=\"30%\">选择20个开奖号码中包含奇偶号码个数多少的关系，任选一个奇偶盘属性，开奖结果的20个号码的奇偶盘属性与所投注的结果一致，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【上下盘】</td>\n" +
                            "                <td width=\"30%\">选择2个开奖号码中包含上盘(01-40)与下盘(41-80)号码个数多少的关系，任选一个上下盘属性，开奖结果的20个号码的上下盘属性与所投注的结果一致，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选一】</td>\n" +
                            "                <td width=\"30%\">从01-80中任选1个号码，开奖结果的20个号码中包含所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选二】</td>\n" +
                            "                <td width=\"30%\">从01-80中任选2个号码，开奖结果的20个号码中包含所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选三】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择3个号码，开奖结果的20个号码中包含3个或2个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选四】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择4个号码，开奖结果的20个号码中包含4个、3个或2个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选五】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择5个号码，开奖结果的20个号码中包含5个、4个、或3个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选六】</td>\n" +
                            "                <td width=\"30%\">从01-80中任选6个号码，开奖结果的20个号码中包含6个、5个、4个、或3个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选七】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择7个号码，开奖结果的20个号码中包含7个、6个、5个、或4个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选八】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择8个号码，开奖结果的20个号码中包含8个,7个、6个、5个、或4个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【任选九】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择9个号码，开奖结果的20个号码中包含8个,9个,7个、6个或5个所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【杀一码】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择1个号码，开奖结果的20个号码未包含所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            <tr>\n" +
                            "                <td width=\"15%\">【杀二码】</td>\n" +
                            "                <td width=\"30%\">从01-80中选择2个号码，开奖结果的20个号码未包含所选号码，即预测正确。</td>\n" +
                            "            </tr>\n" +
                            "            </tbody>\n" +
                            "        </table>";
                } else if (caihuangType.getLotid() != null && caihuangType.getLotid().endsWith("han41")) {
                    message = "【定位n码】：在某位置上选择n码，如该n码其中一个数字在该位置里出现，则推荐成功。<br>" +
                            "例如：第一位定位5码是1,4,5,7,9，开奖号第一位是5，则推荐成功。（定位n码推荐目前有：定位5码、定位6码、定位7码）<br><br>" +
                            "【定位杀n码】：在某位置上杀掉n码，如该n码所有数字在该位置里都不出现，则推荐成功。<br>" +
                            "例如：第一位杀3码是2,3,7，开奖号第一位是4，则推荐成功。（杀n码推荐目前有：杀2码、杀3码、杀4码）<br><br>" +
                            "【直选n注】：选择n注直选号码，如其中1注号码与开奖号码的开奖顺序与号码完全一致，则推荐成功。<br>" +
                            "例如：开奖号是：71394，推荐后三600注+中的其中一注是394，则推荐成功；推荐后二40注+中的其中一注是94，则推荐成功。（直选n注目前有：直选600注+、直选500注+、直选400注+、直选300注+、直选60注+、直选50注+、直选40注+、直选30注+）<br><br>" +
                            "【胆码】：指的是五星胆码，推荐一个号码，如果开奖号码中出现1个或多个，则推荐成功。<br>" +
                            "例如：开奖号是：71394，推荐胆码是1，则推荐成功。<br><br>" +
                            "【不定位胆】：指的是前三、中三、后三的不定胆，推荐一个号码，如果对应位置中出现1个或多个，则推荐成功。<br>" +
                            "例如：开奖号是：71394，推荐后三不定胆是4，则推荐成功。<br><br>" +
                            "【杀n码】：指的是前三、中三、后三的杀码，推荐一个杀码，如果对应位置中没有出现该号码，则推荐成功。<br>" +
                            "例如：开奖号是：71394，推荐后三杀码1码是5，则推荐成功。（杀n码目前有：杀1码、杀2码、杀3码）<br><br>" +
                            "【n码复式】：指的是前三、中三、后三的复式，推荐的复式号码，如果包含对应位置开奖号码的所有数字，则推荐成功。<br>" +
                            "例如：开奖号是：71394，推荐后三复式六码是234589，含349这三个数字，则推荐成功。（n码复式目前有：六码复式、七码复式）<br><br>" +
                            "【总和大小、总和单双】：指的是所有五个数字加起来的总和的大小或单双，总和0-22是小，综合23-45是大，总单数是单，总和双数是双。<br>" +
                            "例如：开奖号是：71394，总和是24，总和大小是：大，总和单双是：双。";
                } else {
                    message = "<p>\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【定位n码】：在某位置上选择n码，如该n码其中一个数字在开奖号里出现，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：个位定位5码是1,4,5,7,9，开奖号个位是5，则推荐成功。（定位n码推荐目前有：定位4码、定位5码、定位6码、定位7码）</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【杀n码】：在某位置上杀掉n码，如该n码所有数字在开奖号里都不出现，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：个位杀3码是2,3,7，开奖号个位是4，则推荐成功。（杀n码推荐目前有：杀2码、杀3码、杀4码）</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【直选n注+】：在任三位置或任二位置上选择n注，如其中1注直选号码与开奖号一致，则推荐成功！</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：开奖号是80792，后三直选600注+里，其中有一注直选号码是792，则推荐成功。（直选n注+推荐目前有：任三直选600注+、任三直选500注+、任三直选400注+、任三直选300注+、任二直选60注+、任二直选50注+、任二直选40注+、任二直选30注+）</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【胆码】：即五星胆码，从0-9中选择一个数字，如该数字在开奖号里出现一次或多次，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：五星胆码是2，开奖号是80792或82792，都是推荐成功。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【不定位胆】：指的是任三不定位胆，包括前三、中三、后三的不定位胆。在任三位置上从0-9选择一个数字，如该数字在开奖号中出现一次或多次，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：后三不定胆是4，开奖号是80794或80494，都是推荐成功。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【杀两码】：指的是任三杀两码，包括前三、中三、后三的杀两码。在任三位置上从0-9选择两个数字作为杀码，如该两个数字在开奖号中都不出现，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：后三杀两码是26，开奖号是80794，则推荐成功。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【n码复式】：指的是任三n码复式，包括前三、中三、后三的n码复式。在任三位置上从0-9选择n个数字作为组选复式，如该复式包含了开奖号中对应该任三位置上的开奖号，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：后三6码复式是：145689，开奖号是：72498，则推荐成功。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">（n码复式目前有：六码复式、七码复式）</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【总和大小】：总和在23-45为大；总和在0-22为小。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：总和27大，总和21小。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【总和单双】：总和是单数为单；总和是双数为双。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：总和19单，总和28双。</span><br />\n" +
                            "<br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">【龙虎】：万位大于个位为龙；万位小于个位为虎；万位等于个位为和。</span><br />\n" +
                            "<span style=\"font-family:Arial, &quot;background-color:#FFFFFF;\">例如：开奖号90241龙；开奖号20367虎；开奖号48074和。</span>\n" +
                            "</p>\n" +
                            "<p>\n" +
                            "\t<br />\n" +
                            "</p>";
                }
                // The kl8 text is built from HTML tables, which Html.fromHtml in a dialog would
                // not lay out as tables, so it is opened in WebViewActivity with the raw HTML.
                // Every other text is shown in a dialog through Html.fromHtml.
                if (caihuangType.getLotid() != null && caihuangType.getLotid() != null && caihuangType.getLotid().endsWith("kl8")) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("content", message);
                    intent.putExtra("title", "快乐8指标说明");
                    getContext().startActivity(intent);
                } else {
                    mBuildr.setMessage(Html.fromHtml(message));
                    mBuildr.setPositiveButton("关闭", null);
                    mBuildr.show();
                }
            }
        });
        //获取当前期号
        ServerAPI.getNextIssue(getContext(), caihuangType.getLotid(), requestReceiver);
        return main;
    }

    //解析指标数据并生成指标选项
    private void initKPIUI(String value) {
        kpiList.clear();
        BaseModel baseModel = JSON.parseObject(value, BaseModel.class);
        if (baseModel.isSuccess()) {
            JSONArray data = JSON.parseObject(value).getJSONArray("data");
            for (int i = 0; i < data.size(); i++) {
                // Each array element is serialized again and parsed as a KPI, which gives a typed
                // object per level.
                KPI kpi = JSON.parseObject(JSON.parseObject(data.getString(i)).toJSONString(), KPI.class);
                kpiList.add(kpi);
            }
            if (kpiList.size() > 0) {
                KPI kpi0 = kpiList.get(0);
                // When the first level is not already "全部", a synthetic "全部" level is put in
                // front. It has an empty levelkey and a single "全部" position with an empty poskey,
                // so choosing it sends empty level and pos values. A first level with a null name
                // gets no synthetic entry.
                if (kpi0.getLevelname() != null && !kpi0.getLevelname().equals("全部")) {
                    KPI newKPI = new KPI();
                    newKPI.setLevelname("全部");
                    newKPI.setLevelkey("");
                    POS pos = new POS();
                    pos.setPosname("全部");
                    pos.setPoskey("");
                    List<POS> posList = new ArrayList<POS>();
                    posList.add(pos);
                    newKPI.setInclude(posList);
                    kpiList.add(0, newKPI);
                }
            }
            setKPI1();
        }

    }


    /**
     * Each button's id is its index in kpiList, and getList and setKPI2 rely on this to map the
     * checked id back to a KPI. Only the first button is pre-checked, so item 0 is selected after
     * each rebuild.
     */
    private void setKPI1() {
        rg_type1.removeAllViews();
        for (int i = 0; i < kpiList.size(); i++) {
            RadioButton radio_btn_item = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_menuitem, rg_type1, false);
            radio_btn_item.setId(i);
            radio_btn_item.setText(kpiList.get(i).getLevelname());
            if (i == 0) {
                radio_btn_item.setChecked(true);
            } else {
                radio_btn_item.setChecked(false);
            }
            rg_type1.addView(radio_btn_item);
        }
    }

    /**
     * Builds the position buttons of the checked level. The id of each button is its index in that
     * level's include list, the same mapping getList uses. With no level checked, the id is -1 and
     * kpiList.get fails.
     */
    private void setKPI2() {
        rg_type2.removeAllViews();
        List<POS> posList = kpiList.get(rg_type1.getCheckedRadioButtonId()).getInclude();
        for (int i = 0; i < posList.size(); i++) {
            RadioButton radio_btn_item = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_menuitem, rg_type2, false);
            radio_btn_item.setId(i);
            PreferencesUtils.getString(getContext(), "PREFERENCE_RANK_LOTTYPE", "arcs");
            radio_btn_item.setText(posList.get(i).getPosname());
            if (i == 0) {
                radio_btn_item.setChecked(true);
            } else {
                radio_btn_item.setChecked(false);
            }
            rg_type2.addView(radio_btn_item);
        }
    }


    /**
     * The one receiver for every request made here: the list (request code 0), the next issue and
     * both KPI calls. Only status 10200 with a non-empty body is parsed. Afterwards, for any
     * request, the progress bar is hidden, the pull gesture is completed and the base progress is
     * stopped.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(getActivity(), "网络出现问题，请检查您的网络", 0, 2);
                // A failed list request takes page back one step, so the next pull-up asks for the
                // same page. Example: page 3 fails, page returns to 2, the 40 rows still divide by
                // 20, and pull-up requests page 3 again.
                if (requestCode == 0 && page > 1) {
                    page--;
                }
            }
            pb_articles.setVisibility(View.GONE);
            refreshListView.onRefreshComplete();
            RankFragment.super.stopProgress();
        }
    };

    /**
     * Visibility changes can arrive before onCreate or onCreateView. The caihuangType and rg_type1
     * null checks skip the work until those have run.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && caihuangType != null) {
            ServerAPI.getNextIssue(getContext(), caihuangType.getLotid(), requestReceiver);
            // When the fragment becomes visible with no rows, it loads the KPIs if none exist yet,
            // which leads to the first list load through the radio listeners. Otherwise it calls
            // the list widget's onReleaseToRefresh.
            if (rankEntities.size() == 0 && rg_type1 != null) {
                if (kpiList.size() == 0) {
                    String value = PreferencesUtils.getString(getContext(), (caihuangType.getAtype() == 1 ? "PREFERENCE_KPI_SCH_" : "PREFERENCE_KPI_") + caihuangType.getLotid());

                    if (StringUtils.isEmpty(value)) {
                        if (caihuangType.getAtype() == 1) {
                            ServerAPI.getAllSCHKPI(getContext(), caihuangType.getLotid(), requestReceiver);
                        } else {
                            ServerAPI.getAllKPI(getContext(), caihuangType.getLotid(), requestReceiver);
                        }
                    } else {
                        initKPIUI(value);
                    }
                } else {
                    refreshListView.onReleaseToRefresh();
                }
            }
        } else {
            // Hiding stops the countdown. The next next-issue response starts it again with a
            // fresh remaining time.
            if (cv_countdownView != null) {
                cv_countdownView.stop();
            }

        }
    }

    /**
     * Sends one page request, and the rows arrive later in parseJson under request code 0. Without
     * an activity, or while it is finishing, it returns at once and does not complete the pull
     * gesture.
     */
    private void getList() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        } else {
            // Until both radio groups have a checked button, no request can be built. The pending
            // refresh is closed instead, so the spinner does not hang.
            if (rg_type1.getCheckedRadioButtonId() < 0 || rg_type2.getCheckedRadioButtonId() < 0) {
                refreshListView.onRefreshComplete();
                super.stopProgress();
                return;
            }
            // Page 1 starts from an empty list that is shown at once, while later pages keep the
            // rows already loaded.
            if (page == 1) {
                rankEntities.clear();
                rankAdapter.setData(rankEntities, true);
                // The progress bar is shown through runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override public void run() {
                        pb_articles.setVisibility(View.VISIBLE);
                    }
                });
            }
            ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
            List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(getContext());
            parameters.add(new BasicNameValuePair("lotid", caihuangType.getLotid()));
            // lottype must be numeric, or parseInt throws here and nothing catches it. The text
            // round trip normalizes it, so a lottype of "01" is sent as "1" and also gets the "bd"
            // parameter.
            int rankType = Integer.parseInt(caihuangType.getLottype());
            parameters.add(new BasicNameValuePair("type", "" + rankType));
            if (("" + rankType).equals("1")) {
                // "bd" is read from preferences on each call and defaults to "10". parseJson
                // stamps the same value on every row as its band.
                parameters.add(new BasicNameValuePair("bd", PreferencesUtils.getString(getContext(), "PREFERENCE_RANK_DAY", "10")));
            }
            // The checked ids are used directly as list indexes, which holds because setKPI1 and
            // setKPI2 assign ids equal to positions.
            KPI kpi = kpiList.get(rg_type1.getCheckedRadioButtonId());
            POS pos = kpi.getInclude().get(rg_type2.getCheckedRadioButtonId());
            parameters.add(new BasicNameValuePair("level", kpi.getLevelkey()));
            parameters.add(new BasicNameValuePair("pos", pos.getPoskey()));
            // The page size of 20 must stay equal to the 20 used in the pull-up and parseJson
            // checks, or a full page would be taken as the last one.
            parameters.add(new BasicNameValuePair("num", "20"));
            parameters.add(new BasicNameValuePair("page", "" + page));

            // atype 1 goes to the get_sch_gp endpoint and every other atype to get_arcs_gp, both
            // on the configured base URL.
            String url = ConstantsURL.getAPI_Base_Url(getContext()) + (caihuangType.getAtype() == 1 ? "gp/arcs/get_sch_gp" : "gp/arcs/get_arcs_gp");
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
            // All parameters are joined into one string and encoded with Authcode using a fixed
            // key constant, then sent as the single "code" form field. The request code 0 passed
            // below is what routes the reply to the list branch of parseJson.
            postParameters.add(
                    new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), ConstantsURL.LECAI_CQSSC_API)));
            connectionHelper.httpPost(url, 0, postParameters, requestReceiver, APPSUtil.getUserAgent(getContext()));
        }
    }

    /**
     * Routes a successful response body by request code. Any exception, such as malformed JSON or
     * a missing "data1", is caught and logged, so a bad response leaves the current UI unchanged.
     */
    private void parseJson(String content, int requestId) {
        if (StringUtils.isBlank(content)) return;
        try {
            if (requestId == 0) {
                // Clearing again on the response means that when two page-1 requests overlap, for
                // example the timer and a pull-down, the list ends up holding one response rather
                // than both.
                if (page == 1) {
                    rankEntities.clear();
                    rankAdapter.setData(rankEntities, true);
                }
                BaseModel baseModel = JSON.parseObject(content, BaseModel.class);
                if (baseModel.isSuccess()) {
                    JSONArray data = JSON.parseObject(content).getJSONArray("data");
                    String day = PreferencesUtils.getString(getContext(), "PREFERENCE_RANK_DAY", "10");
                    for (int i = 0; i < data.size(); i++) {
                        // Each row is tagged with the lottery type, the current band, the lotid
                        // and, for atype 1, the atype, so the adapter and the later expert screen
                        // have that context.
                        CQSSCArticle rankEntity = JSON.parseObject(JSON.parseObject(data.getString(i)).toJSONString(), CQSSCArticle.class);
                        rankEntity.setLotType(caihuangType.getLottype());
                        rankEntity.setBand(day);
                        rankEntity.setLotid(caihuangType.getLotid());
                        if (caihuangType.getAtype() == 1) {
                            rankEntity.setAtype(1);
                        }
                        rankEntities.add(rankEntity);
                    }
                    rankAdapter.setData(rankEntities, true);
                    // A first page with fewer than 20 rows means there is nothing more, so pull-up
                    // is switched off. Example: 13 rows leaves 13 % 20 != 0, and only pull-down
                    // stays active. An empty page 1 leaves the mode unchanged.
                    if (page == 1 && rankEntities.size() > 0 && (rankEntities.size() % 20) != 0) {
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    baseModel.getMessage();
                }
            } else if (ServerAPI.NEXT_ISSUE_REQUESTID == requestId) {
                BaseModel baseModel = JSON.parseObject(content, BaseModel.class);
                if (baseModel.isSuccess()) {
                    JSONObject data = JSON.parseObject(content).getJSONObject("data");
                    CQSSCNumber nextNumber = JSON.parseObject(data.get("data1").toString(), CQSSCNumber.class);
                    nextNumber.setType(2);
                    // A null issue yields the text without a number rather than "null".
                    tv_term_no.setText("距离" + (nextNumber.getIssue() != null ? nextNumber.getIssue() : "") + "期开奖剩余");
                    long currnetTime = System.currentTimeMillis();
                    // The target time is kjdate (seconds) in milliseconds, minus the current time in
                    // milliseconds. The long literal keeps the multiplication in long arithmetic,
                    // so a large kjdate cannot overflow int. The countdown is restarted with this
                    // difference each time the next-issue response arrives.
                    long countdownTime = nextNumber.getKjdate() * 1000L - currnetTime;
                    cv_countdownView.start(countdownTime);
                } else {
                    baseModel.getMessage();
                }
            } else if (ServerAPI.KPIS_REQUESTID == requestId) {
                BaseModel baseModel = JSON.parseObject(content, BaseModel.class);
                if (baseModel.isSuccess()) {
                    // The successful KPI body is cached under the same key that onCreateView and
                    // setUserVisibleHint read, so later views skip this request. The server KPI is
                    // saved to the non-SCH key and the SCH KPI to the SCH key.
                    PreferencesUtils.putString(getContext(), "PREFERENCE_KPI_" + caihuangType.getLotid(), content);
                    initKPIUI(content);
                } else {
                    baseModel.getMessage();
                }
            } else if (ServerAPI.KPIS_SCH_REQUESTID == requestId) {
                BaseModel baseModel = JSON.parseObject(content, BaseModel.class);
                if (baseModel.isSuccess()) {
                    PreferencesUtils.putString(getContext(), "PREFERENCE_KPI_SCH_" + caihuangType.getLotid(), content);
                    initKPIUI(content);
                } else {
                    baseModel.getMessage();
                }
            }
        } catch (Exception ex) {
            // The log tag includes the whole response body, and a null exception message skips
            // logging altogether.
            if (ex.getMessage() != null) Log.d("parse json: " + content + ",", ex.getMessage());
        }
    }

    /**
     * With the filter bar added as a list header, the list's adapter returns a null item for
     * header positions, and the null check skips those taps. A real row opens the expert screen
     * with its eid and the fragment's atype.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CQSSCArticle rankEntity = (CQSSCArticle) (parent.getAdapter()).getItem(position);
        if (rankEntity != null) {//跳转至专家页面
            Intent intent = new Intent(getContext(), ExpertsActivity.class);
            intent.putExtra("expertId", rankEntity.getEid());
            intent.putExtra("atype", caihuangType.getAtype());
            getContext().startActivity(intent);
        }
    }


    /**
     * 刷新页面，重新拉数据
     */
    public void refreshListView() {
        super.startProgress(this, view);
        getList();
    }

    /**
     * Hides or shows the header from finger movement. The offset is measured from the touch-down
     * point, because lastY is set only on ACTION_DOWN. Example: down at y=300, move to y=290 gives
     * -10, past the 4-pixel slop, so the header hides, while a move to y=302 is ignored. Returning
     * false lets the list still receive the touch.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        float lastY = 0, currentY = 0;
        int lastDirection = 0;
        int currentDirection = 0;
        final int touchSlop = 4;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    currentDirection = 0;
                    lastDirection = 0;
                    break;
                case MotionEvent.ACTION_DOWN:
                    lastY = event.getY();
                    currentY = event.getY();
                    lastDirection = 0;
                    currentDirection = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Nothing is done while the first item is still visible at the top.
                    if (refreshListView.getRefreshableView().getFirstVisiblePosition() <= 0) {
                        break;
                    }
                    float motionY = event.getY();
                    if (Math.abs(motionY - lastY) > touchSlop) {
                        currentY = motionY;
                        currentDirection = (int) (currentY - lastY);

                        if (lastDirection != currentDirection) {
                            if (currentDirection < 0) {
                                animateHide();
                            } else {
                                animateBack();
                            }
                        }
                    }

                    break;
            }

            return false;
        }

    };

    /**
     * Shows the header whenever the first item is visible again, and during a fling hides or shows
     * it by comparing the new first visible position with the previous one. Example: going from
     * first item 5 to 8 while flinging hides it.
     */
    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        int lastPosition = 0, state = 0;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            state = scrollState;
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            if (firstVisibleItem == 0) {
                animateBack();
            }
            if (firstVisibleItem > 0) {
                if (firstVisibleItem > lastPosition && state == SCROLL_STATE_FLING) {
                    animateHide();
                }
                if (firstVisibleItem < lastPosition && state == SCROLL_STATE_FLING) {
                    animateBack();
                }

            }

            lastPosition = firstVisibleItem;
        }

    };

    /**
     * Slides the header from its current offset back to 0 over 300 ms, first cancelling any
     * running hide. Starting from the current translation lets a partly finished hide reverse
     * smoothly, and a show that is already running is not restarted.
     */
    private void animateBack() {
        if (ll_header == null) {
            return;
        }
        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            hideAnimatorSet.cancel();
        }

        if (!(backAnimatorSet != null && backAnimatorSet.isRunning())) {
            backAnimatorSet = new AnimatorSet();
            ObjectAnimator animatorSlide = ObjectAnimator.ofFloat(ll_header, "translationY", ll_header.getTranslationY(), 0);
            ArrayList<Animator> animators = new ArrayList<Animator>();
            animators.add(animatorSlide);
            backAnimatorSet.setDuration(300);
            backAnimatorSet.playTogether(animators);
            backAnimatorSet.start();
        }
    }

    /**
     * Slides the header up by its full height over 200 ms from its current offset, first
     * cancelling any running show, and does not restart a hide that is already running.
     */
    private void animateHide() {
        if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
            backAnimatorSet.cancel();
        }
        if (!(hideAnimatorSet != null && hideAnimatorSet.isRunning())) {
            hideAnimatorSet = new AnimatorSet();
            ObjectAnimator animatorSlide = ObjectAnimator.ofFloat(ll_header, "translationY", ll_header.getTranslationY(), -ll_header.getHeight());
            ArrayList<Animator> animators = new ArrayList<Animator>();
            animators.add(animatorSlide);
            hideAnimatorSet.setDuration(200);
            hideAnimatorSet.playTogether(animators);
            hideAnimatorSet.start();
        }

    }

}
