/*
 * Shows lottery draw results as collapsible groups: favourites, traditional, JC/football and
 * high-frequency. Loading is a chain of three POSTs that share requestReceiver: request code 0
 * fetches the traditional list, and each successful parseJson starts the next request (code 1,
 * then code 2), so the list is built only after the third result. Each parsed group is stored by
 * name in lotteryNumberGroupsMap, and initListView merges expand and favourite flags from the JSON
 * cache in preferences before rebuilding the views. Expanding, collapsing or favouriting writes
 * every group back to that cache through saveToCache, and a failed request shows the cached groups
 * instead.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.Constants;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberGroup;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberGroupCache;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.LCGridView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 开奖信息首页
 *
 */
public class LotteryNumberActivity extends LCBaseActivity implements LoginListener {

    /**
     * Display order of the groups. Index 0 is the favourites group, which is built locally rather
     * than fetched. The other three names must match the names parseJson gives its groups.
     */
    static final String[] groupTitles = {"我的收藏", "传统彩票", "竞彩/足彩", "高频彩票"};
    private LinearLayout ll_container;
    private IconButton ib_close;
    /**
     * Groups keyed by name. parseJson or the cache fill it, and initListView and saveToCache read
     * it.
     */
    private Map<String, LotteryNumberGroup> lotteryNumberGroupsMap = new HashMap<>();
    // 保存本地存储的分组信息数组
    private LotteryNumberGroupCache lotteryNumberGroupCache;
    // 用于保存收藏
    private Map<String, LotteryNumber> lotteryNumberMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotterynumber_home);
        ImageButton ib_more = (ImageButton) findViewById(R.id.ib_more);
        ib_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refresh drops all groups and flags before refetching. The favourites group and
                // the saved flags come back from the preferences cache when initListView runs
                // after the third result.
                lotteryNumberGroupsMap.clear();
                lotteryNumberMap.clear();
                getList();
            }
        });

        final FrameLayout fl_ad = (FrameLayout) findViewById(R.id.fl_ad);
        ib_close = (IconButton) findViewById(R.id.ib_close);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_ad.setVisibility(View.GONE);
            }
        });
        // 关闭广告
        WebView wv_ad = (WebView) findViewById(R.id.wv_ad);
        wv_ad.setVisibility(View.GONE);
        // The ad area and its WebView are hidden from the start, and ib_close hides the frame
        // again on tap.
        fl_ad.setVisibility(View.GONE);


        // Starts the three-request chain. Progress stays up until the high-frequency result
        // arrives or a request fails.
        getList();
    }

    /**
     * Rebuilds the whole group list from lotteryNumberGroupsMap after merging saved state from the
     * cache. It runs after the last fetch, after a failed fetch and after each favourite toggle.
     */
    private void initListView() {

        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        // Clearing first lets the method run repeatedly without duplicating rows.
        ll_container.removeAllViews();
        lotteryNumberMap.clear();
        // 本地存储已经收藏的数组
        String lotteryNumberGroupCacheJson = PreferencesUtils.getString(this, "preference_lottery_number_all");
        if (!StringUtils.isEmpty(lotteryNumberGroupCacheJson)) {
            try {
                // Only the favourites group is taken from the cache here, so the fetched groups
                // keep their fresh data. A parse failure is logged and leaves
                // lotteryNumberGroupCache as it was.
                lotteryNumberGroupCache = new Gson().fromJson(lotteryNumberGroupCacheJson, LotteryNumberGroupCache.class);
                for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                    LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);
                    // 仅保存我的收藏
                    if (lotteryNumberGroup.getName().equals("我的收藏")) {
                        lotteryNumberGroupsMap.put(lotteryNumberGroup.getName(), lotteryNumberGroup);
                        break;
                    }
                }
            } catch (Exception e) {
                Log.d("parse json: " + lotteryNumberGroupCacheJson + ",", e.getMessage());
            }

        }

        // lotteryNumberGroupCache is a field, so a cache parsed on an earlier call is still used
        // if the preference is now empty.
        if (lotteryNumberGroupCache != null) {

            lotteryNumberMap.clear();

            // Every cached group gives its expand state and its entries' collect flags.
            for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);
                if (lotteryNumberGroupsMap.containsKey(lotteryNumberGroup.getName())) {
                    lotteryNumberGroupsMap.get(lotteryNumberGroup.getName()).setExpand(lotteryNumberGroup.isExpand());
                }

                for (int j = 0; j < lotteryNumberGroup.getList().size(); j++) {
                    LotteryNumber lotteryNumber = lotteryNumberGroup.getList().get(j);

                    // Keyed by lotid, so when the same lottery appears in several cached groups,
                    // the entry met last in the cached list wins.
                    lotteryNumberMap.put(lotteryNumber.getLotid(), lotteryNumber);

                }

            }

        }

        LotteryNumberGroup collectedGroup;
        if (lotteryNumberGroupsMap.size() > 0 && lotteryNumberGroupsMap.containsKey(groupTitles[0])) {

            // An existing favourites group keeps its expand state, but its list is emptied. The
            // scan below therefore adds nothing from its old entries and drops entries that are no
            // longer collected.
            collectedGroup = lotteryNumberGroupsMap.get(groupTitles[0]);
            collectedGroup.setList(new ArrayList<LotteryNumber>());
        } else {

            // Without a cache there is no favourites group yet, so an empty one is created and
            // shown with a count of 0.
            collectedGroup = new LotteryNumberGroup();
            collectedGroup.setName(groupTitles[0]);

            lotteryNumberGroupsMap.put(groupTitles[0], collectedGroup);
        }

        List<LotteryNumber> collectedNumbers = new ArrayList<>();
        // Applies the saved collect flag by lotid to each fresh entry and gathers the collected
        // ones. For example, if the cache marks lotid X as collected, the fetched X entry is
        // flagged and also listed under favourites.
        for (String key : lotteryNumberGroupsMap.keySet()) {
            LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupsMap.get(key);
            if (lotteryNumberGroup != null && lotteryNumberGroup.getName() != null) {
                // 保存状态
                if (lotteryNumberGroupsMap.containsKey(lotteryNumberGroup.getName())) {
                    lotteryNumberGroup.setExpand(lotteryNumberGroupsMap.get(lotteryNumberGroup.getName()).isExpand());
                }
                for (int i = 0; i < lotteryNumberGroup.getList().size(); i++) {
                    LotteryNumber lotteryNumber = lotteryNumberGroup.getList().get(i);
                    // 如果原分组有保存收藏状态
                    if (lotteryNumberMap.containsKey(lotteryNumber.getLotid())) {
                        lotteryNumber.setCollect(lotteryNumberMap.get(lotteryNumber.getLotid()).isCollect());
                    }

                    if (lotteryNumber.isCollect()) {
                        collectedNumbers.add(lotteryNumber);
                    }

                }
            }
        }
        // The favourites list holds the same LotteryNumber objects as their source groups, so
        // toggling an entry in either place changes both.
        collectedGroup.setList(collectedNumbers);

        lotteryNumberGroupsMap.put(groupTitles[0], collectedGroup);

        // Rows are added in groupTitles order. A title with no group in the map is skipped.
        for (int j = 0; j < groupTitles.length; j++) {
            final LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupsMap.get(groupTitles[j]);

            if (lotteryNumberGroup == null || lotteryNumberGroup.getName() == null) {
                continue;
            }

            // Each group gets a title view and a grid row. Showing or hiding the grid row expands
            // or collapses the group.
            final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_gird, ll_container, false);
            final LinearLayout ll_title = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_title, ll_container, false);
            final TextView tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
            // The title is an arrow, the name and the entry count, e.g. "▽ 传统彩票(12)" when expanded
            // and "▷ 传统彩票(12)" when collapsed.
            if (lotteryNumberGroup.isExpand()) {
                ll_row.setVisibility(View.VISIBLE);
                tv_title.setText("▽ " + lotteryNumberGroup.getName() + "(" + lotteryNumberGroup.getList().size() + ")");
            } else {
                ll_row.setVisibility(View.GONE);
                tv_title.setText("▷ " + lotteryNumberGroup.getName() + "(" + lotteryNumberGroup.getList().size() + ")");
            }

            TextView tv_tip = (TextView) ll_title.findViewById(R.id.tv_tip);
            // The tip under the title is shown only for the favourites group.
            if (lotteryNumberGroup.getName().indexOf("我的收藏") > -1) {
                tv_tip.setVisibility(View.VISIBLE);
            }
            ll_container.addView(ll_title);

            ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view is switched from the current state before the flag is flipped. The
                    // new state is saved at once, so it survives the next rebuild or restart.
                    if (lotteryNumberGroup.isExpand()) {
                        ll_row.setVisibility(View.GONE);
                        tv_title.setText("▷ " + lotteryNumberGroup.getName() + "(" + lotteryNumberGroup.getList().size() + ")");

                    } else {
                        ll_row.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + lotteryNumberGroup.getName() + "(" + lotteryNumberGroup.getList().size() + ")");
                    }
                    lotteryNumberGroup.setExpand(!lotteryNumberGroup.isExpand());
                    saveToCache();
                }
            });

            setGridView(ll_row, lotteryNumberGroup);


            ll_container.addView(ll_row);
        }

    }

    /**
     * Fills one group's grid through a single-column adapter over the group's own list. Positions
     * from the listeners therefore index that list directly.
     */
    public void setGridView(final LinearLayout ll_row, final LotteryNumberGroup lotteryNumberGroup) {
        final LotteryNumberAdapter lotteryNumberAdapter;
        LCGridView forumGridView = (LCGridView) ll_row.findViewById(R.id.gridview);
        forumGridView.setNumColumns(1);
        forumGridView.setHorizontalSpacing(0);
        forumGridView.setVerticalSpacing(6);
        // A transparent selector removes the default press highlight.
        forumGridView.setSelector(new ColorDrawable(0));
        lotteryNumberAdapter = new LotteryNumberAdapter(this);
        lotteryNumberAdapter.setData(lotteryNumberGroup.getList(), true);
        forumGridView.setAdapter(lotteryNumberAdapter);
        forumGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LotteryNumber lotteryNumber = lotteryNumberGroup.getList().get(i);
                if (lotteryNumber != null) {
                    Intent intent;
                    // Entries with lotid s_fb open the JC list for their draw date. Every other
                    // entry opens the single-lottery list with the whole entry as an extra.
                    if (lotteryNumber.getLotid().equals("s_fb")) {
                        intent = new Intent(LotteryNumberActivity.this, LotteryNumberJCListActivity.class);
                        intent.putExtra("date", lotteryNumber.getKjdate());
                    } else {
                        intent = new Intent(LotteryNumberActivity.this, LotteryNumberSingleListActivity.class);
                        intent.putExtra("lotteryNumber", lotteryNumber);
                    }
                    startActivity(intent);
                }
            }
        });
        forumGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                final LotteryNumber lotteryNumber = lotteryNumberGroup.getList().get(i);
                String title = lotteryNumber.getLotteryName();
                // Entries with lotid sfc get a combined title instead of their lottery name.
                if (lotteryNumber.getLotid().equals("sfc"))
                    title = "胜负彩/任选9";
                new AlertDialog.Builder(LotteryNumberActivity.this).setTitle(title)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setNeutralButton(lotteryNumber.isCollect() ? "移除收藏" : "收藏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MobclickAgent.onEvent(LotteryNumberActivity.this, "kaijing_collect");
                        dialog.cancel();
                        // The flag must be saved before initListView runs, because the rebuild
                        // reads collect flags back from the cache. In the other order, the old
                        // flag would overwrite the toggle.
                        lotteryNumber.setCollect(!lotteryNumber.isCollect());
                        saveToCache();
                        initListView();
                    }
                }).show();

                // Returning true consumes the long press, so the item click does not also open a
                // detail screen.
                return true;
            }
        });
    }

    /**
     * Writes every group now in lotteryNumberGroupsMap, with its expand and collect flags, as one
     * JSON object. It uses the preference key that initListView and the failure path read.
     */
    private void saveToCache() {
        LotteryNumberGroupCache lotteryNumberGroupCache = new LotteryNumberGroupCache();
        lotteryNumberGroupCache.setLotteryNumberGroupList(new ArrayList(lotteryNumberGroupsMap.values()));
        PreferencesUtils.putString(this, "preference_lottery_number_all", GsonUtils.objectToJson(lotteryNumberGroupCache));

    }

    /**
     * Turns one JSON array response into a group. Type 0 maps to traditional, 1 to JC/football and
     * any other value to high-frequency, and the type also decides which request comes next.
     */
    private void parseJson(String result, int type) {
        if (StringUtils.isEmpty(result)) {
            return;
        }

        if (type == 2) {
            Log.d("", "");
        }
        try {
            JsonArray resultArray = new JsonParser().parse(result).getAsJsonArray();
            List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();
            LotteryNumber lotteryNumberPl3 = null, lotteryNumberSjh = null;
            for (int i = 0; i < resultArray.size(); i++) {
                LotteryNumber lotteryNumber = new Gson().fromJson(resultArray.get(i), LotteryNumber.class);

                // Pool values are reformatted with integer division: 250000000 becomes 奖池:2亿元,
                // 56789 becomes 奖池:5万元 and 9999 becomes 奖池:9999元. A non-numeric value is logged
                // and left as received.
                if (!StringUtils.isBlank(lotteryNumber.getJiangchi())) {
                    long jiangchi = 0;
                    try {
                        jiangchi = Long.parseLong(lotteryNumber.getJiangchi());
                        // 一亿的处理
                        if (jiangchi > 99999999L) {
                            lotteryNumber.setJiangchi("奖池:" + jiangchi / 100000000L + "亿元");
                        } else if (jiangchi > 9999L) {
                            lotteryNumber.setJiangchi("奖池:" + jiangchi / 10000L + "万元");
                        } else lotteryNumber.setJiangchi("奖池:" + jiangchi + "元");
                    } catch (NumberFormatException e) {
                        Log.d("error：", e.getMessage());
                    }

                }

                // The sjh entry is not shown as its own row. It is held back so it can be attached
                // to the 3d entry.
                if (!"sjh".equals(lotteryNumber.getLotid())) {
                    lotteryNumberList.add(lotteryNumber);

                    if ("3d".equals(lotteryNumber.getLotid()))
                        lotteryNumberPl3 = lotteryNumber;
                } else {
                    lotteryNumberSjh = lotteryNumber;
                }

            }
            // 3D添加试机号
            if (lotteryNumberPl3 != null && lotteryNumberSjh != null) {
                String issue = lotteryNumberSjh.getIssue();
                // A seven-character issue keeps only its last three characters, so 1234567 gives
                // 567期试机号：. Issues of any other length are kept whole.
                if (issue != null && issue.length() == 7)
                    issue = issue.substring(4);
                issue += "期试机号：";
                lotteryNumberPl3.setSjhIssue(issue);
                lotteryNumberPl3.setSjnum(lotteryNumberSjh.getKjnum());
            }

            LotteryNumberGroup lotteryNumberGroup = new LotteryNumberGroup();
            lotteryNumberGroup.setName(type == 0 ? "传统彩票" : type == 1 ? "竞彩/足彩" : "高频彩票");
            lotteryNumberGroup.setList(lotteryNumberList);
            // Putting by name replaces the previous group of the same kind on each load.
            lotteryNumberGroupsMap.put(lotteryNumberGroup.getName(), lotteryNumberGroup);
            // Each successful parse triggers the next request, so a failure anywhere ends the
            // chain. Later groups then keep whatever is already in the map.
            if (type == 0) {
                getJCList();
            } else if (type == 1) {
                getHighFrequencyList();
            } else {
                initListView();
                stopProgress();
            }
        } catch (JsonSyntaxException | IllegalStateException e) {
            // A response that is not a JSON array ends the chain here, without the cache fallback
            // that onResult uses for failed requests.
            Log.d("parse json: " + result + ",", e.getMessage());
            stopProgress();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getList() {
        startProgress(this);

        // Request code 0 tags the traditional lottery list. The code comes back to requestReceiver
        // and becomes parseJson's type.
        ConnectionHelper.obtainInstance().httpPost("https://www.lottery-data.example/interface/KJdata.php?action=all", 0, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 竞彩/足彩
     */
    private void getJCList() {
        ConnectionHelper httpApi = ConnectionHelper.obtainInstance();
        List<NameValuePair> commonParameters = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> parameters = new ArrayList<>();
        // The common parameters, including user data, are joined into one string, encoded with a
        // fixed key and sent as a single code parameter.
        parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParameters), "API_SECRET_PLACEHOLDER")));
        httpApi.httpPost(Constants.LN_ZC_LAST, 1, parameters, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 高频彩票
     */
    private void getHighFrequencyList() {
        ConnectionHelper httpApi = ConnectionHelper.obtainInstance();


        // Code 2 marks the last request of the chain.
        httpApi.httpPost("https://data.lottery-data.example/api/get_gaopin_list_first", 2, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(this));


    }


    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed. Any other result falls back to
            // the cached groups.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                String lotteryNumberGroupCacheJson = PreferencesUtils.getString(LotteryNumberActivity.this, "preference_lottery_number_all");

                if (!StringUtils.isEmpty(lotteryNumberGroupCacheJson)) {
                    try {
                        lotteryNumberGroupCache = new Gson().fromJson(lotteryNumberGroupCacheJson, LotteryNumberGroupCache.class);
                        for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                            LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);
                            // Unlike initListView, this path restores every cached group, so the
                            // last saved data is shown when the network result is missing.
                            lotteryNumberGroupsMap.put(lotteryNumberGroup.getName(), lotteryNumberGroup);
                        }
                    } catch (Exception e) {
                        Log.d("parse json: " + lotteryNumberGroupCacheJson + ",", e.getMessage());
                    }

                    initListView();

                }
                stopProgress();
            }

            // Runs only after the last of the three results; earlier failures stop progress above.
            if (requestCode == 2) {
                LotteryNumberActivity.super.stopProgress();
            }
        }


    };

    /**
     * Required by LoginListener. Neither login callback does anything on this screen.
     */
    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String failMessage) {

    }
}
