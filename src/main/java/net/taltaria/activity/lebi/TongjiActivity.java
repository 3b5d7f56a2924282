/*
 * Shows per-issue number-selection statistics for one lottery as a tab per KPI, each tab being a
 * TongjiFragment built from the current lottery id, KPI key, selected statistic type and selected
 * issue. Startup resolves the lottery id, loads the parallel KPI key and name arrays and builds
 * the tabs. It also builds four popup menus and then posts a request for the issue list. Popup
 * clicks and the issue response change the shared fields lotid, ctype and currentIssue. Each
 * change then calls initPager, which clears the fragment cache and installs a fresh adapter so
 * every tab is recreated from the new values.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.fragment.TongjiFragment;
import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.PagerSlidingTab;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.TongjiIssue;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 选号统计
 */
public class TongjiActivity extends LCBaseActivity {

	private ViewPager pager;
	private PagerSlidingTab tabs;
	private TextView tv_title;
	private MyPagerAdapter adapter;
	private IconButton ib_copy;
	private TextView tv_issue;
	private TextView tv_type;
	private TextView tv_message;
	private ImageView iv_updown;
	/**
	 * KPI category passed to CommonUtil.getKPI when looking up a tab's configured statistic types.
	 */
	private final String arctype = "arcs";
	private final String paytype = "free";
	/**
	 * Label of the statistic type currently chosen in the type menu; it is handed to each new
	 * fragment and is reset to the first entry whenever the type menu is rebuilt.
	 */
	private String ctype;
	private PopmenuView moreMenuView;
	
	/**
	 * Cache of fragments by tab position; initPager empties it so the adapter's getItem creates
	 * new fragments carrying the latest ctype, issue and lotid.
	 */
	private final Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
	private PopmenuView typePopmenuView;
	/**
	 * Holds lotid plus the last selected tab name so that re-selecting the same tab does not
	 * rebuild the type menu and pager again.
	 */
	private String rememberTypeKey = "";
	private String lotid;
	/**
	 * Parallel to kpinames: index i of each array describes tab i, and both are reloaded together
	 * by updateKPI.
	 */
	private String[] kpis;
	private String[] kpinames;
	/**
	 * Issues from the last successful response, in response order; an issue-menu position indexes
	 * straight into this list.
	 */
	private final List<TongjiIssue> issueList = new ArrayList<TongjiIssue>();
	private List<ChartItem> tongjiTypeList; 
	private int issueSelectedMenuItem = 0;	// 期号当前选择的菜单项
	private PopmenuView issuePopmenuView;	// 期号菜单项
	private PopmenuView lotTypePopmenuView;
	/**
	 * Issue passed to new fragments; set to the first issue on load, to the picked issue on
	 * selection, and to null when the server returns an empty list.
	 */
	private TongjiIssue currentIssue = new TongjiIssue();

