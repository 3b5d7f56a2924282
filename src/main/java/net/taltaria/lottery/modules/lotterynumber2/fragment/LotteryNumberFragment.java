/*
 * Shows the lottery results home screen, with a favourites row, a welfare/sports lottery row and a
 * competitive/football lottery row. getList fetches all results, and its callback hands the array
 * to parseJson with request code 0, which then calls getJCList. That second callback parses with
 * code 1, and only then is initListView run to redraw. All groups live in lotteryNumberGroupsMap,
 * keyed by name. saveToCache writes that map as JSON to one preference key, and showCache and
 * initListView read the same key back. Expand state and favourite flags live in the groups and
 * survive restarts through that cached JSON.
 */
package net.taltaria.lottery.modules.lotterynumber2.fragment;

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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.CommonNetworkService;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberJCListActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberGroup;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumberGroupCache;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.LCGridView;

/**
 * 开奖公告首页
 */
public class LotteryNumberFragment extends LCBaseFragment implements LoginListener {
    /**
     * Fixed order in which rows are drawn; index 0 is also the key under which the favourites
     * group is stored and rebuilt.
     */
    static final String[] groupTitles = {"我的收藏", "福彩/体彩", "竞彩/足彩"};
    /**
     * Group name to group, mixing freshly fetched groups with cached ones; saveToCache persists
     * every entry, but initListView draws only the names in groupTitles.
     */
    private final Map<String, LotteryNumberGroup> lotteryNumberGroupsMap = new HashMap<>();
    /**
     * Lotid to item taken from the cached groups, used to carry each item's favourite flag onto
     * freshly fetched items with the same lotid; cleared and refilled on every initListView.
     */
    private final Map<String, LotteryNumber> lotteryNumberMap = new HashMap<>();
    private ProgressBar pb_numbers;
    private RelativeLayout rl_push;
    /**
     * Last snapshot deserialized from the preference; it keeps its old value when the preference
     * is empty or fails to parse, and initListView still reads it then.
     */
    private LotteryNumberGroupCache lotteryNumberGroupCache;
    private LinearLayout ll_container;
    private ImageButton ib_refresh;
    private ImageButton ib_share;
    private View view;
    private final boolean hasGotToken = false;

    /**
     * Callback form of a request result: the request code selects the group name in parseJson, so
     * 0 and 1 map to the two fetched rows.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed; any other result falls back to the
            // cached groups.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                showCache();
            }
        }
    };

    public LotteryNumberFragment() {
    }

    /**
     * 获取新实例
     *
     * @return LotteryNumberFragment
     */
    public static LotteryNumberFragment getInstance(String options) {
        return new LotteryNumberFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_lotterynumber_home, null);

