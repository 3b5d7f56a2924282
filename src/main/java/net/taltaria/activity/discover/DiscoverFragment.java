/*
 * Builds the app's "discover" screen: a vertical list of lottery groups, each with a collapsible
 * title bar over a grid of menu entries. The flow is onCreateView → getData → initGridView →
 * setGridView. getData builds every group's items in memory through the per-lottery menu builders.
 * initGridView inflates a title and a grid for each group and restores each group's expanded flag
 * from a JSON preference that saveToCache rewrites on every toggle. A grid tap is routed by the
 * item's TypeEnum to an activity, the in-app web view, the system browser, a forum board or
 * another installed app. Once per day, opening the screen also requests lebi KPI data for a fixed
 * set of lotids.
 */
package net.taltaria.activity.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.activity.LocalHtmlActivity;
import net.taltaria.activity.TaiHuListActivity;
import net.taltaria.activity.YuanChuangListActivity;
import net.taltaria.activity.cqssc.CQSSCSkillListActivity;
import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.ExpertListActivity;
import net.taltaria.activity.lebi.ExpertPopListActivity;
import net.taltaria.activity.lebi.MingrenGridActivity;
import net.taltaria.activity.lebi.MingrenRankActivity;
import net.taltaria.activity.lebi.ResultListActivity;
import net.taltaria.activity.lebinew.LebiMainActivity;
import net.taltaria.activity.lebinew.LebiNumberListActivity;
import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.TongjiNewActivity;
import net.taltaria.activity.lebinew.WebTeYaoAPPActivity;
import net.taltaria.adapter.DiscoverListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSListActivity;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.lotterynumber2.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber2.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber2.model.LotteryNumber;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.zst.activity.ChartListActivity;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.DiscoverCache;
import net.taltaria.model.DiscoverGroup;
import net.taltaria.model.DiscoverItem;
import net.taltaria.model.DiscoverItem.TypeEnum;
import net.taltaria.service.NetworkService;

/**
 * Fragment that owns both the group model and the views built from it; it also listens for clicks
 * as View.OnClickListener, though each title and grid here registers its own anonymous listener.
 */
public class DiscoverFragment extends LCBaseFragment implements View.OnClickListener{
	/**
	 * Read from the host activity's intent in onCreateView; it stays false when the extra is
	 * absent, and then the back button is hidden.
	 */
	private boolean haveBack;
	/**
	 * Holds the rows that initGridView builds; it is emptied first so a rebuilt view does not
	 * stack a second copy of the groups.
	 */
	private LinearLayout ll_container;
	/**
	 * The ordered group list; its positions are the keys for the saved expanded flags, so entry i
	 * here pairs with entry i of the cached boolean list.
	 */
	private List<DiscoverGroup> discoverGroupList=new ArrayList<DiscoverGroup>();
	/**
	 * Last expanded-state snapshot parsed from preferences; it stays null when nothing was saved,
	 * and then each group keeps the expand state it was created with.
	 */
	private DiscoverCache discoverCache;
	/**
	 * Query suffix appended to almost every generated page address, so each page receives the same
	 * from and version parameters.
	 */
	private String appParameters="?from=android&version=1";
	private String appParameters2="?from=android&version=1";
	/**
	 * Factory for the fragment; it always returns a fresh instance with default fields, and the
	 * argument plays no part in the result.
	 */
	public static DiscoverFragment getInstance(String msg) {
		return new DiscoverFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates the layout, sets up the header, builds the menu model and its views, then may start
	 * the daily KPI requests before handing the view back.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.activity_discover, null);

		// The flag comes from the hosting activity's intent rather than from fragment arguments,
		// so the same fragment shows a back button only when its host was started with "haveBack"
		// set to true.
		Intent intent = getActivity().getIntent();
		if (intent.getExtras() != null && intent.getExtras().containsKey("haveBack")) {
			haveBack = intent.getExtras().getBoolean("haveBack");
		}
		// With no back navigation the header's back button is hidden; otherwise setBackButton
		// wires it to the host activity.
		if (!haveBack) {
			hideHeaderButton(view, R.id.bt_back);
		} else {
			setBackButton(getActivity());
		}

		// The up/down header button is never used on this screen, so it is always hidden.
		hideHeaderButton(view, R.id.iv_updown);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText("发现");

		// getData must run before initGridView, because initGridView walks discoverGroupList; with
		// the order reversed it would find an empty list and draw nothing.
		getData();
		initGridView(view);

