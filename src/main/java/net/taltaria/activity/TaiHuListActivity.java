/*
 * Shows the riddle list from the taihu host as a pull-to-refresh list that pages through
 * ServerAPI.TAIHU_LIST. Pulling down resets page to 1 and pulling up increments it, and then
 * getList builds the URL and sends a GET. The single requestReceiver handles every reply: it
 * passes good bodies to parseJson and otherwise steps page back. articleList is shared across
 * replies, so page 1 replaces its contents, later pages append, and the adapter is handed the same
 * list each time.
 */
package net.taltaria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.TaiHuListAdapter;
import net.taltaria.common.ServerAPI;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.BaseModel;

/**
 * 太湖字谜: the riddle list of the taihu host (ServerAPI.TAIHU_LIST, one page per request), shown
 * with TaiHuListAdapter.
 */
public class TaiHuListActivity extends LCBaseActivity {

    private PullToRefreshListView refreshListView;
    private TaiHuListAdapter adapter;
    private TextView tv_nodata;
    private final List<Article> articleList = new ArrayList<Article>();
    /**
     * Number of the page last asked for. It starts at 1, and every failure path steps it back by
     * one (never below 1), so the next pull-up asks for the same page again.
     */
    private int page = 1;

    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            // 10200 is the status this code treats as a good reply; a blank body also counts as a
            // failure.
            if (status == 10200 && !StringUtils.isBlank(body)) {
                parseJson(body);
            } else {
                if (page > 1) {
                    page--;
                }
                ToastUtils.toast(TaiHuListActivity.this, R.string.network_problem);
            }
            // Both branches reach here, so the pull indicator and the progress dialog are cleared
            // whatever the outcome.
            refreshListView.onRefreshComplete();
            stopProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebinew_followed_list);
        setBackButton(this);
        ((TextView) findViewById(R.id.tv_title)).setText("太湖字谜");
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        adapter = new TaiHuListAdapter();
        refreshListView.setAdapter(adapter);
        // BOTH allows pulling down to reload from page 1 and pulling up to load the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getList();
            }
        });
        startProgress(this);
        getList();
    }

    private void getList() {
        // The {PAGE} token in the API path is replaced by the page number; for example, page 3
        // puts "3" in its place.
        String url = ConstantsURL.getTaihu_Base_Url(this) + ServerAPI.TAIHU_LIST.replace("{PAGE}", page + "");
        ConnectionHelper.obtainInstance().httpGet(url, 0, requestReceiver, userAgent);
    }

    private void parseJson(String json) {
        try {
            // The body is read twice: once as BaseModel for the success flag, and once as a raw
            // object to reach its "data" array.
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            JSONArray array = JSON.parseObject(json).getJSONArray("data");
            // Clearing only for page 1 makes a pull-down replace the rows, while a pull-up appends
            // to them.
            if (page == 1) {
                articleList.clear();
            }
            if (baseModel.isSuccess() && array != null && !array.isEmpty()) {
                articleList.addAll(JSON.parseArray(array.toJSONString(), Article.class));
            } else if (page > 1) {
                page--;
            }
            // Passing the same list with notify set to true redraws the rows; the no-data text
            // shows only when no row is left.
            adapter.setData(articleList, true);
            tv_nodata.setVisibility(articleList.size() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            if (page > 1) {
                page--;
            }
            ToastUtils.toast(TaiHuListActivity.this, R.string.network_problem);
        }
    }
}
