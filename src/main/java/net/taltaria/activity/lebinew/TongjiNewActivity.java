/*
 * Shows how often each number was picked for one lottery type, draw issue, indicator (kpi),
 * statistic type and range, and lets the user pay for hidden results or copy the top entries.
 * onCreate resolves lotid and kpi, builds the kpi and type radio rows, then getIssueList posts a
 * request whose reply (request code 0) fills issueList, selects index 0, rebuilds the kpi row with
 * updateKPI and calls loadData. loadData posts with request code 1 to read or 2 to pay, and the
 * shared requestReceiver then shows a price panel on status "0", the item list and copy bar on
 * status "1", or an error dialog. The listeners all edit the shared fields kpi, kpiname, type,
 * range and currentIssue before calling loadData, which sends nothing until each of them is set.
 */
package net.taltaria.activity.lebinew;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.ExpertListActivity;
import net.taltaria.activity.lebi.ResultListActivity;
import net.taltaria.activity.lebi.TongjiActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.adapter.cqssc.PriceAdapter;
import net.taltaria.adapter.lebi.TongjiAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.models.KPIGroup;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.LCHorizontalScrollView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Tongji;
import net.taltaria.model.TongjiIssue;
import net.taltaria.model.TongjiItem;
import net.taltaria.model.cqssc.SetPrices;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The item-click listener it implements is registered on the list, but its handler is empty, so
 * row taps have no effect.
 */
