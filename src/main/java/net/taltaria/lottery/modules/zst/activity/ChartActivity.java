/*
 * Shows one lottery trend chart in a WebView and lets the user switch charts, change how many
 * draws are shown, save the chart as a favorite, share it or file a bug report. onCreate reads the
 * intent extras and restores the saved draw count, and when a Chart is passed it builds the picker
 * grid. initView then wires the header controls and the WebView, and ends by calling refresh. The
 * fields enname, url, groupname, issue and lotid are shared state: grid taps and issue picks
 * change them, and getUrl rebuilds the page address from them on every load. Favorite changes edit
 * the ChartCollection list and save it as JSON in preferences.
 */
package net.taltaria.lottery.modules.zst.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.zst.adapter.ChartListAdapter;
import net.taltaria.lottery.modules.zst.model.Chart;
import net.taltaria.lottery.modules.zst.model.ChartCollection;
import net.taltaria.lottery.modules.zst.model.ChartGroup;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

/**
 * 走势图
 */
public class ChartActivity extends LCBaseActivity {

	/**
	 * 期数popmenuView
	 */
	private PopmenuView issuePopmenuView;

	/**
	 * 当前点击的位置
	 */
	private int issueSelectedMenuItem = 0;
	/**
	 * 走势英文名
	 */
	private String enname;
	/**
	 * Display prefix for the title; if the extra is empty it is looked up from the lotid extra.
	 */
	private String lotname;
	private String cnname;
	/**
	 * Defaults to "3d" in onCreate; a "tgj_" prefix selects the second site's URL scheme and hides
	 * the issue selector.
	 */
	private String lotid;

	private TextView tv_title;

	private WebView wv_chart;

	private ImageButton ib_expand;

	/**
	 * 走势期数
	 */
	private String issue = "30";

	private TextView tv_header_issue;
	private RelativeLayout rl_top;

	/**
	 * When non-empty, getUrl builds the page from this instead of enname, and may rewrite it in
	 * place.
	 */
	private String url;

	/**
	 * When non-null, the picker grid is built and the title gets a ▼ marker.
	 */
	private Chart chart;
	private String groupname;
	private ScrollView sv_items;

	/**
	 * 期数项响应监听
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			// 1 is the menu id given to the issue popup in initView.
			if (menuId == 1) {
				issuePopmenuView.dismiss();
				issueSelectedMenuItem = position;
				// 处理期数字符
				String strValueNew = title.substring(0, title.length() - 1);
				// 删除字符多余的0
				issue = Integer.parseInt(strValueNew) + "";
				// Worked example: title "60期" gives "60" and then issue "60". The key matches the
				// one read in onCreate, so this chart reopens with the same draw count.
				PreferencesUtils.putString(ChartActivity.this, "ChartActivity_" + lotid + "_" + enname, issue);
				tv_header_issue.setText(title);
				loadWebWiew(getUrl(false));
			}
		}

		@Override
		public void closeMenu(int menuId) {

		}
	};
	private LinearLayout ll_container;
	/**
	 * substring(1) drops the leading '?' so the same text can be appended after '&'.
	 */
	private static final String TGJ_URL_SUFFIX = "?mobile=1&client=app";
	private ChartCollection chartCollection;
	/**
	 * Whether the current enname and groupname pair is in chartCollection; only setIv_down sets it
	 * true, and a star click flips it.
	 */
	private boolean collection = false;
	private ImageButton ib_share;
	private ImageView itv_bug;
	private ImageView iv_down;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		MobclickAgent.onEvent(this, "zst_detail");

		Button bt_back = (Button) findViewById(R.id.bt_back);
		if (null != bt_back) {
			bt_back.setOnClickListener(this);
		}

		// 获取走势英文名
		Intent intent = this.getIntent();
		enname = intent.getStringExtra("enname");
		if (enname == null) {
			// finish() does not return from onCreate, so the rest of setup still runs after it.
			finish();
		}
		cnname = intent.getStringExtra("cnname");
		lotname = intent.getStringExtra("lotname");
		if (StringUtils.isEmpty(lotname)) {
			lotname = LotteryNumberUtils.getLotnameByLotid(intent.getStringExtra("lotid"));
		}

		chart = (Chart) getIntent().getExtras().get("chart");

		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		sv_items = (ScrollView) findViewById(R.id.sv_items);

		url = intent.getStringExtra("url");
		groupname = intent.getStringExtra("groupname");
		chartCollection = (ChartCollection) intent.getSerializableExtra("chartCollection");

