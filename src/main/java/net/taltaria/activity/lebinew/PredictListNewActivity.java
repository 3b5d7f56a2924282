/*
 * Shows a paged ranking of lottery predictors for one lottery. The user can switch the lottery,
 * the module (articles, dansha picks, plans, or modules that open another screen), the ranking
 * type, the board and the kpi, and each combination is loaded from the lebi server. onCreate
 * resolves lotid, arctype, paytype, kpi and the kpi group from intent extras, then from saved
 * preferences, then from defaults, and wires the radio groups and popup menus. Lottery and module
 * changes run updateBangdan, updateModules and updatePaihang, which calls updateKPI; ranking
 * changes rerun updateBangdan and updateKPI; board and kpi choices reset page to 1 and call
 * loadData. Both request types reply to requestReceiver, and parseJson appends rows to
 * predictArticleList, whose size also decides whether pull-up may fetch another page.
 */
package net.taltaria.activity.lebinew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.ExpertListActivity;
import net.taltaria.activity.lebi.ResultListActivity;
import net.taltaria.adapter.lebi.PredictListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.models.KPIGroup;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.LCHorizontalScrollView;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.BaseModel;
import net.taltaria.model.PredictArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预测列表,分榜
 */
public class PredictListNewActivity extends LCBaseActivity{
	
	/**
	 * rg_phb picks paytype. In flat mode rg_kpi holds kpis; in group mode it holds kpi groups, and
	 * rg_kpi2 holds the kpis of the selected group.
	 */
	private RadioGroup rg_phb;
	private FlowRadioGroup rg_kpi2,rg_kpi;
	
	private TextView tv_title,tv_header_bangd,tv_nodata;
	private ImageView iv_updown;
	private IconButton ib_morekpi;
	
	private LinearLayout ll_kpi2;
	
	private PullToRefreshListView listView;
	private PredictListAdapter predictListAdapter;
	
	private ProgressBar pb_articles;
	
	/**
	 * Last decoded request-code-0 reply; only its list is read.
	 */
	private PredictArticle predictArticle;
	
	/**
	 * bangdanPopmenuView and kpiPopmenuView are rebuilt by updateBangdan and updateKPI whenever
	 * their item lists change; the lottery and more menus are built once in onCreate.
	 */
	private PopmenuView bangdanPopmenuView,lotTypePopmenuView,moreMenuView,kpiPopmenuView;
	/**
	 * Indexes each popup opens with marked. updateBangdan resets the board index to 0 or 1.
	 */
	private int bangdanSelectedMenuItem=1,lotTypeSelectedMenuItem=0,kpiSelectedMenuItem=0;
	/**
	 * Positions and names pair by index: the lottery grid gets its first heading at item 0 and its
	 * second at item 5.
	 */
	private final Integer[] mHeaderPositions = {0,5};
	private final String[] mHeaderNames = {"福彩", "体彩"};
	/**
	 * Board key sent as bangd or bd. It starts as "10" and is replaced from a board title in
	 * updateBangdan or in the board menu.
	 */
	private String bangd = "10";
	
	/**
	 * Parallel arrays for flat kpi mode: kpis[i] is the key sent to the server and kpinames[i] is
	 * its label. rg_kpi button ids and kpi menu positions are these indexes.
	 */
	private String kpis[],kpinames[];
	
	/**
	 * paytype toll, tt and lh load from the article endpoints, while lz, lc and wd load from the
	 * tops endpoint. In plan mode kpi has the form groupEn_kpiK.
	 */
	private String arctype = null,paytype = null,kpi = null; 	
	/**
	 * Value of the "title" extra. When present, it sets paytype (or the plan module) instead of
	 * the paytype extra.
	 */
	private String toptype=null;
	
	private LCHorizontalScrollView hsv_kpi,hsv_kpi2;
	/**
	 * Key of the chosen kpi group, compared against a group's En or K. It matters only in plan
	 * mode or for kl8.
	 */
	private String selectedGroupID;
	
	private FlowRadioGroup rg_modules;
	private RadioButton rb_article,rb_dansha,rb_period,rb_analyse,rb_mingren,rb_tongji,rb_following,rb_newversion;
	
	/**
	 * Groups shown in rg_kpi in group mode. Button ids are indexes into this list, and
	 * selectedGroup supplies the buttons of rg_kpi2.
	 */
	private List<KPIGroup> groupList;
	private KPIGroup selectedGroup;
	
	/**
	 * Last of the three in-screen modules (article, dansha, plan), re-checked after a module that
	 * opens another activity.
	 */
	private int lastSelectedModuleId = R.id.rb_article;
	/**
	 * Set to true before re-checking lastSelectedModuleId, so the callback this triggers skips the
	 * preference and rebuild block.
	 */
	private boolean loadedModule;
	
	/**
	 * One-based page number. It grows on pull-up, and steps back when a later page fails or comes
	 * back empty so the next pull retries it.
	 */
	private int page = 1;
	/**
	 * Rows given to the adapter across every loaded page. Besides articles, each non-plan page
	 * adds one summary row holding that page's eids.
	 */
	private final List<Article> predictArticleList = new ArrayList<Article>();
	/**
	 * Keyed lotid_kpi; parseJson stores the list here after each load that returns rows.
	 */
	private final Map<String, List<Article>> loadedMap = new HashMap<String, List<Article>>();
	