		// The stored millisecond timestamp of the last KPI refresh decides whether the nine
		// requests below run on this view creation.
		long lastKPIHoursTime = PreferencesUtils.getLong(getActivity(), "PREFERENCE_KPI_HOURS");
		long diffTime=new Date().getTime()-lastKPIHoursTime;
		// A refresh happens when at least 24 hours (86,400,000 ms) have passed, or when the
		// difference is zero or negative, meaning the stored time is not before now. For example,
		// a value stored 25 hours ago gives 90,000,000 ms and triggers the requests, while one
		// stored 3 hours ago gives 10,800,000 ms and skips them.
		if(diffTime>=1000*60*60*24||diffTime<=0){
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "3d");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "sjh");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "pl3");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "pl5");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "dlt");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "ssq");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "kl8");

			// The last two codes use the digit forms 7xc and 7lc, not the qxc and qlc lotids that
			// the menu groups carry.
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "7xc");
			NetworkService.getInstance().getLebiNewKPI(getActivity(), "7lc");
		}
		return view;
	}
	
	/**
	 * Builds the item list for the trial-number group. When the group's lotid passes isLebiLotid,
	 * a block of ranking, expert, analysis and celebrity entries goes first. Two web pages for the
	 * 3D trial-number and watch-code charts always follow. Item ids are the group gid plus a
	 * running counter, so the first item of group "fcsjh" gets id "fcsjh_0".
	 */
	private List<DiscoverItem> getSJHMenus(DiscoverGroup group) {
		String lotId=group.getLotid();
		List<DiscoverItem> groupItems = new ArrayList<DiscoverItem>();

		DiscoverItem sjhMenu=null;
		int index=0;
		// When the lotid is not a lebi lotid this block is skipped, the counter stays at 0, and
		// the two web items become "_0" and "_1".
		if(LotteryNumberUtils.isLebiLotid(lotId)){
			//胜率榜
			sjhMenu = new DiscoverItem("胜率榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(PredictListNewActivity.class);
			sjhMenu.setLotid(group.getLotid());	
			groupItems.add(sjhMenu);
			//连中榜
			sjhMenu = new DiscoverItem("连中榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(PredictListNewActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			//连错榜
			sjhMenu = new DiscoverItem("连错榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(PredictListNewActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			//稳定榜
			sjhMenu = new DiscoverItem("稳定榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(PredictListNewActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			//特推榜
			sjhMenu = new DiscoverItem("特推榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(PredictListNewActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			//人气榜
			sjhMenu = new DiscoverItem("人气榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(ExpertPopListActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			//方案计划
			sjhMenu = new DiscoverItem("方案计划", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(PredictListNewActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			//乐币成绩
			sjhMenu = new DiscoverItem("乐币成绩", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setIconRes(R.drawable.icon_home_chengji);
			sjhMenu.setClassname(ResultListActivity.class);
			sjhMenu.setLotid(group.getLotid());
			sjhMenu.setUmengId("fx_"+lotId+"_lbcj");
			groupItems.add(sjhMenu);
			//乐币专家
			sjhMenu = new DiscoverItem("乐币专家", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			sjhMenu.setClassname(ExpertListActivity.class);
			sjhMenu.setLotid(group.getLotid());		
			groupItems.add(sjhMenu);
			
			DiscoverItem discoverItem=new DiscoverItem("乐币分析", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setIconRes(R.drawable.icon_home_chengji);
			discoverItem.setClassname(AnalyseActivity.class);
			discoverItem.setLotid(group.getLotid());
			discoverItem.setUmengId("fx_"+lotId+"_lbfx");
			groupItems.add(discoverItem);

            discoverItem=new DiscoverItem("选号统计", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
            discoverItem.setIconRes(R.drawable.icon_home_chengji);
            discoverItem.setClassname(TongjiNewActivity.class);
            discoverItem.setLotid(group.getLotid());
            discoverItem.setUmengId("fx_"+lotId+"_xhtj");
            groupItems.add(discoverItem);

			discoverItem=new DiscoverItem("名人推荐", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setIconRes(R.drawable.icon);
			discoverItem.setClassname(WebTeYaoAPPActivity.class);
			discoverItem.setLotid(group.getLotid());
			discoverItem.setUmengId("fx_"+lotId+"_mrtj");
			groupItems.add(discoverItem);

			discoverItem=new DiscoverItem("名人列表", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setIconRes(R.drawable.icon);
			discoverItem.setClassname(MingrenGridActivity.class);
			discoverItem.setLotid(group.getLotid());
			discoverItem.setUmengId("fx_"+lotId+"_mrlb");
			groupItems.add(discoverItem);

			discoverItem=new DiscoverItem("名人排行", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(MingrenRankActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);
		}
		
		// These two pages use fixed 3d chart paths instead of the group lotid, so they show 3D
		// data whichever lotid the group holds.
		sjhMenu = new DiscoverItem("试机号汇总", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		sjhMenu.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) +"/chart-m/3d-sjh.html"+appParameters);
		groupItems.add(sjhMenu);
		
		sjhMenu = new DiscoverItem("乐彩关注码", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		sjhMenu.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/3d-kjh.html"+appParameters);
		groupItems.add(sjhMenu);
	
		return groupItems;
	}
	/**
	 * Builds the menu for a single-lottery group from its lotid. The list holds, in order: home
	 * entries, an optional lebi block, draw results and charts, forum entries from
	 * getCommonBBSMenus, and tools picked per lotid. One counter numbers every item in the order
	 * it is added, which keeps the ids unique within the group. Several sections are chosen by
	 * string checks on the lotid, so a new lotid gets only the parts whose conditions it meets.
	 */
	private List<DiscoverItem> getCommonMenus(DiscoverGroup group) {
		String lotId=group.getLotid();
		List<DiscoverItem> groupItems = new ArrayList<DiscoverItem>();

		DiscoverItem discoverItem=null;

		// Shared counter for the id suffixes; each new item reads it and increments it, so after n
		// items it equals n.
		int index=0;
		discoverItem = new DiscoverItem("首页", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		discoverItem.setIconRes(R.drawable.icon_home_kaijiang);
		discoverItem.setClassname(LebiMainActivity.class);
		discoverItem.setLotid(group.getLotid());
		discoverItem.setUmengId("fx_"+lotId+"_main");
		groupItems.add(discoverItem);

		// Holds the lotid for the web home page as well, although the web view dispatch only reads
		// the url and the name.
		discoverItem=new DiscoverItem("首页(新版)", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		discoverItem.setLotid(group.getLotid());
		// The page path uses the digit form of two lotids: "qlc" becomes "7lc" and "qxc" becomes
		// "7xc", while "ssq" stays "ssq". The rule, chart and tool-index pages below apply the
		// same mapping, but the draw-history and tool pages further down use the raw lotid.
		discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/lottery-m/"+lotId.replace("qlc", "7lc").replace("qxc", "7xc")+".html"+appParameters);
		groupItems.add(discoverItem);

		// The ranking, expert, analysis and celebrity entries are added only for lotids that
		// LotteryNumberUtils accepts as lebi lotids; any other lotid goes straight to the draw
		// entries.
		if(LotteryNumberUtils.isLebiLotid(lotId)){
			discoverItem = new DiscoverItem("胜率榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(PredictListNewActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);
			//连中榜
			discoverItem = new DiscoverItem("连中榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(PredictListNewActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);
			//连错榜
			discoverItem = new DiscoverItem("连错榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(PredictListNewActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);
			//稳定榜
			discoverItem = new DiscoverItem("稳定榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(PredictListNewActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);
			//特推榜
			discoverItem = new DiscoverItem("特推榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(PredictListNewActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);
			//人气榜
			discoverItem = new DiscoverItem("人气榜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(ExpertPopListActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);

			// The plan list needs a narrower lotid check than the block around it, so a lebi lotid
			// can have rankings without the plan entry.
			if(LotteryNumberUtils.isLebiSchLotid(group.getLotid())){
				discoverItem = new DiscoverItem("方案计划", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
				discoverItem.setClassname(PredictListNewActivity.class);
				discoverItem.setLotid(group.getLotid());
				groupItems.add(discoverItem);
			}

			//乐币成绩
			discoverItem = new DiscoverItem("乐币成绩", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setIconRes(R.drawable.icon_home_chengji);
			discoverItem.setClassname(ResultListActivity.class);
			discoverItem.setLotid(group.getLotid());
			discoverItem.setUmengId("fx_"+lotId+"_lbcj");
			groupItems.add(discoverItem);
			//乐币专家
			discoverItem = new DiscoverItem("乐币专家", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setClassname(ExpertListActivity.class);
			discoverItem.setLotid(group.getLotid());
			groupItems.add(discoverItem);

			discoverItem=new DiscoverItem("乐币分析", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setIconRes(R.drawable.icon_home_chengji);
			discoverItem.setClassname(AnalyseActivity.class);
			discoverItem.setLotid(group.getLotid());
			discoverItem.setUmengId("fx_"+lotId+"_lbfx");
			groupItems.add(discoverItem);

            discoverItem=new DiscoverItem("选号统计", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
            discoverItem.setIconRes(R.drawable.icon_home_chengji);
            discoverItem.setClassname(TongjiNewActivity.class);
            discoverItem.setLotid(group.getLotid());
            discoverItem.setUmengId("fx_"+lotId+"_xhtj");
            groupItems.add(discoverItem);

			// The qxc and qlc groups get no celebrity entries, so their lebi block ends after the
			// number statistics item.
			if(!lotId.equals("qxc")&&!lotId.equals("qlc")) {
				discoverItem=new DiscoverItem("名人推荐", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
				discoverItem.setIconRes(R.drawable.icon);
				discoverItem.setClassname(WebTeYaoAPPActivity.class);
				discoverItem.setLotid(group.getLotid());
				discoverItem.setUmengId("fx_"+lotId+"_mrtj");
				groupItems.add(discoverItem);

				discoverItem=new DiscoverItem("名人列表", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
				discoverItem.setIconRes(R.drawable.icon);
				discoverItem.setClassname(MingrenGridActivity.class);
				discoverItem.setLotid(group.getLotid());
				discoverItem.setUmengId("fx_"+lotId+"_mrlb");
				groupItems.add(discoverItem);

				discoverItem=new DiscoverItem("名人排行", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
				discoverItem.setClassname(MingrenRankActivity.class);
				discoverItem.setLotid(group.getLotid());
				groupItems.add(discoverItem);
			}
		}

		// LOTTERYNUMBER items are not opened by class name alone; the click handler builds a
		// LotteryNumber carrying the converted lotid and passes it along.
		discoverItem = new DiscoverItem("最新开奖", group.getGid()+"_"+(index++), TypeEnum.LOTTERYNUMBER);
		discoverItem.setIconRes(R.drawable.icon_home_kaijiang);
		discoverItem.setClassname(LotteryNumberSingleListActivity.class);
		discoverItem.setLotid(group.getLotid());
		discoverItem.setUmengId("fx_"+lotId+"_zxkj");
		groupItems.add(discoverItem);


		// Uses the raw lotId; every other activity item here copies group.getLotid(), which holds
		// the same value.
		discoverItem = new DiscoverItem("开奖结果", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		discoverItem.setClassname(LebiNumberListActivity.class);
		discoverItem.setLotid(lotId);
		groupItems.add(discoverItem);

		// Every group except pl3 gets the draw simulator page, whose address is built from the raw
		// lotid.
		if(!lotId.equals("pl3")){
			discoverItem = new DiscoverItem("模拟摇奖", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://touch.lottery-draw.example/drawlottery/index/lotid/"+lotId+"/ismini/1/appfrom/1.html");
			groupItems.add(discoverItem);
		}

		discoverItem = new DiscoverItem("开奖历史", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		// The draw-history page uses the lotid without the qlc/qxc mapping, so the qxc group
		// requests list-qxc.
		discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/kj-m/list-"+lotId+".html"+appParameters);
		groupItems.add(discoverItem);

		discoverItem = new DiscoverItem("方法技巧", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		discoverItem.setClassname(CQSSCSkillListActivity.class);
		discoverItem.setLotid(lotId);
		groupItems.add(discoverItem);

		discoverItem = new DiscoverItem("玩法规则", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) +"/rule-m/index-"+lotId.replace("qlc", "7lc").replace("qxc", "7xc")+".html"+appParameters);
		groupItems.add(discoverItem);
		
		discoverItem = new DiscoverItem("走势图大全", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		discoverItem.setLotid(group.getLotid());
		discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) +"/chart-m/index-1-"+lotId.replace("qlc", "7lc").replace("qxc", "7xc")+".html"+appParameters);
		groupItems.add(discoverItem);

		discoverItem = new DiscoverItem("工具数据大全", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
		discoverItem.setLotid(group.getLotid());
		discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) +"/chart-m/index-2-"+lotId.replace("qlc", "7lc").replace("qxc", "7xc")+".html"+appParameters);
		groupItems.add(discoverItem);

		// The legacy chart list gets a prefixed lotid: the 3d group maps to "tgj_f3d", and every
		// other lotid is prefixed directly, so "ssq" becomes "tgj_ssq".
		discoverItem = new DiscoverItem("走势图（图感觉旧版）", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		discoverItem.setClassname(ChartListActivity.class);
		if(group.getLotid().equals("3d")) {
			discoverItem.setLotid("tgj_f3d");
		} else {
			discoverItem.setLotid("tgj_"+lotId);
		}
		groupItems.add(discoverItem);

		discoverItem = new DiscoverItem("走势图（tools旧版）", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		discoverItem.setIconRes(R.drawable.icon_home_zst);
		discoverItem.setClassname(ChartListActivity.class);
		discoverItem.setLotid(group.getLotid());
		discoverItem.setUmengId("fx_"+lotId+"_zst");
		groupItems.add(discoverItem);
		
		// The forum entries are built in their own method, which gets a copy of the counter. That
		// method's increments do not reach this one, so the counter is moved forward by the number
		// of items it returned. For ssq it returns three items, moving the counter on by 3.
		List<DiscoverItem> bbsMenus=getCommonBBSMenus(group,index);
		groupItems.addAll(bbsMenus);
		index+=bbsMenus.size();
		// The shrink tool is left out for qlc, 7lc and kl8; all other lotids get it.
		if(!lotId.equals("qlc")&&!lotId.equals("7lc")&&!lotId.equals("kl8")) {
			discoverItem = new DiscoverItem("缩水工具", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
			discoverItem.setIconRes(R.drawable.icon_home_suoshui);
			discoverItem.setClassname(SuoshuiActivity.class);
			discoverItem.setLotid(group.getLotid());
			discoverItem.setUmengId("fx_"+lotId+"_ssgj");
			groupItems.add(discoverItem);
		}

		discoverItem = new DiscoverItem("原创分析", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		discoverItem.setIconRes(R.drawable.icon_home_yuanchuang);
		discoverItem.setClassname(YuanChuangListActivity.class);
		discoverItem.setLotid(group.getLotid());
		discoverItem.setUmengId("fx_"+lotId+"_ycfx");
		groupItems.add(discoverItem);

		
		// Lotids ending in "3d" get the trial-number simulation page and the riddle list; the
		// riddle list is an ACTIVITY item fixed to lotid "sjh".
		if(lotId.endsWith("3d")){		
			discoverItem = new DiscoverItem("模拟试机号", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setIconRes(R.drawable.icon_home_sjh);
			discoverItem.setClassname(ExternalLinksActivity.class);
			discoverItem.setUrl(ConstantsURL.getHome_Base_Url(getActivity()) + "widget/sand/sjhana");
			discoverItem.setUmengId("fx_"+lotId+"_sjh");
			groupItems.add(discoverItem);
			discoverItem = new DiscoverItem("太湖字谜", group.getGid()+"_"+(index++), TypeEnum.ACTIVITY);
			discoverItem.setIconRes(R.drawable.icon_home_taihu);
			discoverItem.setClassname(TaiHuListActivity.class);
			discoverItem.setUmengId("fx_"+lotId+"_taihu");
			discoverItem.setLotid("sjh");
			groupItems.add(discoverItem);
		}
		// Lotids that do not end in "3d" and do not end in "pl3" get the per-lottery tool lists.
		// Only dlt, ssq, pl5, qxc and qlc match a branch, so kl8 adds nothing in this part. The
		// else branch serves 3d and pl3 with three-digit tools instead.
		if(!lotId.endsWith("3d")&&!lotId.endsWith("pl3")) {
			// dlt gets the largest tool set: calculators, comparers, follow and history-today
			// charts for both zones, hot/cold, a custom distribution chart, a start-number chart
			// and two rotation charts.
			if(lotId.equals("dlt")){
				discoverItem = new DiscoverItem("选号对比器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-comp.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("奖金计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-boncal.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("胆拖计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-dt.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("基础金额计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-fszj.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("随机选号", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/suiji.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("奖金对比器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-jiang.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("历史跟随", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-follow.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("前区历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-histoday.html"+appParameters);
				groupItems.add(discoverItem);
				discoverItem = new DiscoverItem("后区历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-bhistoday.html"+appParameters);
				groupItems.add(discoverItem);
				

				discoverItem = new DiscoverItem("冷热图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-lengre.html"+appParameters);
				groupItems.add(discoverItem);
		

				discoverItem = new DiscoverItem("自定义分布图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-zdysx.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("开机号", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-kjh.html"+appParameters);
				groupItems.add(discoverItem);

				discoverItem = new DiscoverItem("前区旋转图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-rotate.html"+appParameters);
				groupItems.add(discoverItem);

				discoverItem = new DiscoverItem("后区旋转图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-rotate-blue.html"+appParameters);
				groupItems.add(discoverItem);
				
			}else if(lotId.equals("ssq")){	
				// The ssq set matches dlt's layout with red/blue labels; it adds the plum chart
				// and has no prize comparer.
				discoverItem = new DiscoverItem("选号对比器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-comp.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("奖金计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-boncal.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("胆拖计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-dt.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("基础金额计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-fszj.html"+appParameters);
				groupItems.add(discoverItem);		
				
				discoverItem = new DiscoverItem("随机选号", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/suiji.html"+appParameters);
				groupItems.add(discoverItem);				
				
				discoverItem = new DiscoverItem("历史跟随", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-follow.html"+appParameters);
				groupItems.add(discoverItem);				
				discoverItem = new DiscoverItem("红球历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-histoday.html"+appParameters);
				groupItems.add(discoverItem);
				discoverItem = new DiscoverItem("蓝球历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-bhistoday.html"+appParameters);
				groupItems.add(discoverItem);
                discoverItem = new DiscoverItem("冷热图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-lengre.html"+appParameters);
				groupItems.add(discoverItem);
				discoverItem = new DiscoverItem("自定义分布图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-zdysx.html"+appParameters);
				groupItems.add(discoverItem);		
				discoverItem = new DiscoverItem("开机号", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-kjh.html"+appParameters);
				groupItems.add(discoverItem);
				discoverItem = new DiscoverItem("梅花阵", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-plum.html"+appParameters);
				groupItems.add(discoverItem);
		
				discoverItem = new DiscoverItem("红球旋转图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-rotate.html"+appParameters);
				groupItems.add(discoverItem);

				discoverItem = new DiscoverItem("蓝球旋转图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-rotate-blue.html"+appParameters);
				groupItems.add(discoverItem);
				
				
				
			}else if(lotId.equals("pl5")){
				// pl5 gets only three chart pages: history-today, hot/cold and the custom
				// distribution chart.
				discoverItem = new DiscoverItem("历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-histoday.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("冷热图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-lengre.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("自定义分布图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-zdysx.html"+appParameters);
				groupItems.add(discoverItem);			
				
				
			}else if(lotId.equals("qxc")){
				// Tool and chart addresses here use the raw "qxc" lotid, unlike the home, rule and
				// chart-index pages, which map it to "7xc".
				discoverItem = new DiscoverItem("奖金计算", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-boncal.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("奖金对比", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-jiang.html"+appParameters);
				groupItems.add(discoverItem);
							
				discoverItem = new DiscoverItem("选号工具", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-xh.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("冷热图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-lengre.html"+appParameters);
				groupItems.add(discoverItem);
			
				discoverItem = new DiscoverItem("自定义分布图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-zdysx.html"+appParameters);
				groupItems.add(discoverItem);		
			}else if(lotId.equals("qlc")){
				// qlc gets the longest list, including separate follow and history-today pages for
				// the special number and several matrix and prize-check tools.
				discoverItem = new DiscoverItem("选号对比器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-comp.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("奖金计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-boncal.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("胆拖计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-dt.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("随机选号", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/suiji.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("过滤缩水", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-fsgl.html"+appParameters);
				groupItems.add(discoverItem);
								
				discoverItem = new DiscoverItem("奖金对比器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-jiang.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("红球历史跟随", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-follow.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("特码历史跟随", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-bfollow.html"+appParameters);
				groupItems.add(discoverItem);				
				discoverItem = new DiscoverItem("红球历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-histoday.html"+appParameters);
				groupItems.add(discoverItem);
				discoverItem = new DiscoverItem("特码历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-bhistoday.html"+appParameters);
				groupItems.add(discoverItem);

				discoverItem = new DiscoverItem("冷热图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-lengre.html"+appParameters);
				groupItems.add(discoverItem);

				discoverItem = new DiscoverItem("自定义分布图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-zdysx.html"+appParameters);
				groupItems.add(discoverItem);

				discoverItem = new DiscoverItem("旋转图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-rotate.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("旋转矩阵", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-xzjz.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("胆拖速查", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-dtsc.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("复式兑奖", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/tool-m/"+lotId+"-dj.html"+appParameters);
				groupItems.add(discoverItem);						
			}
		}else{		
			lotId.equals("p3");

			// Reached for lotids ending in "3d" or "pl3"; all of these pages use the three-digit
			// tool and chart paths with the raw lotid.
			discoverItem = new DiscoverItem("选三缩水", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/tool-m/three-ss-"+lotId+".html"+appParameters);
			groupItems.add(discoverItem);

			discoverItem = new DiscoverItem("号码交集", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/tool-m/three-jj-"+lotId+".html"+appParameters);
			groupItems.add(discoverItem);

			discoverItem = new DiscoverItem("号码差集", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/tool-m/three-cj-"+lotId+".html"+appParameters);
			groupItems.add(discoverItem);

			discoverItem = new DiscoverItem("直组转换", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/tool-m/three-change-"+lotId+".html"+appParameters);
			groupItems.add(discoverItem);

			discoverItem = new DiscoverItem("不同出", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/tool-m/three-btc-"+lotId+".html"+appParameters);
			groupItems.add(discoverItem);
			
			discoverItem = new DiscoverItem("倍投计算器", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/tool-m/three-computer-"+lotId+".html"+appParameters);
			groupItems.add(discoverItem);
			
			discoverItem = new DiscoverItem("中奖对比", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-zjbd.html"+appParameters);
			groupItems.add(discoverItem);
						
			discoverItem = new DiscoverItem("出号统计", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-chu.html"+appParameters);
			groupItems.add(discoverItem);
			
			discoverItem = new DiscoverItem("未出统计", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-wchu.html"+appParameters);
			groupItems.add(discoverItem);
			
			discoverItem = new DiscoverItem("历史上的今天", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-histoday.html"+appParameters);
			groupItems.add(discoverItem);
			
			discoverItem = new DiscoverItem("历史跟随", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-follow.html"+appParameters);
			groupItems.add(discoverItem);

			// The exact lotid "3d" gets two summary pages, and its watch-code entry opens the kjh
			// chart. Any other lotid in this branch, such as pl3, gets three pages, with separate
			// gzm and kjh charts.
			if(lotId.equals("3d")){
				discoverItem = new DiscoverItem("试机号汇总", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-sjh.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("乐彩关注码", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) +"/chart-m/"+lotId+"-kjh.html"+appParameters);
				groupItems.add(discoverItem);
				
			}else{
				discoverItem = new DiscoverItem("试机号汇总", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-sjh.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("乐彩关注码", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-gzm.html"+appParameters);
				groupItems.add(discoverItem);
				
				discoverItem = new DiscoverItem("开机号汇总", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
				discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity()) + "/chart-m/"+lotId+"-kjh.html"+appParameters);
				groupItems.add(discoverItem);
				
			}
			
			// These two charts close the list for both three-digit lotids.
			discoverItem = new DiscoverItem("冷热图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+"/chart-m/"+lotId+"-lengre.html"+appParameters);
			groupItems.add(discoverItem);
			
			discoverItem = new DiscoverItem("自定义分布图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			discoverItem.setUrl("https://m." + ConstantsURL.getDomainUrl(getActivity())+ "/chart-m/"+lotId+"-zdysx.html"+appParameters);
			groupItems.add(discoverItem);			
		}	
		return groupItems;
	}
	/**
	 * Builds the forum-related items for a group, starting the id suffixes at the given index. The
	 * caller adds the size of the returned list to its own counter, so the numbering continues
	 * without gaps. Each board entry carries a forum fid chosen by lotid. The fid variable carries
	 * over from one entry to the next, so an unmatched lotid keeps the previous entry's number.
	 */
	private List<DiscoverItem> getCommonBBSMenus(DiscoverGroup group,int index){
		List<DiscoverItem> groupItems=new ArrayList<DiscoverItem>();

		String lotId=group.getLotid();
		DiscoverItem discoverItem=null;
		String lotname= LotteryNumberUtils.getLotnameByLotid(lotId);
		// The sort chart goes first for lotids ending in "3d" or "pl3"; its path picks the sand
		// widget for 3d and the pl3 widget otherwise.
		if(lotId.endsWith("3d")||lotId.endsWith("pl3")){
			discoverItem = new DiscoverItem("乐彩排序图", group.getGid()+"_"+(index++), TypeEnum.WEBVIEW);
			String url=lotId.endsWith("3d")?ConstantsURL.getHome_Base_Url(getActivity())+ "widget/sand/danmatu":ConstantsURL.getHome_Base_Url(getActivity())+ "widget/pl3/danmatu";
			discoverItem.setUrl(url);
			discoverItem.setUmengId("fx_"+lotId+"_dmt");
			groupItems.add(discoverItem);
		}

		// The board title combines the lottery name from getLotnameByLotid with a fixed suffix, so
		// each group shows its own forum name.
		discoverItem = new DiscoverItem(lotname+"论坛", group.getGid()+"_"+(index++), TypeEnum.BBS);
		discoverItem.setIconRes(R.drawable.icon_home_kaijiang);
		discoverItem.setClassname(BBSListActivity.class);
		// The fid starts at 6, and the chain below replaces it for known lotids; a lotid matching
		// none of them opens board 6. For example, "dlt" ends with fid 69 and "pl5" with fid 19.
		int fid=6;
		if(lotId.equals("ssq")){
			fid=2;
		}else if(lotId.equals("kl8")){
			fid=220;
		}else if(lotId.equals("3d")){
			fid=6;
		}else if(lotId.equals("pl3")||lotId.equals("pl5")){
			fid=19;
		}else if(lotId.equals("dlt")){
			fid=69;
		}else if(lotId.equals("qxc")){
			fid=13;
		}else if(lotId.equals("qlc")){
			fid=62;
		}
		discoverItem.setFid(fid);
		discoverItem.setUmengId("fx_"+lotId+"_bbs");
		discoverItem.setLotid(lotId);
		groupItems.add(discoverItem);

		// qxc and qlc get no riddle board. For the other lotids, the forum fid set above stays
		// unless one of the branches replaces it.
		if(!lotId.equals("qxc")&&!lotId.equals("qlc")) {
			
			discoverItem = new DiscoverItem(lotname+"字谜图谜", group.getGid()+"_"+(index++), TypeEnum.BBS);
			discoverItem.setClassname(BBSListActivity.class);
			// other lotteries keep the forum fid
			if(lotId.equals("3d")){
				fid=43;
			}else if(lotId.equals("ssq")){
				fid=64;
			}else if(lotId.equals("pl3")||lotId.equals("pl5")){
				fid=42;
			}else if(lotId.equals("dlt")){
				fid=9217;
			}else if(lotId.equals("kl8")){
				fid=9216;
			}

			discoverItem.setFid(fid);
			discoverItem.setUmengId("fx_"+lotId+"_bbstm");
			discoverItem.setLotid(lotId);
			groupItems.add(discoverItem);
		}
		// Every lotid except qlc gets a skills board. For qxc the riddle block was skipped, so
		// this chain moves its fid straight from 13 to 55.
		if(!lotId.equals("qlc")) {
			discoverItem=new DiscoverItem(lotname+"技巧",group.getGid()+"_"+(index++),TypeEnum.BBS);
			discoverItem.setClassname(BBSListActivity.class);
			discoverItem.setLotid(lotId);
			if(lotId.equals("3d")){
				fid=20;
			}else if(lotId.equals("ssq")){
				fid=9;
			}else if(lotId.equals("pl3")||lotId.equals("pl5")){
				// pl3 and pl5 share the skills board: the item's lotid is forced to "pl5"
				// whichever group built it, and this changes the lotid the BBS handler passes on.
				discoverItem.setLotid("pl5");
				fid=71;
			}else if(lotId.equals("dlt")){
				fid=72;
			}
			else if(lotId.equals("qxc")){
				fid=55;
			}
			else if(lotId.equals("kl8")){
				fid=221;
			}
			// An unlisted lotid falls through the chain and keeps whatever fid the earlier blocks
			// left.
			discoverItem.setFid(fid);
			discoverItem.setUmengId("fx_"+lotId+"_bbsjq");
			groupItems.add(discoverItem);
		}

		// Lotids ending in "3d" get two more entries: a riddle forum board with a fixed fid, and a
		// BROWSER item that opens the riddle site in the system browser instead of the in-app web
		// view.
		if(lotId.endsWith("3d")){
			discoverItem=new DiscoverItem("太湖字谜论坛", group.getGid()+"_"+(index++), TypeEnum.BBS);
			discoverItem.setClassname(BBSListActivity.class);
			discoverItem.setFid(79);
			discoverItem.setLotid(lotId);
			discoverItem.setUmengId("fx_"+lotId+"_bbstaihu");
			groupItems.add(discoverItem);
			
			
			discoverItem=new DiscoverItem("太湖字谜网站", group.getGid()+"_"+(index++), TypeEnum.BROWSER);
			discoverItem.setUrl("https://taihu."+ConstantsURL.getDomainUrl(getActivity()));
			discoverItem.setUmengId("fx_"+lotId+"_bbsweb");
			discoverItem.setLotid(lotId);
			groupItems.add(discoverItem);
		}
		
		return groupItems;
	}
	/**
	 * Builds the one-entry menu of the last group from three parallel arrays indexed together, so
	 * names, urls and umengids must keep equal lengths. Ids use the loop index, so the single item
	 * gets "917500_0".
	 */
	private List<DiscoverItem> get917500Menus(DiscoverGroup group) {
		List<DiscoverItem> zstItems = new ArrayList<DiscoverItem>();
		String[] names={"彩皇网"};
		
		String[] urls={"https://www.partner-portal.example?src=app&ver=1&os=android"};
		
		String[] umengids={"917500"};
		
		// Each CAIHUANG item gets no icon; when tapped it opens an installed app and falls back to
		// a web page when that app is missing.
		for(int i=0;i<names.length;i++){
			DiscoverItem zstItem = new DiscoverItem(names[i], group.getGid()+"_"+(i), TypeEnum.CAIHUANG);
			zstItem.setIconRes(0);
			zstItem.setUrl(urls[i]);
			zstItem.setUmengId(umengids[i]);
			zstItems.add(zstItem);
		}
		return zstItems;
	}
	private void addShuoshui(DiscoverGroup group,List<DiscoverItem> lotteryMenu,int index,String lotid){
		DiscoverItem resultItem = new DiscoverItem("五星缩水", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		resultItem.setClassname(SuoshuiActivity.class);
		resultItem.setLotid(lotid);
		lotteryMenu.add(resultItem);		
		resultItem = new DiscoverItem("后三缩水", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		resultItem.setClassname(SuoshuiActivity.class);
		resultItem.setLotid(lotid+"_hs");
		lotteryMenu.add(resultItem);	
		resultItem = new DiscoverItem("中三缩水", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		resultItem.setClassname(SuoshuiActivity.class);
		resultItem.setLotid(lotid+"_zs");
		lotteryMenu.add(resultItem);	
		resultItem = new DiscoverItem("前三缩水", group.getGid()+"_"+(index++), TypeEnum.ACTIVITYWITHLOTID);
		resultItem.setClassname(SuoshuiActivity.class);
		resultItem.setLotid(lotid+"_qs");
		lotteryMenu.add(resultItem);
	}
	
	/**
	 * Rebuilds the whole group model on each call, replacing the list instead of appending to it.
	 * The order of the groups below fixes the position of each saved expanded flag. Reordering
	 * them while keeping their number would apply saved flags to the wrong groups, and adding or
	 * removing a group makes initGridView ignore the saved flags.
	 */
	private void getData() {
		discoverGroupList=new ArrayList<DiscoverGroup>();

		// The constructor's second argument is the gid, which becomes the id prefix of every item
		// in the group. For example, items here are named "fc3d_0", "fc3d_1" and so on.
		DiscoverGroup discoverGroup=new DiscoverGroup("福彩-3D试前","fc3d");
		// setLotid must come before setItems, because every menu builder reads the lotid from the
		// group passed to it.
		discoverGroup.setLotid("3d");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);
		
		// The trial-number group uses lotid "sjh" and its own builder instead of getCommonMenus.
		discoverGroup=new DiscoverGroup("福彩-3D试后","fcsjh");
		discoverGroup.setLotid("sjh");
		discoverGroup.setItems(getSJHMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);		
		
		discoverGroup=new DiscoverGroup("福彩-双色球","fcssq");
		discoverGroup.setLotid("ssq");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);
		
		discoverGroup=new DiscoverGroup("福彩-快乐8","gpcp_kl8");
		discoverGroup.setLotid("kl8");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);
		
		discoverGroup=new DiscoverGroup("福彩-七乐彩","fcqlc");
		discoverGroup.setLotid("qlc");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);
		
		discoverGroup=new DiscoverGroup("体彩-排列3","tcpl3");
		discoverGroup.setLotid("pl3");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);	
		
		discoverGroup=new DiscoverGroup("体彩-大乐透","tcdlt");
		discoverGroup.setLotid("dlt");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);		
					
		
		discoverGroup=new DiscoverGroup("体彩-排列5","tcpl5");
		discoverGroup.setLotid("pl5");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);
		
		discoverGroup=new DiscoverGroup("体彩-7星彩","tcqxc");
		discoverGroup.setLotid("qxc");
		discoverGroup.setItems(getCommonMenus(discoverGroup));
		discoverGroupList.add(discoverGroup);


		discoverGroup=new DiscoverGroup("彩皇网","917500");
		// The last group has an empty lotid; get917500Menus reads only the gid.
		discoverGroup.setLotid("");
		discoverGroup.setItems(get917500Menus(discoverGroup));
		discoverGroupList.add(discoverGroup);
		
		List<DiscoverItem> discoverGroupItems=new ArrayList<DiscoverItem>();
	}

	/**
	 * 初始化gridView列表
	 */
	private void initGridView(View view) {
		// Draws one title bar and one grid per group into ll_container. The saved expanded flags
		// from preferences are applied first, but only when their count matches the current number
		// of groups; then each title gets a toggle listener. Titles and grids alternate in the
		// container, title first.
		ll_container=(LinearLayout)view. findViewById(R.id.ll_container);
		// Clears earlier children, so calling this again draws each group once instead of adding a
		// second copy.
		ll_container.removeAllViews();
		// Written by saveToCache with Gson and parsed here with fastjson into DiscoverCache, so
		// both sides must agree on the field names of that class.
		String jsonString = PreferencesUtils.getString(getActivity(), "PreferenceDiscoverCache");
		if (!StringUtils.isBlank(jsonString)) {
			discoverCache = JSON.parseObject(jsonString, DiscoverCache.class);
		}
		for (int index=0;index<discoverGroupList.size();index++) {
			final DiscoverGroup group = discoverGroupList.get(index);
			// The saved flags are used only when their count equals the number of groups; with 10
			// groups, a cache holding 9 flags is ignored and every group keeps the expand state it
			// was created with.
			if (discoverCache!=null&&discoverCache.getDiscoverExpandGroupList().size()==DiscoverFragment.this.discoverGroupList.size()) {
				group.setExpand(discoverCache.getDiscoverExpandGroupList().get(index));
			}

			// Inflated with the container as parent but not attached, so it gets the container's
			// layout params while its place in the order is still set by the addView calls below.
			final LinearLayout ll_row = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.view_bbs_board_gird, ll_container, false);

			LinearLayout ll_title = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.view_bbs_board_title, ll_container, false);
			final TextView tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
			// Collapsed groups hide their grid with GONE, so it takes no space. The title prefix
			// shows the state, and the count in brackets is the item total, for example a 12-item
			// group titled "▷ name(12)".
			if(group.isExpand()){
				ll_row.setVisibility(View.VISIBLE);
				tv_title.setText("▽ " + group.getGroupName()+"(" + group.getItems().size() + ")");
			}else {
				ll_row.setVisibility(View.GONE);
				tv_title.setText("▷ " + group.getGroupName()+"(" + group.getItems().size() + ")");
			}

			// The tip view is shown only for a group whose name contains the favourites label.
			TextView tv_tip = (TextView) ll_title.findViewById(R.id.tv_tip);
			if(group.getGroupName().indexOf("我的收藏") > -1){
				tv_tip.setVisibility(View.VISIBLE);
			}
			//标题栏
			ll_container.addView(ll_title);
			
			// 点击标题栏展开或收起菜单列表
			ll_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The view is updated from the state before the toggle, and the flag is
					// flipped afterwards; swapping these two steps would show the opposite of the
					// new state.
					if(group.isExpand()){
						ll_row.setVisibility(View.GONE);
						tv_title.setText("▷ " + group.getGroupName()+"(" + group.getItems().size() + ")");
					}else {
						ll_row.setVisibility(View.VISIBLE);
						tv_title.setText("▽ " + group.getGroupName()+"(" + group.getItems().size() + ")");
					}
					// Every toggle saves the flags of all groups, so the next initGridView
					// restores the layout even after the process restarts.
					group.setExpand(!group.isExpand());
					saveToCache();
				}
			});				
			setGridView(ll_row, group,index);
			ll_container.addView(ll_row);
		}		
	}
	
	/**
	 * Writes the expanded flag of every group, in list order, as one JSON list under the
	 * preference key that initGridView reads.
	 */
	private void saveToCache(){
		DiscoverCache discoverCache=new DiscoverCache();
		List<Boolean> discoverExpandGroupList = new ArrayList<Boolean>();
		for (int i=0;i<discoverGroupList.size();i++) {
			DiscoverGroup bbsBoardGroup=discoverGroupList.get(i);
			discoverExpandGroupList.add(bbsBoardGroup.isExpand());
		}
		discoverCache.setDiscoverExpandGroupList(discoverExpandGroupList);
		PreferencesUtils.putString(getActivity(), "PreferenceDiscoverCache",GsonUtils.objectToJson(discoverCache));
	}

	/**
	 * 设置gridView参数，绑定菜单点击事件
	 */
	public void setGridView(
       final LinearLayout ll_row, final DiscoverGroup row,final int position) {
		// Binds one group's items to the grid of a row and sends taps by item type. ACTIVITY and
		// ACTIVITYWITHLOTID start the class stored in the item, WEBVIEW opens WebAPPActivity with
		// url and title, and BROWSER sends ACTION_VIEW to the system. BBS passes a BoardItem, and
		// LOTTERYNUMBER passes a LotteryNumber. MNG and CAIHUANG launch an installed app or fall
		// back to a web page, and TZZ opens a local HTML page.
		LCGridView gridView = (LCGridView)ll_row.findViewById(R.id.gridview);
		// A fully transparent selector (color 0), so tapping an item draws no highlight.
		gridView.setSelector(new ColorDrawable(0));
		DiscoverListAdapter adapter = new DiscoverListAdapter();
		adapter.setData(row.getItems(), true);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int menuIndex, long id) {
				// The tapped position indexes straight into the group's list, which relies on the
				// adapter showing the items in list order.
				DiscoverItem item = row.getItems().get(menuIndex);
				if (item != null) {
					// The analytics event fires before navigation and only when the item has a
					// non-blank umeng id.
					if(!StringUtils.isBlank(item.getUmengId())){
						MobclickAgent.onEvent(getActivity(), item.getUmengId());
					}
					// Both activity types start item.getClassname(), but only ACTIVITYWITHLOTID
					// adds the lotid and title extras; a plain ACTIVITY item starts with no
					// extras.
					if(item.getType()==TypeEnum.ACTIVITY||item.getType()==TypeEnum.ACTIVITYWITHLOTID){
						Intent intent=new Intent(getActivity(),item.getClassname());
						if(item.getType()==TypeEnum.ACTIVITYWITHLOTID){
							intent.putExtra("lotid",item.getLotid());
							// The check runs on Class.toString(), which reads "class " plus the
							// qualified name, so a substring match works. Opening the skill list
							// ("方法技巧") therefore also saves the lotid under PREFERENCE_SSC_LOTID.
							if(item.getClassname().toString().indexOf("RanksActivity")>-1||item.getClassname().toString().indexOf("CQSSCSkillListActivity")>-1) {
								PreferencesUtils.putString(getActivity(),"PREFERENCE_SSC_LOTID",item.getLotid());
							}
							// attr1 is passed as the int extra "type" only when set; the value
							// must be a decimal integer, because Integer.parseInt throws
							// NumberFormatException on anything else.
							if(item.getAttr1()!=null){
								intent.putExtra("type", Integer.parseInt(item.getAttr1()));
							}
							intent.putExtra("title",item.getName());
						}
						getActivity().startActivity(intent);
					}else if(item.getType()==TypeEnum.WEBVIEW){
						// Opening the trial-number simulation page also logs the extra "sjh"
						// event, on top of any umeng id event the item logged above.
						if(item.getUrl().equals(ConstantsURL.getHome_Base_Url(getActivity()) + "widget/sand/sjhana")){
							MobclickAgent.onEvent(getActivity(), "sjh");
						}
						Intent intent=new Intent(getActivity(),WebAPPActivity.class);
						intent.putExtra("url",item.getUrl());
						intent.putExtra("title", item.getName());
						startActivity(intent);
					}else if(item.getType()==TypeEnum.BROWSER){
						// BROWSER items leave the app, and the system picks the handler for the
						// address.
						Uri uri=Uri.parse(item.getUrl());
						Intent intent=new Intent(Intent.ACTION_VIEW,uri);
						startActivity(intent);
					}else if (item.getType() == TypeEnum.BBS) {
						Intent intent = new Intent(getActivity(), item.getClassname());
						BoardItem board = new BoardItem();
						// The BoardItem gets the fid as a string, for example 69 becomes "69".
						board.setFid(item.getFid() + "");
						// The lotid is attached to the board only when isTraditionLotid accepts
						// it; otherwise the board opens with only its fid.
						if(item.getLotid()!=null&&LotteryNumberUtils.isTraditionLotid(item.getLotid())){
							board.setLotid(item.getLotid());
						}
						intent.putExtra("BoardItem", board);
						getActivity().startActivity(intent);

					}else if (item.getType() == TypeEnum.LOTTERYNUMBER) {
						Intent intent = new Intent(getActivity(), item.getClassname());
						LotteryNumber number=new LotteryNumber();
						// The list screen receives a LotteryNumber carrying only the lotid, in the lebi
						// form its rows are read by (qlc as 7lc, qxc as 7xc).
						number.setLotid(LotteryNumberUtils.changeAsLebiLotid(item.getLotid()));
						intent.putExtra("lotteryNumber", number);
						getActivity().startActivity(intent);

					}else if (item.getType() == TypeEnum.MNG) {
						MobclickAgent.onEvent(getActivity(), "mng");
						PackageManager packageManager = getActivity().getPackageManager();
						Intent localIntent = new Intent();
						// getLaunchIntentForPackage returns null when that package has no launch
						// entry on the device, and then the download page opens in a VIEW intent.
						Intent intent= packageManager.getLaunchIntentForPackage("net.taltaria.mng");
						if (intent==null){
							Intent intent3 = new Intent();
							intent3.setAction("android.intent.action.VIEW");
							intent3.setData(Uri.parse((ConstantsURL.getHome_Base_Url(getActivity()) + "app/lcmng.html")));
							getActivity().startActivity(intent3);
						}else {
							getActivity().startActivity(intent);
						}
					}else if (item.getType() == TypeEnum.CAIHUANG) {
						MobclickAgent.onEvent(getActivity(), "917500");
						PackageManager packageManager = getActivity().getPackageManager();
						Intent localIntent = new Intent();
						// Same pattern as the branch above: the installed app starts when its
						// launch intent exists, and a web page opens otherwise.
						Intent intent= packageManager.getLaunchIntentForPackage("net.taltaria.caihuang");
						if (intent==null){
							Intent intent3 = new Intent();
							intent3.setAction("android.intent.action.VIEW");
							intent3.setData(Uri.parse(("https://partner-portal.example/App")));
							getActivity().startActivity(intent3);
						}else {
							getActivity().startActivity(intent);
						}
					}
					else if(item.getType()==TypeEnum.TZZ) {
						// TZZ items ignore their url and class and always open LocalHtmlActivity
						// with a fixed key.
						Intent intent=new Intent(getActivity(), LocalHtmlActivity.class);
						intent.putExtra("key", "extra_nearby_shop");
						getActivity().startActivity(intent);
					}
				}
			}
		});
	}
}
