/*
 * Shows lottery draw results grouped by kind, loaded by three HTTP posts that run in a fixed
 * chain: code 0 for 福彩/体彩, then code 1 for 竞彩/足彩, then code 2 for 高频彩票. On success each reply is
 * parsed into a named group in lotteryNumberGroupsMap, and after the last reply initListView
 * rebuilds the screen. initListView also reads the copy saved in preferences under
 * "preference_lottery_number_all", from which it restores expand flags and rebuilds the favourites
 * group from entries whose collect flag is set. saveToCache writes the whole map back after every
 * expand, collapse or favourite toggle, so those flags survive relaunches. When a request fails,
 * the saved copy stands in for the missing data.
 */
package net.taltaria.lottery.modules.lotterynumber.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberJCListActivity;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberGroup;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberGroupCache;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.LCGridView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 彩票开奖中心主界面
 */
public class LotteryNumberFragment extends LCBaseFragment implements LoginListener {

    private final boolean hasGotToken;
    private View view;
    private WebView webView;
    private RelativeLayout rl_push;
    private ImageButton ib_more;
    private ImageButton ib_share;
    private ProgressBar pb_numbers;
    private LinearLayout ll_container;
    private IconButton ib_close;

    /**
     * Maps a group name to its group. It holds groups built from each reply, the favourites group
     * and groups loaded from the saved cache, and it is both what saveToCache persists and what
     * initListView renders.
     */
    private final Map<String, LotteryNumberGroup> lotteryNumberGroupsMap = new HashMap<String, LotteryNumberGroup>();
    /**
     * Last copy parsed from preferences; once set, initListView uses it to restore expand flags
     * and to index saved entries by lotid.
     */
    private LotteryNumberGroupCache lotteryNumberGroupCache;
    /**
     * Index from lotid to the saved entry, rebuilt by initListView so collect flags can be copied
     * onto freshly fetched entries; when a lotid appears in several saved groups, the last group
     * visited wins.
     */
    private final Map<String, LotteryNumber> lotteryNumberMap = new HashMap<String, LotteryNumber>();

    public LotteryNumberFragment() {
        hasGotToken = false;
    }

