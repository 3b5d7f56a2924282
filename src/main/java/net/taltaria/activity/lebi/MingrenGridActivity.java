/*
 * Shows a pull-to-refresh grid of experts for one lottery, fetched 100 at a time and opened in
 * ExpertActivity on tap. onCreate resolves the lottery id from the intent, the last saved choice
 * or a fixed default, then builds the views and requests page 1. getList posts an encoded request,
 * and requestReceiver hands good replies to parseJson. parseJson replaces or appends to expertList
 * and, with the pull-up handler, uses the page number and list size to decide whether more pages
 * can exist. A title popup switches lottery, saving the choice and reloading from page 1, and a
 * second menu opens other expert screens.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.MingrenGridAdapter;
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
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshGridView;
import net.taltaria.model.Expert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 名人组
 */
public class MingrenGridActivity extends LCBaseActivity implements
		AdapterView.OnItemClickListener {

	private TextView tv_title;
	private ImageView iv_updown;

	private PopmenuView moreMenuView, lotTypePopmenuView;// 弹出窗口
	private PullToRefreshGridView refreshGridView;
	private MingrenGridAdapter mingrenGridAdapter; // 适配器
	/**
	 * Last page requested, starting at 1; the pull handlers and the reply code raise and lower it,
	 * and parseJson reads it to choose between replacing and appending.
	 */
	private int page = 1;

	/**
	 * Wraps requestReceiver for every request; the lottery switch advances it with next() before
	 * fetching.
	 */
	private final ReplyGeneration listGeneration = new ReplyGeneration();

	private String lotid, lotname;
	private List<Expert> expertList = new ArrayList<Expert>();

	/**
	 * Page size sent as the num parameter; a list size that is not a multiple of it means the last
	 * page has arrived, e.g. 137 experts means page 2 came back with 37.
	 */
	private final int NUMBER_GRID_COUNT = 100;
	/**
	 * Index of the current lottery in CommonUtil.getMingrenLotNameList(), used to preselect the
	 * lottery popup.
	 */
	private int lotTypeSelectedMenuItem = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebi_mingren_grid);
		MobclickAgent.onEvent(MingrenGridActivity.this, "mrlb");
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);
		findViewById(R.id.ib_more).setOnClickListener(this);

		Intent intent = getIntent();
		// The field starts at 0, so the intent extra is always read here;
		// updateLotTypeSelectedMenuItem may then overwrite it from lotid.
		if (lotTypeSelectedMenuItem == 0) {
			lotTypeSelectedMenuItem = intent.getIntExtra(
					"lotTypeSelectedMenuItem", lotTypeSelectedMenuItem);
		}

		lotid = intent.getStringExtra("lotid");
		// Fallback order: the intent extra, then the lotid saved under a key built from this
		// class's name when the user last switched lottery, then 3d.
		if (StringUtils.isBlank(lotid)) {
			lotid = PreferencesUtils
					.getString(
							this,
							"PreferenceLastTimeLotid_"
									+ getClass().toString());
		}
		if (StringUtils.isBlank(lotid)) {
			lotid = "3d";
		}
		lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
		updateLotTypeSelectedMenuItem();// 跟据lotid修改lotTypeSelectedMenuItem
		
		// The lotid is rewritten through four substring replacements before going into the address
		// passed to setNewVersion; the lottery switch builds the same address.
		super.setNewVersion("https://m.lottery-portal.example/"
						+ "l-t-i-"
						+ lotid.replace("qxc", "7xc").replace("qlc", "7lc")
								.replace("p3", "pl3").replace("p5", "pl5")
						+ "-ty-0-time-180-0-50_100,20_49,0_19-0-0.html", "", true,
				"特邀名人新版");
		
		// initView sends the first request, so lotid and lotname must already be set here.
		initView();
		initMenu();
	}

	private void initMenu() {
		ArrayList<String> titleMenusdata = new ArrayList<String>();
		titleMenusdata.add("名人推荐");
		titleMenusdata.add("名人排行");
		moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more),
				titleMenusdata, popupmenuClickListener, -1, 1, PopmenuView.MENU_STYLE_LIST);
	}

	/**
	 * Picks the position whose name equals the name mapped from lotid; if lotid is blank or
	 * nothing matches, the index keeps its old value.
	 */
	private void updateLotTypeSelectedMenuItem() {
		if (StringUtils.isBlank(lotid)) {
			return;
		}
		String lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
		ArrayList<String> lotNameList = CommonUtil.getMingrenLotNameList();
		for (int i = 0; i < lotNameList.size(); i++) {
			if (lotNameList.get(i).equals(lotname)) {
				lotTypeSelectedMenuItem = i;
				break;
			}
		}
	}

	private void initView() {
		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		iv_updown.setVisibility(View.VISIBLE);
		iv_updown.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		tv_title.setText(lotname);
		// The shared popupmenuClickListener tells the menus apart by menuId: 2 for this lottery
		// grid, 1 for the list menu built in initMenu.
		lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top),
				CommonUtil.getMingrenLotNameList(), popupmenuClickListener,
				lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);

		refreshGridView = (PullToRefreshGridView) findViewById(R.id.gv_results);
		refreshGridView.setOnItemClickListener(this);
		mingrenGridAdapter = new MingrenGridAdapter(
				MingrenGridActivity.this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setOnClickListener(this);
		refreshGridView.setAdapter(mingrenGridAdapter);
		// BOTH lets a pull down reload page 1 and a pull up load the next page; parseJson narrows
		// it to PULL_FROM_START once no further page is expected.
		refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
						page = 1;
						getList(page);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// Nothing loaded yet, so a pull up acts as a reload of page 1.
						if (expertList == null || expertList.size() == 0) {
							page = 1;
							getList(1);

						} else if (page > 1 && expertList.size() > 0
								&& expertList.size() % NUMBER_GRID_COUNT != 0) {
							// Past page 1 with a partial last page there is nothing more to load,
							// so the spinner is just closed after 200 ms without a request.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									refreshGridView.onRefreshComplete();
								}
							}, 200);
						} else {
							// A full multiple of 100 means more may follow, so the next page is
							// requested; e.g. 200 experts at page 2 fetches page 3.
							if (expertList.size() % NUMBER_GRID_COUNT == 0) {
								page = page + 1;
								getList(page);
							}
						}
					}

				});

		// The progress started here is stopped in requestReceiver when the reply arrives.
		super.startProgress(this);
		getList(1);

	}

	private void enableWidgets(boolean enabled) {
		// Disabled during a lottery switch so the lottery popup can't be reopened mid-load;
		// parseJson and the failure path enable them again.
		iv_updown.setEnabled(enabled);
		tv_title.setEnabled(enabled);
	}

	/**
	 * 联网获取数据
	 * 
	 * @param page 页码
	 */
	private void getList(int page) {
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> args = CommonUtil.getCommonParameters(this);
		args.add(new BasicNameValuePair("num", "" + NUMBER_GRID_COUNT));
		args.add(new BasicNameValuePair("page", "" + page));
		// The method argument, not the page field, is sent; lotid goes through changeAsLebiLotid
		// first.
		args.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
		
		// All parameters are joined into one string, encoded by Authcode.Encode with a fixed key
		// label, and sent as the single form field code.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs
				.add(new BasicNameValuePair("code", Authcode.Encode(
						LoginRegisterUtils.getParametersString(args),
						"LEBI_URLCODE_API")));
		// Request code 0 comes back as requestCode and is the only tag parseJson handles.
		conn.httpPost(ConstantsURL.getLebi_Base_Url(this)
				+ "/Superstar/teyao", 0, nameValuePairs,
				listGeneration.current(requestReceiver), userAgent);
	}

	/**
	 * 处理联网结果
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {
		public void onResult(int status, int requestCode, String body) {
			// Any status other than 10200, or a missing or empty body, counts as failure.
			if (status != 10200 || body == null
					|| body.length() <= 0) {
				ToastUtils.toast(MingrenGridActivity.this,
						"网络出现问题，请检查您的网络", 0,
						2);
				// Undoes the page increment from pull-up so the next pull-up asks for the same
				// page again; e.g. failing on page 3 leaves page at 2.
				if (page > 1) {
					page = page - 1;
				}
				enableWidgets(true);
			} else {
				parseJson(body, requestCode);
			}
			// Runs after both success and failure, closing the pull spinner and the progress
			// started before the request.
			refreshGridView.onRefreshComplete(); // 联网结束后，移动下来刷新按钮
			MingrenGridActivity.super.stopProgress();

		}

	};

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/** 解析数据 */
	private void parseJson(String s, int tag) {
		if(StringUtils.isBlank(s)) return;
		if (tag == 0) {
			try {
				JSONArray rootArray = JSONArray.parseArray(s);
				int length = rootArray.size();
				// Page 1 replaces the list with a new one; later pages append to it.
				if (page == 1) {
					expertList = new ArrayList<Expert>();
				}
				for (int i = 0; i < length; i++) {
					Expert expert = JSON.parseObject(rootArray.getString(i),
							Expert.class);
					expertList.add(expert);
				}
				// An empty later page means everything is loaded.
				if (page > 1 && length == 0) {
					// E.g. 200 experts and an empty page 3: page goes back to 2 and pull-up is
					// switched off.
					page = page - 1;
					refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				// A first page holding fewer than 100 experts also means there is no more, so
				// pull-up is turned off here too.
				if (page == 1 && expertList.size() > 0
						&& expertList.size() % NUMBER_GRID_COUNT != 0) {
					refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				mingrenGridAdapter.setData(expertList, true);
			} catch (Exception e) { // ignore invalid json
				Log.d("LotteryNumberListActivity,failed when parse json: " + s
						+ ",", e.getMessage());
			}
		}
		// Reached after both a successful parse and a parse error, undoing enableWidgets(false)
		// from a lottery switch.
		enableWidgets(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is the list index, since the grid has no header row.
		Expert expert = expertList.get(position);
		// Opens ExpertActivity with the expert's eid and the current lotid.
		if (expert != null) {
			openContent(expert.getEid());
		}
	}

	private void openContent(String eid) {
		Intent intent = new Intent(MingrenGridActivity.this, ExpertActivity.class);
		intent.putExtra("eid", eid);
		intent.putExtra("lotid", lotid);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The title text and the arrow both toggle the lottery popup, and the arrow shows the up
		// icon while it is open.
		if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
			if (lotTypePopmenuView.isShowing()) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			} else {
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}
		} else if (v.getId() == R.id.ib_more) {
			if (moreMenuView.isShowing()) {
				moreMenuView.dismiss();
			} else {
				moreMenuView.show();
			}
		}
	}

	/** 标题栏菜单点击事件 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			// menuId 2 is the lottery grid, which switches lottery and reloads; menuId 1 is the
			// list menu, which opens the recommendation or ranking screen.
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				// The lotid is mapped from the chosen title and saved below, so a later onCreate
				// without a lotid extra reopens this lottery.
				lotid = LotteryNumberUtils.getLotidByTitle(title);
				
				//新版接口
				setNewVersion("https://m.lottery-portal.example/"
						+ "l-t-i-"
						+ lotid.replace("qxc", "7xc").replace("qlc", "7lc")
								.replace("p3", "pl3").replace("p5", "pl5")
						+ "-ty-0-time-180-0-50_100,20_49,0_19-0-0.html", "", true,
				"特邀名人新版");
				
				lotname = title;
				PreferencesUtils
						.putString(
								MingrenGridActivity.this,
								"PreferenceLastTimeLotid_"
										+ MingrenGridActivity.this.getClass().toString(), lotid);
				tv_title.setText(title);
				MingrenGridActivity.super.startProgress(MingrenGridActivity.this);
				// The list is cleared and the page reset before fetching, so the response replaces
				// the old lottery's experts. The widgets stay disabled until the response arrives.
				expertList.clear();
				mingrenGridAdapter.setData(expertList, true);
				enableWidgets(false);
				refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
				// Advanced before getList so the new request is wrapped under a new generation
				// instead of the one used by earlier requests.
				listGeneration.next();
				page = 1;
				getList(page);
			} else if (menuId == 1) {
				moreMenuView.dismiss();
				if (position == 0) { // 名人推荐
					Intent intent = new Intent(MingrenGridActivity.this, MingrenListActivity.class);
					startActivity(intent);
				} else if (position == 1) { // 名人排行榜
					Intent intent = new Intent(MingrenGridActivity.this, MingrenRankActivity.class);
					startActivity(intent);
				}
			}
		}

		@Override
		public void closeMenu(int menuId) {
			// Resets the arrow to the down icon whenever the lottery popup closes without going
			// through onClick.
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
			}
		}
	};
}
