/*
 * Builds the Discover screen: an in-code catalogue of lottery groups, each with menu items, shown
 * as collapsible title rows over item grids. onCreate reads the haveBack extra, getData fills
 * discoverGroupList through the menu builders, and initGridView turns each group into views, with
 * setGridView wiring the taps. discoverGroupList is the shared state: its order fixes the expand
 * flags that saveToCache stores in preferences, and grid taps index into each group's items. A tap
 * dispatches on the item's TypeEnum to an activity, an in-app web page, an external browser, a
 * forum board or a number list. Without a back button, leaving takes two back presses within two
 * seconds.
 */
package net.taltaria.activity.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.LocalHtmlActivity;
import net.taltaria.activity.TaiHuListActivity;
import net.taltaria.activity.YuanChuangListActivity;
import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.activity.cqssc.CQSSCSkillListActivity;
import net.taltaria.activity.cqssc.RanksActivity;
import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.MingrenGridActivity;
import net.taltaria.activity.lebi.MingrenListActivity;
import net.taltaria.activity.lebi.PredictListActivity;
import net.taltaria.activity.lebi.ResultListActivity;
import net.taltaria.activity.lebi.TongjiActivity;
import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.adapter.DiscoverListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSListActivity;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.zst.activity.ChartListActivity;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.DiscoverCache;
import net.taltaria.model.DiscoverGroup;
import net.taltaria.model.DiscoverItem;
import net.taltaria.model.DiscoverItem.TypeEnum;

/**
 * Every group and item is rebuilt from code on each creation. Only the expand flags of the groups
 * survive across launches, through preferences. The fields below are shared by onCreate, the grid
 * and title click listeners, and the key handlers.
 */
public class DiscoverActivity extends LCBaseActivity implements OnClickListener {
    private static final int min_exit_back_key_confirm = 2000; //两次按返回键退出程序的最大间隔（毫秒）

    private boolean haveBack;//是否有返回
    /**
     * Wall-clock time in milliseconds of the back press that last showed the exit toast. It starts
     * at 0, so the first press always shows the toast, because the current time is far more than
     * 2000 ms past 0.
     */
    private long lastPressedBackTime;

    /**
     * Receives, for each group, a title row followed by its grid, in the order of
     * discoverGroupList. initGridView clears it at the start.
     */
    private LinearLayout ll_container;
    /**
     * Expand flags parsed from preferences. It stays null when nothing has been saved, and then
     * every group keeps the default expand state it got from DiscoverGroup.
     */
    private DiscoverCache discoverCache;

    /**
     * The group order here is the contract with the cache: expand flags are saved and restored by
     * index. The same groups must therefore sit in the same order when the flags are written and
     * when they are read, or restored states land on the wrong groups.
     */
    private List<DiscoverGroup> discoverGroupList = new ArrayList<DiscoverGroup>();

    @SuppressWarnings({"unused", "deprecation"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);

        // haveBack stays false when the extra is missing. It decides both whether the header back
        // button shows and how the back key behaves in onKeyDown.
        Intent mIntent = getIntent();
        if (mIntent.getExtras() != null && mIntent.getExtras().containsKey("haveBack"))
            haveBack = mIntent.getExtras().getBoolean("haveBack");

        if (!haveBack) {
            hideHeaderButton(this, R.id.bt_back);
        } else {
            //设置返回按钮的click事件
            setBackButton(this);
        }
        //设置左边按钮不可见
        hideHeaderButton(this, R.id.iv_updown);
        // The title is set in code, so it replaces whatever text the layout gives this view.
        TextView view = (TextView) findViewById(R.id.tv_title);
        view.setText("发现");

        // getData must run before initGridView, which walks discoverGroupList to inflate views. In
        // the other order the list would still be empty and no group would be rendered.
        getData();
        initGridView();
    }

