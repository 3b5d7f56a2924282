/*
 * Shows one expert's past records for one lottery, either as a server-rendered page in a WebView
 * or as a tabbed ViewPager of ExpertHistoryFragment pages. onCreate reads the expert id, lottery
 * id, record type (arctype), kpi and range key (bangd) from the Intent and fills in defaults. It
 * builds the type menu and then calls initView, which uses the pager when arctype is "schs" and
 * the WebView otherwise. Both popup menus report to one listener, which updates lotid, arctype,
 * kpi and bangd and then calls initView again to rebuild the range menu and reload the content.
 * initView also runs in onResume and onConfigurationChanged. When only the expert id is given, the
 * expert's name is fetched with an encoded POST.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.taltaria.activity.fragment.ExpertHistoryFragment;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.PagerSlidingTab;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.model.Article;
import net.taltaria.model.Expert;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

/**
 * 
 * @description:查看专家历史方案
 */
public class ExpertHistoryActivity extends LCBaseActivity {

	/**
	 * Expert id from the Intent; it is sent as "eid" in both requests and passed to the fragments
	 * and to ExpertActivity.
	 */
	private String eid;
	private String ename;
	private LinearLayout ll_pager;
	private WebView wv_expert_history;
	/**
	 * onCreate overwrites this with the Intent extra, so the "3d" initializer only lasts until
	 * then.
	 */
	private String lotid = "3d";
	private String lotname;
	/**
	 * kpi dudan（独胆命中） 参考CommonUtil中的kpi方法
	 */
	private String kpi;
	/**
	 * dtype：方案类型时拼接在kpi后的独胆类型
	 */
	private String dtype="3";
	/**
	 * Record type; "arcs", "schs" and "dans" are recognized, and onCreate uses "arcs" when the
	 * extra is missing.
	 */
	private String arctype;
	/**
	 * Always has the form lotid + "_" + arctype; setLotname rebuilds it, and the type menu splits
	 * entries of the same form back into their two parts.
	 */
	private String histype;
	/**
	 * Range key, sent to the server as "num"; onCreate resets it to "10" when it is blank or not
	 * an integer.
	 */
	private String bangd = "10";
	private TextView tv_title;
	private TextView tv_lotname;
	private TextView tv_header_bangd;
	private TextView tv_expert;
	private PopmenuView lotTypePopmenuView;
	private PopmenuView bangdanPopmenuView;
	private ImageView iv_updown;
	private int lotTypeSelectedMenuItem = 0;
	private int bangdanSelectedMenuItem = 1;
	/**
	 * Filled by MyPagerAdapter.getItem and keyed by page position; a newer fragment replaces the
	 * older one at the same key.
	 */
	private final Map<Integer, Fragment> fragmentMap = new HashMap<>();