	/**
	 * Picks the starting selections and wires the views. The listeners are attached before the
	 * initial rg_phb.check, so that check runs the same rebuild as a user tap.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lebinew_predictlist);
		MobclickAgent.onEvent(this, "lbph_new");
		
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_header_bangd = (TextView) findViewById(R.id.tv_header_bangd);
		iv_updown = (ImageView) findViewById(R.id.iv_updown);
		
		findViewById(R.id.bt_back).setOnClickListener(this);
		findViewById(R.id.ib_more).setOnClickListener(this);
		
		// The lottery falls back from the intent extra to the last lottery chosen on this screen,
		// then to 3d.
		lotid = getIntent().getStringExtra("lotid");
		if(StringUtils.isEmpty(lotid)){
			lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid__PredictListNewActivity");
		}
		if(StringUtils.isEmpty(lotid)){
			lotid = "3d";
		}
		tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
		
		// arctype is still null here, so this block always runs in onCreate. Modules that only
		// launch another screen are not restored; they and an empty value fall back to arcs, so
		// the screen opens on a list.
		if(StringUtils.isEmpty(arctype) || !arctype.equals("schs")){
			if(getIntent().hasExtra("arctype")){
				arctype = getIntent().getStringExtra("arctype");
			}
			if(StringUtils.isEmpty(arctype)){
				arctype = PreferencesUtils.getString(this, "arctype_"+lotid);  
			}
			if(StringUtils.isEmpty(arctype) || arctype.equals("analyse") || arctype.equals("stararc") || arctype.equals("tongji") || arctype.equals("following")){
				arctype = "arcs";
			}
		}
		
		// A title extra maps to a ranking type. The plan title instead sets arctype to schs and
		// leaves paytype empty, which the check below turns into toll.
		toptype = getIntent().getStringExtra("title");
		if(toptype!=null){
			if(toptype.equals("胜率榜")){
				paytype = "toll";
			}else if(toptype.equals("连中榜")){
				paytype = "lz";
			}else if(toptype.equals("连错榜")){
				paytype = "lc";
			}else if(toptype.equals("稳定榜")){
				paytype = "wd";
			}else if(toptype.equals("连红榜")){
				paytype = "lh";
			}else if(toptype.equals("特推榜")){
				paytype = "tt";
			}else if(toptype.equals("方案计划")){
				arctype = "schs";
			}
		}else{
			if(getIntent().hasExtra("paytype")){
				paytype = getIntent().getStringExtra("paytype");
			}
			// The saved paytype is keyed per module and lottery, e.g. "paytype_arcs_3d".
			if(StringUtils.isEmpty(paytype)){
				paytype = PreferencesUtils.getString(this, "paytype_"+arctype+"_"+lotid);
			}
			if(StringUtils.isEmpty(paytype)){
				paytype = "toll";
			}
		}
		if(StringUtils.isEmpty(paytype)){
			paytype = "toll";
		}
		
		// kpi and group keys also include paytype, e.g. "kpi_arcs_toll_3d", so each ranking
		// remembers its own metric.
		kpi = getIntent().getStringExtra("kpi");
		if(StringUtils.isEmpty(kpi)){
			kpi = PreferencesUtils.getString(this, "kpi_"+arctype+"_"+paytype+"_"+lotid);  
		}
		
		if(StringUtils.isEmpty(selectedGroupID)){
			selectedGroupID = PreferencesUtils.getString(this, "kpigroup_"+arctype+"_"+paytype+"_"+lotid);
		}
		
		// The index must be known before the lottery popup (menuId 2) is built, so the popup opens
		// with the current lottery marked.
		updateLotTypeSelectedMenuItem();
		lotTypePopmenuView =new PopmenuView(this, findViewById(R.id.rl_top), CommonUtil.arrayToList(Constant.titleArrayForLebiWithSJH), popupmenuClickListener, lotTypeSelectedMenuItem, 2,PopmenuView.MENU_STYLE_GROUP_GRID,mHeaderNames, mHeaderPositions);

		ArrayList<String> lists = new ArrayList<String>();
		lists.add("乐币成绩");
		lists.add("乐币分析");
		lists.add("乐币专家");
		lists.add("选号统计");
		lists.add("特推条件");
		lists.add("分享");
		// No item is preselected (-1). Positions 0 to 5 follow this list's order and are handled
		// under menuId 3.
		moreMenuView = new PopmenuView(this, findViewById(R.id.ib_more), lists, popupmenuClickListener,-1,3,PopmenuView.MENU_STYLE_LIST);
		
		tv_header_bangd.setOnClickListener(this);
		iv_updown.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		
		// For tt the header starts with the first entry of this board list. updateBangdan may
		// replace it when rg_phb is checked below.
		if("tt".equals(paytype)){
			ArrayList<String> bangdanList = CommonUtil.getBangdanList(true,arctype,paytype,lotid,kpi);
			if(bangdanList!=null && bangdanList.size()>0){
				tv_header_bangd.setText(bangdanList.get(0));
			}
		}
		
		// For plans, the header text has its period character replaced with the round character.
		if(arctype.equals("schs")){
			tv_header_bangd.setText(tv_header_bangd.getText().toString().replace("期", "轮"));
		}
		
		rg_modules=(FlowRadioGroup) findViewById(R.id.rg_modules);
		rb_article=(RadioButton) findViewById(R.id.rb_article);
		rb_period=(RadioButton) findViewById(R.id.rb_period);
		rb_dansha=(RadioButton) findViewById(R.id.rb_dansha);
		rb_analyse=(RadioButton) findViewById(R.id.rb_analyse);
		rb_mingren=(RadioButton) findViewById(R.id.rb_mingren);
		rb_tongji=(RadioButton) findViewById(R.id.rb_tongji);
		rb_following=(RadioButton) findViewById(R.id.rb_following);
		rb_newversion=(RadioButton) findViewById(R.id.rb_newversion);
		// Maps the checked module to arctype. The new-version button opens the web app with login
		// required and closes this screen.
		rg_modules.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
				if(checkedId==R.id.rb_article){
					arctype="arcs";
				}else if(checkedId==R.id.rb_dansha){
					arctype="dans";
				}else if(checkedId==R.id.rb_period){
					arctype="schs";
				}else if(checkedId==R.id.rb_analyse){
					arctype="analyse";
				}else if(checkedId==R.id.rb_mingren){
					arctype="stararc";
				}
				else if(checkedId==R.id.rb_tongji){
					arctype="tongji";
				}else if(checkedId==R.id.rb_following){
					arctype="following";
				}else if(checkedId==R.id.rb_following){
					arctype="following";
				}else if(checkedId==R.id.rb_newversion){
					arctype="arcs";
						Intent intent = new Intent(PredictListNewActivity.this,WebAPPActivity.class);
						intent.putExtra("needLogin", true);
						intent.putExtra("type", "mlebi");
						startActivity(intent);
						PredictListNewActivity.this.finish();
				}

				// On a module change, persist it and reload the kpi (and for plans or kl8 the
				// group) saved for the new module. Then rebuild the header, module visibility and
				// ranking rows; updatePaihang launches the other activity for external modules.
				if(!loadedModule){
					PreferencesUtils.putString(PredictListNewActivity.this, "arctype_"+lotid, arctype);  
					kpi = PreferencesUtils.getString(PredictListNewActivity.this, "kpi_"+arctype+"_"+paytype+"_"+lotid);
					if(arctype.equals("schs") || lotid.equals("kl8")){
						selectedGroupID = PreferencesUtils.getString(PredictListNewActivity.this, "kpigroup_"+arctype+"_"+paytype+"_"+lotid);
					}
				
					updateBangdan();
					updateModules();
					updatePaihang();
					
					loadedModule = false;
				}
				// Only the three in-screen modules are remembered, so returning from an external
				// module restores a list module.
				if(checkedId==R.id.rb_article || checkedId==R.id.rb_dansha || checkedId==R.id.rb_period){
					lastSelectedModuleId = checkedId;
				}
			}
		});
		
		rg_phb=(RadioGroup) findViewById(R.id.rg_phb);
		rg_phb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A RadioGroup reports -1 when its selection is cleared, so there is nothing to
				// load then.
				if(-1==checkedId){
					return;
				}
				if(checkedId == R.id.rb_sl){
					paytype="toll";
				}else if(checkedId == R.id.rb_tt){
					paytype="tt";
				}else if(checkedId == R.id.rb_lh){
					paytype="lh";
				}else if(checkedId == R.id.rb_lz){
					paytype="lz";
				}else if(checkedId == R.id.rb_lc){
					paytype="lc";
				}else if(checkedId == R.id.rb_wd){
					paytype="wd";
				}
				// Saved under the same key onCreate reads.
				PreferencesUtils.putString(PredictListNewActivity.this, "paytype_"+arctype+"_"+lotid, paytype);
				
				// Both the board list and the kpi list depend on paytype, so both are rebuilt.
				updateBangdan();
				updateKPI();
			}
		});
		
		ib_morekpi=(IconButton) findViewById(R.id.ib_morekpi);
		ib_morekpi.setOnClickListener(this);
		hsv_kpi=(LCHorizontalScrollView) findViewById(R.id.hsv_kpi);
		rg_kpi=(FlowRadioGroup) findViewById(R.id.rg_kpi);
		rg_kpi.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
				// Group mode (plans or kl8): checkedId indexes groupList. The group key is
				// persisted (En for plans, K for kl8), and rg_kpi2 is rebuilt with that group's
				// kpis; this branch itself does not call loadData.
				if(arctype.equals("schs") || lotid.equals("kl8")){
					selectedGroup = groupList.get(checkedId);
					PreferencesUtils.putString(PredictListNewActivity.this, "kpigroup_"+arctype+"_"+paytype+"_"+lotid,arctype.equals("schs")?selectedGroup.getEn():selectedGroup.getK());
					
					
					// Keeps the current kpi if the new group contains it; plan mode compares
					// against En_K. Example: a group with En "g1" and kpi keys "a" and "b" matches
					// kpi "g1_b".
					boolean checkKpi=false;
					//根据kpi选择默认
					if(!StringUtils.isEmpty(kpi)){
						if(arctype.equals("schs")){
							for(int i=0;i<selectedGroup.getSchkpilist().size();i++){
								if((selectedGroup.getEn()+"_"+selectedGroup.getSchkpilist().get(i).getK()).equals(kpi)){
									checkKpi=true;
									break;
								}
							}
						}else{
							for(int i=0;i<selectedGroup.getInclude().size();i++){
								if(selectedGroup.getInclude().get(i).equals(kpi)){
									checkKpi=true;
									break;
								}
							}
						}
					}
					
					// The fallback applies only when the group has kpis. With an empty group, kpi
					// keeps its old value.
					if(!checkKpi){
						//如果跨组检测不到 则直接选择第一个
						if(arctype.equals("schs") && selectedGroup.getSchkpilist().size()>0){
							kpi = selectedGroup.getEn()+"_"+selectedGroup.getSchkpilist().get(0).getK();
						}else if(selectedGroup.getInclude().size()>0){
							kpi = selectedGroup.getInclude().get(0);
						}
					}
					
					
					// Button ids are indexes into the group's list, which the rg_kpi2 listener
					// uses to look the kpi back up.
					rg_kpi2.removeAllViews();
					if(arctype.equals("schs")){
						for (int i = 0; i < selectedGroup.getSchkpilist().size(); i++) {
							String k = selectedGroup.getSchkpilist().get(i).getK();
							ChartItem s = CommonUtil.getKPI(PredictListNewActivity.this,lotid, arctype, paytype, selectedGroup.getEn()+"_"+k);
							RadioButton radiobutton = (RadioButton) LayoutInflater.from(PredictListNewActivity.this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
							radiobutton.setId(i);
							radiobutton.setText(s.getCn());
							if(kpi.equals(selectedGroup.getEn()+"_"+k)){
								radiobutton.setChecked(true);
							}
							rg_kpi2.addView(radiobutton);
						}
					}else{
						for (int i = 0; i < selectedGroup.getInclude().size(); i++) {
							String k = selectedGroup.getInclude().get(i);
							ChartItem s = CommonUtil.getKPI(PredictListNewActivity.this,lotid, arctype, paytype, k);
							RadioButton radiobutton = (RadioButton) LayoutInflater.from(PredictListNewActivity.this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
							radiobutton.setId(i);
							radiobutton.setText(s.getCn());
							if(kpi.equals(k)){
								radiobutton.setChecked(true);
							}
							rg_kpi2.addView(radiobutton);
						}
					}
					
				}else{
					// Flat mode: checkedId indexes kpis. The kpi is persisted, paging restarts at
					// page 1 with both pull directions on, and the list reloads.
					kpiSelectedMenuItem = checkedId;
					kpi = kpis[checkedId];
					PreferencesUtils.putString(PredictListNewActivity.this, "kpi_"+arctype+"_"+paytype+"_"+lotid, kpi);  
					page = 1;
					// listView is assigned near the end of onCreate, so this null check covers
					// selections made during setup.
					if(listView!=null){
						listView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					loadData();
				}
				// Scrolls the kpi row so the checked button is in view.
				PredictListNewActivity.this.onWindowFocusChanged(true);
			}
		});
		
		ll_kpi2=(LinearLayout) findViewById(R.id.ll_kpi2);
		hsv_kpi2=(LCHorizontalScrollView) findViewById(R.id.hsv_kpi2);
		rg_kpi2=(FlowRadioGroup) findViewById(R.id.rg_kpi2);
		rg_kpi2.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
				// Rebuilds kpi from the checked index in the same form the group branch of rg_kpi
				// uses.
				if(arctype.equals("schs")){
					kpi = selectedGroup.getEn()+"_"+selectedGroup.getSchkpilist().get(checkedId).getK();
				}else{
					kpi=selectedGroup.getInclude().get(checkedId);
				}
				// The value from getCheckedViewY is used as the horizontal offset that brings the
				// checked kpi into view.
				hsv_kpi2.scrollTo(rg_kpi2.getCheckedViewY(rg_kpi2), 0);
				PreferencesUtils.putString(PredictListNewActivity.this, "kpi_"+arctype+"_"+paytype+"_"+lotid, kpi);  
				page = 1;
				if(listView!=null){
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				loadData();
			}
		});
		
		if(arctype.equals("arcs")){
			rb_article.setChecked(true);
		}else if(arctype.equals("schs")){
			rb_period.setChecked(true);
		}else if(arctype.equals("dans")){
			rb_dansha.setChecked(true);
		}
		
		// RadioGroup.check fires the rg_phb listener, which rebuilds the board header and the kpi
		// row for the starting paytype.
		if(paytype.equals("toll")){
			rg_phb.check(R.id.rb_sl);
		}
		else if(paytype.equals("lz")){
			rg_phb.check(R.id.rb_lz);
		}else if(paytype.equals("lc")){
			rg_phb.check(R.id.rb_lc);
		}else if(paytype.equals("wd")){
			rg_phb.check(R.id.rb_wd);
		}
		else if(paytype.equals("tt")){
			rg_phb.check(R.id.rb_tt);
		}else if(paytype.equals("lh")){
			rg_phb.check(R.id.rb_lh);
		}
		// Sets which module buttons are visible for the starting lottery.
		updateModules();
		
		pb_articles = (ProgressBar) findViewById(R.id.pb_articles);
		listView = (PullToRefreshListView) findViewById(R.id.listView_predictlist);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		// Pull-down always reloads page 1; pull-up decides below whether another page exists.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				listView.setMode(PullToRefreshBase.Mode.BOTH);
				loadData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With an empty list, a pull-up acts as a first load.
				if(predictArticleList==null || predictArticleList.size()==0){
					page = 1;
					loadData();
				}else if(predictArticleList.size() >0 && predictArticleList.size() % (20+(arctype.equals("schs")?0:1)) != 0){
					Toast.makeText(PredictListNewActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT).show();
					// No request is made here, so nothing else would end the pull-up indicator; it
					// is closed 200 ms later.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							listView.onRefreshComplete();
						}
					}, 200);
				}else if(predictArticleList.size() % (20+ (arctype.equals("schs")?0:1)) == 0){
					page++;
					loadData();
				}
			}
		});
	}
	
	/**
	 * Stores the index of the current lottery's name among the lottery menu titles. The index
	 * stays unchanged when lotid is blank or the name is not found.
	 */
	private void updateLotTypeSelectedMenuItem(){
		if(!StringUtils.isBlank(lotid)){
			String lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
			ArrayList<String> names = CommonUtil.arrayToList(Constant.titleArrayForLebiWithSJH);
			for(int i=0;i<names.size();i++){
				if(names.get(i).equals(lotname)){
					lotTypeSelectedMenuItem=i;
					break;
				}
			}
		}
	}
	
