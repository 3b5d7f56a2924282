/*
 * Shows a home screen of chart shortcuts in collapsible groups, built from a network navigation
 * response and merged with state stored in preferences under "preference_zst_all". onCreate calls
 * getData, which draws at once from the cache when there is one and then requests the navigation
 * JSON. The receiver passes the body to parseJson, which refills charHomeList, and initGridView
 * then redraws. initGridView copies each group's expand state and each item's collect state from
 * the cached copy, matched by group name and item key, and puts a 我的收藏 group of the collected
 * items first. Toggling a group or a favourite writes charHomeList back through saveToCache.
 */
package net.taltaria.lottery.modules.zst.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.adapter.ChartHomeAdapter;
import net.taltaria.lottery.modules.zst.model.ChartHome;
import net.taltaria.lottery.modules.zst.model.ChartHomeCache;
import net.taltaria.lottery.modules.zst.model.ChartHomeItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.LCGridView;

public class ChartHomeActivity extends LCBaseActivity implements LoginListener {
    /**
     * Last cache read by initGridView; it is kept across calls, so when the preference is blank
     * the map step reuses the previous read.
     */
    private ChartHomeCache charHomeCache;
    private LinearLayout ll_container;
    /**
     * The groups that are both shown and saved: parseJson refills it, initGridView puts the
     * favourites group in front, and saveToCache serialises it.
     */
    private final List<ChartHome> charHomeList = new ArrayList<ChartHome>();
    /**
     * Group name to cached group, rebuilt on each draw so that freshly parsed groups get back
     * their expand flag.
     */
    private final Map<String, ChartHome> charHomeMap = new HashMap<String, ChartHome>();
    /**
     * Item key to cached item, so collect flags survive a refresh; when two items share a key, the
     * later one wins.
     */
    private final Map<String, ChartHomeItem> itemMap = new HashMap<String, ChartHomeItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_home);
        MobclickAgent.onEvent(ChartHomeActivity.this, "zst");
        super.setBackButton(this);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtil.checkHost(this);
    }


    private void getData() {
        String json = PreferencesUtils.getString(this, "preference_zst_all");
        if (json == null || json.length() == 0) {
            // Only a first run with no cache shows progress; with a cache the saved groups are
            // drawn at once and the request below only refreshes them.
            super.startProgress(this);
        } else {
            initGridView();
        }
        // Request code 0 is the only code the receiver handles.
        ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getTools_Base_Url(this) + "api/tubiao/nav", 0,
                requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed, and a redraw happens only when at
            // least one group was parsed. Any other result shows the network toast.
            if (status == 10200 && body != null && body.length() > 0) {
                switch (requestCode) {
                    case 0:
                        parseJson(body);
                        if (charHomeList != null && charHomeList.size() > 0) {
                            initGridView();
                        }
                        break;
                }
            } else {
                ToastUtils.toast(ChartHomeActivity.this, R.string.network_problem);
            }
            // Runs on every outcome, including when no progress was started because a cache
            // existed.
            ChartHomeActivity.super.stopProgress();
        }
    };

    private void parseJson(String result) {
        if (StringUtils.isBlank(result)) {
            return;
        }
        // Snapshot taken so that a failed parse can put back the groups already on screen.
        List<ChartHome> previous = new ArrayList<>(charHomeList);
        try {
            charHomeList.clear();
            // initGridView clears these maps again and refills them from the cache, so the entries
            // filled here last only until the next redraw.
            charHomeMap.clear();
            itemMap.clear();
            JsonParser jsonParser = new JsonParser();
            List<JsonObject> dataJson = new ArrayList<>();
            dataJson.add((JsonObject) jsonParser.parse(result).getAsJsonObject().get("flcp"));
            dataJson.add((JsonObject) jsonParser.parse(result).getAsJsonObject().get("tycp"));
            dataJson.add((JsonObject) jsonParser.parse(result).getAsJsonObject().get("gpcp"));
            // Groups keep the order flcp, tycp, gpcp, each item parsed by Gson from one element of
            // the group's data array.
            for (int i = 0; i < dataJson.size(); i++) {
                JsonObject sp = dataJson.get(i);
                ChartHome his = new ChartHome();
                // Group names are used as map keys.
                his.setGroupname(sp.get("name").getAsString());
                JsonArray data = sp.getAsJsonArray("data");
                List<ChartHomeItem> ilist = new ArrayList<>();
                for (int m = 0; m < data.size(); m++) {
                    JsonElement je = data.get(m);
                    ChartHomeItem it = new Gson().fromJson(je, ChartHomeItem.class);
                    ilist.add(it);
                    itemMap.put(it.getK(), it);
                }
                his.setList(ilist);
                charHomeList.add(his);
                charHomeMap.put(his.getGroupname(), his);
            }

            // A fixed group built locally and put at index 0, ahead of the parsed groups;
            // initGridView later puts 我的收藏 in front, giving 我的收藏, this group, flcp, tycp, gpcp.
            ChartHome chh = new ChartHome();
            chh.setGroupname("走势图（图感觉版本）");
            List<ChartHomeItem> chl = new ArrayList<>();
            ChartHomeItem chi = new ChartHomeItem();
            chi.setK("tgj_f3d");
            chi.setV("福彩3D");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_ssq");
            chi.setV("双色球");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_kl8");
            chi.setV("快乐8");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_qlc");
            chi.setV("七乐彩");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_pl3");
            chi.setV("排列3");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_dlt");
            chi.setV("大乐透");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_pl5");
            chi.setV("排列5");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_qxc");
            chi.setV("7星彩");
            chl.add(chi);
            chi = new ChartHomeItem();
            chi.setK("tgj_han41");
            chi.setV("海南4+1");
            chl.add(chi);
            chh.setList(chl);
            charHomeList.add(0, chh);
            charHomeMap.put(chh.getGroupname(), chh);
        } catch (Exception e) {
            // Any missing group or field ends parsing here. A page already shown gets its groups
            // back; otherwise the groups parsed so far stay, with no 图感觉 group.
            if (!previous.isEmpty()) {
                charHomeList.clear();
                charHomeList.addAll(previous);
            }
            Log.d("parse json: " + result + ",", e.getMessage());
        }
    }

    private void initGridView() {
        // Views are removed first because this method runs again after the cache load, after each
        // response and after each collect toggle; without it rows would stack.
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        // Cleared so the maps hold only what the cache read just below provides.
        charHomeMap.clear();
        itemMap.clear();
        List<ChartHome> list;

        String charHomeJson = PreferencesUtils.getString(this, "preference_zst_all");
        if (!StringUtils.isBlank(charHomeJson)) {
            charHomeCache = JSON.parseObject(charHomeJson, ChartHomeCache.class);
            // A non-empty list from a parse or an earlier draw wins over the cache; the cache then
            // supplies only the flags merged below.
            if (charHomeList != null && charHomeList.size() != 0) {
                list = charHomeList;
            } else {
                // The cached groups are the ones shown, so they are also the ones saveToCache keeps.
                charHomeList.addAll(charHomeCache.getCharHomeList());
                list = charHomeList;
            }
        } else {
            list = charHomeList;
        }

        //初始化缓存中的map
        if (charHomeCache != null && charHomeCache.getCharHomeList() != null) {
            // Starts at 1 because the first saved group is always 我的收藏: saveToCache runs only from
            // handlers set up after initGridView put it first. Its items duplicate items of other
            // groups, so skipping it keeps them out of the maps. The favourites group keeps
            // whatever expand state its own object carries.
            for (int m = 1; m < charHomeCache.getCharHomeList().size(); m++) {
                ChartHome su = charHomeCache.getCharHomeList().get(m);
                charHomeMap.put(su.getGroupname(), su);
                for (int n = 0; n < su.getList().size(); n++) {
                    ChartHomeItem tt = su.getList().get(n);
                    itemMap.put(tt.getK(), tt);
                }
            }
        }

        ChartHome my = null;
        if (list.size() > 0) {
            my = list.get(0);
        }

        // The favourites group is added only when missing, so a list restored from the cache,
        // which already starts with 我的收藏, doesn't get a second one; after a fresh parse the first
        // group is the 图感觉 group and a new 我的收藏 goes before it.
        if (my == null || !my.getGroupname().equals("我的收藏")) {
            my = new ChartHome();
            my.setGroupname("我的收藏");
            list.add(0, my);
        }
        // Favourites are rebuilt on every draw. For example, if tgj_ssq is flagged collected in
        // itemMap, the flag is copied onto the live item and that same object is added to sc, so
        // 我的收藏 shows it with count 1, and toggling it in either group changes both.
        ChartHome collection = list.get(0);
        List<ChartHomeItem> sc = new ArrayList<>();
        for (int n = 1; n < list.size(); n++) {
            ChartHome md = list.get(n);
            if (charHomeMap.containsKey(md.getGroupname())) {
                md.setExpand(charHomeMap.get(md.getGroupname()).isExpand());
            }
            for (int m = 0; m < md.getList().size(); m++) {
                ChartHomeItem it = md.getList().get(m);
                if (itemMap.containsKey(it.getK())) {
                    it.setCollect(itemMap.get(it.getK()).isCollect());
                }
                if (it.isCollect()) {
                    sc.add(it);
                }
            }
        }
        collection.setList(sc);

        for (int j = 0; j < list.size(); j++) {
            final ChartHome row = list.get(j);
            final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(ChartHomeActivity.this).inflate(
                    R.layout.view_bbs_board_gird, ll_container, false);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(ChartHomeActivity.this).inflate(
                    R.layout.view_bbs_board_title, ll_container, false);
            final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            // The arrow and the row visibility both follow the expand flag; an expanded group of 9
            // items shows "▽ name(9)".
            if (row.isExpand()) {
                ll_row.setVisibility(View.VISIBLE);
                tv_title.setText("▽ " + row.getGroupname() + "(" + row.getList().size() + ")");
            } else {
                ll_row.setVisibility(View.GONE);
                tv_title.setText("▷ " + row.getGroupname() + "(" + row.getList().size() + ")");
            }
            TextView tv_tip = (TextView) layout.findViewById(R.id.tv_tip);
            // The tip is shown only under the favourites heading.
            if (row.getGroupname().indexOf("我的收藏") > -1) {
                tv_tip.setVisibility(View.VISIBLE);
            }
            ll_container.addView(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read before it is flipped, so the view and the saved flag change
                    // together; saving keeps the new state for the next launch and the next merge.
                    if (row.isExpand()) {
                        ll_row.setVisibility(View.GONE);
                        tv_title.setText("▷ " + row.getGroupname() + "(" + row.getList().size() + ")");
                    } else {
                        ll_row.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + row.getGroupname() + "(" + row.getList().size() + ")");
                    }
                    row.setExpand(!row.isExpand());
                    saveToCache();
                }

            });
            setGridView(ll_row, row, j);
            ll_container.addView(ll_row);
        }
    }

    private void saveToCache() {
        ChartHomeCache noteCache = new ChartHomeCache();
        noteCache.setCharHomeList(charHomeList);
        PreferencesUtils.putString(ChartHomeActivity.this, "preference_zst_all", GsonUtils.objectToJson(noteCache));
    }

    public void setGridView(LinearLayout layout, final ChartHome row, int j) {
        LCGridView gridView = (LCGridView) layout.findViewById(R.id.gridview);
        // Colour 0 is fully transparent, so pressing an item shows no selector highlight.
        gridView.setSelector(new ColorDrawable(0));
        ChartHomeAdapter imgAdapter = new ChartHomeAdapter();
        imgAdapter.setData(row.getList(), true);
        gridView.setAdapter(imgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                // The item is taken by position from the same list handed to the adapter.
                ChartHomeItem note = row.getList().get(position);
                if (note != null) {
                    Intent intent = new Intent(ChartHomeActivity.this, ChartListActivity.class);
                    // ChartListActivity receives the item key as lotid and its label as lotname.
                    intent.putExtra("lotid", note.getK());
                    intent.putExtra("lotname", note.getV());
                    startActivity(intent);
                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final ChartHomeItem plate = row.getList().get(position);
                new AlertDialog.Builder(ChartHomeActivity.this)
                        .setTitle(plate.getV())
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setNeutralButton(plate.isCollect() ? "移除收藏" : "收藏", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                MobclickAgent.onEvent(ChartHomeActivity.this, "zst_collect");
                                dialog.cancel();
                                plate.setCollect(!plate.isCollect());
                                // Saving must come before initGridView, because the redraw reads
                                // the cache again and copies collect flags from it; redrawing
                                // first would bring back the old flag.
                                saveToCache();
                                initGridView();
                            }
                        }).show();
                // Returning true consumes the long press, so the item click that opens the chart
                // list does not also fire.
                return true;
            }
        });
    }

    @Override
    public void onLoginSuccess(User user) {
    }

    @Override
    public void onLoginFailed(String failMessage) {
    }
}
