/*
 * Shows a ranked list of indicator entries for one expert, for the lottery type picked in a radio
 * group. onCreate reads the Expert from the launching intent, wires the views and starts the first
 * load. getList posts an encoded request, requestReceiver checks the reply, and parseJson replaces
 * the adapter's data or shows the no-data view. Changing the radio selection or pulling down runs
 * getList again with the current lotid.
 */
package net.taltaria.activity.lebi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.ExpertKPIAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Expert;
import net.taltaria.model.ExpertKPI;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExpertKPIScoreListActivity extends LCBaseActivity implements
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    private TextView tv_title, tv_nodata;
    private PullToRefreshListView refreshListView;
    private ExpertKPIAdapter expertKPIAdapter;
    private List<ExpertKPI> articleList = new ArrayList<ExpertKPI>();
    private RadioGroup rg_type;
    private String lotid = "3d";
    private String lotname;
    private Expert expert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_kpiscore);
        super.setBackButton(this);
        MobclickAgent.onEvent(this, "lebi_kpiscore");
        // The launching intent must carry an Expert under "expert"; the title and every request
        // read its name and eid.
        expert = (Expert) this.getIntent().getExtras().get("expert");

        findViewById(R.id.iv_updown).setVisibility(View.GONE);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(expert.getEname() + "10期指标排行");
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(this);
        RadioButton rb_3d = (RadioButton) findViewById(R.id.rb_3d);
        // The default lotid "3d" matches this pre-checked button, so the first request and the
        // highlighted tab agree.
        rb_3d.setChecked(true);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);
        expertKPIAdapter = new ExpertKPIAdapter(this);
        refreshListView.setAdapter(expertKPIAdapter);
        // BOTH is the mode only until the first successful parse, which narrows it to
        // PULL_FROM_START; the pull-up handler below does nothing.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Restores BOTH before reloading so the mode is reset on each refresh.
                        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        getList();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }
                });
        getList();
    }

    /**
     * Shows progress and sends one POST whose single "code" field is the joined user parameters
     * (converted lotid, eid, bangd) encoded by Authcode with a fixed key. Request code 0 routes
     * the reply to parseJson's only handled action, and requestReceiver stops the progress.
     */
    private void getList() {
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper
                .obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil
                .getCommonParametersWithUser(this);
        nameValuePairs.add(new BasicNameValuePair("lotid",
                LotteryNumberUtils.changeAsLebiLotid(lotid)));
        nameValuePairs.add(new BasicNameValuePair("eid", expert.getEid()));
        nameValuePairs.add(new BasicNameValuePair("bangd", "10"));// 10期
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs),
                "LEBI_URLCODE_API")));
        connectionHelper.httpPost(
                ConstantsURL.getLebi_Base_Url(this) + "/Experts/exppm", 0,
                paramsList, requestReceiver, userAgent);
    }

    /**
     * Expects a JSON object whose "list" field is an array of ExpertKPI objects; only action 0 is
     * handled.
     */
    private void parseJson(String json, int action) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        if (action == 0) {
            try {
                JSONArray array = JSONObject.parseObject(json).getJSONArray(
                        "list");
                // A reply without "list" shows the no-data view and ends the refresh without
                // touching the adapter.
                if(array==null){
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                    refreshListView.onRefreshComplete();
                    return;
                }
                // A fresh list each time, so a reload or lotid change replaces the earlier rows
                // instead of appending.
                articleList = new ArrayList<ExpertKPI>();
                for (int i = 0; i < array.size(); i++) {
                    ExpertKPI articleEntity = com.alibaba.fastjson.JSON
                            .parseObject(array.getString(i), ExpertKPI.class);
                    try{
                    	// Keeps only entries whose count parses as an int: "12" is added, while ""
                    	// or null throws NumberFormatException and the entry is dropped.
                    	Integer.parseInt(articleEntity.getCount());
                        articleList.add(articleEntity);
                }catch(NumberFormatException e ){
                	e.printStackTrace();
                }
                }
                // articleList was just assigned, so this branch always runs; the size check below
                // then switches back to the no-data view when every entry was dropped.
                if (articleList != null) {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    expertKPIAdapter.setData(articleList, true);
                }
                if (articleList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                refreshListView.onRefreshComplete();
            } catch (Exception e) {
                // Any parse failure is logged with the raw JSON as the tag and only ends the
                // refresh, leaving the current rows on screen.
                Log.d("parse json: " + json + ",", e.getMessage());
                refreshListView.onRefreshComplete();
            }
        }
    }

    /**
     * Only request code 0 with status 10200 and a non-empty body is parsed; anything else shows a
     * network toast. stopProgress runs in both cases to match startProgress in getList.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 0 && status == 10200 && body != null
                    && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(ExpertKPIScoreListActivity.this,
                        R.string.network_problem);
                refreshListView.onRefreshComplete();
            }
            ExpertKPIScoreListActivity.super.stopProgress();
        }
    };

    /**
     * Row taps are accepted but do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
    }

    /**
     * Maps each radio button to the lotid code sent to the server, for example rb_7lc to "qlc" and
     * rb_7xc to "qxc". An unknown id keeps the previous lotid but still reloads.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ssq:
                lotid = "ssq";
                break;
            case R.id.rb_dlt:
                lotid = "dlt";
                break;
            case R.id.rb_3d:
                lotid = "3d";
                break;
            case R.id.rb_pl3:
                lotid = "pl3";
                break;
            case R.id.rb_pl5:
                lotid = "pl5";
                break;
            case R.id.rb_7lc:
                lotid = "qlc";
                break;
            case R.id.rb_7xc:
                lotid = "qxc";
                break;
            case R.id.rb_sjh:
                lotid = "sjh";
                break;
            default:
                break;
        }
        getList();
    }

}