	/**
	 * Toggles the popups. tv_title and iv_updown share the lottery popup, and the arrow image
	 * tracks whether it is open.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.tv_header_bangd){
			// bangdanPopmenuView is built only in updateBangdan's visible-header branch; the
			// header is hidden for lz, lc and wd.
			if(bangdanPopmenuView.isShowing()){
				bangdanPopmenuView.dismiss();
			}else{
				bangdanPopmenuView.show(bangdanSelectedMenuItem);
			}
		}
		else if(v.getId()==R.id.tv_title || v.getId()==R.id.iv_updown){
			if(lotTypePopmenuView.isShowing()){
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			}else{
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}
		}
		else if(v.getId() == R.id.ib_morekpi){
			// kpiPopmenuView is built only in flat kpi mode; in group mode this button is hidden.
			if(kpiPopmenuView.isShowing()){
				kpiPopmenuView.dismiss();
			}else{
				kpiPopmenuView.show(kpiSelectedMenuItem);
			}
		}
		else if(v.getId() == R.id.bt_back){
			finish();
		}
		else if(v.getId() == R.id.ib_more){
			if(moreMenuView.isShowing()){
				moreMenuView.dismiss();
			}else{
				moreMenuView.show();
			}
		}
	}
	
	/**
	 * menuId is the number passed after the selected index when each PopmenuView is built: 1
	 * board, 2 lottery, 3 more, 4 kpi.
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
		@Override
		public void onClickMenuItem(int menuId,int position, String title) {
			// Board choice: the board key comes from the chosen title, then the list reloads from
			// page 1.
			if(menuId==1){
				bangdanPopmenuView.dismiss();
				bangdanSelectedMenuItem = position;
				bangd = CommonUtil.getBangdankeyByTitle(title);  
				tv_header_bangd.setText(title);
				page = 1;
				if(listView != null){
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				loadData();
			}else if(menuId==2){
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				lotid = LotteryNumberUtils.getLotidByTitle(title);  
				
				// updateModules hides plans for qxc and qlc and shows dansha only for 3d, sjh and
				// pl3, so a module that becomes unavailable falls back to articles.
				if((lotid.equals("qxc") || lotid.equals("qlc")) && arctype.equals("schs")){
					arctype="arcs";
					rg_modules.check(R.id.rb_article);
				}
				
				
				if( (!(lotid.equals("3d") || lotid.equals("sjh") || lotid.equals("pl3"))) && arctype.equals("dans")){
					arctype="arcs";
					rg_modules.check(R.id.rb_article);
				}
				
				// Reads the kpi and group saved for the new lottery before updateLotid rebuilds
				// the views.
				kpi = PreferencesUtils.getString(PredictListNewActivity.this, "kpi_"+arctype+"_"+paytype+"_"+lotid); 
				
				if(arctype.equals("schs") || lotid.equals("kl8")){
					selectedGroupID = PreferencesUtils.getString(PredictListNewActivity.this, "kpigroup_"+arctype+"_"+paytype+"_"+lotid);
				}
				
				// Remembers the lottery for the next onCreate.
				PreferencesUtils.putString(PredictListNewActivity.this, "PreferenceLastTimeLotid__PredictListNewActivity", lotid);
				
				updateLotid();
				
			}else if(menuId==3){
				moreMenuView.dismiss();
				Intent intent = null;
				// Position 4 shows the text from getTTDesc in a scrollable popup under the title,
				// and 5 shares. Both leave intent null, so no activity starts for them.
				if(position == 4){
					LayoutInflater mLayoutInflater = LayoutInflater.from(PredictListNewActivity.this);
					View content = mLayoutInflater.inflate(R.layout.include_text, null, false);
					TextView tv_text = (TextView) content.findViewById(R.id.tv_text);
					tv_text.setMovementMethod(ScrollingMovementMethod.getInstance());
					tv_text.setText(CommonUtil.getTTDesc(lotid));
					PopupWindow window = new PopupWindow(content,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					window.setOutsideTouchable(true);
					window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
					window.setFocusable(true);
					window.showAsDropDown(tv_title);
				}else if(position == 5){
					//分享
					try {
						String url = "https://m.lottery.example/topsa/index.html";
						share(url, "示例网-乐币点播排行榜", "示例网-乐币点播排行榜");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Positions 0 to 3 open the results, analysis, experts and stats screens, passing
				// the current lotid and kpi.
				if(position == 0){
					//成绩
					intent = new Intent(PredictListNewActivity.this,ResultListActivity.class); 
				}else if(position == 1){
					//分析
					intent = new Intent(PredictListNewActivity.this,AnalyseActivity.class); 
				}else if(position == 2){
					//专家
					intent = new Intent(PredictListNewActivity.this,ExpertListActivity.class); 
				}else if(position ==3){
					intent = new Intent(PredictListNewActivity.this,TongjiNewActivity.class); 
				}
				if(intent!=null){
					intent.putExtra("lotid", lotid);
					intent.putExtra("kpi", kpi);
					startActivity(intent);
				}
			}else if(menuId==4){
				// Menu positions match kpis indexes and rg_kpi ids, so checking the same id keeps
				// the kpi row in step with the popup.
				kpiPopmenuView.dismiss();
				kpiSelectedMenuItem = position;
				kpi = kpis[position];
				rg_kpi.check(position);
				
				page = 1;
				if(listView!=null){
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				loadData();
			}
		}
		
		@Override
		public void closeMenu(int menuId) {
			// The lottery popup can close without a choice, so the arrow is set back to down.
			if(menuId==2){
				iv_updown.setImageResource(R.drawable.icon_down);
			}
		}
	};
	
	/**
	 * Runs the same chain as the module listener; updatePaihang reaches updateKPI for in-screen
	 * modules.
	 */
	private void updateLotid(){
		tv_title.setText(LotteryNumberUtils.getLotnameByLotid(lotid));
		updateLotTypeSelectedMenuItem();
		updateBangdan();
		updateModules();
		updatePaihang();
	}
	
