/*
 * Shows one lottery's charts as titled grids, one grid per group, with group data loaded over HTTP
 * into a Chart. onCreate picks lotid from the intent, then from a cached preference, then "3d". It
 * derives lotname and the popup menu index from it. initView builds the lottery-type popup, loads
 * the stored favorites and sends the request. requestReceiver passes good bodies to parseJson,
 * which stores chart and rebuilds the grids. The popup listener switches lotid, saves it, reloads
 * favorites and requests again, and onResume rebuilds the grids from the held chart.
 */
package net.taltaria.lottery.modules.zst.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.zst.adapter.ChartListAdapter;
import net.taltaria.lottery.modules.zst.model.Chart;
import net.taltaria.lottery.modules.zst.model.ChartCollection;
import net.taltaria.lottery.modules.zst.model.ChartGroup;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

public class ChartListActivity extends LCBaseActivity {

    private ImageView iv_updown;
    private TextView tv_title;
    private PopmenuView lotTypePopmenuView;

    private LinearLayout ll_container;
    private String lotid;
    private String lotname;
    /**
     * Parsed response. It stays null until the first successful parse, and onResume relies on that
     * null to skip rebuilding before any data exists.
     */
    private Chart chart;//所有数据
    /**
     * Favorites for the current lotid, read from the preference key "PreferenceCharCollection_" +
     * lotid, or a new empty collection when nothing is stored.
     */
    private ChartCollection chartCollection;//我的收藏

