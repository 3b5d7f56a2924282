/*
 * Builds a menu screen of four collapsible groups of tiles. Tapping a tile opens the activity
 * stored on its item, and long-pressing it toggles a favorite flag. Group 0 is a favorites group
 * gathered from flagged items in the other groups and deduplicated by item id. Expand states and
 * favorite flags live in discoverGroupList, are saved as JSON in preferences on each toggle, and
 * are restored on later launches from the copy read in onCreate. getData builds the groups,
 * initGridView renders them and regathers favorites, and saveToCache persists the live list.
 */
package net.taltaria.activity.lebi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.activity.lebinew.WebTeYaoAPPActivity;
import net.taltaria.adapter.DiscoverListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.DiscoverGroup;
import net.taltaria.model.DiscoverItem;
import net.taltaria.model.LebiCache;

public class LebiIndexActivity extends LCBaseActivity implements View.OnClickListener {
    /**
     * Live model for the screen: getData always puts the favorites group at index 0 and builds
     * indexes 1 to 3 fresh, so positions line up with a cache saved from this same list.
     */
    private List<DiscoverGroup> discoverGroupList = new ArrayList<>();
    private LinearLayout ll_container;
    /**
     * Snapshot parsed in onCreate and never reassigned, so it keeps launch-time state even after
     * saveToCache writes newer state; it stays null when no JSON was stored.
     */
    private LebiCache lebiCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        // Logs the lebi_main analytics event once per creation of this screen.
        MobclickAgent.onEvent(this, "lebi_main");
        setBackButton(this);
        hideHeaderButton(this, R.id.iv_updown);

        TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_title.setText("乐币点播");

        // saveToCache writes this key with Gson and it is read here with fastjson; a blank value
        // leaves lebiCache null, so getData starts from defaults.
        String json = PreferencesUtils.getString(this, "PreferenceLebiCache");

        if (!StringUtils.isBlank(json)) {
            lebiCache = JSON.parseObject(json, LebiCache.class);
        }