	/**
	 * The header is hidden for lz, lc and wd. Otherwise it uses index 0 for tt or plans and 1 for
	 * the rest. Example: board list [A,B,C] under toll shows B and sets bangd to B's key. A list
	 * shorter than index+1 leaves the header text and bangd unchanged.
	 */
	private void updateBangdan(){
		tv_header_bangd.setVisibility(View.VISIBLE);
		if(paytype.equals("lz") || paytype.equals("lc") || paytype.equals("wd")){
			tv_header_bangd.setVisibility(View.GONE);
		}
		else{
			bangdanSelectedMenuItem = (paytype.equals("tt") || arctype.equals("schs"))?0:1;
			// An empty kpi is filled with the first kpi offered, so the board list is computed for
			// a concrete kpi.
			if(StringUtils.isEmpty(kpi)){
				kpis = CommonUtil.getNewKpiByLotid(this,lotid, arctype, paytype,false);  
				if(kpis.length>0){
					kpi = kpis[0];
				}
			}
			ArrayList<String> bangdanList = CommonUtil.getBangdanList(false,arctype,paytype,lotid,kpi);
			if(bangdanList.size()>bangdanSelectedMenuItem){
				tv_header_bangd.setText(bangdanList.get(bangdanSelectedMenuItem));
				bangd = CommonUtil.getBangdankeyByTitle(bangdanList.get(bangdanSelectedMenuItem));  
			}
			bangdanPopmenuView = new PopmenuView(this,tv_header_bangd,bangdanList,popupmenuClickListener,bangdanSelectedMenuItem,1,PopmenuView.MENU_STYLE_LIST);
		}
	}
	
