/*
 * Shows a paged list of tips articles for one lottery type, picked from a popup menu on the title
 * bar. The type comes from the intent, then a saved preference, then "3d". getList posts the
 * encoded type and page number, requestReceiver hands good replies to parseJson, and parseJson
 * appends rows to articleList and sets the pull modes. Title and arrow are disabled while a menu
 * reload is in flight and re-enabled once a reply is handled. The shared page counter is set
 * before each request and rolled back when a page fails or comes back empty.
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
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.JiQiaoListAdapter;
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
import net.taltaria.model.Article;

import org.apache.http.message.BasicNameValuePair;

/**
 * 经验技巧列表
 * 
 */
public class JiQiaoListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {
	private ImageView iv_updown;
	private TextView tv_title;
	private ImageView iv_archive;
	private PullToRefreshListView refreshListView;
	private TextView tv_nodata;
	private PopmenuView lotTypePopmenuView;
	private JiQiaoListAdapter jiQiaoListAdapter;
	private String ename;
	private String lotname;
	/**
	 * Default lottery id; onCreate replaces it from the intent or the saved preference and falls
	 * back to "3d" again if both are blank.
	 */
	private String lotid = "3d";
	private int lotTypeSelectedMenuItem = 0;
	/**
	 * One-based page of the server list; a page holds 20 articles, as the "% 20" checks assume.
	 */
	private int page = 1;
	/**
	 * A menu reload advances this before requesting, and getList passes each request's receiver
	 * through current().
	 */
	private final ReplyGeneration listGeneration = new ReplyGeneration();
	/**
	 * Every page's rows accumulate here; it is reused, not replaced, and cleared only when page 1
	 * is requested.
	 */
	private final List<Article> articleList = new ArrayList<Article>();

	// PopmenuView内菜单选项点击回调接口
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			// 2 is the menu id given to the PopmenuView constructor; only that menu changes the
			// lottery type.
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				// 下拉菜单中选择的项
				lotTypeSelectedMenuItem = position;
				// The lottery id is looked up from the menu title, so titles must stay in step
				// with getMenuList.
				lotid = LotteryNumberUtils.getLotidByTitle(title);
				lotname = title;

				// 保存彩种id
				PreferencesUtils.putString(JiQiaoListActivity.this,
						"PreferenceLastTimeLotid_" + JiQiaoListActivity.this.getClass().toString(), lotid);