	/**
	 * Shared by both popups, told apart by the ids given to their constructors: 1 is the range
	 * list and 2 is the lottery/type grid.
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			if (menuId == 1) {
				bangdanPopmenuView.dismiss();
				bangdanSelectedMenuItem = position;
				bangd = CommonUtil.getBangdankeyByTitle(title);
				tv_header_bangd.setText(title);
			} else if (menuId == 2) {
				// Keeps the previous type so the range is reset only when the type actually
				// changes.
				String pre = arctype;
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				histype = Constant.HISTORY_MENUS[position];
				// For example, "3d_schs" gives lotid "3d" and arctype "schs".
				String[] s = histype.split("_");
				lotid = s[0];
				arctype = s[1];
				if (!arctype.equals(pre)) {
					// The default range is index 0 for "schs" and index 1 for the other types,
					// taken from the full list (getBangdanList with true).
					bangdanSelectedMenuItem = "schs".equals(arctype) ? 0 : 1;
					String t = CommonUtil.getBangdanList(true, arctype).get(bangdanSelectedMenuItem);
					tv_header_bangd.setText(t);
					bangd = CommonUtil.getBangdankeyByTitle(t);
				}
				// kpi is reset on every type pick, even when the type is unchanged; the "schs"
				// default already carries its "_5" suffix, so no dtype is appended here.
				if ("schs".equals(arctype)) {
					kpi = "dudan_5";// 默认取dudan_5
				} else {
					if ("arcs".equals(arctype)) {
						kpi = "sandan";// 默认取三胆
					} else if ("dans".equals(arctype)) {
						kpi = "b_d1";// 默认取b_d1
					}
				}
				setLotname();
			}
			// Runs for both menus, so any selection rebuilds the range menu and reloads the
			// content.
			initView();
		}
		@Override
		public void closeMenu(int menuId) {
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
			}
		}
	};

	private MyPagerAdapter adapter;
	private ViewPager pager;
	private PagerSlidingTab tabs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expert_history);
		super.setBackButton(this);
		// Records an analytics event each time the screen is created.
		MobclickAgent.onEvent(this, "lebi_cysls");
		Intent intent = getIntent();
		eid = intent.getStringExtra("eid");
		ename = intent.getStringExtra("ename");
		lotid = intent.getStringExtra("lotid");
		bangd = intent.getStringExtra("bangd");
		arctype = intent.getStringExtra("arctype");
		arctype = arctype == null ? "arcs" : arctype;
		kpi = intent.getStringExtra("kpi");
		dtype=intent.getStringExtra("dtype");
		// When arctype is none of the three known types, kpi stays blank.
		if (StringUtils.isBlank(kpi)) {
			//如果没有传入kpi，就从默认类型中取
			if ("arcs".equals(arctype)) {
				//ssq、dlt类型从h24中取，其他彩种从sandan中取
				kpi = ("ssq".equals(lotid) || "dlt".equals(lotid)) ? "h24" : "sandan";
			} else if ("schs".equals(arctype)) {
				kpi = "dudan";
			} else if ("dans".equals(arctype)) {
				kpi = "b_d1";// 默认取b_d1
			}
		}
		// A "schs" kpi without an underscore gets the Intent's dtype appended: the default "dudan"
		// with dtype "3" becomes "dudan_3", while a kpi such as "dudan_5" is left as it is.
		if(kpi!=null&&"schs".equals(arctype)&&kpi.indexOf("_")<0){
			kpi+="_"+dtype;
		}
		bangd = StringUtils.isBlank(bangd) ? "10" : bangd;
		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		//一进来就隐藏小三角
		iv_updown.setVisibility(View.GONE);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_lotname = (TextView) findViewById(R.id.tv_lotname);
		setLotname();
		tv_expert = (TextView) findViewById(R.id.tv_expert);
		// A name passed in is shown directly; otherwise getEname fills the label later through
		// requestReceiver.
		if (ename == null && eid != null) {
			getEname(eid);
		} else {
			tv_expert.setText("【" + ename + "】");
		}

		tv_header_bangd = (TextView) findViewById(R.id.tv_header_bangd);
		// A value that does not parse as an integer falls back to "10"; the header then shows the
		// number plus "轮" for "schs" or "期" otherwise, for example "10期".
		try {
			Integer.parseInt(bangd);
		} catch (NumberFormatException e) {
			bangd = "10";
		}
		tv_header_bangd.setText(bangd+("schs".equals(arctype)?"轮":"期"));
		tv_header_bangd.setVisibility(View.VISIBLE);

		// Group labels and icons for the type grid, which is built from
		// Constant.HISTORY_MENUS_NAME under menu id 2.
		String[] lotTypeMenus =
		{"单期文章", "方案计划", "定位胆杀"};
		Integer[] lotTypeMenuIcon =
		{0, 5, 7};

		lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), CommonUtil.arrayToList(Constant.HISTORY_MENUS_NAME),
				popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GROUP_GRID,
				lotTypeMenus, lotTypeMenuIcon);

		findViewById(R.id.tv_expert_homepage).setOnClickListener(this);
		tv_header_bangd.setOnClickListener(this);

		tabs = (PagerSlidingTab) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		// Converts 4 dp to pixels for the gap between pages.
		int pageMargin =
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		pager.setPageMargin(pageMargin);

		wv_expert_history = (WebView) findViewById(R.id.wv_expert_history);

		ll_pager = (LinearLayout) findViewById(R.id.ll_pager);
		// Called last because it relies on all the views looked up above.
		initView();
	}

	/**
	 * Recreates the range popup on every call; its selection is the entry whose title matches the
	 * header text, or index 1 when none matches.
	 */
	private void initView() {
		ArrayList<String> menuList = CommonUtil.getBangdanList(false, arctype);
		//默认选中第二项
		bangdanSelectedMenuItem = 1;
		String bangdan = tv_header_bangd.getText().toString();
		for (int i = 0; i < menuList.size(); i++) {
			if (bangdan.equals(menuList.get(i))) {
				bangdanSelectedMenuItem = i;
				break;
			}
		}
		//重新设置列表
		bangdanPopmenuView = new PopmenuView(this, tv_header_bangd, menuList, popupmenuClickListener,
				bangdanSelectedMenuItem, 1, PopmenuView.MENU_STYLE_LIST);

		if ("schs".equals(arctype)) {
			tv_lotname.setText(lotname);
			ll_pager.setVisibility(View.VISIBLE);
			wv_expert_history.setVisibility(View.GONE);
			initPager(false);
		} else {
			tv_lotname.setText(lotname);
			ll_pager.setVisibility(View.GONE);
			initWebView();
			loadWebView();
		}
	}