	/**
	 * Dansha is shown only for 3d, sjh and pl3, and plans are hidden for qxc and qlc. The star
	 * module follows LotteryNumberUtils.isMingrenLotid.
	 */
	private void updateModules(){
		if(lotid.equals("3d") || lotid.equals("sjh") || lotid.equals("pl3")  ){
			rb_dansha.setVisibility(View.VISIBLE);
		}else{
			rb_dansha.setVisibility(View.GONE);
		}
		
		if(lotid.equals("qxc") || lotid.equals("qlc")){
			rb_period.setVisibility(View.GONE);
		}else{
			rb_period.setVisibility(View.VISIBLE);
		}
		
		if(LotteryNumberUtils.isMingrenLotid(lotid)){
			rb_mingren.setVisibility(View.VISIBLE);
		}else{
			rb_mingren.setVisibility(View.GONE);
		}
	}
	
	/**
	 * In-screen modules show the ranking row and rebuild the kpis. The external modules open their
	 * own activity, after re-checking the last list module with loadedModule set so that callback
	 * skips the rebuild.
	 */
	private void updatePaihang(){
		if(arctype.equals("arcs") || arctype.equals("dans") || arctype.equals("schs") ){
			findViewById(R.id.rg_phb).setVisibility(View.VISIBLE);
			updateKPI();
		}
		else if(arctype.equals("stararc")){
			loadedModule=true;
			rg_modules.check(lastSelectedModuleId);
			Intent intent = new Intent(PredictListNewActivity.this,WebTeYaoAPPActivity.class);
			intent.putExtra("lotid", lotid);
			startActivity(intent);
		}else if(arctype.equals("analyse")){
			loadedModule=true;
			rg_modules.check(lastSelectedModuleId);
			Intent intent = new Intent(PredictListNewActivity.this,AnalyseActivity.class);
			intent.putExtra("lotid", lotid);
			startActivity(intent);
		}else if(arctype.equals("tongji")){
			loadedModule=true;
			rg_modules.check(lastSelectedModuleId);
			Intent intent = new Intent(PredictListNewActivity.this,TongjiNewActivity.class);
			intent.putExtra("lotid", lotid);
			intent.putExtra("kpi", kpi);
			startActivity(intent);
		}
		else if(arctype.equals("following")){
			loadedModule=true;
			rg_modules.check(lastSelectedModuleId);
			Intent intent = new Intent(PredictListNewActivity.this,LebiFollowedListActivity.class);
			intent.putExtra("lotid", lotid);
			startActivity(intent);
		}
	}
	
