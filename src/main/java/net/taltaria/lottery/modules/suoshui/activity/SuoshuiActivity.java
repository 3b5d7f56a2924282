/*
 * Lets the user build a filtered set of lottery numbers. The user picks base digits in up to six
 * number grids and adds conditions from a template grid, and a remote endpoint computes the
 * matching results, which are shown, paged, copied or shared. The lotid field drives nearly every
 * step. reset builds the matching Suoshui model and shows the grids and radio groups it needs,
 * openZB picks an editor screen from the condition title, and getSoushuiResult picks the endpoint
 * and serializes the grids and listViewData into one of three request formats. Edited conditions
 * return through onActivityResult and are merged into listViewData by uuid. Saved sets go to
 * greenDAO as JSON columns and are rebuilt from the archive screen. Picking a lottery from the
 * popup stores the id in preferences and restarts the activity, and the new instance reads the id
 * back in onCreate.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.CommonNetworkService;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiZBAdapter;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoMaster;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoSession;
import net.taltaria.lottery.modules.suoshui.greendao.gen.SuoshuiDao;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.modules.suoshui.model.SSSSQ;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.modules.suoshui.model.Suoshui3D;
import net.taltaria.lottery.modules.suoshui.model.Suoshui3DZuxuan;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiDLT;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiDLTBlue;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiP5;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiSSQ;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiSSQBlue;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.FileIOUtils;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.LCCommonDaoMasterHelper;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Listens for taps on the configured-condition list (onItemClick) and for play-type radio changes
 * (onCheckedChanged). Both rely on lotid and the current model set by reset.
 */