	/**
	 * Any exception is printed and swallowed, which leaves the title and the lottery name as they
	 * were.
	 */
	private void setLotname() {
		try {
			histype = lotid + "_" + arctype;
			lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
			if ("arcs".equals(arctype)) {
				tv_title.setText(lotname + "文章");
			} else if ("schs".equals(arctype)) {
				tv_title.setText(lotname + "方案");
			} else if ("dans".equals(arctype)) {
				tv_title.setText(lotname + "胆杀");
			}
			tv_lotname.setText(lotname);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With clearState false the pager goes back to page 0; with true it keeps the current page.
	 * Because the adapter is new and returns POSITION_NONE, no old fragment is reused.
	 */
	private void initPager(boolean clearState) {
		int currentItem = pager.getCurrentItem();
		if (!clearState) {
			currentItem = 0;
		}
		tabs.setCurrentPositionOffset(0);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentItem);
		tabs.setViewPager(pager);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reapplied each time initView takes the non-"schs" path; "local_obj" is the bridge that
	 * onPageFinished calls.
	 */
	private void initWebView() {
		wv_expert_history.getSettings().setJavaScriptEnabled(true);
		wv_expert_history.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
		wv_expert_history.getSettings().setSupportZoom(false);
		wv_expert_history.requestFocus();
		wv_expert_history.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv_expert_history.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv_expert_history.getSettings().setDomStorageEnabled(true);
		wv_expert_history.getSettings().setDatabaseEnabled(true);

		wv_expert_history.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is handled here, and returning true stops the WebView from loading it
				// itself. For example, ".../articles/index/find/aid/123.html" gives aid "123" and
				// opens ArticleContentActivity, unless "schs" appears after the start of the URL.
				Pattern pattern = Pattern.compile("articles/index/find/aid/(.*?).html");
				Matcher m = pattern.matcher(url);
				if (m.find() && url.indexOf("schs") <= 0) {//如果是方案文章，直接调wap页去了。
					String aid = m.group(1);
					if (!StringUtils.isEmpty(aid)) {
						Article article = new Article();
						article.setLotid(lotid);
						article.setAid(aid);
						Intent aintent = new Intent(ExpertHistoryActivity.this, ArticleContentActivity.class);
						aintent.putExtra("article", article);
						startActivity(aintent);
					}
				} else {
					// Expert links open ExpertActivity with the captured id; any other URL is
					// handed to an external ACTION_VIEW handler.
					pattern = Pattern.compile("experts/personal/index/eid/(.*?).html");
					m = pattern.matcher(url);
					if (m.find()) {
						String aeid = m.group(1);
						if (!StringUtils.isEmpty(aeid)) {
							Intent aintent = new Intent(ExpertHistoryActivity.this, ExpertActivity.class);
							aintent.putExtra("eid", aeid);
							aintent.putExtra("lotid", lotid);
							startActivity(aintent);
						}
					} else {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(url);
						intent.setData(content_url);
						startActivity(intent);
					}
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				ExpertHistoryActivity.super.startProgress(ExpertHistoryActivity.this);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Sends the loaded page's html element contents, wrapped in "<head>", to
				// local_obj.showSource, which only logs them.
				view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
						+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
				wv_expert_history.setVisibility(View.VISIBLE);
				ExpertHistoryActivity.super.stopProgress();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				ExpertHistoryActivity.super.stopProgress();
				Utils.Toast(ExpertHistoryActivity.this, "网页加载失败，请检查您的网络");
				wv_expert_history.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because onCreate also calls initView, the first start builds the view twice.
		initView();
	}

	/**
	 * Joins the common parameters with eid, the converted lottery id, num, kpi and mtype into one
	 * string, encodes it with Authcode and posts it as the single "code" field to
	 * /Experts/apiresults. The progress started here is stopped as soon as postUrl returns, and
	 * onPageStarted and onPageFinished track the actual load.
	 */
	private void loadWebView() {
		super.startProgress(this);
		List<NameValuePair> paramsList = CommonUtil.getCommonParameters(this);
		paramsList.add(new BasicNameValuePair("eid", eid));
		paramsList.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
		paramsList.add(new BasicNameValuePair("num", bangd));
		paramsList.add(new BasicNameValuePair("kpi", kpi));
		paramsList.add(new BasicNameValuePair("mtype", arctype));
		List<NameValuePair> parList = new ArrayList<NameValuePair>();
		String str = LoginRegisterUtils.getParametersString(paramsList);
		str = Authcode.Encode(str, "LEBI_URLCODE_API");
		parList.add(new BasicNameValuePair("code", str));
		String url = ConstantsURL.getLebi_Base_Url(ExpertHistoryActivity.this) + "/Experts/apiresults";
		wv_expert_history.setVisibility(View.VISIBLE);
		wv_expert_history.postUrl(url, EncodingUtils.getBytes(LoginRegisterUtils.getParametersString(parList), "BASE64"));
		super.stopProgress();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		initView();
	}

	/**
	 * Uses the same encoding as loadWebView; request code 0 is the only code requestReceiver
	 * accepts.
	 */
	private void getEname(String eid) {
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> paramsList = CommonUtil.getCommonParameters(this);
		paramsList.add(new BasicNameValuePair("eid", eid));
		List<NameValuePair> parList = new ArrayList<NameValuePair>();
		String str = LoginRegisterUtils.getParametersString(paramsList);
		str = Authcode.Encode(str, "LEBI_URLCODE_API");
		parList.add(new BasicNameValuePair("code", str));
		String url = ConstantsURL.getLebi_Base_Url(this) + "/Experts/getename";
		conn.httpPost(url, 0, parList, requestReceiver, userAgent);
	}

	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			// Only status 10200 with request code 0 and a non-empty body reaches parsing. Any other
			// result just shows a network toast.
			if (requestCode != 0 || status != 10200 || body == null || body.length() <= 0) {
				ToastUtils.toast(ExpertHistoryActivity.this, "网络出现问题，请检查您的网络");
				return;
			}
			parseJson(body);
		}
	};

	/**
	 * A body that does not parse is logged and ignored, so the expert label keeps its previous
	 * text.
	 */
	private void parseJson(String result) {
		if (StringUtils.isBlank(result)) {
			return;
		}
		try {
			Expert expert = JSON.parseObject(result, Expert.class);
			if (expert != null) {
				tv_expert.setText("【" + expert.getEname() + "】");
			}
		} catch (Exception e) {
			Log.d("parse json: " + result + ",", e.getMessage());
		}
	}

	/**
	 * The homepage link opens ExpertActivity and closes this screen; the range header toggles the
	 * range popup; the title or the arrow toggles the type popup and swaps the arrow icon.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_expert_homepage) {
			Intent intent = new Intent(this, ExpertActivity.class);
			intent.putExtra("eid", eid);
			intent.putExtra("lotid", lotid);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.tv_header_bangd) {
			if (bangdanPopmenuView.isShowing()) {
				bangdanPopmenuView.dismiss();
			} else {
				bangdanPopmenuView.show(bangdanSelectedMenuItem);
			}
		} else if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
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
	 * Page titles and kpis come from CommonUtil for the lotid current at construction; getItem
	 * indexes kpis by the same position as TITLES.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		private final String[] TITLES = CommonUtil.getNewKpiNameByLotid(ExpertHistoryActivity.this, lotid, "schs", "tt", false);
		private final String[] kpis = CommonUtil.getNewKpiByLotid(ExpertHistoryActivity.this, lotid, "schs", "tt", false);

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

		/**
		 * Creates a new fragment on each call, using the current histype, bangd and eid and the
		 * kpi for that page.
		 */
		@Override
		public Fragment getItem(int position) {
			ExpertHistoryFragment f =
					ExpertHistoryFragment.newInstance(position, histype, bangd, eid, kpis[position]);
			fragmentMap.put(Integer.valueOf(position), f);
			return f;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and recreate every page after
			// notifyDataSetChanged.
			return POSITION_NONE;
		}

		@Override
		public Parcelable saveState() {
			// Nulls the "states" entry so saved fragment states are not restored on top of new
			// fragments.
			Bundle bundle = (Bundle) super.saveState();
			if (bundle != null) {
				bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
			}
			return bundle;
		}
	}

	/**
	 * JavaScript bridge registered as "local_obj"; showSource logs the page HTML under an empty
	 * tag.
	 */
	final class InJavaScriptLocalObj {
		@JavascriptInterface
		@SuppressWarnings("unused")
		public void showSource(String html) {
			Log.d("", html);
		}
	}
}