	/**
	 * Group mode (plans or kl8) lists groups in rg_kpi and the selected group's kpis in rg_kpi2.
	 * Flat mode lists kpis directly in rg_kpi, and ib_morekpi opens the same list as a grid popup.
	 */
	private void updateKPI(){
		// arctype is replaced by CommonUtil.fixedArcType for the current lotid before any
		// branching.
		arctype = CommonUtil.fixedArcType(lotid,arctype);
		if(arctype.equals("schs") || lotid.equals("kl8")){
			groupList = CommonUtil.getKPIGroupName(this,lotid, arctype);
			ib_morekpi.setVisibility(View.GONE);
			ll_kpi2.setVisibility(View.VISIBLE);
			rg_kpi.removeAllViews();
			// With no saved group, the first group is chosen (En for plans, K for kl8).
			if(selectedGroupID==null){
				if(groupList.size()>0){
					selectedGroupID = arctype.equals("schs")?groupList.get(0).getEn():groupList.get(0).getK();
				}
			}
			for (int i = 0; i < groupList.size(); i++) {
				KPIGroup g = groupList.get(i);
				RadioButton radiobutton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
				radiobutton.setId(i);
				radiobutton.setText(arctype.equals("schs")?g.getKname():g.getN());
				// selectedGroupID may hold either key, so both are compared.
				if(selectedGroupID.equals(g.getEn()) || selectedGroupID.equals(g.getK())){
					radiobutton.setChecked(true);
					selectedGroup = g;
				}
				rg_kpi.addView(radiobutton);
			}
		}else{
			ib_morekpi.setVisibility(View.VISIBLE);
			ll_kpi2.setVisibility(View.GONE);
			kpis = CommonUtil.getNewKpiByLotid(this,lotid, arctype, paytype,false);
			kpinames = CommonUtil.getNewKpiNameByLotid(this,lotid, arctype, paytype,false); 
			
			// Keeps the saved kpi if it is still offered, otherwise takes the first. Example: kpis
			// [x,y] with kpi "z" gives x.
			boolean checkKpi=false;
			//根据kpi选择默认
			if(!StringUtils.isEmpty(kpi)){
				for(int i=0;i<kpis.length;i++){
					if(kpis[i].equals(kpi)){
						checkKpi=true;
						break;
					}
				}
			}
			if(!checkKpi && kpis.length>0){
				kpi = kpis[0];
			}
			
			// kpiSelectedMenuItem is not recomputed here, so the popup preselects the index chosen
			// last.
			if(kpinames!=null && kpinames.length!=0){
				kpiPopmenuView=new PopmenuView(this, findViewById(R.id.ib_morekpi), CommonUtil.arrayToList(kpinames), popupmenuClickListener, kpiSelectedMenuItem,4,PopmenuView.MENU_STYLE_GRID);
			}
			
			rg_kpi.removeAllViews();
			// Button ids equal array indexes, so the listener reads kpis[checkedId].
			for (int i = 0; i < kpinames.length; i++) {
				RadioButton radiobutton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_menuitem, rg_kpi, false);
				radiobutton.setId(i);
				radiobutton.setText(kpinames[i]);
				if(kpi.equals(kpis[i])){
					radiobutton.setChecked(true);
				}
				rg_kpi.addView(radiobutton);
			}
		}
	}
	
	/**
	 * On focus, scrolls the kpi row to the checked button; the rg_kpi listener also calls this
	 * directly with true.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			 hsv_kpi.scrollTo(rg_kpi.getCheckedViewY(rg_kpi), 0); 
		}
	}
	
	/**
	 * Routes by paytype. toll, tt and lh post to article-style endpoints with request code 0,
	 * while lz, lc and wd go through getTopsData with code 1. The progress dialog shows only for
	 * page 1.
	 */
	private void loadData(){
		arctype = CommonUtil.fixedArcType(lotid,arctype);
		if(page==1){
			super.startProgress(this);
		}
		if(paytype.equals("toll") || paytype.equals("tt") || paytype.equals("lh")){
			ConnectionHelper helper = ConnectionHelper.obtainInstance();
			List<NameValuePair> commonParameters = CommonUtil.getCommonParameters(this);
			commonParameters.add(new BasicNameValuePair("lotid",LotteryNumberUtils.changeAsLebiLotid(lotid)));  
			// 20 is the page size that the pull-up and parseJson modulo checks rely on.
			commonParameters.add(new BasicNameValuePair("num","20"));  
			commonParameters.add(new BasicNameValuePair("page",""+page));  
			
			// ism is 2 when paytype is toll.
			if(paytype.equals("toll") || paytype.equals("free")){
				commonParameters.add(new BasicNameValuePair("ism", "toll".equals(paytype)?"2":"1")); //ism(是否免费，1为免费，2为收费)
			}
			
			
			// lh sends the module as lottype and tt sends it as type; toll sends neither.
			if(paytype.equals("lh")){
				commonParameters.add(new BasicNameValuePair("lottype",arctype));   //lottype(玩法类型，arcs站长,dans胆杀)
			}else if(paytype.equals("tt")){
				commonParameters.add(new BasicNameValuePair("type",arctype));   //type(arcs站长,dans胆杀,schs方案)
			}
			// For tt plans, kpi "En_K" is split. Example: "g1_a" sends kpi g1 and dtype a. A value
			// that does not split into exactly two parts sends neither.
			if(paytype.equals("tt") && arctype.equals("schs")){
				String[] sarr = kpi.split("_");
				if(sarr!=null && sarr.length==2){
					commonParameters.add(new BasicNameValuePair("kpi",sarr[0])); 
					commonParameters.add(new BasicNameValuePair("dtype",sarr[1]));  
				}
				commonParameters.add(new BasicNameValuePair("bangd",bangd));
			}else{
				commonParameters.add(new BasicNameValuePair("kpi",kpi)); 
				// lh sends the kpi but no board.
				if(!paytype.equals("lh")){
					commonParameters.add(new BasicNameValuePair("bangd",bangd));
				}
			}
			
			// Every parameter is serialized and encoded with Authcode into a single code field.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParameters),
							"LEBI_URLCODE_API")));
			
			// The endpoint follows the module and is then overridden for tt and lh.
			String url = ConstantsURL.getLebi_Base_Url(this)+("schs".equals(arctype)?"/Plans/schstops":"arcs".equals(arctype)?"/Articles/list/":"/Dansha/danshatops");
			if(paytype.equals("tt")){
				url = ConstantsURL.getLebi_Base_Url(this)+"/Special/index";  
			}
			else if(paytype.equals("lh")){
				url = ConstantsURL.getLebi_Base_Url(this)+"/Articles/lhtop";  
			}
			helper.httpPost(url, 0, params, requestReceiver,APPSUtil.getUserAgent(this)); 
		}
		else{
			getTopsData();
		}
	}
	
	/**
	 * Tops ranking request with request code 1; here the page size and board go out as pagesize
	 * and bd. bang follows the checked button: 2 for lz, 3 for lc, 4 for wd, otherwise 1. nav is
	 * sch for plans and dq otherwise.
	 */
	private void getTopsData(){
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		List<NameValuePair> parameters = CommonUtil.getCommonParameters(this);
		String lotidTemp=LotteryNumberUtils.changeAsLebiLotid(lotid); 
		// The tops endpoint takes 7xc and 7lc in place of qxc and qlc.
		if(lotidTemp.equals("qxc")){
			lotidTemp="7xc";  
		}else if(lotidTemp.equals("qlc")){
			lotidTemp="7lc";  
		}
		parameters.add(new BasicNameValuePair("lotid", lotidTemp));  
		parameters.add(new BasicNameValuePair("pagesize","20"));  
		parameters.add(new BasicNameValuePair("page", ""+page)); 
		parameters.add(new BasicNameValuePair("bd", bangd)); 
		parameters.add(new BasicNameValuePair("kpi", kpi)); 
		
		int id = rg_phb.getCheckedRadioButtonId();
		String bang = "1";
		if(id == R.id.rb_lz){
			bang = "2";
		}else if(id == R.id.rb_lc){
			bang = "3";
		}else if(id == R.id.rb_wd){
			bang = "4";
		}
		parameters.add(new BasicNameValuePair("bang",bang ));  
		parameters.add(new BasicNameValuePair("nav", "schs".equals(arctype)?"sch":"dq")); 
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));
		helper.httpPost(ConstantsURL.getLebi_Base_Url(this)+"/Tops/getlist", 1, params, requestReceiver,APPSUtil.getUserAgent(this)); 
	}
	
	/**
	 * Shared by both requests; requestCode tells parseJson which reply format to expect. 10200 is
	 * the success status checked here. A failure on a later page steps page back so the next
	 * pull-up retries it. The refresh indicator and progress always end.
	 */
	private final RequestReceiver requestReceiver = new RequestReceiver() {
		@Override
		public void onResult(int status, int requestCode, String body) {
			pb_articles.setVisibility(View.GONE);
			if (status == 10200 && body!=null && body.length() > 0) {
				parseJson(body,requestCode);
			}else if(page>1){
				page--;
			}
			listView.onRefreshComplete();
			stopProgress();
		}
	};
	
	/**
	 * Parses a reply and appends rows; page 1 clears the buffer first.
	 */
	private void parseJson(String json,int tag){
		if(StringUtils.isBlank(json)){
			return ;
		}else{
			try {
				if(page ==1){
					predictArticleList.clear();
					listView.setAdapter(predictListAdapter);
				}
				boolean resultOK=false;
				List<Article> list  = new ArrayList<Article>();
				if(tag==0){
					// Textual renames let dansha and plan replies bind to aid. They apply to the
					// whole body, so every key with that name is renamed.
					if(arctype.equals("dans") && (!paytype.equals("tt"))){
						json = json.replace("\"sid\"", "\"aid\"");
					}
					if(arctype.equals("schs") && (!paytype.equals("tt"))){
						json = json.replace("\"id\"", "\"aid\"");
					}
					predictArticle = JSON.parseObject(json,PredictArticle.class);
					if(predictArticle.getList()!=null && predictArticle.getList().size()>0 ){
						resultOK=true;
						predictArticleList.addAll(predictArticle.getList());
						list.addAll(predictArticle.getList());
					}
				}else if(tag==1){
					// Success is read through BaseModel first. _c is then renamed to cwithformat
					// before each data element is reparsed.
					BaseModel baseModel = JSON.parseObject(json,BaseModel.class); 
					if(baseModel.isSuccess()){
						json = json.replace("\"_c\"", "\"cwithformat\"");
						JSONObject jsonObject = JSON.parseObject(json);  
						JSONArray jsonArray = jsonObject.getJSONArray("data"); 
						for(int i=0;i<jsonArray.size();i++){
							JSONObject j = JSON.parseObject(jsonArray.getString(i));
							PredictArticle pred = JSON.parseObject(j.toJSONString(),PredictArticle.class);
							
							Article article = new Article();
							article.setComefrom("newtops");
							article.setLotid(lotid);
							article.setEid(pred.getEid());
							article.setEname(pred.getEname());
							article.setHeadpicurl(pred.getHeadpicurl());
							
							// chengji holds HTML with the number in red. wd shows the maximum miss
							// streak plus the 50-hit count, lc the miss streak and lz the hit
							// streak.
							StringBuffer sb = new StringBuffer();
							if(!StringUtils.isEmpty(pred.getC())){
								if(paytype.equals("wd")){
									sb.append("最大连错<font color='#cd0000'>"+pred.getC()+"</font>&nbsp;");
									if(pred.getZhong50()!=null){
										sb.append("50中"+pred.getZhong50());
									}
								}else if(paytype.equals("lc")){
									sb.append("连错<font  color='#cd0000'>"+pred.getC()+"</font>&nbsp;");
								}else if(paytype.equals("lz")){
									sb.append("连中<font  color='#cd0000'>"+pred.getC()+"</font>&nbsp;");
								}
							}
							article.setChengji(sb.toString());
							predictArticleList.add(article);
							list.add(article);
							resultOK=true;
						}
					}
				}
				
				// Non-plan pages add a summary row carrying the page's eids joined by commas (e.g.
				// "e1,e2,e3"), plus lotid and kpi.
				if(resultOK){
					if(!arctype.equals("schs")){
						Article a = new Article();
						StringBuffer sb = new StringBuffer();
						for(int i=0;i<list.size();i++){
							Article ar = list.get(i);
							if(sb.length()>0){
								sb.append(",");
							}
							sb.append(ar.getEid());
						}
						a.setEids(sb.toString());
						a.setLotid(lotid);
						a.setKpi(kpi);
						predictArticleList.add(a);
					}

					
					// Page 1 gets a new adapter keyed lotid_arctype and given the current board.
					if(page == 1 || predictListAdapter==null){
						predictListAdapter = new PredictListAdapter(PredictListNewActivity.this, lotid+"_"+arctype);
						predictListAdapter.setBangd(bangd);
						listView.setAdapter(predictListAdapter);
					}
					
					// Rank numbers count only article rows, those without eids, across every page;
					// rows from the 100th on show "-". Example: two full non-plan pages number
					// articles 1 to 40 and leave both summary rows unnumbered.
					int temp=1;
					for(int i=0;i<predictArticleList.size();i++){
						Article a = predictArticleList.get(i);
						if(a.getEids()==null || a.getEids().length()<=0){
							if(temp>=100){
								a.setCol("-");
							}else{
								a.setCol(""+temp);
							}
							temp++;
						}
						
						if(StringUtils.isEmpty(a.getLotid())){
							a.setLotid(lotid);
						}
					}
					
					predictListAdapter.setData(predictArticleList,true);
					loadedMap.put(lotid+"_"+kpi, predictArticleList);
					listView.setVisibility(View.VISIBLE);
					tv_nodata.setVisibility(View.GONE);
				}else{
					// An empty page 1 shows the no-data view. An empty later page steps page back
					// so it can be retried.
					if(page == 1){
						listView.setVisibility(View.GONE);
						tv_nodata.setVisibility(View.VISIBLE);
					}else{
						page--;
					}
				}
				
				// A short first page means nothing more to fetch, so pull-up is turned off.
				// Example: 16 rows outside plans, 16 % 21 != 0.
				if(page ==1  && predictArticleList.size()>0){
					if(predictArticleList.size() % (20+(arctype.equals("schs")?0:1))!=0){
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
				}
				// The hot kpi never pages beyond the first request.
				if(kpi.equals("hot")){
					listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			} catch (Exception e) {
				// Parse errors are only logged; rows appended before the failure stay in the
				// buffer.
				Log.d("parse json: " + json + ",", e.getMessage());
			}
		}
		
	}

}
