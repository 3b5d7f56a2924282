/*
 * Shows the draw history of one lottery type, passed in as the serializable intent extra
 * "lotteryNumber", in a pull-to-refresh list that pages in both directions. Each page request goes
 * through getList, whose callback runs parseJson to fill the shared lotteryNumberList. For every
 * lotid except "sfc" it then calls getDetail on the first row, and parseDetailJson fills that
 * row's award rows with per-lotid text. updateOneOfIssue then writes the row back and pushes the
 * list to the adapter. Item clicks either open a separate detail screen for "sfc" or go through
 * updateOneOfIssue as well.
 */
package net.taltaria.lottery.modules.lotterynumber2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconButton;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.CommonNetworkService;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.adapter.LotteryNumberSingleAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberAward;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

/**
 * 单个彩种历史开奖页面
 */

public class LotteryNumberSingleListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * One list instance is shared by parsing, the paging checks and the adapter. It is final and
     * cleared in place rather than replaced, so every setData call receives the same object.
     */
    private final List<LotteryNumber> lotteryNumberList = new ArrayList<>();
    private PullToRefreshListView refreshListView;
    private LotteryNumberSingleAdapter lotteryListAdapter;
    /**
     * Lottery type passed in by the caller; its lotid chooses the reply format, the buttons shown
     * and the click behaviour. Parameters and locals also named lotteryNumber shadow it, which is
     * why this.lotteryNumber appears further down.
     */
    private LotteryNumber lotteryNumber;
    /**
     * 1-based index of the last page requested. parseJson reads it to decide whether to clear the
     * list, so it must be set before the request's callback runs.
     */
    private int curPage = 1;
    private ImageButton ib_share;
    private IconButton ib_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotterynumber_archive);
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        // The extra "lotteryNumber" is required: its lotid is read right away, so a missing extra
        // fails with a null pointer. The inherited field lotid is set from it, and that field is
        // what the button handlers read.
        TextView titleView = findViewById(R.id.tv_title);
        // 赋值彩种信息
        lotteryNumber = (LotteryNumber) getIntent().getSerializableExtra("lotteryNumber");
        lotid = lotteryNumber.getLotid();
        titleView.setText(lotteryNumber.getLotteryName());
        ib_info = findViewById(R.id.ib_info);
        // "sfc" gets no rules button. For other lotids the rules URL is built from the domain and
        // the lotid, with "qlc" rewritten to "7lc" and "qxc" to "7xc". So lotid "qlc" opens
        // .../rule-m/index-7lc.html followed by appParameters.
        if (lotteryNumber.getLotid().equals("sfc")) {
            ib_info.setVisibility(View.GONE);
        } else {
            ib_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "https://m." + ConstantsURL.getDomainUrl(LotteryNumberSingleListActivity.this) + "/rule-m/index-" + lotid.replace("qlc", "7lc").replace("qxc", "7xc") + ".html" + appParameters;
                    String title = LotteryNumberUtils.getLotnameByLotid(lotid) + "玩法规则";
                    Intent intent = new Intent(LotteryNumberSingleListActivity.this, WebAPPActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            });
        }
        // 分享
        ib_share = findViewById(R.id.ib_share);
        // The share link starts as a fixed address. It becomes the lotid's own list page,
        // .../kj-m/list-<lotid>.html plus appParameters, only when LotteryNumberUtils.isLebiLotid
        // accepts the lotid.
        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkUrl = "https://m.lottery-site.example";
                if (LotteryNumberUtils.isLebiLotid(lotid)) {
                    linkUrl = "https://m." + ConstantsURL.getDomainUrl(LotteryNumberSingleListActivity.this) + "/kj-m/list-" + lotid + ".html" + appParameters;
                }
                share(linkUrl, "示例站开奖号码", LotteryNumberUtils.getLotnameByLotid(lotid) + "-开奖号码: ");
            }
        });
        // 加载列表数据
        lotteryListAdapter = new LotteryNumberSingleAdapter(this, lotteryNumber.getLotid());
        // The adapter is built before the first request is sent because the request callbacks call
        // setData on it. Mode.BOTH enables pull-down to reload and pull-up to load the next page.
        refreshListView = findViewById(R.id.listView_awardDetail);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listview) {
                // Pull-down restarts at page 1, which makes parseJson clear the list before adding
                // the reply.
                curPage = 1;
                getList(true, curPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listview) {
                // 点击加载更多
                // 如果列表现在没有数据，就进行加载
                if (lotteryNumberList == null || lotteryNumberList.size() == 0) {
                    curPage = 1;
                    getList(true, curPage);
                } else if (curPage >= 1 && lotteryNumberList.size() > 0
                        && lotteryNumberList.size() % net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils.PAGE_NUMBER != 0) {
                    Toast.makeText(LotteryNumberSingleListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT)
                            .show();
                    // No request is made in this case, so nothing else would end the refresh.
                    // Instead, onRefreshComplete is posted 200 ms later rather than called inside
                    // this listener.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshListView.onRefreshComplete();
                        }
                    }, 200);
                } else if (lotteryNumberList.size() % net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils.PAGE_NUMBER == 0) {
                    curPage += 1;
                    getList(true, curPage);
                }
            }
        });
        // 从服务器中获取列表数据，第一次不传期号
        getList(false, 1);
        refreshListView.setOnItemClickListener(this);
        refreshListView.setAdapter(lotteryListAdapter);
    }

    /**
     * Requests one page for the current lotid. It passes the issue of the last loaded row as the
     * anchor (null when the list is empty, as on the first load) and page as the index. isRefresh
     * false shows the blocking progress indicator, as on the first load; pull gestures pass true
     * and rely on the widget's own indicator. The success path releases both indicators, either
     * directly for "sfc" or later through getDetail.
     */
    private void getList(final boolean isRefresh, int page) {
        if (!isRefresh)
            super.startProgress(this);
        CommonNetworkService.getInstance(APPSUtil.getUserAgent(this)).getAllLotNumbersByLotid(this, new CommonNetworkService.OnCommonNetworkListener() {
            @Override
            public void onSuccess(String response) {
                parseJson(response);
                // For "sfc" the parsed rows are shown as they are. Every other lotid first loads
                // the award details of the list's first row and is displayed from that path.
                if (lotteryNumber.getLotid().equals("sfc")) {
                    lotteryListAdapter.setData(lotteryNumberList, true);
                    refreshListView.onRefreshComplete();
                    LotteryNumberSingleListActivity.super.stopProgress();
                } else {
                    getDetail(getFirstIssue());
                }
            }

            @Override
            public void onError(String response) {
                // A failed page is undone so a later pull-up asks for the same page again. For
                // example, if curPage 3 fails, curPage returns to 2, and the next pull-up requests
                // 3 again when the list size is a multiple of the page size. Page 1 is not
                // decremented.
                if (curPage > 1) {
                    curPage--;
                }
                refreshListView.onRefreshComplete();
                LotteryNumberSingleListActivity.super.stopProgress();
            }
        }, lotteryNumber.getLotid(), getLastIssue(), page);
    }

    /**
     * Fetches the award breakdown of one issue. A null row, which getFirstIssue returns for an
     * empty list, skips the request and only shows the list. On success the row is marked expanded
     * before parsing, so updateOneOfIssue takes its write-back branch once award rows are present.
     */
    private void getDetail(LotteryNumber lotteryNumber) {
        final LotteryNumber detailLotteryNumber = lotteryNumber;
        super.startProgress(this);
        if (detailLotteryNumber == null) {
            lotteryListAdapter.setData(lotteryNumberList, true);
            refreshListView.onRefreshComplete();
            LotteryNumberSingleListActivity.super.stopProgress();
            return;
        }
        CommonNetworkService.getInstance(APPSUtil.getUserAgent(this)).getLotNumberByIssue(this, new CommonNetworkService.OnCommonNetworkListener() {
            @Override
            public void onSuccess(String response) {
                detailLotteryNumber.setExpand(true);
                parseDetailJson(response, detailLotteryNumber);
                refreshListView.onRefreshComplete();
                LotteryNumberSingleListActivity.super.stopProgress();
            }

            @Override
            public void onError(String response) {
                refreshListView.onRefreshComplete();
                LotteryNumberSingleListActivity.super.stopProgress();
            }
        }, this.lotteryNumber.getLotid(), detailLotteryNumber.getIssue());
    }

    /**
     * Issue of the last row in the list, used as the paging anchor; null when nothing is loaded
     * yet.
     */
    private String getLastIssue() {
        if (lotteryNumberList != null && lotteryNumberList.size() > 0) {
            return lotteryNumberList.get(lotteryNumberList.size() - 1).getIssue();
        }
        return null;
    }

    /**
     * Returns the first row object rather than an issue string, so getDetail can fill in that
     * row's award fields in place.
     */
    private LotteryNumber getFirstIssue() {
        if (lotteryNumberList != null && lotteryNumberList.size() > 0) {
            return lotteryNumberList.get(0);
        }
        return null;
    }

    /**
     * Parses one page reply into lotteryNumberList. A blank reply leaves the list untouched, but
     * the caller still goes on to display it. The list is cleared only when curPage is 1, so later
     * pages are appended after the rows already shown. Each row's lotid is overwritten with this
     * screen's lotid. A parse error is logged with the raw reply in the log tag, and rows added
     * before the error stay in the list.
     */
    private void parseJson(String jsonText) {
        if (StringUtils.isBlank(jsonText)) {
            return;
        }
        try {
            // For "sfc" the reply is a bare JSON array of rows; for other lotids the rows sit in
            // the array under "list" of a JSON object. Each element is re-serialized and bound to
            // LotteryNumber with fastjson.
            if (lotteryNumber.getLotid().equals("sfc")) {
                JSONArray jsonArray = JSON.parseArray(jsonText);
                if (curPage == 1)
                    lotteryNumberList.clear();
                for (int i = 0; i < jsonArray.size(); ++i) {
                    JSONObject jsonObject = JSON.parseObject(jsonArray.getString(i));
                    LotteryNumber item = JSON.parseObject(jsonObject.toJSONString(), LotteryNumber.class);
                    item.setLotid(lotteryNumber.getLotid());
                    lotteryNumberList.add(item);
                }
            } else {
                JSONObject jsonObject = JSON.parseObject(jsonText);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                if (curPage == 1)
                    lotteryNumberList.clear();
                for (int i = 0; i < jsonArray.size(); ++i) {
                    jsonObject = JSON.parseObject(jsonArray.getString(i));
                    LotteryNumber item = JSON.parseObject(jsonObject.toJSONString(), LotteryNumber.class);
                    item.setLotid(lotteryNumber.getLotid());
                    lotteryNumberList.add(item);
                }
            }
        } catch (Exception e) {
            Log.d("failed " + jsonText + ",", e.getMessage());
        }
    }

    /**
     * Reads a single object under "list" of the detail reply and decorates its award rows in
     * order. A row's index in getJiang selects the prize level, and the lotid selects the text.
     * Condition strings are HTML font markup with runs of dots, and desc holds the short match
     * rule. For "3d", "p3" and "pl3", levels 0 to 2 get example1 and example2 instead of desc. For
     * instance, lotid "dlt" row 1 gets desc 选5+2中5+1. Levels or lotids with no branch keep what
     * the reply sent.
     */
    private void parseDetailJson(String jsonText, LotteryNumber lotteryNumber) {
        if (StringUtils.isBlank(jsonText)) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(jsonText);
            jsonObject = jsonObject.getJSONObject("list");
            LotteryNumber item = JSON.parseObject(jsonObject.toJSONString(), LotteryNumber.class);
            item.setLotid(this.lotteryNumber.getLotid());
            final String lotid = item.getLotid();
            // getJiang() must be non-null here; otherwise the loop throws, the catch below only
            // logs, and the row stays without details.
            for (int i = 0; i < item.getJiang().size(); i++) {
                LotteryNumberAward lotteryNumberAward = item.getJiang().get(i);
                lotteryNumberAward.setLotid(lotid);
                switch (i) {
                    case 0:
                        if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                            lotteryNumberAward.setCondition("选号号码与当期公布的中奖号码的3位数按位数全部相同");
                            lotteryNumberAward.setExample1("123");
                            lotteryNumberAward.setExample2("123");
                        } else if (lotid.equals("p5") || lotid.equals("pl5")) {
                            lotteryNumberAward.setCondition("①②③④⑤ 定位中5码");
                        } else if (lotid.equals("ssq")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●●</font><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选6+1中6+1");
                        } else if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font><font size=11px color='#227dbc'>●●</font>");
                            lotteryNumberAward.setDesc("选5+2中5+2");
                        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>定位中6码 例:123456</font>+<font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("前区定位中6码，后区中1码 即6+1");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●●●</font>");
                            lotteryNumberAward.setDesc("选7+0中7+0");
                        }
                        break;
                    case 1:
                        if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                            lotteryNumberAward.setCondition("当期摇出的中奖号码3位数中有任意两位数字相同，且选号号码与中奖号码的数字相同，顺序不限");
                            lotteryNumberAward.setExample1("112");
                            lotteryNumberAward.setExample2("112 211 121");
                        } else if (lotid.equals("ssq")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●●</font><font size=11px color='#227dbc'></font>");
                            lotteryNumberAward.setDesc("选6+1中6+0");
                        } else if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选5+2中5+1");
                        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>定位中6码:123456</font>+<font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("6+0");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●●</font><font size=11px color='#227dbc'>特码●</font>");
                            lotteryNumberAward.setDesc("选7+0中6+1");
                        }
                        break;
                    case 2:
                        if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                            lotteryNumberAward.setCondition("当期摇出的中奖号码中3位数各不相同，且选号号码的三个数字与当期中奖号码相同，顺序不限");
                            lotteryNumberAward.setExample1("123");
                            lotteryNumberAward.setExample2("123 132 213 231 321 312");
                        } else if (lotid.equals("ssq")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选6+1中5+1");
                        } else if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font>");
                            lotteryNumberAward.setDesc("选5+2中5+0");
                        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>定位中5码:12345*、*23456</font>+<font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("5+1");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●●</font>");
                            lotteryNumberAward.setDesc("选7+0中6+0");
                        }
                        break;
                    // From index 3 on, the 3d family has no branch, so only ssq, dlt, qxc/7xc and
                    // qlc/7lc are decorated.
                    case 3:
                        if (lotid.equals("ssq")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font><br><font size=11px color='#cd00000'>●●●●</font><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选6+1中5+0或中4+1");
                        } else if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●</font><font size=11px color='#227dbc'>●●</font>");
                            lotteryNumberAward.setDesc("选5+2中4+2");
                        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>定位中5码:12345*、*23456</font><br><font size=11px color='#cd00000'>定位中4码:1234**、**3456</font>+<font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("5+0或4+1");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font><font size=11px color='#227dbc'>特码●</font>");
                            lotteryNumberAward.setDesc("选7+0中5+1");
                        }
                        break;
                    case 4:
                        if (lotid.equals("ssq")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●</font><br><font size=11px color='#cd00000'>●●●</font><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选6+1中4+0或中3+1");
                        } else if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●</font><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选5+2中4+1");
                        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>定位中4码:1234**、123*5*</font><br><font size=11px color='#cd00000'>定位中3码:123***、12**5*</font>+<font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("4+0或3+1");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●●</font>");
                            lotteryNumberAward.setDesc("选7+0中5+0");
                        }
                        break;
                    case 5:
                        if (lotid.equals("ssq")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●</font><font size=11px color='#227dbc'>●</font><br><font size=11px color='#cd00000'>●</font><font size=11px color='#227dbc'>●</font><br><font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("选6+1中2+1或中1+1或中0+1");
                        } else if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●</font><font size=11px color='#227dbc'>●●</font>");
                            lotteryNumberAward.setDesc("选5+2中3+2");
                        } else if (lotid.equals("qxc") || lotid.equals("7xc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>123***、12**5*</font><br><font size=11px color='#cd00000'>定位中2码:12****、1*****6</font>+<font size=11px color='#227dbc'>●</font><br><font size=11px color='#cd00000'>定位中1码:1*****、**3***</font>+<font size=11px color='#227dbc'>●</font><br><font size=11px color='#cd00000'>定位中0码 ******</font>+<font size=11px color='#227dbc'>●</font>");
                            lotteryNumberAward.setDesc("3+0或2+1或1+1或0+1");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●</font><font size=11px color='#227dbc'>特码●</font>");
                            lotteryNumberAward.setDesc("选7+0中4+1");
                        }
                        break;
                    // Index 6 is decorated only for dlt and qlc/7lc. Indexes 7 and 8 are decorated
                    // only for dlt.
                    case 6:
                        if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●</font><font size=11px color='#227dbc'></font>");
                            lotteryNumberAward.setDesc("选5+2中4+0");
                        } else if (lotid.equals("qlc") || lotid.equals("7lc")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●●</font>");
                            lotteryNumberAward.setDesc("选7+0中4+0");
                        }
                        break;
                    case 7:
                        if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●</font><font size=11px color='#227dbc'>●</font><br><font size=11px color='#cd00000'>●●</font><font size=11px color='#227dbc'>●●</font>");
                            lotteryNumberAward.setDesc("选5+2中3+1,2+2");
                        }
                        break;
                    case 8:
                        if (lotid.equals("dlt")) {
                            lotteryNumberAward.setCondition("<font size=11px color='#cd00000'>●●●</font><br><font size=11px color='#cd00000'>●</font><font size=11px color='#227dbc'>●●</font><br><font size=11px color='#cd00000'>●●</font><font size=11px color='#227dbc'>●</font><br><font size=11px color='#227dbc'>●●</font>");
                            lotteryNumberAward.setDesc("选5+2中3+0,1+2,2+1,0+2");
                        }
                        break;
                }
            }
            // Only the award list and the bc, jc and tz fields are copied onto the row passed in;
            // its other fields stay as the page reply set them. On the first load, that row is the
            // list's own first element.
            lotteryNumber.setJiang(item.getJiang());
            lotteryNumber.setBc(item.getBc());
            lotteryNumber.setJc(item.getJc());
            lotteryNumber.setTz(item.getTz());
            lotteryNumber.setExpand(true);
            updateOneOfIssue(lotteryNumber);
        } catch (Exception e) {
            Log.d("failed " + jsonText + ",", e.getMessage());
        }
    }


    /**
     * Writes a row back into lotteryNumberList, or fetches its details first. A row that is not
     * expanded, or that already has award rows, replaces the first list entry with the same issue,
     * and the whole list is pushed to the adapter. If no entry matches, only the adapter refresh
     * happens. An expanded row with a null or empty award list goes to getDetail instead, which
     * comes back here after parsing.
     */
    public void updateOneOfIssue(LotteryNumber islx) {
        if (!islx.isExpand() || (islx.getJiang() != null && islx.getJiang().size() != 0)) {
            for (int i = 0; i < lotteryNumberList.size(); ++i) {
                // Matching is by issue string, so every row in the list needs a non-null issue or
                // equals throws.
                if (lotteryNumberList.get(i).getIssue().equals(islx.getIssue())) {
                    lotteryNumberList.remove(i);
                    lotteryNumberList.add(i, islx);
                    break;
                }
            }
            lotteryListAdapter.setData(lotteryNumberList, true);
        } else {
            getDetail(islx);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a marker under "run"; onRestoreInstanceState here does not read it and only
        // delegates to the superclass.
        outState.putInt("run", 1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When this screen is hosted inside a parent activity, the back key is handed to the
        // parent, which then decides what back does.
        if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null)
            return getParent().onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LotteryNumber lotteryNumber = (LotteryNumber) parent.getItemAtPosition(position);
        // For "sfc", a click opens LotteryNumberSFCDetailActivity with the row's issue. For other
        // lotids the clicked row goes to updateOneOfIssue, which loads its award details when it
        // is expanded but has none.
        if (lotteryNumber != null && this.lotteryNumber.getLotid().equals("sfc")) {
            Intent intent = new Intent(this, LotteryNumberSFCDetailActivity.class);
            intent.putExtra("issue", lotteryNumber.getIssue());
            startActivity(intent);
        } else {
            // Header and footer rows carry no item and are ignored.
            if (lotteryNumber == null)
                return;
            updateOneOfIssue(lotteryNumber);
        }
    }
}
