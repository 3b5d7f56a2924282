/*
 * Shows a paged ranking of experts for one lottery type, fetched from the server 20 at a time.
 * onCreate picks the lottery id from the intent, then from a saved preference, then falls back to
 * "3d", and initView builds the list and popup menus and asks for page 1. A change in any menu
 * runs through one shared listener, which clears the list, advances the reply generation and
 * fetches page 1 again, while pull gestures fetch the first or the next page. Replies arrive in
 * requestReceiver, which parses the JSON array into expertList and decides whether pulling up
 * stays enabled.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.MingrenRankAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.ReplyGeneration;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Expert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MingrenRankActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;

	private ImageView iv_updown;
	private TextView tv_title;
	private TextView tv_header_bangd;
	private TextView tv_header_bangd2;

	/**
	 * Number of the last page requested; it is stepped back after a failed or empty later page, so
	 * the next pull up asks for the same number again.
	 */
	private int page = 1;

	/**
	 * Advanced by next() before every menu-driven reload; each request hands requestReceiver
	 * through current() on this object.
	 */
	private final ReplyGeneration listGeneration = new ReplyGeneration();

	private List<Expert> expertList = new ArrayList<Expert>();

	private MingrenRankAdapter resultListAdapter;

	private PopmenuView moreMenuView;
	
	/**
	 * Key sent as the "bangd" parameter; bangd2 goes out as "truetype". Both titles together build
	 * the tv_number label.
	 */
	private String bangd="month";
	private String bangdTitle="本月";
	
	private String bangd2="att";
	private String bangd2Title="关注";
	
	private String lotid;
	private String lotname;
	
	
	private PopmenuView bangdanPopmenuView;
	private PopmenuView bangdan2PopmenuView;
	/**
	 * Indexes passed to show() so a reopened menu marks the current choice.
	 */
	private int bangdanSelectedMenuItem = 0;
	private int bangdan2SelectedMenuItem = 0;

	private PopmenuView lotTypePopmenuView;
	private int lotTypeSelectedMenuItem = 0;

	/**
	 * Shared by four menus, told apart by the menuId each PopmenuView gets at construction: 1
	 * period, 2 lottery type, 3 second ranking, 4 more menu.
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			if(menuId == 1){
				bangdanPopmenuView.dismiss();
				bangdanSelectedMenuItem = position;
				bangdTitle = title;
				bangd = CommonUtil.getBangdankeyByTitle(title);
				
				tv_header_bangd.setText(title);
				resultListAdapter.setBangd(bangd);
				((TextView)findViewById(R.id.tv_number)).setText(bangdTitle+bangd2Title+"数");
			}else if(menuId == 4){
				// Even after starting another screen, this branch still falls through to the
				// reload below.
				moreMenuView.dismiss();
				if(position == 0){
					Intent intent1 = new Intent(MingrenRankActivity.this, MingrenListActivity.class);
					startActivity(intent1);
				}else if(position == 1){
					Intent intent1 = new Intent(MingrenRankActivity.this, MingrenGridActivity.class);
					startActivity(intent1);
				}
			}else if(menuId == 2){
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				lotid = LotteryNumberUtils.getLotidByTitle(title);
				
				// Some lottery codes are rewritten for the URL: lotid "p3" gives
				// "...l-t-i-pl3-ty-0-..." and "qxc" gives "7xc".
				String url = "https://m.lottery.example/l-t-i-" + lotid.replace("qxc", "7xc").replace("qlc", "7lc").replace("p3", "pl3").replace("p5", "pl5") + "-ty-0-time-180-0-50_100,20_49,0_19-0-0.html";
				setNewVersion(url, "", true, "特邀名人新版");
				
				lotname = title;
				
				// Stored under a key built from the class name, which onCreate reads back when the
				// intent carries no lotid.
				PreferencesUtils.putString(MingrenRankActivity.this, "PreferenceLastTimeLotid_" + MingrenRankActivity.this.getClass().toString(), lotid);
				
				tv_title.setText(title);
			}  else if (menuId == 3) {
				bangdan2PopmenuView.dismiss();
				bangdan2SelectedMenuItem = position;
				bangd2 = CommonUtil.getBangdankeyByTitle(title);
				bangd2Title=title;
				
				tv_header_bangd2.setText(title);
				resultListAdapter.setBangd2(bangd2);
				((TextView)findViewById(R.id.tv_number)).setText(bangdTitle+bangd2Title+"数");
			}
			
			// Reload steps: clear the shown list, disable the lottery-menu triggers until a reply
			// arrives, re-enable both pull directions, advance the generation, then fetch page 1.
			startProgress(MingrenRankActivity.this);
			expertList.clear();
			resultListAdapter.setData(expertList, true);
			enableWidgets(false);
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			listGeneration.next();
			page = 1;
			getList(page);
		}

		@Override
		public void closeMenu(int menuId) {
			// Only the lottery menu flips the arrow icon, so only closing that menu restores it.
			if(menuId == 2) iv_updown.setImageResource(R.drawable.icon_down);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_mingren_rank);

		MobclickAgent.onEvent(this, "mrph");
		
		

		lotid = getIntent().getStringExtra("lotid");
		// A blank lotid, meaning null, empty or whitespace, falls through to the preference and
		// then to the default.
		if(StringUtils.isBlank(lotid)) lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + getClass().toString());
		
		if(StringUtils.isBlank(lotid)){
			lotid = "3d";
		}

		lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
		updateLotTypeSelectedMenuItem();

		super.setBackButton(this);
		
		String url = "https://m.lottery.example/l-t-i-3d-ty-0-time-180-0-50_100,20_49,0_19-0-0.html";
		// Swaps the "-3d-" segment of the template, so lotid "qlc" yields "-7lc-" and the default
		// "3d" leaves the URL unchanged.
		url = url.replaceAll("-3d-", "-"+lotid.replace("qxc", "7xc").replace("qlc", "7lc").replace("p3", "pl3").replace("p5", "pl5")+"-");
		setNewVersion(url, "", true, "特邀名人新版");

		initView();

		((TextView)findViewById(R.id.tv_number)).setText(bangdTitle+bangd2Title+"数");
		
		initMoreMenu();
	}


	private void initMoreMenu() {
		// Clicks go to onClick below, which toggles the menu built next.
		findViewById(R.id.ib_more).setOnClickListener(this);
		ArrayList<String> moreMenuTitleList = new ArrayList<String>();
		moreMenuTitleList.add("名人推荐");
		moreMenuTitleList.add("名人列表");
		moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more), moreMenuTitleList, popupmenuClickListener, -1, 4, PopmenuView.MENU_STYLE_LIST);
	}



	/**
	 * Sets lotTypeSelectedMenuItem to the position of lotname in the lottery name list, and leaves
	 * it at 0 when there is no match. It has to run before initView, because the lottery menu is
	 * built with that index.
	 */
	private void updateLotTypeSelectedMenuItem(){
		if(!StringUtils.isBlank(lotid)){
			List<String> mingrenLotNameList = CommonUtil.getMingrenLotNameList();
			for(int i=0;i<mingrenLotNameList.size();i++){
				if(mingrenLotNameList.get(i).equals(lotname)){
					lotTypeSelectedMenuItem = i;
					return;
				}
			}
		}
	}



	/**
	 * 初始化view
	 */
	private void initView() {
		ArrayList<String> bangdanTitleList = new ArrayList<String>();
		bangdanTitleList.add("本月");
		bangdanTitleList.add("上月");
		bangdanTitleList.add("今年");
		bangdanTitleList.add("全部");

		ArrayList<String> bangdan2TitleList = new ArrayList<String>();
		bangdan2TitleList.add("关注");
		bangdan2TitleList.add("浏览");

		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		resultListAdapter = new MingrenRankAdapter(this,lotid+"_stararc_toll");


		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		iv_updown.setOnClickListener(this);

		tv_title = (TextView) findViewById(R.id.tv_title);

		tv_title.setText(lotname);
		tv_title.setOnClickListener(this);
		// Removes the substring "收费" from the shown lottery name.
		tv_title.setText(tv_title.getText().toString().replace("收费", ""));


		tv_header_bangd = (TextView) findViewById(R.id.tv_header_bangd);
		tv_header_bangd.setOnClickListener(this);
		tv_header_bangd.setText("本月");

		tv_header_bangd2 = (TextView) findViewById(R.id.tv_header_bangd2);
		tv_header_bangd2.setOnClickListener(this);
		tv_header_bangd2.setText("关注");
		
		
		bangdanPopmenuView = new PopmenuView(this, tv_header_bangd, bangdanTitleList, popupmenuClickListener,bangdanSelectedMenuItem, 1, PopmenuView.MENU_STYLE_LIST);
		
		bangdan2PopmenuView = new PopmenuView(this, tv_header_bangd2, bangdan2TitleList, popupmenuClickListener,bangdanSelectedMenuItem, 3, PopmenuView.MENU_STYLE_LIST);
		

		// 绑定适配器
		refreshListView.setAdapter(this.resultListAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				page = 1;
				getList(page);
			}

			//加载时调用
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull up with nothing loaded restarts at page 1. With items loaded, a count that
				// is a multiple of 20 means more may follow: 40 items fetches page 3. A count such
				// as 35 on a later page only closes the indicator after 200 ms and sends no
				// request.
				if (expertList == null || expertList.size() == 0) {
					page = 1;
					getList(page);
				} else {
					if (page > 1 && expertList.size() > 0 && (expertList.size() % 20) != 0) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else if ((expertList.size() % 20) == 0) {
						page++;
						getList(page);
					}
				}
			}
		});

		lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), CommonUtil.getMingrenLotNameList(), popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);

		// Initial load; the progress indicator is stopped by requestReceiver.
		startProgress(this);
		getList(1);
	}

	/**
	 * Covers only the lottery-type triggers; they are turned back on in parseJson or in the
	 * failure branch of requestReceiver.
	 */
	private void enableWidgets(boolean enable) {
		iv_updown.setEnabled(enable);
		tv_title.setEnabled(enable);
	}
	
	
	/**
	 * 向后台请求数据
	 * @param pageNo
	 */
	private void getList(int pageNo){

		ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();

		List<NameValuePair> paras = CommonUtil.getCommonParameters(this);

		// The lotid is converted by changeAsLebiLotid, and "num" matches the page size of 20 that
		// the paging checks use.
		paras.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));

		paras.add(new BasicNameValuePair("page", pageNo+""));
		paras.add(new BasicNameValuePair("num", "20"));
		paras.add(new BasicNameValuePair("truetype", bangd2));
		paras.add(new BasicNameValuePair("bangd", bangd));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All parameters are joined into one string, encoded by Authcode with a fixed key and sent
		// as the single "code" field.
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(paras),"LEBI_URLCODE_API")));		
		// Request code 0 is the value parseJson checks before it parses.
		connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/Superstar/teyaoph", 0, params, listGeneration.current(requestReceiver),userAgent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 解析JSON
	 * 
	 * @param backJson
	 * @param urlCode
	 */
	private void parseJson(String backJson, int urlCode) {
		if (StringUtils.isBlank(backJson))
			return;
		if (urlCode == 0) {
			try {
				JSONArray jArr = JSONArray.parseArray(backJson);
				// Page 1 replaces the list, and later pages append to it.
				if (page == 1)
					expertList = new ArrayList<Expert>();
				Expert expert;
				for (int i = 0; i < jArr.size(); i++) {
					expert = JSON.parseObject(jArr.getString(i), Expert.class);
					expertList.add(expert);
				}
				// An empty later page means everything is loaded.
				if (page > 1 && jArr.size() == 0) {
					page--;
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}

				// A first page with fewer items than a multiple of 20, such as 13, has no further
				// pages, so pulling up is turned off.
				if (page == 1 && expertList.size() > 0 && (expertList.size() % 20) != 0)
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				resultListAdapter.setData(expertList, true);
			} catch (Exception e) {
				// A bad first page shows an empty list, while a bad later page keeps what was
				// already loaded.
				if (page == 1) {
					expertList = new ArrayList<Expert>();
					resultListAdapter.setData(expertList, true);
				}
				Log.d("error parse json: " + backJson + ",", e.getMessage());
			}
		}
		enableWidgets(true);
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// 10200 is the only status taken as success. The refresh and progress indicators are
			// closed whatever the outcome.
			if (status == 10200 && body != null && body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				// Undoes the page++ from onPullUpToRefresh so a retry asks for the same page.
				if (page > 1) page--;
				ToastUtils.toast(MingrenRankActivity.this, "网络出现问题，请检查您的网络", 0, 2);
				enableWidgets(true);
			}
			refreshListView.onRefreshComplete();
			MingrenRankActivity.super.stopProgress();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of expertList indexes, so position 1 maps to index 0.
		Expert expert = this.expertList.get(position - 1);
		// Only experts with a newarc entry open a detail screen, using that entry's id.
		if (expert != null && expert.getNewarc() != null)
			openContent(expert.getNewarc().getId());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The title and the arrow both toggle the lottery menu, and the arrow icon follows its
		// open or closed state.
		if (v.getId() == R.id.tv_title|| v.getId() == R.id.iv_updown) {
			if (lotTypePopmenuView.isShowing()){
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			}else{
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}
		}else if (v.getId() == R.id.tv_header_bangd) {
			if (bangdanPopmenuView.isShowing()){
				bangdanPopmenuView.dismiss();
			}else{
				bangdanPopmenuView.show(bangdanSelectedMenuItem);
			}
		}else if (v.getId() == R.id.tv_header_bangd2) {
			if (bangdan2PopmenuView.isShowing()){
				bangdan2PopmenuView.dismiss();
			}else{
				bangdan2PopmenuView.show(bangdan2SelectedMenuItem);
			}
		}else if (v.getId() == R.id.ib_more) {
			if (moreMenuView.isShowing()) {
				moreMenuView.dismiss();
			} else {
				moreMenuView.show();
			}
		} 
	}
	
	/**
	 * Starts ResultContentActivity with the article id in the "id" extra.
	 */
	private void openContent(String id) {
		Intent intent = new Intent(MingrenRankActivity.this, ResultContentActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}
}