public class SuoshuiActivity extends LCBaseActivity implements AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Current model: the digit grids (numberList1-3 and 14-16), the template grid numberList4 and
     * the template conditions zbList. reset and archive restore replace it. Every grid click
     * listener reads it, so reset must have run before any grid is tapped.
     */
    private Suoshui suoshui;

    /**
     * Index of the highlighted popup entry. It comes from the intent extra, from the name match in
     * updateLotTypeSelectedMenuItem, or from a menu tap, and it is passed to the popup when the
     * popup is shown.
     */
    private int lotTypeSelectedMenuItem = 0;

    /**
     * Header group starts within the popup: the second header begins at position 9, and taps at
     * position 9 or higher open a web page instead of switching lottery.
     */
    private final Integer[] mHeaderPositions = {0, 9};
    private final String[] mHeaderNames = {"旧版缩水", "新版缩水"};
    /**
     * Display name used for the title, the menu match, the saved title and the clipboard label.
     * onCreate, initView, reset and onCheckedChanged overwrite it, sometimes with a suffix for the
     * play type.
     */
    private String lotName = "福彩3D";

    private TextView tv_title;

    private ScrollView sv_contain;

    private GridView gridview1;
    private GridView gridview2;
    private SuoshuiAdapter adapter1;
    private SuoshuiAdapter adapter2;


    private GridView gridview3;
    private SuoshuiAdapter adapter3;

    private RadioGroup rg_type;
    private RadioGroup rg_type_5x;
    private RadioGroup rg_type_ssq;
    private RadioGroup rg_type_dlt;


    private GridView gridview4;
    private SuoshuiAdapter adapter4;

    private GridView gridviewNumbers4;
    private SuoshuiAdapter adapterNumber4;

    private GridView gridviewNumbers5;
    private SuoshuiAdapter adapterNumber5;

    private GridView gridviewNumbers6;
    private SuoshuiAdapter adapterNumber6;


    private ImageView iv_expand;
    private ImageView iv_fupan;
    private ImageView iv_lq;
    private TextView tv_lq;

    private LinearLayout ll_fupan;
    private LinearLayout ll_lq;
    private LinearLayout ll_copy;

    private Spinner spinner1;
    private Spinner spinner2;
    private ArrayAdapter<String> rcAdapter;

    /**
     * Conditions the user has configured, in list order. Entries are matched by uuid in
     * updateZBListView, and getSoushuiResult serializes them in this order, so the entry at index
     * 0 also carries the global tolerance segment.
     */
    private List<SSBase> listViewData = new ArrayList<SSBase>();
    private ListView zbListView;
    private SuoshuiZBAdapter suoshuiZBAdapter;

    private TextView tv_result_count;
    private TextView tv_result;
    private TextView tv_zzz;
    private TextView tv_pages;
    private TextView tv_lastest_term_numbers;
    private ProgressBar pb_lastest_numbers;
    private LinearLayout ll_save;
    private ImageView iv_updown;
    private PopmenuView lotTypePopmenuView;
    private ImageView iv_share;
    private String lotid;
    /**
     * One-based page number sent as the "page" parameter. reset, execute and first page set it to
     * 1. onResult disables the page buttons at either end, which keeps next/previous within
     * 1..pages.
     */
    private int currentPage;
    /**
     * Last display text built from a JSON-array response in the non-paged branch of
     * requestReceiver.
     */
    private String result = ""; // 缩水后的结果
    /**
     * Last paged response for the ssq, dlt, P5 and "-all" families. reset sets it to null. Its
     * page count drives the last-page button, the pager text and the copy dialog.
     */
    private SSSSQ ssqResult;
    /**
     * Count shown in "共计…注". The copy button offers only the current page when this exceeds
     * 100000.
     */
    private int result_count = 0;
    /**
     * Models cached per lotid by reset. For "ssq", and for ssq/dlt zuxuan ids, a later clearing
     * reset takes the cached model instead of making a new one. 3D models are stored here but
     * always created fresh.
     */
    Map<String, Suoshui> suoshuiMap = new HashMap<String, Suoshui>();
    /**
     * Blue-ball or back-area handling condition, with key "lqhm" for ssq or "lc-ss-lqhm" for dlt.
     * It is kept out of listViewData, non-null only while it has values, and sent as its own
     * request parameter.
     */
    private SSBase lqSSBase;

    /**
     * Access object for saved condition sets. It is opened in onCreate from helper and used by
     * save and archive restore.
     */
    private SuoshuiDao suoshuiDao;

    /**
     * Database helper for "lclebi-db-1". onDestroy closes it, so suoshuiDao must not be used after
     * that.
     */
    private LCCommonDaoMasterHelper helper;

    private ImageView itv_bug;

    /**
     * Labels showing the separator and result format stored for this lotid. onResume and reset
     * refresh them.
     */
    private IconTextView itv_separater, itv_newline;

    @Override
    protected void onResume() {
        super.onResume();
        // The separator and format screens are started without a result, so the labels are re-read
        // here each time the activity comes back to the front.
        itv_separater.setText("{fa-columns} 分隔符(" + SuoshuiUtils.getSeparate(this, lotid) + ")");
        itv_newline.setText("{fa-tasks} 结果格式(" + SuoshuiUtils.getNewline(this, lotid) + ")");
        CommonUtil.checkHost(this);
    }

    /**
     * Handles the lottery popup built in initView with menuId 1. Other menu ids are ignored.
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                // Positions 9 and above open a web tool. Positions 10 to 15 each map to a page, 15
                // clears the login flag set just above, and any other position (for example 9)
                // falls back to the 3D page.
                if (position >= 9) {
                    Intent intent = new Intent(SuoshuiActivity.this, WebAPPActivity.class);
                    intent.putExtra("needLogin", true);
                    String url = "";
                    if (position == 10) url = "https://m.tools.example/ss-m/ssq.html";
                    else if (position == 11) url = "https://m.tools.example/ss-m/dlt.html";
                    else if (position == 12) url = "https://m.tools.example/ss-m/pl3-zhixuan.html";
                    else if (position == 13) url = "https://m.tools.example/ss-m/pl5.html";
                    else if (position == 14) url = "https://m.tools.example/tool-m/kl8-gj.html";
                    else if (position == 15) {
                        intent.putExtra("needLogin", false);
                        url = "https://m.tools.example/tool-m/kl8-xz.html";
                    }
                    else url = "https://m.tools.example/ss-m/3d-zhixuan.html";
                    // Every branch above assigns a non-empty url, so the extra is always attached
                    // here.
                    if (!StringUtils.isEmpty(url)) {
                        intent.putExtra("url", url);
                    }
                    startActivity(intent);
                } else {
                    // Positions below 9 switch lottery. The menu title is mapped to a lotid and
                    // then to a tools id, and the ll_fupan row is shown only for "dlt" and "ssq".
                    lotTypeSelectedMenuItem = position;
                    lotid = CommonUtil.getToolsLotid(LotteryNumberUtils.getLotidByTitle(title));
                    if (lotid.equals("dlt") || lotid.equals("ssq")) {
                        ll_fupan.setVisibility(View.VISIBLE);
                    } else {
                        ll_fupan.setVisibility(View.GONE);
                    }
                    // The key includes the class name. onCreate reads this key when the intent has
                    // no lotid, which is how the restarted instance gets the chosen lottery.
                    PreferencesUtils.putString(SuoshuiActivity.this, "PreferenceLastTimeLotid_" + SuoshuiActivity.this.getClass().toString(), lotid);

                    // The screen restarts instead of calling reset, so every view, adapter and
                    // model is rebuilt for the new id. The new intent carries no lotid extra, so
                    // the preference saved just above decides it.
                    Intent intent = new Intent(SuoshuiActivity.this, SuoshuiActivity.class);
                    startActivity(intent);
                    finish();
                    // Runs on the finishing instance with the new lotid. The new instance calls
                    // _setNewVersion again from onCreate.
                    _setNewVersion();
                }
            }
        }

        @Override
        public void closeMenu(int menuId) {
            // Only the lottery menu changes the arrow icon when it closes.
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui);
        MobclickAgent.onEvent(this, "suoshui");
        setBackButton(this);

        Intent intent = getIntent();
        lotid = intent.getStringExtra("lotid");
        // The database is opened before lotid is settled because the dao does not depend on the
        // lottery.
        helper = new LCCommonDaoMasterHelper(this, "lclebi-db-1", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        suoshuiDao = daoSession.getSuoshuiDao();

        // The id is chosen in this order: intent extra, the model's id, the id saved by the popup
        // in preferences, and finally "3d".
        if (StringUtils.isBlank(lotid) && suoshui != null) {
            lotid = suoshui.getLotId();
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + this.getClass().toString());
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }
        // Rewrites every "pl" to "p", so "pl3" becomes "p3" and "pl5" becomes "p5". Ids stored
        // elsewhere may still use the long form, which is why later checks such as _setNewVersion
        // also accept "pl3".
        lotid = lotid.replace("pl", "p");
        // Needs a non-null lotid because it calls lotid.equals; the defaults above guarantee one.
        _setNewVersion();
        lotName = LotteryNumberUtils.getLotnameByLotid(lotid);
        if (lotName != null) {
            // These four names get "五星" appended. The suffixed name is what
            // updateLotTypeSelectedMenuItem compares with the menu labels.
            if (lotName.equals("新疆时时彩") || lotName.equals("天津时时彩") || lotName.equals("重庆时时彩") || lotName.equals(
                    "重庆时时彩-欢乐生肖")) {
                lotName += "五星";
            }
        }
        // The intent's menu index applies only while nothing has been chosen.
        // updateLotTypeSelectedMenuItem then replaces it whenever lotName matches a menu label.
        if (this.lotTypeSelectedMenuItem == 0) {
            this.lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem", this.lotTypeSelectedMenuItem);
        }
        updateLotTypeSelectedMenuItem();
        // tv_title must be found before initView, which attaches a listener to it and may retitle
        // it from a saved model.
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText((lotName != null ? lotName.replace("收费", "") : "") + "缩水工具");
        initView();
        // Must follow initView, which assigns tv_lastest_term_numbers and pb_lastest_numbers.
        getLatestNumbers();
    }

    /**
     * Picks the target of the base class's new-version entry. By default it is the chart page for
     * getLotteryNumberLotid, with "-qxc" rewritten to "-7xc" and "-qlc" to "-7lc". The seven ids
     * listed below instead get a suoshui page, a specific title and isNew set to true.
     */
    private void _setNewVersion() {
        String url;
        boolean isNew = false;
        String webtitle = "工具数据新版";

        if (StringUtils.isEmpty(lotid)) {
            url = "https://m.tools.example/chart-m/index-2-3d.html";
        } else {
            url = ("https://m.tools.example/chart-m/index-2-" + getLotteryNumberLotid() + ".html").replace(
                    "-qxc",
                    "-7xc").replace("-qlc", "-7lc");
        }
        // Exact matches only, so an id with a play suffix such as "3d-zuxuan" or "ssq_ws_qs" keeps
        // the chart page and isNew false.
        if (lotid.equals("3d")) {
            isNew = true;
            webtitle = "福彩3D新版缩水";
            url = "https://m.tools.example/ss-m/3d-zhixuan.html";
        } else if (lotid.equals("p3") || lotid.equals("pl3")) {
            isNew = true;
            webtitle = "排列3新版缩水";
            url = "https://m.tools.example/ss-m/pl3-zhixuan.html";
        } else if (lotid.equals("p5")) {
            isNew = true;
            webtitle = "排列5新版缩水";
            url = "https://m.tools.example/ss-m/pl5.html";
        } else if (lotid.equals("ssq")) {
            isNew = true;
            webtitle = "双色球红球新版缩水";
            url = "https://m.tools.example/ss-m/ssq.html";
        } else if (lotid.equals("ssq-blue")) {
            isNew = true;
            webtitle = "双色球蓝球新版缩水";
            url = "https://m.tools.example/ss-m/ssq-blue.html";
        } else if (lotid.equals("dlt")) {
            isNew = true;
            webtitle = "大乐透前区新版缩水";
            url = "https://m.tools.example/ss-m/dlt.html";
        } else if (lotid.equals("dlt-blue")) {
            isNew = true;
            webtitle = "大乐透后区新版缩水";
            url = "https://m.tools.example/ss-m/dlt-hou.html";
        }
        super.setNewVersion(url, null, isNew, webtitle);
    }

    /**
     * Strips "-blue", "-zuxuan" and "-all", cuts at the first underscore and maps the result
     * through changeAsLebiLotid. For example, "ssq_ws_qs-all" becomes "ssq_ws_qs", then "ssq",
     * before mapping. The regex forms in replaceAll hold no special characters, so they behave as
     * plain text.
     */
    private String getLotteryNumberLotid() {
        String _lotid = lotid.replaceAll("-blue", "").replaceAll("-zuxuan", "").replaceAll("-all", "");
        _lotid = LotteryNumberUtils.changeAsLebiLotid(_lotid.indexOf("_") > -1 ? _lotid.substring(0, _lotid.indexOf("_")) : _lotid);
        return _lotid;
    }

    private void getLatestNumbers() {
        // Clears the previous text first, so a failed fetch leaves the row empty rather than
        // stale.
        tv_lastest_term_numbers.setText("");
        String _lotid = getLotteryNumberLotid();
        // Keno-style ids get a smaller font of 12, presumably because their draw lines are longer.
        if (_lotid != null && _lotid.equals("kl8")) {
            tv_lastest_term_numbers.setTextSize(12);
        }
        // Only traditional lotteries show a latest draw. Other ids leave the row empty and never
        // show the spinner.
        if (LotteryNumberUtils.isTraditionLotid(_lotid)) {
            // 缓存
            String str = PreferencesUtils.getValidTimeString(this, "lotterynumber_json_" + _lotid, 30 * 1000L);
            if (StringUtils.isEmpty(str)) {
                pb_lastest_numbers.setVisibility(View.VISIBLE);
                CommonNetworkService.getInstance(APPSUtil.getUserAgent(this)).getAllLotNumbersByLotid(this, new CommonNetworkService.OnCommonNetworkListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Caches the raw response before rendering, so reopening within 30 seconds
                        // skips the network.
                        PreferencesUtils.putValidTimeString(SuoshuiActivity.this, "lotterynumber_json_" + _lotid, response);
                        showLotteryNumber(response, _lotid);
                    }

                    @Override
                    public void onError(String response) {
                        // On error only the spinner is hidden; the text cleared above stays empty.
                        pb_lastest_numbers.setVisibility(View.GONE);
                    }
                }, _lotid, null,1);
            } else {
                showLotteryNumber(str, _lotid);
            }
        }
    }

    /**
     * Renders the draw as HTML and hides the spinner. On a cache hit the spinner was never shown,
     * so hiding it then has no visible effect.
     */
    private void showLotteryNumber(String str, String _lotid) {
        tv_lastest_term_numbers.setText(Html.fromHtml(LotteryNumberUtils.getHtmlFormatLotteryNumberByJson(str, _lotid)));
        pb_lastest_numbers.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity before the database helper is closed.
        UMShareAPI.get(this).release();
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Finds lotName in the tools name list for the current app flavor and stores its index. For
     * "dlt" and "qxc" the label is expected to end in "前区". If nothing matches, the previous index
     * stays.
     */
    private void updateLotTypeSelectedMenuItem() {
        if (!StringUtils.isBlank(lotid)) {
            ArrayList<String> lotNameList = CommonUtil.getToolsLotNameList(
                    APPSUtil.getCurrentApp(this) == APPSUtil.LCLEBI ? CommonUtil.TOOLSType.LEBI_SS : CommonUtil.TOOLSType.CH_SS);
            for (int i = 0; i < lotNameList.size(); i++) {
                String s = lotName;
                if (lotid.equals("dlt") || lotid.equals("qxc")) {
                    s += "前区";
                }
                if (lotNameList.get(i).equals(s)) {
                    lotTypeSelectedMenuItem = i;
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title and the arrow both toggle the lottery popup and flip the arrow icon, so the
        // two must stay in step with the popup's close callback.
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.iv_more) {
            gotoArchive();
        }
    }

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Binds every view and listener, creates the adapters and the popup, and ends with
     * reset(false). Archive restore calls it a second time, which replaces the adapters and popup
     * with fresh instances bound to the restored lotid.
     */
    private void initView() {
        pb_lastest_numbers = findViewById(R.id.pb_lastest_numbers);
        itv_bug = findViewById(R.id.itv_bug);
        itv_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bug report text combines the app name, a fixed label and the current title,
                // so it names the lottery and play type in use.
                String content = APPSUtil.getAppRealName(SuoshuiActivity.this) + "安卓_缩水工具_" + tv_title.getText().toString();
                SuoshuiActivity.super.openBugSubmit(content, "", lotid);
            }
        });
        iv_updown = findViewById(R.id.iv_updown);
        iv_updown.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        iv_share = findViewById(R.id.iv_more);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.icon_archive_white);
        iv_share.setOnClickListener(this);

        // Runs only when a model exists, as after archive restore. lotid and lotName then come
        // from the saved row.
        if (suoshui != null && suoshui.getLotId() != null) {
            lotid = suoshui.getLotId();
            lotName = suoshui.getLotName();
            if (StringUtils.isEmpty(lotName)) {
                // When no name was saved, it is derived from substrings of the id. The longer ids
                // are tested first: "ssq-blue" before "ssq", "dlt-blue" before "dlt" and
                // "qxc-blue" before "qxc". Otherwise "ssq-blue" would match "ssq" and get the
                // red-ball name.
                if (lotid.contains("3d")) {
                    lotName = "福彩3D";
                } else if (lotid.contains("ssq-blue")) {
                    lotName = "双色球蓝球";
                } else if (lotid.contains("ssq")) {
                    lotName = "双色球";
                } else if (lotid.contains("dlt-blue")) {
                    lotName = "大乐透后区";
                } else if (lotid.contains("dlt")) {
                    lotName = "大乐透前区";
                } else if (lotid.contains("qxc-blue")) {
                    lotName = "7星彩后区";
                } else if (lotid.contains("qxc")) {
                    lotName = "7星彩前区";
                } else if (lotid.contains("pl5") || lotid.contains("p5")) {
                    lotName = "排列5";
                } else if (lotid.contains("pl3") || lotid.contains("p3")) {
                    lotName = "排列3";
                }else{
                    lotName = LotteryNumberUtils.getLotnameByLotid(lotid);
                }
            }
            // A saved title is preferred over the derived name. updateLotTypeSelectedMenuItem and
            // _setNewVersion then follow the restored id.
            tv_title.setText((suoshui.getTitle() != null ? suoshui.getTitle() : lotName) + "缩水工具");
            updateLotTypeSelectedMenuItem();
            _setNewVersion();
        }
        tv_lastest_term_numbers = findViewById(R.id.tv_lastest_term_numbers);
        // Captured once here. Later changes to lotid from the radio groups do not reach this click
        // handler until initView runs again.
        final String _lotid = getLotteryNumberLotid();
        findViewById(R.id.ll_lastest_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuoshuiActivity.this, LotteryNumberSingleListActivity.class);
                LotteryNumber lotteryNumber = new LotteryNumber();
                lotteryNumber.setLotid(_lotid);
                // Non-traditional ids are sent with an empty draw number and date, so the list
                // screen gets only the id.
                if (!LotteryNumberUtils.isTraditionLotid(_lotid)) {
                    lotteryNumber.setWinnum("");
                    lotteryNumber.setKjdate("");
                }
                intent.putExtra("lotteryNumber", lotteryNumber);
                startActivity(intent);
            }
        });

        ll_save = findViewById(R.id.ll_save);

        ArrayList<String> lotNameList = CommonUtil.getToolsLotNameList(
                APPSUtil.getCurrentApp(this) == APPSUtil.LCLEBI ? CommonUtil.TOOLSType.LEBI_SS : CommonUtil.TOOLSType.CH_SS);
        // menuId 1 ties this popup to popupmenuClickListener. The grouped grid style uses
        // mHeaderNames and mHeaderPositions as section headings.
        lotTypePopmenuView = new PopmenuView(SuoshuiActivity.this, findViewById(R.id.rl_top), lotNameList,
                popupmenuClickListener, lotTypeSelectedMenuItem, 1, PopmenuView.MENU_STYLE_GROUP_GRID, mHeaderNames, mHeaderPositions);

        gridview1 = findViewById(R.id.gridview1);
        gridview2 = findViewById(R.id.gridview2);
        gridview3 = findViewById(R.id.gridview3);

        // Only gridview1 gets the tighter 4-pixel spacing for the 11-column layout. reset sets the
        // column counts again each time it runs.
        if (this.lotid.equals("dlt-blue")) {// 大乐透后区 11个
            gridview1.setNumColumns(11);
            gridview2.setNumColumns(11);
            gridview1.setVerticalSpacing(4);
            gridview1.setHorizontalSpacing(4);
        } else {
            gridview1.setNumColumns(10);
            gridview2.setNumColumns(10);
        }
        gridview1.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter1 = new SuoshuiAdapter(this, 1, lotid);
        gridview1.setAdapter(adapter1);
        // Toggles the item at the same position in numberList1. adapter1 shows that same list
        // (reset passes it to setData), so grid positions and list indices line up. The five grids
        // below follow the same pattern: gridview2 uses list 2, gridview3 list 3, and the Numbers
        // grids lists 14, 15 and 16.
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SSItem item = suoshui.getNumberList1().get(position);
                item.setSelected(!item.isSelected());
                adapter1.notifyDataSetChanged();
            }
        });
        gridview2.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter2 = new SuoshuiAdapter(this, 2, lotid);
        gridview2.setAdapter(adapter2);
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SSItem item = suoshui.getNumberList2().get(position);
                item.setSelected(!item.isSelected());
                adapter2.notifyDataSetChanged();
            }
        });
        gridview3.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter3 = new SuoshuiAdapter(this, 3, lotid);
        gridview3.setAdapter(adapter3);
        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SSItem item = suoshui.getNumberList3().get(position);
                item.setSelected(!item.isSelected());
                adapter3.notifyDataSetChanged();
            }
        });

        gridviewNumbers4 = findViewById(R.id.gridviewNumbers4);
        // The type codes 14, 15 and 16 match numberList14, 15 and 16, which these adapters show.
        adapterNumber4 = new SuoshuiAdapter(this, 14, lotid);
        gridviewNumbers4.setAdapter(adapterNumber4);
        gridviewNumbers4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SSItem item = suoshui.getNumberList14().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber4.notifyDataSetChanged();
            }
        });

        gridviewNumbers5 = findViewById(R.id.gridviewNumbers5);
        adapterNumber5 = new SuoshuiAdapter(this, 15, lotid);
        gridviewNumbers5.setAdapter(adapterNumber5);
        gridviewNumbers5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SSItem item = suoshui.getNumberList15().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber5.notifyDataSetChanged();
            }
        });

        gridviewNumbers6 = findViewById(R.id.gridviewNumbers6);
        adapterNumber6 = new SuoshuiAdapter(this, 16, lotid);
        gridviewNumbers6.setAdapter(adapterNumber6);
        gridviewNumbers6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SSItem item = suoshui.getNumberList16().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber6.notifyDataSetChanged();
            }
        });

        rg_type = findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(this);
        rg_type_5x = findViewById(R.id.rg_type_5x);
        rg_type_5x.setOnCheckedChangeListener(this);
        rg_type_ssq = findViewById(R.id.rg_type_ssq);
        rg_type_ssq.setOnCheckedChangeListener(this);
        rg_type_dlt = findViewById(R.id.rg_type_dlt);
        rg_type_dlt.setOnCheckedChangeListener(this);

        iv_expand = findViewById(R.id.iv_expand);

        gridview4 = findViewById(R.id.gridview4);
        gridview4.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter4 = new SuoshuiAdapter(this, 4, lotid);
        gridview4.setAdapter(adapter4);
        // A template tap opens that template's editor through openZB instead of toggling the cell.
        // The cell's selected state is set later from the returned condition in onActivityResult.
        gridview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openZB(null, position);
            }
        });
        // Sizes the template grid from its children at four columns, so it fits inside the outer
        // scroll view.
        Utils.setGridViewHeightBasedOnChildren(4, gridview4);

        ll_copy = findViewById(R.id.ll_copy);

        ll_fupan = findViewById(R.id.ll_fupan);
        iv_fupan = findViewById(R.id.iv_fupan);
        // This visibility is overwritten a few lines below by the block that sets ll_lq and
        // ll_fupan together. Whichever runs last decides what is shown.
        if (lotid.equals("dlt") || lotid.equals("ssq")) {
            ll_fupan.setVisibility(View.VISIBLE);
        } else {
            ll_fupan.setVisibility(View.INVISIBLE);
        }
        // Flips the fupan flag and its checkbox icon. getSoushuiResult adds "?fupan=true" to the
        // ssq and dlt endpoints while the flag is set.
        ll_fupan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fupan) {
                    iv_fupan.setImageResource(R.drawable.icon_unchecked);
                } else {
                    iv_fupan.setImageResource(R.drawable.icon_checked);
                }
                fupan = !fupan;
            }
        });
        ll_lq = findViewById(R.id.ll_lq);
        iv_lq = findViewById(R.id.iv_lq);
        tv_lq = findViewById(R.id.tv_lq);
        // Shows the handling row only for "ssq" and "dlt", labelled for the blue ball or the back
        // area. The ll_lq click branch in OnClick builds the matching condition.
        if (lotid.equals("ssq") || lotid.equals("dlt")) {
            ll_lq.setVisibility(View.VISIBLE);
            if (lotid.equals("ssq")) {
                tv_lq.setText("蓝球处理");
            } else {
                tv_lq.setText("后区处理");
            }
        } else {
            ll_lq.setVisibility(View.INVISIBLE);
        }

        if (lotid.equals("ssq") || lotid.equals("dlt")) {
            ll_lq.setVisibility(View.VISIBLE);
            ll_fupan.setVisibility(View.VISIBLE);
        } else {
            ll_lq.setVisibility(View.INVISIBLE);
            ll_fupan.setVisibility(View.INVISIBLE);
        }

        // The result-format row is shown only for 3D ids, since only the 3D result branch of
        // requestReceiver applies the line-break setting.
        findViewById(R.id.ll_newline).setVisibility(SuoshuiUtils.is3D(lotid) ? View.VISIBLE : View.GONE);
        itv_separater = findViewById(R.id.itv_separate);
        itv_newline = findViewById(R.id.itv_newline);

        spinner1 = findViewById(R.id.sp_1);
        spinner2 = findViewById(R.id.sp_2);
        // getRCData returns "0" to "n" for n conditions with tolerance on, or an empty list when
        // none have it. On a fresh screen both spinners therefore start empty. Both spinners share
        // rcAdapter, so they always offer the same choices.
        List<String> data = getRCData();
        rcAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
        rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(rcAdapter);
        spinner2.setAdapter(rcAdapter);
        // Saved tolerance positions are restored only when they fall inside the new list. Position
        // 0 is already the default, so it is skipped.
        if (suoshui != null && suoshui.getRongcuo1() > 0 && suoshui.getRongcuo1() < data.size()) {
            spinner1.setSelection(suoshui.getRongcuo1());
        }
        if (suoshui != null && suoshui.getRongcuo2() > 0 && suoshui.getRongcuo2() < data.size()) {
            spinner2.setSelection(suoshui.getRongcuo2());
        }

        zbListView = findViewById(R.id.lv_zb);
        // A tap on a configured condition reopens its editor through onItemClick, with the
        // condition's own index as the request code.
        zbListView.setOnItemClickListener(this);
        suoshuiZBAdapter = new SuoshuiZBAdapter(this);
        zbListView.setAdapter(suoshuiZBAdapter);

        tv_result_count = findViewById(R.id.tv_result_count);
        tv_result = findViewById(R.id.tv_result);
        // Lets the result text scroll by itself, which the touch handlers below rely on.
        tv_result.setMovementMethod(new ScrollingMovementMethod());

        sv_contain = findViewById(R.id.sv_contain);// 解决ScrollView里嵌套ScrollView导致不能滚动问题
        // A touch on the outer scroll view lets the parent intercept again, so the page scrolls.
        // Both handlers return false, so normal touch handling continues.
        sv_contain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv_result.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        tv_result.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch inside the result text asks its parent not to intercept, so the drag
                // scrolls the text rather than the page.
                tv_result.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        tv_zzz = findViewById(R.id.tv_zzz);
        tv_pages = findViewById(R.id.tv_pages);
        // reset(false) keeps any existing model, copying it into a fresh instance of the right
        // type, and clears the result text.
        reset(false);
    }

    private void updateZBGridView() {
        // The expanded state is stored under "expand_zb_grid" and defaults to true. Expanded shows
        // every template cell, collapsed shows the first 16.
        boolean b = PreferencesUtils.getBoolean(this, "expand_zb_grid", true);
        try {
            if (b) {
                iv_expand.setImageResource(R.drawable.icon_down);
                adapter4.setData(suoshui.getNumberList4(), true);
            } else {
                iv_expand.setImageResource(R.drawable.icon_up);
                // If the template list holds fewer than 16 entries, subList throws. The catch
                // below logs it, and the grid keeps its previous data and height.
                adapter4.setData(suoshui.getNumberList4().subList(0, 16), true);
            }

            Utils.setGridViewHeightBasedOnChildren(4, gridview4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the editor that matches the condition's lot and title. The request code is the grid
     * position, and onActivityResult reserves 123 and ConstantsURL.SUOSHUI_HISTORY (1006), so positions must stay clear of them.
     * A null zb means the tap came from the template grid.
     */
    private void openZB(SSBase zb, int position) {
        // For a template tap, a configured condition may already share this template's uuid. In
        // that case the template gets a new random uuid, so the edited copy is appended by
        // updateZBListView instead of replacing the existing entry. An out-of-range position
        // leaves zb null, and the method returns.
        if (zb == null && suoshui.getZbList().size() > position && listViewData != null) {
            zb = suoshui.getZbList().get(position);
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase t = listViewData.get(i);
                if (zb.getUuid().equals(t.getUuid())) {
                    zb.setUuid(UUID.randomUUID().toString());
                    break;
                }
            }
        }
        if (zb == null) {
            return;
        }
        // Titles are reset for the lottery name before dispatch, because the checks below compare
        // titles exactly or by suffix.
        zb.resetTitles(lotName);
        // The editor is chosen by lottery family first, then by title, testing in order. A title
        // caught by an earlier test never reaches a later one, and anything unmatched opens
        // SSMultGridViewActivity.
        if (lotid.equals("ssq-blue") || lotid.equals("qxc-blue")) {
            if (zb.getTitle().equals("大小") || zb.getTitle().equals("大中小") || zb.getTitle().equals("奇偶") || zb
                    .getTitle()
                    .equals("质合") || zb.getTitle().equals("五行")) {
                Intent intent = new Intent(this, SSOneGridViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", zb);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, position);
            } else {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            }
        } else if (lotid.equals("dlt-blue")) {
            // Back-area titles that use one group view. "号码胆组" goes to the dan-group editor
            // together with lotid.
            if (zb.getTitle().equals("波色") || zb.getTitle().equals("振幅") || zb.getTitle().equals("差数") || zb
                    .getTitle()
                    .equals("余数") || zb.getTitle().equals("分区") || zb.getTitle().equals("尾数") || zb.getTitle()
                    .equals(
                            "邻期和") || zb.getTitle().equals("邻期合") || zb.getTitle().equals("九宫合数")) {
                Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", zb);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, position);
            } else {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            }
        } else if (lotid.equals("ssq") || lotid.equals("dlt")) {
            // Red-ball ssq and dlt. "定位遗漏" goes to SSOneGroupViewActivity only for "dlt"; for
            // "ssq" the branch below sends it to SSOneGridOneGroupViewActivity.
            if (zb.getTitle().equals("综合") || zb.getTitle().equals("余数") || zb.getTitle().equals("分区") || zb
                    .getTitle().endsWith("振幅") ||
                    zb.getTitle().equals("定位") || zb.getTitle().equals("邻期合") || zb.getTitle().equals("位合") || zb
                    .getTitle().equals("位差") ||
                    zb.getTitle().equals("位和") || zb.getTitle().equals("位差尾数") || zb.getTitle().equals("邻位间距")
                    ||
                    zb.getTitle().equals("号码差数") || zb.getTitle().equals("分区和值") ||
                    zb.getTitle().equals("余数和值") || zb.getTitle().equals("九宫合数") || zb.getTitle().equals("尾数") ||
                    zb.getTitle().equals("尾数邻期和") ||
                    zb.getTitle().equals("尾数邻期合") || zb.getTitle().equals("尾数两码和") || zb.getTitle().equals(
                    "尾数两码合") || zb
                    .getTitle().equals("尾数两码差") || zb.getTitle().equals("组选遗漏") ||
                    zb.getTitle().equals("邻期和") || zb.getTitle().equals("邻期差") || zb.getTitle().equals("邻期差尾数")
                    ||
                    zb.getTitle().equals("三区分区和尾") || (zb.getTitle().equals("定位遗漏") && lotid.equals("dlt"))) {
                Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().equals("定位遗漏") && !lotid.equals("dlt")) {
                Intent intent = new Intent(this, SSOneGridOneGroupViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", zb);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().endsWith("尾数胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", zb);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, position);
            } else if(zb.getTitle().equals("历史六红过滤") || zb.getTitle().equals("历史五红过滤") || zb.getTitle().equals("中6保5") || zb.getTitle().equals("中6保4") || zb.getTitle().equals("中5保4")){
                Intent intent = new Intent(this,SSOneGridViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            }
            else {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            // P5-style ids. Adjacent-draw and two-digit titles use the grid-plus-group editor;
            // "定位", "组选遗漏" and "顺序排列" use one group.
            if (zb.getTitle().equals("定位") || zb.getTitle().equals("组选遗漏") || zb.getTitle().equals("顺序排列")) {
                Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().equals("定位遗漏") || zb.getTitle().equals("邻期和") || zb.getTitle().equals("邻期差") ||
                    zb.getTitle().equals("邻期合") || zb.getTitle().equals("两码和") || zb.getTitle().equals("两码差") ||
                    zb.getTitle().equals("两码合") || zb.getTitle().equals("最数邻期和") ||
                    zb.getTitle().equals("最数邻期合") || zb.getTitle().equals("最数邻期差")) {
                Intent intent = new Intent(this, SSOneGridOneGroupViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            } else if (zb.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", zb);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, position);
            } else {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", zb);
                startActivityForResult(intent, position);
            }
        } else {

            // 3D group play. "两码合差" opens SSDanZuActivity with lotid, while the direct-play branch
            // below opens the same screen without lotid.
            if (lotid.endsWith("zuxuan")) {
                if (zb.getTitle().equals("邻期和") || zb.getTitle().equals("邻期差") || zb.getTitle().equals("邻期合") ||
                        zb.getTitle().equals("两码合") || zb.getTitle().equals("两码差") || zb.getTitle().equals("两码和")
                        || zb.getTitle().equals("组选两码") ||
                        zb.getTitle().equals("组选遗漏") || zb.getTitle().equals("顺序排列")) {
                    Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                } else if (zb.getTitle().equals("码差三码")) {
                    Intent intent = new Intent(this, SSOneGridViewActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                } else if (zb.getTitle().equals("两码合差")) {
                    Intent intent = new Intent(this, SSDanZuActivity.class);
                    intent.putExtra("zb", zb);
                    intent.putExtra("lotid", lotid);
                    startActivityForResult(intent, position);
                } else if (zb.getTitle().endsWith("号码胆组")) {
                    Intent intent = new Intent(this, SSDanZu2Activity.class);
                    intent.putExtra("zb", zb);
                    intent.putExtra("lotid", lotid);
                    startActivityForResult(intent, position);
                } else {
                    Intent intent = new Intent(this, SSMultGridViewActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                }
            } else {
                // 3D direct play matches several titles by suffix or prefix, so a title such as
                // one ending in "定位" reaches the one-group editor whatever comes before it.
                if (zb.getTitle().endsWith("定位") || zb.getTitle().endsWith("顺序排列") || zb.getTitle().endsWith("组选" +
                        "两码") || zb.getTitle().endsWith("直选两码") ||
                        zb.getTitle().equals("定位遗漏") || zb.getTitle().equals("组选遗漏") || zb.getTitle().startsWith("最数码")) {
                    Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                } else if (zb.getTitle().endsWith("两码和") || zb.getTitle().endsWith("两码合") || zb.getTitle().endsWith(
                        "两码差") ||
                        zb.getTitle().equals("邻期和") || zb.getTitle().equals("邻期合") || zb.getTitle().equals("邻期差"))
                {
                    Intent intent = new Intent(this, SSTwoGroupViewActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                } else if (zb.getTitle().endsWith("两码合差")) {
                    Intent intent = new Intent(this, SSDanZuActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                } else if (zb.getTitle().endsWith("号码胆组")) {
                    Intent intent = new Intent(this, SSDanZu2Activity.class);
                    intent.putExtra("zb", zb);
                    intent.putExtra("lotid", lotid);
                    startActivityForResult(intent, position);
                } else {
                    Intent intent = new Intent(this, SSMultGridViewActivity.class);
                    intent.putExtra("zb", zb);
                    startActivityForResult(intent, position);
                }
            }
        }
    }

    /**
     * Replaces the entry with the same non-null uuid in place, keeping its position, or appends
     * it. A null argument only refreshes the adapter. A condition with a null uuid never matches,
     * so it is always appended.
     */
    private void updateZBListView(SSBase zb) {
        if (zb != null) {
            boolean isFind = false;
            for (int i = 0; i < listViewData.size(); i++) {
                if (zb.getUuid() != null && listViewData.get(i).getUuid() != null && zb.getUuid().equals(
                        listViewData.get(i).getUuid())) {
                    listViewData.remove(i);
                    listViewData.add(i, zb);
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                listViewData.add(zb);
            }
        }
        suoshuiZBAdapter.setData(listViewData, true);
    }

    /**
     * Counts 1 plus the conditions with tolerance on. With two such conditions, count is 3 and the
     * list is "0","1","2". With none, count stays 1 and the list is empty, which leaves both
     * spinners without choices.
     */
    private List<String> getRCData() {
        int count = 1;
        if (listViewData != null && listViewData.size() > 0) {
            for (SSBase t : listViewData) {
                if (t.isRongcuo()) {
                    count++;
                }
            }
        }
        List<String> data = new ArrayList<String>();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                data.add(i + "");
            }
        }
        return data;
    }

    /**
     * Clears the condition's values and flags before removing it, so the object holds no stale
     * selections if it is shown again.
     */
    public void deleteZB(int position) {
        SSBase zb = listViewData.get(position);
        zb.clearValues();
        zb.setRongcuo(false);
        zb.setInclude(true);
        zb.setRc1(0);
        zb.setRc2(0);
        // Deleting the handling condition also drops lqSSBase and unticks its box, so it is no
        // longer sent as a request parameter.
        if (lqSSBase != null && zb.getKey() != null && (zb.getKey().equals("lqhm") || zb.getKey().equals
                ("lc-ss-lqhm"))) {
            lqSSBase = null;
            iv_lq.setImageResource(R.drawable.icon_unchecked);
        }
        listViewData.remove(zb);// 删除
        // The template cell at this index is rebuilt. It stays selected only if another configured
        // condition still uses the same index. For example, with two copies of one template,
        // deleting one leaves the cell marked.
        boolean haveSameIndex = false;
        for (int i = 0; i < listViewData.size(); i++) {
            if (listViewData.get(i).getIndex() == zb.getIndex()) {
                haveSameIndex = true;
                break;
            }
        }
        try {
            // The catch covers an index outside numberList4, such as the 20000 given to the
            // handling condition.
            suoshui.getNumberList4().set(zb.getIndex(), new SSItem(zb.getTitle(), zb.getTitle(), haveSameIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateZBListView(null);// 这里重新设置List
        updateZBGridView();
        // Refreshes the tolerance choices after the rongcuo count may have dropped.
        udpateRongcuo(zb);
    }

    /**
     * 按当前缩水条件重新生成容错下拉选项
     */
    public void udpateRongcuo(SSBase zb) {
        // Both spinners share rcAdapter, so refilling it here updates both lists at once.
        rcAdapter.clear();
        rcAdapter.addAll(getRCData().toArray(new String[0]));
    }

    /**
     * Handles the tool buttons by view id, separately from onClick above, which covers the title,
     * the arrow and the archive icon.
     */
    public void OnClick(View v) {
        if (v.getId() == R.id.ll_all) {
            // Select-all, random, reverse and clear change the model through Suoshui and then
            // refresh the visible grids. adapterNumber4/5 refresh only for P5-style ids, and
            // adapterNumber6 only for "qxc", matching the grids reset shows.
            suoshui.setNumberAllValues(lotid, true);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
            if(lotid.equals("qxc")){
                adapterNumber6.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_random) {
            suoshui.setNumberRandomValues(lotid);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
            if(lotid.equals("qxc")){
                adapterNumber6.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_reverse) {
            suoshui.setNumberReverseValues(lotid);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
            if(lotid.equals("qxc")){
                adapterNumber6.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_clear) {
            suoshui.setNumberAllValues(lotid, false);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
            if(lotid.equals("qxc")){
                adapterNumber6.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_zzz) {
            String separater = SuoshuiUtils.getSeparate(this, lotid);
            int newline = SuoshuiUtils.getNewline(this, lotid);
            // The label names the next conversion. "直转组" expands the shown text with group mode on
            // and then switches the label to "组转直". Both directions work on the text shown, not on
            // a new request.
            if (tv_zzz.getText().equals("直转组")) {
                tv_result.setText(SuoshuiUtils.expandNumbers(separater, newline, tv_result.getText().toString(), true));
                tv_result.scrollTo(0, 0);
                tv_zzz.setText("组转直");
            } else {
                tv_result.setText(SuoshuiUtils.expandNumbers(separater, newline, tv_result.getText().toString(), false));
                tv_result.scrollTo(0, 0);
                tv_zzz.setText("直转组");
            }
            if (tv_result.getText().toString().length() == 0) {
                result_count = 0;
                tv_result_count.setText("共计 注");
            } else {
                // Line breaks are turned into the separator and the text is split with
                // Pattern.quote, so separators such as "|" or "." are taken literally. For
                // example, "123,456\n789" with "," gives 3.
                result_count = tv_result.getText().toString().replace("\n", separater).split(Pattern.quote(separater)).length;
                tv_result_count.setText("共计" + result_count + "注");
            }
        } else if (v.getId() == R.id.ll_delete_result) {
            // After confirmation, clears the count, text and pager and disables all four page
            // buttons. currentPage goes back to 1, so the next execute starts from the first page.
            new AlertDialog.Builder(this).setTitle("").setMessage("确定清除结果吗？").setNegativeButton(
                    "取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    result_count = 0;
                    tv_result_count.setText("共计 注");
                    tv_result.setText("");
                    tv_pages.setText("");
                    currentPage = 1;
                    setLayoutButtonEnable(R.id.ll_firstpage, false);
                    setLayoutButtonEnable(R.id.ll_prepage, false);
                    setLayoutButtonEnable(R.id.ll_nextpage, false);
                    setLayoutButtonEnable(R.id.ll_lastpage, false);
                }
            }).show();

        } else if (v.getId() == R.id.ll_expand) {
            // Flips the stored expand flag, and updateZBGridView reads it back at once.
            PreferencesUtils.putBoolean(this, "expand_zb_grid", !PreferencesUtils.getBoolean(this, "expand_zb_grid",
                    true));
            updateZBGridView();
        } else if (v.getId() == R.id.ll_delete) {
            // Deletes from the end toward the start, because deleteZB removes by index and a
            // forward loop would skip every second entry. reset(true, true) then builds a fresh
            // model but keeps the shown result.
            new AlertDialog.Builder(this).setTitle("").setMessage("确定重置条件吗？").setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // 删除所有缩水条件
                    for (int i = listViewData.size() - 1; i >= 0; i--) {
                        deleteZB(i);
                    }
                    reset(true, true); // 注意这里清除了所有条件，重置后原缩水条件没了
                }
            }).show();

        } else if (v.getId() == R.id.ll_execuse) {
            // A new execution always starts at page 1, since the conditions may have changed the
            // page count.
            currentPage = 1;
            getSoushuiResult(false);
        } else if (v.getId() == R.id.ll_copy) {
            // With no result the button turns grey and nothing is copied.
            if (tv_result.getText().toString().length() == 0) {
                ll_copy.setBackgroundResource(R.drawable.border_conner_grey);
                return;
            } else {
                ll_copy.setBackgroundResource(R.drawable.border_conner_red);
            }
            // Above 100000 results, only the shown page can be copied, through a dialog.
            if (result_count > 100000) {
                new AlertDialog.Builder(this).setTitle("复制").setMessage(null).setNeutralButton("复制当前页",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText(lotName + "缩水结果:", tv_result.getText().toString()));
                                ToastUtils.toast(SuoshuiActivity.this, "已经复制到剪贴板", 2, 2);
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
            } else {
                // Paged families with more than one page also copy only the current page, since
                // tv_result holds just that page.
                if (ssqResult != null && ssqResult.getPages() > 1 && (lotid.equals("ssq") || lotid.equals("dlt") ||
                        SuoshuiUtils.isP5SuoShui(
                                lotid))
                ) {
                    new AlertDialog.Builder(this).setTitle("复制").setMessage(null).setNeutralButton("复制当前页",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText(lotName + "缩水结果:",
                                            tv_result.getText().toString()));
                                    ToastUtils.toast(SuoshuiActivity.this, "已经复制到剪贴板", 2, 2);
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(lotName + "缩水结果:", tv_result.getText().toString()));
                    ToastUtils.toast(SuoshuiActivity.this, "已经复制到剪贴板", 2, 2);
                }
            }
        } else if (v.getId() == R.id.ll_lq) {
            // Builds the handling condition the first time it is needed. ssq gets one row of "01"
            // to "16"; dlt gets two rows, "01" to "11" and "02" to "12". Each adds a "处理方式" row
            // with the second option, "逐一使用", preselected at index 1. Index 20000 keeps it off the
            // template grid.
            Intent intent = new Intent(this, SSMultGridViewActivity.class);
            String[] lqStrings = new String[]{"循环使用", "逐一使用"};
            if (lqSSBase == null) {
                if (lotid.equals("ssq")) {
                    tv_lq.setText("蓝球处理");
                } else {
                    tv_lq.setText("后区处理");
                }
                lqSSBase = new SSBase(lotid.equals("ssq") ? "蓝球处理" : "后区处理");
                lqSSBase.setKey(lotid.equals("ssq") ? "lqhm" : "lc-ss-lqhm");
                lqSSBase.setIndex(20000);
                lqSSBase.setLotid(lotid);
                if (lotid.equals("ssq")) {
                    String[] numberStrings = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
                            "11", "12", "13", "14", "15", "16"};
                    lqSSBase.addSsrowBase("蓝球号码", "1", numberStrings);
                    lqSSBase.addSsrowBase("处理方式", "10", lqStrings);
                    SSRowBase rb = lqSSBase.getRowList().get(1);
                    List<SSItem> issueList = rb.getIssueList();
                    issueList.get(1).setSelected(true);
                } else {
                    String[] numberStrings = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
                            "11"};
                    String[] numberStrings2 = new String[]{"02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
                            "12"};
                    lqSSBase.addSsrowBase("第一位", "1", numberStrings);
                    lqSSBase.addSsrowBase("第二位", "2", numberStrings2);
                    lqSSBase.addSsrowBase("处理方式", "10", lqStrings);
                    SSRowBase rb = lqSSBase.getRowList().get(2);
                    List<SSItem> issueList = rb.getIssueList();
                    issueList.get(1).setSelected(true);
                }
            }
            // Adds the condition to the template list once. contains relies on SSBase.equals to
            // find an entry added earlier.
            if (!suoshui.getZbList().contains(lqSSBase)) {
                suoshui.getZbList().add(lqSSBase);
            }
            intent.putExtra("zb", lqSSBase);
            // Request code 100 falls through to the generic branch of onActivityResult. That
            // branch recognises the handling condition by its key and stores it in lqSSBase.
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.ll_share) {
            share();
        } else if (v.getId() == R.id.ll_firstpage) {
            currentPage = 1;
            getSoushuiResult(false);
        } else if (v.getId() == R.id.ll_lastpage) {
            // Jumps to the last page reported by the last response, or page 1 when there is none
            // yet.
            currentPage = (ssqResult != null ? ssqResult.getPages() : 1);
            getSoushuiResult(false);
        } else if (v.getId() == R.id.ll_nextpage) {
            // No bound check here. onResult disables next/last on the final page and
            // first/previous on page 1.
            currentPage++;
            getSoushuiResult(false);
        } else if (v.getId() == R.id.ll_prepage) {
            currentPage--;
            getSoushuiResult(false);
        } else if (v.getId() == R.id.ll_save) {
            // Saves the model. Gson skips final, protected and static fields, each grid list goes
            // to its JSON column, and the configured conditions are stored as a List<SSBase>. The
            // template list zbList is not saved; archive restore rebuilds it.
            super.startProgress(this);
            try {
                GsonBuilder gsonb = new GsonBuilder();
                gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.PROTECTED, Modifier.STATIC);
                Gson gson = gsonb.create();

                Type type = new TypeToken<List<SSItem>>() {
                }.getType();

                suoshui.setRongcuo1(spinner1.getSelectedItemPosition());
                suoshui.setRongcuo2(spinner2.getSelectedItemPosition());
                suoshui.setJsonnumberList1(gson.toJson(suoshui.getNumberList1(), type));
                suoshui.setJsonnumberList2(gson.toJson(suoshui.getNumberList2(), type));
                suoshui.setJsonnumberList3(gson.toJson(suoshui.getNumberList3(), type));
                suoshui.setJsonnumberList4(gson.toJson(suoshui.getNumberList4(), type));
                suoshui.setJsonnumberList14(gson.toJson(suoshui.getNumberList14(), type));
                suoshui.setJsonnumberList15(gson.toJson(suoshui.getNumberList15(), type));
                suoshui.setJsonnumberList16(gson.toJson(suoshui.getNumberList16(), type));
                suoshui.setJsonzbList(gson.toJson(listViewData, new TypeToken<List<SSBase>>() {
                }.getType()));
                suoshui.setDate(TimeUtils.getCurrentTimeInString(TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
                // Group play adds " - 组选" to the saved title. The subtitle below joins the
                // condition titles with "；".
                suoshui.setTitle((lotName != null ? lotName : tv_title.getText().toString()) + (lotid.endsWith
                        ("-zuxuan") ? " - 组选" : ""));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < listViewData.size(); i++) {
                    SSBase t = listViewData.get(i);
                    if (sb.length() > 0) {
                        sb.append("；");
                    }
                    sb.append(t.getTitle());
                }
                suoshui.setSubTitle(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lottery name is taken from the title text without "缩水工具", so play suffixes shown
            // in the title are kept.
            suoshui.setLotName(tv_title.getText().toString().replace("缩水工具", ""));
            suoshui.setLotId(lotid);
            // greenDAO's insertOrReplace replaces a row that has the same primary key, so a set
            // restored from the archive and saved again is overwritten rather than duplicated.
            suoshuiDao.insertOrReplace(suoshui);
            super.stopProgress();
            new AlertDialog.Builder(this).setTitle("保存缩水条件成功").setMessage("点击右上角的图标可以查看保存过的缩水指标。").setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
        } else if (v.getId() == R.id.ll_separate) {
            // The separator and format screens are started without a result. onResume refreshes
            // the labels when the user returns.
            Intent it = new Intent(this, SSSetSeparateActivity.class);
            it.putExtra("lotid", lotid);
            startActivity(it);
        } else if (v.getId() == R.id.ll_newline) {
            Intent it = new Intent(this, SSSetNewlineActivity.class);
            it.putExtra("lotid", lotid);
            startActivity(it);
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Shares the result text when there is one, and a promotional line otherwise. The link
        // points to the home base url for this app.
        String shareUrl = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";
        String shareTitle = lotName + "缩水";
        String shareContent = "示例应用APP" + lotName + "缩水工具点击下载";
        if (tv_result.getText().toString().length() > 0) {
            shareContent = shareTitle + "结果：" + tv_result.getText().toString();
        }
        share(shareUrl, "示例应用APP", shareContent);
    }

    private void reset(boolean clear) {
        reset(clear, false);
    }

    /**
     * Builds a fresh model of the type that matches lotid without touching suoshui or any view.
     * Archive restore uses it only for its template conditions. For "ssq" it returns the cached
     * model when suoshuiMap has one.
     */
    private Suoshui getSuoshuiNewModel() {
        Suoshui _suoshui = new Suoshui();
        if (lotid.equals("ssq") || lotid.equals("ssq-blue") || lotid.equals("qxc-blue") || lotid.equals("dlt") ||
                lotid.equals("dlt-blue")) {
            if (lotid.equals("ssq")) {
                if (lotid.contains("-blue") || !suoshuiMap.containsKey(lotid)) {
                    _suoshui = new SuoshuiSSQ(lotid);
                } else {
                    _suoshui = suoshuiMap.get(lotid);
                }
            } else if (lotid.equals("ssq-blue") || lotid.equals("qxc-blue")) {
                _suoshui = new SuoshuiSSQBlue(lotid);
            } else if (lotid.equals("dlt")) {
                _suoshui = new SuoshuiDLT(lotid);
            } else if (lotid.equals("dlt-blue")) {
                _suoshui = new SuoshuiDLTBlue(lotid);
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            _suoshui = new SuoshuiP5(lotid);
        } else {
            if (lotid.endsWith("zuxuan")) {
                _suoshui = new Suoshui3DZuxuan(lotid);
            } else {
                _suoshui = new Suoshui3D(lotid);
            }
        }
        return _suoshui;
    }

    /**
     * Hides every optional grid and radio group first, then shows only what the current family
     * needs, so no layout from an earlier lotid is left visible. clear, or a null model, selects a
     * fresh or cached model. Otherwise the old model is copied into a new instance of the right
     * type. needHoldResult keeps the shown result text.
     */
    private void reset(boolean clear, boolean needHoldResult) {
        gridview2.setVisibility(View.GONE);
        gridview3.setVisibility(View.GONE);
        gridviewNumbers4.setVisibility(View.GONE);
        gridviewNumbers5.setVisibility(View.GONE);
        gridviewNumbers6.setVisibility(View.GONE);
        rg_type.setVisibility(View.GONE);
        rg_type_5x.setVisibility(View.GONE);
        rg_type_ssq.setVisibility(View.GONE);
        rg_type_dlt.setVisibility(View.GONE);

        if (this.lotid.equals("dlt-blue")) {// 大乐透后区 11个
            gridview1.setNumColumns(11);
            gridview2.setNumColumns(11);
        } else {
            gridview1.setNumColumns(10);
            gridview2.setNumColumns(10);
        }

        // Ids with an underscore name a sub-play. lotName is set and the matching radio is
        // checked. When check changes the checked id, Android calls onCheckedChanged, which
        // rewrites lotid and calls reset(true).
        if (lotid.indexOf("_") > -1) {
            if (lotid.startsWith("ssq_")) {
                rg_type_ssq.setVisibility(View.VISIBLE);
                if (lotid.equals("ssq_ws_qs")) {
                    lotName = "双色球尾数123";
                    rg_type_ssq.check(R.id.rb_123);
                } else if (lotid.equals("ssq_ws_z1")) {
                    lotName = "双色球尾数234";
                    rg_type_ssq.check(R.id.rb_234);
                } else if (lotid.equals("ssq_ws_z2")) {
                    lotName = "双色球尾数345";
                    rg_type_ssq.check(R.id.rb_345);
                } else if (lotid.equals("ssq_ws_hs")) {
                    lotName = "双色球尾数456";
                    rg_type_ssq.check(R.id.rb_456);
                }
            } else if (lotid.startsWith("dlt_")) {
                rg_type_dlt.setVisibility(View.VISIBLE);
                if (lotid.equals("dlt_ws_qs")) {
                    lotName = "大乐透尾数123";
                    rg_type_dlt.check(R.id.rb_dlt_123);
                } else if (lotid.equals("dlt_ws_zs")) {
                    lotName = "大乐透尾数234";
                    rg_type_dlt.check(R.id.rb_dlt_234);
                } else if (lotid.equals("dlt_ws_hs")) {
                    lotName = "大乐透尾数345";
                    rg_type_dlt.check(R.id.rb_dlt_345);
                }
            } else {
                rg_type_5x.setVisibility(View.GONE);
                if (lotid.equals("p5_qs_dx")) {
                    lotName = "排列五前三";
                    rg_type_5x.check(R.id.rb_q3);
                } else if (lotid.equals("p5_zs_dx")) {
                    lotName = "排列五中三";
                    rg_type_5x.check(R.id.rb_z3);
                } else if (lotid.equals("p5_hs_dx")) {
                    lotName = "排列五后三";
                    rg_type_5x.check(R.id.rb_h3);
                }
            }
        }

        // Two-area ids. Each branch makes or copies the model of the matching type, and red-ball
        // ssq and dlt also show their sub-play radio group. The direct/group toggle is hidden, and
        // the pager is shown except for "-blue" ids.
        if (lotid.equals("ssq") || lotid.equals("ssq-blue") || lotid.equals("qxc-blue") || lotid.equals("dlt") || lotid
                .equals(
                        "dlt-blue")) {
            if (lotid.equals("ssq")) {
                if (clear || suoshui == null) {
                    // For "ssq" the cached model is reused on a clearing reset if present, so
                    // earlier selections come back. Otherwise a new one is made and cached.
                    if (lotid.contains("-blue") || !suoshuiMap.containsKey(lotid)) {
                        suoshui = new SuoshuiSSQ(lotid);
                        suoshuiMap.put(lotid, suoshui);
                    } else {
                        suoshui = suoshuiMap.get(lotid);
                    }
                } else {
                    // The non-clear path copies the old model into a new instance of this type, so
                    // a model restored from the database takes on the subclass behaviour.
                    SuoshuiSSQ temp = new SuoshuiSSQ(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                }
                rg_type_ssq.setVisibility(View.VISIBLE);
                rg_type_ssq.check(R.id.rb_ssq);
            } else if (lotid.equals("ssq-blue") || lotid.equals("qxc-blue")) {
                if (clear || suoshui == null) {
                    suoshui = new SuoshuiSSQBlue(lotid);
                } else {
                    SuoshuiSSQBlue temp = new SuoshuiSSQBlue(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                }
            } else if (lotid.equals("dlt")) {
                if (clear || suoshui == null) {
                    suoshui = new SuoshuiDLT(lotid);
                } else {
                    SuoshuiDLT temp = new SuoshuiDLT(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                }
                rg_type_dlt.setVisibility(View.VISIBLE);
                rg_type_dlt.check(R.id.rb_dlt);
            } else if (lotid.equals("dlt-blue")) {
                if (clear || suoshui == null) {
                    suoshui = new SuoshuiDLTBlue(lotid);
                } else {
                    SuoshuiDLTBlue temp = new SuoshuiDLTBlue(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                }
                gridview2.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.ll_zzz).setVisibility(View.INVISIBLE);
            if (lotid.endsWith("-blue")) {
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_ssq_page).setVisibility(View.VISIBLE);
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            // P5-style ids show five digit grids, plus the sixth for "qxc", and always use the
            // pager.
            if (clear || suoshui == null) {
                suoshui = new SuoshuiP5(lotid);
            } else {
                SuoshuiP5 temp = new SuoshuiP5(lotid);
                temp.copy(suoshui);
                suoshui = temp;
            }
            gridview2.setVisibility(View.VISIBLE);
            gridview3.setVisibility(View.VISIBLE);
            gridviewNumbers4.setVisibility(View.VISIBLE);
            gridviewNumbers5.setVisibility(View.VISIBLE);
            if(lotid.equals("qxc")){
                gridviewNumbers6.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.ll_zzz).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_ssq_page).setVisibility(View.VISIBLE);

            rg_type_5x.setVisibility(View.GONE);
            rg_type_5x.check(R.id.rb_5x);
        } else {
            // 3D group play shows only gridview1, since gridview2 and gridview3 stay hidden from
            // the top of this method, and the toggle reads "组转直". A cached model is reused only
            // for ids containing ssq or dlt.
            if (lotid.endsWith("zuxuan")) {
                if (clear || suoshui == null) {
                    if ((lotid.contains("ssq") || lotid.contains("dlt")) && suoshuiMap.containsKey(lotid)) {
                        suoshui = suoshuiMap.get(lotid);
                    } else {
                        suoshui = new Suoshui3DZuxuan(lotid);
                        suoshuiMap.put(lotid, suoshui);
                    }
                } else {
                    Suoshui3DZuxuan temp = new Suoshui3DZuxuan(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                }
                findViewById(R.id.ll_zzz).setVisibility(View.VISIBLE);
                tv_zzz.setText("组转直");
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);

                rg_type.setVisibility(View.VISIBLE);
            } else {
                // 3D direct play shows three grids, and the toggle reads "直转组". Its model is
                // always new when clearing, then cached.
                gridview2.setVisibility(View.VISIBLE);
                gridview3.setVisibility(View.VISIBLE);

                if (clear || suoshui == null) {
                    suoshui = new Suoshui3D(lotid);
                    suoshuiMap.put(lotid, suoshui);
                } else {
                    Suoshui3D temp = new Suoshui3D(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                }
                findViewById(R.id.ll_zzz).setVisibility(View.VISIBLE);
                tv_zzz.setText("直转组");
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);

                rg_type.setVisibility(View.VISIBLE);
            }
            // rb_dx_all appears only for ids containing ssq or dlt, labelled with 6 or 5 red
            // balls. A default radio is checked only when none is checked, so an existing choice
            // survives a reset.
            RadioButton rb = findViewById(R.id.rb_dx_all);
            if (!lotid.contains("ssq") && !lotid.contains("dlt")) {
                rb.setVisibility(View.GONE);

                RadioButton rb1 = findViewById(R.id.rb_dx);
                rb1.setText("单选缩水");

                RadioButton rb2 = findViewById(R.id.rb_zx);
                rb2.setText("组选缩水");
                if (rg_type.getCheckedRadioButtonId() == -1) {
                    rg_type.check(R.id.rb_dx);
                }
            } else {
                rb.setVisibility(View.VISIBLE);
                if (lotid.contains("ssq")) {
                    rb.setText("6个红球");
                } else {
                    rb.setText("5个红球");
                }

                RadioButton rb1 = findViewById(R.id.rb_dx);
                rb1.setText("单选");

                RadioButton rb2 = findViewById(R.id.rb_zx);
                rb2.setText("组选");

                if (rg_type.getCheckedRadioButtonId() == -1) {
                    rg_type.check(R.id.rb_dx_all);
                }
            }

            // "-all" ids are paged by the server, so the pager is shown; other 3D ids get a single
            // result list.
            if(lotid.contains("-all")){
                findViewById(R.id.ll_ssq_page).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
            }
        }
        // Every reset drops the last page state and disables all page buttons until the next
        // response arrives.
        currentPage = 1;
        ssqResult = null;
        setLayoutButtonEnable(R.id.ll_firstpage, false);
        setLayoutButtonEnable(R.id.ll_prepage, false);
        setLayoutButtonEnable(R.id.ll_nextpage, false);
        setLayoutButtonEnable(R.id.ll_lastpage, false);

        // Each adapter gets the new lotid and its list from the current model, so grid positions
        // match the lists the click listeners toggle.
        adapter1.setLotid(lotid);
        adapter2.setLotid(lotid);
        adapter3.setLotid(lotid);
        adapter4.setLotid(lotid);
        adapterNumber4.setLotid(lotid);
        adapterNumber5.setLotid(lotid);
        adapterNumber6.setLotid(lotid);

        adapter1.setData(suoshui.getNumberList1(), true);
        adapter2.setData(suoshui.getNumberList2(), true);
        adapter3.setData(suoshui.getNumberList3(), true);
        adapterNumber4.setData(suoshui.getNumberList14(), true);
        adapterNumber5.setData(suoshui.getNumberList15(), true);
        adapterNumber6.setData(suoshui.getNumberList16(), true);
        updateZBGridView();
        // A null argument only refreshes the list. reset never clears listViewData, so configured
        // conditions carry over to the new model.
        updateZBListView(null);
        // A clearing reset empties the tolerance choices, and they are not refilled here.
        // udpateRongcuo refills them after a deletion.
        if (clear) {
            rcAdapter.clear();
        }
        if (!needHoldResult) {
            result_count = 0;
            tv_result_count.setText("共计 注");
            tv_result.setText("");
        }
        setNumberGridViewSize();

        findViewById(R.id.ll_newline).setVisibility(SuoshuiUtils.is3D(lotid) ? View.VISIBLE : View.GONE);
        itv_separater.setText("{fa-columns} 分隔符(" + SuoshuiUtils.getSeparate(this, lotid) + ")");
        itv_newline.setText("{fa-tasks} 结果格式(" + SuoshuiUtils.getNewline(this, lotid) + ")");
    }

    /**
     * Sizes the number grids at 10 columns, or 11 for "dlt-blue". gridview2 and gridview3 are
     * skipped for "ssq" and "dlt", which reset keeps hidden.
     */
    public void setNumberGridViewSize() {
        int colnums = 10;
        if (this.lotid.equals("dlt-blue")) {// 大乐透后区 11个
            colnums = 11;
        }
        Utils.setGridViewHeightBasedOnChildren(colnums, gridview1);
        adapter1.notifyDataSetChanged();

        if (!lotid.equals("ssq") && !lotid.equals("dlt")) {
            Utils.setGridViewHeightBasedOnChildren(colnums, gridview2);
            Utils.setGridViewHeightBasedOnChildren(colnums, gridview3);
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
        }
        if (SuoshuiUtils.isP5SuoShui(lotid)) {
            adapterNumber4.notifyDataSetChanged();
            adapterNumber5.notifyDataSetChanged();
        }
        if (lotid.equals("qxc")) {
            adapterNumber6.notifyDataSetChanged();
        }
    }

    /**
     * Builds one row segment of the form key#values| followed by +key#include|. For example, a row
     * keyed "k" with items 2 and 3 selected and include on gives "k#2,3|+k#true|". A row with
     * nothing selected returns "", so it adds nothing to the request.
     */
    private String getSSQBluePostItem(SSRowBase rb, int listCount, String title) {
        StringBuffer sb = new StringBuffer();
        String key = rb.getKey();
        // The group key is appended to the row key unless the title is "综合".
        if (rb.getGroupKey() != null && rb.getGroupKey().length() > 0) {
            if (!title.equals("综合")) {
                key = rb.getKey() + rb.getGroupKey();
            }
        }
        sb.append(key + "#");
        StringBuffer sb1 = new StringBuffer();
        boolean isAdd = false;
        for (int j = 0; j < rb.getIssueList().size(); j++) {
            SSItem item = rb.getIssueList().get(j);
            if (item.isSelected()) {
                isAdd = true;
                if (sb1.length() > 0) {
                    sb1.append(",");
                }
                // For the listed keys, and only under the listed titles, the item's value is sent.
                // Everywhere else the one-based position (j + 1) is sent, except for "qxc-blue"
                // dan groups, which send values.
                if (key.equals("zf") || key.equals("zf1") || key.equals("zf2") || key.equals("n") || key.equals("n1")
                        || key.equals("n2") ||
                        key.equals("anums")) {
                    if (title.equals("振幅") || title.equals("差数") || title.equals("尾数") || title.equals("邻期和") || title
                            .equals("邻期合") ||
                            title.equals("九宫合数") || title.equals("和值") || title.equals("合值") || title.equals
                            ("跨度") || title.equals("跨度尾数") || title.equals("号码胆组")) {
                        sb1.append(item.getValue());
                    } else {
                        sb1.append(j + 1);
                    }
                } else {
                    if (lotid.equals("qxc-blue") && title.equals("号码胆组")) {
                        sb1.append(item.getValue());
                    }else {
                        sb1.append(j + 1);
                    }
                }
            }
        }
        sb.append(sb1.toString());
        sb.append("|");

        // 胆组不需要包含排除
        if (!title.equals("号码胆组") && !title.equals("尾数胆组")) {
            sb.append("+" + key + "#");
            sb.append(rb.isInclude() ? "true" : "false");
            sb.append("|");
        }

        return isAdd ? sb.toString() : "";
    }

    /**
     * "-blue" ids use the blue-row format. The rest build the same shape, sending item values, or
     * the title when the value is blank.
     */
    private String getSSQPostItem(SSRowBase rb, int listCount, String title, String lotid) {
        if (lotid.endsWith("-blue")) {
            return getSSQBluePostItem(rb, listCount, title);
        } else {
            StringBuffer sb = new StringBuffer();
            String key = rb.getKey();
            if (rb.getGroupKey() != null && rb.getGroupKey().length() > 0) {
                // && binds tighter than ||. The test is therefore: a listed id and a title other
                // than "分区", "余数" or "三区分区和尾"; or the title "两码合差". That case sends key then group
                // ("kg"), and every other case sends group then key ("gk").
                if ((lotid.equals("ssq") || lotid.equals("dlt") || lotid.equals("p5") || lotid.equals("cqssc")
                        || lotid.equals("tjssc") || lotid.equals("xjssc")) &&
                        !(title.equals("分区") || title.equals("余数") || title.equals("三区分区和尾")) ||
                        title.equals("两码合差")) {
                    key = rb.getKey() + rb.getGroupKey();
                } else {
                    key = rb.getGroupKey() + rb.getKey();
                }
            }
            // "skipped" and "zxbx" rows send no value list, only the include flag, and always
            // count as present.
            boolean isSkipped = key.equals("skipped");
            boolean isAdd = false;
            if (isSkipped || key.equals("zxbx")) {
                isAdd = true;
            } else {
                sb.append(key + "#");
                StringBuffer sb1 = new StringBuffer();
                for (int j = 0; j < rb.getIssueList().size(); j++) {
                    SSItem item = rb.getIssueList().get(j);
                    if (item.isSelected()) {
                        isAdd = true;
                        if (sb1.length() > 0) {
                            sb1.append(",");
                        }
                        if (StringUtils.isBlank(item.getValue())) {
                            sb1.append(item.getTitle());
                        } else {
                            sb1.append(item.getValue());
                        }
                    }
                }
                sb.append(sb1.toString());
                sb.append("|");
            }

            // 胆组不需要包含排除
            if (!title.equals("号码胆组") && !title.equals("尾数胆组")) {
                sb.append("+" + key + "#");
                sb.append(rb.isInclude() ? "true" : "false");
                sb.append("|");
            }
            return isAdd ? sb.toString() : "";
        }
    }

    /**
     * P5 rows always send key then group key. Values are sent for the named titles and for row
     * keys "n" and "zf", titles for "号码胆组" or key "x0", and one-based positions otherwise.
     */
    private String getP5PostItem(SSRowBase rb, int listCount, String title) {
        StringBuffer sb = new StringBuffer();
        String key = rb.getKey();
        if (rb.getGroupKey() != null && rb.getGroupKey().length() > 0) {
            key = rb.getKey() + rb.getGroupKey();
        }
        sb.append(key + "#");
        StringBuffer sb1 = new StringBuffer();
        boolean isAdd = false;
        for (int j = 0; j < rb.getIssueList().size(); j++) {
            SSItem item = rb.getIssueList().get(j);
            if (item.isSelected()) {
                isAdd = true;
                if (sb1.length() > 0) {
                    sb1.append(",");
                }
                if (title.equals("连号") || title.equals("特码和一") || title.equals("特码和二") || rb.getKey()
                        .equals("n") || rb.getKey().equals("zf")) {
                    sb1.append(item.getValue());
                } else {
                    if (title.equals("号码胆组") || key.equals("x0")) {
                        sb1.append(item.getTitle());
                    } else {
                        sb1.append(j + 1);
                    }
                }
            }
        }
        sb.append(sb1.toString());
        sb.append("|");

        // 胆组不需要包含排除
        if (!title.equals("号码胆组")) {
            sb.append("+" + key + "#");
            sb.append(rb.isInclude() ? "true" : "false");
            sb.append("|");
        }
        return isAdd ? sb.toString() : "";
    }

    /**
     * Endpoint of the latest request, rebuilt on every getSoushuiResult call.
     */
    private String url;
    /**
     * Set by the ll_fupan toggle. When set, the ssq and dlt endpoints get "?fupan=true".
     */
    private boolean fupan;

    /**
     * Minimum count of selected base numbers. It is 6 for "ssq" and "qxc", 3 for the blue ids, 2
     * per position for "dlt-blue", 5 for "dlt" and other P5-style ids, and 3 otherwise. "qxc" is
     * tested before the P5 check, so it needs 6. The 3D branch of getSoushuiResult never checks
     * this count.
     */
    private int getNumber() {
        int n = 3;
        if (lotid.equals("ssq") || lotid.equals("qxc")) {
            n = 6;
        } else if (lotid.equals("ssq-blue") || lotid.equals("qxc-blue")) {
            n = 3;
        } else if (lotid.equals("dlt-blue")) {
            n = 2;
        } else if (lotid.equals("dlt") || SuoshuiUtils.isP5SuoShui(lotid)) {
            n = 5;
        }
        return n;
    }

    private void getSoushuiResult(boolean isExport) {
        super.startProgress(this);
        url = ConstantsURL.getTools_Base_Url(this) + "ss/{LOTID}/calculate.json";
        // The assignment inside replace also rewrites the lotid field with the tools id, so the id
        // used from here on, and by the response handler, is the normalized one.
        url = url.replace("{LOTID}", lotid = CommonUtil.getToolsLotid(lotid));
        // Red-ball ssq and dlt, including their "-all" forms, post to a per-lottery api endpoint.
        // Blue ids and "dlt-blue" use filter_results pages, P5-style ids use api/lottery/{id}, and
        // 3D keeps the calculate url.
        if (lotid.equals("ssq") || (lotid.contains("ssq") && lotid.contains("-all"))) {
            url = ConstantsURL.getTools_Base_Url(this) + "api/lottery/ssq.json";
            if (fupan) {
                url += "?fupan=true";
            }
        } else if (lotid.equals("qxc-blue") || lotid.equals("ssq-blue")) {
            url = ConstantsURL.getTools_Base_Url(this) + "ss/{LOTID}/filter_results.json";
            url = url.replace("{LOTID}", lotid);
        } else if (lotid.equals("dlt") || (lotid.contains("dlt") && lotid.contains("-all"))) {
            url = ConstantsURL.getTools_Base_Url(this) + "api/lottery/dlt.json";
            if (fupan) {
                url += "?fupan=true";
            }
        } else if (lotid.equals("dlt-blue")) {
            url = ConstantsURL.getTools_Base_Url(this) + "ss/dlt-hou/filter_results.json";
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            url = ConstantsURL.getTools_Base_Url(this) + "api/lottery/{LOTID}.json";
            url = url.replace("{LOTID}", lotid);
        } else {
            // Group play is sent to the base id's calculate url with a mode query. For example,
            // "3d-zuxuan" becomes ".../ss/3d/calculate.json?mode=zuxuan".
            if (lotid.endsWith("-zuxuan")) {
                url = url.replace("-zuxuan", "");
                url += "?mode=zuxuan";
            }
        }
        int n = getNumber();
        ConnectionHelper httpConnection = ConnectionHelper.obtainInstance();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Two-area format: one "data" string of segments, each "name:" plus body and ended with
        // ";". "-all" ids first gather the user's hundreds, tens and units digits into ssq_all.
        if (lotid.equals("ssq") || lotid.contains("-all") || lotid.equals("ssq-blue") || lotid.equals("qxc-blue") ||
                lotid.equals("dlt") || lotid.equals("dlt-blue")) {
            StringBuffer sb = new StringBuffer();
            StringBuffer ssq_all = new StringBuffer();
            if (lotid.contains("ssq") || lotid.contains("dlt")) {
                if (lotid.contains("-all")) {
                    ssq_all.append(lotid.replace("-all", "") + "_nums:");
                }
            }
            if (ssq_all.length() > 0) {
                ssq_all.append("b#");
                int count = 0;
                for (int i = 0; i < suoshui.getNumberList1().size(); i++) {
                    SSItem item = suoshui.getNumberList1().get(i);
                    if (item.isSelected()) {
                        if (count > 0) {
                            ssq_all.append(",");
                        }
                        // parseInt drops leading zeros, so "01" is sent as "1".
                        ssq_all.append(Integer.parseInt(item.getValue()) + "");
                        count++;
                    }
                }

                ssq_all.append("|s#");
                count = 0;
                for (int i = 0; i < suoshui.getNumberList2().size(); i++) {
                    SSItem item = suoshui.getNumberList2().get(i);
                    if (item.isSelected()) {
                        if (count > 0) {
                            ssq_all.append(",");
                        }
                        ssq_all.append(Integer.parseInt(item.getValue()) + "");
                        count++;
                    }
                }

                ssq_all.append("|g#");
                count = 0;
                for (int i = 0; i < suoshui.getNumberList3().size(); i++) {
                    SSItem item = suoshui.getNumberList3().get(i);
                    if (item.isSelected()) {
                        if (count > 0) {
                            ssq_all.append(",");
                        }
                        ssq_all.append(Integer.parseInt(item.getValue()) + "");
                        count++;
                    }
                }
                ssq_all.append(";");
            }
            String ws_rongcuo = "";
            // For red-ball ssq every tail sub-play segment is sent, each with the full 0-9 digits,
            // except the one named by the current id, which is replaced by ssq_all. Without
            // "-all", ssq_all is empty, so that segment becomes empty. The full red range 1-33
            // follows.
            if (lotid.contains("ssq") && !lotid.equals("ssq-blue")) {

                String ssq_ws_qs = "ssq_ws_qs_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9;";
                String ssq_ws_z1 = "ssq_ws_z1_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9;";
                String ssq_ws_z2 = "ssq_ws_z2_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9;";
                String ssq_ws_hs = "ssq_ws_hs_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9;";
                if (lotid.contains("ssq_ws_qs")) {
                    ssq_ws_qs = ssq_all.toString();
                } else if (lotid.contains("ssq_ws_z1")) {
                    ssq_ws_z1 = ssq_all.toString();
                } else if (lotid.contains("ssq_ws_z2")) {
                    ssq_ws_z2 = ssq_all.toString();
                } else if (lotid.contains("ssq_ws_hs")) {
                    ssq_ws_hs = ssq_all.toString();
                }

                sb.append(ssq_ws_qs);
                sb.append(ssq_ws_z1);
                sb.append(ssq_ws_z2);
                sb.append(ssq_ws_hs);
                sb.append("nums:1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33;");

                String ssq_ws_qs_rongcuo = "ssq_ws_qs_rongcuo:all#0,0;";
                String ssq_ws_z1_rongcuo = "ssq_ws_z1_rongcuo:all#0,0;";
                String ssq_ws_z2_rongcuo = "ssq_ws_z2_rongcuo:all#0,0;";
                String ssq_ws_hs_rongcuo = "ssq_ws_hs_rongcuo:all#0,0;";
                ws_rongcuo = ssq_ws_qs_rongcuo + ssq_ws_z1_rongcuo + ssq_ws_z2_rongcuo + ssq_ws_hs_rongcuo;
            } else if (lotid.contains("dlt") && !lotid.equals("dlt-blue")) {
                // dlt works the same way, with three tail sub-plays and the front range 1-35.
                String dlt_ws_qs = "dlt_ws_qs_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8," +
                        "9;";
                String dlt_ws_zs = "dlt_ws_zs_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9;";
                String dlt_ws_hs = "dlt_ws_hs_nums:b#0,1,2,3,4,5,6,7,8,9|s#0,1,2,3,4,5,6,7,8,9|g#0,1,2,3,4,5,6,7,8,9;";
                if (lotid.contains("dlt_ws_qs")) {
                    dlt_ws_qs = ssq_all.toString();
                } else if (lotid.contains("dlt_ws_zs")) {
                    dlt_ws_zs = ssq_all.toString();
                } else if (lotid.contains("dlt_ws_hs")) {
                    dlt_ws_hs = ssq_all.toString();
                }

                sb.append(dlt_ws_qs);
                sb.append(dlt_ws_zs);
                sb.append(dlt_ws_hs);
                sb.append("nums:1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35;");

                String dlt_ws_qs_rongcuo = "dlt_ws_qs_rongcuo:all#0,0;";
                String dlt_ws_zs_rongcuo = "dlt_ws_zs_rongcuo:all#0,0;";
                String dlt_ws_hs_rongcuo = "dlt_ws_hs_rongcuo:all#0,0;";
                ws_rongcuo = dlt_ws_qs_rongcuo + dlt_ws_zs_rongcuo + dlt_ws_hs_rongcuo;
            }
            // Builds the tolerance segment for the current sub-play from the spinners. An empty
            // first spinner sends "0", an empty second sends nothing. For example, "ssq_ws_z1-all"
            // with "1" and "2" gives "ssq_ws_z1_rongcuo:all#1,2;".
            String rongcuo = lotid.replace("-all", "") + "_rongcuo:all#"
                    + (spinner1.getSelectedItem() != null ? spinner1.getSelectedItem().toString() : "0")
                    + "," + (spinner2.getSelectedItem() != null ? spinner2.getSelectedItem().toString() : "") +
                    ";";
            // 当前玩法的默认容错替换为所选容错
            sb.append(ws_rongcuo.replace(lotid.replace("-all", "") + "_rongcuo:all#0,0;", rongcuo));
            // Non-"-all" ids send the first grid's picks as "nums:". "dlt-blue" sends "a#" plus
            // the first position and "|b#" plus the second. Too few picks shows a toast, stops the
            // progress and sends nothing.
            if (!lotid.contains("-all")) {
                sb.append("nums:");
                if (lotid.equals("dlt-blue")) {
                    sb.append("a#");
                }
                int count = 0;
                for (int i = 0; i < suoshui.getNumberList1().size(); i++) {
                    SSItem item = suoshui.getNumberList1().get(i);
                    if (item.isSelected()) {
                        if (count > 0) {
                            sb.append(",");
                        }
                        sb.append(Integer.parseInt(item.getValue()) + "");
                        count++;
                    }
                }
                if (count < n) {
                    ToastUtils.toast(this, (lotid.equals("dlt-blue") ? "第一位" : "") + "至少选择" + n + "个号码", 0, 2);
                    super.stopProgress();
                    return;
                }
                if (lotid.equals("dlt-blue")) {
                    sb.append("|b#");
                    int count1 = 0;
                    for (int i = 0; i < suoshui.getNumberList2().size(); i++) {
                        SSItem item = suoshui.getNumberList2().get(i);
                        if (item.isSelected()) {
                            if (count1 > 0) {
                                sb.append(",");
                            }
                            sb.append(Integer.parseInt(item.getValue()) + "");
                            count1++;
                        }
                    }
                    if (count1 < n) {
                        ToastUtils.toast(this, "第二位至少选择" + n + "个号码", 0, 2);
                        super.stopProgress();
                        return;
                    }
                }
                sb.append(";");
            }
            // Conditions in list order. The handling condition is skipped because it goes as its
            // own parameter. Only index 0 adds the global "rongcuo:all#x,y" segment, followed by
            // dantuo or wsdantuo tolerances when that condition is a dan group.
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase zb = listViewData.get(i);
                if (zb.getKey() != null && (zb.getKey().equals("lqhm") || zb.getKey().equals("lc-ss-lqhm"))) {
                    continue;
                }
                if (i == 0) {
                    if (spinner1.getSelectedItem() == null || spinner2.getSelectedItem() == null
                            || spinner1.getSelectedItem().toString().length() == 0 || spinner2.getSelectedItem()
                            .toString().length() == 0) {
                        sb.append("rongcuo:all#0,0");
                    } else {
                        sb.append("rongcuo:all#" + spinner1.getSelectedItem().toString() + "," + spinner2
                                .getSelectedItem()
                                .toString());
                    }
                    if (zb.getTitle().equals("号码胆组")) {
                        sb.append("|dantuo#" + zb.getRc1() + "," + zb.getRc2() + ";");
                    } else if (zb.getTitle().equals("尾数胆组")) {
                        sb.append("|wsdantuo#" + zb.getRc1() + "," + zb.getRc2() + ";");
                    } else {
                        sb.append(";");
                    }
                }
                // Grouped conditions write "key:" once (with the id prefix for "_ws_" ids) and
                // then every group's rows. Dan groups instead start each group that has values
                // with "key-N:", where N is listCount + 1, and end it with "rc-" plus the include
                // flag of row 1 and "|uniq" when the condition's include flag is set.
                Map<Integer, List<SSRowBase>> groupRowMap = zb.getGroupRowMap();
                if (groupRowMap.size() > 0) {
                    if (!zb.getTitle().equals("号码胆组") && !zb.getTitle().equals("尾数胆组")) {
                        if (lotid.contains("_ws_")) {
                            sb.append(lotid.replace("-all", "") + "_");
                        }
                        sb.append(zb.getKey() + ":");//. 统一对分组分开处理：包括直选单式，直选组合或者组合处理的直选包含直转组,例如和值合值
                    }

                    Iterator<Integer> iterator = groupRowMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        int listCount = iterator.next();
                        List<SSRowBase> list = groupRowMap.get(listCount);
                        boolean isAdd = false;
                        for (int j = 0; j < list.size(); j++) {
                            SSRowBase rb = list.get(j);
                            if (j == 0 && (zb.getTitle().equals("号码胆组") || zb.getTitle().equals("尾数胆组"))) {
                                if (rb.hasValues()) {
                                    sb.append(zb.getKey() + "-" + (listCount + 1) +
                                            ":");
                                    isAdd = true;
                                }
                            }
                            sb.append(getSSQPostItem(rb, listCount, zb.getTitle(), lotid));
                        }
                        if (isAdd && (zb.getTitle().equals("号码胆组") || zb.getTitle().equals("尾数胆组"))) {
                            boolean f1 = list.get(1).isInclude();
                            sb.append("rc-" + (f1 ? "true" : "false"));
                            if ((zb.getTitle().equals("号码胆组") || zb.getTitle().equals("尾数胆组"))) {
                                if (zb.isInclude()) {
                                    sb.append("|uniq");
                                }
                            }
                            sb.append(";");
                        } else if (isAdd) {
                            sb.append(";");
                        }
                    }
                } else {
                    // Ungrouped conditions write "key:" and each row. "-all" ids prefix the key
                    // with the sub-play id.
                    if (lotid.contains("-all")) {
                        sb.append(lotid.replace("-all", "") + "_");
                    }
                    sb.append(zb.getKey() + ":");
                    List<SSRowBase> list = zb.getRowList();
                    for (int j = 0; j < list.size(); j++) {
                        SSRowBase rb = list.get(j);
                        sb.append(getSSQPostItem(rb, -1, zb.getTitle(), lotid));
                    }
                }
                // Each non-dan condition ends with its own tolerance flag, for example
                // "rc-false;".
                if (!zb.getTitle().equals("号码胆组") && !zb.getTitle().equals("尾数胆组")) {
                    sb.append("rc-" + (zb.isRongcuo() ? "true" : "false") + ";");
                }
            }
            params.add(new BasicNameValuePair("data", sb.toString()));
            params.add(new BasicNameValuePair("page", currentPage + ""));
            // Page views ask for 1000 rows and exports for 100000, so the exports below can hold
            // the whole set.
            params.add(new BasicNameValuePair("limit", isExport ? "100000" : "1000"));
            params.add(new BasicNameValuePair("from", "android"));

            // The handling condition is sent under its key. Its value is the selected numbers of
            // row 0 (for dlt, then "|" and row 1), then "|" and the chosen handling value, or "2"
            // when none is chosen.
            if (lqSSBase != null && lqSSBase.getKey() != null && (lqSSBase.getKey().equals("lqhm") ||
                    lqSSBase.getKey().equals("lc-ss-lqhm"))) {
                StringBuffer lqsb = new StringBuffer();
                List<SSRowBase> list = lqSSBase.getRowList();
                SSRowBase rb = list.get(0);
                boolean isAdd = false;
                List<SSItem> tempList = rb.getIssueList();
                for (int i = 0; i < tempList.size(); i++) {
                    SSItem item = tempList.get(i);
                    if (isAdd && item.isSelected()) {
                        lqsb.append(",");
                    }
                    if (item.isSelected()) {
                        lqsb.append(item.getValue());
                        isAdd = true;
                    }
                }

                if (lqSSBase.getKey().equals("lc-ss-lqhm")) {
                    isAdd = false;
                    rb = lqSSBase.getRowList().get(1);
                    lqsb.append("|");
                    List<SSItem> tempList1 = rb.getIssueList();
                    for (int i = 0; i < tempList1.size(); i++) {
                        SSItem item = tempList1.get(i);
                        if (isAdd && item.isSelected()) {
                            lqsb.append(",");
                        }
                        if (item.isSelected()) {
                            lqsb.append(item.getValue());
                            isAdd = true;
                        }
                    }
                }
                lqsb.append("|");
                //处理方式 list.size() - 1
                SSItem lastSelectedItem = list.get(list.size() - 1).getLastSelectedItem();
                if (lastSelectedItem != null) {
                    lqsb.append(lastSelectedItem.getValue());
                } else {
                    lqsb.append("2");
                }
                params.add(new BasicNameValuePair(lqSSBase.getKey(), lqsb.toString()));
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            // P5 format: "nums:" then the grids as w#, q#, b#, s# and g#, plus x# for "qxc". Picks
            // are counted across all grids, and the total is checked against getNumber.
            StringBuffer sb = new StringBuffer();
            sb.append("nums:w#");

            List<SSItem> list = suoshui.getNumberList1();
            StringBuffer sb1 = new StringBuffer();
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                SSItem item = list.get(i);
                if (item.isSelected()) {
                    count++;
                    if (sb1.length() > 0) {
                        sb1.append(",");
                    }
                    sb1.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            sb.append(sb1.toString());
            sb.append("|q#");
            list = suoshui.getNumberList2();
            sb1 = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                SSItem item = list.get(i);
                if (item.isSelected()) {
                    count++;
                    if (sb1.length() > 0) {
                        sb1.append(",");
                    }
                    sb1.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            sb.append(sb1.toString());
            sb.append("|b#");
            list = suoshui.getNumberList3();
            sb1 = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                SSItem item = list.get(i);
                if (item.isSelected()) {
                    count++;
                    if (sb1.length() > 0) {
                        sb1.append(",");
                    }
                    sb1.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            sb.append(sb1.toString());
            sb.append("|s#");
            list = suoshui.getNumberList14();
            sb1 = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                SSItem item = list.get(i);
                if (item.isSelected()) {
                    count++;
                    if (sb1.length() > 0) {
                        sb1.append(",");
                    }
                    sb1.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            sb.append(sb1.toString());
            sb.append("|g#");
            list = suoshui.getNumberList15();
            sb1 = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                SSItem item = list.get(i);
                if (item.isSelected()) {
                    count++;
                    if (sb1.length() > 0) {
                        sb1.append(",");
                    }
                    sb1.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            sb.append(sb1.toString());
            if(lotid.equals("qxc")){
                sb.append("|x#");
                list = suoshui.getNumberList16();
                sb1 = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    SSItem item = list.get(i);
                    if (item.isSelected()) {
                        count++;
                        if (sb1.length() > 0) {
                            sb1.append(",");
                        }
                        sb1.append(Integer.parseInt(item.getValue()) + "");
                    }
                }
                sb.append(sb1.toString());
            }
            // An adjacent-draw condition adds an empty "|x#" field, once at most.
            for(int i=0;i<listViewData.size();i++){
                SSBase zb = listViewData.get(i);
                if(zb.getTitle().equals("邻期和") || zb.getTitle().equals("邻期合") || zb.getTitle().equals("邻期差")){
                    sb.append("|x#");
                    break;
                }
            }
            sb.append(";");

            if (count < n) {
                ToastUtils.toast(this, "至少选择" + n + "个号码", 0, 2);
                super.stopProgress();
                return;
            }
            // Conditions follow the two-area layout, but only "号码胆组" is treated as a dan group,
            // and rows use getP5PostItem.
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase zb = listViewData.get(i);
                if (i == 0) {
                    if (spinner1.getSelectedItem() == null || spinner2.getSelectedItem() == null
                            || spinner1.getSelectedItem().toString().length() == 0 || spinner2.getSelectedItem()
                            .toString().length() == 0) {
                        sb.append("rongcuo:all#0,0");
                    } else {
                        sb.append("rongcuo:all#" + spinner1.getSelectedItem().toString() + "," + spinner2
                                .getSelectedItem()
                                .toString());
                    }
                    if (zb.getTitle().equals("号码胆组")) {
                        sb.append("|dantuo#" + zb.getRc1() + "," + zb.getRc2() + ";");
                    } else {
                        sb.append(";");
                    }
                }
                Map<Integer, List<SSRowBase>> groupRowMap = zb.getGroupRowMap();
                if (groupRowMap.size() > 0) {
                    if (!zb.getTitle().equals("号码胆组")) {
                        sb.append(zb.getKey() + ":");//. 统一对分组分开处理：包括直选单式，直选组合或者组合处理的直选包含直转组,例如和值合值
                    }

                    Iterator<Integer> iterator = groupRowMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        int listCount = iterator.next();
                        List<SSRowBase> rowList = groupRowMap.get(listCount);
                        boolean isAdd = false;
                        for (int j = 0; j < rowList.size(); j++) {
                            SSRowBase rb = rowList.get(j);
                            if (j == 0 && zb.getTitle().equals("号码胆组")) {
                                if (rb.hasValues()) {
                                    sb.append(zb.getKey() + "-" + (listCount + 1) +
                                            ":");
                                    isAdd = true;
                                }
                            }
                            sb.append(getP5PostItem(rb, listCount, zb.getTitle()));
                        }
                        if (isAdd && zb.getTitle().equals("号码胆组")) {
                            boolean f1 = rowList.get(1).isInclude();
                            sb.append("rc-" + (f1 ? "true" : "false"));
                            if (zb.getTitle().equals("号码胆组")) {
                                if (zb.isInclude()) {
                                    sb.append("|uniq");
                                }
                            }
                            sb.append(";");
                        } else if (isAdd) {
                            sb.append(";");
                        }
                    }
                } else {
                    sb.append(zb.getKey() + ":");
                    List<SSRowBase> temp = zb.getRowList();
                    for (int j = 0; j < temp.size(); j++) {
                        SSRowBase rb = temp.get(j);
                        sb.append(getP5PostItem(rb, -1, zb.getTitle()));
                    }
                }
                if (!zb.getTitle().equals("号码胆组")) {
                    sb.append("rc-" + (zb.isRongcuo() ? "true" : "false") + ";");
                }
            }
            params.add(new BasicNameValuePair("data", sb.toString()));
            params.add(new BasicNameValuePair("page", currentPage + ""));
            params.add(new BasicNameValuePair("limit", isExport ? "100000" : "1000"));
            params.add(new BasicNameValuePair("from", "android"));
        } else {
            // The 3D format is form parameters. The first ten items of each grid go into base_nums
            // arrays, so those lists must hold at least ten entries. Group play sends only the
            // hundreds grid.
            for (int i = 0; i < 10; i++) {
                SSItem item = suoshui.getNumberList1().get(i);
                if (item.isSelected()) {
                    params.add(new BasicNameValuePair("base_nums[bai][]", item.getValue()));
                }
                if (!lotid.endsWith("-zuxuan")) {
                    item = suoshui.getNumberList2().get(i);
                    if (item.isSelected()) {
                        params.add(new BasicNameValuePair("base_nums[shi][]", item.getValue()));
                    }
                    item = suoshui.getNumberList3().get(i);
                    if (item.isSelected()) {
                        params.add(new BasicNameValuePair("base_nums[ge][]", item.getValue()));
                    }
                }
            }
            // Each condition i sends its name and tolerance as cons[i][condition_name] and
            // cons[i][rc] ("1" or "0"), with its data fields keyed under the same index.
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase zb = listViewData.get(i);
                params.add(new BasicNameValuePair("cons[" + i + "][condition_name]", zb.getKey()));
                params.add(new BasicNameValuePair("cons[" + i + "][rc]", zb.isRongcuo() ? "1" : "0"));

                Map<Integer, List<SSRowBase>> groupRowMap = zb.getGroupRowMap();
                if (groupRowMap.size() > 0) {
                    Iterator<Integer> iterator = groupRowMap.keySet().iterator();
                    // Dan groups send "rc1-rc2", plus ",uniq" when include is set, as params2.
                    // Each group with a selected value writes its index and the include flag of
                    // row 1 once, then its values under the group key plus the row key.
                    if (zb.getTitle().equals("号码胆组")) {
                        params.add(new BasicNameValuePair("cons[" + i + "][params2]",
                                zb.getRc1() + "-" + zb.getRc2() + (zb.isInclude() ? ",uniq" : "")));
                        int groupIndex = 0;
                        while (iterator.hasNext()) {
                            int listCount = iterator.next();
                            List<SSRowBase> list = groupRowMap.get(listCount);
                            boolean isAdd = false;
                            for (int j = 0; j < list.size(); j++) {
                                SSRowBase rb = list.get(j);
                                for (int k = 0; k < rb.getIssueList().size(); k++) {
                                    SSItem item = rb.getIssueList().get(k);
                                    if (item.isSelected()) {
                                        if (isAdd == false) {
                                            params.add(new BasicNameValuePair("cons[" + i + "][data][" + groupIndex
                                                    + "][idx]", groupIndex + ""));
                                            params.add(new BasicNameValuePair("cons[" + i + "][data][" + groupIndex
                                                    + "][rc]",
                                                    (list.get(1).isInclude() ? "1" : "0")));
                                            isAdd = true;
                                        }
                                        params.add(new BasicNameValuePair("cons[" + i + "][data][" + groupIndex + "][" +
                                                rb
                                                        .getGroupKey() + rb.getKey() + "][]", item.getValue()));
                                    }
                                }
                            }
                            groupIndex++;
                        }
                    } else if (zb.getTitle().equals("两码合差")) {
                        // "两码合差" files the first row of each group as nums and the rest as anums,
                        // both under the row's group key.
                        while (iterator.hasNext()) {
                            int listCount = iterator.next();
                            List<SSRowBase> list = groupRowMap.get(listCount);
                            for (int j = 0; j < list.size(); j++) {
                                SSRowBase rb = list.get(j);
                                for (int k = 0; k < rb.getIssueList().size(); k++) {
                                    SSItem item = rb.getIssueList().get(k);
                                    if (item.isSelected()) {
                                        params.add(new BasicNameValuePair(
                                                "cons[" + i + "][data][" + rb.getGroupKey() + "][" +
                                                        (j == 0 ? "nums" : "anums") + "][]", item.getValue()));
                                    }
                                }
                            }
                        }
                    } else {
                        while (iterator.hasNext()) {
                            int listCount = iterator.next();
                            List<SSRowBase> list = groupRowMap.get(listCount);
                            for (int j = 0; j < list.size(); j++) {
                                SSRowBase rb = list.get(j);
                                // Other grouped conditions key each row as group key plus row key.
                                // "直选两码" and "组选两码" use the group key alone, and a group key equal
                                // to the row key is not repeated.
                                String key = rb.getGroupKey() + rb.getKey();
                                if (zb.getTitle().equals("直选两码") || zb.getTitle().equals("组选两码")) {
                                    key = rb.getGroupKey();
                                }

                                if (rb.getGroupKey().equals(rb.getKey())) {
                                    key = rb.getKey();
                                }
                                for (int k = 0; k < rb.getIssueList().size(); k++) {
                                    SSItem item = rb.getIssueList().get(k);
                                    if (item.isSelected()) {
                                        params.add(new BasicNameValuePair("cons[" + i + "][data][" + key + "][]",
                                                item.getValue()));
                                    }
                                }
                                params.add(new BasicNameValuePair("cons[" + i + "][data][+" + key + "]",
                                        rb.isInclude() ? "true" : "false"));
                            }
                        }
                    }
                } else {
                    List<SSRowBase> list = zb.getRowList();
                    for (int j = 0; j < list.size(); j++) {
                        SSRowBase rb = list.get(j);
                        for (int k = 0; k < rb.getIssueList().size(); k++) {
                            SSItem item = rb.getIssueList().get(k);
                            if (item.isSelected()) {
                                // Under "和值" or "合值", rows whose title contains "余数" send the
                                // one-based position rather than the value.
                                if ((zb.getTitle().equals("和值") || zb.getTitle().equals("合值")) && rb.getTitle()
                                        .contains("余数")) {
                                    params.add(new BasicNameValuePair("cons[" + i + "][data][" + rb.getKey() + "][]", (k
                                            + 1) + ""));
                                } else {
                                    params.add(new BasicNameValuePair("cons[" + i + "][data][" + rb.getKey() + "][]",
                                            item.getValue()));
                                }
                            }
                        }
                        // "断组" and "分解式" send one include flag for the whole condition instead of
                        // one per row.
                        if (!zb.getTitle().equals("断组") && !zb.getTitle().equals("分解式")) {
                            params.add(new BasicNameValuePair("cons[" + i + "][data][+" + rb.getKey() + "]", rb
                                    .isInclude() ?
                                    "true" : "false"));
                        }
                    }
                    if (zb.getTitle().equals("断组") || zb.getTitle().equals("分解式")) {
                        params.add(new BasicNameValuePair("cons[" + i + "][data][+" + zb.getKey() + "]", zb
                                .isInclude() ?
                                "true" : "false"));
                    }
                }
            }
        }
        // Every family also sends a global "rc" as "x-y", or "0-0" when either spinner has no
        // choice.
        if (spinner1.getSelectedItem() == null || spinner2.getSelectedItem() == null || spinner1.getSelectedItem()
                .toString()
                .length() == 0 || spinner2.getSelectedItem().toString().length() == 0) {
            params.add(new BasicNameValuePair("rc", "0-0"));
        } else {
            params.add(new BasicNameValuePair("rc", spinner1.getSelectedItem().toString() + "-" + spinner2
                    .getSelectedItem()
                    .toString()));
        }
        // The export flag is sent as the request code (1 for export, 0 for a page view), which is
        // how requestReceiver tells the two apart.
        httpConnection.httpPost(url, isExport ? 1 : 0, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Handles every calculate response. The isExport value the request sent comes back here as requestCode, so
     * one receiver serves both page views and exports. Only status 10200 counts as success; any
     * other status gives a toast that depends on connectivity.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            try {
                if ((requestCode == 0 || requestCode == 1) && status == 10200) {
                    ll_copy.setBackgroundResource(R.drawable.border_conner_grey);

                    String separater = SuoshuiUtils.getSeparate(SuoshuiActivity.this, lotid);
                    int newline = SuoshuiUtils.getNewline(SuoshuiActivity.this, lotid);

                    if (!StringUtils.isBlank(body)) {
                        // These families return paged JSON parsed as SSSSQ. An export writes every
                        // row to a text file, and a page view builds display text from the page.
                        if (lotid.equals("ssq") || lotid.equals("dlt") || lotid.equals("dlt-blue")
                                || SuoshuiUtils.isP5SuoShui(lotid) || lotid.contains("-all")) {
                            StringBuffer sb = new StringBuffer();
                            if (requestCode == 1) {
                                Gson gson = new Gson();
                                SSSSQ ssq = gson.fromJson(body, SSSSQ.class);
                                for (int i = 0; i < ssq.getNums().size(); i++) {
                                    if (sb.length() > 0) {
                                        // i % 1 is 0 for every i, so every row after the first
                                        // starts on a new line, and numbers inside a row are
                                        // joined by the separator.
                                        if (i % 1 == 0) {
                                            sb.append("\n");
                                        } else {
                                            sb.append("    ");
                                        }
                                    }
                                    ArrayList<String> row = ssq.getNums().get(i);
                                    for (int j = 0; j < row.size(); j++) {
                                        sb.append(row.get(j));
                                        if (j != row.size() - 1) {
                                            sb.append(separater);
                                        }
                                    }
                                }
                                // The file name is the lotid plus the current time in
                                // milliseconds. The dialog shows a shortened display path rather
                                // than the full file path.
                                String filename = lotid + "_" + System.currentTimeMillis() + ".txt";
                                String filepath = FileUtils.getFileDir(SuoshuiActivity.this) + File.separator +
                                        filename;
                                String displaypath = "示例应用" + File.separator + "files" + File.separator;
                                FileIOUtils.writeFileFromString(filepath, sb.toString());
                                new AlertDialog.Builder(SuoshuiActivity.this).setTitle("缩水结果导出到SD-Card成功").setMessage("文件地址：" +
                                        displaypath +
                                        filename).setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        }).show();
                            } else {
                                ssqResult = new Gson().fromJson(body, SSSSQ.class);
                                List<String> numbers = new ArrayList<String>();
                                List<String> blues = new ArrayList<String>();
                                String lq = null;
                                // With a handling condition, the handling code comes from row 1
                                // for ssq and row 2 for dlt. numbers collects the selected titles
                                // of row 0, and blues those of row 1.
                                if (lqSSBase != null) {
                                    int index = lotid.equals("ssq") ? 1 : 2;
                                    SSRowBase rb = lqSSBase.getRowList().get(index);
                                    lq = rb.getLastSelectedItem().getValue();
                                    List<SSItem> list = lqSSBase.getRowList().get(0).getIssueList();
                                    for (int j = 0; j < list.size(); j++) {
                                        SSItem item = list.get(j);
                                        if (item.isSelected()) {
                                            numbers.add(item.getTitle());
                                        }
                                    }
                                    list = lqSSBase.getRowList().get(1).getIssueList();
                                    for (int j = 0; j < list.size(); j++) {
                                        SSItem item = list.get(j);
                                        if (item.isSelected()) {
                                            blues.add(item.getTitle());
                                        }
                                    }
                                }
                                // Handling code "1" cycles the chosen numbers across the results.
                                // Code "2" builds one block per number for ssq, or per number and
                                // back pair for dlt; for example, 2 front and 2 back picks give 4
                                // blocks separated by line breaks. Anything else shows the plain
                                // list.
                                if (lotid.equals("ssq")) {
                                    if (lq != null && lq.equals("1")) {
                                        sb.append(SuoshuiUtils.getNumberSSQXHFromArray(ssqResult, numbers, separater));
                                    } else if (lq != null && lq.equals("2")) {
                                        for (int i = 0; i < numbers.size(); i++) {
                                            String value = numbers.get(i);
                                            sb.append(SuoshuiUtils.getNumberFromArray(ssqResult, 1, value, null,
                                                    separater));
                                            if (i != numbers.size() - 1) {
                                                sb.append("\n");
                                            }
                                        }
                                    } else {
                                        sb.append(SuoshuiUtils.getNumberFromArray(ssqResult, 1, null, null,
                                                separater));
                                    }
                                } else if (lotid.equals("dlt")) {
                                    if (lq != null && lq.equals("1")) {
                                        sb.append(SuoshuiUtils.getDLTXHNumberFromArray(ssqResult, 1, null, null,
                                                numbers, blues, separater));
                                    } else if (lq != null && lq.equals("2")) {
                                        for (int i = 0; i < numbers.size(); i++) {
                                            for (int j = 0; j < blues.size(); j++) {
                                                String value = numbers.get(i);
                                                String blue = blues.get(j);
                                                sb.append(SuoshuiUtils.getDLTNumberFromArray(ssqResult, 1, value,
                                                        blue, null, null, separater));
                                                if (j != blues.size() - 1) {
                                                    sb.append("\n");
                                                }
                                            }
                                            if (i != numbers.size() - 1) {
                                                sb.append("\n");
                                            }
                                        }
                                    } else {
                                        sb.append(SuoshuiUtils.getNumberFromArray(ssqResult, 1, null, null,
                                                separater));
                                    }
                                } else {
                                    sb.append(SuoshuiUtils.getDLTNumberFromArray(ssqResult, 1, null, null,
                                            null, null, separater));
                                }
                                tv_result.setText(sb.toString());
                                // The count comes from the response's total, not from the lines
                                // shown on this page.
                                result_count = ssqResult.getTotal();
                                tv_result_count.setText("共计" + ssqResult.getTotal() + "注");
                                SuoshuiActivity.super.stopProgress();
                                // "dlt-blue" has no pager. For the others all four buttons are
                                // enabled, then first/previous are disabled on page 1 and
                                // next/last on the last page, so a one-page result disables all
                                // four.
                                if (!lotid.equals("dlt-blue")) {
                                    setLayoutButtonEnable(R.id.ll_firstpage, true);
                                    setLayoutButtonEnable(R.id.ll_prepage, true);
                                    setLayoutButtonEnable(R.id.ll_nextpage, true);
                                    setLayoutButtonEnable(R.id.ll_lastpage, true);
                                    if (currentPage == 1) {
                                        setLayoutButtonEnable(R.id.ll_firstpage, false);
                                        setLayoutButtonEnable(R.id.ll_prepage, false);
                                    }
                                    if (currentPage == ssqResult.getPages()) {
                                        setLayoutButtonEnable(R.id.ll_nextpage, false);
                                        setLayoutButtonEnable(R.id.ll_lastpage, false);
                                    }
                                    if (ssqResult.getPages() > 0) {
                                        tv_pages.setText(currentPage + "/" + ssqResult.getPages());
                                    } else {
                                        tv_pages.setText("");
                                    }
                                }
                            }
                        } else {
                            // Non-paged ids (3D): an export copies the raw body to the clipboard,
                            // and a page view converts a JSON array into text.
                            if (requestCode == 1) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText(lotName + "缩水结果:", body));
                                ToastUtils.toast(SuoshuiActivity.this, "已经复制到剪贴板", 2, 2);
                            } else {
                                // A body that is a suffix of "false", such as "false" itself,
                                // counts as no match and clears the result.
                                if ("false".endsWith(body)) {
                                    result_count = 0;
                                    tv_result_count.setText("共计0注");
                                    tv_result.setText("");
                                    return;
                                }
                                JsonArray jsonArray = new JsonParser().parse(body).getAsJsonArray();
                                // 把 [["1","2","3"],["4","5","6"]] 形式的结果转为以分隔符连接的号码
                                String text = jsonArray.toString();
                                // For a numeric array, [[1,2,3],[4,5,6]] becomes 1,2,3###4,5,6,
                                // then 123###456, then 123,456 with "," as separator. The
                                // separator is added after the commas are removed, so it survives.
                                // The quote replacements below then handle string elements,
                                // turning each "" between adjacent strings into a space.
                                text = text.replace("[]", "");
                                text = text.replace("[[", "");
                                text = text.replace("]]", "");
                                text = text.replace("],[", "###");
                                text = text.replace(",", "");
                                // With a line-break count n, groups are joined by the separator
                                // and a line break follows every n-th group. For n = 2 and groups
                                // A, B, C the text is "A,B\nC,", ending with a separator when the
                                // count is not a multiple of n.
                                if (SuoshuiUtils.is3D(lotid) && newline > 0) {
                                    String[] groups = text.split("###");
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < groups.length; i++) {
                                        buffer.append(groups[i]);
                                        if ((i + 1) % newline == 0) {
                                            buffer.append("\n");
                                        } else {
                                            buffer.append(separater);
                                        }
                                    }
                                    text = buffer.toString();
                                } else {
                                    text = text.replace("###", separater);
                                }
                                text = text.replace("[\"", "");
                                text = text.replace("\"\"", " ");
                                text = text.replace("\"]", "");
                                SuoshuiActivity.this.result = text;
                                // The count is the array length, one entry per result.
                                result_count = jsonArray.size();
                                tv_result_count.setText("共计" + jsonArray.size() + "注");
                                tv_result.setText(SuoshuiActivity.this.result);
                            }
                        }
                        // The copy button turns red only while there is text to copy.
                        if (tv_result.getText().toString().length() == 0) {
                            ll_copy.setBackgroundResource(R.drawable.border_conner_grey);
                        } else {
                            ll_copy.setBackgroundResource(R.drawable.border_conner_red);
                        }
                    } else {
                        ToastUtils.toast(SuoshuiActivity.this, "执行过滤失败，请更换条件或稍候再试", 0, 2);
                    }
                } else {
                    if (CommonUtil.isConnecting(SuoshuiActivity.this)) {
                        ToastUtils.toast(SuoshuiActivity.this, "执行过滤失败，请更换条件或稍候再试", 0, 2);
                    } else {
                        ToastUtils.toast(SuoshuiActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                    }
                }
            } catch (Exception e) {
                // Any parse or display failure clears the count and text and shows the failure
                // toast, so no half-built result is left.
                e.printStackTrace();
                result_count = 0;
                tv_result_count.setText("共计 注");
                tv_result.setText("");
                ToastUtils.toast(SuoshuiActivity.this, "执行过滤失败，请更换条件或稍候再试", 0, 2);
            }
            // The progress stops here on every path, including after the earlier stop in the paged
            // branch.
            SuoshuiActivity.super.stopProgress();
        }
    };

    /**
     * Assumes the layout's first child is a TextView, coloured black when enabled and gray when
     * disabled. The Layout's enabled state is what blocks taps.
     */
    private void setLayoutButtonEnable(int id, boolean f) {
        LinearLayout ll_tempLayout = (LinearLayout) findViewById(id);
        ll_tempLayout.setEnabled(f);
        Resources res = getResources();
        TextView tv = (TextView) ll_tempLayout.getChildAt(0);
        try {
            tv.setTextColor(f ? res.getColor(R.color.black) : res.getColor(R.color.gray));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes 123 (share) and ConstantsURL.SUOSHUI_HISTORY (archive) are reserved. Every other code is a condition
     * editor returning its edited condition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ConstantsURL.SUOSHUI_HISTORY) {//选择保存条件
            if (resultCode == RESULT_OK) {
                // Archive restore: reloads the row by id and rebuilds each grid list from its JSON
                // column. A parse failure is logged, and the lists parsed before it are kept.
                if (data.getExtras().containsKey("suoshuiid")) {
                    Long suoshuiid = (Long) data.getExtras().get("suoshuiid");
                    QueryBuilder<Suoshui> queryBuilder = suoshuiDao.queryBuilder();
                    queryBuilder.where(SuoshuiDao.Properties.Id.eq(suoshuiid));
                    List<Suoshui> list = queryBuilder.list();
                    if (list != null && list.size() > 0) {
                        suoshui = list.get(0);
                        GsonBuilder gsonb = new GsonBuilder();
                        gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.PROTECTED, Modifier.STATIC);
                        Gson gson = gsonb.create();
                        Type type = new TypeToken<List<SSItem>>() {
                        }.getType();
                        try {
                            suoshui.setNumberList1((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList1(), type));
                            suoshui.setNumberList2((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList2(), type));
                            suoshui.setNumberList3((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList3(), type));
                            suoshui.setNumberList4((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList4(), type));
                            suoshui.setNumberList14((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList14(), type));
                            suoshui.setNumberList15((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList15(), type));
                            suoshui.setNumberList16((List<SSItem>) gson.fromJson(suoshui.getJsonnumberList16(), type));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        lotid = suoshui.getLotId();
                        lotName = suoshui.getLotName();
                        // Template conditions are not saved, so they are taken from a fresh model
                        // for the restored lotid. The configured conditions come from the saved
                        // JSON.
                        suoshui.setZbList(getSuoshuiNewModel().getZbList());
                        listViewData = gson.fromJson(suoshui.getJsonzbList(), new TypeToken<List<SSBase>>() {
                        }.getType());
                        // reset(false) copies the restored row into a model of the right type. The
                        // loop below then marks the template cells of restored conditions whose
                        // index lies within numberList4.
                        reset(false);
                        if (listViewData != null && listViewData.size() > 0) {
                            for (int i = 0; i < listViewData.size(); i++) {
                                SSBase zb = listViewData.get(i);
                                if (zb.getIndex() < suoshui.getNumberList4().size()) {
                                    suoshui.getNumberList4().set(zb.getIndex(), new SSItem(zb.getTitle(), zb.getTitle()
                                            , true));
                                }
                            }
                            updateZBGridView();
                        }
                    }
                    // Rebinds every view for the restored lotid. initView ends with reset(false),
                    // which copies the model once more.
                    initView();
                }
            }
        } else {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("ssbase")) {
                SSBase zb = (SSBase) data.getExtras().get("ssbase");
                // The handling condition is kept only while it has values, and its box shows that
                // state. Other conditions mark their template cell by whether they have values and
                // are merged into the list by uuid.
                if (zb.getKey() != null && (zb.getKey().equals("lqhm") || zb.getKey().equals("lc-ss-lqhm"))) {
                    iv_lq.setImageResource(zb.ssqBlueHaveValues() ? R.drawable.icon_checked : R.drawable
                            .icon_unchecked);
                    if (zb.ssqBlueHaveValues()) {
                        lqSSBase = zb;
                    } else {
                        lqSSBase = null;
                    }
                } else {
                    SSItem item = suoshui.getNumberList4().get(zb.getIndex());
                    item.setSelected(zb.haveValues());
                    adapter4.notifyDataSetChanged();
                    updateZBListView(zb);
                    Utils.setGridViewHeightBasedOnChildren(4, gridview4);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long arg3) {
        // Passes the configured instance with its own index, so its uuid matches in
        // updateZBListView and the edit replaces the entry.
        SSBase zb = listViewData.get(position);
        openZB(zb, zb.getIndex());
    }

    private void gotoArchive() {
        Intent intent = new Intent(this, SSArchiveActivity.class);
        // The archive returns the chosen id under "suoshuiid", which onActivityResult uses to
        // reload the set.
        startActivityForResult(intent, ConstantsURL.SUOSHUI_HISTORY);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These three radios change only the play suffix. Removing before adding keeps repeated
        // taps from stacking suffixes: "ssq-zuxuan" with rb_dx_all becomes "ssq-all", and "3d"
        // with rb_zx becomes "3d-zuxuan".
        if (checkedId == R.id.rb_dx_all) {
            this.lotid = this.lotid.replace("-all", "");
            this.lotid = (this.lotid + "-all").replace("-zuxuan", "");//避免多次点击
        } else if (checkedId == R.id.rb_zx) {
            this.lotid = this.lotid.replace("-zuxuan", "");
            this.lotid = (this.lotid + "-zuxuan").replace("-all", "");
        } else if (checkedId == R.id.rb_dx) {
            this.lotid = this.lotid.replace("-zuxuan", "").replace("-all", "");
        } else {
            // Position and tail radios cut the id at "_", append the new sub-play suffix, then
            // restore any "-" suffix from the old id. For example, "ssq_ws_qs-all" with rb_234
            // becomes "ssq", then "ssq_ws_z1", then "ssq_ws_z1-all".
            String lotid1 = this.lotid;
            if (lotid1.indexOf("_") > -1) {
                this.lotid = this.lotid.substring(0, this.lotid.indexOf("_"));
            }
            if (checkedId == R.id.rb_q3) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "前三";
                this.lotid += "_qs";
            } else if (checkedId == R.id.rb_z3) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "中三";
                this.lotid += "_zs";
            } else if (checkedId == R.id.rb_h3) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "后三";
                this.lotid += "_hs";
            } else if (checkedId == R.id.rb_5x || checkedId == R.id.rb_ssq) {
                // 不追加后缀
            } else if (checkedId == R.id.rb_123) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数123";
                this.lotid += "_ws_qs";
            } else if (checkedId == R.id.rb_234) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数234";
                this.lotid += "_ws_z1";
            } else if (checkedId == R.id.rb_345) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数345";
                this.lotid += "_ws_z2";
            } else if (checkedId == R.id.rb_456) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数456";
                this.lotid += "_ws_hs";
            } else if (checkedId == R.id.rb_dlt) {
                // 不追加后缀
            } else if (checkedId == R.id.rb_dlt_123) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数123";
                this.lotid += "_ws_qs";
            } else if (checkedId == R.id.rb_dlt_234) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数234";
                this.lotid += "_ws_zs";
            } else if (checkedId == R.id.rb_dlt_345) {
                lotName = LotteryNumberUtils.getLotnameByLotid(this.lotid) + "尾数345";
                this.lotid += "_ws_hs";
            }
            if(lotid1.indexOf("-") > -1){
                String sub = lotid1.substring(lotid1.indexOf("-"));
                this.lotid += sub;
            }
            _setNewVersion();
        }
        // The handling and fupan rows are shown only for plain "ssq" and "dlt". reset(true) then
        // builds a fresh model for the new id and keeps the configured conditions.
        if(lotid.equals("ssq") || lotid.equals("dlt")){
            ll_lq.setVisibility(View.VISIBLE);
            ll_fupan.setVisibility(View.VISIBLE);
        }else{
            ll_lq.setVisibility(View.INVISIBLE);
            ll_fupan.setVisibility(View.INVISIBLE);
        }
        reset(true);
    }
}