				tv_title.setText(lotname + "经验技巧");
			}
			// Title and arrow stay disabled until the response arrives, so the menu cannot
			// reopen mid-load. Every menu item click reloads from page 1.
			startProgress(JiQiaoListActivity.this);
			enableWidgets(false);
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			listGeneration.next();
			page = 1;
			getList();
		}

		@Override
		public void closeMenu(int menuId) {
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
				// Closing the menu without a choice only resets the arrow and re-sends the current
				// rows to the adapter.
				jiQiaoListAdapter.setData(articleList, true);
			}
		}
	};

	/**
	 * 服务器交互回调
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {

		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with a non-empty body is parsed. Anything else shows the
			// network toast. Both paths end the refresh and the progress.
			if (status == 10200 && body != null
					&& body.length() > 0) {
				parseJson(body, requestCode);
			} else {
				ToastUtils.toast(JiQiaoListActivity.this, "网络出现问题，请检查您的网络", 0, 2);
				if (page > 1) {
					// A failed later page is rolled back so the next pull-up asks for it again,
					// e.g. page 3 fails and page returns to 2.
					--page;
				}
				enableWidgets(true);
			}
			refreshListView.onRefreshComplete();
			stopProgress();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiqiao_list);
		MobclickAgent.onEvent(this, "lebi_jiqiao");
		
		super.setBackButton(this);
		
		Intent intent = getIntent();
		// 传入的彩种id
		lotid = intent.getStringExtra("lotid");
		ename = intent.getStringExtra("ename");
		if (StringUtils.isBlank(lotid)) {
			// 读取保存的上一次彩种id
			lotid = PreferencesUtils.getString(JiQiaoListActivity.this,
					"PreferenceLastTimeLotid_" + getClass().toString());
		}
		if (StringUtils.isBlank(lotid)) {
			// 默认福彩3D
			lotid = "3d";
		}
		// The field starts at 0, so the intent extra is read here; updateLotTypeSelectedMenuItem
		// then overrides it when lotname matches a menu title.
		if (lotTypeSelectedMenuItem == 0) {
			lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem", lotTypeSelectedMenuItem);
		}
		lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
		// 更改彩种选择菜单项
		updateLotTypeSelectedMenuItem();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 更改彩种选择菜单项
	 * 
	 */
	private void updateLotTypeSelectedMenuItem() {
		// Finds the menu index whose title equals lotname; with no match the previous index is
		// kept, so the popup highlights that item.
		if (!StringUtils.isBlank(lotid)) {
			ArrayList<String> lotTypeList = getMenuList();
			for (int i = 0; i < lotTypeList.size(); i++) {
				if (lotTypeList.get(i).equals(lotname)) {
					lotTypeSelectedMenuItem = i;
					break;
				}
			}
		}
	}
	
	private void initView() {
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(lotname + "经验技巧");
		iv_archive = (ImageView) findViewById(R.id.iv_more);
		// The archive button is hidden but still given its click listener.
		iv_archive.setVisibility(View.GONE);
		iv_archive.setImageResource(R.drawable.icon_archive_white);
		iv_archive.setOnClickListener(this);
		iv_updown.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
		refreshListView.setOnItemClickListener(this);
		// The adapter's flag is true only when no ename extra was passed.
		jiQiaoListAdapter = new JiQiaoListAdapter(this, StringUtils.isBlank(ename));
		refreshListView.setAdapter(jiQiaoListAdapter);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				page = 1;
				getList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With no rows yet, pull-up behaves like a fresh load of page 1.
				if (null == articleList || articleList.size() == 0) {
					page = 1;
					getList();
				} else {
					// A partial last page means nothing more exists: 45 rows after page 3 gives 45
					// % 20 = 5, so only a toast shows and the refresh indicator is closed 200 ms
					// later.
					if (page > 1 && articleList.size() > 0 && articleList.size() % 20 != 0) {
						Toast.makeText(JiQiaoListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								refreshListView.onRefreshComplete();
							}
						}, 200);
					} else if (articleList.size() % 20 == 0) {
						++page;
						getList();
					}
				}

			}
		});
		
		// Menu id 2 is what popupmenuClickListener checks before changing the lottery.
		lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), getMenuList(),
				popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);
		startProgress(this);
		page = 1;
		getList();
	}
	
	/**
	 * 获得彩种选择下拉菜单对应项
	 * 
	 * @return
	 */
	private ArrayList<String> getMenuList() {
		// Item order here is the menu position order used by the popup and by
		// updateLotTypeSelectedMenuItem; a new list is built on each call.
		ArrayList<String> mData = new ArrayList<String>();
		mData.add("福彩3D");
		mData.add("双色球");
		mData.add("排列3");
		mData.add("大乐透");
		return mData;
	}
	
	private void enableWidgets(boolean enabled) {
		iv_updown.setEnabled(enabled);
		tv_title.setEnabled(enabled);
	}
	
	/**
	 * 获取数据列表
	 */
	private void getList() {
		// Clearing before the request means a reload shows an empty list while the reply is
		// awaited.
		if (page == 1) {  //首次加载，清空集合
			articleList.clear();
			jiQiaoListAdapter.setData(articleList, true);
		}
		
		startProgress(this);
		
		ConnectionHelper instance = ConnectionHelper.obtainInstance();
		List commonParameters = CommonUtil.getCommonParametersWithUser(this);
		// The internal lottery id is converted before sending; parameters are joined and encoded
		// by Authcode into a single "code" field.
		commonParameters.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
		commonParameters.add(new BasicNameValuePair("page", page + ""));
		List parameters = new ArrayList();
		parameters.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(commonParameters), "LEBI_URLCODE_API")));
		// Request code 0 is the only type parseJson handles.
		instance.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Results/skill" ,0,
				parameters, listGeneration.current(requestReceiver), userAgent);
	}
	
	private void parseJson(String jsonString, int type) {
		if (StringUtils.isBlank(jsonString)) {
			return;
		}
		
		if (type == 0) {
			try {
				JSONObject parseObject = JSONObject.parseObject(jsonString);
				JSONArray jsonArray = parseObject.getJSONArray("skill");
				// A reply without a "skill" array shows the no-data text and ends parsing.
				if (jsonArray == null) {
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
					enableWidgets(true);
					return;
				}
				
				for (int i = 0; i < jsonArray.size(); i++) {
					Article article = JSON.parseObject(jsonArray.getString(i), Article.class);
					articleList.add(article);
				}
				// An empty later page means everything is loaded.
				if (page > 1 && jsonArray.size() == 0) {
					// Empty later page: roll page back and allow only pull-down, e.g. page 4 empty
					// returns page to 3.
					page--;
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}

				jiQiaoListAdapter.setData(articleList, true);
				
				if (articleList.size() == 0) {
					tv_nodata.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				} else {
					tv_nodata.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
				}

				// A first page under 20 rows, e.g. 12, is already the whole list, so pull-up is
				// turned off.
				if (page == 1 && articleList.size() > 0 && articleList.size() % 20 != 0) {
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}

			} catch (Exception e) {
				// Parse failures are only logged; rows added before the failure stay in the list
				// and widgets are still re-enabled below.
				Log.d("parse json: " + jsonString + ",", e.getMessage());
			}
		}
		
		enableWidgets(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one against articleList, so position 1 opens index 0.
		Article article = articleList.get(position - 1);
		if (article != null) {
			openContent(article, position - 1);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Title and arrow both toggle the lottery popup, opening it at the saved selection and
		// flipping the arrow icon.
		if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
			if (lotTypePopmenuView.isShowing()) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			} else {
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}
		} else if (v.getId() == R.id.iv_more) {
			// Opens another instance of this activity with an "archive" extra.
			Intent intent = new Intent(this, JiQiaoListActivity.class);
			intent.putExtra("archive", "true");
			startActivity(intent);
		}
	}

	public void openContent(Article article, int position) {
		Intent intent = new Intent(this, JiQiaoActivity.class);
		intent.putExtra("article", article);
		intent.putExtra("articleIndex", position);
		// The detail screen receives the whole list and the index, not just the tapped article.
		intent.putExtra("articleList", (Serializable) articleList);
		startActivity(intent);
	}
}