		lotid = intent.getStringExtra("lotid");
		if (StringUtils.isEmpty(lotid)) {
			lotid = "3d";
		}
		if (chart != null) {
			initGridView();
		}
		// The default "30" matches the first entry of both issue lists.
		issue = PreferencesUtils.getString(this, "ChartActivity_" + lotid + "_" + enname, "30");

		iv_down = (ImageView) findViewById(R.id.iv_updown);
		rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		ib_expand = (ImageButton) findViewById(R.id.ib_expand);
		ib_expand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hiding the top bar also sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; showing
				// it clears both and restores the expand icon.
				if (rl_top.getVisibility() == View.VISIBLE) {
					rl_top.setVisibility(View.GONE);
					ib_expand.setImageResource(R.drawable.icon_shrink);
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
					getWindow().setAttributes(params);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				} else {
					rl_top.setVisibility(View.VISIBLE);
					ib_expand.setImageResource(R.drawable.icon_expand);
					WindowManager.LayoutParams attr = getWindow().getAttributes();
					attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
					getWindow().setAttributes(attr);
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				}
			}
		});

		// Must run after issue is restored, because initView shows it in the header and picks the
		// popup index from it.
		initView();
		MobclickAgent.onEvent(this, "ks_tb_detail");

	}

	/**
	 * Resets the star to empty, then marks it if the collection holds the current chart; with no
	 * collection it returns before attaching any click listener.
	 */
	private void setIv_down() {
		iv_down.setImageResource(R.drawable.icon_star_no);
		if (chartCollection == null) {
			return;
		}
		final List<ChartItem> chartList = chartCollection.getChartList();
		for (int i = 0; i < chartList.size(); i++) {
			ChartItem ci = chartList.get(i);
			// Matches on the concatenated strings; a null groupname turns into "null" on both
			// sides.
			if ((ci.getEn() + ci.getGroupname()).equals(enname + groupname)) {
				iv_down.setImageResource(R.drawable.icon_star_yes);
				collection = true;
				break;
			}
		}
		// Each call replaces the previous listener, so it always works on the list fetched by the
		// latest call.
		iv_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (collection) {
					iv_down.setImageResource(R.drawable.icon_star_no);
					// Removes only the first matching entry.
					for (int i = 0; i < chartList.size(); i++) {
						ChartItem ci = chartList.get(i);
						if ((ci.getEn() + ci.getGroupname()).equals(enname + groupname)) {
							// 取消收藏
							chartList.remove(i);
							chartCollection.setChartList(chartList);
							break;
						}
					}
				} else {
					// 加入收藏
					ChartItem ci = new ChartItem(enname, cnname);
					ci.setUrl(url);
					ci.setGroupname(groupname);
					chartList.add(ci);
					chartCollection.setChartList(chartList);
					iv_down.setImageResource(R.drawable.icon_star_yes);
				}
				// The whole collection is saved after either change, keyed by the collection's own
				// lotid.
				try {
					if (null != chartCollection) {
						PreferencesUtils.putString(ChartActivity.this, "PreferenceCharCollection_" + chartCollection.getLotid(), GsonUtils.objectToJson(chartCollection));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Flipped after saving so the next tap takes the other branch.
				collection = !collection;
				// 记录点击走势收藏次数
				MobclickAgent.onEvent(ChartActivity.this, "zst_collect_detail");
			}
		});
	}

	private void refresh() {
		// The ▼ marker only appears when a chart was passed, since only then does tapping the
		// title open the picker.
		tv_title.setText(lotname + cnname + "走势图" + (chart != null ? " ▼ " : ""));
		loadWebWiew(getUrl(false));
	}

	private void initView() {
		setIv_down();
		itv_bug = (ImageView) findViewById(R.id.itv_bug);
		itv_bug.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The report title joins the app name, lottery, group and chart names; the URL is
				// the share form without draw-count parameters.
				openBugSubmit(APPSUtil.getAppRealName(ChartActivity.this) + "安卓_走势图_" + lotname + (groupname != null ? groupname : "") + cnname, getUrl(true), null);
			}
		});
		tv_header_issue = (TextView) findViewById(R.id.tv_header_bangd);
		tv_header_issue.setText(issue + "期");
		tv_header_issue.setOnClickListener(this);
		if (lotid != null) {
			tv_header_issue.setVisibility(lotid.startsWith("tgj_") ? View.GONE : View.VISIBLE);
		}

		// tgj_ lotteries offer 30/50/100/200/300 draws, all others 30/60/100/200/400.
		ArrayList<String> itemList = new ArrayList<String>();
		if (lotid.contains("tgj_")) {

			itemList.add("30期");
			itemList.add("50期");
			itemList.add("100期");
			itemList.add("200期");
			itemList.add("300期");
		} else {

			itemList.add("30期");
			itemList.add("60期");
			itemList.add("100期");
			itemList.add("200期");
			itemList.add("400期");
		}
		// Maps the saved count back to a menu index; for example "100" gives "100期" at index 2. A
		// value not in the list keeps index 0.
		int storedIndex = itemList.indexOf(issue + "期");
		if (storedIndex >= 0) {
			issueSelectedMenuItem = storedIndex;
		}
		issuePopmenuView = new PopmenuView(this, tv_header_issue, itemList, popupmenuClickListener, issueSelectedMenuItem, 1, PopmenuView.MENU_STYLE_LIST);

		wv_chart = (WebView) findViewById(R.id.wv_chart);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setTextSize(14);
		tv_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sv_items.setVisibility(sv_items.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}
		});

		wv_chart.getSettings().setJavaScriptEnabled(true);
		wv_chart.getSettings().setSupportZoom(true);
		wv_chart.getSettings().setBuiltInZoomControls(true);
		wv_chart.getSettings().setDisplayZoomControls(false);

		// Sets the universal file access flag through reflection and then again directly; any
		// reflection exception is printed and ignored.
		try {
			Class<?> clazz = wv_chart.getSettings().getClass();
			Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[] { boolean.class });

			if (method != null) {
				method.invoke(wv_chart.getSettings(), false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		wv_chart.getSettings().setAllowUniversalAccessFromFileURLs(false);
		wv_chart.getSettings().setAllowFileAccessFromFileURLs(false);

		wv_chart.getSettings().setUseWideViewPort(true);
		wv_chart.getSettings().setLoadWithOverviewMode(true);
		wv_chart.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));
		// A load error shows a toast and hides the WebView; a finished page shows it again, and
		// both stop the progress indicator.
		wv_chart.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				stopProgress();
				Utils.Toast(ChartActivity.this, "网页加载失败，请检查您的网络");
				wv_chart.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				startProgress(ChartActivity.this);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				wv_chart.setVisibility(View.VISIBLE);
				stopProgress();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links followed inside a tgj_ page get the mobile parameters. Example: "a.html"
				// becomes "a.html?mobile=1&client=app", and "a.html?x=1" becomes
				// "a.html?x=1&mobile=1&client=app".
				if (lotid.startsWith("tgj_") && !url.contains(TGJ_URL_SUFFIX.substring(1))) {
					url += url.contains("?") ? "&" + TGJ_URL_SUFFIX.substring(1) : TGJ_URL_SUFFIX;
				}
				loadWebWiew(url);
				// Returning true keeps navigation inside this WebView through loadWebWiew.
				return true;
			}
		});
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the address without draw-count parameters, with the current title as
				// text.
				share(getUrl(true), "乐彩网走势图", tv_title.getText().toString());

			}
		});
		refresh();
	}

	/**
	 * Builds the chart address from enname and lotid, or from url when one is set; share=true
	 * leaves out the limit and client parameters. It can also rewrite enname and url in place.
	 */
	private String getUrl(boolean share) {
		String url_temp = "";
		if (StringUtils.isEmpty(url)) {
			if (enname != null && enname.endsWith(".html")) {
				// Cuts at the first ".html" occurrence.
				int lastIndexOf = enname.indexOf(".html");
				enname = enname.substring(0, lastIndexOf);
			}
			String url_lotid = lotid;
			// SSC lotteries and p5 get a suffix from the group name's prefix; for example lotid
			// "cqssc" with group "前三…" gives "cqssc_qs". An unmatched prefix adds nothing.
			if (groupname != null && (lotid.endsWith("ssc") || lotid.equals("p5"))) {
				if (groupname.startsWith("后三") || groupname.startsWith("三星")) {
					url_lotid += "_hs";
				} else if (groupname.startsWith("中三")) {
					url_lotid += "_zs";
				} else if (groupname.startsWith("前三")) {
					url_lotid += "_qs";
				} else if (groupname.startsWith("后四")) {
					url_lotid += "_h4";
				} else if (groupname.startsWith("前四") || groupname.startsWith("四星")) {
					url_lotid += "_q4";
				} else if (groupname.startsWith("后二") || groupname.startsWith("二星")) {
					url_lotid += "_h2";
				} else if (groupname.startsWith("前二")) {
					url_lotid += "_q2";
				}
			}
			// With issue 30 this gives base + "tb/" + mapped lotid + "/" + enname +
			// "/t/out/?limit=30&from=android".
			url_temp = ConstantsURL.getTools_Base_Url(this) + "tb/" + CommonUtil.getToolsLotid(url_lotid) + "/" + enname
					+ (share ? "" : ("/t/out/?limit=" + issue + "&from=android"));

			// tgj_ lotteries replace the default. Three of them map to fixed path segments; any
			// other drops the prefix, so "tgj_ssq" with issue 50 gives "ssq/" + enname +
			// ".html?mobile=1&client=app&limit=50".
			if (lotid.equals("tgj_cqssc")) {
				url_temp = ConstantsURL.getTuganjue_Base_Url(this) + "ssc/" + enname + ".html" + (share ? "" : ("?mobile=1&client=app" + "&limit=" + issue));
			} else if (lotid.equals("tgj_f3d")) {
				url_temp = ConstantsURL.getTuganjue_Base_Url(this) + "f3d/" + enname + ".html" + (share ? "" : ("?mobile=1&client=app" + "&limit=" + issue));
			} else if (lotid.equals("tgj_dlt")) {
				url_temp = ConstantsURL.getTuganjue_Base_Url(this) + "cjdlt/" + enname + ".html" + (share ? "" : ("?mobile=1&client=app" + "&limit=" + issue));
			} else if (lotid.startsWith("tgj_")) {
				url_temp = ConstantsURL.getTuganjue_Base_Url(this) + lotid.substring(4) + "/" + enname + ".html" + (share ? "" : ("?mobile=1&client=app" + "&limit=" + issue));
			}
		} else {
			// For a tgj_ address that lacks the suffix, the query is written back into url. Later
			// calls find the suffix and return it unchanged, keeping the limit it was first built
			// with. With share=true nothing is appended.
			if (lotid.startsWith("tgj_")) {
				if (url.contains(TGJ_URL_SUFFIX)) {
					url_temp = url;
					return url_temp;
				} else {
					url = url + (share ? "" : ("?mobile=1&client=app" + "&limit=" + issue));
					url_temp = url;
					return url_temp;
				}
			}
			// For other explicit addresses, ".html" is stripped from url itself before "/t/out/"
			// and the limit are added.
			if (url.endsWith(".html")) {
				int lastIndexOf = url.indexOf(".html");
				url = url.substring(0, lastIndexOf);
			}
			url_temp = url + (share ? "" : ("/t/out/" + "?limit=" + issue + "&from=android"));
		}
		return url_temp;
	}

	/**
	 * 刷新页面
	 * 
	 * @param url_temp
	 */
	private void loadWebWiew(String url_temp) {
		// Skips loading when no lottery id is set.
		if (lotid == null) {
			return;
		}
		wv_chart.loadUrl(url_temp);
	}

	@Override
	public void onClick(View v) {
		// The issue header opens or closes the popup, opening it at the current selection.
		if (v.getId() == R.id.tv_header_bangd) { // 期号
			if (issuePopmenuView.isShowing())
				issuePopmenuView.dismiss();
			else
				issuePopmenuView.show(issueSelectedMenuItem);
		} else if (v.getId() == R.id.bt_back) {
			// Back returns RESULT_OK with an empty intent.
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	/**
	 * Clears the container, then adds one title row and one grid for each group, in the chart's
	 * order.
	 */
	private void initGridView() {
		ll_container.removeAllViews();

		List<ChartGroup> group = chart.getGroup();
		for (int i = 0; i < group.size(); i++) {
			// 加入标题
			final ChartGroup chartGroup = group.get(i);
			LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_char_title, ll_container, false);
			TextView tv_title = (TextView) ll.findViewById(R.id.tv_title);
			tv_title.setText(chartGroup.getGroupname());
			ll_container.addView(ll);
			// 加表格
			LinearLayout ll_girdview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_char_gird, ll_container, false);
			setGridView(ll_girdview, chartGroup, i);
			ll_container.addView(ll_girdview);
		}
	}

	/**
	 * Fills one group's grid. A tap switches the chart in place: it hides the picker, takes the
	 * item's names and url, falls back to the group's name when the item has none, re-checks the
	 * favorite state and reloads.
	 */
	public void setGridView(LinearLayout ll_girdview, ChartGroup group, int i) {
		LCGridView gridview = (LCGridView) ll_girdview.findViewById(R.id.gridview);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		ChartListAdapter galleryAdapter = new ChartListAdapter(lotid);
		galleryAdapter.setData(group.getList(), true);
		galleryAdapter.setLotid(lotid);
		gridview.setAdapter(galleryAdapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ChartItem ci = group.getList().get(position);
				if (ci != null) {
					sv_items.setVisibility(View.GONE);
					cnname = ci.getCn();
					enname = ci.getEn();
					url = ci.getUrl();
					groupname = StringUtils.isEmpty(ci.getGroupname()) ? group.getGroupname() : ci.getGroupname();
					// Cleared first because setIv_down can only set it to true.
					collection = false;
					setIv_down();
					refresh();
				}
			}
		});
	}

}