        // getData already renders once, and within one pass favorites are gathered before flags
        // are restored, so the second pass below gathers favorites using the flags the first pass
        // restored from the cache.
        getData();
        initGridView(false);

    }

    /**
     * Item ids join the group id and position, so gid lbmr gives lbmr_0 to lbmr_2; restoring from
     * cache matches by position within the group, so reordering entries shifts which saved flag
     * each item gets.
     */
    private List<DiscoverItem> getMingren(DiscoverGroup group) {
        List<DiscoverItem> items = new ArrayList<>();

        DiscoverItem tuijian = new DiscoverItem("名人推荐", group.getGid() + "_0", DiscoverItem.TypeEnum.ACTIVITY);
        tuijian.setClassname(WebTeYaoAPPActivity.class);
        items.add(tuijian);

        DiscoverItem mingrenliebiao = new DiscoverItem("名人列表", group.getGid() + "_1", DiscoverItem.TypeEnum.ACTIVITY);
        mingrenliebiao.setClassname(MingrenGridActivity.class);
        items.add(mingrenliebiao);

        DiscoverItem paihang = new DiscoverItem("名人排行", group.getGid() + "_2", DiscoverItem.TypeEnum.ACTIVITY);
        paihang.setClassname(MingrenRankActivity.class);
        items.add(paihang);

        return items;

    }

    /**
     * Every item built here is of ACTIVITY type, so a tap sends only the title extra.
     */
    private List<DiscoverItem> getLebi(DiscoverGroup group) {
        List<DiscoverItem> items = new ArrayList<>();

        DiscoverItem chengji = new DiscoverItem("乐币成绩",  group.getGid() + "_0", DiscoverItem.TypeEnum.ACTIVITY);
        chengji.setClassname(ResultListActivity.class);
        items.add(chengji);

        DiscoverItem fenxi = new DiscoverItem("乐币分析",  group.getGid() + "_1", DiscoverItem.TypeEnum.ACTIVITY);
        fenxi.setClassname(AnalyseActivity.class);
        items.add(fenxi);

        DiscoverItem xuanhao = new DiscoverItem("选号统计",  group.getGid() + "_2", DiscoverItem.TypeEnum.ACTIVITY);
        xuanhao.setClassname(TongjiNewActivity.class);
        items.add(xuanhao);


        DiscoverItem zhuanjia = new DiscoverItem("乐币专家",  group.getGid() + "_3", DiscoverItem.TypeEnum.ACTIVITY);
        zhuanjia.setClassname(ExpertListActivity.class);
        items.add(zhuanjia);

        DiscoverItem jingyan = new DiscoverItem("经验技巧",  group.getGid() + "_4", DiscoverItem.TypeEnum.ACTIVITY);
        jingyan.setClassname(JiQiaoListActivity.class);
        items.add(jingyan);

        DiscoverItem news = new DiscoverItem("新闻/帮助",  group.getGid() + "_5", DiscoverItem.TypeEnum.ACTIVITY);
        news.setClassname(LebiNewsListActivity.class);
        items.add(news);

        return items;
    }

    /**
     * Three entries open PredictListNewActivity, and their intents differ only in the title extra
     * carrying the item name. 名人排行 gets id lbph_4 here and lbmr_2 in the 名人 group, so both can be
     * favorites at once, since dedupe is by id.
     */
    private List<DiscoverItem> getPaihang(DiscoverGroup group) {
        List<DiscoverItem> items = new ArrayList<>();


        DiscoverItem hit = new DiscoverItem("胜率榜",  group.getGid() + "_0" , DiscoverItem.TypeEnum.ACTIVITY);
        hit.setClassname(PredictListNewActivity.class);
        items.add(hit);

        DiscoverItem lianhong = new DiscoverItem("连红榜",  group.getGid() + "_1" , DiscoverItem.TypeEnum.ACTIVITY);
        lianhong.setClassname(PredictListNewActivity.class);
        items.add(lianhong);

        DiscoverItem renqi = new DiscoverItem("人气榜",  group.getGid() + "_2" , DiscoverItem.TypeEnum.ACTIVITY);
        renqi.setClassname(ExpertPopListActivity.class);
        items.add(renqi);

        DiscoverItem tequan = new DiscoverItem("特推榜",  group.getGid() + "_3" , DiscoverItem.TypeEnum.ACTIVITY);
        tequan.setClassname(PredictListNewActivity.class);
        items.add(tequan);
        
        DiscoverItem mingren = new DiscoverItem("名人排行", group.getGid() + "_4" , DiscoverItem.TypeEnum.ACTIVITY);
        mingren.setClassname(MingrenRankActivity.class);
        items.add(mingren);

        return items;
    }

    private void getData(){

        discoverGroupList = new ArrayList<>();
        // With no cache or an empty cached list, favorites starts as an empty, expanded group;
        // otherwise the cached group 0 is reused and holds its saved items until initGridView
        // regathers them.
        if (lebiCache == null || lebiCache.getDiscoverGroupList().size() <= 0) {
            DiscoverGroup myCollect = new DiscoverGroup("我的收藏", "lbsc");
            myCollect.setExpand(true);
            myCollect.setItems(new ArrayList<DiscoverItem>());
            discoverGroupList.add(myCollect);
        } else {

            discoverGroupList.add(lebiCache.getDiscoverGroupList().get(0));
        }

        // Groups are appended in a fixed order, and initGridView pairs them with cached groups by
        // index only when both lists have the same size, so adding or removing a group drops all
        // restored state.
        DiscoverGroup lebi = new DiscoverGroup("乐币点播", "lbdb");
        lebi.setItems(getLebi(lebi));
        lebi.setExpand(true);
        discoverGroupList.add(lebi);

        DiscoverGroup lebipaihang = new DiscoverGroup("排行榜", "lbph");
        lebipaihang.setItems(getPaihang(lebipaihang));
        lebipaihang.setExpand(true);
        discoverGroupList.add(lebipaihang);


        DiscoverGroup mingren = new DiscoverGroup("名人", "lbmr");
        mingren.setItems(getMingren(mingren));

        mingren.setExpand(true);
        discoverGroupList.add(mingren);

        initGridView(false);
    }

    private void initGridView(boolean isCollect) {


        // Each call clears and re-inflates every row, so adapters and listeners from an earlier
        // pass go away with their views.
        ll_container = (LinearLayout) findViewById(R.id.ll_container);

        ll_container.removeAllViews();
        // Favorites are rebuilt if a cache was loaded in onCreate or after a toggle. They are gathered before
        // the restore loop below, so they use flags as they stand before this pass.
        if (lebiCache != null || isCollect) //需要更新我的收藏信息
        {

            DiscoverGroup myCollect = discoverGroupList.get(0);

            List<DiscoverItem> myCollects = new ArrayList<>();
            List<String> ids = new ArrayList<>();

            // Starts at 1 to skip the favorites group. The gathered items are the same objects as
            // in their source groups, so toggling a tile inside favorites also flips the source
            // item. For example, flagging lbdb_2 and lbmr_2 yields two favorites in group order.
            for (int i = 1; i < discoverGroupList.size(); i++) {
                for (int j = 0; j < discoverGroupList.get(i).getItems().size(); j++) {

                    DiscoverItem item = discoverGroupList.get(i).getItems().get(j);
                    if (item.isCollect() && !ids.contains(item.getItemId())) {
                        myCollects.add(item);
                        ids.add(item.getItemId());
                    }
                }
            }
            myCollect.setItems(myCollects);
        }


        for (int i = 0; i < discoverGroupList.size(); i++) {

            final DiscoverGroup group = discoverGroupList.get(i);


            // Restores state only while the launch snapshot has as many groups as the live list,
            // which is four here.
            if (lebiCache != null && lebiCache.getDiscoverGroupList().size() == discoverGroupList.size()) {

                // A toggle pass sets isCollect true and skips this, because lebiCache still holds
                // launch-time state and would undo expand states and flags just changed in memory.
                if (!isCollect)
                    group.setExpand(lebiCache.getDiscoverGroupList().get(i).isExpand());

                // Group 0 is skipped because its items are regathered above; flags are copied by
                // position j, and only where the cached group has an item at j.
                if (i > 0 && !isCollect) {
                    for (int j = 0; j < group.getItems().size(); j++) {
                        DiscoverItem item = group.getItems().get(j);
                        if (lebiCache.getDiscoverGroupList().get(i).getItems().size() > j)
                            item.setCollect(lebiCache.getDiscoverGroupList().get(i).getItems().get(j).isCollect());
                    }
                }
            }

            final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.view_bbs_board_gird, ll_container, false);
            final LinearLayout ll_title = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.view_bbs_board_title, ll_container, false);
            final TextView tv_title = (TextView) ll_title.findViewById(R.id.tv_title);

            // The title shows an arrow for the state plus the item count, so an expanded 排行榜 reads
            // ▽ 排行榜(5).
            if (group.isExpand()) {
                ll_row.setVisibility(View.VISIBLE);
                tv_title.setText("▽ " + group.getGroupName() + "(" + group.getItems().size() + ")");
            } else {
                ll_row.setVisibility(View.GONE);
                tv_title.setText("▷ " + group.getGroupName() + "(" + group.getItems().size() + ")");
            }


            TextView tv_tip = (TextView) ll_title.findViewById(R.id.tv_tip);
            // The tip view is shown only for the favorites group, matched by its name.
            if (group.getGroupName().indexOf("我的收藏") > -1) {
                tv_tip.setVisibility(View.VISIBLE);
            }

            ll_container.addView(ll_title);
            ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Visibility and title are set from the old state before the flag flips; the
                    // view is not rebuilt, and the new state is saved at once.
                    if (group.isExpand()) {
                        ll_row.setVisibility(View.GONE);
                        tv_title.setText("▷ " + group.getGroupName() + "(" + group.getItems().size() + ")");
                    } else {
                        ll_row.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + group.getGroupName() + "(" + group.getItems().size() + ")");
                    }
                    group.setExpand(!group.isExpand());


                    saveToCache();
                }
            });
            setGridView(ll_row, group, i);
            ll_container.addView(ll_row);
        }


    }

    /**
     * Serializes the whole live list, including item flags and the favorites group, replacing the
     * stored JSON; lebiCache is left as is, so only the next launch reads this.
     */
    private void saveToCache() {
        LebiCache lcache = new LebiCache();
        lcache.setDiscoverGroupList(discoverGroupList);
        PreferencesUtils.putString(this, "PreferenceLebiCache", GsonUtils.objectToJson(lcache));
    }


    /**
     * 设置gridView的一些属性
     *
     * @param ll_row
     */
    public void setGridView(LinearLayout ll_row, final DiscoverGroup row, final int position) {
        LCGridView gridview = (LCGridView) ll_row.findViewById(R.id.gridview);
        // Fully transparent selector, so tapped tiles show no highlight.
        gridview.setSelector(new ColorDrawable(0x00000000));
        DiscoverListAdapter mSchemeListAdapter = new DiscoverListAdapter();

        // The adapter and both click handlers share row.getItems(), so a grid position indexes the
        // same item list.
        mSchemeListAdapter.setData(row.getItems(), true);
        gridview.setAdapter(mSchemeListAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                DiscoverItem item = row.getItems().get(position);
                if (item != null) {
                    if (!StringUtils.isBlank(item.getUmengId())) {
                        MobclickAgent.onEvent(LebiIndexActivity.this, item.getUmengId());
                    }

                    // Only the two activity types start anything; other types just log the event.
                    // Items built in this class are all ACTIVITY, so they get no lotid extra.
                    if (item.getType() == DiscoverItem.TypeEnum.ACTIVITY
                            || item.getType() == DiscoverItem.TypeEnum.ACTIVITYWITHLOTID) {
                        Intent intent = new Intent(LebiIndexActivity.this, item
                                .getClassname());
                        if (item.getType() == DiscoverItem.TypeEnum.ACTIVITYWITHLOTID)
                            intent.putExtra("lotid", item.getLotid());
                        intent.putExtra("title", item.getName());

                        startActivity(intent);
                    }
                }

            }
        });

        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

                final DiscoverItem item = row.getItems().get(position);

                // Skips the dialog while the activity is finishing, since showing one then fails
                // without a live window.
                if (!isFinishing()) {

                    // The positive button labeled 取消 only closes the dialog; the neutral button's
                    // label follows the item's current flag.
                    new android.app.AlertDialog.Builder(LebiIndexActivity.this)
                            .setTitle(item.getName())
                            .setPositiveButton("取消",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.cancel();
                                        }
                                    })
                            .setNeutralButton(item.isCollect() ? "移除收藏" : "收藏",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.cancel();

                                            // Flip, persist, then rebuild with isCollect true, so
                                            // favorites are regathered from the live flags and the
                                            // launch snapshot is not reapplied over them.
                                            item.setCollect(!item.isCollect());
                                            saveToCache();
                                            initGridView(true);

                                        }
                                    }).show();
                }
                // Returning true consumes the long press, so the tap handler does not also open
                // the item.
                return true;
            }
        });

    }
}
