/*
 * Builds a lottery home screen for the lot id resolved in onCreate. It shows a short list of
 * recent draw numbers, two horizontal expert boards, a prize badge for logged-in users, and
 * collapsible groups of shortcut tiles whose expand and favourite flags persist per lot id. The
 * article board uses request codes 0–3 and the second board uses 10–13. onCreate wires the views
 * and calls refresh and the board fetches; onResume then fetches the prize count and the numbers
 * list. Replies arrive through two RequestReceiver fields: one fills the per-tab board caches, the
 * other hands bodies to parseJson, which branches on request code. Choosing another lottery stores
 * its id and restarts into LebiMainActivity instead of reloading in place.
 */
package net.taltaria.activity.cqssc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.activity.lebinew.LebiNumberListActivity;
import net.taltaria.adapter.DiscoverListAdapter;
import net.taltaria.adapter.cqssc.ExpertTopAdapter;
import net.taltaria.adapter.lebinew.LebiNewLotNumberAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSListActivity;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.zst.activity.ChartListActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.HorizontalListView;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.BaseModel;
import net.taltaria.model.DiscoverGroup;
import net.taltaria.model.DiscoverItem;
import net.taltaria.model.DiscoverItem.TypeEnum;
import net.taltaria.model.LebiCache;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.lebinew.LebiNewNumber;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 重庆时时彩 首页
 */
