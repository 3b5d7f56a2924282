/*
 * Shows the history of one analysis entry from a list passed in the intent, with up and down
 * buttons stepping through that list. onCreate reads the list, the start index and arctype;
 * refresh rebuilds the title and adapter rows for currentAnalyseList; onClick moves the current
 * entry by one, finding its place with indexOf.
 */
package net.taltaria.activity.lebi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.AnalyseDetailAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.AnalyseHistory;
import net.taltaria.model.AnalyseList;

public class AnalyseDetailActivity extends LCBaseActivity {

	private TextView tv_title;
	private PullToRefreshListView refreshListView;
	private AnalyseDetailAdapter analyseAdapter;
	
	private String arctype;
	private List<AnalyseList> articleList = new ArrayList<AnalyseList>();
	private AnalyseList currentAnalyseList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_analyse_detail);
		MobclickAgent.onEvent(AnalyseDetailActivity.this, "lebi_lbfx_detail");
		// The extras must carry the list under allanalyseList as well as index and arctype.
		articleList = (List<AnalyseList>) getIntent().getExtras().get("allanalyseList");
		int index = getIntent().getExtras().getInt("index");
		arctype = getIntent().getExtras().getString("arctype");
		if(index < articleList.size()) {
			currentAnalyseList = articleList.get(index);
		}
		// An index past the end falls back to an empty AnalyseList, so refresh still has an entry
		// to show.
		if(currentAnalyseList == null) {
			currentAnalyseList = new AnalyseList();
		}
		
		findViewById(R.id.bt_back).setOnClickListener(this);
		findViewById(R.id.ib_up).setOnClickListener(this);
		findViewById(R.id.ib_down).setOnClickListener(this);
		initView();
	}
	
	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		// Pulling is disabled because all rows come from the intent.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		analyseAdapter = new AnalyseDetailAdapter(this);
		refreshListView.setAdapter(analyseAdapter);
		refresh();
	}
	
	private void refresh() {
		// Title gives the name and the 1-based place, e.g. the third of five entries shows (3/5).
		tv_title.setText(currentAnalyseList.getEname() + "(" + (articleList.indexOf(currentAnalyseList) + 1) + "/" + articleList.size() + ")");
		List<AnalyseHistory> dataList = new ArrayList<AnalyseHistory>();
		// dataList is the entry's own history list, so arctype and the placeholder are applied to
		// it in place.
		dataList = currentAnalyseList.getHistory();
		for (int i = 0 ; i < dataList.size() ; i++){
			dataList.get(i).setArctype(arctype);
		}
		// Checking for an existing empty id stops a revisited entry from getting a second
		// placeholder row at the top.
		if(currentAnalyseList.getHistory().size() > 0 && !"empty".equals(currentAnalyseList.getHistory().get(0).getId())) {
			AnalyseHistory empty = new AnalyseHistory();
			empty.setId("empty");
			empty.setArctype(arctype);
			empty.setAid(currentAnalyseList.getAid());
			empty.setIssue(currentAnalyseList.getIssue());
			empty.setAwardcode("***");
			// The placeholder's c_kpi uses kpidata when present, otherwise the money amount with
			// its unit, otherwise the unpublished label.
			if(!StringUtils.isEmpty(currentAnalyseList.getKpidata())) {
				empty.setC_kpi(currentAnalyseList.getKpidata());
			} else {
				empty.setC_kpi(StringUtils.isEmpty(currentAnalyseList.getMoney()) ? "未发表" : currentAnalyseList.getMoney() + "乐币");
			}
			dataList.add(0, empty);
		}
		analyseAdapter.setData(dataList, true);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// At either end of the list a toast is shown instead of moving.
		int index = articleList.indexOf(currentAnalyseList);
		if (v.getId() == R.id.bt_back) {
			finish();
		} else if (v.getId() == R.id.ib_down) {//向下
			if(index < articleList.size() - 1) {
				currentAnalyseList = articleList.get(index + 1);
				refresh();
			} else {
				ToastUtils.toast(this, "没有下一条数据");
			}
		} else if (v.getId() == R.id.ib_up) {
			if(index > 0) {
				currentAnalyseList = articleList.get(index - 1);
				refresh();
			} else {
				ToastUtils.toast(this, "没有上一条数据");
			}
		}
	}
}
