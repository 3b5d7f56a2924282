/*
 * Shows one lottery type's chart groups as titled grids fetched over HTTP, with a locally stored
 * favourites group placed first. onCreate resolves lotid from the intent, then from the last saved
 * choice, then falls back to "3d". initView builds the type popup menu, loads favourites from
 * preferences and sends the group-list request. requestReceiver passes the body to parseJson,
 * which stores chart and rebuilds the grids through initGridView; onResume repeats that rebuild
 * only once chart is set. Choosing a type in the popup saves it, reloads favourites and requests
 * again, and tapping a grid cell opens ChartActivity.
 */
package net.taltaria.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.ChartListAdapter;
import net.taltaria.common.CommonUtil;
import net.taltaria.lebi.R;
import net.taltaria.lottery.http.ConnectionHelper;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.util.StringUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.CharGroup;
import net.taltaria.model.Chart;
import net.taltaria.model.ChartCollection;
import net.taltaria.model.ChartItem;

/**
 *
 * 走势图列表
 */
public class ChartListActivity extends LCBaseActivity {
	private LinearLayout ll_container;
	private ImageView iv_updown;
	private TextView tv_title;
	private Chart chart;
	private ChartCollection chartCollection;
	private PopmenuView lotTypePopmenuView;
	/**
	 * Position in the tools lot-name list; 0 also acts as "not yet chosen" in onCreate.
	 */
	private int lotTypeSelectedMenuItem = 0;
	private String lotid;
	private String lotname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart_list);
		MobclickAgent.onEvent(this, "zst");

		setBackButton(this);

		Intent intent = getIntent();
		lotid = intent.getStringExtra("lotid");
		// Same preference key that the popup callback writes, so the last chosen type is restored.
		if (StringUtils.isBlank(lotid)) {
			// 判断之前用户是否点击过lotid，如果之前点击过，则进入之前的那个页面；
			lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + this.getClass().toString());
		}
		if (StringUtils.isBlank(lotid)) {
			lotid = "3d"; // 默认彩种
			lotTypeSelectedMenuItem = 1;
		}
		// The intent's index is read only when the "3d" default was not applied;
		// updateLotTypeSelectedMenuItem may still overwrite it by matching lotname.
		if (lotTypeSelectedMenuItem == 0) {
			lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem", lotTypeSelectedMenuItem);
		}
		lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
		updateLotTypeSelectedMenuItem();

		tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(lotname);

		initView();
	}

	/**
	 * Scans the name list for lotname and keeps the first match's index; with no match the
	 * previous index stays.
	 */
	private void updateLotTypeSelectedMenuItem() {
		if (StringUtils.isBlank(lotid)) return;
		ArrayList<String> combList = CommonUtil.getToolsLotNameList(false);
		for (int i = 0; i < combList.size(); i++) {
			if (combList.get(i).equals(lotname)) {
				lotTypeSelectedMenuItem = i;
				break;
			}
		}
	}

	/**
	 * Favourites are stored per lotid; a missing or blank value yields an empty collection for
	 * that lotid.
	 */
	private void initChartCollection() { 
		// 取得收藏的列表；
		String chartCollectionJson = PreferencesUtils.getString(this, "PreferenceCharCollection_" + lotid);
		if (!StringUtils.isBlank(chartCollectionJson)) {
			chartCollection = JSON.parseObject(chartCollectionJson, ChartCollection.class);
		} else {
			chartCollection = new ChartCollection(lotid);
		}
	}

	private void initView() {
		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		iv_updown.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		// Strips "收费" from the shown title.
		tv_title.setText(tv_title.getText().toString().replace("收费", ""));

		// Menu id 2 here is what onClickMenuItem and closeMenu test for.
		lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), CommonUtil.getToolsLotNameList(false), popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);

		// Progress is stopped in requestReceiver whether the request succeeds or fails.
		super.startProgress(this);
		initChartCollection();
		getList();
	}

	private void initGridView() {
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		ll_container.removeAllViews();
		// The group list is changed in place, so the favourites group stays inside chart between
		// rebuilds. For example, 3 favourites and groups [A, B] give [我的收藏, A, B]; the next
		// rebuild replaces index 0 instead of inserting again, and with no favourites that first
		// group is removed.
		List<CharGroup> charGroup = chart.getGroup();

		// 加入收藏的列表；
		if (chartCollection.getChartList().size() > 0 && charGroup.size() > 0) {
			CharGroup cg = new CharGroup();
			cg.setGroupname("我的收藏");
			cg.setList(chartCollection.getChartList());
			CharGroup firstGroup = charGroup.get(0);
			if (firstGroup.getGroupname().equals("我的收藏")) {
				charGroup.set(0, cg);
			} else {
				charGroup.add(0, cg);
			}
		} else if (chartCollection.getChartList().size() == 0 && charGroup.size() > 0) {
			CharGroup firstGroup = charGroup.get(0);
			if (firstGroup.getGroupname().equals("我的收藏")) {
				charGroup.remove(0);
			}
		}

		for (int i = 0; i < charGroup.size(); i++) {
			CharGroup row = charGroup.get(i);
			LinearLayout ll_title = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_char_title, ll_container, false);
			TextView tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
			tv_title.setText(row.getGroupname());
			ll_container.addView(ll_title);

			LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_char_gird, ll_container, false);
			setGridView(ll_row, row, i);
			ll_container.addView(ll_row);
		}
	}

	public void setGridView(LinearLayout ll_row, final CharGroup row, int index) {
		LCGridView gridview = (LCGridView) ll_row.findViewById(R.id.gridview);
		// A transparent selector hides the press highlight on cells.
		gridview.setSelector(new ColorDrawable(0x00000000));

		ChartListAdapter chartListAdapter = new ChartListAdapter(lotid);
		chartListAdapter.setData(row.getList(), true);
		chartListAdapter.setLotid(lotid);
		gridview.setAdapter(chartListAdapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position indexes the same list handed to the adapter, so the clicked cell and
				// the item match.
				ChartItem item = (ChartItem) row.getList().get(position);
				if (item != null) {
					openContent(row, item);
				}
			}
		});
	}

	private void enableWidgets(boolean isEnable) {
		iv_updown.setEnabled(isEnable);
		tv_title.setEnabled(isEnable);
	}

	// 菜单点击回调
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			// Only menu 2 switches lotid; the data reload below runs for any menu id.
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				lotid = LotteryNumberUtils.getLotidByTitle(title);
				lotname = title;

				PreferencesUtils.putString(ChartListActivity.this, "PreferenceLastTimeLotid_"
						+ ChartListActivity.this.getClass().toString(), lotid);

				//重新读取用户收藏数据；
				chartCollection.setLotid(lotid);  //本地收藏数据重新加载；
				// Replaces chartCollection with the favourites stored under the new lotid.
				initChartCollection();

				//显示的彩种；
				lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
				tv_title.setText(title);
			}

			// 更新数据
			ChartListActivity.super.startProgress(ChartListActivity.this);
			// Widgets stay disabled until the reply handler re-enables them.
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

	private void getList() {
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		// Request code 0 is the only code parseJson handles; the lotid is converted for the tools
		// service first.
		conn.httpGet("http://tools.lottery.example/api/tubiao/zstgrouplist.html?lotid=" + CommonUtil.getToolsLotid(lotid), 0, requestReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 重新加载一下收藏数据；
		// 重新刷新展示UI；
		if (null != chart) {
			initChartCollection();
			initGridView();
		}
	}

	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is treated as success; anything else shows a
			// network toast.
			if (status == 10200 && body != null && body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(ChartListActivity.this, "网络出现问题，请检查您的网络", 0, 2);
				enableWidgets(true);
			}
			ChartListActivity.super.stopProgress();
		}
	};

	private void parseJson(String content, int requestId) {
		if (!StringUtils.isBlank(content)) {
			if (requestId == 0) {
				try {
					chart = JSON.parseObject(content, Chart.class);
					initGridView();
				} catch (Exception e) {
					// On a parse error the previous chart and grid are cleared.
					chart = null;
					if (ll_container != null) {
						ll_container.removeAllViews();
					}
					Log.d("ChartList," + "failed when parse json: " + content + ",", e.getMessage());
				}
			}

			// Reached only for non-blank content, including after a parse error.
			enableWidgets(true);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
			// The title and arrow toggle the popup, and the arrow icon points up while it is open.
			if (lotTypePopmenuView.isShowing()) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			} else {
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}
		}
	}

	/**
	 * Passes the item's names, its group, the current favourites and the lottery type to
	 * ChartActivity.
	 */
	private void openContent(CharGroup charGroup, ChartItem item) {
		Intent intent = new Intent(this, ChartActivity.class);
		intent.putExtra("enname", item.getEn());
		intent.putExtra("cnname", item.getCn());
		intent.putExtra("groupname", charGroup.getGroupname());
		intent.putExtra("chartCollection", chartCollection);
		intent.putExtra("lotname", lotname);
		intent.putExtra("lotid", lotid);
		startActivity(intent);
	}
}