public class CQSSCMainActivity extends LCBaseActivity implements OnClickListener,
        OnCheckedChangeListener {

    /**
     * Group order is fixed by getMenuData: index 0 is the favourites group, then the
     * expert/technique group, then the tools group. initGridView fills index 0 from the collected
     * items of every later group, and matches the cached list to this one by position.
     */
    private List<DiscoverGroup> discoverGroupList = new ArrayList<>();
    private PopmenuView lotTypePopmenuView;
    private PopmenuView moreMenuView;
    /**
     * Index into lotNameList, which is also the view id given to the matching radio button in
     * rg_type. So the same number selects a popup entry, a radio button and an entry of
     * Constant.lotidArrayForLebi.
     */
    private int lotTypeSelectedMenuItem = 0;
    private final ArrayList<String> lotNameList = new ArrayList<String>();

    private PullToRefreshListView refreshListView;
    private LebiNewLotNumberAdapter numberAdapter;
    private List<LebiNewNumber> numbersList = new ArrayList<>();
    /**
     * Display mode pushed into every LebiNewNumber: 1 for plain numbers, 2 for rb_dx, 3 for rb_ds.
     * It is saved per lot id, so each lottery remembers its own mode.
     */
    private int numberType = 1;// 数字类型
    private RadioButton rb_number, rb_ds, rb_dx;
    /**
     * Only a starting value: onCreate replaces it from the intent or preferences, and refresh
     * reloads it from PREFERENCE_SSC_LOTID.
     */
    private String lotid = "kl8";
    private Button bt_more;
    private LinearLayout ll_experts;
    private RadioGroup rg_top_types;
    /**
     * Per-tab cache of the article board, keyed by top_type 0..3 and filled by
     * requestReceiverExpertTop. Tab switches and item taps read from it, and nothing in this class
     * removes entries, so a revisited tab reuses the first list it received.
     */
    private final HashMap<Integer, List<CQSSCArticle>> topExpertMap = new HashMap<>();
    private ProgressBar pb_experts;
    private HorizontalListView hlv_experts;
    private ExpertTopAdapter expertTopAdapter;

    /**
     * Current article tab. It is also passed as the request code of getExpertTopList, which is how
     * the reply finds its way back to this board.
     */
    private int top_type = 0;
    // add sch
    private LinearLayout ll_experts_sch;
    private RadioGroup rg_sch_types;
    /**
     * Second board's cache, keyed 10..13. Keys below 10 belong to topExpertMap, so the shared
     * receiver can tell the two boards apart by request code alone.
     */
    private final HashMap<Integer, List<CQSSCArticle>> topExpertMapSch = new HashMap<>();
    private Button bt_more_sch;
    private ProgressBar pb_experts_sch;
    private HorizontalListView hlv_experts_sch;
    private ExpertTopAdapter expertTopAdapterSch;

    /**
     * Starts at 10 so that even the first request for this board carries a code of 10 or more. For
     * example, 10 maps to API type 1 in switchToGPAPIType.
     */
    private int top_type_sch = 10;

    private ImageButton ib_more;
    private ScrollView sv_contain;

    private TextView tv_title;
    private IconTextView tv_sumhelp;
    private ImageView iv_updown;

    private RadioGroup rg_type;
    private TextView tv_prize_number;
    private FrameLayout fl_prize;
    private HorizontalScrollView hs_lotnames;

    private LinearLayout ll_container;
    /**
     * Earlier discoverGroupList state parsed from the preference PreferenceCQSSCCache plus lotid.
     * initGridView reassigns it on every rebuild and never leaves it null.
     */
    private LebiCache lebiCache;
    /**
     * Re-read in onResume so that a login made in another screen shows the prize badge on return.
     */
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cqssc_main);

        // A non-empty lotid from the intent is saved first, so the fallback below reads back the
        // id just passed in. Otherwise the last stored id, or kl8, is used. For example, an intent
        // without lotid after an earlier tjssc visit resolves to tjssc.
        if (getIntent() != null) {
            lotid = getIntent().getStringExtra("lotid");
            if (!StringUtils.isEmpty(lotid))
            	PreferencesUtils.putString(this, "PREFERENCE_SSC_LOTID", lotid);
        }
        if(StringUtils.isEmpty(lotid) || lotid.equals("cqssc") || lotid.equals("tjssc") || lotid.equals("pk10"))
        	lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");

        setBackButton(this);
        // 更多
        ib_more = (ImageButton) findViewById(R.id.iv_more);
        ib_more.setImageDrawable(getResources().getDrawable(R.drawable.icon_more_white));
        ib_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // moreMenuView is created by initMenu, which runs inside refresh at the end of
                // onCreate, so it exists before any tap can reach this.
                if (moreMenuView.isShowing()) {
                    moreMenuView.dismiss();
                } else {
                    moreMenuView.show();
                }
            }
        });
        sv_contain = (ScrollView) findViewById(R.id.sv_contain);
        // 个人资料开奖记录
        ImageButton ib_profile = (ImageButton) findViewById(R.id.ib_profile);
        ib_profile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The login check asks LoginRegisterUtils on every tap instead of reading the user
                // field, so it reflects the latest session.
                if (LoginRegisterUtils.getUser(CQSSCMainActivity.this) == null) {
                    gotoLogin(null);
                    return;
                }
                Intent intent = new Intent(CQSSCMainActivity.this, CQSSCRecordsActivity.class);
                startActivity(intent);
            }
        });
        tv_sumhelp = (IconTextView) findViewById(R.id.tv_sumhelp);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        // Pull-to-refresh is off; the list serves only as a container whose height parseJson sets.
        // A tap on any row opens the full number list for the current lotid, whatever row was
        // touched.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent intent = new Intent(CQSSCMainActivity.this, LebiNumberListActivity.class);
                intent.putExtra("lotid", lotid);
                startActivity(intent);
            }
        });

        // The adapter receives lotid as it stands at this point; later rows also get their lotid
        // set individually in parseJson.
        numberAdapter = new LebiNewLotNumberAdapter(this, lotid);
        refreshListView.setAdapter(numberAdapter);

        rb_number = (RadioButton) findViewById(R.id.rb_number);
        rb_dx = (RadioButton) findViewById(R.id.rb_dx);
        rb_ds = (RadioButton) findViewById(R.id.rb_ds);
        // The preference key joins the prefix with the lot id, for example
        // PREFERENCE_SSC_NUMBERTYPEkl8, with 1 as the default.
        int numberTypeState = PreferencesUtils.getInt(this, "PREFERENCE_SSC_NUMBERTYPE" + lotid,
                1);
        this.numberType = numberTypeState;
        // A stored 0 checks rb_number just as 1 does, but numberType keeps 0 until the user
        // changes the mode.
        switch (numberTypeState) {
            case 0:
                rb_number.setChecked(true);
                break;
            case 1:
                rb_number.setChecked(true);
                break;
            case 2:
                rb_dx.setChecked(true);
                break;
            case 3:
                rb_ds.setChecked(true);
                break;
            default:
                break;
        }
        // Listeners are attached only after the initial check above, so restoring the saved state
        // does not run onCheckedChanged or write the preference back.
        rb_number.setOnCheckedChangeListener(this);
        rb_dx.setOnCheckedChangeListener(this);
        rb_ds.setOnCheckedChangeListener(this);

        // 彩种popmenu
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        iv_updown.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        // Copies the display titles in order, so position i here corresponds to
        // Constant.lotidArrayForLebi[i] in the radio strip and the popup handler.
        for (int i = 0; i < Constant.titleArrayForLebi.length; i++) {
            lotNameList.add(Constant.titleArrayForLebi[i]);
        }
        // The popup is built with the index as it stands now (0). onClick later passes the current
        // index to show, which is what highlights the right entry when the popup opens.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.header), lotNameList,
                popupmenuClickListener, lotTypeSelectedMenuItem, 1, PopmenuView.MENU_STYLE_GRID);
        String json = PreferencesUtils.getString(CQSSCMainActivity.this, "PreferenceCQSSCCache" + lotid);
        if (!StringUtils.isBlank(json)) {
            // This first cache read happens before the groups exist; initGridView reads the same
            // preference again each time it rebuilds.
            lebiCache = JSON.parseObject(json, LebiCache.class);
        }
        // updateLotTypeSelectedMenuItem finds the index by matching this title against
        // lotNameList. If the name is not in the list, the index keeps its previous value.
        tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
        updateLotTypeSelectedMenuItem();

        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        // Clears any children declared in the layout so that the group holds exactly one button
        // per title.
        rg_type.removeAllViews();

        hs_lotnames = (HorizontalScrollView) findViewById(R.id.hs_lotnames);

        for (int i = 0; i < Constant.titleArrayForLebi.length; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(
                    R.layout.view_radio_menuitem, rg_type, false);
            // The view id equals the list index, which lets the group listener below use checkedId
            // directly as an array index.
            rb.setId(i);
            rb.setText(Constant.titleArrayForLebi[i]);
            if (i == lotTypeSelectedMenuItem) {
                rb.setChecked(true);
                // lotid is reset here to the array entry for the selected index, so from this
                // point it follows the title-derived index.
                lotid = Constant.lotidArrayForLebi[i];
            } else {
                rb.setChecked(false);
            }
            rg_type.addView(rb);

        }

        // Posted so it runs after layout, when measured widths are known. It scrolls to the summed
        // widths of the buttons before the selected one, minus 30 px. For example, widths 100 and
        // 120 with index 2 give scrollTo(190, 0).
        rg_type.post(new Runnable() {
            @Override
            public void run() {
                int allChildViewWidhtRight = 0;
                for (int i = 0; i < rg_type.getChildCount(); i++) {
                    RadioButton tagTemp = (RadioButton) rg_type.getChildAt(i);
                    if (i == lotTypeSelectedMenuItem) {
                        hs_lotnames.scrollTo(allChildViewWidhtRight - 30, 0);
                        break;
                    } else {
                        allChildViewWidhtRight += tagTemp.getMeasuredWidth();
                    }

                }
            }
        });

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // arg1 is the checked view id, which equals the position because ids were set to i
                // above.
                lotTypeSelectedMenuItem = arg1;
                lotid = Constant.lotidArrayForLebi[arg1];
                // refreshWhenChangeLotid saves the new id and restarts into LebiMainActivity, so
                // the new lottery loads in a fresh screen rather than here.
                refreshWhenChangeLotid();
                updateLotTypeSelectedMenuItem();

            }
        });

        // 开奖中奖
        tv_prize_number = (TextView) findViewById(R.id.tv_prize_number);
        fl_prize = (FrameLayout) findViewById(R.id.fl_prize);
        fl_prize.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(CQSSCMainActivity.this, CQSSCPrizeActivity.class);
                startActivity(intent);
            }
        });
        user = LoginRegisterUtils.getUser(CQSSCMainActivity.this);
        // expert top works
        ll_experts = (LinearLayout) findViewById(R.id.ll_experts);
        rg_top_types = (RadioGroup) findViewById(R.id.rg_top_types);
        // Maps the checked tab to top_type 0..3. If that tab was cached it is shown at once.
        // Otherwise the board is emptied and a fetch starts with top_type as request code, and the
        // reply fills the adapter only if the tab is still selected.
        rg_top_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_followed) {
                    top_type = 1;
                } else if (checkedId == R.id.rb_result) {
                    top_type = 0;
                } else if (checkedId == R.id.rb_lz) {
                    top_type = 2;
                } else if (checkedId == R.id.rb_lc) {
                    top_type = 3;
                }
                if (topExpertMap.containsKey(top_type)) {
                    List<CQSSCArticle> tempList = topExpertMap.get(top_type);
                    expertTopAdapter.setData(tempList, true);
                } else {
                    // Emptying first keeps the previous tab's articles from showing while the new
                    // tab loads.
                    expertTopAdapter.setData(new ArrayList<CQSSCArticle>(), true); // 清空
                    getExpertTopList(top_type);
                }
            }
        });
        bt_more = (Button) findViewById(R.id.bt_more);
        bt_more.setOnClickListener(this);

        pb_experts = (ProgressBar) findViewById(R.id.pb_experts);
        hlv_experts = (HorizontalListView) findViewById(R.id.hlv_experts);
        expertTopAdapter = new ExpertTopAdapter(this);
        hlv_experts.setAdapter(expertTopAdapter);

        hlv_experts.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳到专家详情页
                if (topExpertMap.containsKey(top_type)) {
                    List<CQSSCArticle> models = topExpertMap.get(top_type);
                    Intent it = new Intent(CQSSCMainActivity.this, ExpertsActivity.class);
                    it.putExtra("expertId", models.get(position).getEid());
                    startActivity(it);
                }
            }
        });

        // sch works
        ll_experts_sch = (LinearLayout) findViewById(R.id.ll_experts_sch);
        rg_sch_types = (RadioGroup) findViewById(R.id.rg_sch_types);
        rg_sch_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same pattern as the article tabs, shifted by 10, so the receiver sends replies
                // into topExpertMapSch.
                if (checkedId == R.id.rb_followed_sch) {
                    top_type_sch = 11;
                } else if (checkedId == R.id.rb_result_sch) {
                    top_type_sch = 10;
                } else if (checkedId == R.id.rb_lz_sch) {
                    top_type_sch = 12;
                } else if (checkedId == R.id.rb_lc_sch) {
                    top_type_sch = 13;
                }
                if (topExpertMapSch.containsKey(top_type_sch)) {
                    List<CQSSCArticle> tempList = topExpertMapSch.get(top_type_sch);
                    expertTopAdapterSch.setData(tempList, true);
                } else {
                    expertTopAdapterSch.setData(new ArrayList<CQSSCArticle>(), true); // 清空
                    getExpertSchList(top_type_sch);
                }
            }
        });
        bt_more_sch = (Button) findViewById(R.id.bt_more_sch);
        bt_more_sch.setOnClickListener(this);

        pb_experts_sch = (ProgressBar) findViewById(R.id.pb_experts_sch);
        hlv_experts_sch = (HorizontalListView) findViewById(R.id.hlv_experts_sch);
        expertTopAdapterSch = new ExpertTopAdapter(this);
        hlv_experts_sch.setAdapter(expertTopAdapterSch);

        hlv_experts_sch.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳到专家详情页
                if (topExpertMapSch.containsKey(top_type_sch)) {
                    List<CQSSCArticle> models = topExpertMapSch.get(top_type_sch);
                    Intent it = new Intent(CQSSCMainActivity.this, ExpertsActivity.class);
                    // This board adds atype 1 to the expert intent; the article board's tap sends
                    // only expertId.
                    it.putExtra("atype", 1);
                    it.putExtra("expertId", models.get(position).getEid());
                    startActivity(it);
                }
            }
        });

        // refresh also sets lotid again from preferences before the board fetches below use it.
        // The second board is shown and loaded only for lot ids that do not end in k3 or 115.
        refresh();
        getExpertTopList(top_type);
        if(!lotid.endsWith("k3") && !lotid.endsWith("115")) {
        	findViewById(R.id.fl_experts_sch).setVisibility(View.VISIBLE);
        	getExpertSchList(top_type_sch);
        } else
        	findViewById(R.id.fl_experts_sch).setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 如果没有登录
        user = LoginRegisterUtils.getUser(CQSSCMainActivity.this);
        // The prize badge is requested only with a logged-in user; without one it is hidden rather
        // than left showing an old count.
        if (user != null) {
            getPrizeDetail();
        } else {
            tv_prize_number.setVisibility(View.GONE);
        }
        // The numbers list is fetched on every resume, including the first one right after
        // onCreate.
        getNumbersList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 获取专家文章榜单
     *
     * @param top_type 0精彩，1关注，2连中，3连错
     */
    private void getExpertTopList(int top_type) {
        // 从服务器获取
        pb_experts.setVisibility(View.VISIBLE);
        // Common and user parameters are combined with lotid (with any "old" removed), the mapped
        // type, 8 items and page 1. The whole set is encoded into a single "code" field with
        // Authcode and the API key constant before posting.
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postParameters = CommonUtil.getCommonParametersWithUser(this);
        postParameters.add(new BasicNameValuePair("lotid", lotid.replace("old", "")));
        // The tab number is mapped to the server's type, for example tab 0 becomes 1 and tab 3
        // becomes 5. Only type 1 adds bd=10, which matches the band the receiver stamps on each
        // item.
        int type = switchToGPAPIType(top_type, "arcs");
        postParameters.add(new BasicNameValuePair("type", "" + type));
        if (("" + type).equals("1")) {
            postParameters.add(new BasicNameValuePair("bd", "10")); // 类型为1时，添加bd参数
        }
        postParameters.add(new BasicNameValuePair("num", "8")); // 固定取8个
        postParameters.add(new BasicNameValuePair("page", "1")); // 固定第一页
        String url = ConstantsURL.getAPI_Base_Url(this) + "gp/arcs/get_arcs_gp";
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(postParameters),
                ConstantsURL.LECAI_CQSSC_API)));
        // top_type goes as the request code, so the receiver knows which tab and which board the
        // reply belongs to.
        connectionHelper.httpPost(url, top_type, data, requestReceiverExpertTop, userAgent);
    }

    /**
     * Shared by both board fetches. It parses the data array into CQSSCArticle items, tags each
     * with request code, band and lotid, and files the list by code. Failed status, empty bodies
     * and parse errors change nothing, so the progress bar stays visible in those cases.
     */
    private final RequestReceiver requestReceiverExpertTop = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {

            if (status == 10200 && body != null && body.length() > 0) {
                try {
                    // The body is parsed twice: once as BaseModel for the success flag, then as a
                    // raw object to reach the data array.
                    BaseModel base = JSON.parseObject(body, BaseModel.class);
                    if (base.isSuccess()) {
                        List<CQSSCArticle> weeks = new ArrayList<CQSSCArticle>();
                        JSONObject jobj = JSON.parseObject(body);
                        if (jobj != null && jobj.containsKey("data")) {
                            JSONArray wks = jobj.getJSONArray("data");
                            String band = "10"; // the bd these boards are asked for
                            for (int i = 0; i < wks.size(); i++) {
                                CQSSCArticle rw = JSON.parseObject(JSON.parseObject(wks.getString(i))
                                                .toJSONString(), CQSSCArticle.class);
                                rw.setLotType("" + requestCode);
                                rw.setBand(band);
                                rw.setLotid(lotid);
                                // Codes of 10 or more come from getExpertSchList, so those items
                                // get atype 1.
                                if(requestCode >= 10) rw.setAtype(1);
                                weeks.add(rw);
                                // Stops after index 7, so at most 8 items are kept even if the
                                // server returns more than the num=8 requested.
                                if (i == 7) break;
                            }
                            if (requestCode < 10) {
                                topExpertMap.put(requestCode, weeks);
                                // A late reply for a tab the user has already left is cached but
                                // not displayed, so it cannot overwrite the current tab's list.
                                if (requestCode == top_type) expertTopAdapter.setData(weeks, true);

                                ll_experts.setVisibility(View.VISIBLE);
                                pb_experts.setVisibility(View.GONE);
                            } else if (requestCode >= 10) {
                            	topExpertMapSch.put(requestCode, weeks);
                                if (requestCode == top_type_sch) expertTopAdapterSch.setData(weeks, true);

                                ll_experts_sch.setVisibility(View.VISIBLE);
                                pb_experts_sch.setVisibility(View.GONE);
                            }
                            // Each successful fill scrolls the outer ScrollView back to the top,
                            // as other loads in this class also do.
                            sv_contain.smoothScrollTo(0,0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    
    /**
     * Mirror of getExpertTopList for the second board. The parameter shadows the field, and values
     * 10..13 map through the "schs" branch, for example 12 to type 4. Sharing
     * requestReceiverExpertTop, the 10+ code routes the reply to topExpertMapSch. Code 11 also
     * names the numbers list, but that request goes to requestReceiver, so the two never meet.
     */
    private void getExpertSchList(int top_type) {
        // 从服务器获取
    	pb_experts_sch.setVisibility(View.VISIBLE);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postParameters = CommonUtil.getCommonParametersWithUser(this);
        postParameters.add(new BasicNameValuePair("lotid", lotid.replace("old", "")));
        int type = switchToGPAPIType(top_type, "schs");
        postParameters.add(new BasicNameValuePair("type", "" + type));
        if (("" + type).equals("1")) {
            postParameters.add(new BasicNameValuePair("bd", "10")); // 类型为1时，添加bd参数
        }
        postParameters.add(new BasicNameValuePair("num", "8")); // 固定取8个
        postParameters.add(new BasicNameValuePair("page", "1")); // 固定第一页
        String url = ConstantsURL.getAPI_Base_Url(this) + "gp/arcs/get_sch_gp";
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(postParameters),
                ConstantsURL.LECAI_CQSSC_API)));
        connectionHelper.httpPost(url, top_type, data, requestReceiverExpertTop, userAgent);
    }

    /**
     * Sets the index from the title text by exact match, then writes the same title back. The loop
     * stops at the first match, so duplicate titles resolve to the earliest.
     */
    private void updateLotTypeSelectedMenuItem() {
        String lotname = tv_title.getText().toString();
        for (int i = 0; i < lotNameList.size(); i++) {
            if (lotNameList.get(i).equals(lotname)) {
                lotTypeSelectedMenuItem = i;
                tv_title.setText(lotNameList.get(i));
                break;
            }
        }
    }

    /**
     * Uses the rule that radio ids equal list indexes. When check(i) changes the selection, the
     * group listener runs and restarts into LebiMainActivity.
     */
    private void updateLotTypeSelectedRadioButtonItem() {
        String lotname = tv_title.getText().toString();
        for (int i = 0; i < lotNameList.size(); i++) {
            if (lotNameList.get(i).equals(lotname)) {
                rg_type.check(i);
                break;
            }
        }
    }

    /**
     * Full reload for the current lot id. It clears the numbers, rebuilds the menu and tile
     * groups, and fires five ServerAPI requests whose replies parseJson only stores in
     * preferences. The numbers list itself comes from onResume.
     */
    private void refresh() {
        super.startProgress(this);
        sv_contain.smoothScrollTo(0,0);
        numbersList = new ArrayList<>();
        numberAdapter.setData(numbersList, true);

        // Reads lotid from preferences rather than keeping the one picked in onCreate, so the
        // saved id decides what this reload shows.
        lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        if(!lotid.endsWith("k3") && !lotid.endsWith("115")) findViewById(R.id.fl_experts_sch).setVisibility(View.VISIBLE);
        else findViewById(R.id.fl_experts_sch).setVisibility(View.GONE);
        if (lotid.equals("pk10")) {
            tv_sumhelp.setText("冠亚和及升平降 {fa-question-circle} ");
        } else if (lotid.endsWith("k3") || lotid.endsWith("115")) {
            tv_sumhelp.setText("总和 {fa-question-circle} ");
        } else if (lotid.endsWith("kl8")) {
            tv_sumhelp.setText("总和 {fa-question-circle} ");
        } else {
            tv_sumhelp.setText("总和及升平降 {fa-question-circle} ");
        }
        tv_sumhelp.setText("和值 {fa-question-circle} ");
        // Each tap inflates a new popup below the help label with the sum explanation. It is
        // outside-touchable and focusable, so a tap elsewhere or back closes it.
        tv_sumhelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                View appView = LayoutInflater.from(CQSSCMainActivity.this).inflate(
                        R.layout.include_text, null, false);
                TextView tv_text = (TextView) appView.findViewById(R.id.tv_text);
                tv_text.setText("和值：开奖号各位相加之和");
                final PopupWindow appWindow = new PopupWindow(appView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                appWindow.setOutsideTouchable(true);
                appWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                appWindow.setFocusable(true);
                appWindow.showAsDropDown(tv_sumhelp);
            }
        });

        // initMenu is rebuilt on each refresh because its first entry embeds the current lottery
        // name.
        initMenu();
        tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
        updateLotTypeSelectedMenuItem();
        updateLotTypeSelectedRadioButtonItem();
        // getMenuData already calls initGridView(false). This second call runs with the collect
        // flags the first pass restored from the cache, so favourites gathered at the top of
        // initGridView now include them.
        getMenuData();
        initGridView(false);

        // All five requests share requestReceiver. parseJson tells them apart by the ServerAPI
        // request ids and saves each body under its own preference key; only the KPI bodies are
        // keyed by lotid.
        ServerAPI.getAllKPI(this, lotid, requestReceiver);
        ServerAPI.getAllSetPrices(this, lotid, requestReceiver);
        ServerAPI.getAllSCHKPI(this, lotid, requestReceiver);
        ServerAPI.getAllSCHSetPrices(this, lotid, requestReceiver);
        //刷新开奖中奖
        ServerAPI.getAllPrize(this, lotid, requestReceiver);
        sv_contain.smoothScrollTo(0,0);
    }

    /**
     * The entry order here defines the positions handled in popupmenuClickListener: 0 description,
     * 1 rules page, 2 recharge, 3 spending, 4 support, 5 phone call, 6 chat link, 7 share.
     */
    private void initMenu() {

        String lotTypeName = LotteryNumberUtils.getLotnameByLotid(lotid);
        ArrayList<String> moreMenuRights = new ArrayList<String>();
        moreMenuRights.add(lotTypeName + "说明");
        moreMenuRights.add("玩法及奖金计算 >");
        moreMenuRights.add("如何充值？");
        moreMenuRights.add("如何消费？");
        moreMenuRights.add("在线客服");
        moreMenuRights.add("电话: 4000000000");
        moreMenuRights.add("QQ: 4000000000");
        moreMenuRights.add("分享");
        // -1 is passed as the selected index, and 3 is the menu id that the click handler checks
        // for this menu.
        moreMenuView = new PopmenuView(this, ib_more, moreMenuRights, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
    }

    /**
     * Handles both popup menus. menuId 1 comes from the lot menu and menuId 3 from the
     * more menu. For menuId 3, position is the index in the list built by initMenu, so that
     * list's order and the branches below must change together.
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

        @Override
        public void onClickMenuItem(int menuId, int position, String lotname) {
            // Lot menu: the id is resolved from the title, the second board is shown or hidden the
            // same way as in refresh, and the screen restarts. The visibility change is visible
            // only until finish takes effect.
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotid = LotteryNumberUtils.getLotidByTitle(lotname);
                if(lotid.endsWith("k3") || lotid.endsWith("115")) findViewById(R.id.fl_experts_sch).setVisibility(View.GONE);
                else findViewById(R.id.fl_experts_sch).setVisibility(View.VISIBLE);
                lotTypeSelectedMenuItem = position;
                refreshWhenChangeLotid();
            } else if (menuId == 3) {
                moreMenuView.dismiss();
                // The three text entries share one popup built below. Position 0 picks a
                // description by exact lotid, with a cqssc text for any id not listed, and appends
                // the draw-source note.
                if (position == 0 || position == 2 || position == 3) {
                    String text = "";
                    if (position == 0) {
                        if (lotid.equals("pk10")) {
                            text ="\"北京赛车\"中国福利彩票发行管理中心发行和组织销售，由北京市福利彩票销售机构（以下称北京福彩机构）在所辖区域内销售。开奖时间：彩期在每天09:30-23:50开售；20分钟一期；共44期；返奖率：50%。";
                        } else if (lotid.equals("xjssc")) {
                            text ="\"新疆时时彩\"是福彩中心发行，类似\"排列3\"和\"3D\"的彩种。开奖时间：彩期在每天白天10:20至凌晨02:00开售；20分钟一期，共48期；返奖率：59%。";
                        } else if (lotid.equals("tjssc")) {
                            text ="\"天津时时彩\"是福彩中心发行，类似\"排列3\"和\"3D\"的彩种。开奖时间：彩期在每天白天09:20至23:00开售；20分钟一期，共42期；返奖率：59%。";
                        }else if (lotid.equals("jsk3")) {
                            text ="\"江苏快三\"是福彩中心发行，类似\"排列3\"和\"3D\"的彩种。开奖时间：彩期在每天白天08:50至22:10开售；20分钟一期，共41期；返奖率：59%。";
                        }else if (lotid.equals("ahk3")) {
                            text ="\"安徽快三\"是福彩中心发行，类似\"排列3\"和\"3D\"的彩种。彩期在每天白天09:00至22:00开售；20分钟一期，共40期；返奖率：59%。";
                        } else if (lotid.equals("gd115")) {
                            text ="\"广东11选5\"是体彩中心发行，开奖时间：彩期在每天白天09:30至23:10开售；20分钟一期，共42期。";
                        } else if (lotid.equals("sd115")) {
                            text ="\"山东11选5\"是体彩中心发行，开奖时间：彩期在每天白天09:00至23:00开售；20分钟一期，共42期。";
                        } else if (lotid.equals("sh115")) {
                            text ="\"上海11选5\"是体彩中心发行，开奖时间：彩期在每天白天09:20至24:00开售；20分钟一期，共45期。";
                        } else if (lotid.equals("han41")) {
                            text ="海南省4+1每周二、五、日开奖，与全国联网电脑体育彩票7星彩(简称“7星彩”)共用开奖号码。7星彩当期开奖过程中，按顺序摇出的前4位数字作为海南省4+1开奖号码的正选号码，按顺序摇出的第5位作为海南省4+1同期开奖号码的特别号码。正选号码和特别号码组成海南省4+1当期开奖号码。";
                        }else if (lotid.equals("kl8")) {
                            text ="\"快乐8\"由福彩中心发行，是与乐透、数字等通行的几种彩票之一。每天销售一期,开奖时间为每天晚21:30\n 从“01”-“80”共80个号码中任意选择1-10个号码进行投注，每一组1个至10个号码的组合称为一注彩票，每注金额2元。";
                        } else {
                            text = "\"重庆时时彩\"是福彩中心发行，类似\"排列3\"和\"3D\"的彩种。开奖时间分两段，第一段00:30至03:10，共9期；第二段为07:30至23:50，共50期；20分钟一期，共59期；返奖率：50%";
                        }
                        text += "\n\n* 开奖号来自网络采集，兑奖请以彩票投注站为准。";
                    } else if (position == 2) {
                        text = "1乐币=1元人民币。乐币可以用于查看示例站点任意彩研师的收费文章。乐币不可提现、不可退费、不可转移。充值可以使用微信、银行转账等方式";
                    } else if (position == 3) {
                        text = "用户在登录状态并且账户有足够的乐币余额前提下，可以查看"
                                + LotteryNumberUtils.getLotnameByLotid(lotid)
                                + "彩研师的收费文章。同一篇文章，只收一次费用，多次查看也不会重复扣费。";
                    }

                    View appView = LayoutInflater.from(CQSSCMainActivity.this).inflate(
                            R.layout.include_text, null, false);
                    TextView tv_text = (TextView) appView.findViewById(R.id.tv_text);
                    tv_text.setText(text);
                    final PopupWindow appWindow = new PopupWindow(appView,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    appWindow.setOutsideTouchable(true);
                    appWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                    appWindow.setFocusable(true);
                    // Anchored under the more button, with the same dismiss behaviour as the sum
                    // help popup.
                    appWindow.showAsDropDown(ib_more);
                } else if (position == 1) {
                    // The rules page lives on a subdomain named after the lot id. For example,
                    // lotid gd115 yields a host starting "gd115." followed by the configured
                    // domain.
                    String url = "https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                            + "/skills/info/isapp/1.html";
                    String title = LotteryNumberUtils.getLotnameByLotid(lotid) + "玩法规则";
                    Intent intent = new Intent(CQSSCMainActivity.this, ExternalLinksActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    startActivity(intent);
                } else if (position == 4) {
                    // Support opens in an external app through ACTION_VIEW instead of the in-app
                    // web screen.
                    String url = ConstantsURL.getKf_Base_Url(CQSSCMainActivity.this);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (position == 5) {
                    // The call helper is wrapped so that a failure there is only logged and the
                    // menu keeps working.
                    try {
                        CommonUtil.intentToCall(CQSSCMainActivity.this, "4000000000");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 6) {
                    String url = "https://wpa1.qq.com/YOUR_QQ_WPA_ID?_type=wpa&qidian=true";
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (position == 7) {
                    share();
                }
            }
        }

        @Override
        public void closeMenu(int menuId) {

            // Only the lot menu has an arrow icon, so closing the more menu needs no reset.
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }

        }
    };

    /**
     * Saves the id under the LEBINEW key, not the SSC key read by refresh, then opens
     * LebiMainActivity and finishes this one. Callers must treat the activity as ending after this
     * call.
     */
    private void refreshWhenChangeLotid() {
        PreferencesUtils.putString(this, "PREFERENCE_LEBINEW_LOTID", lotid);
        Intent intent = new Intent(this, LebiMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Logs an analytics event named from the lot id, builds a share link on the lot's subdomain,
     * and passes title and message to the inherited share method.
     */
    private void share() {
        MobclickAgent.onEvent(this, lotid + "_main_share");
        String domain = "https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                + "?from=appshare";
        String msg = "由示例站点开发的，方便彩民查看%s开奖号、推荐、论坛交流、走势图等。";
        String content = String.format(msg, LotteryNumberUtils.getLotnameByLotid(lotid));
        String title = "示例站点-" + LotteryNumberUtils.getLotnameByLotid(lotid);
        share(domain, title, content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish a share flow started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receiver for the numbers list (11), the prize count (60) and the five ServerAPI loads. Good
     * replies go to parseJson; any other reply only stops the progress indicator.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only the numbers-list body is logged.
            if (11 == requestCode && body != null)
                Log.e("tag", body);
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {//失败时也停掉进度条 
            	CQSSCMainActivity.super.stopProgress();
            }

            // Called for every reply, although pull mode is disabled on this list.
            refreshListView.onRefreshComplete();
        }
    };

    /**
     * The progress indicator started here is stopped by parseJson or by the failure branch of
     * requestReceiver.
     */
    private void getNumbersList() {
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        // The lot id is adjusted for this endpoint: "pl5" becomes "p5" and "old" is dropped, so
        // "pl5old" is sent as "p5". list=1 is always appended.
        String url = ConstantsURL.getLotNumber_Base_Url(this) + "lotList.php?lotid="
                + lotid.replaceAll("pl5", "p5").replaceAll("old", "") + "&list=1";
        connectionHelper.httpGet(url, 11, requestReceiver,
        		APPSUtil.getUserAgent(CQSSCMainActivity.this));
    }

    /**
     * Skipped while finishing, which covers an onResume that arrives just before
     * refreshWhenChangeLotid takes effect.
     */
    private void getPrizeDetail() {
        if (this.isFinishing())
            return;
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postParameters = CommonUtil.getCommonParametersWithUser(this);
        postParameters.add(new BasicNameValuePair("lotid", lotid.replace("old", "")));
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        data.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(postParameters),
                ConstantsURL.LECAI_CQSSC_API)));
        // Request code 60 is what parseJson uses to find the remain value in this reply.
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "gp/user/geturaffle", 60,
                data, requestReceiver, userAgent);
    }

    /**
     * Dispatches on request id. 11 is a bare JSON array of draws; every other id is a BaseModel
     * envelope that is either stored to preferences or, for 60, read for the prize count. Every
     * path ends in stopProgress, including parse errors.
     */
    private void parseJson(String jsonString, int requestId) {
        if (StringUtils.isBlank(jsonString)) {
        	super.stopProgress();
            return;
        }
        try {

            if (11 == requestId) {// 号码列表
                // The shared list is cleared in place, so the adapter's earlier reference and
                // onCheckedChanged see the fresh rows.
                numbersList.clear();
                JSONArray array = JSON.parseArray(jsonString);
                for (int i = 0; i < array.size(); i++) {
                    LebiNewNumber number = JSON.parseObject(JSON.parseObject(array.getString(i))
                            .toJSONString(), LebiNewNumber.class);
                    number.setLotid(lotid);
                    number.setNumberType(numberType);
                    // Only the first parsed row is marked first; the order comes from the server
                    // array.
                    if (i == 0)
                        number.setFirst(true);
                    numbersList.add(number);
                }
                numberAdapter.setData(numbersList, true);
                // The list sits inside a ScrollView, so its height is set from its children for
                // every row to show instead of scrolling inside a short box.
                Utils.setListViewHeightBasedOnChildren(refreshListView.getRefreshableView(), refreshListView);
                super.stopProgress();
                sv_contain.smoothScrollTo(0,0);

            } else {
                BaseModel base = JSON.parseObject(jsonString, BaseModel.class);
                // A reply that parses but reports failure is ignored, so earlier stored values
                // stay.
                if (base != null && base.isSuccess()) {
                    if (ServerAPI.KPIS_REQUESTID == requestId) {
                    	 PreferencesUtils.putString(this, "PREFERENCE_KPI_" + lotid, jsonString);
                    } else if (ServerAPI.SETPRICES_REQUESTID == requestId) {
                    	 PreferencesUtils.putString(this, "PREFERENCE_SETPRICES", jsonString);
                    } else if (ServerAPI.KPIS_SCH_REQUESTID == requestId) {
                    	 PreferencesUtils.putString(this, "PREFERENCE_KPI_SCH_" + lotid, jsonString);
                    } else if (ServerAPI.SETPRICES_SCH_REQUESTID == requestId) {
                    	 PreferencesUtils.putString(this, "PREFERENCE_SETPRICES_SCH", jsonString);
                    } else if (ServerAPI.PRIZES_REQUESTID == requestId) {
                    	 PreferencesUtils.putString(this, "PREFERENCE_PRIZES", jsonString);
                    } else if (requestId == 60) {
                        JSONObject jsonObject = JSON.parseObject(jsonString);
                        // For example, data.remain of 3 shows "3" on the badge, and 0 hides it. A
                        // missing data object or remain throws and falls into the catch, which
                        // leaves the badge as it was.
                        Integer remain = jsonObject.getJSONObject("data").getInteger("remain");
                        if (remain > 0) {
                            tv_prize_number.setVisibility(View.VISIBLE);
                            tv_prize_number.setText(remain + "");
                        } else {
                            tv_prize_number.setVisibility(View.GONE);
                        }
                    }
                }
            }

            super.stopProgress();
        } catch (Exception e) {
        	// Errors are logged with the raw body in the tag, and only when they carry a message.
        	super.stopProgress();
            if (e.getMessage() != null) {
                Log.d("parse json: " + jsonString + ",", e.getMessage());
            }
        }
    }

    /**
     * Item ids join the group id and a running number, for example lbdb_0 to lbdb_4 for the four
     * rankings and the statistics. attr1 becomes the int "type" extra when the tile is opened.
     */
    private List<DiscoverItem> getTops(DiscoverGroup group) {
        List<DiscoverItem> list = new ArrayList<DiscoverItem>();

        DiscoverItem ds = new DiscoverItem("胜率榜", group.getGid() + "_" + 0, TypeEnum.ACTIVITYWITHLOTID);
        ds.setClassname(RanksActivity.class);
        ds.setAttr1("0");
        list.add(ds);

        DiscoverItem zs = new DiscoverItem("人气榜", group.getGid() + "_" + 1, TypeEnum.ACTIVITYWITHLOTID);
        zs.setClassname(RanksActivity.class);
        zs.setAttr1("1");
        list.add(zs);

        DiscoverItem zl = new DiscoverItem("连中榜", group.getGid() + "_" + 2, TypeEnum.ACTIVITYWITHLOTID);
        zl.setClassname(RanksActivity.class);
        zl.setAttr1("2");
        list.add(zl);

        DiscoverItem zc = new DiscoverItem("连错榜", group.getGid() + "_" + 3, TypeEnum.ACTIVITYWITHLOTID);
        zc.setClassname(RanksActivity.class);
        zc.setAttr1("3");
        list.add(zc);

        DiscoverItem tongji = new DiscoverItem("选号统计", group.getGid() + "_" + 4,
                TypeEnum.ACTIVITYWITHLOTID);
        tongji.setClassname(CQSSCTongjiActivity.class);
        tongji.setAttr1("0");
        list.add(tongji);

        // The technique tile is left out for lot ids ending in 115 and for kl8 and han41, so the
        // rules tile takes id 5 there and 6 elsewhere.
        int gid = 5;
        if (!lotid.endsWith("115") && !lotid.equals("kl8") && !lotid.equals("han41")) {
            DiscoverItem fatac = new DiscoverItem("方法技巧", group.getGid() + "_" + gid,
                    TypeEnum.ACTIVITYWITHLOTID);
            fatac.setClassname(CQSSCSkillListActivity.class);
            list.add(fatac);
            gid++;
        }

        DiscoverItem rule = new DiscoverItem("玩法规则", group.getGid() + "_" + gid, TypeEnum.WEBVIEW);
        rule.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                + "/skills/info/isapp/1.html");
        list.add(rule);

        return list;
    }

    /**
     * Builds the tools group per lottery; the branches are checked in order and an unmatched id
     * yields an empty group. Ids are numbered consecutively, and initGridView restores favourites
     * by list position, so reordering or inserting tiles moves saved favourites onto other tiles.
     */
    private List<DiscoverItem> getTools(DiscoverGroup group) {
        List<DiscoverItem> list = new ArrayList<DiscoverItem>();
        if (lotid.equals("cqssc")) {
            DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0, TypeEnum.WEBVIEW);
            result.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kjjg/isapp/1.html");
            list.add(result);

            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 1,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_cqssc");
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 2,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid("cqssc");
            list.add(zst2);

            DiscoverItem bound = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + 3, TypeEnum.BBS);
            bound.setClassname(BBSListActivity.class);
            bound.setFid(151);
			bound.setLotid(lotid);
			list.add(bound);

            // The four 缩水 tiles take ids 4 to 7, so the next tile continues at 8.
            int gid = 4;

            addShuoshui(group, list, gid);
            gid += 4;

            DiscoverItem bianhua = new DiscoverItem("变化趋势", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bianhua.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/chart/isapp/1.html");
            list.add(bianhua);
            gid += 1;

            DiscoverItem sxzs = new DiscoverItem("选三缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            sxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s/isapp/1.html");
            list.add(sxzs);
            gid += 1;

            DiscoverItem exzs = new DiscoverItem("选二缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            exzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s2/isapp/1.html");
            list.add(exzs);
            gid += 1;

            DiscoverItem hmjj = new DiscoverItem("号码交集", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            hmjj.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/jiaoji/isapp/1.html");
            list.add(hmjj);
            gid += 1;

            DiscoverItem hmjc = new DiscoverItem("号码差集", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            hmjc.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/c/isapp/1.html");
            list.add(hmjc);
            gid += 1;

            DiscoverItem zztz = new DiscoverItem("直组转换", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            zztz.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/ztz/isapp/1.html");
            list.add(zztz);
            gid += 1;

            DiscoverItem bto = new DiscoverItem("不同出", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bto.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/btc/isapp/1.html");
            list.add(bto);
            gid += 1;

            DiscoverItem znzh = new DiscoverItem("快速做号", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            znzh.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kszh/isapp/1.html");
            list.add(znzh);
            gid += 1;

            DiscoverItem bold = new DiscoverItem("倍投计算器", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bold.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/computer/isapp/1.html");
            list.add(bold);
        } else if (lotid.equals("pk10")) {
            DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0, TypeEnum.WEBVIEW);
            result.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kjjg/isapp/1.html");
            list.add(result);

            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 1,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_" + lotid);
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 2,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid(lotid);
            list.add(zst2);

            DiscoverItem bound = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + 3, TypeEnum.BBS);
            bound.setClassname(BBSListActivity.class);
            bound.setFid(210);
			bound.setLotid(lotid);
			list.add(bound);
        } else if (lotid.equals("xjssc")) {
            // Same opening four tiles as cqssc with its own forum id. It adds 选四 and 选五 tiles and
            // has no 变化趋势 tile.
            DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0, TypeEnum.WEBVIEW);
            result.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kjjg/isapp/1.html");
            list.add(result);

            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 1,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_xjssc");
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 2,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid("xjssc");
            list.add(zst2);

            DiscoverItem bound = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + 3, TypeEnum.BBS);
            bound.setClassname(BBSListActivity.class);
            bound.setFid(212);
			bound.setLotid(lotid);
			list.add(bound);

            int gid = 4;
            addShuoshui(group, list, gid);
            gid += 4;

            DiscoverItem sxzs = new DiscoverItem("选三缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            sxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s/isapp/1.html");
            list.add(sxzs);
            gid += 1;

            DiscoverItem exzs = new DiscoverItem("选二缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            exzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s2/isapp/1.html");
            list.add(exzs);
            gid += 1;

            DiscoverItem sszs = new DiscoverItem("选四缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            sszs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s4/isapp/1.html");
            list.add(sszs);
            gid += 1;

            DiscoverItem wxzs = new DiscoverItem("选五缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            wxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s5/isapp/1.html");
            list.add(wxzs);
            gid += 1;

            DiscoverItem hmjj = new DiscoverItem("号码交集", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            hmjj.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/jiaoji/isapp/1.html");
            list.add(hmjj);
            gid += 1;

            DiscoverItem hmjc = new DiscoverItem("号码差集", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            hmjc.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/c/isapp/1.html");
            list.add(hmjc);
            gid += 1;

            DiscoverItem zztz = new DiscoverItem("直组转换", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            zztz.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/ztz/isapp/1.html");
            list.add(zztz);
            gid += 1;

            DiscoverItem bto = new DiscoverItem("不同出", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bto.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/btc/isapp/1.html");
            list.add(bto);
            gid += 1;

            DiscoverItem znzh = new DiscoverItem("快速做号", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            znzh.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kszh/isapp/1.html");
            list.add(znzh);
            gid += 1;

            DiscoverItem bold = new DiscoverItem("倍投计算器", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bold.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/computer/isapp/1.html");
            list.add(bold);
        } else if (lotid.equals("tjssc")) {
        	// The same layout as xjssc. setLotid after add still reaches the stored tile because
        	// the list holds the same object.
        	DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0, TypeEnum.WEBVIEW);
            result.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kjjg/isapp/1.html");
            list.add(result);
            
            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 1,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_tjssc");
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 2,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid("tjssc");
            list.add(zst2);

            DiscoverItem boundary = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + 3, TypeEnum.BBS);
            boundary.setClassname(BBSListActivity.class);
            boundary.setFid(214);
            list.add(boundary);
            boundary.setLotid(lotid);

            int gid = 4;
            addShuoshui(group, list, gid);
            gid += 4;

            DiscoverItem exzs = new DiscoverItem("选三缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            exzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s/isapp/1.html");
            list.add(exzs);
            gid += 1;

            DiscoverItem sxzs = new DiscoverItem("选二缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            sxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s2/isapp/1.html");
            list.add(sxzs);
            gid += 1;

            DiscoverItem sszs = new DiscoverItem("选四缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            sszs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s4/isapp/1.html");
            list.add(sszs);
            gid += 1;

            DiscoverItem wxzs = new DiscoverItem("选五缩水", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            wxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/s5/isapp/1.html");
            list.add(wxzs);
            gid += 1;

            DiscoverItem hmjj = new DiscoverItem("号码交集", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            hmjj.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/jiaoji/isapp/1.html");
            list.add(hmjj);
            gid += 1;

            DiscoverItem hmjc = new DiscoverItem("号码差集", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            hmjc.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/c/isapp/1.html");
            list.add(hmjc);
            gid += 1;

            DiscoverItem zztz = new DiscoverItem("直组转换", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            zztz.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/ztz/isapp/1.html");
            list.add(zztz);
            gid += 1;

            DiscoverItem bto = new DiscoverItem("不同出", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bto.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/jiaoji/ctype/btc/isapp/1.html");
            list.add(bto);
            gid += 1;

            DiscoverItem znzh = new DiscoverItem("快速做号", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            znzh.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kszh/isapp/1.html");
            list.add(znzh);
            gid += 1;

            DiscoverItem bold = new DiscoverItem("倍投计算器", group.getGid() + "_" + gid,
                    TypeEnum.WEBVIEW);
            bold.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/computer/isapp/1.html");
            list.add(bold);
        } else if (lotid.endsWith("k3")) {
            DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0, TypeEnum.WEBVIEW);
            result.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kjjg/isapp/1.html");
            list.add(result);

            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 1,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_" + lotid);
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 2,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid(lotid);
            list.add(zst2);

            DiscoverItem bound = new DiscoverItem("福彩快三论坛", group.getGid() + "_" + 3, TypeEnum.BBS);
            bound.setClassname(BBSListActivity.class);
            bound.setFid(119);
            list.add(bound);
			bound.setLotid(lotid);
        } else if (lotid.endsWith("115") || lotid.equals("han41")) {
        	DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0, TypeEnum.WEBVIEW);
            result.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/kjjg/isapp/1.html");
            list.add(result);
            
            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 1,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_" + lotid);
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 2,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid(lotid);
            list.add(zst2);
            
            if(lotid.endsWith("han41")) {
            	DiscoverItem exzs = new DiscoverItem("选二缩水", group.getGid() + "_" + 3,
                        TypeEnum.WEBVIEW);
            	exzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                        + "/tools/s2/isapp/1.html");
                list.add(exzs);
            	
            	DiscoverItem sxzs = new DiscoverItem("选三缩水", group.getGid() + "_" + 4,
                        TypeEnum.WEBVIEW);
            	sxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                        + "/tools/s/isapp/1.html");
                list.add(sxzs);
            	
            	DiscoverItem sszs = new DiscoverItem("选四缩水", group.getGid() + "_" + 5,
                        TypeEnum.WEBVIEW);
            	sszs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                        + "/tools/s4/isapp/1.html");
                list.add(sszs);
            	
            	DiscoverItem wxzs = new DiscoverItem("选五缩水", group.getGid() + "_" + 6,
                        TypeEnum.WEBVIEW);
            	wxzs.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                        + "/tools/s5/isapp/1.html");
                list.add(wxzs);
            }
        } else if (lotid.endsWith("kl8")) {
            // Unlike other branches, the result tile opens an activity instead of a web page. The
            // history host swaps "pl" for "p" in the lot id.
            DiscoverItem result = new DiscoverItem("开奖结果", group.getGid() + "_" + 0,
                    TypeEnum.ACTIVITYWITHLOTID);
            result.setLotid(lotid);
            result.setClassname(CQSSCNumberListActivity.class);
            list.add(result);

            DiscoverItem history = new DiscoverItem("开奖历史", group.getGid() + "_" + 1,
                    TypeEnum.WEBVIEW);
            history.setUrl("https://" + lotid.replace("pl", "p") + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/wangebijiao/isapp/1.html");
            list.add(history);
            
            DiscoverItem die = new DiscoverItem("模拟摇奖", group.getGid() + "_" + 2,
                    TypeEnum.WEBVIEW);
            die.setUrl("https://touch.lottery.example/drawlottery/index/lotid/" + lotid + "/ismini/1/appfrom/1.html");
            list.add(die);

            DiscoverItem zst1 = new DiscoverItem("走势图（新版）", group.getGid() + "_" + 3,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst1.setClassname(ChartListActivity.class);
            zst1.setLotid("tgj_" + lotid);
            list.add(zst1);

            DiscoverItem zst2 = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + 4,
                    TypeEnum.ACTIVITYWITHLOTID);
            zst2.setClassname(ChartListActivity.class);
            zst2.setLotid(lotid);
            list.add(zst2);

            DiscoverItem bound = new DiscoverItem("快乐8论坛", group.getGid() + "_" + 5,
                    TypeEnum.BBS);
            bound.setClassname(BBSListActivity.class);
            bound.setLotid("kl8");
            bound.setFid(220);
            list.add(bound);

            DiscoverItem bound2 = new DiscoverItem("快乐8方法技巧论坛", group.getGid() + "_" + 6,
                    TypeEnum.BBS);
            bound2.setClassname(BBSListActivity.class);
            bound2.setLotid("kl8");
            bound2.setFid(221);
            list.add(bound2);
			// The tile's lotid is set again to the current lotid, so for kl8 both values are the
			// same.
			bound2.setLotid(lotid);

            DiscoverItem rule = new DiscoverItem("奖金计算器(新版)", group.getGid() + "_" + 7,
                    TypeEnum.WEBVIEW);
            rule.setUrl(ConstantsURL.getHome_Base_Url(CQSSCMainActivity.this)
                    + "/toolsboncal/bonus/lotid/" + lotid + "/isapp/1.html");
            list.add(rule);

            DiscoverItem win = new DiscoverItem("返奖统计", group.getGid() + "_" + 8, TypeEnum.WEBVIEW);
            win.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/win/fanjiang/isapp/1.html");
            list.add(win);

            DiscoverItem sales = new DiscoverItem("销售及中奖数据分析", group.getGid() + "_" + 9, TypeEnum.WEBVIEW);
            sales.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/chart/index/isapp/1.html");
            list.add(sales);

            DiscoverItem guess = new DiscoverItem("复式12码竞猜", group.getGid() + "_" + 10, TypeEnum.WEBVIEW);
            guess.setUrl("https://" + lotid + "." + ConstantsURL.getDomainUrl(CQSSCMainActivity.this)
                    + "/tools/guess/isapp/1.html");
            list.add(guess);
        }
        return list;
    }

	/**
	 * Adds the four 缩水 items with ids gid to gid+3. The sub-lot id carries no suffix for 五星, then
	 * "_hs", "_zs" and "_qs". gid is a copy, so the caller advances its own counter by 4.
	 */
	private void addShuoshui(DiscoverGroup group, List<DiscoverItem> list, int gid) {
        DiscoverItem wxss = new DiscoverItem("五星缩水", group.getGid() + "_" + gid,
                TypeEnum.ACTIVITYWITHLOTID);
        wxss.setClassname(SuoshuiActivity.class);
        wxss.setLotid(lotid);
        list.add(wxss);
        gid += 1;

        DiscoverItem hssx = new DiscoverItem("后三缩水", group.getGid() + "_" + gid, TypeEnum.ACTIVITYWITHLOTID);
        hssx.setClassname(SuoshuiActivity.class);
        hssx.setLotid(lotid + "_hs");
        list.add(hssx);
        gid += 1;

        DiscoverItem zssx = new DiscoverItem("中三缩水", group.getGid() + "_" + gid, TypeEnum.ACTIVITYWITHLOTID);
        zssx.setClassname(SuoshuiActivity.class);
        zssx.setLotid(lotid + "_zs");
        list.add(zssx);
        gid += 1;

        DiscoverItem qssx = new DiscoverItem("前三缩水", group.getGid() + "_" + gid, TypeEnum.ACTIVITYWITHLOTID);
        qssx.setClassname(SuoshuiActivity.class);
        qssx.setLotid(lotid + "_qs");
        list.add(qssx);
    }

    /**
     * Builds the three groups in the fixed order initGridView expects. The favourites slot comes
     * from the cache when it has groups, otherwise it is a new expanded empty group. initGridView
     * then replaces its items anyway.
     */
    private void getMenuData() {
        discoverGroupList = new ArrayList<DiscoverGroup>();
        if (lebiCache != null && lebiCache.getDiscoverGroupList().size() > 0) {
            DiscoverGroup myFavoritesDiscoverGroup = lebiCache.getDiscoverGroupList().get(0);
            discoverGroupList.add(myFavoritesDiscoverGroup);
        } else {
            DiscoverGroup myFavoritesDiscoverGroup = new DiscoverGroup("我的收藏", "lbsc");
            myFavoritesDiscoverGroup.setExpand(true);
            List<DiscoverItem> discoverItemList = new ArrayList<DiscoverItem>();
            myFavoritesDiscoverGroup.setItems(discoverItemList);
            discoverGroupList.add(myFavoritesDiscoverGroup);
        }

        // The expert group starts expanded and the tools group collapsed; initGridView overrides
        // both with cached flags when the cached group count matches.
        DiscoverGroup tops = new DiscoverGroup("专家推荐&方法技巧", "lbdb");
        tops.setItems(getTops(tops));
        tops.setExpand(true);
        discoverGroupList.add(tops);

        DiscoverGroup others = new DiscoverGroup("开奖&图表&论坛&工具", "lbph");
        others.setItems(getTools(others));
        others.setExpand(false);
        discoverGroupList.add(others);

        initGridView(false);
    }

    /**
     * Rebuilds every group view from discoverGroupList. It reloads lebiCache, fills favourites
     * from collected tiles, then copies cached expand and collect flags by position. With
     * changeAfterCollect true the collect flags are kept as they are in memory.
     */
    private void initGridView(boolean changeAfterCollect) {
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        String json = PreferencesUtils.getString(this, "PreferenceCQSSCCache" + lotid);
        if (!StringUtils.isBlank(json)) {
            // With no saved cache an empty LebiCache is used, so the later size comparison fails
            // and no flags are restored.
            lebiCache = JSON.parseObject(json, LebiCache.class);
        } else {
            lebiCache = new LebiCache();
        }

        // 把收藏的菜单添加到第一个盒子里去
        if (lebiCache != null) {
            // Favourites are gathered from the flags the tiles hold at this moment, before the
            // cache restore below runs in this pass. Ids already seen are skipped, so a tile that
            // appears in two groups is added once.
            DiscoverGroup fav = discoverGroupList.get(0);
            List<DiscoverItem> favItems = new ArrayList<DiscoverItem>();
            List<String> itemIds = new ArrayList<String>();
            for (int i = 1; i < discoverGroupList.size(); i++) {
                for (int j = 0; j < discoverGroupList.get(i).getItems().size(); j++) {
                    DiscoverItem item = discoverGroupList.get(i).getItems().get(j);
                    if (item.isCollect() && !itemIds.contains(item.getItemId())) {
                        favItems.add(item);
                        itemIds.add(item.getItemId());
                    }
                }
            }
            fav.setItems(favItems);
        }

        for (int i = 0; i < discoverGroupList.size(); i++) {
            final DiscoverGroup discoverGroup = discoverGroupList.get(i);
            // Flags are restored only when the cached and current group counts match. For collect
            // flags, the cached item at the same position must also exist.
            if (null != lebiCache && lebiCache.getDiscoverGroupList().size() == discoverGroupList.size()) {
            	discoverGroup.setExpand(lebiCache.getDiscoverGroupList().get(i).isExpand());
                // Index 0 is skipped because favourites were rebuilt above rather than restored.
                if (i > 0 && !changeAfterCollect) {
                    for (int j = 0; j < discoverGroup.getItems().size(); j++) {
                        DiscoverItem item = discoverGroup.getItems().get(j);
                        if (lebiCache.getDiscoverGroupList().get(i).getItems().size() > j) {
                            item.setCollect(lebiCache.getDiscoverGroupList().get(i).getItems()
                                    .get(j).isCollect());
                        }
                    }
                }
            }

            final LinearLayout ll_board = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.view_bbs_board_gird, ll_container, false);
            LinearLayout ll_title = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.view_bbs_board_title, ll_container, false);
            final TextView tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
            if (discoverGroup.isExpand()) {
                ll_board.setVisibility(View.VISIBLE);
                tv_title.setText("▽ " + discoverGroup.getGroupName() + "("
                        + discoverGroup.getItems().size() + ")");
            } else {
                ll_board.setVisibility(View.GONE);
                tv_title.setText("▷ " + discoverGroup.getGroupName() + "("
                        + discoverGroup.getItems().size() + ")");
            }

            TextView tv_tip = (TextView) ll_title.findViewById(R.id.tv_tip);

            // The tip is shown only for the group whose name contains 我的收藏.
            if (discoverGroup.getGroupName().indexOf("我的收藏") > -1) {
                tv_tip.setVisibility(View.VISIBLE);
            }
            ll_container.addView(ll_title);

            ll_title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The views are updated from the old flag before it is flipped, then the whole
                    // group list is saved, so the expand state survives the next rebuild.
                    if (discoverGroup.isExpand()) {
                        ll_board.setVisibility(View.GONE);
                        tv_title.setText("▷ " + discoverGroup.getGroupName() + "("
                                + discoverGroup.getItems().size() + ")");
                    } else {
                        ll_board.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + discoverGroup.getGroupName() + "("
                                + discoverGroup.getItems().size() + ")");
                    }
                    discoverGroup.setExpand(!discoverGroup.isExpand());
                    saveToCache();
                };
            });

            // The group index is passed but the grid handlers do not use it; they read tiles from
            // the group object.
            setGridView(ll_board, discoverGroup, i);
            ll_container.addView(ll_board);
        }
        sv_contain.smoothScrollTo(0,0);
    }

    /**
     * The whole group list, items included, is written as one JSON string keyed by lotid, so each
     * lottery keeps separate favourites and expand states.
     */
    private void saveToCache() {
        LebiCache cacheToSave = new LebiCache();
        cacheToSave.setDiscoverGroupList(this.discoverGroupList);
        PreferencesUtils.putString(this, "PreferenceCQSSCCache" + lotid,
        		GsonUtils.objectToJson(cacheToSave));
    }

    /**
     * Click dispatch depends on the tile type: an activity (optionally with lotid, plus an int
     * type from attr1), a forum board, or the in-app web screen.
     */
    public void setGridView(LinearLayout ll_board, final DiscoverGroup row, final int groupIndex) {
    	LCGridView gridview = (LCGridView) ll_board.findViewById(R.id.gridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        DiscoverListAdapter discoverListAdapter = new DiscoverListAdapter();
        discoverListAdapter.setData(row.getItems(), true);
        gridview.setAdapter(discoverListAdapter);
        gridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DiscoverItem item = row.getItems().get(position);
                if (item != null) {
                    if (!StringUtils.isBlank(item.getUmengId())) {
                        MobclickAgent.onEvent(CQSSCMainActivity.this, item.getUmengId());
                    }

                    if (item.getType() == TypeEnum.ACTIVITY
                            || item.getType() == TypeEnum.ACTIVITYWITHLOTID) {
                        Intent intent = new Intent(CQSSCMainActivity.this, item.getClassname());
                        if (item.getType() == TypeEnum.ACTIVITYWITHLOTID) {
                            intent.putExtra("lotid", item.getLotid());
                        }
                        if (null != item.getAttr1()) {
                            // attr1 must hold an integer string such as "0"; getTops only sets "0"
                            // to "3".
                            intent.putExtra("type", Integer.parseInt(item.getAttr1()));
                        }
                        intent.putExtra("title", item.getName());
                        startActivity(intent);
                    } else if (item.getType() == TypeEnum.BBS) {
                        Intent intent = new Intent(CQSSCMainActivity.this, item.getClassname());
                        BoardItem bi = new BoardItem();
                        bi.setFid(item.getFid()+"");
                        // The forum intent carries lotid only for ids that LotteryNumberUtils
                        // counts as traditional, or for kl8; other boards get the fid alone.
                        if (LotteryNumberUtils.isTraditionLotid(item.getLotid()) || item.getLotid().equals("kl8")) {
                            bi.setLotid(item.getLotid());
                        }
                        intent.putExtra("BoardItem", bi);
                        startActivity(intent);
                    } else if (item.getType() == TypeEnum.WEBVIEW) {
                        Intent it = new Intent(CQSSCMainActivity.this, ExternalLinksActivity.class);
                        it.putExtra("url", item.getUrl());
                        it.putExtra("title", item.getName());
                        startActivity(it);
                    }
                }
            }
        });

        gridview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press opens a dialog that toggles the favourite. The dialog cannot be
                // cancelled by touch, so it closes only through its two buttons.
                final DiscoverItem item = row.getItems().get(position);
                if (!isFinishing()) {
                    new AlertDialog.Builder(CQSSCMainActivity.this)
                            .setTitle(item.getName())
                            .setCancelable(false)
                            .setPositiveButton(
                                    "取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                            .setNeutralButton((item.isCollect() ? "移除收藏" : "收藏"),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            item.setCollect(!item.isCollect());
                                            saveToCache();
                                            // The change is saved first, then the view is rebuilt
                                            // with changeAfterCollect true, so the just-toggled
                                            // flag in memory is not replaced from the cache by
                                            // position.
                                            initGridView(true);
                                        }
                                    }).show();
                }

                // Returning true consumes the long press so the normal click does not also open
                // the tile.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Title and arrow both toggle the lot popup, and the arrow icon tracks whether it is open.
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown)

        {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.bt_more || v.getId() == R.id.bt_more_sch) {
            // Both more buttons open the ranks screen. The board's tab is mapped to 0..3, and
            // atype is 0 for the article board and 1 for the second board. For example,
            // top_type_sch 12 sends type 2 and atype 1.
            Intent intent = new Intent(CQSSCMainActivity.this, RanksActivity.class);
            // 0：精彩，1：关注，2：连中，3：连错
            int type = 0;
            if (v.getId() == R.id.bt_more) {
                if (top_type == 1) {
                    type = 1;
                } else if (top_type == 0) {
                    type = 0;
                } else if (top_type == 2) {
                    type = 2;
                } else if (top_type == 3) {
                    type = 3;
                }
            } else {
                if (top_type_sch == 11) {
                    type = 1;
                } else if (top_type_sch == 10) {
                    type = 0;
                } else if (top_type_sch == 12) {
                    type = 2;
                } else if (top_type_sch == 13) {
                    type = 3;
                }
            }
            
            intent.putExtra("type", type);
            intent.putExtra("atype", (v.getId() == R.id.bt_more ? 0 : 1));  
            startActivity(intent);
        }
    }

    /**
     * Makes the three buttons act as one choice. Unchecking the others calls back here with
     * isChecked false, which returns at once. The new mode is applied to every loaded row and
     * saved under the current lotid.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // All three are cleared, then the pressed one is checked again, so exactly one stays
        // checked whatever the layout groups them as.
        rb_number.setChecked(false);
        rb_dx.setChecked(false);
        rb_ds.setChecked(false);
        switch (buttonView.getId()) {

            case R.id.rb_number:
                rb_number.setChecked(true);
                numberType = 1;
                break;
            case R.id.rb_dx:
                rb_dx.setChecked(true);
                numberType = 2;
                break;
            case R.id.rb_ds:
                rb_ds.setChecked(true);
                numberType = 3;
                break;

            default:
                break;
        }
        for (int i = 0; i < numbersList.size(); i++) {
            LebiNewNumber number = numbersList.get(i);
            number.setNumberType(numberType);
        }
        numberAdapter.setData(numbersList, true);
        PreferencesUtils.putInt(this, "PREFERENCE_SSC_NUMBERTYPE" + lotid, numberType);
    }


    /**
     * Converts a board tab into the server's type. With "arcs", 0..3 become 1, 3, 4, 5. With
     * "schs", both 0..3 and 10..13 map that way, so 13 becomes 5. Any other pair returns navtype
     * unchanged; for example 12 with "arcs" stays 12.
     */
    public static int switchToGPAPIType(int navtype, String arcstype) {
        int curentType = navtype;
        if (arcstype == "arcs") {
            if (navtype == 0) {
                curentType = 1; // 精彩
            } else if (navtype == 1) {
                curentType = 3; // 关注
            } else if (navtype == 2) {
                curentType = 4; // 连中
            } else if (navtype == 3) {
                curentType = 5; // 连错
            }
        }else if(arcstype == "schs"){
        	if (navtype == 0 || navtype == 10) {
                curentType = 1; // 精彩
            } else if (navtype == 1 || navtype == 11) {
                curentType = 3; // 关注
            } else if (navtype == 2 || navtype == 12) {
                curentType = 4; // 连中
            } else if (navtype == 3 || navtype == 13) {
                curentType = 5; // 连错
            }
        }
        // Within this class, both callers pass the exact literals "arcs" and "schs".
        return curentType;
    }
}
