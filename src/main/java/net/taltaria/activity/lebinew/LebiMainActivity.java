/*
 * Drives the main screen for one lottery type, held in the inherited lotid, which it takes from
 * the intent, then a saved preference, then "3d". A radio strip and a grouped popup both switch
 * the lot through changeLotid. That method empties the expert-board caches and loading flags, then
 * refreshWhenChangeLotid reloads the titles, the draw list and the boards. Each board tab sends a
 * request whose request code is the tab code, and requestReceiverExpertTop parses the reply by
 * that code into topExpertMap or topExpertMap_sch. Below the boards, getMenuData and initGridView
 * build collapsible shortcut grids; their expand and favourite flags are saved as JSON per lotid.
 */
package net.taltaria.activity.lebinew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.taltaria.activity.TaiHuListActivity;
import net.taltaria.activity.YuanChuangListActivity;
import net.taltaria.activity.cqssc.CQSSCSkillListActivity;
import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebi.ExpertListActivity;
import net.taltaria.activity.lebi.ExpertPopListActivity;
import net.taltaria.activity.lebi.LebiNewsListActivity;
import net.taltaria.activity.lebi.MingrenGridActivity;
import net.taltaria.activity.lebi.MingrenRankActivity;
import net.taltaria.activity.lebi.ResultListActivity;
import net.taltaria.adapter.DiscoverListAdapter;
import net.taltaria.adapter.cqssc.ExpertTopAdapter;
import net.taltaria.adapter.lebinew.LebiNewLotNumberAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.CommonNetworkService;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSListActivity;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.zst.activity.ChartListActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.HorizontalListView;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.BaseModel;
import net.taltaria.model.DiscoverGroup;
import net.taltaria.model.DiscoverItem;
import net.taltaria.model.Expert;
import net.taltaria.model.LebiCache;
import net.taltaria.model.PredictArticle;
import net.taltaria.model.cqssc.CQSSCArticle;
import net.taltaria.model.lebinew.LebiNewNumber;
import net.taltaria.service.NetworkService;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is its own listener for the lot title and arrow, the two board "more" buttons, taps
 * on draw rows and the four number-style radio buttons; every other view gets its own anonymous
 * listener in onCreate.
 */
