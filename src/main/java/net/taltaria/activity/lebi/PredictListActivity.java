/*
 * Shows a tabbed ranking list of prediction experts for one lottery. The tabs come from the kpi
 * names for the current lotid, arctype and paytype, and each page is a PredictListFragment built
 * from toptype and the selected board key bangd. onCreate resolves lotid, arctype and toptype from
 * the intent, then from saved preferences, then from defaults, and splits toptype into its three
 * parts. Three popup menus share one click listener: the board menu (id 1) rebuilds the pages on
 * the current tab, the lottery-type menu (id 2) replaces toptype, saves it and rebuilds from the
 * first tab, and the more menu (id 3) opens other screens. Every rebuild goes through initPager,
 * which clears the fragment cache and installs a new adapter.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.activity.fragment.PredictListFragment;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.PagerSlidingTab;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

public class PredictListActivity extends LCBaseActivity {
	private PagerSlidingTab tabs;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	private TextView tv_header_bangd;
	private PopmenuView bangdanPopmenuView;
	private PopmenuView lotTypePopmenuView;
	private PopmenuView moreMenuView;
	/**
	 * Board key handed to each new fragment; it is derived from a board menu title via
	 * getBangdankeyByTitle whenever the board selection changes.
	 */
	private String bangd = "10";
	private ImageView iv_updown;
	/**
	 * Index of the highlighted board entry; it starts at 1 and is set to 0 for several title
	 * shortcuts, for schs lists and for tt lists.
	 */
	private int bangdanSelectedMenuItem = 1;
	private int lotTypeSelectedMenuItem = 0;
	/**
	 * Key of the form lotid_arctype_paytype, for example 3d_arcs_toll; Constant.TOP_MENUS entries
	 * use the same form and are matched against it.
	 */
	private String toptype=null;
	
	private String arctype="arcs";
	private String paytype="toll";

	/**
	 * Current kpi for tt lists, used to pick that kpi's board list; it is reset to empty when a
	 * page is selected while paytype is not tt.
	 */
	private String kpi="";
	
	private TextView tv_title;
	/**
	 * Fragments of the current adapter by tab position; initPager clears it so that a new adapter
	 * never returns fragments built for another toptype or board.
	 */
	private final Map<Integer,Fragment> fragmentMap = new HashMap<Integer,Fragment>();
	/**
	 * Start indexes of the three groups in the lottery-type grid, parallel to mHeaderNames;
	 * getExpandTitleByIndex uses the same bounds.
	 */
	private final Integer[] mHeaderPositions={0,12,24};
	private final String[] mHeaderNames={"胜率榜","特推榜","连红榜"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_predictlist);
		MobclickAgent.onEvent(this, "lbph");
		tv_title = (TextView)findViewById(R.id.tv_title);
		findViewById(R.id.bt_back).setOnClickListener(this);
		findViewById(R.id.ib_more).setOnClickListener(this);
		// lotid falls back from the intent extra to the last value stored for this activity class,
		// then to 3d.
		lotid = getIntent().getStringExtra("lotid");
		if (StringUtils.isEmpty(lotid)) {
			lotid = PreferencesUtils.getString(this,"PreferenceLastTimeLotid_"+getClass().toString());
		}
		if (StringUtils.isEmpty(lotid)) {
			lotid = "3d";
		}
		toptype = getIntent().getStringExtra("title");
		if(getIntent().hasExtra("arctype")){
			arctype = getIntent().getStringExtra("arctype");
		}
		if(StringUtils.isEmpty(arctype)){
			arctype = "arcs";
		}

		
		// A stored toptype keeps its arctype and paytype but takes the current lotid: with lotid
		// ssq, a stored 3d_arcs_tt becomes ssq_arcs_tt.
		if(StringUtils.isBlank(toptype)){
			toptype = PreferencesUtils.getString(this,"PreferenceLastTimeToptype_"+getClass().toString());
			if(!StringUtils.isEmpty(toptype) && toptype.indexOf("_") > -1){
				String oldlotid = toptype.split("_")[0];
				toptype = toptype.replace(oldlotid, lotid);
			}
		}	
		if(StringUtils.isBlank(toptype)){
			toptype = lotid+"_"+arctype+"_toll";
		}
		// Display names passed as title map to keys built with a 3d placeholder, which the replace
		// below swaps for lotid. For example, 连红榜 with lotid ssq gives 3d_arcs_lh and then
		// ssq_arcs_lh.
		if(toptype!=null){
			if(toptype.equals("免费彩研师")){
				toptype = "3d_"+arctype+"_free";
			} else if(toptype.equals("胜率榜")){
				toptype = "3d_"+arctype+"_toll";
			}else if(toptype.equals("连红榜")){
				toptype = "3d_"+arctype+"_lh";
			}else if(toptype.equals("特推榜")){
				bangdanSelectedMenuItem=0;
				toptype = "3d_"+arctype+"_tt";
			}else if(toptype.equals("热门排行")){
				bangdanSelectedMenuItem=0;
				toptype = "3d_"+arctype+"_toll";
			}else if(toptype.equals("方案计划")){
				arctype = "schs";
				bangdanSelectedMenuItem=0;
				toptype = "3d_"+arctype+"_toll";
			}
			toptype = toptype.replace("3d",lotid);
		}
	
	
		
		// Runs after toptype is final and before the split below; it sets the title text and the
		// lottery-type index only when toptype equals an entry of TOP_MENUS.
		updateLotTypeSelectedMenuItem();
		// The three parts of toptype overwrite lotid, arctype and paytype, so from here on these
		// follow toptype rather than the intent.
		if(toptype.split("_").length >=3){
			lotid = toptype.split("_")[0];
			arctype = toptype.split("_")[1];
			paytype = toptype.split("_")[2];
		}else{
			if(StringUtils.isEmpty(lotid)){
				lotid = "3d";
			}
			if(StringUtils.isEmpty(paytype)){
				paytype = "free";
			}			
		}
		
		tv_header_bangd = (TextView)findViewById(R.id.tv_header_bangd);
		iv_updown = (ImageView)findViewById(R.id.iv_updown);
		// Initiate tab strip
		tabs = (PagerSlidingTab) findViewById(R.id.tabs);
		// The listener reads pager, which is assigned below; callbacks only arrive after initPager
		// attaches the pager to the tabs.
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// For tt lists each tab is its own kpi with its own board list. Moving to a
				// different tab resets the board header to that list's first entry and pushes the
				// new key into the cached fragment, while re-selecting the same tab leaves them
				// alone.
				if ("tt".equals(paytype)) {
					kpi = CommonUtil.getNewKpiByLotid(PredictListActivity.this,lotid,arctype,paytype,false)[position];
					ArrayList<String> list = CommonUtil.getBangdanList(true, arctype,paytype,lotid,kpi);
					if (lastTabIndex != pager.getCurrentItem()) {
						tv_header_bangd.setText(list.get(0));
						bangdanSelectedMenuItem = 0;
						bangd = CommonUtil.getBangdankeyByTitle(tv_header_bangd.getText().toString());
						bangdanPopmenuView = new PopmenuView(PredictListActivity.this,tv_header_bangd, list, popupmenuClickListener, bangdanSelectedMenuItem,1,PopmenuView.MENU_STYLE_LIST);
						if (fragmentMap.containsKey(position)) {
							PredictListFragment fragment = (PredictListFragment) fragmentMap.get(position);
							if (fragment != null) {
								fragment.setBangd(bangd);
							}
						}
					}
					lastTabIndex = pager.getCurrentItem();
				} else {
					kpi = "";
				}
			}
		});
		pager = (ViewPager) findViewById(R.id.pager);

		// A 4dp page gap converted to pixels for this screen's density.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		// Builds the tabs from the resolved lotid, arctype and paytype and starts on tab 0.
		initPager(false);
		
		// The board list depends on kpi, so kpi is taken from the first tab before the board menu
		// is built.
		String[] items = CommonUtil.getNewKpiByLotid(PredictListActivity.this,lotid,arctype,paytype,false);
		if(items.length>0){
			kpi = items[0];
		}
		final ArrayList<String> list = CommonUtil.getBangdanList(true, arctype, paytype,lotid, kpi);
		bangdanPopmenuView = new PopmenuView(this,tv_header_bangd, list, popupmenuClickListener, bangdanSelectedMenuItem,1,PopmenuView.MENU_STYLE_LIST);
		
		// The grid shows TOP_MENUS_NAME in groups starting at mHeaderPositions; its clicks arrive
		// with menuId 2.
		lotTypePopmenuView = new PopmenuView(this,findViewById(R.id.rl_top), CommonUtil.arrayToList(Constant.TOP_MENUS_NAME), popupmenuClickListener, lotTypeSelectedMenuItem,2,PopmenuView.MENU_STYLE_GROUP_GRID,mHeaderNames,mHeaderPositions);
		tv_header_bangd.setOnClickListener(this);
		iv_updown.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		
		initMenu();

		
		// For tt lists the header shows the first board of the first kpi.
		if ("tt".equals(paytype)) {
			ArrayList<String> list1 = CommonUtil.getBangdanList(true, arctype,paytype,lotid,kpi);
			if (list1 != null && list1.size() > 0) {
				tv_header_bangd.setText(list1.get(0));
			}
		}
		
		/**方案计划   期数 变成 轮*/
		if(arctype.equals("schs")){
			tv_header_bangd.setText(tv_header_bangd.getText().toString().replace("期", "轮"));
		}
		
	}
	
	/**
	 * The order of the entries fixes the positions that the menuId 3 handler maps to screens;
	 * position 4 shows the conditions popup.
	 */
	private void initMenu(){
		ArrayList<String> list = new ArrayList<String>();
		list.add("乐币成绩");
		list.add("乐币分析");
		list.add("乐币专家");
		list.add("选号统计");
		list.add("特推条件");
		moreMenuView = new PopmenuView(this,findViewById(R.id.ib_more), list, popupmenuClickListener, -1,3,PopmenuView.MENU_STYLE_LIST);
	}
	
	/**
	 * Looks toptype up in Constant.TOP_MENUS. On a match it records the index, takes paytype from
	 * the third part and sets the title to the paytype heading plus the matching name; with no
	 * match nothing changes.
	 */
	private void updateLotTypeSelectedMenuItem(){
		if(!StringUtils.isBlank(toptype)){
			String ttype = toptype;
			ArrayList<String> tops = CommonUtil.arrayToList(Constant.TOP_MENUS);
			for (int i = 0; i < tops.size(); i++) {
				if (tops.get(i).equals(ttype)) {
					lotTypeSelectedMenuItem = i;
					paytype = toptype.split("_")[2];
					tv_title.setText(getExpandTitleByPaytype(paytype) + Constant.TOP_MENUS_NAME[i]);
					break;
				}
			}	
		}
	}
	

	/**
	 * A single handler for all three menus, told apart by the menuId each PopmenuView was built
	 * with.
	 */
	private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {


		@Override
		public void onClickMenuItem(int menuId, int position, String title) {
			if(menuId == 1){//点击了btn头部
				bangdanPopmenuView.dismiss();
				bangdanSelectedMenuItem = position;
				
				// bangd is updated before initPager(true), so the rebuilt fragments get the new
				// key while the pager stays on the current tab.
				bangd = CommonUtil.getBangdankeyByTitle(title);

				tv_header_bangd.setText(title);
				initPager(true);
			}else if(menuId == 2){
				// Kept to tell whether the board list itself changes; a switch that only changes
				// lotid keeps the current board selection and key.
				String oldArctype = arctype;
				String oldPaytype = paytype;
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
				lotTypeSelectedMenuItem = position;
				// position indexes TOP_MENUS, which runs parallel to TOP_MENUS_NAME. Every entry must
				// split into lotid_arctype_paytype.
				toptype = Constant.TOP_MENUS[lotTypeSelectedMenuItem];
				String[] ttype = toptype.split("_");
				lotid = ttype[0];
				arctype = ttype[1];
				paytype = ttype[2];
				tv_title.setText(getExpandTitleByIndex(position)+title);
				// Stored under the key that onCreate reads, so the next launch without a title
				// reopens this list type.
				PreferencesUtils.putString(PredictListActivity.this,"PreferenceLastTimeToptype_"+PredictListActivity.this.getClass().toString(), toptype);
				
				// lh lists and tt plan lists have no board choice, so the header is hidden;
				// initPager repeats this check after making the header visible.
				if ("lh".equals(paytype) || ("tt".equals(paytype) && "schs".equals(arctype))) {
					tv_header_bangd.setVisibility(View.GONE);	
				}
				else if ("tt".equals(paytype) ) {
					// tt lists start from the first kpi and its first board, matching what getItem
					// computes for tab 0.
					kpi = CommonUtil.getNewKpiByLotid(PredictListActivity.this,lotid,arctype,paytype,false)[0];
					ArrayList<String> list = CommonUtil.getBangdanList(true, arctype,paytype,lotid,kpi);
					tv_header_bangd.setText(list.get(0));
					bangdanSelectedMenuItem = 0;
					bangd = CommonUtil.getBangdankeyByTitle(list.get(0));
					bangdanPopmenuView = new PopmenuView(PredictListActivity.this,tv_header_bangd, list, popupmenuClickListener, bangdanSelectedMenuItem,1,PopmenuView.MENU_STYLE_LIST);	
				}else if(!arctype.equals(oldArctype) || !paytype.equals(oldPaytype)){
					// Board entry 1 is the default, but plan lists (schs) start at entry 0.
					bangdanSelectedMenuItem = 1;
					if("schs".equals(arctype)){
						bangdanSelectedMenuItem = 0;
					}

					ArrayList<String> list = CommonUtil.getBangdanList(true,  arctype,paytype,lotid,kpi);
					title = list.get(bangdanSelectedMenuItem);
					tv_header_bangd.setText(title);
					bangd = CommonUtil.getBangdankeyByTitle(title);
					// this is the enclosing listener object, the same one held in
					// popupmenuClickListener.
					bangdanPopmenuView = new PopmenuView(PredictListActivity.this,tv_header_bangd, CommonUtil.getBangdanList(true, arctype,paytype,lotid,kpi), this, bangdanSelectedMenuItem,1,PopmenuView.MENU_STYLE_LIST);
				
				}
				// Rebuilds the pages for the new toptype, starting from tab 0.
				initPager(false);
			}else if(menuId == 3){				
				moreMenuView.dismiss();
				Intent intent = null;
				// Shows a scrollable text popup below the title and leaves intent null, so no
				// screen is started.
				if (position == 4) {// 特推条件
					LayoutInflater inflater = LayoutInflater
							.from(PredictListActivity.this);
					View view = inflater.inflate(R.layout.include_text, null,
							false);
					TextView tv1 = (TextView) view.findViewById(R.id.tv_text);
					tv1.setMovementMethod(ScrollingMovementMethod.getInstance());
					String str1 = "==福彩3D/排列3文章特推条件==\n独胆：7中6、10中7、20中12、50中24、100中44\n"
							+ "双胆：10中9、20中16、50中36、100中64\n"
							+ "三胆：20中19\n"
							+ "杀一码：连中16、28中27\n"
							+ "杀二码：10中9\n"
							+ "杀三码：10中8\n"
							+ "五码：10中6\n"
							+ "六码：10中7\n"
							+ "定位：10中5\n"
							+ "跨度：10中8\n"
							+ "和值：10中6\n"
							+ "组选20注：10中6\n\n"
							+ "==福彩3D/排列三方案特推条件==\n独胆：3天独胆10轮中9轮、4天独胆连中10轮、5天独胆连中14轮\n"
							+ "双胆：2天双胆10轮中9轮、3天双胆连中14轮\n"
							+ "六码：3天六码10轮中9轮、4天六码连中10轮、5天六码连中14轮\n\n"
							+ "==福彩3D/排列三方案特推条件==\n百位、十位、个位：\n1胆：10中5\n2胆：10中6\n3胆：10中7\n4胆：10中8\n5胆：10中9\n"
							+ "杀1码：16连中\n"
							+ "杀2码：10连中\n"
							+ "杀3码：10中9\n"
							+ "\t\n==双色球特推条件==\n（1）单期特推条件（上期成绩为依据，符合以下其中一个条件即可晋升特推专家。）\n"
							+ "条件一：18+2中5+2；\n"
							+ "条件二：12+4中5+0以上（即5+0、5+1、5+2）\n"
							+ "条件三：8+6中4+2以上（即4+2、5+0、5+1、5+2);\n"
							+ "条件四：前区3胆全中。\n（2）10期特推条件（最近10期为依据，符合以下其中一个条件即可晋升特推专家。）\n"
							+ "24码中5码（10中5）\n18码中4码（10中6）\n12码中3码（10中7）\n8码中3码（10中5）\n前区3胆（10中8）\n前区2胆（10中6）【新增】\n前区独胆（10中5）\n"
							+ "后区6码（10中7）\n后区4码（连中10期或以上）\n后区2码（10中8）\n前区杀6码（10中9）\n后区杀6码（10中7）\n";
					str1 +="\n==大乐透特推条件==\n（1）单期特推条件（上期成绩为依据，符合以下其中一个条件即可晋升特推专家。）" +
							"\n条件一：18红+1蓝中6+1；" +
							"\n条件二：12红+3蓝中5+1以上（5+1、6+0、6+1）；" +
							"\n条件三：8红中5红或6红；" +
							"\n条件四：三红胆全中。" +
							"\n（2）10期特推条件（最近10期为依据，符合以下其中一个条件即可晋升特推专家。）" +
							"\n24码6红（10中5）" +
							"\n18码56红（10中5）" +
							"\n12码456红（10中5）" +
							"\n8码3456红（10中5）" +
							"\n红独胆（10中6）" +
							"\n红二胆（10中8）" +
							"\n红三胆（10中9）" +
							"\n蓝二码（10中5）" +
							"\n蓝三码（10中6）" +
							"\n蓝六码（10中8）" +
							"\n杀3红（10中9）" +
							"\n杀6红（10中7）" +
							"\n杀6蓝（连中12期或以上）";
					tv1.setText(str1);

					PopupWindow pop = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					pop.setOutsideTouchable(true);
					pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
					pop.setFocusable(true);
					pop.showAsDropDown(tv_title);

				}
				// Positions 0 to 3 open screens for the current lotid.
				if(position==0){
					intent = new Intent(PredictListActivity.this,ResultListActivity.class);
				}else if(position==1){
					intent = new Intent(PredictListActivity.this,AnalyseActivity.class);
				}else if(position==2){
					intent = new Intent(PredictListActivity.this,ExpertListActivity.class);
				}else if(position==3){
					intent = new Intent(PredictListActivity.this,TongjiNewActivity.class);
				}
				
				if(intent!=null){
					intent.putExtra("lotid", lotid);
					startActivity(intent);
				}
			}
		}

		@Override
		public void closeMenu(int menuId) {
			// Only the lottery-type menu has an arrow icon, so only its closing resets the icon.
			if (menuId == 2) {
				iv_updown.setImageResource(R.drawable.icon_down);
			}

		}

	};
	
	/**
	 * Gives the heading line placed before the lottery name in the title; an unknown paytype gives
	 * an empty heading.
	 */
	private String getExpandTitleByPaytype(String paytype){
		return paytype.equals("free")?"免费彩研师排行\n":paytype.equals("toll")?"胜率榜\n":paytype.equals("tt")?"特推榜\n":paytype.equals("lh")?"连红榜\n":"";
	}
	
	/**
	 * Picks the heading from the group the grid index falls into: with bounds 12 and 24, index 15
	 * gives the second heading and 30 gives the third.
	 */
	private String getExpandTitleByIndex(int n){
		return n<mHeaderPositions[1]?"胜率榜\n":n<mHeaderPositions[2]?"特推榜\n":"连红榜\n";
	}

	/**
	 * Tab last handled by the tt page listener; initPager(false) resets it to 0, so selecting tab
	 * 0 on a new adapter counts as no change.
	 */
	int lastTabIndex;

	/**
	 * Counts the adapters created so far; each adapter shifts the count into the upper 32 bits of
	 * its item ids.
	 */
	private int adapterGeneration;

	public class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Tab titles for the current lotid, arctype and paytype; the tab count is the length of
		 * this array.
		 */
		private String[] TITLES = CommonUtil.getNewKpiNameByLotid(PredictListActivity.this,lotid,arctype,paytype,false);
		private final boolean remeberIndex;
		/**
		 * For the third adapter, tab 2 gets 3 shifted left by 32 plus 2, which is 12884901890.
		 */
		private final long itemIdBase = ((long) ++adapterGeneration) << 32;
		public MyPagerAdapter(FragmentManager fm, boolean remeberIndex) {
			super(fm);
			TITLES = CommonUtil.getNewKpiNameByLotid(PredictListActivity.this,lotid,arctype,paytype,false);
			this.remeberIndex = remeberIndex;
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
		 * Returns the cached fragment when there is one. Otherwise, for tt lists on a full
		 * rebuild, it sets kpi and bangd to that tab's kpi and its first board before creating the
		 * fragment, so each tab opens on its own default board and the shared fields keep the last
		 * created tab's values.
		 */
		@Override
		public Fragment getItem(int position) {
			if(fragmentMap.containsKey(position)){
				return fragmentMap.get(position);
			}
			
			if ("tt".equals(paytype) && !remeberIndex) {
				kpi = CommonUtil.getNewKpiByLotid(PredictListActivity.this,lotid,arctype,paytype,false)[position];
				ArrayList<String> list = CommonUtil.getBangdanList(true, arctype,paytype,lotid,kpi);
				bangd = CommonUtil.getBangdankeyByTitle(list.get(0));
			}
			
			PredictListFragment fragment = PredictListFragment.newInstance(position,toptype,bangd);
			fragmentMap.put(position, fragment);
			return  fragment;
		}
		@Override
		public Parcelable saveState() {
			Bundle state = (Bundle) super.saveState();
			if (state != null) {
				// Never maintain any states from the base class, just null it out
				state.putParcelableArray("states", null);
			}
			return state;
		}
		@Override
		public long getItemId(int position) {
			// Each adapter uses its own ids, so fragments of an earlier adapter are not reattached.
			return itemIdBase + position;
		}
		/**
		 * POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged
		 * instead of keeping the existing ones.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

	}

	/**
	 * remeberIndex true keeps the current tab and board, as after a board pick; false returns to
	 * tab 0, shows the header again and lets getItem choose tt boards per tab. The cache is
	 * cleared before the new adapter is built, so every page is rebuilt with the current toptype
	 * and bangd.
	 */
	private void initPager(boolean remeberIndex) {
		int index = pager.getCurrentItem();
		if (!remeberIndex) {
			tv_header_bangd.setVisibility(View.VISIBLE);
			index = 0;
			lastTabIndex = 0;
		}
		if (paytype.equals("lh") || ("tt".equals(paytype) && "schs".equals(arctype))) {
			tv_header_bangd.setVisibility(View.GONE);
		}
		tabs.setCurrentPositionOffset(0);
		fragmentMap.clear();
		adapter = new MyPagerAdapter(getSupportFragmentManager(),remeberIndex);
		pager.setAdapter(adapter);
		pager.setCurrentItem(index);
		tabs.setViewPager(pager);
		adapter.notifyDataSetChanged();	
	}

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
		// super.onClick runs first for the base class; the branches below toggle each popup
		// between shown and dismissed.
		super.onClick(v);
		if(v.getId() == R.id.tv_header_bangd){
			if(bangdanPopmenuView.isShowing()){
				bangdanPopmenuView.dismiss();
			}else{
				
				bangdanPopmenuView.show(bangdanSelectedMenuItem);
			}

		}else if(v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown){
			if(lotTypePopmenuView.isShowing()){
				iv_updown.setImageResource(R.drawable.icon_down);
				lotTypePopmenuView.dismiss();
			}else{
				lotTypePopmenuView.show(lotTypeSelectedMenuItem);
				iv_updown.setImageResource(R.drawable.icon_up);
			}

		}else if(v.getId() == R.id.bt_back){
			finish();
		}else if(v.getId() == R.id.ib_more){
			if(moreMenuView.isShowing()){
				moreMenuView.dismiss();
			}else{
				moreMenuView.show();
			}

		}
	}

}
