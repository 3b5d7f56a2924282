/*
 * Shows one trend chart in a WebView and lets the user star it into a per-lot favourites list.
 * onCreate reads the chart and lot ids, names and the ChartCollection from the launching Intent.
 * initView then wires the star icon, the issue-count popup and the WebView, and loads the page.
 * The chart URL carries the lot id, the chart's English id and a limit taken from the chosen issue
 * count; picking another count rebuilds the URL and reloads. Starring edits the collection's chart
 * list and saves the whole collection as JSON under a per-lot preference key.
 */
package net.taltaria.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.Constant;
import net.taltaria.common.CommonUtil;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.ChartCollection;
import net.taltaria.model.ChartItem;

/**
 * 走势图（网页版）
 * 
 */

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class ChartActivity extends LCBaseActivity {

	private WebView wv_chart;
	private TextView tv_title;
	private String enname;
	private String cnname;
	private String lotname;
	private String groupname;
	private String lotid;
	private ImageView iv_down;
	private ChartCollection chartCollection;
	// Position in the issue popup list; 0 is "30期". It is passed to PopmenuView at construction
	// and on each show.
	private int issueSelectedMenuItem = 0;
	private TextView tv_header_issue;
	private PopmenuView issuePopmenuView;
	// Value of the limit query parameter. "35" matches the default "30期" under the popup rule of
	// count plus 5.
	private String issue = "35";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		// 返回按钮
		Button bt_back = (Button) findViewById(R.id.bt_back);
		// Tolerates a layout without bt_back; when present, clicks reach onClick below.
		if (bt_back != null) {
			bt_back.setOnClickListener(this);
		}
		Intent intent = getIntent();
		enname = intent.getStringExtra("enname");
		cnname = intent.getStringExtra("cnname");
		lotname = intent.getStringExtra("lotname");
		groupname = intent.getStringExtra("groupname");
		chartCollection = (ChartCollection) intent.getSerializableExtra("chartCollection");
		lotid = intent.getStringExtra("lotid");

		// Must be looked up before initView, because setIv_down uses it at once.
		iv_down = (ImageView) findViewById(R.id.iv_updown);
		initView();
	}

	// Tracks whether enname is in the collection's chart list. setIv_down sets it from a scan, and
	// each star click flips it after saving.
	private boolean collection=false;
	//收藏夹设置
	private void setIv_down() {
		iv_down.setImageResource(R.drawable.icon_star_no);
		// chartCollection must be non-null here, since it is dereferenced before any check. The
		// click listener edits this same list instance.
		final List<ChartItem> chartList = chartCollection.getChartList();
		for (int i = 0; i < chartList.size(); i++) {
			ChartItem chartItem = chartList.get(i);
			if (chartItem.getEn().equals(enname)) {
				iv_down.setImageResource(R.drawable.icon_star_yes);
				collection=true;
				break;
			}
		}
		iv_down.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (collection){
					iv_down.setImageResource(R.drawable.icon_star_no);
					for (int i = 0; i < chartList.size(); i++) {
						ChartItem chartItem = chartList.get(i);
						if (chartItem.getEn().equals(enname)) {
							chartList.remove(i);
							chartCollection.setChartList(chartList);
							break;
						}
					}
				}else {
					chartList.add(new ChartItem(enname, cnname));
					chartCollection.setChartList(chartList);
					iv_down.setImageResource(R.drawable.icon_star_yes);
				}
				// The collection is saved even if serialization or storage throws, the exception
				// is only printed, and the flag below still flips.
				try {
					if (chartCollection != null) {
						PreferencesUtils.putString(ChartActivity.this, Constant.PREFERENCE_CHART_COLLECTION
								+ chartCollection.getLotid(), GsonUtils.objectToJson(chartCollection));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				collection=!collection;
			}
		});
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		setIv_down();
		tv_header_issue = (TextView) findViewById(R.id.tv_header_bangd);
		tv_header_issue.setText("30期");
		tv_header_issue.setOnClickListener(this);
		tv_header_issue.setVisibility(View.VISIBLE);
		ArrayList<String> issueList = new ArrayList<String>();
		issueList.add("30期");
		issueList.add("60期");
		issueList.add("100期");
		issueList.add("200期");
		issueList.add("400期");
		issuePopmenuView = new PopmenuView(this, tv_header_issue, issueList, popupmenuClickListener,
				issueSelectedMenuItem, 1, PopmenuView.MENU_STYLE_LIST);
		wv_chart = (WebView) findViewById(R.id.wv_chart);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(lotname + cnname + "走势图");
		tv_title.setTextSize(14);
		wv_chart.getSettings().setJavaScriptEnabled(true);
		wv_chart.getSettings().setSupportZoom(true);
		wv_chart.getSettings().setBuiltInZoomControls(true);
		wv_chart.getSettings().setAllowFileAccess(false);
		try {
			// Sets universal file-URL access to false by reflection on API 16 and up; a missing
			// method or failed call is caught and printed.
			if (Build.VERSION.SDK_INT >= 16) {
				Class<?> clazz = wv_chart.getSettings().getClass();
				Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs",
						new Class[]{boolean.class});
				if (method != null) {
					method.invoke(wv_chart.getSettings(), false);
				}
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		wv_chart.getSettings().setAllowUniversalAccessFromFileURLs(false);
		wv_chart.getSettings().setAllowFileAccess(false);
		wv_chart.getSettings().setUseWideViewPort(true);
		wv_chart.getSettings().setLoadWithOverviewMode(true);

		wv_chart.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The progress indicator starts on each page start and stops on finish or error.
				startProgress(ChartActivity.this);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				wv_chart.setVisibility(View.VISIBLE);
				stopProgress();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				stopProgress();
				Utils.Toast(ChartActivity.this, "网页加载失败，请检查您的网络");
				// A failed load hides the WebView; only a later onPageFinished shows it again.
				wv_chart.setVisibility(View.GONE);
			}

		});

		loadWebWiew();

	}

	/**
	 * 加载网页
	 */
	private void loadWebWiew() {
		String templotid=lotid;
		// Any group name containing 三星 adds _hs to the lot id. For lot id 3d this gives 3d_hs
		// before getToolsLotid maps it.
		if (groupname != null && groupname.indexOf("三星")>-1)
			templotid+="_hs";
		wv_chart.loadUrl("http://charts.example/tb/" + CommonUtil.getToolsLotid(templotid) + "/"
				+ enname + "/t/out/?limit=" + issue + "&from=android");
	}

	/**
	 * 顶部菜单点击监听
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			// 1 is the menu id given when issuePopmenuView was built, so only that popup is
			// handled here.
			if (menuId == 1) {
				issuePopmenuView.dismiss();

				issueSelectedMenuItem = position;
				String period = title;
						// Drops the one-character unit from the title and adds 5: "60期" becomes
						// "60", then 65, so limit=65.
						issue = "" + (Integer.parseInt(
						period.substring(0, period.length() - 1)) + 5);
				tv_header_issue.setText(period);
				loadWebWiew();
			}
		}

		@Override
		public void closeMenu(int menuId) {
		}
	};

	@Override
	public void onClick(View v) {
		// Both the issue header and the back button register this activity as their listener; the
		// view id tells them apart.
		if (v.getId() == R.id.tv_header_bangd) {
			//期次切换
			if (issuePopmenuView.isShowing())
				issuePopmenuView.dismiss();
			else
				issuePopmenuView.show(issueSelectedMenuItem);

		} else if (v.getId() == R.id.bt_back) {
			finish();
		}

	}
}
