/*
 * Shows a paged list of items from one category, fetched 20 at a time from an arclist endpoint,
 * and opens the tapped item in LebiNewsActivity. Pull-down resets to page 1 and pull-up asks for
 * the next page; requestReceiver gets each reply, and parseJson either replaces or extends
 * newsList, which the adapter shows and onItemClick indexes. The page counter, the category type
 * and the list are shared by these paths, and the page size of 20 in getList must match the modulo
 * checks that decide when the list is complete.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.LebiNewsAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Expert;
import net.taltaria.model.LebiNews;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LebiNewsListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener,RadioGroup.OnCheckedChangeListener{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_news_list);
		super.setBackButton(this);
		MobclickAgent.onEvent(this, "lebi_news");
		findViewById(R.id.iv_updown).setVisibility(View.GONE);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_title.setText("新闻");
		
		tv_nodata=(TextView) findViewById(R.id.tv_nodata);
		
		rg_type=(RadioGroup) findViewById(R.id.rg_type);
		// The listener is registered before the two checks below, so each check calls
		// onCheckedChanged, which resets to page 1 and requests the list.
		rg_type.setOnCheckedChangeListener(this);
		rg_type.check(R.id.rb_article);
		((RadioButton)findViewById(R.id.rb_hot)).setChecked(true);//默认显示热门新闻
		refreshListView = (PullToRefreshListView) this
				.findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		lebiNewsAdapter = new LebiNewsAdapter(this);
		refreshListView.setAdapter(lebiNewsAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);// 默认上下拉刷新都开启
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				page = 1;
				getList();
			}
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With nothing loaded yet, pull-up acts as a first-page load.
				if (newsList == null || newsList.size() == 0) {
					page = 1;
					getList();
				} else {
					// A size that is not a whole number of pages means the last page was short, so
					// nothing more is fetched: 45 items at page 3 gives 45 % 20 = 5 and shows the
					// toast.
					if (page>1 && newsList.size()>0 && newsList.size() % 20 != 0) {
						Toast.makeText(LebiNewsListActivity.this,"数据已经全部加载", Toast.LENGTH_SHORT).show();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								// The refresh finishes after a short delay rather than inside the
								// callback.
								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else if ((newsList.size() % 20) == 0) {
						// 总数量正好是整页时加载下一页
						page++;
						// For example, 40 items move page from 2 to 3 and fetch that page. The
						// case of page 1 with a short list needs no branch, because parseJson has
						// already turned off pull-up.
						getList();
						
					}
				}
			}
		});
	}

	/**
	 * Handed to the adapter by setData and read by position in onItemClick, so the adapter rows
	 * follow this list's order.
	 */
	private List<LebiNews> newsList=new ArrayList<LebiNews>();
	private RadioGroup rg_type;
	private String type="1";//默认为乐币新闻，2为帮助中心
	private PullToRefreshListView refreshListView;
	private LebiNewsAdapter lebiNewsAdapter;
	/**
	 * Raised by pull-up, lowered again when a later page comes back empty or fails, and reset to 1
	 * by pull-down or a category change.
	 */
	private int page = 1;// 页码数
	private Expert expert;
	private TextView tv_title,tv_nodata;
	
	/**
	 * Sends the current type as cid, with num 20 and the current page, Authcode-encoded into one
	 * "code" field; the reply arrives on requestReceiver under request code 0.
	 */
	private void getList() {
		super.startProgress(this);
		ConnectionHelper connectionhelper = ConnectionHelper.obtainInstance();
		List<NameValuePair> parameters=CommonUtil.getCommonParameters(this);
		parameters.add(new BasicNameValuePair("cid", type));
		parameters.add(new BasicNameValuePair("num", "20"));
		parameters.add(new BasicNameValuePair("page", page + ""));
		List<NameValuePair> postParameters=new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils
				.getParametersString(parameters),"LEBI_URLCODE_API")));
		connectionhelper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/News/arclist", 0, postParameters, requestReceiver, userAgent);
	}
	
	/**
	 * The type parameter is the request code, not the category; the category stored on each item
	 * comes from this.type.
	 */
	private void parseJson(String jsonVaule, int type) {
		if (StringUtils.isBlank(jsonVaule)) {
			return;
		}
		if (type == 0) {
			try {
				// Page 1 replaces the list, while later pages append to it.
				if (page == 1)
					newsList = new ArrayList<LebiNews>();
				JSONArray jsonArray = JSONArray.parseArray(jsonVaule);
				for(int i=0;i<jsonArray.size();i++){
					LebiNews b=JSON.parseObject(jsonArray.getString(i), LebiNews.class);
					b.setType(this.type);
					newsList.add(b);
				}
				// 空页表示已全部加载
				if (page > 1 && jsonArray.size() == 0) {
					page--;
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				// newsList is always non-null at this point, so the adapter is refreshed on every
				// successful parse.
				if (newsList != null) {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					lebiNewsAdapter.setData(newsList, true);
				}
				if(newsList.size()==0){
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
				// A first page shorter than 20 items is already the whole category, so pull-up is
				// turned off.
				if (page == 1 && newsList.size()>0 && (newsList.size() % 20) != 0) {
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				refreshListView.onRefreshComplete();
			} catch (Exception e) {
				Log.d("parse json", jsonVaule + "," + e.getMessage());
				lebiNewsAdapter.setData(newsList, true);
				refreshListView.onRefreshComplete();
			}
		}
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed; other replies show the network
			// toast. The progress is stopped in every case.
			if (requestCode == 0 && status == 10200 && body!=null && body.length() > 0) {
				parseJson(body, requestCode);
			}else if(requestCode == 1 && status==10200&&!StringUtils.isEmpty(body)){
				// 成功返回，无需处理
			}else if (requestCode == 2 && status==10200&&!StringUtils.isEmpty(body)) {
				// 成功返回，无需处理
			}else {
				ToastUtils.toast(LebiNewsListActivity.this,R.string.network_problem);
				// A failed page request rolls the counter back, so the next pull-up asks for the
				// same page again.
				if (requestCode == 0) {
					if (page > 1)
						page--;
					refreshListView.onRefreshComplete();
				}
			}
			LebiNewsListActivity.super.stopProgress();
		}
	};
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LebiNews news=newsList.get(position);
		Intent intent=new Intent(this,LebiNewsActivity.class);
		intent.putExtra("news", news);
		startActivity(intent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the two category buttons change type; any other id, such as the initial rb_article
		// check, keeps the current type but still reloads page 1.
		switch (checkedId) {
		case R.id.rb_hot:
			type="1";
			break;
		case R.id.rb_new:
			type="2";
			break;
		default:
			break;
		}
		this.page=1;
		getList();
	}
}