	/**
	 * Section headers for the grouped lottery grid: the first name starts at item 0 and the second
	 * at item 5.
	 */
	private final Integer[] mHeaderPositions = new Integer[] { 0, 5 };
	private final String[] mHeaderNames = new String[] { "福彩", "体彩" };
	private int lotTypeSelectedMenuItem = 0;
	private int typeSelectedMenuItem = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tongji);
		MobclickAgent.onEvent(this, "lebi_xhtj");
		Intent intent = getIntent();
        // Lottery id lookup order: the intent extra, then the id last saved under a key built from
        // this class, then "3d".
        lotid = intent.getStringExtra("lotid");
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.ib_more).setOnClickListener(this);
        if (StringUtils.isBlank(lotid)) {
			lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + getClass().toString());
		}
        if (StringUtils.isBlank(lotid)) {
			lotid = "3d";
		}
        // Must run before initPager, because the adapter takes its tab titles and count from
        // kpinames.
        updateKPI();
        tv_issue = (TextView) findViewById(R.id.tv_header_bangd);
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_message = (TextView) findViewById(R.id.tv_message);
        ib_copy = (IconButton) findViewById(R.id.ib_copy);
        tabs = (PagerSlidingTab) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        initPager(false);
        // 彩种菜单项
        updateLotTypeSelectedMenuItem();
        // Lottery menu uses menu id 2 and opens with the item found by
        // updateLotTypeSelectedMenuItem preselected.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top),
    			CommonUtil.arrayToList(Constant.titleArrayForLebiWithSJH), popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GROUP_GRID, mHeaderNames, mHeaderPositions);
	    // Builds the statistic type menu for the first tab; resetTypeMenu also rebuilds the pager,
	    // keeping the page.
	    resetTypeMenu(kpis[0], kpinames[0], lotid);
	    tv_issue.setOnClickListener(this);
	    tv_type.setOnClickListener(this);
	    iv_updown.setOnClickListener(this);
	    tv_title.setOnClickListener(this);
	    
	    initMenu();
	    // Issues arrive asynchronously through requestReceiver, which fills the issue menu and
	    // rebuilds the pager from page 0.
	    getIssueList();
	}
	
	/**
	 * Finds the lottery's display name in the lot name list and selects that index, also setting
	 * the title. If no name matches, the previous index and title stay as they were.
	 */
	private void updateLotTypeSelectedMenuItem() {
		if (!StringUtils.isBlank(lotid)) {
	        ArrayList<String> titleArray = CommonUtil.getLotNameList();
			String lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
			for (int i = 0; i < titleArray.size(); i++) {
				if (titleArray.get(i).equals(lotname)) {
					lotTypeSelectedMenuItem = i;
					tv_title.setText(lotname + "选号统计");
					break;
				}
			}
		}
	}

	/**
	 * Shows progress, then posts the common user parameters plus the converted lottery id, encoded
	 * together by Authcode into a single "code" field. Request code 0 is the only code
	 * requestReceiver handles, and it stops the progress.
	 */
	private void getIssueList() {
		super.startProgress(TongjiActivity.this);
		ConnectionHelper ch = ConnectionHelper.obtainInstance();
		List<NameValuePair> commonParameters = CommonUtil.getCommonParametersWithUser(this);
		commonParameters.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParameters), "LEBI_URLCODE_API")));

		ch.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/tongji/getissues", 0, nvps, requestReceiver, userAgent);
	}

	private void initMenu() {
		ArrayList<String> dropDownList = new ArrayList<String>();
		dropDownList.add("乐币排行");
		dropDownList.add("乐币成绩");
		dropDownList.add("乐币分析");
		dropDownList.add("乐币专家");
		dropDownList.add("使用说明");
		// Menu id 3; the positions added above map, in order, to the branches handled for menuId 3
		// in popupmenuClickListener.
		moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more), dropDownList, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
	}

	/**
	 * With keepCurrentPage false the pager returns to tab 0; otherwise it stays on the current tab
	 * index.
	 */
	private void initPager(boolean keepCurrentPage) {
		int cpage = pager.getCurrentItem();
		if (!keepCurrentPage) {
			cpage = 0;
		}
        tabs.setCurrentPositionOffset(0);
        
		// Cleared before the new adapter is set so getItem cannot return fragments built from
		// stale settings.
		fragmentMap.clear();

        adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setCurrentItem(cpage);
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				String name = kpinames[position];
				// Skips the rebuild when this lottery and tab name were already handled; otherwise
				// resetTypeMenu would call initPager again on every swipe back to the same tab.
				if (rememberTypeKey != null && rememberTypeKey.equals(lotid + name)) {
					return;
				}
				rememberTypeKey = lotid + name;
				resetTypeMenu(kpis[position], name, lotid);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
        tabs.setViewPager(pager);
        
        adapter.notifyDataSetChanged();
	}
	
	/**
	 * Maps a statistic type label to a short key, testing branches in order so exact labels win
	 * before position matches. For example, "按第2位选择次数" gives "w" for qxc and "q" for pl5, because
	 * qxc positions are offset by one via the "sw" branch. Labels matching nothing give "".
	 * szCnType and lotid must be non-null.
	 */
	public static String getTypeKey(String szCnType, String lotid) {
		String type = "";
		if (szCnType.equals("按单码选择次数")) {
			type = "dc";
		} else if (szCnType.equals("按组合选择次数") || szCnType.equals("按所有选位选择次数") || szCnType.equals("按红球组合次数")) {
			type = "zh";
		} else if (szCnType.contains("1位") && lotid.equals("qxc")) {
			type = "sw";
		} else if (szCnType.contains("万") || (szCnType.contains("1位") && lotid.equals("pl5")) || (szCnType.contains("2位") && lotid.equals("qxc"))) {
			type = "w";
		} else if (szCnType.contains("千") || (szCnType.contains("2位") && lotid.equals("pl5")) || (szCnType.contains("3位") && lotid.equals("qxc"))) {
			type = "q";
		} else if (szCnType.contains("百") || (szCnType.contains("3位") && lotid.equals("pl5")) || (szCnType.contains("4位") && lotid.equals("qxc"))) {
			type = "b";
		} else if (szCnType.contains("十") || (szCnType.contains("4位") && lotid.equals("pl5")) || (szCnType.contains("5位") && lotid.equals("qxc"))) {
			type = "s";
		} else if (szCnType.contains("个") || (szCnType.contains("5位") && lotid.equals("pl5")) || (szCnType.contains("6位") && lotid.equals("qxc"))) {
			type = "g";
		} else if (szCnType.equals("按红球单码次数")) {
			type = "dc";
		} else if (szCnType.equals("按蓝球组合次数")) {
			type = "zh_b";
		} else if (szCnType.equals("按蓝球单码次数")) {
			type = "dc_b";
		}
		return type;
	}

	/**
	 * Prefers the statistic types configured for this KPI key (their cn labels). When none exist
	 * it falls back to name-based rules. Either path selects the first type, recreates the type
	 * popup (menu id 10) and rebuilds the pager on the same tab.
	 */
	private void resetTypeMenu(String key, String kpiname, String lotid) {
		 ChartItem item = CommonUtil.getKPI(this, lotid, arctype, "toll", key);
		 if (item != null && item.getTongji() != null && item.getTongji().size() > 0) {
			 tongjiTypeList = item.getTongji();
			 ArrayList<String> list = new ArrayList<String>();
			 for (int i = 0; i < tongjiTypeList.size(); i++) {
				list.add(tongjiTypeList.get(i).getCn());
			}
			 tv_type.setText(list.get(0));
			 ctype = list.get(0);
			 typeSelectedMenuItem = 0;
			 typePopmenuView = new PopmenuView(this, findViewById(R.id.tv_type), list, popupmenuClickListener, typeSelectedMenuItem, 10, PopmenuView.MENU_STYLE_LIST_BIG);
			 initPager(true);
		 } else {
			 resetTypeMenu(kpiname, lotid);
		 }
	}
	
	/**
	 * Fallback type list chosen from the KPI name, with the earliest matching branch winning. For
	 * example, "定位" yields four per-position entries, a "复式" name only counts red/blue balls for
	 * ssq, dlt, qxc or qlc, and any other name containing "*" gets only the combination count.
	 * Every branch adds at least one entry, so list.get(0) below always exists.
	 */
	private void resetTypeMenu(String kpiname, String lotid) {
		ArrayList<String> list = new ArrayList<String>();
		if (kpiname.contains("独胆") || kpiname.contains("杀一码") || kpiname.contains("一蓝") || kpiname.contains("1码") || kpiname.contains("杀1") || kpiname.equals("和值大小")) {
			 list.add("按单码选择次数");
		 } else if (kpiname.equals("定位") || kpiname.equals("独胆包星")) {
			 list.add("按所有选位选择次数");
			 list.add("按百位选择次数");
			 list.add("按十位选择次数");
			 list.add("按个位选择次数");
		 } else if (kpiname.contains("复式") && lotid != null && (lotid.equals("ssq") || lotid.equals("dlt") || lotid.equals("qxc") || lotid.equals("qlc"))) {
			 list.add("按红球组合次数");
			 list.add("按红球单码次数");
			 list.add("按蓝球组合次数");
			 list.add("按蓝球单码次数");
		 } else if (kpiname.contains("7*7*7*7*7") || kpiname.contains("8*8*8*8*8")) {
			 list.add("按所有位选择次数");
			 list.add("按第1位选择次数");
			 list.add("按第2位选择次数");
			 list.add("按第3位选择次数");
			 list.add("按第4位选择次数");
			 list.add("按第5位选择次数");
		 } else if (kpiname.contains("前包星")) {
			 list.add("按所有位选择次数");
			 list.add("按第1位选择次数");
			 list.add("按第2位选择次数");
			 list.add("按第3位选择次数");
			 list.add("按第4位选择次数");
			 list.add("按第5位选择次数");
			 list.add("按第6位选择次数");
		 } else {
			 if (kpiname.contains("*")) {
				 list.add("按组合选择次数");
			 } else {
				 list.add("按组合选择次数");
				 list.add("按单码选择次数");
			 }
		 }
		 tv_type.setText(list.get(0));
		 ctype = list.get(0);
		 typeSelectedMenuItem = 0;
		 typePopmenuView = new PopmenuView(this, findViewById(R.id.tv_type), list, popupmenuClickListener, typeSelectedMenuItem, 10, PopmenuView.MENU_STYLE_LIST_BIG);
		 initPager(true);
	}
	private void updateKPI() {
		// Keys and names come from the same lottery, category and "free" arguments, so index i of
		// kpis pairs with index i of kpinames.
		kpis = CommonUtil.getNewKpiByLotid(this, lotid, "arcs", "free", false);
		kpinames = CommonUtil.getNewKpiNameByLotid(this, lotid, "arcs", "free", false);
	}

	// 回调
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only a 10200 status with a non-empty body for request code 0 is parsed; all other
			// responses just stop the progress indicator.
			if (status == 10200 && body != null && body.length() > 0 && requestCode == 0) {
				try {
					if (!StringUtils.isEmpty(body)) {
						JSONArray jsonArray = JSON.parseArray(body);
						ArrayList<String> list = new ArrayList<String>();
						issueList.clear();
						for (int i = 0; i < jsonArray.size(); i++) {
							TongjiIssue building = JSON.parseObject(jsonArray.getString(i), TongjiIssue.class);
							issueList.add(building);
							String start = building.getIssue();
							// Issue labels drop their first four characters when longer than four,
							// so "12345678" shows as "5678期". An issue with no winning number is
							// marked as pending.
							if (start != null && start.length() > 4) {
								start = start.substring(4);
							}
							list.add(start + "期" + (StringUtils.isEmpty(building.getWinnum()) ? " 待开奖" : " 开奖：" + building.getWinnum()));
							// The newest entry (index 0) fills the header and the
							// participant/cut-off message.
							if (i == 0) {
								tv_issue.setText(list.get(0));
								tv_message.setText("共" + (building.getNums() != null ? building.getNums() : " ") + "人参与选号，统计截止时间："+ (building.getUptime() != null ? building.getUptime() : " "));
							}
						}
						if (list.size() > 0) {
							currentIssue = issueList.get(0);
						} else {
							currentIssue = null;
						}
						// Issue menu uses menu id 1 and reopens with the previously selected
						// position.
						issuePopmenuView = new PopmenuView(TongjiActivity.this, tv_issue, list, popupmenuClickListener, issueSelectedMenuItem, 1, PopmenuView.MENU_STYLE_LIST_BIG);
						initPager(false);
					} else {
						ToastUtils.toast(TongjiActivity.this, "网络出现问题，请检查您的网络");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Runs for every response, including failures and parse exceptions, so the progress
			// started in getIssueList is always closed.
			TongjiActivity.super.stopProgress();
		}
	};
	
	/** 点击事件 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			// Issue chosen: the type menu is reset, then currentIssue is updated. The final
			// initPager rebuilds the fragments again so they receive the new issue, not the one in
			// place during resetTypeMenu.
			if (menuId == 1) {
				issuePopmenuView.dismiss();
				issueSelectedMenuItem = position; // 当前选择
				tv_issue.setText(title);
				typeSelectedMenuItem = 0;
				resetTypeMenu(kpis[pager.getCurrentItem()], kpinames[pager.getCurrentItem()], lotid);
				currentIssue = issueList.get(position);
				tv_message.setText("共" + (currentIssue.getNums() != null ? currentIssue.getNums() : " ") + 
						"人参与选号，统计截止时间："+
						(currentIssue.getUptime() != null ? currentIssue.getUptime() : " "));
				initPager(true);
			} else if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				issueSelectedMenuItem = 0;
				typeSelectedMenuItem = 0;
				tv_title.setText(title + "选号统计");
		 		// The chosen lottery id is saved under the same key onCreate reads, so the next
		 		// launch without an extra opens this lottery.
		 		lotid = LotteryNumberUtils.getLotidByTitle(title);
		 		PreferencesUtils.putString(TongjiActivity.this, "PreferenceLastTimeLotid_" + TongjiActivity.this.getClass().toString(), lotid);
				// KPI arrays must be reloaded before resetTypeMenu and initPager index them by tab
				// position. getIssueList then fetches this lottery's issues.
				updateKPI();
				resetTypeMenu(kpis[0], kpinames[0], lotid);
				initPager(false);
				getIssueList();
			} else if (menuId == 10) {
				typePopmenuView.dismiss();
				tv_type.setText(title);
				typeSelectedMenuItem = position;
				ctype  = title;
				initPager(true);
			} else if (menuId == 3) {
				moreMenuView.dismiss();
				Intent intent = null;
				// Position 4 only opens an instruction popup below the more button. Positions 0 to
				// 3 open the matching screen with the current lotid.
				if (position == 4) {
					View popupView = LayoutInflater.from(TongjiActivity.this).inflate(R.layout.include_text, null, false);
					TextView tv_text = (TextView) popupView.findViewById(R.id.tv_text);
					tv_text.setText("使用说明：选号统计是乐彩网最新推出的乐币点播大数据服务项目。把所有彩研师的选号结果，实时统计出各项指标每一个号码被选择的次数，按照由高到低的顺序展示出来。这样的话，哪些号码选的多，哪些号码选得少，即热门号码和冷门号码一目了然，为彩民提供强有力的选号参考。 " + "目前四大彩种：福彩3d、排列3、双色球、大乐透均有选号统计服务。查看一个彩种一期统计的收费是48乐币。");
					PopupWindow popupWindow = new PopupWindow(popupView,
		                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		            popupWindow.setOutsideTouchable(true);
		            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
		            popupWindow.setFocusable(true);
		            popupWindow.showAsDropDown(findViewById(R.id.ib_more));
				}
				if (position == 0) {
					intent = new Intent(TongjiActivity.this, PredictListNewActivity.class);
				} else if (position == 1) {
					intent = new Intent(TongjiActivity.this, ResultListActivity.class);
				} else if (position == 2) {
					intent = new Intent(TongjiActivity.this, AnalyseActivity.class);
				} else if (position == 3) {
					intent = new Intent(TongjiActivity.this, ExpertListActivity.class);
				}
				// 使用说明只弹出说明窗口，不跳转
				if (intent != null) {
					intent.putExtra("lotid", lotid);
					startActivity(intent);
				}
			}
		}

		@Override
		public void closeMenu(int menuId) {
			// Dismissing the lottery menu by other means also resets its arrow icon to the down
			// state.
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
			}
		}

	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each header view toggles its own popup, and the popups reopen with the item currently
		// selected.
		if (v.getId() == R.id.tv_header_bangd) {
			if (issuePopmenuView != null) {
				if (issuePopmenuView.isShowing()) {
					issuePopmenuView.dismiss();
				} else {
					issuePopmenuView.show(issueSelectedMenuItem);
				}
			}
		}
		if (v.getId() == R.id.tv_type) {
			if (typePopmenuView != null) {
				if (typePopmenuView.isShowing()) {
					typePopmenuView.dismiss();
				} else {
					typePopmenuView.show(typeSelectedMenuItem);
				}
			}
		}
		
		// The title and the arrow both toggle the lottery menu; the arrow points up only while
		// that menu is open.
		if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
			if (lotTypePopmenuView != null) {
				if (lotTypePopmenuView.isShowing()) {
					iv_updown.setImageResource(R.drawable.icon_down);
					lotTypePopmenuView.dismiss();
				} else {
					lotTypePopmenuView.show(lotTypeSelectedMenuItem);
					iv_updown.setImageResource(R.drawable.icon_up);
				}
			}
		}
		if (v.getId() == R.id.bt_back) {
			finish();
		}
		if (v.getId() == R.id.ib_more) {
			if (moreMenuView.isShowing()) {
				moreMenuView.dismiss();
			} else {
				moreMenuView.show();
			}
		}
	}

	/**
	 * A new instance is created on every initPager, so TITLES always reflects the kpinames array
	 * at that moment.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] TITLES = kpinames;
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

		@Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
        	// Reuses the cached fragment for a position until initPager clears fragmentMap.
        	if (fragmentMap.containsKey(position)) {
				return fragmentMap.get(position);
			} else {
				TongjiFragment fragment = TongjiFragment.newInstance(position, ctype, currentIssue, lotid, kpis[position]);
				fragmentMap.put(position, fragment);
				return fragment;
			}
        }
        
        @Override
        public Parcelable saveState() {
        	// If the base class returns a Bundle, its "states" entry is replaced with null before
        	// the state is returned.
        	Bundle state = (Bundle) super.saveState();
			if (state != null) {
				state.putParcelableArray("states", null);
			}
			return state;
        }

        @Override
		public int getItemPosition(Object object) {
			// Reporting every page as changed makes notifyDataSetChanged drop and recreate all
			// pages instead of keeping the old ones.
			return POSITION_NONE;
		}
    }
}