public class TongjiNewActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * kpis and kpinames are parallel arrays used only for lotteries other than kl8; the index of a
     * radio button in rg_kpi or an entry in the kpi popup selects the same position in both.
     */
    private String[] kpis;
    private String[] kpinames;
    private String lotid;
    private PopmenuView moreMenuView;
    /**
     * Group headers for the lottery-type grid menu; each header starts at the menu position at the
     * same index in mHeaderPositions, so the second group begins at position 5.
     */
    private final String[] mHeaderNames = {"福彩", "体彩"};
    private final Integer[] mHeaderPositions = {0, 5};
    private PopmenuView lotTypePopmenuView;
    private ImageView iv_updown;
    private IconButton ib_copy;
    private TextView tv_copytitle;
    private IconButton ib_left, ib_right;
    private FlowRadioGroup rg_range, rg_kpi, rg_kpi2;
    private TextView tv_lotterynumber,
            tv_lotterynumber_issue, tv_title, tv_message;
    private IndicatorSeekBar isb_copy;
    /**
     * Index into CommonUtil.getLotNameList, passed to the lottery menu so it opens with the
     * current lottery marked.
     */
    private int lotTypeSelectedMenuItem = 0;
    /**
     * Filled only from the issue-list reply; index 0 is the issue selected after each load, and
     * ib_right is greyed while issueIndex is 0.
     */
    private final List<TongjiIssue> issueList = new ArrayList<TongjiIssue>();
    private TongjiIssue currentIssue = null;
    private int issueIndex = 0;
    /**
     * kpi is the server key sent as "kpi"; kpiname is its display name, used to infer statistic
     * types and to choose item colours in the reply.
     */
    private String kpi = null, kpiname=null;
    private int kpiSelectedMenuItem = 0;
    /**
     * Server key of the selected statistic type, sent as "ctype"; taken from getEn of the checked
     * tongjiTypeList entry.
     */
    private String type = null;
    /**
     * Sent as "rank"; "0" means all entries, "100" and "200" the range buttons with those names.
     */
    private String range = "0";
    private PullToRefreshListView listView;
    /**
     * Last parsed read reply; the copy button, the pay dialog and the price panel all read from
     * it.
     */
    private Tongji tongji;
    private TongjiAdapter tongjiAdapter;
    private final String arctype = "tongji";
    private List<TongjiItem> tongjiItemList = new ArrayList<TongjiItem>();
    /**
     * Adapter of the price grid, kept so a click on a price can refresh the grid after changing
     * the selection flags.
     */
    private PriceAdapter adapter1;
    private LinearLayout ll_types, ll_container;
    private FlowRadioGroup rg_type;
    /**
     * Rebuilt by resetTypeMenu; rg_type buttons carry their list index as id, so a checked id
     * indexes this list directly.
     */
    private List<ChartItem> tongjiTypeList;
    private LinearLayout rl_toll;
    private TextView tv_toll_tip, tv_toll_pay, tv_selected_info1;
    /**
     * paytype holds the selected price key, "sl" for a single issue or "ba" for monthly; ctype is
     * set to the Chinese name of the first statistic type.
     */
    private String paytype, ctype;
    private PopmenuView kpiPopmenuView;
    private IconButton ib_morekpi;
    private List<SetPrices> pricesArrayList;
    private LCHorizontalScrollView hsv_kpi, hsv_kpi2;
    private LinearLayout ll_copy,ll_kpi2;
    /**
     * Used only for kl8; it is compared with both getEn and getK of each group when the group row
     * is built.
     */
    private String selectedGroupID;
    private List<KPIGroup> groupList;
    private KPIGroup selectedGroup;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebinew_tongji);

        MobclickAgent.onEvent(this, "lebi_xhtj");

        // lotid comes from the intent, then from the last lottery stored under a key built from
        // this class name, then defaults to "3d".
        lotid = getIntent().getStringExtra("lotid");
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.ib_more).setOnClickListener(this);

        if (StringUtils.isBlank(lotid)) {
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + getClass().toString());
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }
        // A kpi that is still empty here is replaced by the first available one in updateKPI.
        kpi = getIntent().getStringExtra("kpi");
        if (StringUtils.isEmpty(kpi)) {
            kpi = PreferencesUtils.getString(this, "tongji_kpi_" + lotid);
        }
        // selectedGroupID has no value on creation, so the stored group for this lotid is always
        // read here.
        if (StringUtils.isEmpty(selectedGroupID)) {
            selectedGroupID = PreferencesUtils.getString(this, "tongji_kpigroup_" + lotid);
        }

        ll_types = (LinearLayout) findViewById(R.id.ll_types);

        rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
        // Ids of rg_type buttons are list indices set in updateType; an empty paytype makes
        // loadData send "sl".
        rg_type.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                type = tongjiTypeList.get(checkedId).getEn();
                loadData(false, "");
            }
        });

        ib_left = (IconButton) findViewById(R.id.ib_left);
        ib_right = (IconButton) findViewById(R.id.ib_right);
        tv_lotterynumber = (TextView) findViewById(R.id.tv_lotterynumber);
        tv_lotterynumber_issue = (TextView) findViewById(R.id.tv_lotterynumber_issue);
        // Moves to the next higher index in issueList and greys this button once the last index is
        // reached; for example with 3 issues at index 1, a click selects index 2, greys ib_left
        // and restores ib_right's colour.
        ib_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ib_left.setTextColor(getResources().getColor(R.color.lc_grey));
                if (issueIndex == issueList.size() - 1) {
                    ib_left.setTextColor(getResources().getColor(R.color.light_grey_line));
                } else {
                    ib_left.setTextColor(getResources().getColor(R.color.lc_grey));
                    issueIndex++;
                    if (issueIndex == issueList.size() - 1) {
                        ib_left.setTextColor(getResources().getColor(R.color.light_grey_line));
                    }
                    // Redisplays the issue number and winning number for the new index before
                    // loading its statistics.
                    if (issueList != null && issueList.size() > issueIndex) {
                        currentIssue = issueList.get(issueIndex);
                        tv_lotterynumber_issue.setText(currentIssue.getIssue() + "期");
                        tv_lotterynumber.setText(Html.fromHtml(getLotteryNumberStr(currentIssue)));
                        loadData(false, null);
                    }
                }
                ib_right.setTextColor(getResources().getColor(R.color.lc_grey));
            }
        });
        // Moves toward index 0 and greys itself on reaching it; if no issues were loaded it
        // fetches the list again instead of indexing it.
        ib_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issueIndex == 0) {
                    ib_right.setTextColor(getResources().getColor(R.color.light_grey_line));
                } else {
                    ib_right.setTextColor(getResources().getColor(R.color.lc_grey));
                    issueIndex--;
                    if (issueIndex == 0) {
                        ib_right.setTextColor(getResources().getColor(R.color.light_grey_line));
                    }
                    if (issueList == null || issueList.size() == 0) {
                        getIssueList();
                    } else {
                        if (issueList.size() > issueIndex) {
                            currentIssue = issueList.get(issueIndex);
                            tv_lotterynumber_issue.setText(currentIssue.getIssue() + "期");
                            tv_lotterynumber.setText(Html.fromHtml(getLotteryNumberStr(currentIssue)));
                            loadData(false, null);
                        }
                    }
                }
                ib_left.setTextColor(getResources().getColor(R.color.lc_grey));
            }
        });

        // initKPI must run first because updateKPI uses ib_morekpi, ll_kpi2 and rg_kpi found
        // there; rg_type must already exist since updateKPI can call updateType, which rebuilds
        // it.
        initKPI();
        updateKPI();

        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        tv_message = (TextView) findViewById(R.id.tv_message);

        ll_copy = (LinearLayout) findViewById(R.id.ll_copy);
        ib_copy = (IconButton) findViewById(R.id.ib_copy);
        ib_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the conOriginal text of the first N entries separated by spaces, where N
                // is the seek bar progress clamped to between 1 and the entry count; with progress
                // 20 and 12 entries, all 12 are copied.
                if (tongji != null && tongji.getData().getContent() != null && tongji.getData().getContent().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    int length = isb_copy.getProgress();
                    if (length > tongji.getData().getContent().size()) {
                        length = tongji.getData().getContent().size();
                    }
                    if (length < 1) {
                        length = 1;
                    }
                    for (int i = 0; i < length; i++) {
                        if (i > 0) {
                            sb.append(" ");
                        }
                        sb.append(tongji.getData().getContent().get(i).getConOriginal());
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("", sb.toString());
                    cm.setPrimaryClip(cd);
                    ToastUtils.toast(TongjiNewActivity.this, "已经复制到剪贴板", 2, 2);
                }
            }
        });
        tv_copytitle = (TextView) findViewById(R.id.tv_copytitle);
        isb_copy = (IndicatorSeekBar) findViewById(R.id.isb_copy);
        isb_copy.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Label reads "first N bets" with N in blue, following the bar while it is
                // dragged.
                tv_copytitle.setText(Html.fromHtml("前<font  color='#1678ff'>" + (int) seekParams.progressFloat + "</font>注"));
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                tv_copytitle.setText(Html.fromHtml("前<font  color='#1678ff'>" + seekBar.getProgress() + "</font>注"));
            }
        });

        // Runs before the lottery menu is built so the menu opens with the current lottery
        // selected and the title shows its name.
        updateLotTypeSelectedMenuItem();

        // Menu id 2 in this constructor is the id popupmenuClickListener checks to handle a
        // lottery change.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top),
                CommonUtil.arrayToList(Constant.titleArrayForLebiWithSJH), popupmenuClickListener,
                lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GROUP_GRID, mHeaderNames, mHeaderPositions);
        // Prepares tongjiTypeList for the initial kpi; the toll config is tried first, so a
        // kpiname that is still null matters only when that config has no types.
        resetTypeMenu(kpi, kpiname, lotid);

        iv_updown.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        rg_range = (FlowRadioGroup) findViewById(R.id.rg_range);
        // Any change of range reloads the same issue, kpi and type with the new rank.
        rg_range.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_all) {
                    range = "0";
                } else if (checkedId == R.id.rb_q100) {
                    range = "100";
                } else if (checkedId == R.id.rb_q200) {
                    range = "200";
                }
                loadData(false, null);
            }
        });

        initMenu();

        tv_toll_tip = (TextView) findViewById(R.id.tv_toll_tip);
        tv_toll_pay = (TextView) findViewById(R.id.tv_toll_pay);
        rl_toll = (LinearLayout) findViewById(R.id.rl_toll);

        // Pull-down refresh repeats the current query; pulling up does nothing.
        listView = (PullToRefreshListView) findViewById(R.id.listView_predictlist);
        listView.setOnItemClickListener(this);

        tongjiAdapter = new TongjiAdapter(this);
        tongjiAdapter.setData(tongjiItemList, true);
        listView.setAdapter(tongjiAdapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false, null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        tv_toll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });

        tv_selected_info1 = (TextView) findViewById(R.id.tv_selected_info1);

        ll_container = (LinearLayout) findViewById(R.id.ll_container);

        // Issued last because its reply writes to the issue, number, kpi and list views found
        // above.
        getIssueList();

    }

    /**
     * paytype and the prices come from the status "0" reply, which is what shows the panel holding
     * the pay button; a user who is not logged in is sent to login instead.
     */
    private void pay() {
        if (LoginRegisterUtils.getUser(this) == null) {
            gotoLogin(this);
        } else {
            // The "sl" key shows the single-issue price from getMoney, any other key the monthly
            // price from getBaomoney.
            String content = (paytype.equals("sl") ? "单期" : "包月") + "价格：" + (paytype.equals("sl") ? tongji.getMoney() : tongji.getBaomoney()) + "乐币，您确定支付吗？";
            new AlertDialog.Builder(this).setTitle("").setMessage(content).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Confirming resends the query with needPay true, which sends isread "0" and
                    // request code 2.
                    loadData(true, paytype);
                }
            }).show();
        }
    }

    /**
     * Wires both kpi rows: rg_kpi holds kpis for most lotteries but groups for kl8, while rg_kpi2
     * holds the kpis of the selected kl8 group.
     */
    private void initKPI() {
        ib_morekpi = (IconButton) findViewById(R.id.ib_morekpi);
        ib_morekpi.setOnClickListener(this);
        hsv_kpi = (LCHorizontalScrollView) findViewById(R.id.hsv_kpi);
        rg_kpi = (FlowRadioGroup) findViewById(R.id.rg_kpi);
        rg_kpi.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                // For kl8 the checked id indexes groupList; the group key is stored so the choice
                // returns on the next visit.
                if (lotid.equals("kl8")) {
                    selectedGroup = groupList.get(checkedId);
                    PreferencesUtils.putString(TongjiNewActivity.this, "tongji_kpigroup_" + lotid, selectedGroup.getK());
                    boolean exists = false;
                    if(!StringUtils.isEmpty(kpi)) {
                        for (int i = 0; i < selectedGroup.getInclude().size(); i++) {
                            String k = selectedGroup.getInclude().get(i);
                            if (k.equals(kpi)) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    // The current kpi is kept if the new group includes it, otherwise the group's
                    // first member becomes the kpi and its name comes from the "free" config.
                    if (!exists) {
                        kpi = selectedGroup.getInclude().get(0);
                        kpiname = CommonUtil.getKPI(TongjiNewActivity.this, lotid, "tongji", "free", kpi).getCn();
                        updateType();
                    }

                    // The second row gets one button per kpi in the group, with the member index
                    // as id and the current kpi checked.
                    rg_kpi2.removeAllViews();
                    for (int i = 0; i < selectedGroup.getInclude().size(); i++) {
                        String k = selectedGroup.getInclude().get(i);
                        ChartItem item = CommonUtil.getKPI(TongjiNewActivity.this, lotid, "tongji", "free", k);
                        RadioButton rb = (RadioButton) LayoutInflater.from(TongjiNewActivity.this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
                        rb.setId(i);
                        rb.setText(item.getCn());
                        if (kpi.equals(k)) {
                            rb.setChecked(true);
                        }
                        rg_kpi2.addView(rb);
                    }

                } else {
                    // Outside kl8 the checked id is an index into the parallel kpis and kpinames
                    // arrays.
                    kpiSelectedMenuItem = checkedId;
                    kpi = kpis[kpiSelectedMenuItem];
                    // Named before updateType, whose fallback infers the types from this name.
                    kpiname = kpinames[checkedId];
                    updateType();
                    PreferencesUtils.putString(TongjiNewActivity.this, "tongji_kpi_" + lotid, kpi);
                }

            }
        });

        ll_kpi2 = (LinearLayout) findViewById(R.id.ll_kpi2);
        hsv_kpi2 = (LCHorizontalScrollView) findViewById(R.id.hsv_kpi2);
        rg_kpi2 = (FlowRadioGroup) findViewById(R.id.rg_kpi2);
        // Selects a kpi inside the kl8 group; the name comes from the "toll" config and keeps its
        // earlier value when that lookup returns null.
        rg_kpi2.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                kpi = selectedGroup.getInclude().get(checkedId);
                ChartItem item = CommonUtil.getKPI(TongjiNewActivity.this, lotid, "tongji", "toll", kpi);
                if (item != null) {
                    kpiname = item.getCn();
                }
                updateType();
                // Scrolls the second row so the checked button is in view, then stores the kpi and
                // reloads.
                hsv_kpi2.scrollTo(rg_kpi2.getCheckedViewY(rg_kpi2), 0);
                PreferencesUtils.putString(TongjiNewActivity.this, "tongji_kpi_" + lotid, kpi);
                loadData(false, "");
            }
        });
    }

    /**
     * Builds the kpi row for the current lotid: groups plus a second kpi row for kl8, otherwise a
     * single kpi row plus the popup behind ib_morekpi.
     */
    private void updateKPI() {
        if (lotid.equals("kl8")) {
            groupList = CommonUtil.getKPIGroupName(this, lotid, "arcs");
            ib_morekpi.setVisibility(View.GONE);
            ll_kpi2.setVisibility(View.VISIBLE);
            rg_kpi.removeAllViews();
            // Without a stored group the first group is used; a group is checked when the stored
            // ID equals its en or its key.
            if (selectedGroupID == null && groupList.size() > 0) {
                selectedGroupID = groupList.get(0).getK();
            }
            for (int i = 0; i < groupList.size(); i++) {
                KPIGroup group = groupList.get(i);
                RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
                rb.setId(i);
                rb.setText(group.getN());
                if (selectedGroupID.equals(group.getEn()) || selectedGroupID.equals(group.getK())) {
                    rb.setChecked(true);
                    selectedGroup = group;
                }
                rg_kpi.addView(rb);
            }
        } else {
            ib_morekpi.setVisibility(View.VISIBLE);
            ll_kpi2.setVisibility(View.GONE);
            // Ids and names come from the "free" config; if the stored kpi is not among them, the
            // first kpi is used, so kpis {"a","b"} with stored "c" gives "a".
            kpis = CommonUtil.getNewKpiByLotid(this, lotid, "tongji", "free", false);
            kpinames = CommonUtil.getNewKpiNameByLotid(this, lotid, "tongji", "free", false);
            boolean exists = false;
            if (!StringUtils.isEmpty(kpi)) {
                for (int i = 0; i < kpis.length; i++) {
                    if (kpis[i].equals(kpi)) {
                        exists = true;
                        break;
                    }
                }
            }
            if (!exists && kpis.length > 0) {
                kpi = kpis[0];
                kpiname = kpinames[0];
                updateType();
            }
            if (kpinames != null && kpinames.length != 0) {
                // The popup gets menu id 4, which popupmenuClickListener handles as a kpi choice.
                kpiPopmenuView = new PopmenuView(this, findViewById(R.id.ib_morekpi),
                        CommonUtil.arrayToList(kpinames), popupmenuClickListener, kpiSelectedMenuItem, 4, PopmenuView.MENU_STYLE_GRID);
            }
            rg_kpi.removeAllViews();
            for (int i = 0; i < kpinames.length; i++) {
                RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
                rb.setId(i);
                rb.setText(kpinames[i]);
                if (kpi.equals(kpis[i])) {
                    rb.setChecked(true);
                }
                rg_kpi.addView(rb);
            }
        }
    }

    /**
     * Refreshes tongjiTypeList for the current kpi, then creates one button per type with its
     * index as id, checking the first and setting type from it.
     */
    private void updateType() {
        resetTypeMenu(kpi, kpiname, lotid);
        rg_type.removeAllViews();
        for (int i = 0; i < tongjiTypeList.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem2, rg_type, false);
            rb.setId(i);
            rb.setText(" " + tongjiTypeList.get(i).getCn() + " ");
            if (i == 0) {
                rb.setChecked(true);
                type = tongjiTypeList.get(i).getEn();
            }
            rg_type.addView(rb);
        }
    }

    /**
     * Builds HTML for the draw result and sets the text size, 12 for kl8 and 16 otherwise; an
     * empty winning number gives the "awaiting draw" text.
     */
    private String getLotteryNumberStr(TongjiIssue item) {
        String fontSize = "20";
        StringBuffer buffer = new StringBuffer();
        if (lotid.equals("kl8")) {
            tv_lotterynumber.setTextSize(12);
            fontSize = "13";
        } else {
            tv_lotterynumber.setTextSize(16);
        }
        if (StringUtils.isEmpty(item.getWinnum())) {
            buffer.append("待开奖");
        } else {
            // For qxc the comma list is split and the last number is shown in blue after a "+";
            // "1,2,3,4,5,6,7" shows "1 2 3 4 5 6" in red, then "+", then "7".
            if (lotid.equals("qxc")) {
                buffer.append("<html><body><font size=" + fontSize + "px color='#cd0000'>");
                String[] texts = item.getWinnum().split(",");
                for (int i = 0; i < texts.length - 1; i++) {
                    String s = texts[i];
                    buffer.append(s);
                    buffer.append(" ");
                }
                buffer.append("</font><font color='#666666'>&nbsp;+&nbsp;</font>");
                buffer.append("<font size=" + fontSize + "px color='#1678ff'>");
                buffer.append(texts[texts.length - 1]);
                buffer.append("</font></body></html>");
            } else if (lotid.contains("3d") || lotid.contains("sjh") || lotid.contains("pl3")) {
                buffer.append("<html><body><font size=" + fontSize + "px color='#cd0000'>");
                buffer.append(item.getWinnum());
                buffer.append("</font></font></body></html>");
            } else {
                // With a "|" separator, kl8 shows only the part before it, exactly two parts are
                // shown red "+" blue, and any other count is shown whole in red.
                if (item.getWinnum().indexOf("|") > -1) {
                    String[] texts = item.getWinnum().split("\\|");
                    if (lotid.equals("kl8")) {
                        buffer.append("<font size=" + fontSize + "px color='#CD0000'>");
                        buffer.append(texts[0]);
                        buffer.append("</font>");
                    } else {
                        if (texts.length == 2) {
                            buffer.append("<html><body><font size=" + fontSize + "px color='#cd0000'>");
                            buffer.append(texts[0]);
                            buffer.append("</font><font color='#666666'>&nbsp;+&nbsp;</font>");
                            buffer.append("<font size=" + fontSize + "px color='#1678ff'>");
                            buffer.append(texts[1]);
                            buffer.append("</font></body></html>");
                        } else {
                            buffer.append("<font size=" + fontSize + "px color='#CD0000'>");
                            buffer.append(item.getWinnum());
                            buffer.append("</font>");
                        }
                    }
                } else {
                    buffer.append("<font size=" + fontSize + "px color='#CD0000'>");
                    buffer.append(item.getWinnum());
                    buffer.append("</font>");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Finds the position of the lottery name in the name list and sets the title; if the name is
     * absent both the index and the title stay as they were.
     */
    private void updateLotTypeSelectedMenuItem() {
        if (!StringUtils.isBlank(lotid)) {
            ArrayList<String> arrayList = CommonUtil.getLotNameList();
            String lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).equals(lotname)) {
                    lotTypeSelectedMenuItem = i;
                    tv_title.setText(lotname + "选号统计");
                    break;
                }
            }
        }
    }

    private void loadData(boolean needPay, String paytype_new) {
        // Calls made before an issue, type and kpi are known are dropped, so setup can call this
        // freely and the issue-list reply triggers the first real load.
        if (currentIssue != null && !StringUtils.isEmpty(currentIssue.getIssue())
                && !StringUtils.isEmpty(type) && !StringUtils.isEmpty(kpi)) {
            startProgress(TongjiNewActivity.this);
            ConnectionHelper con = ConnectionHelper.obtainInstance();
            List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
            nameValuePairs.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
            // isread "0" requests payment and "1" a plain read; an empty paytype is sent as "sl".
            nameValuePairs.add(new BasicNameValuePair("isread", needPay ? "0" : "1"));
            nameValuePairs.add(new BasicNameValuePair("kpi", kpi));
            nameValuePairs.add(new BasicNameValuePair("issue", currentIssue.getIssue()));
            nameValuePairs.add(new BasicNameValuePair("ctype", type));
            nameValuePairs.add(new BasicNameValuePair("paytype", StringUtils.isEmpty(paytype_new) ? "sl" : paytype_new));
            nameValuePairs.add(new BasicNameValuePair("rank", range));
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // All parameters are joined and encoded into the single "code" value, which is the
            // only field posted.
            String code = Authcode.Encode(
                    LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API");
            params.add(new BasicNameValuePair("code", code));
            // Request code 2 marks a payment and 1 a read; requestReceiver handles both in the
            // same branch.
            con.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/tj/readxiaofei", needPay ? 2 : 1, params, requestReceiver, userAgent);
        }
    }

    private void getIssueList() {
        startProgress(this);
        ConnectionHelper con = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        nameValuePairs.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String code = Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API");
        params.add(new BasicNameValuePair("code", code));
        // Request code 0 routes the reply to the issue-list branch of requestReceiver.
        con.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/tongji/getissues", 0, params, requestReceiver, userAgent);
    }

    /**
     * The item order must match the positions handled for menu id 3 in popupmenuClickListener.
     */
    private void initMenu() {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("乐币排行");
        arrayList.add("乐币成绩");
        arrayList.add("乐币分析");
        arrayList.add("乐币专家");
        arrayList.add("使用说明");
        moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more), arrayList, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
    }

    /**
     * Prefers the type list from the "toll" kpi config. Without one it falls back to inferring
     * from the name, which builds tongjiTypeList with the server keys of TongjiActivity.getTypeKey.
     */
    private void resetTypeMenu(String kpi, String kpiname, String lotid) {
        ChartItem item = CommonUtil.getKPI(TongjiNewActivity.this, lotid, "tongji", "toll", kpi);
        if (item != null && item.getTongji() != null && item.getTongji().size() > 0) {
            tongjiTypeList = item.getTongji();
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int i = 0; i < tongjiTypeList.size(); i++) {
                arrayList.add(tongjiTypeList.get(i).getCn());
            }
            // ctype takes the Chinese name of the first configured type.
            ctype = arrayList.get(0);
        } else {
            resetTypeMenu(kpiname, lotid);
        }
    }

    // 按指标名称推断统计方式
    private void resetTypeMenu(String kpiname, String lotid) {
        // An empty name leaves tongjiTypeList as it was from the previous call.
        if (StringUtils.isEmpty(kpiname)) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        // Single-number indicators get one type, counting picks per single number.
        if (kpiname.contains("独胆") || kpiname.contains("杀一码")|| kpiname.contains("一蓝")|| kpiname.contains("1码")|| kpiname.contains("杀1") || kpiname.equals("和值大小")) {
            arrayList.add("按单码选择次数");
        } else if (kpiname.equals("定位") || kpiname.equals("独胆包星")) {
            arrayList.add("按所有选位选择次数");
            arrayList.add("按百位选择次数");
            arrayList.add("按十位选择次数");
            arrayList.add("按个位选择次数");
        } else if(kpiname.contains("复式") && lotid!=null && (lotid.equals("ssq")||lotid.equals("dlt")||lotid.equals("qxc")||lotid.equals("qlc"))) {
            arrayList.add("按红球组合次数");
            arrayList.add("按红球单码次数");
            arrayList.add("按蓝球组合次数");
            arrayList.add("按蓝球单码次数");
        } else if (kpiname.contains("7*7*7*7*7") || kpiname.contains("8*8*8*8*8")) {
            arrayList.add("按所有位选择次数");
            arrayList.add("按第1位选择次数");
            arrayList.add("按第2位选择次数");
            arrayList.add("按第3位选择次数");
            arrayList.add("按第4位选择次数");
            arrayList.add("按第5位选择次数");
        } else if (kpiname.contains("前包星")) {
            arrayList.add("按所有位选择次数");
            arrayList.add("按第1位选择次数");
            arrayList.add("按第2位选择次数");
            arrayList.add("按第3位选择次数");
            arrayList.add("按第4位选择次数");
            arrayList.add("按第5位选择次数");
            arrayList.add("按第6位选择次数");
        } else {
            // Any other name containing "*" gets only the combination type; names without it get
            // combination and single-number types.
            if (kpiname.contains("*")) {
                arrayList.add("按组合选择次数");
            } else {
                arrayList.add("按组合选择次数");
                arrayList.add("按单码选择次数");
            }
        }
        ctype = arrayList.get(0);
        tongjiTypeList = new ArrayList<ChartItem>();
        for (int i = 0; i < arrayList.size(); i++) {
            // Each entry pairs the key from TongjiActivity.getTypeKey with the Chinese label shown
            // on its button.
            tongjiTypeList.add(new ChartItem(TongjiActivity.getTypeKey(arrayList.get(i), lotid), arrayList.get(i)));
        }
    }

    /**
     * Builds the two payment options from the last reply, single issue "sl" at getMoney and
     * monthly "ba" at getBaomoney, preselects the first and replaces the contents of ll_container
     * with the grid.
     */
    private void initPriceView() {
        if (tongji == null) {
            return;
        }
        pricesArrayList = new ArrayList<SetPrices>();

        SetPrices price = new SetPrices();
        price.setName("单期");
        price.setPrice(tongji.getMoney());
        price.setKey("sl");
        pricesArrayList.add(price);

        SetPrices price2 = new SetPrices();
        price2.setName("包月");
        price2.setPrice(tongji.getBaomoney());
        price2.setKey("ba");
        pricesArrayList.add(price2);

        if (pricesArrayList.size() > 0) {
            price = pricesArrayList.get(0);
            price.setSelected(true);
            setSelectedOption(price);
            // This is where paytype gets its value, so pay depends on this having run for the
            // current reply.
            paytype = price.getKey();
        }

        LinearLayout parentLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_cqssc_price_gird,
                ll_container, false);
        TextView textItemTitle = (TextView) parentLayout.findViewById(R.id.tv_title);
        textItemTitle.setText("请选择支付类型");
        setGridView(parentLayout, pricesArrayList, 0);

        ll_container.removeAllViews();
        ll_container.addView(parentLayout);
    }

    /**
     * Shows the prices in two columns with a transparent selector; a click clears every selection
     * flag, marks the clicked price, updates the info line and paytype, and refreshes the grid
     * through adapter1.
     */
    public void setGridView(LinearLayout linearLayout, final List<SetPrices> prices, int selectedPosition) {
        LCGridView gridview = (LCGridView) linearLayout.findViewById(R.id.gridview);
        ColorDrawable drawable = new ColorDrawable(0);
        gridview.setSelector(drawable);
        PriceAdapter pricesAdapter = new PriceAdapter(this, selectedPosition, true, lotid);
        pricesAdapter.setData(prices, true);
        gridview.setNumColumns(2);
        gridview.setAdapter(pricesAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                for (int i = 0; i < pricesArrayList.size(); i++) {
                    pricesArrayList.get(i).setSelected(false);
                }

                SetPrices price = prices.get(position);
                price.setSelected(true);
                setSelectedOption(price);
                paytype = price.getKey();
                adapter1.setData(pricesArrayList, true);
            }
        });
        adapter1 = pricesAdapter;
    }

    /**
     * Writes "Current choice: lottery name plus option" and "Pay: price" with both values in red.
     */
    private void setSelectedOption(SetPrices price) {
        long waitTime = new Date().getTime();
        String title = "<font size=14px color='#cd0000'>" + LotteryNumberUtils.getLebiLotnameByLotid(lotid) + price.getName() + "</font>";
        StringBuffer sb = new StringBuffer();
        sb.append("当前选择：");
        sb.append(title);
        sb.append("&nbsp;");
        sb.append("&nbsp;");
        sb.append("&nbsp;");
        sb.append("&nbsp;");
        sb.append("需要支付：<font size=14px color='#cd0000'>");
        sb.append(price.getPrice());
        sb.append("乐币</font>");
        tv_selected_info1.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * When the window regains focus the kpi row scrolls so the checked button is visible; the
     * lottery change calls this directly for the same effect.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            hsv_kpi.scrollTo(rg_kpi.getCheckedViewY(rg_kpi), 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title and the arrow both toggle the lottery menu, and the arrow icon follows its
        // open state.
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView != null) {
                if (lotTypePopmenuView.isShowing()) {
                    iv_updown.setImageResource(R.drawable.icon_down);
                    lotTypePopmenuView.dismiss();
                } else {
                    lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                    iv_updown.setImageResource(R.drawable.icon_up);
                }
            }
        } else if (v.getId() == R.id.bt_back) {
            this.finish();
        } else if (v.getId() == R.id.ib_more) {
            if (moreMenuView.isShowing()) {
                moreMenuView.dismiss();
            } else {
                moreMenuView.show();
            }
        } else if (v.getId() == R.id.ib_morekpi) {
            // kpiPopmenuView is built only outside kl8, where ib_morekpi is visible.
            if (kpiPopmenuView.isShowing()) {
                kpiPopmenuView.dismiss();
            } else {
                kpiPopmenuView.show(kpiSelectedMenuItem);
            }
        }
    }

    /**
     * 请求回调
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        // Only status 10200 with a non-empty body is handled; stopProgress runs at the end of
        // every callback either way.
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (status == 10200) {
                if (body != null && body.length() > 0) {
                    if (requestCode == 0) {
                        try {
                            if (!StringUtils.isEmpty(body)) {
                                JSONArray arrays = JSON.parseArray(body);
                                List<TongjiIssue> items = new ArrayList<TongjiIssue>();
                                // Each array element is parsed separately into TongjiIssue and
                                // appended to issueList.
                                issueList.clear();
                                for (int i = 0; i < arrays.size(); i++) {
                                    String itemString = arrays.getString(i);
                                    TongjiIssue item = JSON.parseObject(itemString, TongjiIssue.class);
                                    issueList.add(item);
                                }
                                // The newest load always starts at index 0; updateKPI runs again
                                // because the lottery may have changed since the last build, then
                                // the first statistics load is sent.
                                if (issueList.size() > 0) {
                                    issueIndex = 0;
                                    //更新控件
                                    currentIssue = issueList.get(issueIndex);
                                    tv_lotterynumber_issue.setText(currentIssue.getIssue() + "期");
                                    tv_lotterynumber.setText(Html.fromHtml(getLotteryNumberStr(currentIssue)));

                                    updateKPI();

                                    loadData(false, null);
                                } else {
                                    currentIssue = null;
                                }
                            } else {
                                ToastUtils.toast(TongjiNewActivity.this, "网络出现问题，请检查您的网络");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            currentIssue = null;
                            ToastUtils.toast(TongjiNewActivity.this, "网络出现问题，请检查您的网络");
                        }
                    } else if (requestCode == 1 || requestCode == 2) {
                        // Ends the pull-to-refresh animation for both read and pay replies.
                        listView.onRefreshComplete();
                        if (!StringUtils.isEmpty(body)) {
                            // Every "_con" in the body becomes "conOriginal" before parsing, which
                            // is the field the copy button reads.
                            body = body.replace("_con", "conOriginal");
                            tongji = JSON.parseObject(body, Tongji.class);

                            // Status "0" means the result is paid content: the price panel
                            // replaces the list and the copy bar is hidden.
                            if (tongji.getStatus().equals("0")) {
                                initPriceView();
                                listView.setVisibility(View.GONE);
                                rl_toll.setVisibility(View.VISIBLE);
                                tv_toll_tip.setText(tongji.getMoney());

                                ll_copy.setVisibility(View.GONE);
                            } else if (tongji.getStatus().equals("1") && tongji.getData() != null && tongji.getData().getContent() != null) {
                                listView.setVisibility(View.VISIBLE);
                                rl_toll.setVisibility(View.GONE);

                                ll_copy.setVisibility(View.VISIBLE);

                                int maxNumber = 0;
                                tongjiItemList = tongji.getData().getContent();
                                for (int i = 0; i < tongji.getData().getContent().size(); i++) {
                                    TongjiItem item = tongji.getData().getContent().get(i);
                                    if (lotid.equals("ssq")) {
                                        if (!kpiname.endsWith("蓝")) {
                                            item.setColor(2);
                                        }
                                    } else if (lotid.equals("dlt")) {
                                        if (kpiname.indexOf("后") == -1) {
                                            item.setColor(2);
                                        }
                                    } else {
                                        if (kpiname.equals("和值")) {
                                            item.setColor(2);
                                        }
                                    }
                                    // maxNumber is the largest non-blank count among the items,
                                    // passed to the adapter; counts "5", "12" and blank give 12.
                                    String cs = item.getCs();
                                    if (!StringUtils.isBlank(cs)) {
                                        int number = Integer.parseInt(cs);
                                        if (number > maxNumber) {
                                            maxNumber = number;
                                        }
                                    }
                                }
                                tongjiAdapter.setMaxNumber(maxNumber);
                                tongjiAdapter.setData(tongjiItemList, true);
                            } else {
                                // Status "-10" means low balance and opens recharge after OK,
                                // "-100" asks to log in again, otherwise the server msg, then
                                // message, then "failed" is shown.
                                String msg = "失败";
                                if ("-10".equals(tongji.getStatus())) {
                                    msg = "余额不足，去充值";
                                } else if ("-100".equals(tongji.getStatus())) {
                                    msg = "请重新登录后，再试";
                                } else if (!StringUtils.isEmpty(tongji.getMsg())) {
                                    msg = tongji.getMsg();
                                } else if (!StringUtils.isEmpty(tongji.getMessage())) {
                                    msg = tongji.getMessage();
                                }
                                new AlertDialog.Builder(TongjiNewActivity.this).setTitle("").setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        if ("-10".equals(tongji.getStatus())) {
                                            Intent intent = new Intent(TongjiNewActivity.this, RechargeWebActivity.class);
                                            intent.putExtra("user", LoginRegisterUtils.getUser(TongjiNewActivity.this));
                                            startActivity(intent);
                                        }
                                    }
                                }).show();
                            }
                            // For both statuses with content the copy bar's maximum is the item
                            // count and its progress is capped at 20, so 35 items give max 35 and
                            // progress 20.
                            if ((tongji.getStatus().equals("0") || tongji.getStatus().equals("1")) && tongji.getData() != null && tongji.getData().getContent() != null) {
                                tongjiItemList = tongji.getData().getContent();
                                isb_copy.setMax(tongjiItemList.size());
                                if (tongjiItemList.size() > 20) {
                                    isb_copy.setProgress((float) 20);
                                } else {
                                    isb_copy.setProgress(tongjiItemList.size());
                                }
                                tv_copytitle.setText(Html.fromHtml("前<font  color='#1678ff'>" + isb_copy.getProgress() + "</font>注"));
                                // The update time is read as seconds and multiplied by 1000 for
                                // formatting; a null time shows a blank.
                                tv_message.setText("统计截止时间：" + (tongji.getData().getUptime() != null ? TimeUtils.getTime(Long.parseLong(tongji.getData().getUptime()) * 1000L, TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC) : " "));
                            }
                        }
                    }
                }
            }
            stopProgress();
        }
    };
    /**
     * popmenu监听器
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            /**乐币排行、乐币成绩、乐币分析、乐币专家、使用说明*/
            if (menuId == 3) {
                moreMenuView.dismiss();
                Intent intent = null;
                // Positions 0 to 3 open an activity with the current lotid; position 0 opens this
                // screen again.
                if (position == 0) {
                    intent = new Intent(TongjiNewActivity.this, TongjiNewActivity.class);
                } else if (position == 1) {
                    intent = new Intent(TongjiNewActivity.this, ResultListActivity.class);
                } else if (position == 2) {
                    intent = new Intent(TongjiNewActivity.this, AnalyseActivity.class);
                } else if (position == 3) {
                    intent = new Intent(TongjiNewActivity.this, ExpertListActivity.class);
                } else if (position == 4) {
                    // Position 4 shows the usage text in a drop-down popup and returns before any
                    // intent is used.
                    View contentView = LayoutInflater.from(TongjiNewActivity.this).inflate(R.layout.include_text, null, false);
                    TextView textView = (TextView) contentView.findViewById(R.id.tv_text);
                    textView.setText("使用说明：选号统计是示例网最新推出的乐币点播大数据服务项目。把彩研师的选号结果，按照筛选条件统计出各种指标的号码被选择的次数，按照次数由高到低的顺序以柱状图的形式展示出来，为彩民投注提供强有力的选号参考。 目前8大彩种：福彩3D(试前&试后)、双色球、快乐8、大乐透、排列3、排列5、7星彩、七乐彩均有选号统计服务。查看一个彩种一期统计的收费是48乐币；3D试前、3D试后、快乐8、排列3、排列5包月598乐币，其它彩种包月298乐币。");
                    PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    window.setOutsideTouchable(true);
                    window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                    window.setFocusable(true);
                    window.showAsDropDown(findViewById(R.id.ib_more));
                    return;
                }
                intent.putExtra("lotid", lotid);
                startActivity(intent);
            }
            /**彩种选择*/
            else if (menuId == 2) {
                // The type menu is reset with the first kpi of the lottery being left, since kpis
                // still holds that lottery's values here.
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotTypeSelectedMenuItem = position;
                if (kpis != null && kpis.length > 0) {
                    resetTypeMenu(kpis[0], kpinames[0], lotid);
                }

                tv_title.setText(title + "选号统计");
                // The new lotid is derived from the menu title, and its stored kpi and, for kl8,
                // its stored group are loaded.
                lotid = LotteryNumberUtils.getLotidByTitle(title);
                kpi = PreferencesUtils.getString(TongjiNewActivity.this, "tongji_kpi_" + lotid);
                if (lotid.equals("kl8")) {
                    selectedGroupID = PreferencesUtils.getString(TongjiNewActivity.this, "tongji_kpigroup_" + lotid);
                }
                onWindowFocusChanged(true);
                ib_left.setTextColor(getResources().getColor(R.color.lc_grey));
                // Left is re-enabled and right greyed because the next issue list starts at index
                // 0.
                ib_right.setTextColor(getResources().getColor(R.color.light_grey_line));

                PreferencesUtils.putString(TongjiNewActivity.this, "PreferenceLastTimeLotid_" + TongjiNewActivity.this.getClass().toString(), lotid);//存储上一次选择的彩种
                // The new lotid is stored as the last used, and the issue-list reply rebuilds the
                // kpi row and loads data.
                getIssueList();
            } else if (menuId == 4) {
                kpiPopmenuView.dismiss();
                kpiSelectedMenuItem = position;
                // The popup position indexes kpis and kpinames, and checking the same index in
                // rg_kpi keeps the row in step with the popup.
                kpi = kpis[position];
                kpiname = kpinames[position];
                updateType();
                rg_kpi.check(position);
                loadData(false, "");
            }
        }

        @Override
        public void closeMenu(int menuId) {
            // Closing the lottery menu any other way also resets the arrow icon.
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }
        }
    };

}