    //福彩3D、双色球、排列三、大乐透共用的菜单项
    private List<DiscoverItem> getCommonMenus(DiscoverGroup group) {
        // Builds the menu shared by the four draw lotteries, and it reads the group's lotid, so
        // the caller must set it first. Each item id is the group's gid, an underscore and a
        // running index: for gid fcssq the six fixed items are fcssq_0 to fcssq_5.
        // ACTIVITYWITHLOTID items make the click handler send the lotid extra to their target
        // class.
        String lotid = group.getLotid();
        List<DiscoverItem> menuList = new ArrayList<DiscoverItem>();

        DiscoverItem typedItem = new DiscoverItem("首页", group.getGid() + "_0", TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_kaijiang);
        typedItem.setClassname(LebiMainActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_main");
        menuList.add(typedItem);
        // LOTTERYNUMBER items are not started with a plain lotid extra. The click handler wraps
        // the lotid in a LotteryNumber object.
        typedItem = new DiscoverItem("最新开奖", group.getGid() + "_1", TypeEnum.LOTTERYNUMBER);
        typedItem.setIconRes(R.drawable.icon_home_kaijiang);
        typedItem.setClassname(LotteryNumberSingleListActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_zxkj");
        menuList.add(typedItem);

        typedItem = new DiscoverItem("走势图（新版）", group.getGid() + "_2", TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setClassname(ChartListActivity.class);
        // The new-style chart uses a prefixed lotid: 3d maps to tgj_f3d, and any other lotid
        // becomes tgj_ plus itself, so ssq gives tgj_ssq. The old-style chart below passes the
        // bare lotid to the same ChartListActivity.
        if (group.getLotid().equals("3d")) {
            typedItem.setLotid("tgj_f3d");
        } else {
            typedItem.setLotid("tgj_" + lotid);
        }

        menuList.add(typedItem);

        typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_3", TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_zst);
        typedItem.setClassname(ChartListActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_zst");
        menuList.add(typedItem);

        typedItem = new DiscoverItem("缩水工具", group.getGid() + "_4", TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_suoshui);
        typedItem.setClassname(SuoshuiActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_ssgj");
        menuList.add(typedItem);


        typedItem = new DiscoverItem("原创分析", group.getGid() + "_5", TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_yuanchuang);
        typedItem.setClassname(YuanChuangListActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_ycfx");
        menuList.add(typedItem);

        //福彩3D专有的菜单项
        int pos = 6;
        // Only the 3d group adds these two items, which moves every later index up by two. For 3d,
        // 乐币排行 becomes fc3d_8, where for ssq it is fcssq_6.
        if (lotid.endsWith("3d")) {
            typedItem = new DiscoverItem("试机号", group.getGid() + "_" + pos++, TypeEnum.WEBVIEW);
            typedItem.setIconRes(R.drawable.icon_home_sjh);
            typedItem.setClassname(ExternalLinksActivity.class);
            typedItem.setUrl("https://www.lottery-portal.example/widget/sand/sjhana");
            typedItem.setUmengId("fx_" + lotid + "_sjh");
            menuList.add(typedItem);

            // The ACTIVITY type makes the click handler start the class with no extras at all.
            typedItem = new DiscoverItem("太湖字谜", group.getGid() + "_" + pos++, TypeEnum.ACTIVITY);
            typedItem.setIconRes(R.drawable.icon_home_taihu);
            typedItem.setClassname(TaiHuListActivity.class);
            typedItem.setUmengId("fx_" + lotid + "_taihu");
            typedItem.setLotid("sjh");
            menuList.add(typedItem);
        }

        //乐币排行、成绩、分析及名人相关菜单项
        typedItem = new DiscoverItem("乐币排行", group.getGid() + "_" + pos++, TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_paihang);
        typedItem.setClassname(PredictListActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_lbph");
        menuList.add(typedItem);
        typedItem = new DiscoverItem("乐币成绩", group.getGid() + "_" + pos++, TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_chengji);
        typedItem.setClassname(ResultListActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_lbcj");
        menuList.add(typedItem);
        typedItem = new DiscoverItem("乐币分析", group.getGid() + "_" + pos++, TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_chengji);
        typedItem.setClassname(AnalyseActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_lbfx");
        menuList.add(typedItem);
        typedItem = new DiscoverItem("选号统计", group.getGid() + "_" + pos++, TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_chengji);
        typedItem.setClassname(TongjiActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_xhtj");
        menuList.add(typedItem);
        typedItem = new DiscoverItem("名人推荐", group.getGid() + "_" + pos++, TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon);
        typedItem.setClassname(MingrenListActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_mrtj");
        menuList.add(typedItem);
        typedItem = new DiscoverItem("名人列表", group.getGid() + "_" + pos++, TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon);
        typedItem.setClassname(MingrenGridActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_mrlb");
        menuList.add(typedItem);
        // pos++ passes the current value, and getCommonBBSMenus continues the numbering from it.
        // ssq passes 12 and 3d passes 14, so the forum items follow the last item here with no
        // gap.
        List<DiscoverItem> tempMenuList = getCommonBBSMenus(group, pos++);
        menuList.addAll(tempMenuList);
        return menuList;
    }


    //排序图、变化趋势及各论坛版块的菜单项
    private List<DiscoverItem> getCommonBBSMenus(DiscoverGroup group, int pos) {
        // lotname comes from LotteryNumberUtils and is used as the prefix of the forum item names.
        String lotid = group.getLotid();
        String lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
        List<DiscoverItem> menuList = new ArrayList<DiscoverItem>();
        // Both 3d and pl3 get a ranking-chart web page and a trend page. Each ternary picks its
        // URL by whether the lotid ends in 3d, so pl3 gets the second one.
        if (lotid.endsWith("3d") || lotid.endsWith("pl3")) {
            DiscoverItem typedItem = new DiscoverItem("乐彩排序图", group.getGid() + "_" + pos++, TypeEnum.WEBVIEW);
            String url = lotid.endsWith("3d") ? "https://www.lottery-portal.example/widget/sand/danmatu" : "https://www.lottery-portal.example/widget/pl3/danmatu";
            typedItem.setUrl(url);
            typedItem.setUmengId("fx_" + lotid + "_dmt");
            menuList.add(typedItem);

            // BROWSER items leave the app: the click handler sends the URL out with ACTION_VIEW.
            typedItem = new DiscoverItem("变化趋势", group.getGid() + "_" + pos++, TypeEnum.BROWSER);
            url = lotid.endsWith("3d") ? "https://hf-lottery.example/Home/Tools/chart/lotid/fc3d.html" : "https://hf-lottery.example/Home/Tools/chart/lotid/tcpl3.html";
            typedItem.setUrl(url);
            typedItem.setUmengId("fx_" + lotid + "_hqs");
            menuList.add(typedItem);
        }

        DiscoverItem b1Item = new DiscoverItem(lotname + "论坛", group.getGid() + "_" + pos++, TypeEnum.BBS);
        b1Item.setIconRes(R.drawable.icon_home_kaijiang);
        b1Item.setClassname(BBSListActivity.class);
        // fid is the board number sent to BBSListActivity inside a BoardItem. It starts at 6 and
        // changes only for the four known lotids, and the same variable is reused by the next two
        // items, so a lotid with no match keeps the value of the item before. Traced values are 6,
        // 43 and 20 for 3d; 2, 64 and 9 for ssq; 19, 42 and 71 for pl3; and 69 and 72 for dlt.
        int fid = 6;
        if (lotid.equals("3d")) {
            fid = 6;
        } else if (lotid.equals("ssq")) {
            fid = 2;
        } else if (lotid.equals("pl3")) {
            fid = 19;
        } else if (lotid.equals("dlt")) {
            fid = 69;
        }
        b1Item.setFid(fid);
        b1Item.setUmengId("fx_" + lotid + "_bbs");
        menuList.add(b1Item);

        // dlt gets no puzzle board, so its technique item takes the index the puzzle item would
        // have used.
        if (!lotid.equals("dlt")) {
            b1Item = new DiscoverItem(lotname + "字谜图谜", group.getGid() + "_" + pos++, TypeEnum.BBS);
            b1Item.setClassname(BBSListActivity.class);
            if (lotid.equals("3d")) {
                fid = 43;
            } else if (lotid.equals("ssq")) {
                fid = 64;
            } else if (lotid.equals("pl3")) {
                fid = 42;
            }
            b1Item.setFid(fid);
            b1Item.setUmengId("fx_" + lotid + "_bbstm");
            menuList.add(b1Item);
        }

        // Every lotid gets a technique board, numbered directly after the board or puzzle item
        // before it.
        b1Item = new DiscoverItem(lotname + "技巧", group.getGid() + "_" + pos++, TypeEnum.BBS);
        b1Item.setClassname(BBSListActivity.class);
        if (lotid.equals("3d")) {
            fid = 20;
        } else if (lotid.equals("ssq")) {
            fid = 9;
        } else if (lotid.equals("pl3")) {
            fid = 71;
        } else if (lotid.equals("dlt")) {
            fid = 72;
        }
        b1Item.setFid(fid);
        b1Item.setUmengId("fx_" + lotid + "_bbsjq");
        menuList.add(b1Item);

        // Only 3d adds the 太湖 forum, on fixed board 79, and its website, which opens in an
        // external browser.
        if (lotid.endsWith("3d")) {
            DiscoverItem typedItem = new DiscoverItem("太湖字谜论坛", group.getGid() + "_" + pos++, TypeEnum.BBS);
            typedItem.setClassname(BBSListActivity.class);
            typedItem.setFid(79);
            typedItem.setUmengId("fx_" + lotid + "_bbstaihu");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("太湖字谜网站", group.getGid() + "_" + pos++, TypeEnum.BROWSER);
            typedItem.setUrl("https://taihu.lottery-portal.example");
            typedItem.setUmengId("fx_" + lotid + "_bbsweb");
            menuList.add(typedItem);
        }
        return menuList;
    }

    //917500的菜单项
    //重庆时时彩，新疆时时彩，天津时时彩，江西11选5，山东11选5，广东11选5
    private List<DiscoverItem> get917500Menus(DiscoverGroup group) {
        List<DiscoverItem> menuList = new ArrayList<DiscoverItem>();
        int pos = 0;
        // The three arrays are parallel and read with the same index i, so they must keep equal
        // length and matching order. A longer nameArray would throw ArrayIndexOutOfBoundsException
        // on the shorter arrays.
        String[] nameArray = new String[]{"重庆时时彩", "新疆时时彩", "天津时时彩", "江西11选5", "山东11选5", "广东11选5"};
        String[] urlArray = new String[]{"https://hf-lottery.example/?s=/Mobile/Lottery/index/lotid/cqssc.html",
                "https://hf-lottery.example/?s=/Mobile/Lottery/index/lotid/xjssc.html",
                "https://hf-lottery.example/?s=/Mobile/Lottery/index/lotid/tjssc.html",
                "https://hf-lottery.example/?s=/Mobile/Lottery/index/lotid/jx115.html",
                "https://hf-lottery.example/?s=/Mobile/Lottery/index/lotid/sd115.html",
                "https://hf-lottery.example/?s=/Mobile/Lottery/index/lotid/gd115.html"};
        String[] umengidArray = new String[]{"fx_ch_cq", "fx_ch_xj", "fx_ch_tj", "fx_ch_jx", "fx_ch_sd", "fx_ch_gd"};

        for (int i = 0; i < nameArray.length; i++) {
            // Each entry becomes a BROWSER item with icon 0, with ids gid_0 through gid_5.
            DiscoverItem typedItem = new DiscoverItem(nameArray[i], group.getGid() + "_" + (pos++), TypeEnum.BROWSER);
            typedItem.setIconRes(0);
            typedItem.setUrl(urlArray[i]);
            typedItem.setUmengId(umengidArray[i]);
            menuList.add(typedItem);

        }
        return menuList;
    }


    /**
     * Builds the menus of the high-frequency groups. It first overwrites the group's lotid with
     * the lotid argument, so whatever the caller set before is replaced. Every group gets a home
     * item and five ranking items; what follows depends on the lotid.
     */
    private List<DiscoverItem> getGPCP(DiscoverGroup group, String lotid) {
        List<DiscoverItem> menuList = new ArrayList<DiscoverItem>();
        DiscoverItem typedItem, gridType = null;
        int pos = 0;
        group.setLotid(lotid);
        // The home item opens CQSSCMainActivity with the lotid for every high-frequency lotid,
        // including pk10, k3 and 115 ones.
        typedItem = new DiscoverItem("首页", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setIconRes(R.drawable.icon_home_kaijiang);
        typedItem.setClassname(CQSSCMainActivity.class);
        typedItem.setLotid(group.getLotid());
        typedItem.setUmengId("fx_" + lotid + "_main");
        menuList.add(typedItem);
        //各排行榜共用RanksActivity，通过attr1区分类型
        gridType = new DiscoverItem("收费预测排行", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        gridType.setClassname(RanksActivity.class);
        gridType.setLotid(lotid);
        // attr1 values 0 to 4 are parsed to an int on click and sent as the type extra. They must
        // stay numeric strings.
        gridType.setAttr1("0");
        menuList.add(gridType);
        gridType = new DiscoverItem("免费预测排行", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        gridType.setClassname(RanksActivity.class);
        gridType.setLotid(lotid);
        gridType.setAttr1("1");
        menuList.add(gridType);
        gridType = new DiscoverItem("人气榜", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        gridType.setClassname(RanksActivity.class);
        gridType.setLotid(lotid);
        gridType.setAttr1("2");
        menuList.add(gridType);
        gridType = new DiscoverItem("连中预测榜", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        gridType.setClassname(RanksActivity.class);
        gridType.setLotid(lotid);
        gridType.setAttr1("3");
        menuList.add(gridType);
        gridType = new DiscoverItem("连错预测榜", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        gridType.setClassname(RanksActivity.class);
        gridType.setLotid(lotid);
        gridType.setAttr1("4");
        menuList.add(gridType);
        // Lotids ending in 115 skip 方法技巧, so their later items start one index earlier: gd115's
        // 开奖结果 is index 6 rather than 7. For the others, attr1 -1 reaches the skill list as type
        // -1.
        if (!lotid.endsWith("115")) {
            gridType = new DiscoverItem("方法技巧", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            gridType.setClassname(CQSSCSkillListActivity.class);
            gridType.setLotid(lotid);
            gridType.setAttr1("-1");
            menuList.add(gridType);
        }
        //各高频彩种专有的菜单项
        if (lotid.equals("cqssc")) {
            typedItem = new DiscoverItem("开奖结果", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            // The host of every tool page is built from the lotid, so each lotid reaches its own
            // subdomain with the same path.
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kjjg/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（新版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid("tgj_cqssc");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid(lotid);
            menuList.add(typedItem);

            // The forum item uses a fixed board number per lotid: 151 here, 210 for pk10, 212 for
            // xjssc, 214 for tjssc and 119 for k3.
            typedItem = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + (pos++), TypeEnum.BBS);
            typedItem.setClassname(BBSListActivity.class);
            typedItem.setFid(151);
            menuList.add(typedItem);
            // addShuoshui receives pos by value and numbers its four items from pos to pos+3
            // without returning anything, so the caller moves pos on by 4 itself. If addShuoshui's
            // item count changes, every += 4 must change with it, or later ids will clash or skip.
            // For cqssc the four items take indices 11 to 14, and 变化趋势 gets 15.
            addShuoshui(group, menuList, pos, lotid);
            pos += 4;

            typedItem = new DiscoverItem("变化趋势", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/chart/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选三缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选二缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s2/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("号码交集", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/jiaoji/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("号码差集", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/c/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("直组转换", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/ztz/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("不同出", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/btc/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("快速做号", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kszh/isapp/1.html");
            menuList.add(typedItem);

            // The last cqssc item lands at index 23, so the group has 24 items.
            typedItem = new DiscoverItem("倍投计算器", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/computer/isapp/1.html");
            menuList.add(typedItem);
        } else if (lotid.equals("pk10")) {
            typedItem = new DiscoverItem("开奖结果", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kjjg/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（新版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid("tgj_pk10");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid(lotid);
            menuList.add(typedItem);

            typedItem = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + (pos++), TypeEnum.BBS);
            typedItem.setClassname(BBSListActivity.class);
            typedItem.setFid(210);
            menuList.add(typedItem);
        } else if (lotid.equals("xjssc")) {
            typedItem = new DiscoverItem("开奖结果", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kjjg/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（新版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid("tgj_xjssc");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid(lotid);
            menuList.add(typedItem);


            typedItem = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + (pos++), TypeEnum.BBS);
            typedItem.setClassname(BBSListActivity.class);
            typedItem.setFid(212);
            menuList.add(typedItem);

            // The shrink items take indices 11 to 14 here, as in cqssc, and 选三缩水 continues at 15.
            addShuoshui(group, menuList, pos, lotid);
            pos += 4;

            typedItem = new DiscoverItem("选三缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选二缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s2/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选四缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s4/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选五缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s5/isapp/1.html");
            menuList.add(typedItem);


            typedItem = new DiscoverItem("号码交集", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/jiaoji/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("号码差集", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/c/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("直组转换", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/ztz/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("不同出", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/btc/isapp/1.html");
            menuList.add(typedItem);


            typedItem = new DiscoverItem("快速做号", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kszh/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("倍投计算器", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/computer/isapp/1.html");
            menuList.add(typedItem);
        } else if (lotid.equals("tjssc")) {
            typedItem = new DiscoverItem("开奖结果", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kjjg/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（新版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid("tgj_tjssc");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid(lotid);
            menuList.add(typedItem);

            typedItem = new DiscoverItem("方法技巧论坛", group.getGid() + "_" + (pos++), TypeEnum.BBS);
            typedItem.setClassname(BBSListActivity.class);
            typedItem.setFid(214);
            menuList.add(typedItem);

            addShuoshui(group, menuList, pos, lotid);
            pos += 4;

            typedItem = new DiscoverItem("选三缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选二缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s2/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选四缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s4/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("选五缩水", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/s5/isapp/1.html");
            menuList.add(typedItem);


            typedItem = new DiscoverItem("号码交集", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/jiaoji/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("号码差集", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/c/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("直组转换", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/ztz/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("不同出", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/jiaoji/ctype/btc/isapp/1.html");
            menuList.add(typedItem);


            typedItem = new DiscoverItem("快速做号", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kszh/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("倍投计算器", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/computer/isapp/1.html");
            menuList.add(typedItem);
        } else if (lotid.endsWith("k3")) {
            typedItem = new DiscoverItem("开奖结果", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kjjg/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid(lotid);
            menuList.add(typedItem);

            typedItem = new DiscoverItem("福彩快三论坛", group.getGid() + "_" + (pos++), TypeEnum.BBS);
            typedItem.setClassname(BBSListActivity.class);
            typedItem.setFid(119);
            menuList.add(typedItem);
            addShuoshui(group, menuList, pos++, lotid);
        } else if (lotid.endsWith("115")) {
            typedItem = new DiscoverItem("开奖结果", group.getGid() + "_" + (pos++), TypeEnum.WEBVIEW);
            typedItem.setUrl("https://" + lotid + ".lottery-portal.example/tools/kjjg/isapp/1.html");
            menuList.add(typedItem);

            typedItem = new DiscoverItem("走势图（旧版）", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
            typedItem.setClassname(ChartListActivity.class);
            typedItem.setLotid(lotid);
            menuList.add(typedItem);
        }
        return menuList;
    }

    //五星、后三、中三、前三缩水菜单项
    private void addShuoshui(DiscoverGroup group, List<DiscoverItem> menuList, int pos, String lotid) {
        DiscoverItem typedItem = new DiscoverItem("五星缩水", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setClassname(SuoshuiActivity.class);
        typedItem.setLotid(lotid);
        menuList.add(typedItem);

        typedItem = new DiscoverItem("后三缩水", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setClassname(SuoshuiActivity.class);
        typedItem.setLotid(lotid + "_hs");
        menuList.add(typedItem);

        typedItem = new DiscoverItem("中三缩水", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setClassname(SuoshuiActivity.class);
        typedItem.setLotid(lotid + "_zs");
        menuList.add(typedItem);

        typedItem = new DiscoverItem("前三缩水", group.getGid() + "_" + (pos++), TypeEnum.ACTIVITYWITHLOTID);
        typedItem.setClassname(SuoshuiActivity.class);
        typedItem.setLotid(lotid + "_qs");
        menuList.add(typedItem);
    }

    /**
     * 构建发现页的全部分组及菜单项
     */
    private void getData() {
        // Rebuilds the list from scratch on every call, replacing the field's initial empty list.
        // Groups are added in display order, and that order is also the index order of the cached
        // expand flags: 13 groups in total.
        discoverGroupList = new ArrayList<DiscoverGroup>();
        // The group's getGid() value becomes the prefix of every item id in the group.
        DiscoverGroup group = new DiscoverGroup("福彩3D", "fc3d");
        // The lotid must be set before getCommonMenus runs, because it reads the lotid to fill
        // item lotids and analytics ids and to choose its branches.
        group.setLotid("3d");
        List<DiscoverItem> discoverItemList = getCommonMenus(group);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("福彩双色球", "fcssq");
        group.setLotid("ssq");
        discoverItemList = getCommonMenus(group);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);
        group = new DiscoverGroup("体彩排列三", "tcpl3");
        group.setLotid("pl3");
        discoverItemList = getCommonMenus(group);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);
        group = new DiscoverGroup("体彩大乐透", "tcdlt");
        group.setLotid("dlt");
        discoverItemList = getCommonMenus(group);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("重庆时时彩", "gpcp_cqssc");
        // The empty lotid does not reach any item: getGPCP replaces it with cqssc.
        group.setLotid("");
        discoverItemList = getGPCP(group, "cqssc");
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("北京赛车PK10", "gpcp_pk10");
        group.setLotid("");
        discoverItemList = getGPCP(group, "pk10");
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("新疆时时彩", "gpcp_xjssc");
        group.setLotid("");
        discoverItemList = getGPCP(group, "xjssc");
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("天津时时彩", "gpcp_tjssc");
        group.setLotid("");
        discoverItemList = getGPCP(group, "tjssc");
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("江苏快三", "gpcp_jsk3");
        group.setLotid("jsk3");
        discoverItemList = getGPCP(group, "jsk3");
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("广东11选5", "gpcp_gd115");
        // getGPCP overwrites this jsk3 with gd115 before any item reads it, so the gd115 group
        // ends up with lotid gd115.
        group.setLotid("jsk3");
        discoverItemList = getGPCP(group, "gd115");
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        group = new DiscoverGroup("彩皇网(专业高频彩票分析)", "917500");
        group.setLotid("");
        // get917500Menus builds its items from fixed arrays and does not read the group's lotid.
        discoverItemList = get917500Menus(group);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        discoverItemList = new ArrayList<DiscoverItem>();
        group = new DiscoverGroup("附近彩票站", "fjtzz");
        group.setLotid("");
        // TZZ is the only type whose tap opens the local HTML screen. Its single item gets id
        // fjtzz_0.
        DiscoverItem typedItem = new DiscoverItem("附近彩票站", group.getGid() + "_0", TypeEnum.TZZ);
        typedItem.setIconRes(0);
        typedItem.setUmengId("fx_fjtzz");
        discoverItemList.add(typedItem);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);

        discoverItemList = new ArrayList<DiscoverItem>();
        group = new DiscoverGroup("乐彩快三助手", "lckszs");
        group.setLotid("");
        // The single BROWSER item opens the app's web page outside the app.
        DiscoverItem typedItem2 = new DiscoverItem("乐彩快三助手APP", group.getGid() + "_1", TypeEnum.BROWSER);
        typedItem2.setIconRes(0);
        typedItem2.setUrl("https://www.lottery-portal.example/app/lck3zs.html");
        discoverItemList.add(typedItem2);
        group.setItems(discoverItemList);
        discoverGroupList.add(group);
    }

    //按缓存的展开状态生成各分组的标题和菜单网格
    private void initGridView() {
        // removeAllViews makes the method repeatable: a second call rebuilds the screen instead of
        // appending a second set of groups.
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        LinearLayout ll_gridView, ll_title;

        // The cache is read with fastjson, but saveToCache writes it through GsonUtils, so both
        // sides must agree on the JSON shape of DiscoverCache. A blank or missing string leaves
        // discoverCache as it was, which is null on first run.
        String discoverString = PreferencesUtils.getString(this, "PreferenceDiscoverCache");
        if (!StringUtils.isBlank(discoverString)) {
            discoverCache = JSON.parseObject(discoverString, DiscoverCache.class);
        }

        for (int i = 0; i < discoverGroupList.size(); i++) {
            final DiscoverGroup group = discoverGroupList.get(i);

            // Cached flags are applied only when their count equals the current group count.
            // Adding or removing a group makes the whole cache be ignored, and every group falls
            // back to its default. With the 13 groups built in getData, a saved list of 12 flags
            // is not used at all.
            if (discoverCache != null && discoverCache.getDiscoverExpandGroupList().size() == discoverGroupList.size())
                group.setExpand(discoverCache.getDiscoverExpandGroupList().get(i));

            // Each group inflates its own title row and grid, attached to nothing yet. The final
            // aliases below let the title's click listener capture them.
            ll_gridView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_gird, ll_container, false);
            ll_title = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_title, ll_container, false);
            final LinearLayout ll_row = ll_gridView;

            final TextView tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
            if (group.isExpand()) {  //按分组的展开状态显示或隐藏菜单网格
                ll_row.setVisibility(View.VISIBLE);
                // The arrow shows the state and the number in brackets is the item count. The 3d
                // group has 14 items from getCommonMenus and 7 forum items, so it reads ▽ 福彩3D(21)
                // when expanded.
                tv_title.setText("▽ " + group.getGroupName() + "(" + group.getItems().size() + ")");
            } else {
                ll_row.setVisibility(View.GONE);
                tv_title.setText("▷ " + group.getGroupName() + "(" + group.getItems().size() + ")");
            }
            TextView tv_tip = (TextView) ll_title.findViewById(R.id.tv_tip);

            // The tip is shown only for a group whose name contains 我的收藏. For every other group it
            // keeps the visibility set in its layout.
            if (group.getGroupName().indexOf("我的收藏") > -1) {
                tv_tip.setVisibility(View.VISIBLE);
            }

            //添加Title Layout
            ll_container.addView(ll_title);

            // The listener reads the group's state before flipping it. It first sets the views to
            // the opposite of the current state, then toggles the flag, then saves. Doing the
            // toggle first would invert the views against the stored flag.
            ll_title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group.isExpand()) {
                        ll_row.setVisibility(View.GONE);
                        tv_title.setText("▷ " + group.getGroupName() + "(" + group.getItems().size() + ")");
                    } else {
                        ll_row.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + group.getGroupName() + "(" + group.getItems().size() + ")");
                    }
                    group.setExpand(!group.isExpand());
                    // saveToCache writes the flags of every group, not only this one, so each
                    // toggle stores the full current state.
                    saveToCache();
                }
            });

            // The grid is filled before it is added, and it sits directly after its title, so the
            // container alternates title and grid.
            setGridView(ll_row, group, i);

            ll_container.addView(ll_gridView);
        }
    }

    /**
     * Writes one Boolean per group, in list order, to the preference key PreferenceDiscoverCache,
     * overwriting the previous value. initGridView reads the same key the next time the screen is
     * created.
     */
    private void saveToCache() {
        DiscoverCache cache = new DiscoverCache();
        List<Boolean> discoverExpandGroupList = new ArrayList<Boolean>();
        for (int i = 0; i < discoverGroupList.size(); i++) {
            discoverExpandGroupList.add(discoverGroupList.get(i).isExpand());
        }

        cache.setDiscoverExpandGroupList(discoverExpandGroupList);
        PreferencesUtils.putString(this, "PreferenceDiscoverCache", GsonUtils.objectToJson(cache));
    }

    /**
     * Binds the group's items to the grid and routes taps by item type. The tapped position is
     * used directly as an index into row.getItems(), so the adapter must show the items in list
     * order, with none filtered or reordered.
     */
    public void setGridView(LinearLayout ll_row, final DiscoverGroup row, int index) {
        LCGridView gridview = (LCGridView) ll_row.findViewById(R.id.gridview);
        // Colour 0 is fully transparent, so pressed cells show no selector highlight.
        gridview.setSelector(new ColorDrawable(0));
        DiscoverListAdapter adapter = new DiscoverListAdapter();
        adapter.setData(row.getItems(), true);

        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int innerPosition, long arg3) {
                DiscoverItem groupItem = row.getItems().get(innerPosition);
                if (groupItem != null) {
                    // An analytics event is logged before dispatch only when the item has a
                    // non-blank id. The items getGPCP adds are never given one here, so they log
                    // nothing.
                    if (!StringUtils.isBlank(groupItem.getUmengId()))
                        MobclickAgent.onEvent(DiscoverActivity.this, groupItem.getUmengId());

                    // ACTIVITY starts the class with no extras. ACTIVITYWITHLOTID also adds the
                    // lotid and, when attr1 is non-null, an int type extra.
                    if (groupItem.getType() == TypeEnum.ACTIVITY || groupItem.getType() == TypeEnum.ACTIVITYWITHLOTID) {
                        Intent intent = new Intent(DiscoverActivity.this, groupItem.getClassname());
                        if (groupItem.getType() == TypeEnum.ACTIVITYWITHLOTID) {
                            intent.putExtra("lotid", groupItem.getLotid());
                            // Class.toString gives the word class followed by the full name, so
                            // the substring test matches RanksActivity and CQSSCSkillListActivity.
                            // For those targets the lotid is also saved under PREFERENCE_SSC_LOTID
                            // before the start.
                            if (groupItem.getClassname().toString().indexOf("RanksActivity") > -1 || groupItem.getClassname().toString().indexOf("CQSSCSkillListActivity") > -1)
                                PreferencesUtils.putString(DiscoverActivity.this, "PREFERENCE_SSC_LOTID", groupItem.getLotid());

                            // Integer.parseInt throws NumberFormatException for an attr1 that is
                            // not numeric, which would end the tap with a crash. The values set
                            // above are 0 to 4 and -1.
                            if (groupItem.getAttr1() != null)
                                intent.putExtra("type", Integer.parseInt(groupItem.getAttr1()));
                        }
                        startActivity(intent);
                    } else if (groupItem.getType() == TypeEnum.WEBVIEW) {
                        // The 试机号 page logs an extra sjh event on top of its own fx_3d_sjh event.
                        if (groupItem.getUrl().equals("https://www.lottery-portal.example/widget/sand/sjhana")) {
                            MobclickAgent.onEvent(DiscoverActivity.this, "sjh");
                        }
                        // WEBVIEW pages open inside the app, with the item's name passed as the
                        // page title.
                        Intent intent = new Intent(DiscoverActivity.this, ExternalLinksActivity.class);
                        intent.putExtra("url", groupItem.getUrl());
                        intent.putExtra("title", groupItem.getName());
                        startActivity(intent);
                    } else if (groupItem.getType() == TypeEnum.BROWSER) {
                        // BROWSER hands the URL to whatever app handles ACTION_VIEW. startActivity
                        // throws ActivityNotFoundException if no app does.
                        Uri uri = Uri.parse(groupItem.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (groupItem.getType() == TypeEnum.BBS) {
                        Intent intent = new Intent(DiscoverActivity.this, groupItem.getClassname());
                        BoardItem boardItem = new BoardItem();
                        // The int board number is turned into a String for BoardItem and passed as
                        // the BoardItem extra.
                        boardItem.setFid(groupItem.getFid() + "");
                        intent.putExtra("BoardItem", boardItem);
                        startActivity(intent);
                    } else if (groupItem.getType() == TypeEnum.LOTTERYNUMBER) {
                        Intent intent = new Intent(DiscoverActivity.this, groupItem.getClassname());
                        // Only the lotid is set on the LotteryNumber sent to the list screen.
                        LotteryNumber lotteryNumber = new LotteryNumber();
                        lotteryNumber.setLotid(groupItem.getLotid());
                        intent.putExtra("lotteryNumber", lotteryNumber);
                        startActivity(intent);
                    } else if (groupItem.getType() == TypeEnum.MNG) {
                        MobclickAgent.onEvent(DiscoverActivity.this, "mng");
                        PackageManager manager = getPackageManager();
                        Intent intent = new Intent();
                        // When the package is not installed, getLaunchIntentForPackage returns
                        // null and a web page opens through ACTION_VIEW instead. The Intent
                        // created just above is replaced either way.
                        intent = manager.getLaunchIntentForPackage("net.taltaria.mng");
                        if (intent == null) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://www.lottery-portal.example/app/lcmng.html");
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            startActivity(intent);
                        }
                    } else if (groupItem.getType() == TypeEnum.TZZ) {
                        // TZZ opens the local HTML screen with the key extra_nearby_shop.
                        Intent intent = new Intent(DiscoverActivity.this, LocalHtmlActivity.class);
                        intent.putExtra("key", "extra_nearby_shop");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // 该方法是系统自带的方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, because repeat count must be 0.
        // Without a back button, backPressed chooses between the toast and exit. With one, the
        // press goes straight to the base onBackPressed and bypasses this class's override. False
        // is returned on that path and for every other key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!haveBack)
                return backPressed();
            else
                super.onBackPressed();
        }
        return false;
    }

    /**
     * Two presses within 2000 ms leave the screen. A press more than 2000 ms after the recorded
     * one only records the time and shows a toast, and the next press within that window calls the
     * base onBackPressed. With presses at 10,000 and 11,500 ms, the first toasts and the second
     * (gap 1,500) exits; a second press at 12,500 (gap 2,500) would toast again and start a new
     * window. A gap of exactly 2000 exits, since the test is strictly greater.
     */
    protected boolean backPressed() {
        // When the activity is already finishing, nothing is recorded and false is returned. Every
        // other press returns true.
        if (isFinishing()) {
            return false;
        } else {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastPressedBackTime) > min_exit_back_key_confirm) {
                lastPressedBackTime = currentTime;
                Utils.Toast(this, R.string.back_again_and_exit_app);
            } else {
                super.onBackPressed();
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }
}