        pb_numbers = (ProgressBar) view.findViewById(R.id.pb_numbers);
        rl_push = view.findViewById(R.id.rl_push);
        // The push row opens the push settings screen; no result is expected back.
        rl_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        getContext(),
                        LotteryNumberPushSettingActivity.class);
                startActivity(intent);
            }
        });
        // The refresh button and the progress bar swap visibility: the bar is shown while a
        // request runs, and the button returns when loading ends or fails.
        ib_refresh = view.findViewById(R.id.ib_more);
        ib_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保持收藏数据，当前分组数据由服务器给定，重置
                lotteryNumberGroupsMap.clear();
                lotteryNumberMap.clear();

                // Redrawing right after the clear rebuilds the favourites group from the cache;
                // its items are then taken only from the other groups, which come back as the two
                // responses are parsed.
                initListView();
                getList();

            }
        });
        ib_share = view.findViewById(R.id.ib_share);
        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("示例站-彩票开奖公告", "示例站彩票开奖中心为广大彩民提供福彩、体彩的开奖结果. 福彩3D、双色球、七乐彩、快乐8、排列3、超级大乐透、排列5、7星彩等彩票开奖时间，彩票开奖结果。",
                        "https://m.lottery.example/win/index.html");
            }
        });
        // The request is started first and the cache is then drawn, so a saved snapshot fills the
        // screen and hides the progress bar; with no snapshot the bar stays until a callback hides
        // it.
        getList();
        showCache();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
    }

    @Override
    public void onLoginSuccess(User user) {
    }

    @Override
    public void onLoginFailed(String failMessage) {

    }

    /**
     * 展示缓存的内容
     */
    private void showCache() {
        // Puts every cached group into the map by name, overwriting any entry with the same name;
        // with an empty preference nothing happens, including no redraw.
        String json = PreferencesUtils.getString(getContext(), "preference_lottery_number_all");
        if (!StringUtils.isEmpty(json)) {
            try {
                lotteryNumberGroupCache = new Gson().fromJson(json, LotteryNumberGroupCache.class);
                for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                    LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);
                    lotteryNumberGroupsMap.put(lotteryNumberGroup.getName(), lotteryNumberGroup);
                }
            } catch (Exception ex) {
                Log.d("parse json: " + json + ",", ex.getMessage());
            }
            // Runs even when parsing failed, so the list is redrawn from whatever groups the map
            // already holds.
            initListView();
            pb_numbers.setVisibility(View.GONE);
            ib_refresh.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Clears old rows and the lotid index before rebuilding, so repeated calls never stack
        // duplicate rows.
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        lotteryNumberMap.clear();

        //初始化收藏
        String json = PreferencesUtils.getString(getContext(), "preference_lottery_number_all");
        // Only the cached favourites group is taken here, the first whose name matches; other
        // cached groups are read below just for their flags.
        if (!StringUtils.isEmpty(json)) {
            try {
                lotteryNumberGroupCache = new Gson().fromJson(json, LotteryNumberGroupCache.class);
                for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                    LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);
                    if(lotteryNumberGroup.getName().equals("我的收藏")){
                        lotteryNumberGroupsMap.put(lotteryNumberGroup.getName(), lotteryNumberGroup);
                        break;
                    }
                }
            } catch (Exception ex) {
                Log.d("parse json: " + json + ",", ex.getMessage());
            }
        }
        // For each cached group that is also in the map, its saved expand state is copied onto the
        // map's entry, so a freshly fetched group reopens as the user left it.
        if (lotteryNumberGroupCache != null) {
            lotteryNumberMap.clear();
            //保持展开闭合状态
            for (int i = 0; i < lotteryNumberGroupCache.getLotteryNumberGroupList().size(); i++) {
                //保持收藏和展开状态
                LotteryNumberGroup newLotteryNumberGroup = lotteryNumberGroupCache.getLotteryNumberGroupList().get(i);
                if (lotteryNumberGroupsMap.containsKey(newLotteryNumberGroup.getName())) {
                    lotteryNumberGroupsMap.get(newLotteryNumberGroup.getName()).setExpand(newLotteryNumberGroup.isExpand());
                }
                // If a lotid appears in more than one cached group, the later group in the cache
                // list wins.
                for (int k = 0; k < newLotteryNumberGroup.getList().size(); k++) {
                    LotteryNumber lotteryNumber = newLotteryNumberGroup.getList().get(k);
                    lotteryNumberMap.put(lotteryNumber.getLotid(), lotteryNumber);
                }
            }
        }

        //初始化收藏内容
        LotteryNumberGroup collections = null;
        // The favourites list is emptied before the scan below; otherwise its own items would be
        // collected again and show twice.
        if (lotteryNumberGroupsMap.size() > 0 && lotteryNumberGroupsMap.containsKey(groupTitles[0])) {
            collections = lotteryNumberGroupsMap.get(groupTitles[0]);
            collections.setList(new ArrayList<>());
        } else {
            //默认
            collections = new LotteryNumberGroup();
            collections.setName(groupTitles[0]);
            lotteryNumberGroupsMap.put(groupTitles[0], collections);
        }
        List<LotteryNumber> collectList = new ArrayList<>();
        // Every group, including the emptied favourites one, is scanned; each item takes its
        // favourite flag from the cached item with the same lotid. For example, a fetched item
        // with lotid p3 whose cached copy is marked is added to the favourites list.
        for (String key : lotteryNumberGroupsMap.keySet()) {
            LotteryNumberGroup lotteryNumberGroup = lotteryNumberGroupsMap.get(key);
            if (lotteryNumberGroup != null && lotteryNumberGroup.getName() != null) {
                if (lotteryNumberGroupsMap.containsKey(lotteryNumberGroup.getName())) {
                    lotteryNumberGroup.setExpand(lotteryNumberGroupsMap.get(lotteryNumberGroup.getName()).isExpand());
                }
                for (int j = 0; j < lotteryNumberGroup.getList().size(); j++) {
                    LotteryNumber lotteryNumber = lotteryNumberGroup.getList().get(j);
                    if (lotteryNumberMap.containsKey(lotteryNumber.getLotid()))
                        lotteryNumber.setCollect(lotteryNumberMap.get(lotteryNumber.getLotid()).isCollect());
                    if (lotteryNumber.isCollect()) {
                        collectList.add(lotteryNumber);
                    }
                }
            }
        }

        collections.setList(collectList);
        lotteryNumberGroupsMap.put(groupTitles[0], collections);
        // The maps and the favourites group are already updated at this point; only the view
        // building is skipped when there is no activity or it is finishing.
        try {
            if (getActivity() == null) {
                return;
            }
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
        } catch (Exception ex) {
            return;
        }

        //开始遍历展示
        for (String title : groupTitles) {
            LotteryNumberGroup row = lotteryNumberGroupsMap.get(title);
                    if(row!=null && row.getName()!=null){
            LinearLayout rowLinearLayout = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_bbs_board_gird, ll_container, false);
            LinearLayout rowTitleLinearLayout = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_bbs_board_title, ll_container, false);

            TextView tvTitle = rowTitleLinearLayout.findViewById(R.id.tv_title);
            // The title shows an arrow for the state and the item count in brackets, e.g. an
            // expanded group of 8 items reads "▽ 福彩/体彩(8)".
            if (row.isExpand()) {
                rowLinearLayout.setVisibility(View.VISIBLE);
                tvTitle.setText("▽ " + row.getName() + '(' + row.getList().size() + ')');
            } else {
                rowLinearLayout.setVisibility(View.GONE);
                tvTitle.setText("▷ " + row.getName() + '(' + row.getList().size() + ')');
            }
            TextView tvTip = rowTitleLinearLayout.findViewById(R.id.tv_tip);
            tvTip.setText("长按：收藏、复制、分享");
            tvTip.setVisibility(View.VISIBLE);

            ll_container.addView(rowTitleLinearLayout);
            ll_container.requestLayout();
            ll_container.invalidate();

            // Tapping a title toggles the grid below it; the text is chosen from the state before
            // the flip, and the new state is saved at once so it survives a restart.
            rowTitleLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (row.isExpand()) {
                        rowLinearLayout.setVisibility(View.GONE);
                        tvTitle.setText("▷ " + row.getName() + '(' + row.getList().size() + ')');
                    } else {
                        rowLinearLayout.setVisibility(View.VISIBLE);
                        tvTitle.setText("▽ " + row.getName() + '(' + row.getList().size() + ')');
                    }
                    row.setExpand(!row.isExpand());
                    saveToCache();
                }
            });
            // The grid is filled before it is added, so the row is complete when it first appears.
            setGridView(rowLinearLayout, row);
            ll_container.addView(rowLinearLayout);
            ll_container.requestLayout();
            ll_container.invalidate();
        }
    }

        }

    /**
     * 设置待展示的内容
     * @param rowLinearLayout
     * @param row
     */
    public void setGridView(LinearLayout rowLinearLayout, LotteryNumberGroup row) {
        // Builds a one-column grid over the group's own list, so item positions from the click
        // listeners index that list directly.
        LCGridView gv = (LCGridView) rowLinearLayout.findViewById(R.id.gridview);
        gv.setNumColumns(1);
        gv.setHorizontalSpacing(0);
        // The grid spacing methods take pixels, so this is 6 px between items.
        gv.setVerticalSpacing(6);
        gv.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去除选中效果
        LotteryNumberAdapter adapter = new LotteryNumberAdapter(getContext());
        adapter.setData(row.getList(), true);
        gv.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is read from the group's list, which is the list handed to the
                // adapter.
                LotteryNumber item = row.getList().get(i);
                if (item != null) {
                    Intent intent;
                    // Lotid s_fb opens the competitive list for the item's draw date; every other
                    // lotid opens the single-lottery list with the whole item, which putExtra
                    // allows only if LotteryNumber is Serializable or Parcelable.
                    if (item.getLotid().equals("s_fb")) {
                        intent = new Intent(
                                getContext(),
                                LotteryNumberJCListActivity.class);
                        intent.putExtra("date", item.getKjdate());
                    } else {
                        intent = new Intent(
                                getContext(),
                                LotteryNumberSingleListActivity.class);
                        intent.putExtra("lotteryNumber", item);
                    }
                    startActivity(intent);
                }
            }
        });
        gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Long press offers share, toggling the favourite, and copying the result, in one
                // dialog titled with the lottery name.
                LotteryNumber item = row.getList().get(i);
                String lotteryName = item.getLotteryName();
                // Lotid sfc gets a combined title covering both of its play types.
                if (item.getLotid().equals("sfc")) {
                    lotteryName = "胜负彩/任选9";
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(lotteryName)
                        .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                String shareurl = "https://m.lottery.example";
                                // Only lotids accepted by isLebiLotid get a per-lottery page;
                                // their ids are rewritten by plain substring replacement, e.g. p3
                                // becomes "/win/list/lotid/pl3.html" and qxc becomes "7xc". Other
                                // lotids share the bare site address.
                                if (LotteryNumberUtils.isLebiLotid(item.getLotid())) {
                                    shareurl += "/win/list/lotid/" + item.getLotid().replace("qxc", "7xc").replace("qlc", "7lc").replace("p3", "pl3")
                                            .replace("p5", "pl5") + ".html";
                                }
                                share("示例站-彩票开奖公告", LotteryNumberUtils.getLotnameByLotid(item.getLotid()) + '-' + item.getIssue() + "期开奖号码: " + CommonUtil.removeSpan(item.getWinnum()),
                                        shareurl);
                            }
                        })
                        .setNeutralButton(item.isCollect() ? "移除收藏" : "收藏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Records an analytics event for each toggle, whichever way it
                                // goes.
                                MobclickAgent.onEvent(getContext(), "kaijing_collect");
                                dialogInterface.cancel();
                                // The cache is written before the redraw because initListView
                                // reads favourite flags back from the cache; redrawing first would
                                // restore the old flag from the stale snapshot.
                                item.setCollect(!item.isCollect());
                                saveToCache();
                                initListView();
                            }
                        })
                        .setNegativeButton("复制开奖号码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //得到剪贴板管理器
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                // The copied text joins the lottery name, the issue and the
                                // winning number with markup spans removed, using an empty clip
                                // label.
                                cmb.setPrimaryClip(ClipData.newPlainText("", LotteryNumberUtils.getLotnameByLotid(item.getLotid()) + item.getIssue() + "期开奖号码: " + CommonUtil.removeSpan(item.getWinnum())));
                                Toast.makeText(getActivity(), "已经复制到剪贴板", Toast.LENGTH_LONG).show();
                            }
                        })
                        .show();
                return true;
            }
        });

    }

    /**
     * Saves every group in the map, displayed or not, as one JSON snapshot under the key that
     * showCache and initListView read; group order follows the HashMap and is not fixed.
     */
    private void saveToCache() {
        LotteryNumberGroupCache lotteryNumberGroupCache = new LotteryNumberGroupCache();

        lotteryNumberGroupCache.setLotteryNumberGroupList(new ArrayList<LotteryNumberGroup>(lotteryNumberGroupsMap.values()));

        PreferencesUtils.putString(getContext(), "preference_lottery_number_all", GsonUtils.objectToJson(lotteryNumberGroupCache));

    }

    /**
     * An empty response returns at once, so the chain to the second request and the redraw is
     * skipped for that call.
     */
    private void parseJson(String result, int requestCode) {
        if (StringUtils.isEmpty(result)) {
            return;
        }
        try {
            // The body must be a JSON array; an object or bad syntax throws one of the two caught
            // exceptions.
            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();

            List<LotteryNumber> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement jsonElement = jsonArray.get(i);
                LotteryNumber lotteryNumber = new Gson().fromJson(jsonElement, LotteryNumber.class);
                list.add(lotteryNumber);
            }
            LotteryNumberGroup lotteryNumberGroup = new LotteryNumberGroup();
            // Code 0 names the welfare/sports group and code 1 the competitive/football group,
            // matching groupTitles; any other code gives a name that has no row.
            lotteryNumberGroup.setName(requestCode == 0 ? "福彩/体彩" : (requestCode == 1 ? "竞彩/足彩" : "高频彩票"));
            lotteryNumberGroup.setList(list);
            lotteryNumberGroupsMap.put(lotteryNumberGroup.getName(), lotteryNumberGroup);
        } catch (JsonSyntaxException | IllegalStateException ex) {
            // On a parse failure the cached groups are loaded instead, and the chain below still
            // runs.
            Log.d("parse json: " + result + ",", ex.getMessage());
            showCache();
        }
        // After the first response the second request is started and drawing waits for it; after
        // any other code the list is redrawn now.
        if (requestCode == 0) {
            getJCList();
        } else {
            initListView();
            pb_numbers.setVisibility(View.GONE);
            ib_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 获取开奖号码列表
     */
    private void getList() {
        // Progress is shown before the request; each path through the callbacks hides it again.
        pb_numbers.setVisibility(View.VISIBLE);
        ib_refresh.setVisibility(View.GONE);
        CommonNetworkService.getInstance(APPSUtil.getUserAgent(getActivity())).getAllLotNumbers(getActivity(), new CommonNetworkService.OnCommonNetworkListener() {
            @Override
            public void onSuccess(String response) {
                // Code 0 makes parseJson start the competitive request, so the two rows are drawn
                // together once that second response arrives.
                parseJson(response, 0);
                pb_numbers.setVisibility(View.GONE);
                ib_refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String response) {
                // A failed first request still draws from the cache and then fetches the
                // competitive list.
                showCache();
                getJCList();
            }
        });
    }

    /**
     * 竞彩列表
     */
    private void getJCList() {
        // Its success parses with code 1, which triggers the redraw.
        CommonNetworkService.getInstance(APPSUtil.getUserAgent(getActivity())).getJCList(getActivity(), new CommonNetworkService.OnCommonNetworkListener() {
            @Override
            public void onSuccess(String response) {
                parseJson(response, 1);
                pb_numbers.setVisibility(View.GONE);
                ib_refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String response) {
                // On failure only the loading state is cleared; rows already drawn remain.
                pb_numbers.setVisibility(View.GONE);
                ib_refresh.setVisibility(View.VISIBLE);
            }
        });
    }

}