    /**
     * Index into the popup menu list. It starts at 0 so onCreate can tell whether the default
     * branch below already set it.
     */
    private int lotTypeSelectedMenuItem = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_list);
        MobclickAgent.onEvent(this, "zst_zb");
        setBackButton(this);
        //1、获取传来的lotid、lotname
        Intent intent = getIntent();
        lotid = intent.getStringExtra("lotid");
        lotname = intent.getStringExtra("lotname");

        // No lotid in the intent, so fall back to the last lotid saved by the popup listener under
        // a key built from this class name.
        if(StringUtils.isBlank(lotid)) {
            //从缓存读
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + this.getClass().toString());
        }

        // Still blank: default to "3d" and menu index 1, so the intent's menu index is ignored.
        if(StringUtils.isBlank(lotid)) {
            //默认选中菜单第二项，从0计数，第二个为1
            lotTypeSelectedMenuItem = 1;
            lotid = "3d";
        }
        //lotTypeSelectedMenuItem仍为0时取intent里的值，
        //之后再利用lotid对应的lotname算出新的lotTypeSelectedMenuItem
        if(lotTypeSelectedMenuItem == 0){
            lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem",lotTypeSelectedMenuItem);
        }

        // A missing lotname is looked up from lotid, so the title and the menu match below always
        // have a name to work with.
        if(StringUtils.isEmpty(lotname)){
            lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(lotname);

        updateLotTypeSelectedMenuItem();

        initView();
    }

    /**
     * 根据已知的lotname,算出对应的菜单下标
     */
    private void updateLotTypeSelectedMenuItem(){
        // Matches lotname against the menu titles and keeps the first equal entry's index. If
        // nothing matches, the previous index stays.
        if(!StringUtils.isBlank(lotid)) {
            // Uses the same app-based list choice as initView, so the index lines up with the
            // popup's entries.
            ArrayList<String> listString = CommonUtil.getToolsLotNameList(APPSUtil.getCurrentApp(this) == APPSUtil.LCLEBI ? CommonUtil.TOOLSType.LEBI_ZST : CommonUtil.TOOLSType.CH_ZST);
            for (int i = 0; i < listString.size(); i++) {
                if(listString.get(i).equals(lotname)){
                    lotTypeSelectedMenuItem = i;
                    break;
                }
            }
        }
    }

    /**
     * Must run after lotid is final, because the storage key depends on it.
     */
    private void initChartCollection() {
        String value = PreferencesUtils.getString(this, "PreferenceCharCollection_" + lotid);
        if(!StringUtils.isBlank(value)) {
            chartCollection = JSON.parseObject(value, ChartCollection.class);
        }else {
            chartCollection = new ChartCollection(lotid);
        }
    }

    private void initView() {
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        // Only app LCCAIHUANG shows the arrow and lets the title open the lottery-type popup.
        if(APPSUtil.getCurrentApp(this) == APPSUtil.LCCAIHUANG){
            iv_updown.setOnClickListener(this);
            tv_title.setOnClickListener(this);
            iv_updown.setVisibility(View.VISIBLE);
        }else{
            iv_updown.setVisibility(View.GONE);
        }

        tv_title.setText(tv_title.getText().toString().replace("收费",""));

        final ArrayList<String> listString = CommonUtil.getToolsLotNameList(APPSUtil.getCurrentApp(this)==APPSUtil.LCLEBI? CommonUtil.TOOLSType.LEBI_ZST : CommonUtil.TOOLSType.CH_ZST);
        // Menu id 2 is the id the popup listener and closeMenu test for.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), listString,
                popupmenuClickListener, lotTypeSelectedMenuItem,2,PopmenuView.MENU_STYLE_GRID);

        FrameLayout fv_ad = (FrameLayout) findViewById(R.id.fl_ad);
        WebView wv_ad = (WebView) findViewById(R.id.wv_ad);
        if (!APPSUtil.showAD()) {
            wv_ad.setVisibility(View.GONE);
            fv_ad.setVisibility(View.GONE);
        }
        // The progress indicator is stopped in requestReceiver once any result arrives.
        super.startProgress(this);
        initChartCollection();
        getList();
    }

    /**
     * Clears the container first, because this runs on every response and every resume and would
     * otherwise stack duplicate grids.
     */
    private void initGridView() {
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        List<ChartGroup> listGroup = chart.getGroup();

        //往listGroup中加“我的收藏”
        if(chartCollection.getChartList().size() > 0){
            if(listGroup.size() > 0 ) {
                ChartGroup collectionGroup = new ChartGroup();
                collectionGroup.setGroupname("我的收藏");
                collectionGroup.setList(chartCollection.getChartList());
                if(listGroup.get(0).getGroupname().equals("我的收藏")){
                    listGroup.set(0,collectionGroup);
                }else {
                    listGroup.add(0, collectionGroup);
                }
            }
        } else if(chartCollection.getChartList().size() == 0){
            if(listGroup.size() > 0 && listGroup.get(0).getGroupname().equals("我的收藏")){
                listGroup.remove(0);
            }
        }

        // Each group adds two children: a title row, then its grid.
        for (int r = 0; r < listGroup.size(); r++) {
            ChartGroup group = listGroup.get(r);

            LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_char_title, ll_container, false);
            TextView tv_title = (TextView) ll_row.findViewById(R.id.tv_title);
            tv_title.setText(group.getGroupname());
            ll_container.addView(ll_row);

            LinearLayout ll_grid = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_char_gird, ll_container,false);
            //设置gridview
            setGridView(ll_grid, group, r);

            ll_container.addView(ll_grid);
        }
    }

    /**
     * 设置gridview
     */
    @SuppressWarnings("deprecation")
    public void setGridView(LinearLayout ll_grid, final ChartGroup row, int i) {
        LCGridView gridview = (LCGridView) ll_grid.findViewById(R.id.gridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter shows row.getList(), and the click handler indexes that same list by
        // position, so their order must match.
        final ChartListAdapter adapter = new ChartListAdapter(lotid);
        adapter.setData(row.getList(),true);
        adapter.setLotid(lotid);

        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //点击chart item 详情跳转
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                ChartItem item = row.getList().get(position);
                if (item != null) {
                    openContent(row, item);
                }
            }
        });

    }

    /**
     * Turns the title and arrow on or off together, so the popup cannot be reopened while a
     * request is running.
     */
    private void enableWidgets(boolean enable) {
        iv_updown.setEnabled(enable);
        tv_title.setEnabled(enable);
    }

    private final PopmenuView.PopupmenuClickListener popupmenuClickListener =  new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            // Only the lottery-type menu changes lotid. Any other menu id skips to the reload
            // below with the current lotid.
            if (menuId == 2) {//彩种
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();

                lotTypeSelectedMenuItem = position;

                ChartListActivity.this.lotid = LotteryNumberUtils.getLotidByTitle(title);
                ChartListActivity.this.lotname = title;

                // Saves the choice under the same key onCreate reads, so the next launch without a
                // lotid reopens this lottery.
                PreferencesUtils.putString(ChartListActivity.this, "PreferenceLastTimeLotid_" + ChartListActivity.this.getClass().toString(), ChartListActivity.this.lotid);
                chartCollection.setLotid(ChartListActivity.this.lotid);

                // Replaces chartCollection with the favorites stored for the new lotid.
                initChartCollection();
                // Overwrites the title-based lotname with the name mapped from lotid, which is the
                // value later passed to ChartActivity.
                ChartListActivity.this.lotname = LotteryNumberUtils.getLotnameByLotid(ChartListActivity.this.lotid);
                tv_title.setText(title);
            }
            // Request, progress and disabling happen for every menu id.
            startProgress(ChartListActivity.this);
            // The title and arrow stay disabled until a response arrives, which blocks a
            // second switch while loading.
            enableWidgets(false);
            getList();
        }
        @Override
        public void closeMenu(int menuId) {
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }
        }
    };

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // Status 10200 with a non-empty body counts as success. Any other result shows a
            // network toast and re-enables the widgets, and stopProgress runs in both cases.
            if (status == 10200 && body != null&& body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(ChartListActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                enableWidgets(true);
            }
            stopProgress();
        }
    };

    private void getList() {
        // Request code 0 is the only type parseJson handles.
        ConnectionHelper.obtainInstance().httpGet(getURL(), 0,
                requestReceiver, APPSUtil.getUserAgent(this));

    }

    /**
     * 此页借助于api接口获取 chart中的配置信息，但增加了图谷绝的列表接口
     */
    private String getURL() {
        // Default URL uses the mapped lotid. Ids starting with "tgj_" use the other base URL
        // instead: for example "tgj_abc" sends lotid=abc. Two ids are spelled out with fixed
        // values.
        String lotid = CommonUtil.getToolsLotid(this.lotid);

        String url = ConstantsURL.getTools_Base_Url(this) + "api/tubiao/zstgrouplist.html?lotid=" + lotid;

        if(this.lotid.equals("tgj_cqssc"))
        {
            url = ConstantsURL.getTuganjue_Base_Url(this) + "applist.php?lotid=cqssc&version=2";
        }
        else if(this.lotid.equals("tgj_f3d")){
            url = ConstantsURL.getTuganjue_Base_Url(this) + "applist.php?lotid=f3d&version=2";
        }
        else if(this.lotid.startsWith("tgj_")){
            String realLotid = this.lotid;
            // A bare "tgj_" fails the length test and is sent unchanged.
            if(this.lotid.startsWith("tgj_") && this.lotid.length() > "tgj_".length()){
                realLotid = this.lotid.substring("tgj_".length());
            }

            url = ConstantsURL.getTuganjue_Base_Url(this) + "applist.php?lotid="+realLotid+"&version=2";
        }

        return url;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first response there is nothing to rebuild. After it, favorites are re-read
        // so any change to the stored collection shows up.
        if(chart != null){
            initChartCollection();
            initGridView();
        }
    }

    private void parseJson(String json, int type) {
        if(StringUtils.isBlank(json)){
            return;
        }
        // A parse failure is only logged, and chart and the grids keep their previous state.
        // Widgets are re-enabled for any non-blank body.
        if (type == 0) {
            try {
                chart = JSON.parseObject(json, Chart.class);
                initGridView();
            } catch (Exception e) {
                Log.d("parse json: "+json+",", e.getMessage());
            }
        }
        enableWidgets(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Toggles the popup and flips the arrow icon to match. The popup opens with the current
        // selection highlighted.
        if (view.getId() == R.id.tv_title || view.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        }
    }

    private void openContent(ChartGroup listChart, ChartItem item) {
        Intent intent = new Intent(this, ChartActivity.class);
        intent.putExtra("enname", item.getEn());
        intent.putExtra("cnname", item.getCn());
        intent.putExtra("url", item.getUrl() != null? item.getUrl() : "");
        // Prefers the item's own group name, so a chart opened from the favorites group can carry
        // its real group rather than "我的收藏".
        String groupname = StringUtils.isEmpty(item.getGroupname()) ? listChart.getGroupname() : item.getGroupname();
        intent.putExtra("groupname", groupname);
        // Passes favorites, lotid and the whole chart so the next screen works from the same data.
        intent.putExtra("chartCollection", chartCollection);
        intent.putExtra("lotname",lotname);
        intent.putExtra("lotid", lotid);
        intent.putExtra("chart", chart);
        startActivity(intent);
    }

}