    public static LotteryNumberFragment getInstance(String param){
        return new LotteryNumberFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null root the inflated layout's own root layout parameters are not applied; the
        // view is returned and attached by the framework.
        view = inflater.inflate(R.layout.activity_lotterynumber_home, null);
        pb_numbers = (ProgressBar) view.findViewById(R.id.pb_numbers);
        rl_push = (RelativeLayout)view.findViewById(R.id.rl_push);
        rl_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LotteryNumberPushSettingActivity.class);
                startActivity(intent);
                return;
            }
        });
        ib_more = (ImageButton) view.findViewById(R.id.ib_more);
        ib_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both maps are cleared first, so the rebuild below finds only the favourites
                // group, now with no entries, and shows it alone until the replies re-add the
                // other groups.
                lotteryNumberGroupsMap.clear();
                lotteryNumberMap.clear();
                initListView();
                getList();
            }
        });
        ib_share = (ImageButton) view.findViewById(R.id.ib_share);
        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the fixed page title, description and landing URL through the base-class
                // share method.
                LotteryNumberFragment.super.share("示例站-彩票开奖公告", "示例站彩票开奖中心为广大彩民提供福彩、体彩的开奖结果. 福彩3D、双色球、七乐彩、快乐8、排列3、超级大乐透、排列5、7星彩等彩票开奖时间，彩票开奖结果。", "https://m.lottery.example/win/index.html");
            }
        });

        // Starts the request chain on every view creation; the container stays empty until the
        // first reply is handled.
        getList();

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Rebuilds the whole screen: restores the favourites group and per-entry flags from
     * preferences, recomputes favourites from every group in the map, then adds a title row and a
     * grid for each name in groupTitles. It touches views, so it has to run on the UI thread, and
     * it renders whatever the map holds at call time, so callers fill or clear the map first.
     */
    private void initListView() {
        // The container is looked up and emptied on each call, so every call redraws from nothing.
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        lotteryNumberMap.clear();

        String lotteryNumberGroupCacheStr = PreferencesUtils.getString(getContext(), "preference_lottery_number_all");
        // Only the favourites group is taken from the cache here; the loop stops at the first
        // group named groupTitles[0].
        if(!StringUtils.isEmpty(lotteryNumberGroupCacheStr)){
            try {
                Gson gson = new Gson();
                lotteryNumberGroupCache = gson.fromJson(lotteryNumberGroupCacheStr, LotteryNumberGroupCache.class);

                for (int j = 0; j < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); j++) {
                    LotteryNumberGroup lotteryNumberGroup0 = lotteryNumberGroupCache.getLotteryNumberGroupList().get(j);

                    if(lotteryNumberGroup0.getName().equals(LotteryNumberFragment.groupTitles[0])){
                        lotteryNumberGroupsMap.put(lotteryNumberGroup0.getName(), lotteryNumberGroup0);
                        break;
                    }
                }
            }catch (Exception e){
                // A malformed cache is logged and ignored; lotteryNumberGroupCache then keeps its
                // earlier value, or null if the parse returned null.
                Log.d("parse json: " + lotteryNumberGroupCacheStr + ",", e.getMessage());
            }
        }

        if(lotteryNumberGroupCache != null){
            lotteryNumberMap.clear();
            // Collect flags are indexed by lotid. Every cached group is included in this index.
            for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                LotteryNumberGroup lotteryNumberGroup0 = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);

                // Copies the saved expand flag onto the group of the same name, so a group the
                // user collapsed stays collapsed after fresh data replaces it.
                if(lotteryNumberGroupsMap.containsKey(lotteryNumberGroup0.getName())){
                    lotteryNumberGroupsMap.get(lotteryNumberGroup0.getName()).setExpand(lotteryNumberGroup0.isExpand());
                }
                for (int k = 0; k < lotteryNumberGroup0.getList().size(); k++) {
                    LotteryNumber lotteryNumber0 = lotteryNumberGroup0.getList().get(k);
                    lotteryNumberMap.put(lotteryNumber0.getLotid(), lotteryNumber0);
                }
            }
        }

        LotteryNumberGroup lotteryNumberGroup;

        // The favourites group is reused when present so its saved expand flag is kept, but its
        // entries are emptied because they are recomputed below from the collect flags.
        if(this.lotteryNumberGroupsMap.size() > 0 && this.lotteryNumberGroupsMap.containsKey(LotteryNumberFragment.groupTitles[0])){
            lotteryNumberGroup = this.lotteryNumberGroupsMap.get(LotteryNumberFragment.groupTitles[0]);
            lotteryNumberGroup.setList(new ArrayList<LotteryNumber>());
        }else{
            lotteryNumberGroup = new LotteryNumberGroup();
            lotteryNumberGroup.setName(LotteryNumberFragment.groupTitles[0]);
            lotteryNumberGroupsMap.put(LotteryNumberFragment.groupTitles[0], lotteryNumberGroup);
        }

        List<LotteryNumber> myLotteryNumberList = new ArrayList<LotteryNumber>();

        // Walks every group in the map, including groups that are not shown such as the
        // high-frequency group, so a favourite from any of them is collected; the reused
        // favourites group was emptied above and adds nothing.
        for(String s : this.lotteryNumberGroupsMap.keySet()){
            LotteryNumberGroup lotteryNumberGroup0 = this.lotteryNumberGroupsMap.get(s);
            if(lotteryNumberGroup0 == null || lotteryNumberGroup0.getName() == null){
                continue;
            }

            if(this.lotteryNumberGroupsMap.containsKey(lotteryNumberGroup0.getName())){
                lotteryNumberGroup0.setExpand(this.lotteryNumberGroupsMap.get(lotteryNumberGroup0.getName()).isExpand());
            }
            for (int i = 0; i < lotteryNumberGroup0.getList().size(); i++) {
                LotteryNumber lotteryNumber0 = lotteryNumberGroup0.getList().get(i);

                // For example, if the cache marks lotid ssq as collected, the fresh ssq entry from
                // the reply gets collect set and lands in the favourites list.
                if(lotteryNumberMap.containsKey(lotteryNumber0.getLotid())){//设置数据收藏情况
                    lotteryNumber0.setCollect(lotteryNumberMap.get(lotteryNumber0.getLotid()).isCollect());
                }
                if(lotteryNumber0.isCollect()){
                    myLotteryNumberList.add(lotteryNumber0);
                }
            }
        }
        // Favourites hold the same entry objects as their source groups, so toggling an entry from
        // either grid changes both.
        lotteryNumberGroup.setList(myLotteryNumberList);
        lotteryNumberGroupsMap.put(LotteryNumberFragment.groupTitles[0], lotteryNumberGroup);

        try{
            // Stops before inflating views when the fragment has no activity or its activity is
            // finishing; any exception in the check also ends the rebuild.
            if(getActivity() == null){
                return;
            }else{
                if(getActivity() != null && getActivity().isFinishing()){
                    return;
                }
            }
        }catch (Exception e){
            return;
        }

        // Render order follows groupTitles; groups in the map under other names, such as the
        // high-frequency group, are kept and saved but not shown.
        for(final String s : LotteryNumberFragment.groupTitles){
            final LotteryNumberGroup lotteryNumberGroup0 = this.lotteryNumberGroupsMap.get(s);
            if(lotteryNumberGroup0 == null || lotteryNumberGroup0.getName() == null){
                continue;
            }

            // Inflating against ll_container with attach set to false gives the row the
            // container's layout parameters, and the row is added explicitly below.
            final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_board_gird, ll_container, false);

            final LinearLayout ll_row_title = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_board_title, ll_container, false);
            final TextView tv_title = (TextView) ll_row_title.findViewById(R.id.tv_title);

            // The title shows an arrow for the state and the entry count, e.g. a collapsed group
            // of 8 draws reads "▷ 福彩/体彩(8)".
            if(lotteryNumberGroup0.isExpand()){
                ll_row.setVisibility(View.VISIBLE);
                tv_title.setText("▽ " + lotteryNumberGroup0.getName() + "(" + lotteryNumberGroup0.getList().size() + ")");
            }else{
                ll_row.setVisibility(View.GONE);
                tv_title.setText("▷ " + lotteryNumberGroup0.getName() + "(" + lotteryNumberGroup0.getList().size() + ")");
            }

            final TextView tv_tip = (TextView) ll_row_title.findViewById(R.id.tv_tip);
            tv_tip.setText("长按：收藏、复制、分享");
            tv_tip.setVisibility(View.VISIBLE);
            // Each shown group adds two children, its title row first and then its grid row.
            ll_container.addView(ll_row_title);
            ll_container.requestLayout();
            ll_container.invalidate();

            // The click sets visibility from the current flag, then flips the flag and saves, so
            // the state is restored on the next rebuild or launch.
            ll_row_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(lotteryNumberGroup0.isExpand()){
                        ll_row.setVisibility(View.GONE);
                        tv_title.setText("▷ " + lotteryNumberGroup0.getName() + "(" + lotteryNumberGroup0.getList().size() + ")");
                    }else{
                        ll_row.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + lotteryNumberGroup0.getName() + "(" + lotteryNumberGroup0.getList().size() + ")");
                    }
                    lotteryNumberGroup0.setExpand(!lotteryNumberGroup0.isExpand());
                    saveToCache();
                }
            });

            this.setGridView(ll_row, lotteryNumberGroup0);
            ll_container.addView(ll_row);
            ll_container.requestLayout();
            ll_container.invalidate();
        }
    }


    /**
     * Binds one group's entries to the grid inside the given row, wires tap and long-press
     * actions, and sizes the grid by group name. The listeners look up the entry in row.getList()
     * by position at click time, so that list has to keep the adapter's order.
     */
    public void setGridView(final LinearLayout view, final LotteryNumberGroup row) {
        LCGridView gridView = (LCGridView)view.findViewById(R.id.gridview);
        // A single column makes the grid behave as a vertical list with 6 px between items.
        gridView.setNumColumns(1);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(6);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 选中时颜色设为透明


        LotteryNumberAdapter adapter = new LotteryNumberAdapter(getContext());
        adapter.setData(row.getList(), true);
        gridView.setAdapter(adapter);

        //单击
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent,
                                    View itemView, final int position, long id) {
                final LotteryNumber lotteryNumber = row.getList().get(position);
                if(lotteryNumber == null){
                    return;
                }
                Intent intent;
                // Football results (lotid s_fb) open a list for the draw date; every other lottery
                // opens its own history with the whole entry attached, which this putExtra
                // overload accepts only if LotteryNumber is Serializable or Parcelable.
                if (lotteryNumber.getLotid().equals("s_fb")){
                    intent = new Intent(getContext(), LotteryNumberJCListActivity.class);
                    intent.putExtra("date", lotteryNumber.getKjdate());
                }
                else{
                    intent = new Intent(getContext(), LotteryNumberSingleListActivity.class);
                    intent.putExtra("lotteryNumber", lotteryNumber);
                }
                startActivity(intent);
            }
        });

        //长按：分享、收藏、复制
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                String lotteryName = "";
                final LotteryNumber lotteryNumber = row.getList().get(position);
                lotteryName = lotteryNumber.getLotteryName();

                // Entries with lotid sfc get a fixed dialog title instead of their own name.
                if(lotteryNumber.getLotid().equals("sfc")){
                    lotteryName = "胜负彩/任选9";
                }

                // The dialog offers three actions: share, toggle favourite (its label follows the
                // current flag) and copy the numbers.
                new AlertDialog.Builder(getContext()).setTitle(lotteryName).setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        String shareUrl = "";
                        // A share link is built only for lotids that isLebiLotid accepts, with
                        // some ids rewritten to the site's path names, e.g. p3 becomes pl3 and qxc
                        // becomes 7xc; other lotteries are shared with an empty URL.
                        if(LotteryNumberUtils.isLebiLotid(lotteryNumber.getLotid())){
                            shareUrl = "https://m.lottery.example/win/list/lotid/" + lotteryNumber.getLotid().replace("qxc", "7xc").replace("qlc", "7lc").replace("p3", "pl3").replace("p5", "pl5") + ".html";
                        }
                        // The share text joins the name from getLotnameByLotid, the issue and the
                        // draw numbers after CommonUtil.removeSpan.
                        share("示例站-彩票开奖公告", LotteryNumberUtils.getLotnameByLotid(lotteryNumber.getLotid()) + "-" + lotteryNumber.getIssue() + "期开奖号码: " + CommonUtil.removeSpan(lotteryNumber.getKjnum()), shareUrl);
                    }
                }).setNeutralButton(lotteryNumber.isCollect() ? "移除收藏" : "收藏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MobclickAgent.onEvent(getContext(), "kaijing_collect");
                        dialog.cancel();
                        // The flag is flipped on the shared entry object, saved, and the whole
                        // screen rebuilt, so the favourites group and its count update at once.
                        lotteryNumber.setCollect(!lotteryNumber.isCollect());
                        saveToCache();

                        initListView();
                    }
                }).setNegativeButton("复制开奖号码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies name, issue and numbers as plain text; unlike the share text,
                        // there is no dash between the name and the issue.
                        final ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("",
                                LotteryNumberUtils.getLotnameByLotid(lotteryNumber.getLotid()) + lotteryNumber.getIssue() + "期开奖号码: " + CommonUtil.removeSpan(lotteryNumber.getKjnum()));
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(getActivity(), "已经复制到剪贴板", Toast.LENGTH_LONG).show();
                    }
                }).show();

                // Returning true consumes the long press so no tap click fires after it.
                return true;
            }
        });

        // The 福彩/体彩 grid gets a fixed 804 dp and the favourites grid a height computed from its
        // entries; other groups keep the layout's height.
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        if(row.getName().equals("福彩/体彩")){
            layoutParams.height = DPUtils.dp2Px(getActivity(), 804);
            gridView.setLayoutParams(layoutParams);
        }else if(row.getName().equals(LotteryNumberFragment.groupTitles[0])){
            int totalGridViewHeight = 0;
            for (int i = 0; i < row.getList().size(); i++) {
                final LotteryNumber lotteryNumber = row.getList().get(i);
                // ssq, dlt and kl8 entries count 100 dp and others 80 dp; for favourites ssq and
                // 3d that is 180 dp in pixels, plus a conversion of 6 dp for the 3 dp per entry.
                if(lotteryNumber.getLotid().equals("ssq") || lotteryNumber.getLotid().equals("dlt") || lotteryNumber.getLotid().equals("kl8")){
                    totalGridViewHeight = totalGridViewHeight + DPUtils.dp2Px(getActivity(), 100);
                }else{
                    totalGridViewHeight = totalGridViewHeight + DPUtils.dp2Px(getActivity(), 80);
                }
            }
            layoutParams.height = totalGridViewHeight + DPUtils.dp2Px(getActivity(), row.getList().size() * 3);
            gridView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Sets the grid height to the sum of one measured item per row by stepping through the adapter
     * by the column count. For 5 items in 2 columns it measures items 0, 2 and 4. A null grid or
     * adapter leaves the height as it is.
     */
    public void setGridViewHeightBasedOnChildren(int columns, GridView gridView) {
        if (gridView == null) {
            return;
        }
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += columns) {
            // 获取listAdapter中的每一个View
            View listItem = listAdapter.getView(i, null, gridView);
            // A spec of 0 means UNSPECIFIED, so each item reports its natural height rather than
            // one limited by the grid width.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // 设置gridView布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Index 0 is the favourites group that initListView builds; the order here is the order in
     * which groups appear on screen.
     */
    static final String[] groupTitles = new String[]{"我的收藏", "福彩/体彩", "竞彩/足彩"};

    /**
     * Writes every group in the map, with its expand and collect flags, as one JSON object under
     * the preference key that initListView and the failure handler read; the list order follows
     * the HashMap.
     */
    private void saveToCache() {
        LotteryNumberGroupCache cache = new LotteryNumberGroupCache();
        cache.setLotteryNumberGroupList(new ArrayList<LotteryNumberGroup>(lotteryNumberGroupsMap.values()));

        String content = GsonUtils.objectToJson(cache);
        PreferencesUtils.putString(getContext(), "preference_lottery_number_all", content);
    }

    /**
     * Parses one reply, a JSON array of draws, into the group for its request code (0 福彩/体彩, 1
     * 竞彩/足彩, anything else 高频彩票), stores it in the map in place of any group of that name, then
     * starts the next request or, after the last one, rebuilds the screen.
     */
    private void parseJson(String content, int type) {
        if(StringUtils.isEmpty(content)) return;

        if(type == 2){
            Log.d("","");
        }
        try{
            JsonParser parser = new JsonParser();//创建json解析器
            JsonArray jsonArray = parser.parse(content).getAsJsonArray();
            List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();
            LotteryNumber lotteryNumberThreeD = null;
            LotteryNumber lotteryNumberSjh = null;

            for (int i = 0; i < jsonArray.size(); i++) {
                LotteryNumber lotteryNumber = new Gson().fromJson(jsonArray.get(i), LotteryNumber.class);

                // Prize pools become display text by integer division: 1,250,000,000 gives "奖池:
                // 12亿元", 150,000 gives "奖池: 15万元" and 9,999 gives "奖池: 9999元"; a non-numeric value
                // is logged and left unchanged.
                if(!StringUtils.isBlank(lotteryNumber.getJiangchi())) {//格式化jiangchi为金额格式
                    try {
                        long jiangchi = Long.parseLong(lotteryNumber.getJiangchi());

                        if(jiangchi > 99999999){//一亿
                            lotteryNumber.setJiangchi("奖池: " + (jiangchi / 100000000) + "亿元");
                        }else if(jiangchi > 9999){//一万
                            lotteryNumber.setJiangchi("奖池: " + (jiangchi / 10000) + "万元");
                        }else{
                            lotteryNumber.setJiangchi("奖池: " + jiangchi + "元");
                        }
                    }catch (NumberFormatException e){
                        Log.d("error：", e.getMessage());
                    }
                }

                // The sjh entry is kept out of the list and its numbers are attached to the 3d
                // entry below; if several appear, the last of each is used.
                if(!"sjh".equals(lotteryNumber.getLotid())){
                    lotteryNumberList.add(lotteryNumber);

                    if("3d".equals(lotteryNumber.getLotid())){
                        lotteryNumberThreeD = lotteryNumber;
                    }
                }else{
                    lotteryNumberSjh = lotteryNumber;
                }
            }

            //福彩3D的模拟试机号
            if(lotteryNumberThreeD != null && lotteryNumberSjh != null){
                String sjhissue = lotteryNumberSjh.getIssue();
                // A 7-character issue keeps its last three characters, so 1234567 becomes 567;
                // other lengths are used whole.
                if(sjhissue != null && sjhissue.length() == 7){
                    sjhissue = sjhissue.substring(4);
                }
                lotteryNumberThreeD.setSjhIssue(sjhissue + "期模拟试机号：");
                lotteryNumberThreeD.setSjnum(lotteryNumberSjh.getKjnum());
            }


            LotteryNumberGroup group = new LotteryNumberGroup();
            if(type == 0){
                group.setName("福彩/体彩");
            }else if(type == 1){
                group.setName("竞彩/足彩");
            }else{
                group.setName("高频彩票");
            }
            group.setList(lotteryNumberList);
            lotteryNumberGroupsMap.put(group.getName(), group);

            // The chain advances only here, after a parsed reply: code 0 starts code 1, code 1
            // starts code 2, and code 2 ends it by rebuilding the screen on the UI thread.
            if(type == 0){
                getJCList();
            }else if(type == 1){
                getHighFrequencyList();
            }else{
                try{
                    // Skips the rebuild when the fragment has lost its activity or the activity is
                    // finishing, since initListView needs a live context.
                    if(getActivity() == null) return;
                    if(getActivity() != null && getActivity().isFinishing()) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initListView();
                            pb_numbers.setVisibility(View.GONE);
                            ib_more.setVisibility(View.VISIBLE);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }
        }catch (JsonSyntaxException | IllegalStateException e){
            Log.d("parse json: " + content + ",", e.getMessage());
            pb_numbers.setVisibility(View.GONE);
            ib_more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String failMessage) {

    }

    /**
     * Shows the spinner, hides the refresh button and posts the first request with code 0 and no
     * form fields; requestReceiver gets the reply. An exception while starting the post is only
     * printed.
     */
    private void getList() {
        pb_numbers.setVisibility(View.VISIBLE);
        ib_more.setVisibility(View.GONE);
        try{
            ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getLotNumber_Base_Url(getContext()) + "KJdata.php?action=all", 0, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(getContext()));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void getJCList() {
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

        List<NameValuePair> commonNameValuePairList = CommonUtil.getCommonParametersWithUser(getContext());//添加固定参数
        List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        // All common parameters, including user data, are joined into one string, encoded by
        // Authcode.Encode with a fixed key and sent as the single field code.
        nameValuePairList.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonNameValuePairList), "YOUR_AUTHCODE_KEY")));

        // Request code 1 routes the reply to the 竞彩/足彩 group.
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(getContext()) + "/dg/info/getslist?src=app", 1, nameValuePairList, requestReceiver, APPSUtil.getUserAgent(getActivity()));
    }

    private void getHighFrequencyList() {
        // Request code 2 marks the last request in the chain.
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getData_Base_Url(getContext()) + "get_gaopin_list_first", 2, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(getContext()));
    }

    /**
     * One callback serves all three requests, told apart by requestCode. Status 10200 with a
     * non-empty body counts as success and goes to parseJson; anything else falls back to the
     * saved copy.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, final String body) {
            if(status == 10200 && body != null && body.length() > 0){
                parseJson(body, requestCode);
            }else{
                // On failure every saved group is loaded into the map by name, replacing any
                // fetched group of the same name, and the screen is rebuilt from it.
                String lotteryNumberGroupCacheStr = PreferencesUtils.getString(getContext(), "preference_lottery_number_all");
                if(!StringUtils.isEmpty(lotteryNumberGroupCacheStr)){
                    try {
                        Gson gson = new Gson();
                        lotteryNumberGroupCache = gson.fromJson(lotteryNumberGroupCacheStr, LotteryNumberGroupCache.class);
                        for (int j = 0; j < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); j++) {
                            LotteryNumberGroup lotteryNumberGroup0 = lotteryNumberGroupCache.getLotteryNumberGroupList().get(j);
                            lotteryNumberGroupsMap.put(lotteryNumberGroup0.getName(), lotteryNumberGroup0);
                        }
                    }catch (Exception e){
                        Log.d("parse json: " + lotteryNumberGroupCacheStr + ",", e.getMessage());
                        pb_numbers.setVisibility(View.GONE);
                        ib_more.setVisibility(View.VISIBLE);
                    }
                    initListView();
                }

                // A failed first request still moves on to code 1 so the other groups can load; a
                // failure of code 1 or 2 ends the chain with a rebuild, so after code 1 fails the
                // high-frequency request is not made.
                if(requestCode == 0){
                    getJCList();
                }else{
                    initListView();
                    pb_numbers.setVisibility(View.GONE);
                    ib_more.setVisibility(View.VISIBLE);
                }
            }

            // Runs after every reply, success or failure, so the spinner is hidden and the refresh
            // button shown as soon as the first reply arrives, while later requests may still be
            // pending.
            pb_numbers.setVisibility(View.GONE);
            ib_more.setVisibility(View.VISIBLE);
        }
    };

}
