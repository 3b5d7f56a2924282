/*
 * Shows the user's saved analysis plans in a pull-to-refresh list, with a radio group switching
 * the plan kind kept in an AnalyseFilter that may arrive with the launching intent. getList sends
 * one encoded POST that either lists plans or deletes one, and the shared requestReceiver tells
 * the replies apart by request code to update articleList, the adapter and the empty-state text.
 * delete confirms with a dialog and remembers the chosen item so the reply can drop it locally.
 * open copies the chosen plan into the filter and returns it as the activity result.
 */
package net.taltaria.activity.lebi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.AnalyseMylistAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.AnalyseFilter;
import net.taltaria.model.AnalyseHistory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 分析-我的方案
 */
public class AnalyseMyListActivity extends LCBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Its arctype picks both the checked radio button and the endpoint suffix; open fills it and
     * hands it back to the caller.
     */
    private AnalyseFilter analyseFilter;
    /**
     * Set when a delete is confirmed and cleared only after a successful reply removes the item,
     * so a failed delete leaves it set until the next confirmation overwrites it.
     */
    private AnalyseHistory deleteAnalyseHistory;

    private RadioGroup rg_type;
    private RadioButton rb_article;
    private RadioButton rb_dansha;
    private PullToRefreshListView refreshListView;
    private AnalyseMylistAdapter analyseAdapter;
    private TextView tv_nodata;


    /**
     * Replaced by a new list on every list reply rather than appended to, and passed to the
     * adapter through setData.
     */
    private List<AnalyseHistory> articleList = new ArrayList<AnalyseHistory>();
    /**
     * Reset to 1 before every list request, on pull-down and on a type change.
     */
    private int page = 1;

    /**
     * Handles both requests from getList: requestCode 0 is the delete reply and 1 is the list
     * reply. Only status 10200 with a non-empty body is processed.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        public void onResult(int status, int requestCode, String body) {
            if (status == 10200 && body != null && body.length() > 0) {
                if (requestCode == 0) {//删除列表项
                    if (!StringUtils.isEmpty(body)) {
                        BaseModel model = JSON.parseObject(body, BaseModel.class);
                        // Status "1" counts as success; any other status, or no model, falls to
                        // the failure toast.
                        if (model != null && model.getStatus().equals("1")) {
                            ToastUtils.toast(AnalyseMyListActivity.this, "删除成功");
                            // contains and remove compare by AnalyseHistory.equals, which matters
                            // if a newer list reply has already swapped in fresh objects.
                            if (null != deleteAnalyseHistory && articleList.contains(deleteAnalyseHistory)) {
                                articleList.remove(deleteAnalyseHistory);
                                analyseAdapter.setData(articleList, true);
                                deleteAnalyseHistory = null;
                            }
                            // Only the empty case switches views here; deleting the last row shows
                            // the no-data text and hides the list.
                            if (articleList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                refreshListView.setVisibility(View.GONE);
                            }
                        } else {
                            // Prefers the server's message and falls back to a fixed failure text.
                            ToastUtils.toast(AnalyseMyListActivity.this, model != null && model.getMessage() != null ? model.getMessage() : "删除失败");
                        }
                    } else {
                        ToastUtils.toast(AnalyseMyListActivity.this, "网络出现问题，请检查您的网络");
                    }
                } else if (requestCode == 1) {//列表
                    if (!StringUtils.isEmpty(body)) {
                        JSONArray jsonArray = JSON.parseArray(body);
                        // A fresh list means a refresh replaces the rows instead of duplicating
                        // them.
                        articleList = new ArrayList<AnalyseHistory>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each array element is parsed as an object, re-serialised and bound
                            // to AnalyseHistory, so a 3-element array yields 3 rows in the same
                            // order.
                            JSONObject json = JSON.parseObject(jsonArray.getString(i));
                            String jsonString = json.toJSONString();
                            AnalyseHistory model = JSON.parseObject(jsonString, AnalyseHistory.class);
                            articleList.add(model);
                        }
                        analyseAdapter.setData(articleList, true);

                        if (articleList.size() > 0) {//数据控件显示隐藏
                            tv_nodata.setVisibility(View.GONE);
                            refreshListView.setVisibility(View.VISIBLE);
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                            refreshListView.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.toast(AnalyseMyListActivity.this, "网络出现问题，请检查您的网络");
                    }
                    // Stops the pull indicator; delete replies skip this because they are never
                    // started by a pull.
                    refreshListView.onRefreshComplete();
                }
            } else {
                // Covers a non-10200 status or an empty body for either request.
                ToastUtils.toast(AnalyseMyListActivity.this, "网络出现问题，请检查您的网络");
                if (requestCode == 1)
                    refreshListView.onRefreshComplete();
            }
            // Runs on every path, matching the startProgress call made in getList.
            AnalyseMyListActivity.super.stopProgress();
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebi_analyse_mylist);

        // The "Filter" extra is optional; without it a default AnalyseFilter is used.
        if (this.getIntent().getExtras() != null)
            analyseFilter = (AnalyseFilter) this.getIntent().getExtras().get("Filter");
        if (analyseFilter == null)
            analyseFilter = new AnalyseFilter();
        findViewById(R.id.bt_back).setOnClickListener(this);

        initView();
    }

    private void initView() {
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rb_article = (RadioButton) findViewById(R.id.rb_article);
        rb_dansha = (RadioButton) findViewById(R.id.rb_dansha);
        rg_type.setOnCheckedChangeListener(this);
        // "dans" checks the dansha button and any other arctype the article button; check can fire
        // onCheckedChanged, which also requests the list.
        if (analyseFilter.getArctype().equals("dans"))
            rg_type.check(R.id.rb_dansha);
        else
            rg_type.check(R.id.rb_article);

        //下拉列表
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        // Only pull-down is enabled, as the pull-up callback below does nothing.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        analyseAdapter = new AnalyseMylistAdapter(this);
        refreshListView.setAdapter(analyseAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                getList(page, null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //不用上拉加载
            }
        });

        // Initial load of the list for the current arctype.
        getList(page, null);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_back) {
            finish();
        }
    }


    /**
     * A null item is ignored; the request goes out only when the positive button is pressed, and
     * cancel just closes the dialog.
     */
    public void delete(final AnalyseHistory analyseHistory) {
        if (analyseHistory == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定删除吗");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored in the field so the reply handler knows which row to remove.
                deleteAnalyseHistory = analyseHistory;
                getList(page, analyseHistory);
            }
        });
        builder.show();
    }

    /**
     * Copies lotid, kpi and eids into the filter while keeping its arctype, returns it as
     * RESULT_OK under "Filter" and closes; a null item does nothing.
     */
    public void open(AnalyseHistory analyseHistory) {
        if (analyseHistory == null)
            return;
        Intent intent = new Intent();
        analyseFilter.setLotid(analyseHistory.getLotid());
        analyseFilter.setKpi(analyseHistory.getKpi());
        analyseFilter.setEids(analyseHistory.getEids());
        intent.putExtra("Filter", analyseFilter);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * A non-null item turns the call into a delete: type "delete" plus the item id, sent with
     * request code 0; otherwise type "list" with request code 1.
     */
    private void getList(final int pager, AnalyseHistory deleteAnalyseHistory) {
        super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        parameters.add(new BasicNameValuePair("type", deleteAnalyseHistory != null ? "delete" : "list"));
        if (deleteAnalyseHistory != null)
            parameters.add(new BasicNameValuePair("id", deleteAnalyseHistory.getId()));
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // All parameters are joined into one string and encoded by Authcode with a fixed key, so
        // the server receives a single "code" field.
        nameValuePairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));

        String path = ConstantsURL.getLebi_Base_Url(this) + "/Analysis/myfangan";
        // For the "dans" type the endpoint becomes ".../Analysis/myfangands", and for every other
        // type it stays ".../Analysis/myfangan".
        if (analyseFilter.getArctype().equals("dans"))
            path += "ds";
        helper.httpPost(path, deleteAnalyseHistory != null ? 0 : 1, nameValuePairs, requestReceiver, userAgent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to arctype; an unknown id keeps the previous arctype but still
        // reloads.
        if (checkedId == R.id.rb_article) {
            this.analyseFilter.setArctype("arcs");
        } else if (checkedId == R.id.rb_dansha) {
            this.analyseFilter.setArctype("dans");
        } else if (checkedId == R.id.rb_period) {
            this.analyseFilter.setArctype("schs");
        }
        // Each type change starts again from page 1 and refetches, which also switches the
        // endpoint.
        page = 1;
        getList(page, null);
    }
}