public class LebiMainActivity extends LCBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

	private TextView tv_title;
	private PullToRefreshListView refreshListView;
	private LebiNewLotNumberAdapter numberAdapter;
	private User user;
	private FrameLayout fl_prize;
	private TextView tv_prize_number;
	private PopmenuView lotTypePopmenuView;
	private PopmenuView moreMenuView;
	private ScrollView sv_contain;
	private IconTextView tv_sumhelp;
	private TextView tv_title_sumhelp;
	private ImageButton ib_more;
	private ImageView iv_updown;
	private HorizontalScrollView hs_lotnames;
	private RadioButton rb_number_colors;// 彩色号码
	private RadioButton rb_number;// 黑白号码
	private RadioButton rb_dx;// 大小
	private RadioButton rb_ds;// 单双
	private List<DiscoverGroup> discoverGroupList = new ArrayList<>();
	private LebiCache lebiCache;
	private LinearLayout ll_container;
	/**
	 * Handed to the lot popup together with mHeaderNames in group-grid style. The two arrays pair
	 * by index, so the header "福彩" goes with position 0 and "体彩" with position 4.
	 */
	private final Integer[] mHeaderPositions = {0, 4};
	private final String[] mHeaderNames = {"福彩", "体彩"};
	//当前选择的彩种
	private int lotTypeSelectedMenuItem = 0;
	/**
	 * Same names in the same order as Constant.titleArrayForLebi. An index into this list is what
	 * lotTypeSelectedMenuItem and the keys of lotNameRadioButtonMaps mean. The title text is
	 * looked up here to find that index.
	 */
	private final ArrayList<String> lotNameList = new ArrayList<>();
	/**
	 * Rows of the draw list. refresh and refreshWhenChangeLotid replace it with a new list, while
	 * the pull-down, the fetch callback and onCheckedChanged change it in place.
	 */
	private List<LebiNewNumber> numbersList = new ArrayList<>();
	private boolean firstTimeSetSelectRd = true;
	/**
	 * Index of the checked number-style button: 0 to 3 in the order rb_number_colors, rb_number,
	 * rb_dx, rb_ds. onCreate reads it per lotid with 1 as the default, and each fetched row is
	 * stamped with it.
	 */
	private int numberType = 0;//号码展示类型
	private RadioGroup rg_type;
	private RadioGroup rg_top_types;
	private FrameLayout fl_tops;
	private LinearLayout ll_experts;
	private Button bt_more;
	private ProgressBar pb_experts;
	/**
	 * Cached rows for the main expert board, keyed by tab code 6 to 10. Switching back to a tab
	 * shows its cached list without a new request, and changeLotid empties the map.
	 */
	private final HashMap<Integer, List<CQSSCArticle>> topExpertMap = new HashMap<>();// key: top_type
	private HorizontalListView hlv_experts;
	private ExpertTopAdapter expertTopAdapter;
	/**
	 * Code of the checked main-board tab: 6 for rb_hot, 7 rb_famous, 8 rb_tt, 9 rb_lh, 10 rb_most.
	 * The same number is sent as the request code, so getExpertTopList and the reply parser both
	 * branch on it.
	 */
	private int top_type = 6;
	private RadioGroup rg_top_types_sch;
	private FrameLayout fl_tops_sch;
	private LinearLayout ll_experts_sch;
	private Button bt_more_sch;
	private ProgressBar pb_experts_sch;

	/**
	 * True from sending a tab-6 request until its reply arrives. While it is set, getExpertTopList
	 * drops further tab-6 requests, which also absorbs the second call made when
	 * refreshWhenChangeLotid checks rb_hot.
	 */
	private boolean isLoadingHotList = false;
	/**
	 * Cached rows for the second board, keyed by tab code 11 to 13. The parser stores a list here
	 * only when it is non-empty, so a tab whose reply was empty is requested again on the next
	 * switch to it.
	 */
	private final HashMap<Integer, List<CQSSCArticle>> topExpertMap_sch = new HashMap<>();// key: top_type_sch
	private HorizontalListView hlv_experts_sch;
	private ExpertTopAdapter expertTopAdapter_sch;
	/**
	 * Code of the checked second-board tab: 11 for rb_hot_sch, 12 rb_tt_sch, 13 rb_lh_sch. Any
	 * code above 10 sends progress and replies to the second board.
	 */
	private int top_type_sch = 11;
	/**
	 * The same in-flight guard as isLoadingHotList, kept for tab 11.
	 */
	private boolean isLoadingSch11 = false;

    /**
     * Puts the lot name with "新版" appended on tv_newversion and passes that title, with a page
     * address for the lot, to the base class setNewVersion.
     */
    private void setNewVersion() {
        TextView titleTV = (TextView) findViewById(R.id.tv_newversion);
        titleTV.setText(LotteryNumberUtils.getLotnameByLotid(lotid) + "新版");

        // An empty lotid gives the fixed 3d page. Otherwise the page is named after lotid, with
        // the "/qxc" and "/qlc" path parts rewritten, so lotid "qlc" yields an address ending in
        // "/7lc.html".
        String newVersionUrl = StringUtils.isEmpty(lotid) ? "https://m.lottery-site.example/lottery-m/3d.html"
                : ("https://m.lottery-site.example/lottery-m/" + lotid + ".html").replace("/qxc", "/7xc").replace("/qlc", "/7lc");
        super.setNewVersion(newVersionUrl, null, false, titleTV.getText().toString());
    }

	/**
	 * Setup order matters. lotid must be resolved before any view reads it, and the popup, strip
	 * and listeners must exist before refresh builds the menus. refresh in turn runs before the
	 * boards and the draw list are requested. "3d" is applied twice because a stored empty string
	 * passes the preference lookup and still needs a default.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebinew_main);
		super.setBackButton(this);
		MobclickAgent.onEvent(this, "lebi_main");
		if (getIntent() != null) {
			lotid = getIntent().getStringExtra("lotid");
		}
		// The intent extra wins; otherwise the lot last saved by refreshWhenChangeLotid is used.
		if (StringUtils.isEmpty(lotid)){
			lotid = PreferencesUtils.getString(LebiMainActivity.this, "PREFERENCE_LEBINEW_LOTID", "3d");
		}
		if (StringUtils.isEmpty(lotid)) {
			lotid = "3d";
		}
        // Both the title and the address need the resolved lotid, so this call comes after it is
        // set.
        setNewVersion();
		tv_title = findViewById(R.id.tv_title);
		tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
		iv_updown = findViewById(R.id.iv_updown);
		iv_updown.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		for (int i = 0; i < Constant.titleArrayForLebi.length; i++) {
			lotNameList.add(Constant.titleArrayForLebi[i]);
		}
		// menuId 1 lets popupmenuClickListener tell this popup apart from the more menu, which
		// uses menuId 3. The popup starts with item 0 highlighted.
		lotTypePopmenuView = new PopmenuView(LebiMainActivity.this, findViewById(R.id.header), CommonUtil.arrayToList(Constant.titleArrayForLebi),
                popupmenuClickListener, lotTypeSelectedMenuItem, 1, PopmenuView.MENU_STYLE_GROUP_GRID, mHeaderNames, mHeaderPositions);
		//顶部彩种radiogroup
		rg_type = findViewById(R.id.rg_type);
		rg_type.removeAllViews();
		lotNameRadioButtonMaps.clear();
		hs_lotnames = findViewById(R.id.hs_lotnames);
		// The loop runs length + 2 times, once per lot name plus two group separators. At i == 0
		// and i == 5 an icon goes in, followed by a placeholder button. Every other i maps to an
		// array index: i - 1 for 1 to 4 and i - 2 above 5. Example: i = 6 gives id 4 and the fifth
		// title.
		for (int i = 0; i < Constant.titleArrayForLebi.length + 2; i++) {
			if (i == 0 || i == 5) {
				ImageView imageView = new ImageView(this);
				imageView.setImageResource(i == 0 ? R.drawable.icon_fc : R.drawable.icon_tc);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(44, 44);
				p.setMargins(12, 6, 6, 6);
				p.gravity = Gravity.CENTER;
				imageView.setLayoutParams(p);
				rg_type.addView(imageView);
			}
			// Inflated without attaching, because addView below attaches it once its id and check
			// state are set.
			RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem, rg_type, false);
			if (i != 0 && i != 5) {
				// The view id doubles as the index into titleArrayForLebi and lotidArrayForLebi,
				// and the strip listener relies on that.
				rb.setId(i > 5 ? i - 2 : i - 1);
				rb.setText(Constant.titleArrayForLebi[rb.getId()]);
				lotNameRadioButtonMaps.put(rb.getId(), rb);
			} else {
				// Placeholder ids become 100 and 105, so they cannot collide with a lot index and
				// they fail the checkedId < 100 test in the strip listener.
				rb.setId(i + 100);
			}

			// The loop index is compared, not the id, and lotTypeSelectedMenuItem is still 0 here,
			// so the first placeholder starts checked. refresh later checks the lot's own button
			// by its title. No checked listener is attached yet, so none of these calls switches
			// the lot.
			if (i == lotTypeSelectedMenuItem) {
				rb.setChecked(true);
			} else {
				rb.setChecked(false);
			}
			rg_type.addView(rb);
		}

		// Derives the index from the title text set above. A title that is not in lotNameList
		// leaves the index at 0.
		updateLotTypeSelectedMenuItem();

		// Posted so it runs after layout, when measured widths are known. It adds up the widths of
		// the children before child index lotTypeSelectedMenuItem and scrolls to 30 px short of
		// that total. Child indexes count the icons and placeholders as well. Example: widths 44,
		// 60 and 60 before index 3 scroll the strip to 134.
		rg_type.post(new Runnable() {

			@Override
			public void run() {
				int w = 0;
				for (int i = 0; i < rg_type.getChildCount(); i++) {
					View childAt = rg_type.getChildAt(i);
					if (i == lotTypeSelectedMenuItem) {
						hs_lotnames.scrollTo(w - 30, 0);
						break;
					}
					w += (childAt.getMeasuredWidth());
				}
			}
		});
		// Fires for user taps and also for the setChecked calls made by
		// updateLotTypeSelectedRadioButtonItem. Only ids below 100 name a lot. changeLotid runs
		// only when that lot differs from the current one, which stops a programmatic check from
		// reloading the page a second time.
		rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				lotTypeSelectedMenuItem = checkedId;
				String tempLotid = lotid;
				if (checkedId < 100 && tempLotid != null && !tempLotid.equals(Constant.lotidArrayForLebi[checkedId])) {
					lotid = Constant.lotidArrayForLebi[checkedId];
					changeLotid();
				}
			}
		});
		// moreMenuView is created by initMenu inside refresh. That runs later in onCreate, but
		// before any tap can arrive.
		ib_more = findViewById(R.id.iv_more);
		ib_more.setImageDrawable(getResources().getDrawable(R.drawable.icon_more_white));
		ib_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (moreMenuView.isShowing()) {
					moreMenuView.dismiss();
				} else {
					moreMenuView.show();
				}
			}
		});
		//投注记录
		sv_contain = findViewById(R.id.sv_contain);
		// Without a logged-in user the records page is not opened; gotoLogin is called instead.
		findViewById(R.id.ib_profile).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (LoginRegisterUtils.getUser(LebiMainActivity.this) == null) {
					gotoLogin(null);
					return;
				}
				Intent intent = new Intent(LebiMainActivity.this, LebiRecordsActivity.class);
				startActivity(intent);
			}
		});

		tv_sumhelp = (IconTextView) findViewById(R.id.tv_sumhelp);
		tv_title_sumhelp = (TextView) findViewById(R.id.tv_title_sumhelp);
		refreshListView = findViewById(R.id.lv_results);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Only pull-down is enabled. It empties the rows and the adapter first, so the old draws
		// disappear while getLotNumbersList reloads them.
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				numbersList.clear();
				numberAdapter.setData(numbersList, true);
				getLotNumbersList();
			}

			// Never reached, because the mode set above allows pulling from the start only.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
		refreshListView.setOnItemClickListener(this);
		rb_number_colors = (RadioButton) findViewById(R.id.rb_number_colors);
		rb_number = (RadioButton) findViewById(R.id.rb_number);
		rb_dx = (RadioButton) findViewById(R.id.rb_dx);
		rb_ds = (RadioButton) findViewById(R.id.rb_ds);
		// The style is stored per lotid, for example under "PREFERENCE_SSC_NUMBERTYPE3d", and
		// defaults to 1 (rb_number). A stored value outside 0 to 3 checks no button.
		numberType = PreferencesUtils.getInt(LebiMainActivity.this, "PREFERENCE_SSC_NUMBERTYPE" + lotid, 1);
		switch (numberType) {
			case 0:
				rb_number_colors.setChecked(true);
				break;
			case 1:
				rb_number.setChecked(true);
				break;
			case 2:
				rb_dx.setChecked(true);
				break;
			case 3:
				rb_ds.setChecked(true);
				break;

			default:
				break;
		}
		// The listeners are attached only after the saved style is restored. That way the restore
		// does not run onCheckedChanged and rewrite the preference.
		rb_number_colors.setOnCheckedChangeListener(this);
		rb_number.setOnCheckedChangeListener(this);
		rb_dx.setOnCheckedChangeListener(this);
		rb_ds.setOnCheckedChangeListener(this);
		// Parsed here for the first getMenuData, which takes the favourites group from it.
		// initGridView reads the same key again on every rebuild.
		String cache = PreferencesUtils.getString(LebiMainActivity.this, "PreferenceLebiNewCache" + lotid);
		if (!StringUtils.isBlank(cache)) {
			lebiCache = JSON.parseObject(cache, LebiCache.class);
		}
		tv_prize_number = findViewById(R.id.tv_prize_number);
		fl_prize = findViewById(R.id.fl_prize);
		// Opens the raffle page in WebAPPActivity with needLogin set. The count shown on
		// tv_prize_number comes from getPrizeDetail.
		fl_prize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LebiMainActivity.this, WebAPPActivity.class);
				intent.putExtra("needLogin", true);
                intent.putExtra("url", "https://m.lottery-site.example/raffle/index.html");
				startActivity(intent);
			}
		});
		user = LoginRegisterUtils.getUser(this);
		fl_tops = (FrameLayout) findViewById(R.id.fl_tops);
		ll_experts = (LinearLayout) findViewById(R.id.ll_experts);
		rg_top_types = (RadioGroup) findViewById(R.id.rg_top_types);
		// Maps the checked tab to a code. It then shows that tab's cached rows or, when none are
		// cached, empties the strip and requests them. The code is also the map key and the
		// request code, so each reply lands under the tab that asked for it.
		rg_top_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				if (checkId == R.id.rb_hot) {
					top_type = 6;
				} else if (checkId == R.id.rb_famous) {
					top_type = 7;
				} else if (checkId == R.id.rb_tt) {
					top_type = 8;
				} else if (checkId == R.id.rb_lh) {
					top_type = 9;
				} else if (checkId == R.id.rb_most) {
					top_type = 10;
				}
				if (topExpertMap.containsKey(top_type)) {
					expertTopAdapter.setData(topExpertMap.get(top_type), true);
				} else {
					expertTopAdapter.setData(new ArrayList<CQSSCArticle>(), true);
					getExpertTopList(top_type);
				}
			}

		});
		bt_more = (Button) findViewById(R.id.bt_more);
		bt_more.setOnClickListener(this);
		pb_experts = (ProgressBar) findViewById(R.id.pb_experts);
		hlv_experts = (HorizontalListView) findViewById(R.id.hlv_experts);
		expertTopAdapter = new ExpertTopAdapter(LebiMainActivity.this);
		hlv_experts.setAdapter(expertTopAdapter);
		hlv_experts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the cached list for the current tab; with no cached entry the
				// tap does nothing. ExpertActivity receives the expert's eid, the current lotid
				// and arctype "arcs".
				if (topExpertMap.containsKey(top_type)) {
					List<CQSSCArticle> list = topExpertMap.get(top_type);
					Intent intent = new Intent(LebiMainActivity.this, ExpertActivity.class);
					intent.putExtra("eid", list.get(position).getEid());
					intent.putExtra("lotid", lotid);
					intent.putExtra("arctype", "arcs");
					startActivity(intent);
				}
			}
		});

		fl_tops_sch = findViewById(R.id.fl_tops_sch);
		// The sch board shows only for sch lots; it is wired for every lot, since a later lot
		// change may show it.
		if (LotteryNumberUtils.isLebiSchLotid(lotid)) {
			fl_tops_sch.setVisibility(View.VISIBLE);
		}
			ll_experts_sch = findViewById(R.id.ll_experts_sch);
			rg_top_types_sch = findViewById(R.id.rg_top_types_sch);
			// Same pattern as the main board, for codes 11 to 13, using topExpertMap_sch and
			// expertTopAdapter_sch.
			rg_top_types_sch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
					if (checkId == R.id.rb_hot_sch) {
						top_type_sch = 11;
					} else if (checkId == R.id.rb_tt_sch) {
						top_type_sch = 12;
					} else if (checkId == R.id.rb_lh_sch) {
						top_type_sch = 13;
					}
					if (topExpertMap_sch.containsKey(top_type_sch)) {
						expertTopAdapter_sch.setData(topExpertMap_sch.get(top_type_sch), true);
					} else {
						expertTopAdapter_sch.setData(new ArrayList<CQSSCArticle>(), true);
						getExpertTopList(top_type_sch);
					}
				}

			});
			bt_more_sch = findViewById(R.id.bt_more_sch);
			bt_more_sch.setOnClickListener(this);
			pb_experts_sch = findViewById(R.id.pb_experts_sch);
			hlv_experts_sch = findViewById(R.id.hlv_experts_sch);
			expertTopAdapter_sch = new ExpertTopAdapter(LebiMainActivity.this);
			hlv_experts_sch.setAdapter(expertTopAdapter_sch);
			// Same as the main-board handler but reads topExpertMap_sch and sends arctype "schs".
			hlv_experts_sch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (topExpertMap_sch.containsKey(top_type_sch)) {
						List<CQSSCArticle> list = topExpertMap_sch.get(top_type_sch);
						Intent intent = new Intent(LebiMainActivity.this, ExpertActivity.class);
						intent.putExtra("eid", list.get(position).getEid());
						intent.putExtra("lotid", lotid);
						intent.putExtra("arctype", "schs");
						startActivity(intent);
					}
				}
			});
		// refresh creates numberAdapter and moreMenuView, which the board and draw-list calls
		// below depend on.
		refresh();
		// The second board is only requested when the main one is, because the sch check sits
		// inside the Lebi check.
		if (LotteryNumberUtils.isLebiLotid(lotid)){
			getExpertTopList(top_type);
			fl_tops.setVisibility(View.VISIBLE);
			if (LotteryNumberUtils.isLebiSchLotid(lotid)) {
				fl_tops_sch.setVisibility(View.VISIBLE);
				getExpertTopList(top_type_sch);
			}
		} else {
			fl_tops.setVisibility(View.GONE);
		}
		getLotNumbersList();
		// KPI data is fetched again when at least 24 hours (86,400,000 ms) have passed since the
		// saved time, or when the saved time is not before now. One request goes out for each of
		// the nine lot ids listed, not only for the current lot.
		long lastKpiMS = PreferencesUtils.getLong(LebiMainActivity.this, "PREFERENCE_KPI_HOURS");
		long interval = new Date().getTime() - lastKpiMS;
		if (interval >= 24 * 60 * 60 * 1000L || interval <= 0) {//需要重新获取
			NetworkService.getInstance().getLebiNewKPI(this, "3d");
			NetworkService.getInstance().getLebiNewKPI(this, "sjh");
			NetworkService.getInstance().getLebiNewKPI(this, "pl3");
			NetworkService.getInstance().getLebiNewKPI(this, "pl5");
			NetworkService.getInstance().getLebiNewKPI(this, "dlt");
			NetworkService.getInstance().getLebiNewKPI(this, "ssq");
			NetworkService.getInstance().getLebiNewKPI(this, "kl8");
			NetworkService.getInstance().getLebiNewKPI(this, "7xc");
			NetworkService.getInstance().getLebiNewKPI(this, "7lc");
		}
	}

	/**
	 * Sends the ranking request for one tab, passing the tab code as the request code so
	 * requestReceiverExpertTop can parse the reply for that tab. Codes up to 10 show the main
	 * progress bar and higher codes show the second board's. Codes outside 6 to 13 match no branch
	 * and send nothing.
	 */
	private void getExpertTopList(int top_type) {
		if (top_type <= 10) {
			pb_experts.setVisibility(View.VISIBLE);
		} else {
			if (pb_experts_sch != null)
				pb_experts_sch.setVisibility(View.VISIBLE);
		}
		ConnectionHelper connect = ConnectionHelper.obtainInstance();
		// Shared parameters: the common set, lotid converted by changeAsLebiLotid, and ism "2".
		// Every branch adds its own pairs to this list.
		List<NameValuePair> params = CommonUtil.getCommonParameters(LebiMainActivity.this);
		params.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
		params.add(new BasicNameValuePair("ism", "2"));
		// Tab 6 is the only branch that posts its pairs as they are, to the gettops address on the
		// lebi subdomain. Every other branch packs the pairs into a single "code" pair with
		// Authcode.Encode.
		if (top_type == 6) { // 热门
			// The guard comes after the progress bar is shown, so an early return leaves the bar
			// visible until the pending reply hides it.
			if (isLoadingHotList){
				return;
			}
			params.add(new BasicNameValuePair("fn", "hot"));
			String url = "https://lebi." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/mobile/tops/gettops.html";
			isLoadingHotList = true;
			connect.httpPost(url, top_type, params, requestReceiverExpertTop, LebiMainActivity.this.userAgent);
		} else if (top_type == 11) {
			if (isLoadingSch11){
				return;
			}
			params.add(new BasicNameValuePair("num", "20"));
			params.add(new BasicNameValuePair("page", "1"));

			// Uses the first KPI from the "schs"/"toll" list, or "dudan_5" when that list is
			// empty.
			String[] kpis = CommonUtil.getNewKpiByLotid(LebiMainActivity.this, lotid, "schs", "toll", false);
			String kpi = kpis.length > 0 ? kpis[0] : "dudan_5";
			params.add(new BasicNameValuePair("kpi", kpi));
			params.add(new BasicNameValuePair("bangd", "10"));

			// The whole parameter string is encoded with the "LEBI_URLCODE_API" key into one
			// "code" pair, and that pair is all the server receives.
			List<NameValuePair> list = new ArrayList<>();
			list.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));

			// Set just before sending, so another call made during the request returns at the
			// guard above.
			isLoadingSch11 = true;
			String url = ConstantsURL.getLebi_Base_Url(LebiMainActivity.this) + "/Plans/schstops";
			connect.httpPost(url, top_type, list, requestReceiverExpertTop, LebiMainActivity.this.userAgent);
		} else if (top_type == 7) { // 名人
			params.add(new BasicNameValuePair("num", "20"));
			params.add(new BasicNameValuePair("page", "1"));

			List<NameValuePair> list = new ArrayList<>();
			list.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
			String url = ConstantsURL.getLebi_Base_Url(LebiMainActivity.this) + "/Superstar/list";
			connect.httpPost(url, top_type, list, requestReceiverExpertTop, LebiMainActivity.this.userAgent);
		} else if (top_type == 8 || top_type == 9 || top_type == 12 || top_type == 13) { //特推 连红
			params.add(new BasicNameValuePair("num", "20"));
			params.add(new BasicNameValuePair("page", "1"));

			String code = CommonUtil.getNewKpiByLotid(LebiMainActivity.this, lotid, top_type == 8 || top_type == 9 ? "arcs" : "schs", "free_withoutOthers", false)[0];
			params.add(new BasicNameValuePair("kpi", code));
			if (top_type == 8) {
				params.add(new BasicNameValuePair("type", "arcs"));
				params.add(new BasicNameValuePair("bangd", "10"));
			} else if (top_type == 9) {
				params.add(new BasicNameValuePair("lottype", "arcs"));
			} else if (top_type == 12) {
				params.add(new BasicNameValuePair("type", "schs"));
				// For tab 12 a two-part code is split on "_" into kpi and dtype. For example
				// "dudan_5" adds kpi "dudan" and dtype "5", so the list then holds two kpi pairs:
				// the full code and its first part. A code without exactly one "_" adds neither
				// pair.
				String[] split = code.split("_");
				if (split != null && split.length == 2) {
					params.add(new BasicNameValuePair("kpi", split[0]));
					params.add(new BasicNameValuePair("dtype", split[1]));
				}
				params.add(new BasicNameValuePair("bangd", "10"));
			} else if (top_type == 13) {
				params.add(new BasicNameValuePair("lottype", "schs"));
			}

			List<NameValuePair> list = new ArrayList<>();
			list.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
			String url = "";
			if (top_type == 8 || top_type == 12) {
				url = ConstantsURL.getLebi_Base_Url(LebiMainActivity.this) + "/Special/index";
			} else if (top_type == 9 || top_type == 13) {
				url = ConstantsURL.getLebi_Base_Url(LebiMainActivity.this) + "/Articles/lhtop";
			}
			connect.httpPost(url, top_type, list, requestReceiverExpertTop, LebiMainActivity.this.userAgent);
		} else if (top_type == 10) { // 情绪
			params.add(new BasicNameValuePair("num", "20"));
			params.add(new BasicNameValuePair("page", "1"));
			List<NameValuePair> list = new ArrayList<>();
			list.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
			String url = ConstantsURL.getLebi_Base_Url(LebiMainActivity.this) + "/articles/moodstop";
			connect.httpPost(url, top_type, list, requestReceiverExpertTop, LebiMainActivity.this.userAgent);
		}
	}

	/**
	 * 专家榜单
	 */
	private final RequestReceiver requestReceiverExpertTop = new RequestReceiver() {
		// Reply formats differ by tab. Tab 11 reads a "list" array, 6 reads a "data" array behind
		// a success flag, 7 reads an Expert with its article list, 10 reads a bare array, and 8,
		// 9, 12 and 13 read a PredictArticle list. Each branch converts its entries to
		// CQSSCArticle rows tagged with the tab code as lotType.
		@Override
		public void onResult(int status, int requestCode, String body) {
			// A reply of any outcome ends the pending hot-list request for its tab.
			if (requestCode == 6) {
				isLoadingHotList = false;
			} else if (requestCode == 11) {
				isLoadingSch11 = false;
			}
			// Both progress bars are hidden for every reply, whatever its status or tab.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					pb_experts.setVisibility(View.GONE);
					if (pb_experts_sch != null)
						pb_experts_sch.setVisibility(View.GONE);
				}
			});
			// Only status 10200 with a non-empty body is parsed. Any exception is printed and
			// drops the whole reply, leaving the strip as it was. This includes a
			// NumberFormatException from a non-numeric fan count.
			if (status == 10200 && body != null && body.length() > 0) {
				try {
					if (requestCode == 11){
						JSONObject jsObj=JSON.parseObject(body);
						List<CQSSCArticle> list = new ArrayList<>();
						if (jsObj!= null && jsObj.containsKey("list")){
							JSONArray jsArr = jsObj.getJSONArray("list");
							// Each element is parsed twice: once as Article, for chengji only, and
							// once as Expert, for every other field.
							for (int i = 0; i < jsArr.size(); i++) {
								Article article = JSON.parseObject(jsArr.getString(i), Article.class);
								Expert expert = JSON.parseObject(jsArr.getString(i), Expert.class);
								CQSSCArticle a = new CQSSCArticle();
								a.setLebi(true);
								a.setEname(expert.getEname());
								a.setEid(expert.getEid());
								a.setPicurl(expert.getHeadpicurl());
								a.setChengji(article.getChengji());
								a.setAtype(1);
								// The fan count prefers fensi and falls back to count. For
								// example, fensi "" and count "37" give 37; when both are empty
								// the row keeps its default.
								if (!StringUtils.isEmpty(expert.getFensi())){
									a.setFans(Integer.parseInt(expert.getFensi()));
								} else if (!StringUtils.isEmpty(expert.getCount())){
									a.setFans(Integer.parseInt(expert.getCount()));
								}
								a.setWz(expert.getCj());
								if (!StringUtils.isEmpty(expert.getMoney())) {
									a.setMoney(expert.getMoney());
								}
								a.setIssue(expert.getTitle());
								a.setLotType(requestCode+"");

								list.add(a);
							}
							// Stored only when non-empty, so tab 11 is requested again on its next
							// visit after an empty reply. The adapter is set either way.
							if (list.size() > 0){
								topExpertMap_sch.put(requestCode, list);
							}
							expertTopAdapter_sch.setData(list, true);
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (ll_experts_sch != null)
										ll_experts_sch.setVisibility(View.VISIBLE);
								}
							});
						}
						// The in-flight flag is also cleared as soon as any reply arrives;
						// getExpertTopList skips tab 11 while it is set.
						isLoadingSch11 = false;
					} else if (requestCode == 6){
						// Rows are built only when the reply's success flag is set. The list is
						// cached even when it is empty, so the tab is not fetched again until the
						// lot changes.
						BaseModel baseModel=JSON.parseObject(body, BaseModel.class);
						if (baseModel.isSuccess()){
							List<CQSSCArticle> list = new ArrayList<>();
							JSONObject jsObj=JSON.parseObject(body);
							if (jsObj!= null && jsObj.containsKey("data")){
								JSONArray jsArr=jsObj.getJSONArray("data");
								for (int i = 0; i < jsArr.size(); i++) {
									Expert expert = JSON.parseObject(jsArr.getString(i), Expert.class);
									CQSSCArticle a = new CQSSCArticle();
									a.setLebi(true);
									a.setEname(expert.getEname());
									a.setEid(expert.getEid());
									a.setPicurl(expert.getHeadpicurl());
									if (!StringUtils.isEmpty(expert.getFensi())){
										a.setFans(Integer.parseInt(expert.getFensi()));
									} else if (!StringUtils.isEmpty(expert.getCount())){
										a.setFans(Integer.parseInt(expert.getCount()));
									}
									a.setWz(expert.getCj());
									if (!StringUtils.isEmpty(expert.getMoney())) {
										a.setMoney(expert.getMoney());
									}
									a.setIssue(expert.getTitle());
									a.setLotType(requestCode+"");

									list.add(a);
								}
								topExpertMap.put(requestCode, list);
								expertTopAdapter.setData(list, true);
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										ll_experts.setVisibility(View.VISIBLE);
									}
								});
							}
						}
						isLoadingHotList = false;
					} else if (requestCode == 7){
						// The body is one Expert whose list holds the articles. Fans come from
						// col, and the result is cached even when it is empty.
						Expert expert = JSON.parseObject(body, Expert.class);
						List<Article> list = expert.getList();
						List<CQSSCArticle> res = new ArrayList<>();
						if (list != null && list.size() > 0) {
							for (int i = 0;i < list.size(); i++) {
								Article article = list.get(i);
								CQSSCArticle a = new CQSSCArticle();
								a.setLebi(true);
								a.setEname(article.getEname());
								a.setEid(article.getEid());
								a.setPicurl(article.getHeadpicurl());
								if (!StringUtils.isEmpty(article.getCol())) {
									a.setFans(Integer.parseInt(article.getCol()));
								}
								a.setIssue(article.getTitle());
								a.setLotType(requestCode+"");

								res.add(a);
							}
						}
						topExpertMap.put(requestCode, res);

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								expertTopAdapter.setData(res, true);
								ll_experts.setVisibility(View.VISIBLE);
								sv_contain.smoothScrollTo(0, 0);
							}
						});
					} else if (requestCode == 10){
                        // Tab 10 replies with a top-level array. Fans prefer clls and fall back to
                        // count, and money is copied whenever it is non-null, not only when it is
                        // non-empty.
                        final JSONArray jsonArray = JSONArray.parseArray(body);
                        List<CQSSCArticle> dandubiaoList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            Expert expert = JSON.parseObject(jsonArray.getString(i), Expert.class);
                            CQSSCArticle reference = new CQSSCArticle();
							reference.setLebi(true);
							reference.setEname(expert.getEname());
							reference.setEid(expert.getEid());
							reference.setPicurl(expert.getHeadpicurl());
							if (!StringUtils.isEmpty(expert.getClls())) {
								reference.setFans(Integer.parseInt(expert.getClls()));
							} else if (!StringUtils.isEmpty(expert.getCount())) {
								reference.setFans(Integer.parseInt(expert.getCount()));
							}
							reference.setWz(expert.getCj());
							if (expert.getMoney() != null) {
								reference.setMoney(expert.getMoney());
							}
							reference.setIssue(expert.getTitle());
							reference.setLotType(requestCode + "");
                            dandubiaoList.add(reference);

                        }
						topExpertMap.put(requestCode, dandubiaoList);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								expertTopAdapter.setData(dandubiaoList, true);
								ll_experts.setVisibility(View.VISIBLE);
								sv_contain.smoothScrollTo(0, 0);
							}
						});
					} else {
						// The remaining codes, 8, 9, 12 and 13, share the PredictArticle shape. wz
						// takes chengji, and atype is set to 1 only for second-board codes.
						PredictArticle predictArticle = JSON.parseObject(body, PredictArticle.class);
						List<CQSSCArticle> res = new ArrayList<>();
						if (predictArticle.getList() != null && predictArticle.getList().size() > 0) {
							List<Article> list = new ArrayList<>();
							list.addAll(predictArticle.getList());

							for (int i = 0; i < list.size(); i++) {
								Article article = list.get(i);
								CQSSCArticle reference = new CQSSCArticle();
								reference.setLebi(true);
								reference.setEname(article.getEname());
								reference.setEid(article.getEid());
								reference.setPicurl(article.getHeadpicurl());
								reference.setWz(article.getChengji());
								if (requestCode > 10){
									reference.setAtype(1);
								}
								if (article.getMoney() != null) {
									reference.setMoney(article.getMoney());
								}
								reference.setIssue(article.getTitle());
								reference.setLotType(requestCode+"");
								res.add(reference);
							}
						}
						// Codes above 10 feed the second board and are cached only when non-empty.
						// Codes 8 and 9 feed the main board and are cached in every case.
						if (requestCode > 10) {
							if (res.size() > 0) {
								topExpertMap_sch.put(requestCode, res);
							}
							expertTopAdapter_sch.setData(res, true);
							if (ll_experts_sch != null)
								ll_experts_sch.setVisibility(View.VISIBLE);
							sv_contain.smoothScrollTo(0, 0);
						} else {
							topExpertMap.put(requestCode, res);
							expertTopAdapter.setData(res, true);
							ll_experts.setVisibility(View.VISIBLE);
							sv_contain.smoothScrollTo(0, 0);
						}
					}
				} catch (Exception e) {
					// The error is only printed; the progress bars were already hidden above, so
					// the screen keeps its previous rows.
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Handles both popups: menuId 1 is the lot list and menuId 3 is the more menu. position is the index
	 * of the tapped item.
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new  PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId, int position, String lotname) {
			// Lot popup. Tapping the lot already shown, or the entry that maps to "sjh", switches
			// to "3d"; for example, with lotid "ssq", tapping the ssq entry loads 3d. Any other
			// entry loads that lot. changeLotid runs in every case, so even a repeated tap reloads
			// the page.
			if (menuId == 1) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				String tempLotid = lotid;
				if (tempLotid == null || tempLotid.equals(LotteryNumberUtils.getLotidByTitle(lotname))) {
					lotTypeSelectedMenuItem = 0;// 福彩3d为默认
					lotid = "3d";
				} else {
					lotid = LotteryNumberUtils.getLotidByTitle(lotname);
					if (lotid.equals("sjh")) {
						lotTypeSelectedMenuItem = 0;// 福彩3d为默认
						lotid = "3d";
					} else {
						lotTypeSelectedMenuItem = position;
					}
				}
				// changeLotid looks the index up again from the new title, so the index set above
				// only lasts when that title is not in lotNameList.
				changeLotid();
			} else if (menuId == 3) {
				moreMenuView.dismiss();
				// position follows the order of the entries added in initMenu, so change both
				// together.
				if (position == 0) {
					// The rules page address uses the current lotid with qlc and qxc renamed,
					// followed by the inherited appParameters.
					final String url = "https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/rule-m/index-"
							+ (lotid.replace("qlc", "7lc").replace("qxc", "7xc")) + ".html" + appParameters;
					final String title = LotteryNumberUtils.getLotnameByLotid(lotid) + "玩法规则";

					Intent intent = new Intent(LebiMainActivity.this, ExternalLinksActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("title", title);
					startActivity(intent);
				} else if (position == 1 || position == 2) {
					// Positions 1 and 2 show an explanation under the more button in a focusable
					// popup that closes on an outside touch. Both texts name the current lot.
					View l = LayoutInflater.from(LebiMainActivity.this).inflate(R.layout.include_text, null, false);
					TextView tv = (TextView) l.findViewById(R.id.tv_text);
					tv.setText(position == 1 ? "1乐币=1元人民币。乐币可以用于查看示例彩票网" + LotteryNumberUtils.getLotnameByLotid(lotid) + "彩研师的收费文章。"
							+ "乐币不可提现、不可退费、不可转移。充值可以使用微信、银行转账等方式"
							: (position == 2 ? "用户在登录状态并且账户有足够的乐币余额前提下，可以查看"
							+ LotteryNumberUtils.getLotnameByLotid(lotid) + "彩研师的收费文章。同一篇文章，只收一次费用，多次查看也不会重复扣费。" : ""));

					PopupWindow mPopupWindow = new PopupWindow(l, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					mPopupWindow.setOutsideTouchable(true);
					mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
					mPopupWindow.setFocusable(true);
					mPopupWindow.showAsDropDown(ib_more);
				} else if (position == 3) {
					// Position 3 hands the customer-service address to any app that handles
					// ACTION_VIEW.
					String url = ConstantsURL.getKf_Base_Url(LebiMainActivity.this);
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri contentUrl = Uri.parse(url);
					intent.setData(contentUrl);
					startActivity(intent);

				} else if (position == 4) {
					// Position 4 dials the number shown in the menu through
					// CommonUtil.intentToCall.
					CommonUtil.intentToCall(LebiMainActivity.this, "4000000000");
				} else if (position == 5) {
					// Position 5 opens a fixed external link, again through ACTION_VIEW.
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true");
					intent.setData(content_url);
					startActivity(intent);
				} else if (position == 6) {
					// Position 6 builds the share text from the current lot.
					share();
				}
			}
		}

		// When the lot popup closes any other way, only the arrow icon is reset; the more menu
		// needs nothing.
		@Override
		public void closeMenu(int menuId) {
			if (menuId == 1) {
				iv_updown.setImageResource(R.drawable.icon_down);
			}
		}

	};

	/**
	 * 抽奖次数
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {
		// Receives the raffle-count reply, request code 60. The progress indicator stops on every
		// outcome, and parseJson decides what the badge shows.
		@Override
		public void onResult(int status, int requestCode, String body) {
			if (status == 10200 && body != null && body.length() > 0) {
				parseJson(body, requestCode);
				LebiMainActivity.super.stopProgress();
			} else {
				LebiMainActivity.super.stopProgress();
			}
		}
	};

	/**
	 * Strip buttons keyed by their id, which equals the lot's index in titleArrayForLebi. The two
	 * placeholders are not stored.
	 */
	private HashMap<Integer, RadioButton> lotNameRadioButtonMaps = new HashMap<>();

	/**
	 * Finds the title text in lotNameList and stores its index. The title must match one of the
	 * strip names exactly, or the previous index stays.
	 */
	private void updateLotTypeSelectedMenuItem() {
		String arrowTitle = tv_title.getText().toString();// 箭头显示的彩种名称
		for (int i = 0; i < lotNameList.size(); i++) {
			if (lotNameList.get(i).equals(arrowTitle)) {
				lotTypeSelectedMenuItem = i;
				tv_title.setText(lotNameList.get(i));
				break;
			}
		}
	}

	/**
	 * 选中顶部对应彩种的按钮
	 */
	private void updateLotTypeSelectedRadioButtonItem() {
		// Checks the strip button whose index matches the title. The check fires the strip
		// listener, which leaves the lot alone because lotid has not changed.
		String arrowTitle = tv_title.getText().toString();
		for (int i = 0; i < lotNameList.size(); i++) {
			String lotname = lotNameList.get(i);
			if (lotname.equals(arrowTitle)) {
				RadioButton rb = lotNameRadioButtonMaps.get(i);
				if (rb != null) {
					rb.setChecked(true);
				}
				break;
			}
		}
	}

	/**
	 * Full rebuild of the lot-dependent views, used once from onCreate. It starts the progress
	 * indicator that getLotNumbersList later stops, gives the list a fresh numberAdapter for
	 * lotid, builds the more menu and rebuilds the shortcut grids.
	 */
	private void refresh() {
		super.startProgress(LebiMainActivity.this);
		sv_contain.smoothScrollTo(0, 0);
		// A new adapter is needed per lot because LebiNewLotNumberAdapter takes lotid when it is
		// constructed.
		numberAdapter = new LebiNewLotNumberAdapter(this, lotid);
		refreshListView.setAdapter(numberAdapter);
		numbersList = new ArrayList<>();
		numberAdapter.setData(numbersList, true);
		// 3d and pl3 show an extra test-number line in the column header; other lots show issue
		// and time only.
		if (tv_title_sumhelp != null) {
			if (lotid.equals("3d") || lotid.equals("pl3")) {
				tv_title_sumhelp.setText("期号\n时间/ 模拟试机号");
			} else {
				tv_title_sumhelp.setText("期号\n时间");
			}
		}

		// The help text is chosen when tapped, so it follows any lot change made after this
		// listener was set: kl8 gets its own wording and every other lot the red-ball wording.
		tv_sumhelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View tempView = LayoutInflater.from(LebiMainActivity.this).inflate(R.layout.include_text, null, false);
				TextView tv = (TextView) tempView.findViewById(R.id.tv_text);
				if (lotid.equals("kl8")) {
					tv.setText("和值：开奖号各位相加之和");
				} else {
					tv.setText("和值：开奖号红球各位相加之和");
				}
				final PopupWindow mPopupWindow = new PopupWindow(tempView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mPopupWindow.setOutsideTouchable(true);
				mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
				mPopupWindow.setFocusable(true);
				mPopupWindow.showAsDropDown(tv_sumhelp);
			}
		});
		// Rebuilt here so the more menu exists before ib_more can be tapped.
		initMenu();
		tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
		updateLotTypeSelectedMenuItem();
		updateLotTypeSelectedRadioButtonItem();
		getMenuData();
		// initGridView empties ll_container before adding views, so this call after getMenuData
		// rebuilds the same groups rather than duplicating them. It also fills favourites from the
		// collect flags restored by the earlier calls.
		initGridView(false);
		sv_contain.smoothScrollTo(0, 0);
		// The rb_famous tab is shown only for lots accepted by isMingrenLotid.
		if (LotteryNumberUtils.isMingrenLotid(lotid)) {
			findViewById(R.id.rb_famous).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rb_famous).setVisibility(View.GONE);
		}
	}

	/**
	 * The position of each entry is what popupmenuClickListener acts on under menuId 3.
	 */
	private void initMenu() {
		ArrayList<String> menus = new ArrayList<>();
		menus.add("玩法及奖金计算 >");
		menus.add("如何充值？");
		menus.add("如何消费？");
		menus.add("在线客服");
		menus.add("电话: 4000000000");
		menus.add("QQ: 4000000000");
		menus.add("分享");
		// menuId 3 routes taps to the more-menu branch, and -1 means no entry starts highlighted.
		moreMenuView = new PopmenuView(LebiMainActivity.this, ib_more, menus, popupmenuClickListener, -1, 3, PopmenuView.MENU_STYLE_LIST);
	}

	/**
	 * Reload after a lot switch that keeps the existing menus and popups. The order matters: lotid
	 * is normalised and saved first, then the title and strip selection, then a fresh adapter and
	 * draw list, then the boards, and the shortcut groups last.
	 */
	private void refreshWhenChangeLotid() {
		// "kl8old" is shown and saved as "kl8", with index 2.
		if (lotid.equals("kl8old")){
			lotid = "kl8";
			lotTypeSelectedMenuItem = 2;
		}
		// Saved so the next onCreate without a lotid extra opens this lot.
		PreferencesUtils.putString(LebiMainActivity.this, "PREFERENCE_LEBINEW_LOTID", lotid);
		numbersList.clear();
		tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
		if (tv_title_sumhelp != null) {
			if (lotid.equals("3d") || lotid.equals("pl3")) {
				tv_title_sumhelp.setText("期号\n时间/ 模拟试机号");
			} else {
				tv_title_sumhelp.setText("期号\n时间");
			}
		}
		updateLotTypeSelectedMenuItem();
		updateLotTypeSelectedRadioButtonItem();

		// A new adapter is built because the adapter is tied to the lotid it was created with.
		numberAdapter = new LebiNewLotNumberAdapter(this, lotid);
		refreshListView.setAdapter(numberAdapter);
		numbersList = new ArrayList<>();
		numberAdapter.setData(numbersList, true);

		getLotNumbersList();
		if (LotteryNumberUtils.isLebiLotid(lotid)){
			// Checking rb_hot and rb_hot_sch fires their tab listeners if they were not already
			// checked. With the caches just emptied, those listeners request tabs 6 and 11, and
			// the isLoading guards make the explicit calls below return early instead of sending
			// twice. If both buttons were already checked, only the calls below send.
			RadioButton rb_hot = (RadioButton) findViewById(R.id.rb_hot);
			RadioButton rb_hot_sch = (RadioButton) findViewById(R.id.rb_hot_sch);
			rb_hot.setChecked(true);
			rb_hot_sch.setChecked(true);
			fl_tops.setVisibility(View.VISIBLE);
			getExpertTopList(top_type);
			if (LotteryNumberUtils.isLebiSchLotid(lotid)){
				fl_tops_sch.setVisibility(View.VISIBLE);
				getExpertTopList(top_type_sch);
			} else {
				fl_tops_sch.setVisibility(View.GONE);
			}
		} else {
			fl_tops.setVisibility(View.GONE);
			fl_tops_sch.setVisibility(View.GONE);
		}

		// Runs last so the groups use the new lotid; getMenuData rebuilds the grids itself.
		getMenuData();
		if (LotteryNumberUtils.isMingrenLotid(lotid)) {
			findViewById(R.id.rb_famous).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rb_famous).setVisibility(View.GONE);
		}
	}

	/**
	 * 切换彩种：清空榜单缓存并刷新页面
	 */
	private void changeLotid() {
		// Empties both caches and resets the tabs to 6 and 11 before the reload, so cached rows of
		// the old lot are not reused for the new one.
		topExpertMap.clear();
		topExpertMap_sch.clear();
		top_type = 6;
		top_type_sch = 11;
		// Clearing the flags lets the new lot's first requests go out even while a reply for the
		// old lot is still pending.
		isLoadingHotList = false;
		isLoadingSch11 = false;
		refreshWhenChangeLotid();
		// Repeats the title lookup after the reload; it picks the same index as the one inside
		// refreshWhenChangeLotid.
		updateLotTypeSelectedMenuItem();
		// Runs after the reload so the new-version link uses the new lotid.
		setNewVersion();
	}

	/**
	 * 分享
	 */
	private void share() {
		//  友盟统计
		MobclickAgent.onEvent(LebiMainActivity.this, "lebi_main_share");
		// The share link uses lotid as a subdomain of the configured domain, tagged with
		// from=appshare. The title and description both name the lot.
		String endUrl = "?from=appshare";
		String link = "https://" + lotid + "." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + endUrl;
		String title = "示例彩票网-" + LotteryNumberUtils.getLotnameByLotid(lotid);
		String desc = "由示例彩票网开发的，方便彩民查看" + LotteryNumberUtils.getLotnameByLotid(lotid) + "开奖号、推荐、论坛交流、走势图等。";
		share(link, title, desc);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share library needs the activity result forwarded here to complete its callbacks.
		UMShareAPI.get(LebiMainActivity.this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Any draw row opens the full result list, with no extras.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(LebiMainActivity.this, LebiNumberListActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtil.checkHost(LebiMainActivity.this);
		// The user is read again on every resume because login state may change on another screen.
		// With a user the raffle count is fetched; without one the badge is hidden.
		user = LoginRegisterUtils.getUser(this);
		if (user != null) {
			getPrizeDetail();
		} else {
			if (tv_prize_number != null) {
				tv_prize_number.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 抽奖次数
	 */
	private void getPrizeDetail() {
		// Skipped while finishing, so no request is started for a closing screen.
		if (isFinishing()) {
			return;
		}
		ConnectionHelper connect = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(LebiMainActivity.this);
		// The "old" suffix is removed, so "kl8old" is sent as "kl8".
		params.add(new BasicNameValuePair("lotid", lotid.replace("old", "")));
		List<NameValuePair> list = new ArrayList<>();
		// Parameters go out as one encoded "code" pair under the LECAI_CQSSC_API key. Request code
		// 60 is the value parseJson checks.
		list.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.LECAI_CQSSC_API)));
		String url = ConstantsURL.getAPI_Base_Url(LebiMainActivity.this) + "gp/user/geturaffle";
		connect.httpPost(url, 60, list, requestReceiver, LebiMainActivity.this.userAgent);
	}

	/**
	 * Fetches the first page of draws for the current lot. It starts the progress indicator, and
	 * both callbacks stop it and end the pull-to-refresh state.
	 */
	private void getLotNumbersList() {
		super.startProgress(LebiMainActivity.this);
		// Converted with the LotteryNumberUtils from the lotterynumber2 package, not the one
		// imported above. The converted id is also stamped on each row.
		String lebiLotid = net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils.changeAsLebiLotid(lotid);
		CommonNetworkService
				.getInstance(APPSUtil.getUserAgent(LebiMainActivity.this))
				.getAllLotNumbersByLotid(
						LebiMainActivity.this,
						new CommonNetworkService.OnCommonNetworkListener() {
							@Override
							public void onSuccess(String response) {
								// Expects an object holding a "list" array; each element is
								// serialised again and bound to LebiNewNumber.
								JSONObject jsobj = JSON.parseObject(response);
								JSONArray jsonArray = jsobj.getJSONArray("list");
								// Emptied inside the callback so the reply replaces the rows left
								// from any earlier fetch instead of adding to them.
								numbersList.clear();
								for (int i = 0; i < jsonArray.size(); i++) {
									LebiNewNumber number = JSON.parseObject(JSON.parseObject(jsonArray.getString(i)).toJSONString(), LebiNewNumber.class);
									number.setLotid(lebiLotid);
									number.setNumberType(numberType);
									// Only the row at index 0, the first entry of the reply, is
									// flagged as first.
									if (i == 0){
										number.setFirst(true);
									}
									numbersList.add(number);
								}
								// The adapter gets the screen's lotid, while the rows carry the
								// converted one.
								numberAdapter.setLotid(lotid);
								numberAdapter.setData(numbersList, true);
								// The list height is recalculated from its rows after the data
								// changes, and the page then scrolls back to the top.
								Utils.setListViewHeightBasedOnChildren(refreshListView.getRefreshableView(), refreshListView);
								refreshListView.onRefreshComplete();
                                sv_contain.smoothScrollTo(0, 0);
								LebiMainActivity.super.stopProgress();
							}

							// A failed fetch keeps whatever rows are already shown.
							@Override
							public void onError(String response) {
								refreshListView.onRefreshComplete();
								LebiMainActivity.super.stopProgress();
							}
						}, lebiLotid, null, 1);
	}

	/**
	 * Handles replies passed on by requestReceiver; only code 60 is parsed. When the reply
	 * succeeds, a data.remain above 0 is shown on the badge, so remain 3 shows "3", while 0 or
	 * less hides it. Parse errors are logged and leave the badge unchanged.
	 */
	private void parseJson(String json, int request_code) {
		// A blank body only stops the progress indicator.
		if (StringUtils.isBlank(json)) {
			LebiMainActivity.super.stopProgress();
			return;
		}
		if (60 == request_code) { // 抽奖
			try {
				BaseModel mode = JSON.parseObject(json, BaseModel.class);
				if (mode != null && mode.isSuccess()) {
					JSONObject jia = JSON.parseObject(json);
					if (jia != null)
						jia = jia.getJSONObject("data");
					Integer integer = jia.getInteger("remain");
					if (integer > 0) {
						tv_prize_number.setVisibility(View.VISIBLE);
						tv_prize_number.setText(integer + "");
					} else {
						tv_prize_number.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				LebiMainActivity.super.stopProgress();
				Log.d("parse json: " + json + ",", e.getMessage());
			}
		}
	}

	/**
	 * Rebuilds discoverGroupList for the current lot in a fixed order: favourites, rankings, 3D
	 * after-test rankings (3d only), famous-people groups, and the tools group last. initGridView
	 * restores cached flags by position, so this order and the set of groups must stay stable for
	 * a given lot.
	 */
	private void getMenuData() {
		discoverGroupList = new ArrayList<>();
		// Favourites come from the cached first group when the cache has one; initGridView
		// replaces its items anyway. Otherwise a new empty group with gid "lbsc" is used.
		if (lebiCache != null && lebiCache.getDiscoverGroupList().size() > 0) {
			discoverGroupList.add(lebiCache.getDiscoverGroupList().get(0));
		} else {
			DiscoverGroup shoucangGroup = new DiscoverGroup("我的收藏", "lbsc");
			shoucangGroup.setExpand(true);
			shoucangGroup.setItems(new ArrayList<DiscoverItem>());
			discoverGroupList.add(shoucangGroup);
		}
		DiscoverGroup paihangGroup = new DiscoverGroup(lotid.equals("3d") ? "乐币点播-3D试前" : "乐币点播", "lbph");
		paihangGroup.setItems(getPaihang(paihangGroup));
		paihangGroup.setExpand(true);
		discoverGroupList.add(paihangGroup);
		// Only 3d gets the after-test ranking group, built by getSJH.
		if (lotid.equals("3d")) {
			DiscoverGroup sjhGroup = new DiscoverGroup("乐币点播-3D试后", "lbph");
			sjhGroup.setItems(getSJH(sjhGroup));
			sjhGroup.setExpand(true);
			discoverGroupList.add(sjhGroup);
		}
		// Lebi lots other than qxc and qlc get the famous-people group. For 3d it is labelled as
		// the before-test version.
		if ((LotteryNumberUtils.isLebiLotid(lotid) && !(lotid.equals("qxc") || lotid.equals("qlc")))) {
			DiscoverGroup mingrenGroup = new DiscoverGroup(lotid.equals("3d") ? "特邀名人-3D试前" : "特邀名人", "lbmr");
			mingrenGroup.setItems(getMingren(mingrenGroup));
			mingrenGroup.setExpand(true);
			discoverGroupList.add(mingrenGroup);
			// The grids are rebuilt here as well as at the end. Each rebuild empties ll_container
			// first, and a later rebuild fills favourites from the flags this one restored.
			initGridView(false);
		}
		// 3d adds a second famous-people group with lotid "sjh", which getMingren copies onto its
		// items.
		if (lotid.equals("3d")) {
			DiscoverGroup mingrenGroup = new DiscoverGroup("特邀名人-3D试后", "lbmr");
			mingrenGroup.setLotid("sjh");
			mingrenGroup.setItems(getMingren(mingrenGroup));
			mingrenGroup.setExpand(true);
			discoverGroupList.add(mingrenGroup);
		}
		DiscoverGroup otherGroup = new DiscoverGroup("开奖&图表&论坛&工具", "lb_other");

		otherGroup.setItems(getOther(otherGroup));
		// The tools group starts collapsed; a cached expand state replaces this when the group
		// count matches.
		otherGroup.setExpand(false);
		discoverGroupList.add(otherGroup);

		initGridView(false);
	}

	/**
	 * Renders every group into ll_container. collectChanged is true only after a favourite toggle,
	 * and it stops cached collect flags from being copied back over the ones in memory.
	 */
	private void initGridView(boolean collectChanged) {
		ll_container = findViewById(R.id.ll_container);
		ll_container.removeAllViews();
		// Read again on every rebuild so the latest saved flags are used. When no cache is stored,
		// an empty LebiCache is used.
		String cache = PreferencesUtils.getString(LebiMainActivity.this, "PreferenceLebiNewCache" + lotid);
		if (!StringUtils.isBlank(cache)) {
			lebiCache = JSON.parseObject(cache, LebiCache.class);
		} else {
			lebiCache = new LebiCache();
		}
		if (lebiCache != null) {
			// Group 0 is refilled with each collected item from the other groups, once per
			// getItemId value; when two collected items share an id, only the one from the earlier
			// group appears. It uses the flags the items hold on entry, so the cache restore below
			// only affects later calls.
			DiscoverGroup discoverGroup0 = discoverGroupList.get(0);
			List<DiscoverItem> items = new ArrayList<>();
			List<String> ids = new ArrayList<>();
			for (int i = 1; i < discoverGroupList.size(); i++) {
				for (int n = 0; n < discoverGroupList.get(i).getItems().size(); n++) {
					DiscoverItem discoverItem = discoverGroupList.get(i).getItems().get(n);
					if (discoverItem.isCollect() && !ids.contains(discoverItem.getItemId())) {
						items.add(discoverItem);
						ids.add(discoverItem.getItemId());
					}
				}
			}
			discoverGroup0.setItems(items);
		}
		for (int i = 0; i < discoverGroupList.size(); i++) {
			final DiscoverGroup discoverGroup = discoverGroupList.get(i);
			// Cached flags apply only when the cached group count equals the current one, so a lot
			// whose group set changed since the save restores nothing. The expand state is
			// restored for every group, and collect flags by item position for groups after 0.
			if (lebiCache != null && lebiCache.getDiscoverGroupList().size() == discoverGroupList.size()) {
				discoverGroup.setExpand(lebiCache.getDiscoverGroupList().get(i).isExpand());

				if (i > 0 && !collectChanged) {
					for (int n = 0; n < discoverGroup.getItems().size(); n++) {
						DiscoverItem discoverItem = discoverGroup.getItems().get(n);
						// Items beyond the cached list's length keep their own collect flag.
						if (lebiCache.getDiscoverGroupList().get(i).getItems().size() > n) {
							discoverItem.setCollect(lebiCache.getDiscoverGroupList().get(i).getItems().get(n).isCollect());
						}
					}
				}
			}
			// Each group gets a header row and a grid row. The header shows ▽ or ▷ and the item
			// count, and tapping it toggles the grid.
			final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_gird, ll_container, false);
			LinearLayout ll_top = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_title, ll_container, false);
			final TextView tv_title = (TextView) ll_top.findViewById(R.id.tv_title);
			if (discoverGroup.isExpand()) {
				ll_row.setVisibility(View.VISIBLE);
				tv_title.setText("▽ " + discoverGroup.getGroupName() + "(" + discoverGroup.getItems().size() + ")");
			} else {
				ll_row.setVisibility(View.GONE);
				tv_title.setText("▷ " + discoverGroup.getGroupName() + "(" + discoverGroup.getItems().size() + ")");
			}
			TextView tv_tip = (TextView) ll_top.findViewById(R.id.tv_tip);
			// The tip appears only under the favourites header.
			if (discoverGroup.getGroupName().indexOf("我的收藏") > -1) {
				tv_tip.setVisibility(View.VISIBLE);
			}
			ll_container.addView(ll_top);
			ll_top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (discoverGroup.isExpand()) {
						ll_row.setVisibility(View.GONE);
						tv_title.setText("▷ " + discoverGroup.getGroupName() + "(" + discoverGroup.getItems().size() + ")");
					} else {
						ll_row.setVisibility(View.VISIBLE);
						tv_title.setText("▽ " + discoverGroup.getGroupName() + "(" + discoverGroup.getItems().size() + ")");
					}
					// The flag flips after the views change and is saved straight away, so the
					// next rebuild restores the same state.
					discoverGroup.setExpand(!discoverGroup.isExpand());
					saveToCache();
				}
			});
			// The grid shows the group's item list as it stands after favourites and cached flags
			// were applied.
			setGridView(ll_row, discoverGroup, i);
			ll_container.addView(ll_row);
		}
	}

	/**
	 * Builds the tools group. The second DiscoverItem argument is gid plus a running counter: the
	 * first two items use 0 and 1, and each later item takes ++i, so the suffixes depend on which
	 * items a lot has. Example for pl3, which skips the draw simulation: 开奖历史 gets _2 and the
	 * second ChartListActivity item _8, and the forum items start at _9.
	 */
	private List<DiscoverItem> getOther(DiscoverGroup group) {
		List<DiscoverItem> list = new ArrayList<>();
		group.setLotid(lotid);
		DiscoverItem kaijiang1 = new DiscoverItem("最新开奖", group.getGid() + "_" + 0, DiscoverItem.TypeEnum.LOTTERYNUMBER);
		kaijiang1.setIconRes(R.drawable.icon_home_kaijiang);
		kaijiang1.setClassname(LotteryNumberSingleListActivity.class);
		kaijiang1.setLotid(group.getLotid());
		kaijiang1.setUmengId("fx_" + lotid + "_zxkj");
		list.add(kaijiang1);
		DiscoverItem kaijiang = new DiscoverItem("开奖结果", group.getGid() + "_" + 1, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		kaijiang.setClassname(LebiNumberListActivity.class);
		kaijiang.setLotid(lotid);
		list.add(kaijiang);
		int i = 1;
		// Every lot except pl3 gets the draw-simulation page, which changes the numbering of
		// everything after it.
		if (!lotid.equals("pl3")) {
			DiscoverItem monishaoji = new DiscoverItem("模拟摇奖", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			monishaoji.setUrl("https://touch.lottery-site.example/drawlottery/index/lotid/" + lotid + "/ismini/1/appfrom/1.html");
			list.add(monishaoji);
		}
		DiscoverItem kaijianglishi = new DiscoverItem("开奖历史", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
		kaijianglishi.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/kj-m/list-" + lotid + ".html" + appParameters);
		list.add(kaijianglishi);
		DiscoverItem gongjuguifan1 = new DiscoverItem("方法技巧", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		gongjuguifan1.setClassname(CQSSCSkillListActivity.class);
		gongjuguifan1.setLotid(lotid);
		list.add(gongjuguifan1);

		DiscoverItem wanfa = new DiscoverItem("玩法规则", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
		wanfa.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this)	+ "/rule-m/index-"
				+ (lotid.replace("qlc", "7lc").replace("qxc", "7xc")) + ".html" + appParameters);
		list.add(wanfa);
		DiscoverItem qushitu = new DiscoverItem("走势图大全", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
		qushitu.setLotid(group.getLotid());
		qushitu.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) +"/chart-m/index-1-" + (lotid.replace("qlc", "7lc").replace("qxc", "7xc")) + ".html" + appParameters);
		list.add(qushitu);
		DiscoverItem gongjushuju = new DiscoverItem("工具数据大全", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
		gongjushuju.setLotid(group.getLotid());
		gongjushuju.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) +"/chart-m/index-2-" + (lotid.replace("qlc", "7lc").replace("qxc", "7xc")) + ".html" + appParameters);
		list.add(gongjushuju);
		// The older chart item takes lotid "tgj_f3d" for 3d and "tgj_" plus lotid for any other
		// lot.
		DiscoverItem zoushi1 = new DiscoverItem("走势图（图感觉旧版）", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		zoushi1.setClassname(ChartListActivity.class);
		if (group.getLotid().equals("3d")) {
			zoushi1.setLotid("tgj_f3d");
		} else {
			zoushi1.setLotid("tgj_" + lotid);
		}
		list.add(zoushi1);
		DiscoverItem zoushi2 = new DiscoverItem("走势图（tools旧版）", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		zoushi2.setIconRes(R.drawable.icon_home_zst);
		zoushi2.setClassname(ChartListActivity.class);
		zoushi2.setLotid(group.getLotid());
		zoushi2.setUmengId("fx_" + lotid + "_zst");
		list.add(zoushi2);

		// Forum items are numbered from i + 1, and i then moves past them so the next ++i
		// continues the sequence. Example: i = 9 with six forum items gives _10 to _15 and leaves
		// i at 15.
		List<DiscoverItem> bbsMenus = getCommonBBSMenus(group, i + 1);
		list.addAll(bbsMenus);
		i += bbsMenus.size();

		// The shrink tool is left out for qlc, 7lc and kl8.
		if (!lotid.equals("qlc") && !lotid.equals("7lc") && !lotid.equals("kl8")) {
			DiscoverItem suoshui = new DiscoverItem("缩水工具", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			suoshui.setIconRes(R.drawable.icon_home_suoshui);
			suoshui.setClassname(SuoshuiActivity.class);
			suoshui.setLotid(group.getLotid());
			suoshui.setUmengId("fx_" + lotid + "_ssgj");
			list.add(suoshui);
		}
		DiscoverItem yuanchuang = new DiscoverItem("原创分析", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		yuanchuang.setIconRes(R.drawable.icon_home_yuanchuang);
		yuanchuang.setClassname(YuanChuangListActivity.class);
		yuanchuang.setLotid(group.getLotid());
		yuanchuang.setUmengId("fx_" + lotid + "_ycfx");
		list.add(yuanchuang);

		// Lots ending in "3d" add the test-number page and the puzzle list, whose lotid is fixed
		// to "sjh".
		if (lotid.endsWith("3d")) {
			DiscoverItem sjh = new DiscoverItem("模拟试机号", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			sjh.setIconRes(R.drawable.icon_home_sjh);
			sjh.setClassname(ExternalLinksActivity.class);
			sjh.setUrl(ConstantsURL.getHome_Base_Url(LebiMainActivity.this) + "widget/sand/sjhana");
			sjh.setUmengId("fx_" + lotid + "_sjh");
			list.add(sjh);

			DiscoverItem taihu = new DiscoverItem("太湖字谜", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.ACTIVITY);
			taihu.setIconRes(R.drawable.icon_home_taihu);
			taihu.setClassname(TaiHuListActivity.class);
			taihu.setUmengId("fx_" + lotid + "_taihu");
			taihu.setLotid("sjh");
			list.add(taihu);
		}
		// 3d and pl3 share the three-digit tool and chart pages, each addressed by lotid.
		if (lotid.endsWith("3d") || lotid.endsWith("pl3")) {
			if (!lotid.equals("p3")) {
				String lotid = this.lotid;
			}
			DiscoverItem sx1 = new DiscoverItem("选三缩水", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			sx1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/three-ss-" + lotid + ".html" + appParameters);
			list.add(sx1);
			DiscoverItem sx2 = new DiscoverItem("号码交集", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			sx2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/three-jj-" + lotid + ".html" + appParameters);
			list.add(sx2);
			DiscoverItem sx3 = new DiscoverItem("号码差集", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			sx3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/three-cj-" + lotid + ".html" + appParameters);
			list.add(sx3);
			DiscoverItem chart1 = new DiscoverItem("直组转换", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/three-change-" + lotid + ".html" + appParameters);
			list.add(chart1);
			DiscoverItem chart2 = new DiscoverItem("不同出", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/three-btc-" + lotid + ".html" + appParameters);
			list.add(chart2);
			DiscoverItem chart3 = new DiscoverItem("倍投计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/three-computer-" + lotid + ".html" + appParameters);
			list.add(chart3);
			DiscoverItem chart4 = new DiscoverItem("中奖对比", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zjbd.html" + appParameters);
			list.add(chart4);
			DiscoverItem chart5 = new DiscoverItem("出号统计", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart5.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-chu.html" + appParameters);
			list.add(chart5);
			DiscoverItem chart6 = new DiscoverItem("未出统计", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart6.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-wchu.html" + appParameters);
			list.add(chart6);
			DiscoverItem chart7 = new DiscoverItem("历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart7.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-histoday.html" + appParameters);
			list.add(chart7);
			DiscoverItem chart8 = new DiscoverItem("历史跟随", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart8.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-follow.html" + appParameters);
			list.add(chart8);
			// Exactly "3d" gets two summary charts; any other lot in this branch gets three.
			if (lotid.equals("3d")) {
				DiscoverItem chart9 = new DiscoverItem("试机号汇总", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
				chart9.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-sjh.html" + appParameters);
				list.add(chart9);
				DiscoverItem chart10 = new DiscoverItem("乐彩关注码", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
				chart10.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-kjh.html" + appParameters);
				list.add(chart10);
			} else {
				DiscoverItem chart9 = new DiscoverItem("试机号汇总", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
				chart9.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-sjh.html" + appParameters);
				list.add(chart9);
				DiscoverItem chart10 = new DiscoverItem("乐彩关注码", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
				chart10.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-gzm.html" + appParameters);
				list.add(chart10);
				DiscoverItem chart11 = new DiscoverItem("开机号汇总", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
				chart11.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-kjh.html" + appParameters);
				list.add(chart11);
			}
			DiscoverItem chart13 = new DiscoverItem("冷热图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart13.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-lengre.html" + appParameters);
			list.add(chart13);

			DiscoverItem chart14 = new DiscoverItem("自定义分布图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart14.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zdysx.html" + appParameters);
			list.add(chart14);

		} else if (lotid.equals("dlt")) {
			// dlt adds calculators, comparison tools and separate front-area and back-area charts.
			DiscoverItem gongju = new DiscoverItem("选号对比器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-comp.html" + appParameters);
			list.add(gongju);

			DiscoverItem gongju1 = new DiscoverItem("奖金计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-boncal.html" + appParameters);
			list.add(gongju1);

			DiscoverItem gongju2 = new DiscoverItem("胆拖计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-dt.html" + appParameters);
			list.add(gongju2);

			DiscoverItem gongju3 = new DiscoverItem("基础金额计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-fszj.html" + appParameters);
			list.add(gongju3);

			DiscoverItem gongju4 = new DiscoverItem("随机选号", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/suiji.html" + appParameters);
			list.add(gongju4);

			DiscoverItem gongju22 = new DiscoverItem("奖金对比器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju22.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-jiang.html" + appParameters);
			list.add(gongju22);

			DiscoverItem chart1 = new DiscoverItem("历史跟随", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-follow.html" + appParameters);
			list.add(chart1);
			DiscoverItem chart2 = new DiscoverItem("前区历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-histoday.html" + appParameters);
			list.add(chart2);
			DiscoverItem chart3 = new DiscoverItem("后区历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-bhistoday.html" + appParameters);
			list.add(chart3);
			DiscoverItem chart7 = new DiscoverItem("冷热图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart7.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-lengre.html" + appParameters);
			list.add(chart7);
			DiscoverItem chart4 = new DiscoverItem("自定义分布图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zdysx.html" + appParameters);
			list.add(chart4);
			DiscoverItem chart8 = new DiscoverItem("开机号", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart8.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-kjh.html" + appParameters);
			list.add(chart8);
			DiscoverItem chart5 = new DiscoverItem("前区旋转图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart5.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-rotate.html" + appParameters);
			list.add(chart5);
			DiscoverItem chart6 = new DiscoverItem("后区旋转图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart6.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-rotate-blue.html" + appParameters);
			list.add(chart6);

		} else if (lotid.equals("ssq")) {
			// ssq gets a similar set, with red-ball and blue-ball charts and a plum-pattern tool.
			DiscoverItem gongju = new DiscoverItem("选号对比器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-comp.html" + appParameters);
			list.add(gongju);

			DiscoverItem gongju1 = new DiscoverItem("奖金计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-boncal.html" + appParameters);
			list.add(gongju1);

			DiscoverItem gongju2 = new DiscoverItem("胆拖计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-dt.html" + appParameters);
			list.add(gongju2);

			DiscoverItem gongju3 = new DiscoverItem("基础金额计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-fszj.html" + appParameters);
			list.add(gongju3);

			DiscoverItem gongju4 = new DiscoverItem("随机选号", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/suiji.html" + appParameters);
			list.add(gongju4);

			DiscoverItem chart1 = new DiscoverItem("历史跟随", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-follow.html" + appParameters);
			list.add(chart1);
			DiscoverItem chart2 = new DiscoverItem("红球历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-histoday.html" + appParameters);
			list.add(chart2);
			DiscoverItem chart3 = new DiscoverItem("蓝球历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-bhistoday.html" + appParameters);
			list.add(chart3);
			DiscoverItem chart7 = new DiscoverItem("冷热图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart7.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-lengre.html" + appParameters);
			list.add(chart7);
			DiscoverItem chart4 = new DiscoverItem("自定义分布图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zdysx.html" + appParameters);
			list.add(chart4);
			DiscoverItem chart8 = new DiscoverItem("开机号", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart8.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-kjh.html" + appParameters);
			list.add(chart8);
			DiscoverItem chart9 = new DiscoverItem("梅花阵", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart9.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-plum.html" + appParameters);
			list.add(chart9);
			DiscoverItem chart5 = new DiscoverItem("红球旋转图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart5.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-rotate.html" + appParameters);
			list.add(chart5);
			DiscoverItem chart6 = new DiscoverItem("蓝球旋转图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart6.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-rotate-blue.html" + appParameters);
			list.add(chart6);

		} else if (lotid.equals("pl5")) {
			// pl5 adds only three chart pages.
			DiscoverItem chart3 = new DiscoverItem("历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart3.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-histoday.html" + appParameters);
			list.add(chart3);

			DiscoverItem chart5 = new DiscoverItem("冷热图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart5.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-lengre.html" + appParameters);
			list.add(chart5);

			DiscoverItem chart4 = new DiscoverItem("自定义分布图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zdysx.html" + appParameters);
			list.add(chart4);

		} else if (lotid.equals("qxc")) {
			// qxc adds prize and number-picking tools plus two chart pages.
			DiscoverItem face = new DiscoverItem("奖金计算", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			face.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-boncal.html" + appParameters);
			list.add(face);
			DiscoverItem duibi = new DiscoverItem("奖金对比", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			duibi.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-jiang.html" + appParameters);
			list.add(duibi);
			DiscoverItem gongju1 = new DiscoverItem("选号工具", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-xh.html" + appParameters);
			list.add(gongju1);
			DiscoverItem lengre = new DiscoverItem("冷热图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			lengre.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-lengre.html" + appParameters);
			list.add(lengre);
			DiscoverItem chart4 = new DiscoverItem("自定义分布图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zdysx.html" + appParameters);
			list.add(chart4);

		} else if (lotid.equals("qlc")) {
			// qlc adds the largest set, including special-number charts and matrix tools.
			DiscoverItem gongjuxl = new DiscoverItem("选号对比器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongjuxl.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-comp.html" + appParameters);
			list.add(gongjuxl);

			DiscoverItem gongjuye = new DiscoverItem("奖金计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongjuye.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-boncal.html" + appParameters);
			list.add(gongjuye);

			DiscoverItem gongjusan = new DiscoverItem("胆拖计算器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongjusan.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-dt.html" + appParameters);
			list.add(gongjusan);

			DiscoverItem gongju4 = new DiscoverItem("随机选号", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongju4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/suiji.html" + appParameters);
			list.add(gongju4);

			DiscoverItem gongjusi = new DiscoverItem("过滤缩水", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongjusi.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-fsgl.html" + appParameters);
			list.add(gongjusi);

			DiscoverItem gongjuwu = new DiscoverItem("奖金对比器", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			gongjuwu.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-jiang.html" + appParameters);
			list.add(gongjuwu);

			DiscoverItem chart1 = new DiscoverItem("红球历史跟随", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart1.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-follow.html" + appParameters);
			list.add(chart1);
			DiscoverItem chart2 = new DiscoverItem("特码历史跟随", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart2.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-bfollow.html" + appParameters);
			list.add(chart2);
			DiscoverItem chart9 = new DiscoverItem("红球历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart9.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-histoday.html" + appParameters);
			list.add(chart9);
			DiscoverItem chart8 = new DiscoverItem("特码历史上的今天", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart8.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-bhistoday.html" + appParameters);
			list.add(chart8);
			DiscoverItem chart7 = new DiscoverItem("冷热图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart7.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-lengre.html" + appParameters);
			list.add(chart7);
			DiscoverItem chart4 = new DiscoverItem("自定义分布图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart4.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-zdysx.html" + appParameters);
			list.add(chart4);

			DiscoverItem chart5 = new DiscoverItem("旋转图", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart5.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/chart-m/" + lotid + "-rotate.html" + appParameters);
			list.add(chart5);

			DiscoverItem chart6 = new DiscoverItem("旋转矩阵", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart6.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-xzjz.html" + appParameters);
			list.add(chart6);

			DiscoverItem chart10 = new DiscoverItem("胆拖速查", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart10.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-dtsc.html" + appParameters);
			list.add(chart10);

			DiscoverItem chart11 = new DiscoverItem("复式兑奖", group.getGid() + "_" + (++i), DiscoverItem.TypeEnum.WEBVIEW);
			chart11.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this) + "/tool-m/" + lotid + "-dj.html" + appParameters);
			list.add(chart11);

		}
		// A lot that matches none of the branches above, such as kl8, gets only the common items.
		return list;
	}

	/**
	 * Builds the forum items for getOther. index is the first free counter value and is
	 * post-incremented, so the first item takes index itself; the caller then advances its own
	 * counter by the size of the returned list.
	 */
	private List<DiscoverItem> getCommonBBSMenus(DiscoverGroup group,
												 int index) {
		String lotName = LotteryNumberUtils.getLotnameByLotid(lotid);
		List<DiscoverItem> list = new ArrayList<>();
		// Lots ending in 3d or pl3 start with the sort-chart page, whose address differs between
		// the two.
		if (lotid.endsWith("3d") || lotid.endsWith("pl3")) {
			DiscoverItem chart = new DiscoverItem("乐彩排序图", group.getGid() + "_" + index++, DiscoverItem.TypeEnum.WEBVIEW);
			chart.setUrl(lotid.endsWith("3d") ? ConstantsURL.getHome_Base_Url(LebiMainActivity.this) + "widget/sand/danmatu"
					: ConstantsURL.getHome_Base_Url(LebiMainActivity.this) + "widget/pl3/danmatu");
			chart.setUmengId("fx_" + lotid + "_dmt");
			list.add(chart);
		}

		// The main forum item exists for every lot; its board id is chosen just below.
		DiscoverItem caipiaotaolun = new DiscoverItem(lotName + "论坛", group.getGid() + "_" + index++, DiscoverItem.TypeEnum.BBS);
		caipiaotaolun.setIconRes(R.drawable.icon_home_kaijiang);
		caipiaotaolun.setClassname(BBSListActivity.class);
		// 论坛版块 id，未匹配的彩种沿用上一个版块
		int fid;
		if (lotid.equals("3d")) {
			fid = 6;
		} else if (lotid.equals("ssq")) {
			fid = 2;
		} else if (lotid.equals("pl3") || lotid.equals("pl5")) {
			fid = 19;
		} else if (lotid.equals("dlt")) {
			fid = 69;
		} else if (lotid.equals("qxc")) {
			fid = 13;
		} else if (lotid.equals("qlc")) {
			fid = 62;
		} else if (lotid.equals("kl8")) {
			fid = 220;
		} else {
			fid = 6;
		}
		caipiaotaolun.setFid(fid);
		caipiaotaolun.setUmengId("fx_" + lotid + "_bbs");
		caipiaotaolun.setLotid(lotid);
		list.add(caipiaotaolun);

		// The puzzle forum is left out for qxc and qlc. For example, pl3 and pl5 point it at board
		// 42.
		if (!lotid.equals("qxc") && !lotid.equals("qlc")) {
			DiscoverItem caipiaotaolun1 = new DiscoverItem(lotName + "字谜图谜", group.getGid() + "_" + index++, DiscoverItem.TypeEnum.BBS);
			caipiaotaolun1.setClassname(BBSListActivity.class);
			if (lotid.equals("3d")) {
				fid = 43;
			} else if (lotid.equals("ssq")) {
				fid = 64;
			} else if (lotid.equals("dlt")) {
				fid = 9217;
			} else if (lotid.equals("kl8")) {
				fid = 9216;
			} else if (lotid.equals("pl3") || lotid.equals("pl5")) {
				fid = 42;
			}
			caipiaotaolun1.setFid(fid);
			caipiaotaolun1.setUmengId("fx_" + lotid + "_bbstm");
			caipiaotaolun1.setLotid(lotid);
			list.add(caipiaotaolun1);
		}

		// The skills forum is left out for qlc; any lot not listed takes the main forum's fid.
		if (!lotid.equals("qlc")) {
			DiscoverItem gongjuguifan = new DiscoverItem(lotName + "技巧", group.getGid() + "_" + index++, DiscoverItem.TypeEnum.BBS);
			gongjuguifan.setClassname(BBSListActivity.class);
			gongjuguifan.setLotid(lotid);
			int skillFid;
			if (lotid.equals("3d")) {
				skillFid = 20;
			} else if (lotid.equals("ssq")) {
				skillFid = 9;
			} else if (lotid.equals("pl3") || lotid.equals("pl5")) {
				gongjuguifan.setLotid("pl5");
				skillFid = 71;
			} else if (lotid.equals("dlt")) {
				skillFid = 72;
			} else if (lotid.equals("qxc")) {
				skillFid = 55;
			} else if (lotid.equals("kl8")) {
				skillFid = 221;
			} else {
				skillFid = fid;
			}
			gongjuguifan.setFid(skillFid);
			gongjuguifan.setUmengId("fx_" + lotid + "_bbsjq");
			gongjuguifan.setLotid(lotid);
			list.add(gongjuguifan);
		}

		// Lots ending in 3d add the puzzle forum, board 79, and its website, which opens in an
		// external browser.
		if (lotid.endsWith("3d")) {
			DiscoverItem talk = new DiscoverItem("太湖字谜论坛", group.getGid() + "_" + index++, DiscoverItem.TypeEnum.BBS);
			talk.setClassname(BBSListActivity.class);
			talk.setFid(79);
			talk.setUmengId("fx_" + lotid + "_bbstaihu");
			list.add(talk);
			talk.setLotid(lotid);
			DiscoverItem taihu = new DiscoverItem("太湖字谜网站", group.getGid() + "_" + index++, DiscoverItem.TypeEnum.BROWSER);
			taihu.setUrl("https://taihu." + ConstantsURL.getDomainUrl(LebiMainActivity.this));
			taihu.setUmengId("fx_" + lotid + "_bbsweb");
			taihu.setLotid(lotid);
			list.add(taihu);
		}
		return list;
	}

	/**
	 * Three famous-people items with suffixes _0 to _2. They carry a lotid only when the group has
	 * one, as the 3D after-test group does with "sjh"; otherwise the grid click handler passes the
	 * screen's current lotid.
	 */
	private List<DiscoverItem> getMingren(DiscoverGroup group) {
		List<DiscoverItem> list = new ArrayList<>();

		DiscoverItem tuijian = new DiscoverItem("名人推荐", group.getGid() + "_" + 0, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		if (!StringUtils.isEmpty(group.getLotid()))
			tuijian.setLotid(group.getLotid());
		tuijian.setClassname(WebTeYaoAPPActivity.class);
		list.add(tuijian);

		DiscoverItem liebiao = new DiscoverItem("名人列表", group.getGid() + "_" + 1, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		if (!StringUtils.isEmpty(group.getLotid()))
			liebiao.setLotid(group.getLotid());
		liebiao.setClassname(MingrenGridActivity.class);
		list.add(liebiao);

		DiscoverItem mingren = new DiscoverItem("名人排行", group.getGid() + "_" + 2, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
		if (!StringUtils.isEmpty(group.getLotid()))
			mingren.setLotid(group.getLotid());
		mingren.setClassname(MingrenRankActivity.class);
		list.add(mingren);

		return list;
	}

	/**
	 * After-test ranking items for 3d, with fixed suffixes _0 to _10; the list is empty for lots
	 * that are not Lebi lots. Each carries lotid "sjh" except 方案计划, which takes the group's lotid
	 * and so falls back to the screen's lot when that is empty.
	 */
	private List<DiscoverItem> getSJH(DiscoverGroup group) {
		List<DiscoverItem> list = new ArrayList<>();
		if (LotteryNumberUtils.isLebiLotid(lotid)){
			DiscoverItem paihang1 = new DiscoverItem("胜率榜", group.getGid() + "_" + 0, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang1.setClassname(PredictListNewActivity.class);
			paihang1.setLotid("sjh");
			list.add(paihang1);
			DiscoverItem paihang2 = new DiscoverItem("连中榜", group.getGid() + "_" + 1, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang2.setClassname(PredictListNewActivity.class);
			paihang2.setLotid("sjh");
			list.add(paihang2);

			DiscoverItem paihang3 = new DiscoverItem("连错榜", group.getGid() + "_" + 2, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang3.setClassname(PredictListNewActivity.class);
			paihang3.setLotid("sjh");
			list.add(paihang3);
			DiscoverItem paihang4 = new DiscoverItem("稳定榜", group.getGid() + "_" + 3, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang4.setClassname(PredictListNewActivity.class);
			paihang4.setLotid("sjh");
			list.add(paihang4);
			DiscoverItem paihang5 = new DiscoverItem("特推榜", group.getGid() + "_" + 4, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang5.setClassname(PredictListNewActivity.class);
			paihang5.setLotid("sjh");
			list.add(paihang5);
			DiscoverItem paihang6 = new DiscoverItem("人气榜", group.getGid() + "_" + 5, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang6.setClassname(ExpertPopListActivity.class);
			paihang6.setLotid("sjh");
			list.add(paihang6);
			DiscoverItem fangan = new DiscoverItem("方案计划", group.getGid() + "_" + 6, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			fangan.setClassname(PredictListNewActivity.class);
			fangan.setLotid(group.getLotid());
			list.add(fangan);
			DiscoverItem lecaicj = new DiscoverItem("乐币成绩", group.getGid() + "_" + 7, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			lecaicj.setClassname(ResultListActivity.class);
			lecaicj.setLotid("sjh");
			list.add(lecaicj);
			DiscoverItem lecaifx = new DiscoverItem("乐币分析", group.getGid() + "_" + 8, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			lecaifx.setClassname(AnalyseActivity.class);
			lecaifx.setLotid("sjh");
			list.add(lecaifx);
			DiscoverItem xuanhaotongji = new DiscoverItem("选号统计", group.getGid() + "_" + 9, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			xuanhaotongji.setClassname(TongjiNewActivity.class);
			xuanhaotongji.setLotid("sjh");
			list.add(xuanhaotongji);
			DiscoverItem leicaizhuanjia = new DiscoverItem("乐币专家", group.getGid() + "_" + 10, DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			leicaizhuanjia.setClassname(ExpertListActivity.class);
			leicaizhuanjia.setLotid("sjh");
			list.add(leicaizhuanjia);
		}
		return list;
	}

	/**
	 * Ranking items for the current lot. The counter i numbers them in order, so the sch-only 方案计划
	 * entry shifts every later suffix by one. A non-sch Lebi lot gives 玩法规则 the suffix _11, a sch
	 * lot _12, and a non-Lebi lot gets only 玩法规则, at _0. Items without their own lotid get the
	 * current one at click time.
	 */
	private List<DiscoverItem> getPaihang(DiscoverGroup group) {
		List<DiscoverItem> list = new ArrayList<>();
		int i = 0;
		if (LotteryNumberUtils.isLebiLotid(lotid)){
			DiscoverItem paihang1 = new DiscoverItem("胜率榜", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang1.setClassname(PredictListNewActivity.class);
			list.add(paihang1);
			DiscoverItem paihang2 = new DiscoverItem("连中榜", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang2.setClassname(PredictListNewActivity.class);
			paihang2.setLotid(lotid);
			list.add(paihang2);

			DiscoverItem paihang3 = new DiscoverItem("连错榜", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang3.setClassname(PredictListNewActivity.class);
			paihang3.setLotid(lotid);
			list.add(paihang3);
			DiscoverItem paihang4 = new DiscoverItem("稳定榜", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang4.setClassname(PredictListNewActivity.class);
			paihang4.setLotid(lotid);
			list.add(paihang4);
			DiscoverItem paihang5 = new DiscoverItem("特推榜", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang5.setClassname(PredictListNewActivity.class);
			list.add(paihang5);
			DiscoverItem paihang6 = new DiscoverItem("人气榜", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			paihang6.setClassname(ExpertPopListActivity.class);
			list.add(paihang6);
			if (LotteryNumberUtils.isLebiSchLotid(lotid)) {
				DiscoverItem fangan = new DiscoverItem("方案计划", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
				fangan.setClassname(PredictListNewActivity.class);
				list.add(fangan);
			}
			DiscoverItem lecaicj = new DiscoverItem("乐币成绩", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			lecaicj.setClassname(ResultListActivity.class);
			list.add(lecaicj);
			DiscoverItem lecaifx = new DiscoverItem("乐币分析", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			lecaifx.setClassname(AnalyseActivity.class);
			list.add(lecaifx);
			DiscoverItem xuanhaotongji = new DiscoverItem("选号统计", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			xuanhaotongji.setClassname(TongjiNewActivity.class);
			list.add(xuanhaotongji);
			DiscoverItem leicaizhuanjia = new DiscoverItem("乐币专家", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			leicaizhuanjia.setClassname(ExpertListActivity.class);
			list.add(leicaizhuanjia);
			DiscoverItem guwen = new DiscoverItem("新闻/帮助", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.ACTIVITYWITHLOTID);
			guwen.setClassname(LebiNewsListActivity.class);
			list.add(guwen);
		}
		// 玩法规则 is appended for every lot, after any ranking items.
		DiscoverItem wanfa = new DiscoverItem("玩法规则", group.getGid() + "_" + (i++), DiscoverItem.TypeEnum.WEBVIEW);
		wanfa.setUrl("https://m." + ConstantsURL.getDomainUrl(LebiMainActivity.this)	+ "/rule-m/index-"
				+ (lotid.replace("qlc", "7lc").replace("qxc", "7xc")) + ".html" + appParameters);
		list.add(wanfa);

		return list;
	}

	/**
	 * Serialises the whole current discoverGroupList, expand and collect flags included, under a
	 * key per lotid such as "PreferenceLebiNewCache3d". onCreate and initGridView read that key
	 * back.
	 */
	private void saveToCache() {
		LebiCache lebiCache = new LebiCache();
		lebiCache.setDiscoverGroupList(discoverGroupList);
		PreferencesUtils.putString(LebiMainActivity.this, "PreferenceLebiNewCache" + lotid, GsonUtils.objectToJson(lebiCache));

	}

	/**
	 * Binds one group's items to the grid inside ll_row. A tap opens the item according to its
	 * type, and a long press offers to add or remove the item from favourites.
	 */
	public void setGridView(LinearLayout ll_row,
							final DiscoverGroup discoverGroup, int position) {
		LCGridView groupGridView = (LCGridView) ll_row
				.findViewById(R.id.gridview);
		// A transparent selector, so tapped cells show no highlight.
		groupGridView.setSelector(new ColorDrawable(0));
		final DiscoverListAdapter adapter = new DiscoverListAdapter();
		adapter.setData(discoverGroup.getItems(), true);
		groupGridView.setAdapter(adapter);
		groupGridView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int itemPosition, long id) {
						DiscoverItem item = discoverGroup.getItems().get(itemPosition);
						if (item != null) {
							// Items with a non-blank analytics id log that event before they open.
							if (!StringUtils.isBlank(item.getUmengId())) {
								MobclickAgent.onEvent(LebiMainActivity.this, item.getUmengId());
							}
							if (item.getType() == DiscoverItem.TypeEnum.ACTIVITY || item.getType() == DiscoverItem.TypeEnum.ACTIVITYWITHLOTID) {
								Intent intent = new Intent(LebiMainActivity.this,
										item.getClassname());
								// Activity items of type ACTIVITYWITHLOTID get the item's own
								// lotid, or the screen's lotid when the item has none. attr1, when
								// set, must be an integer string, because it is parsed into the
								// "type" extra.
								if (item.getType() == DiscoverItem.TypeEnum.ACTIVITYWITHLOTID)
									intent.putExtra("lotid",
											StringUtils.isEmpty(item.getLotid()) ? lotid
													: item.getLotid());
								if (item.getAttr1() != null)
									intent.putExtra("type", Integer.parseInt(item.getAttr1()));
								intent.putExtra("title", item.getName());

								startActivity(intent);
							} else if (item.getType() == DiscoverItem.TypeEnum.BROWSER) {
								// Browser items open their URL in an external app.
								Uri uri = Uri.parse(item.getUrl());
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intent);
							} else if (item.getType() == DiscoverItem.TypeEnum.BBS) {
								Intent intent = new Intent(LebiMainActivity.this,
										item.getClassname());
								// Forum items pass a BoardItem holding the fid as a string and the
								// item's lotid.
								BoardItem bi = new BoardItem();
								bi.setFid(item.getFid() + "");
								bi.setLotid(item.getLotid());
								intent.putExtra("BoardItem", bi);
								startActivity(intent);
							} else if (item.getType() == DiscoverItem.TypeEnum.WEBVIEW) {
								// Web items open inside WebAPPActivity, with the item name as the
								// title.
								Intent intent = new Intent(LebiMainActivity.this, WebAPPActivity.class);
								intent.putExtra("url", item.getUrl());
								intent.putExtra("title", item.getName());
								startActivity(intent);
							}
						}
					}
				});
		groupGridView
				.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
												   View view, final int itemPosition, long id) {
						// The dialog is not shown once the activity is finishing. The positive
						// button only cancels. The neutral button flips the collect flag, saves,
						// and rebuilds with collectChanged true, so favourites reflect the change
						// at once.
						final DiscoverItem item = discoverGroup.getItems()
								.get(itemPosition);
						if (!isFinishing()) {
							new AlertDialog.Builder(
									LebiMainActivity.this)
									.setTitle(item.getName())
									.setCancelable(false)
									.setPositiveButton(
											"取消",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.cancel();
												}
											})
									.setNeutralButton(
											item.isCollect() ? "移除收藏"
													: "收藏",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.cancel();
													item.setCollect(!item
															.isCollect());
													saveToCache();
													initGridView(true);
												}
											}).show();
						}
						// Returning true consumes the long press, so no tap is delivered after it.
						return true;
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The lot title and the arrow both toggle the lot popup; it opens with the current index
		// highlighted and the arrow pointing up.
		if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
			if (lotTypePopmenuView.isShowing()) {
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			} else {
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}
		} else if (v.getId() == R.id.bt_more) {
			// rb_famous opens the famous-people web page and rb_most the popularity list; every
			// other main tab falls through to the ranking list.
			if (rg_top_types.getCheckedRadioButtonId() == R.id.rb_famous){
				Intent intent =new Intent(LebiMainActivity.this, WebTeYaoAPPActivity.class);
				intent.putExtra("lotid",lotid);
				startActivity(intent);
			} else if (rg_top_types.getCheckedRadioButtonId() == R.id.rb_most) {
				Intent intent = new Intent(LebiMainActivity.this, ExpertPopListActivity.class);
				intent.putExtra("lotid",lotid);
				startActivity(intent);
			}
			else {
				// Ranking list for the main board with arctype "arcs"; the title follows the
				// checked tab, and rb_hot, rb_tt and rb_lh each have one.
				Intent intent = new Intent(LebiMainActivity.this, PredictListNewActivity.class);
				intent.putExtra("lotid", lotid);
				intent.putExtra("arctype", "arcs");
				if (rg_top_types.getCheckedRadioButtonId() == R.id.rb_hot) {
					intent.putExtra("title", "热门排行");
				} else if (rg_top_types.getCheckedRadioButtonId() == R.id.rb_tt) {
					intent.putExtra("title", "特推榜");
				} else if (rg_top_types.getCheckedRadioButtonId() == R.id.rb_lh) {
					intent.putExtra("title", "连红榜");
				}
				startActivity(intent);
			}
		} else if (v.getId() == R.id.bt_more_sch) {
			// The second board always opens PredictListNewActivity with arctype "schs", titled
			// after the checked tab.
			Intent intent = new Intent(LebiMainActivity.this, PredictListNewActivity.class);
			intent.putExtra("lotid",lotid);
			intent.putExtra("arctype","schs");
			if (rg_top_types_sch.getCheckedRadioButtonId() == R.id.rb_hot_sch) {
				intent.putExtra("title","胜率榜");
			} else if (rg_top_types_sch.getCheckedRadioButtonId() == R.id.rb_tt_sch){
				intent.putExtra("title","特推榜");
			} else if (rg_top_types_sch.getCheckedRadioButtonId() == R.id.rb_lh_sch) {
				intent.putExtra("title","连红榜");
			}
			startActivity(intent);
		}
	}

	/**
	 * Keeps the four style buttons exclusive by hand. Unchecking the other buttons fires this
	 * listener with isChecked false, and those calls return at once.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked)
			return;
		rb_number_colors.setChecked(false);
		rb_number.setChecked(false);
		rb_dx.setChecked(false);
		rb_ds.setChecked(false);

		// Only the tapped button is checked again, and its index becomes numberType.
		switch (buttonView.getId()) {
			case R.id.rb_number_colors:
				rb_number_colors.setChecked(true);
				numberType = 0;
				break;
			case R.id.rb_number:
				rb_number.setChecked(true);
				numberType = 1;
				break;
			case R.id.rb_dx:
				rb_dx.setChecked(true);
				numberType = 2;
				break;
			case R.id.rb_ds:
				rb_ds.setChecked(true);
				numberType = 3;
				break;

			default:
				break;
		}

		// Every loaded row takes the new style and the adapter redraws. The choice is saved per
		// lotid; for example, rb_dx on 3d stores 2 under "PREFERENCE_SSC_NUMBERTYPE3d".
		for (int i = 0; i < numbersList.size(); i++) {
			numbersList.get(i).setNumberType(numberType);
		}
		numberAdapter.setData(numbersList, true);
		PreferencesUtils.putInt(LebiMainActivity.this, "PREFERENCE_SSC_NUMBERTYPE" + lotid, numberType);
	}
}
