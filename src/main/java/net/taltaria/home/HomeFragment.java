/*
 * Builds the home screen: ad web views shown only when APPSUtil.showAD() allows, three fixed entry
 * tiles, a horizontal radio menu of lottery types, a kpi pop-up menu, a short article list and an
 * auto-scrolling announcement pager. The chosen lotid and its kpi are kept in preferences, with
 * the kpi stored per lotid, and any change of either ends in loadLebiData. Each network reply
 * arrives at the one requestReceiver, which branches on the request code the caller passed: 1 for
 * banners, 11 for announcements, 3 for articles. Banner and announcement loads use a cached body
 * from preferences when offline, and re-request at most until three posts are counted.
 */
package net.taltaria.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconButton;
import com.umeng.analytics.MobclickAgent;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.activity.lebi.MingrenGridActivity;
import net.taltaria.activity.lebi.MingrenRankActivity;
import net.taltaria.activity.lebi.NewsContentActivity;
import net.taltaria.activity.lebinew.PredictListNewActivity;
import net.taltaria.activity.lebinew.WebTeYaoAPPActivity;
import net.taltaria.adapter.lebi.HometListAdapter;
import net.taltaria.home.view.LCDesktop;
import net.taltaria.lebi.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.WebAPPActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.RecyclingPagerAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.AutoScrollViewPager;
import net.taltaria.lottery.widget.CirclePageIndicator;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Announcement;
import net.taltaria.model.Article;
import net.taltaria.model.Expert;
import net.taltaria.model.Menu;
import net.taltaria.model.PredictArticle;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HomeFragment extends LCBaseFragment {
    private View view;
    private RelativeLayout rl_banner;
    private AutoScrollViewPager viewPager;
    private CirclePageIndicator indic;
    private WebView wv_ad2;
    private RadioGroup rg_type;
    private HorizontalScrollView hs_lotnames;
    /**
     * Filled by parseJson for type 1 and read by both LotteryNumberBannerAdapter and
     * MyOnPageChangeListener, which uses its size to turn a pager position into an indicator dot.
     */
    private final List<LotteryNumber> lotteryNumberBanners = new ArrayList<>();

    /**
     * The title argument is not used; each call returns a new fragment with no arguments set.
     */
    public static HomeFragment getInstance(String title) {
        return new HomeFragment();
    }

    private LCDesktop customGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private WebView webView;
    private IconButton ib_close;
    private IconButton ib_close2;
    private ProgressBar pb_articles;
    private PullToRefreshListView listView;
    private TextView tv_nodata;

    private LinearLayout ll_lebiad;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept in a field because requestReceiver and intiBanner look up child
        // views from it after onCreateView has returned.
        view = inflater.inflate(R.layout.activity_home, null);
        customGroup = (LCDesktop) view.findViewById(R.id.cg);
        // initData(false) runs here and again from setUserVisibleHint each time the fragment
        // becomes visible.
        customGroup.initData(false);
        rl_banner = (RelativeLayout) view.findViewById(R.id.rl_banner);
        // The banner area starts hidden; intiBanner is what gives it a size.
        rl_banner.setVisibility(View.GONE);
        FrameLayout fl_ad = (FrameLayout) view.findViewById(R.id.fl_ad);
        webView = (WebView) view.findViewById(R.id.wv_ad);
        FrameLayout fl_ad2 = (FrameLayout) view.findViewById(R.id.fl_ad2);
        wv_ad2 = (WebView) view.findViewById(R.id.wv_ad2);

        // With ads on, each web view gets the app user agent and JavaScript, and each close button
        // hides only its own frame; with ads off, both web views and both frames are hidden.
        if (APPSUtil.showAD()) {
            ib_close = (IconButton) view.findViewById(R.id.ib_close);
            ib_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fl_ad.setVisibility(View.GONE);
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setUserAgentString(APPSUtil.getUserAgent(getActivity()));
            webSettings.setJavaScriptEnabled(true);

            ib_close2 = (IconButton) view.findViewById(R.id.ib_close2);
            ib_close2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fl_ad2.setVisibility(View.GONE);
                }
            });
            WebSettings webSettings2 = wv_ad2.getSettings();
            webSettings2.setUserAgentString(APPSUtil.getUserAgent(getActivity()));
            webSettings2.setJavaScriptEnabled(true);

            refreshAD();
        } else {
            webView.setVisibility(View.GONE);
            fl_ad.setVisibility(View.GONE);
            wv_ad2.setVisibility(View.GONE);
            fl_ad2.setVisibility(View.GONE);
        }

        // 乐彩明人
        ll_lebiad = (LinearLayout) view.findViewById(R.id.ll_lebiad);
        // All three tiles share onClickView, which picks the target activity by view id.
        for (int id : new int[]{R.id.rl_mingren1, R.id.rl_mingren2, R.id.rl_mingren3}) {
            view.findViewById(id).setOnClickListener(this::onClickView);
        }
        // The key built here is the same string that onCheckedChanged writes, so the last chosen
        // lottery type is restored; an empty value falls back to "3d".
        lotid = PreferencesUtils.getString(getActivity(),
                "PreferenceLastTimeLotid__" + "HomeFragment");
        if (StringUtils.isEmpty(lotid))
            lotid = "3d";
        // kpi keys are per lotid, for example "kpi_HomeFragment_3d" for the default lotid; the
        // pop-up listener writes the same key.
        kpi = PreferencesUtils.getString(getActivity(),
                "kpi_" + "HomeFragment" + "_" + lotid);
        // ib_kpi and ll_lebiad must be bound before updateKPI runs below, because updateKPI writes
        // to both.
        ib_kpi = (IconButton) view.findViewById(R.id.ib_morekpi_home);
        ib_more = (IconButton) view.findViewById(R.id.ib_more_home);
        ib_kpi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // kpiPopmenuView is only built by updateKPI when kpinames is non-empty.
                kpiPopmenuView.show(kpiSelectedMenuItem);
            }
        });
        ib_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screen gets the current kpi and lotid plus the fixed arctype "arcs",
                // the same type updateKPI asks for.
                Intent intent = new Intent(getActivity(), PredictListNewActivity.class);
                intent.putExtra("kpi", kpi);
                intent.putExtra("lotid", lotid);
                intent.putExtra("arctype", "arcs");
                getActivity().startActivity(intent);
            }
        });
        updateKPI();
        if (StringUtils.isEmpty(kpi)) {
            if (kpis.length > 0)
                kpi = kpis[0];
        }

        rg_type = (RadioGroup) view.findViewById(R.id.rg_type_home);
        hs_lotnames = (HorizontalScrollView) view.findViewById(R.id.hs_lotnames_home);

        // The selected index is found before the buttons are built so that the loop below can
        // check the matching button; the scroll it posts runs later, once the buttons exist and
        // are measured.
        updateLotTypeSelectedMenuItem();
        // 菜单的初始化，每一个按钮都是一个布局
        rg_type.removeAllViews();
        for (int i = 0; i < Constant.titleArrayForLebiWithSJH.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.view_radio_menuitem, rg_type, false);
            // Ids are offset by 10000 so the checked id maps straight back to an index: id 10003
            // gives index 3 in onCheckedChanged.
            radioButton.setId(i + 10000);
            radioButton.setText(Constant.titleArrayForLebiWithSJH[i]);
            if (i == lotTypeSelectedMenuItem) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            rg_type.addView(radioButton);
        }

        // Styling runs after the checked states are set, since resetLottypes reads isChecked on
        // each button.
        resetLottypes();

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index selects from lotidArrayForLebiWithSJH, so that array must line up with
                // titleArrayForLebiWithSJH used for the labels. The steps run in order: save the
                // lotid, load that lotid's saved kpi, restyle, scroll, let updateKPI validate the
                // kpi, then reload the list.
                lotTypeSelectedMenuItem = checkedId - 10000;
                lotid = Constant.lotidArrayForLebiWithSJH[lotTypeSelectedMenuItem];
                PreferencesUtils.putString(getActivity(), "PreferenceLastTimeLotid__HomeFragment",
                        lotid);
                kpi = PreferencesUtils.getString(getActivity(), "kpi_" + "HomeFragment" + "_" + lotid);
                resetLottypes();
                updateLotTypeSelectedMenuItem();
                updateKPI();
                loadLebiData();
            }


        });

        pb_articles = (ProgressBar) view.findViewById(R.id.pb_articles_home);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView_predictlist_home);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata_home);

        // Pull-to-refresh is off; a failed or empty load is retried by tapping tv_nodata instead.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        loadLebiData();
        tv_nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLebiData();
            }
        });

        // 公告
        viewPager_Announcement = (AutoScrollViewPager) view.findViewById(R.id.viewPager_gonggao);
        // The announcement pager advances every 4500 ms.
        viewPager_Announcement.setInterval(4500);
        viewPager_Announcement.startAutoScroll();
        viewPager_Announcement.setCurrentItem(0);
        getAnnouncementData();

        return view;
    }

    /**
     * The checked button is drawn at 13 sp with fake bold and all others at 12 sp without it, so
     * this must run again after each change of selection.
     */
    private void resetLottypes() {
        for (int i = 0; i < rg_type.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rg_type.getChildAt(i);

            if (rb.isChecked()) {
                rb.setTextSize(13);
                rb.getPaint().setFakeBoldText(true);
            } else {
                rb.setTextSize(12);
                rb.getPaint().setFakeBoldText(false);
            }
        }
    }

    private void updateLotTypeSelectedMenuItem() {
        // The loop stops at the first match, so if a lotid appears twice, the first index wins.
        List<String> lotTypeLotids = CommonUtil.arrayToList(Constant.lotidArrayForLebiWithSJH);
        // If the lotid is not among the menu's lotids, lotTypeSelectedMenuItem keeps its previous
        // value, which starts at 0.
        for (int i = 0; i < lotTypeLotids.size(); i++) {
            if (lotTypeLotids.get(i).equals(lotid)) {
                lotTypeSelectedMenuItem = i;
                break;
            }
        }

        // Posted so that the buttons have measured widths. It sums the widths of the buttons
        // before the selected one and scrolls 30 px short of that sum: with three 100 px buttons
        // before index 3 the target is 270; for index 0 it is -30.
        rg_type.post(new Runnable() {
            @Override
            public void run() {
                int scrollFix = 0;
                int widthFix = 30;
                for (int i = 0; i < rg_type.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) rg_type.getChildAt(i);
                    if (i == lotTypeSelectedMenuItem) {
                        hs_lotnames.scrollTo(scrollFix - widthFix, 0);
                        break;
                    }
                    scrollFix += rb.getMeasuredWidth();
                }
            }
        });
    }

    /**
     * kpiSelectedMenuItem indexes the parallel arrays kpis and kpinames, and is also the item the
     * pop-up menu opens with.
     */
    private PopmenuView kpiPopmenuView;
    private IconButton ib_kpi, ib_more;
    private int kpiSelectedMenuItem = 0;
    private String[] kpis, kpinames;
    private String lotid;
    private String kpi, kpiname;


    /**
     * Fetches the kpi codes and names for the current lotid with the fixed "arcs" and "tt"
     * arguments, hides the entry block when there are none, and makes kpi, kpiname and
     * kpiSelectedMenuItem agree with the new list.
     */
    private void updateKPI() {
        kpis = CommonUtil.getNewKpiByLotid(getActivity(), this.lotid, "arcs", "tt", false);
        kpinames = CommonUtil.getNewKpiNameByLotid(getActivity(), this.lotid, "arcs", "tt", false);
        ll_lebiad.setVisibility(kpis == null || kpis.length == 0 ? View.GONE : View.VISIBLE);
        // The stored value is only consulted when kpi is empty, so a kpi already set in memory is
        // checked first.
        if (StringUtils.isEmpty(kpi))
            kpi = PreferencesUtils.getString(getActivity(), "kpi_" + "HomeFragment" + "_" + this.lotid);
        boolean isKpiinKpis = false;
        if (!StringUtils.isEmpty(kpi)) {
            for (int i = 0; i < kpis.length; i++) {
                if (kpis[i].equals(kpi)) {
                    isKpiinKpis = true;
                    break;
                }
            }
        }
        // A kpi missing from the list is replaced by the first entry: with kpis {"a","b"} and a
        // stored "c", kpi becomes "a" and the index 0. A kpi found in the list keeps its code and
        // gets its matching name and index.
        if (!isKpiinKpis && kpis.length > 0) {
            kpi = kpis[0];
            kpiname = kpinames[0];
            kpiSelectedMenuItem = 0;
        } else {
            for (int i = 0; i < kpis.length; i++) {
                if (kpis[i].equals(kpi)) {
                    kpiname = kpinames[i];
                    kpiSelectedMenuItem = i;
                    break;
                }
            }
        }
        // The text ends in an Iconify token that IconButton draws as a down chevron; when kpis is
        // empty, kpiname keeps whatever value it had before.
        ib_kpi.setText(kpiname + " {fa-chevron-down}");
        // With no names the method returns before building a menu, so any kpiPopmenuView built for
        // an earlier lotid stays assigned.
        if (kpinames == null || kpinames.length == 0) return;
        // The 4 passed here is the menu id that popupmenuClickListener switches on. Both must
        // stay equal, or selections are ignored.
        kpiPopmenuView = new PopmenuView(getActivity(), ib_more, CommonUtil.arrayToList(kpinames), popupmenuClickListener, kpiSelectedMenuItem, 4, PopmenuView.MENU_STYLE_GRID);

    }

    /**
     * Reacts to a pick in the kpi menu: it closes the menu, updates the kpi fields and the button
     * label, saves the choice and reloads the list.
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            switch (menuId) {
                // Matches the menu id given to the kpi PopmenuView. The choice is saved per
                // lotid, so each lottery type remembers its own kpi.
                case 4:
                    kpiPopmenuView.dismiss();
                    kpiSelectedMenuItem = position;
                    kpi = kpis[position];
                    kpiname = kpinames[position];
                    ib_kpi.setText(kpiname + " {fa-chevron-down}");
                    PreferencesUtils.putString(getActivity(), "kpi_" + "HomeFragment" + "_" + lotid, kpi);
                    // Reloads the list right away so it matches the new kpi.
                    loadLebiData();
                    break;
            }
        }

        @Override
        public void closeMenu(int menuId) {

        }
    };

    /**
     * Shows the spinner and hides both the list and the no-data text, then posts the request. The
     * branch for request code 3 in requestReceiver undoes these states. The request asks for page
     * 1 with 5 items for the converted lotid and the current kpi, with ism fixed at 2.
     */
    private void loadLebiData() {
        pb_articles.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parametersBody = CommonUtil.getCommonParameters(getActivity());
        parametersBody.add(new BasicNameValuePair("lotid", LotteryNumberUtils.changeAsLebiLotid(lotid)));
        parametersBody.add(new BasicNameValuePair("num", "5"));
        parametersBody.add(new BasicNameValuePair("page", "1"));
        parametersBody.add(new BasicNameValuePair("ism", "2"));
        parametersBody.add(new BasicNameValuePair("kpi", kpi));
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // The body parameters are joined into one string and encoded with a fixed key, and the
        // server gets only that single "code" parameter.
        parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parametersBody), "LEBI_URLCODE_API")));
        // Request code 3 routes the reply to the article branch of requestReceiver.
        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(getActivity()) + "/Articles/list/", 3, parameters, requestReceiver, APPSUtil.getUserAgent(getActivity()));
    }

    /**
     * Calls APPSUtil.showAD and does not use the result it returns.
     */
    private void refreshAD() {
        APPSUtil.showAD();
    }

    /**
     * bannerLoadTimes counts banner posts and caps retries after a failed reply at three;
     * bannerLoaded stops any further banner request once a reply has been stored.
     */
    private int bannerLoadTimes = 0;
    private boolean bannerLoaded = false;
    /**
     * Index into the lottery type arrays; it equals the checked radio id minus 10000 and starts at
     * 0.
     */
    private int lotTypeSelectedMenuItem = 0;
    private PredictArticle predictArticle;
    /**
     * Reused across replies and cleared at the start of each article reply, so a new reply
     * replaces the list rather than adding to it.
     */
    private final List<Article> predictArticleList = new ArrayList<>();
    private HometListAdapter predictListAdapter;

    /**
     * Sizes the banner to the screen width with a 44:14 ratio in integer math: a 1080 px width
     * gives a height of 15120 / 44 = 343. It also binds viewPager and indic, which parseJson
     * needs, and starts a 10 s auto-scroll.
     */
    private void intiBanner() {
        int screenWidth = Utils.getScreenWidth(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                screenWidth, screenWidth * 14 / 44);
        lp.setMargins(0, 0, 0, 0);
        rl_banner.setLayoutParams(lp);
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
        indic = (CirclePageIndicator) view.findViewById(R.id.viewflowindic);
        indic.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setInterval(10000);
        viewPager.startAutoScroll();
        viewPager.setCurrentItem(0);
    }

    /**
     * Once a reply has been stored it returns at once. When online it posts with request code 1
     * and counts the attempt; when offline it parses the last cached body instead. Any exception
     * is printed and swallowed.
     */
    private void getBannerData() {
        if (bannerLoaded) return;
        try {
            if (CommonUtil.isConnecting(getActivity())) {
                ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
                List<NameValuePair> parametersBody = CommonUtil.getCommonParametersWithUser(getActivity());
                List<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parametersBody), "LEBI_URLCODE_API")));
                String url = ConstantsURL.getLebi_Base_Url(getActivity()) + "/News/list";
                connectionHelper.httpPost(url, 1, parameters, requestReceiver, APPSUtil.getUserAgent(getActivity()));
                bannerLoadTimes++;
            } else {
                String poi_content = PreferencesUtils.getString(getActivity(),
                        "preference_lottery_number_banner");
                parseJson(poi_content, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One callback serves all requests; each branch treats status 10200 with a non-empty body as
     * success.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            if (requestCode == 1 && status == 10200 && body != null && body.length() > 0) {
                try {

                    // The body is cached only after parseJson returns, and it becomes the offline
                    // fallback in getBannerData.
                    parseJson(body, requestCode);

                    PreferencesUtils.putString(getActivity(),
                            "preference_lottery_number_banner", body);
                    bannerLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Retries while fewer than three posts have been counted, each retry itself
                    // adding to the count.
                    if (bannerLoadTimes < 3)
                        getBannerData();
                }
            } else if (requestCode == 11 && status == 10200 && body != null && body.length() > 0) {
                try {

                    // Same pattern as the banners: parse, cache under "preference_announcement",
                    // then mark as loaded so getAnnouncementData stops requesting.
                    parseAnnouncementJson(body);

                    PreferencesUtils.putString(getActivity(),
                            "preference_announcement", body);
                    announcementLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (announcementLoadTimes < 3)
                        getAnnouncementData();
                }
            } else if (requestCode == 2 && status == 10200 && body != null && body.length() > 0) {
                try {
                    // Reads at most four entries (indices 0 to 3), each written into the same
                    // tv_user_name view, so the last parsed name is the one shown.
                    JSONArray jArr = JSONArray.parseArray(body);
                    for (int i = 0; i < jArr.size(); i++) {
                        if (i > 3) break;
                        Expert menu = JSON.parseObject(jArr.getString(i), Expert.class);
                        TextView tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
                        tv_user_name.setText(menu.getEname());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                // The spinner is hidden on every reply to request 3, whether it succeeded or failed.
                pb_articles.setVisibility(View.GONE);
                if (status == 10200 && body != null && body.length() > 0) {
                    try {
                        // predictArticle is replaced by each reply; a parse failure drops into the
                        // catch below and shows the no-data text.
                        predictArticleList.clear();
                        predictArticle = JSON.parseObject(body, PredictArticle.class);
                        boolean isHaveData = predictArticle.getList() != null && predictArticle.getList().size() > 0;
                        if (isHaveData) {
                            // A new adapter is built per reply with the lotid and kpiname current
                            // when the reply arrives, not when the request was sent.
                            predictListAdapter = new HometListAdapter(getActivity(), lotid, kpiname);
                            predictListAdapter.setBangd("10");
                            listView.setAdapter(predictListAdapter);

                            // 添加数据
                            int addCount = predictArticle.getList().size();
                            // At most 30 articles are taken. Articles with no eids get a running
                            // number in col: if items 0 and 2 lack eids, they get "1" and "2" and
                            // item 1 keeps its own col.
                            int nonum = 1;
                            for (int i = 0; i < addCount; i++) {
                                if (i == 30) break;
                                Article article = predictArticle.getList().get(i);
                                if (article.getEids() == null || article.getEids().length() <= 0) {
                                    article.setCol("" + nonum);
                                    nonum++;
                                }
                                predictArticleList.add(article);
                            }

                            predictListAdapter.setData(predictArticleList, true);

                            listView.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            // Sets the list height from its children once the data is in the
                            // adapter; it must follow setData so the children exist to be
                            // measured.
                            Utils.setListViewHeightBasedOnChildren(listView.getRefreshableView(), listView);
                        } else {
                            listView.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listView.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Handles only type 1, banners: it replaces lotteryNumberBanners, then gives the indicator the
     * dot count and the pager a looping adapter. It relies on intiBanner having bound indic and
     * viewPager. Blank input returns with no change; parse errors are logged with the body in the
     * tag.
     */
    private void parseJson(String responseBody, int type) {
        if (StringUtils.isBlank(responseBody)) return;
        try {
            JSONArray jArr = JSONArray.parseArray(responseBody);
            if (type == 1) {
                lotteryNumberBanners.clear();
                for (int i = 0; i < jArr.size(); i++) {
                    LotteryNumber menu = JSON.parseObject(jArr.getString(i),
                            LotteryNumber.class);
                    lotteryNumberBanners.add(menu);
                }
                if (null != lotteryNumberBanners && lotteryNumberBanners.size() > 0) {
                    indic.setViewPager(lotteryNumberBanners.size());
                    viewPager.setAdapter(new LotteryNumberBannerAdapter(lotteryNumberBanners).setInfiniteLoop(true));
                }
            }
        } catch (Exception e) {
            Log.d("parse json: " + responseBody + ",", e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            MobclickAgent.onEvent(getActivity(), "main");
            if (customGroup != null)
                customGroup.initData(false);
            // Guards the login and the reload, which both need a live activity context.
            if (getActivity() != null && !getActivity().isFinishing()) {
                LoginRegisterUtils loginUtils = new LoginRegisterUtils(getActivity());
                loginUtils.backgroundLogin();
                loadLebiData();
            }
            refreshAD();
        }
    }

    /**
     * Keeps the indicator in step with the looping pager by reducing the position modulo the
     * banner count: position 7 with 3 banners lights dot 1.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(final int position) {
            // Returns early on an empty list, which also avoids a modulo by zero.
            if (lotteryNumberBanners.size() == 0) return;
            indic.setCurrentItem(position % lotteryNumberBanners.size());
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * Builds one item_home row per call without reusing convertView, setting its title text and
     * logo resource from the Menu item.
     */
    class MenusAdapter extends LCBaseAdapter<Menu> {
        private static final String TAG = "MenusAdapter";

        private final Context context;

        public MenusAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Menu item = getData(position);

            View v;
            ViewHolder holder;
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_home, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
            holder.titleTextView.setText(item.getTitle());
            holder.logoImageView.setImageResource(item.getLogo());
            return v;
        }

        void log(String msg) {
            Log.d(TAG, "" + msg);
        }

        class ViewHolder {
            View rootView;
            TextView titleTextView;
            ImageView logoImageView;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.titleTextView = (TextView) findView(R.id.tv_title);
                this.logoImageView = (ImageView) findView(R.id.iv_logo);
            }

            public View findView(int id) {
                return rootView.findViewById(id);
            }
        }
    }

    /**
     * Holds the list it is given and its size taken at construction; getCount, getPosition and
     * getView map each page onto that list.
     */
    class LotteryNumberBannerAdapter extends RecyclingPagerAdapter {
        private class ViewHolderBanner {
            private final ImageView imageView;
            private final ProgressBar progressBar;
            View rootView;

            public ViewHolderBanner(View rootView) {
                this.rootView = rootView;
                this.imageView = (ImageView) findView(R.id.image);
                this.progressBar = (ProgressBar) findView(R.id.progress);
            }

            public View findView(int id) {
                return rootView.findViewById(id);
            }
        }

        private boolean isInfiniteLoop;
        private final List<LotteryNumber> imageIdList;
        private final int size;

        public LotteryNumberBannerAdapter(List<LotteryNumber> imageIdList) {
            this.imageIdList = imageIdList;
            this.size = imageIdList.size();
            isInfiniteLoop = false;
        }

        /**
         * In loop mode the count is Integer.MAX_VALUE so the pager can go on scrolling, and
         * getPosition folds each page back onto the real list.
         */
        @Override
        public int getCount() {
            // Infinite loop
            return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
        }

        /**
         * get really position
         */
        private int getPosition(int position) {
            // For example, with a size of 4, position 10 maps to item 2.
            return isInfiniteLoop ? position % size : position;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {

            final LotteryNumber lotteryNumber = imageIdList.get(getPosition(position));

            ViewHolderBanner holder;
            // A recycled page keeps its holder in the tag, so only new pages are inflated.
            if (view == null) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_lotterynumber_banner, container, false);
                holder = new ViewHolderBanner(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolderBanner) view.getTag();
            }

            // The image loads through Glide bound to the host activity.
            Glide.with(getActivity()).load(lotteryNumber.getPic()).into(holder.imageView);

            // A new listener is set on each bind so that a recycled page opens the banner it now
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lotteryNumber != null) {
                        bannerClick(lotteryNumber);
                    }
                }
            });

            return view;
        }

        /**
         * @return the isInfiniteLoop
         */
        public boolean isInfiniteLoop() {
            return isInfiniteLoop;
        }

        /**
         * @param isInfiniteLoop the isInfiniteLoop to set
         */
        public LotteryNumberBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
            // Returns this so the adapter can be built and set in one expression, as parseJson
            // does.
            this.isInfiniteLoop = isInfiniteLoop;
            return this;
        }
    }

    /**
     * Records the "banner" event, then opens the in-app news page by id when the url is blank, or
     * the external link screen with that url otherwise.
     */
    public void bannerClick(LotteryNumber lotteryNumber) {
        MobclickAgent.onEvent(getActivity(), "banner");
        if (StringUtils.isBlank(lotteryNumber.getUrl())) {
            Intent intent = new Intent(getActivity(), NewsContentActivity.class);
            intent.putExtra("id", lotteryNumber.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ExternalLinksActivity.class);
            intent.putExtra("url", lotteryNumber.getUrl());
            startActivity(intent);
        }
    }

    /**
     * All three tiles record the same "lbmr" event before the id decides which activity starts.
     */
    public void onClickView(View view) {
        MobclickAgent.onEvent(getActivity(), "lbmr");
        if (view.getId() == R.id.rl_mingren1) {
            Intent intent = new Intent(getActivity(), WebTeYaoAPPActivity.class);
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.rl_mingren2) {
            Intent intent = new Intent(getActivity(), MingrenGridActivity.class);
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.rl_mingren3) {
            Intent intent = new Intent(getActivity(), MingrenRankActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private AutoScrollViewPager viewPager_Announcement;
    /**
     * Same roles as the banner counters: announcementLoadTimes caps retries at three and
     * announcementLoaded stops further requests.
     */
    private int announcementLoadTimes = 0;
    private boolean announcementLoaded = false;

    /**
     * Mirrors getBannerData but uses the API base url, the LECAI_API encoding key and request code
     * 11, and falls back to the cached announcement body when offline.
     */
    private void getAnnouncementData() {
        if (announcementLoaded) return;
        try {
            if (CommonUtil.isConnecting(getActivity())) {
                ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
                List<NameValuePair> parametersBody = CommonUtil.getCommonParametersWithUser(getActivity());
                List<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parametersBody), ConstantsURL.LECAI_API)));
                String url = ConstantsURL.getAPI_Base_Url(getActivity()) + "apinew/arts/_list/9/all/0/0/app";
                connectionHelper.httpPost(url, 11, parameters, requestReceiver, APPSUtil.getUserAgent(getActivity()));
                announcementLoadTimes++;
            } else {
                String poi_content = PreferencesUtils.getString(getActivity(),
                        "preference_announcement");
                parseAnnouncementJson(poi_content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON object with a "list" array; a body without "list" leaves the pager as it was.
     * A new list and adapter are built per call, and the adapter is only set when at least one
     * entry was read.
     */
    private void parseAnnouncementJson(String responseBody) {
        if (StringUtils.isBlank(responseBody)) return;
        try {
            List<Announcement> announcementList = new ArrayList<>();
            JSONObject resultObj = JSON.parseObject(responseBody);
            if (resultObj.containsKey("list")) {
                JSONArray jArr = resultObj.getJSONArray("list");
                announcementList.clear();
                for (int i = 0; i < jArr.size(); i++) {
                    Announcement menu = JSON.parseObject(jArr.getString(i),
                            Announcement.class);
                    announcementList.add(menu);

                    // The break comes after the add, so at most five entries (indices 0 to 4) are
                    // kept.
                    if (i == 4)
                        break;
                }

                if (announcementList.size() > 0)
                    viewPager_Announcement.setAdapter(new AnnouncementAdapter(announcementList).setInfiniteLoop(true));
            }

        } catch (Exception e) {
            Log.d("parse json: " + responseBody + ",", e.getMessage());
        }
    }

    /**
     * Like the banner adapter, but each page shows an announcement title and opens a web page when
     * tapped.
     */
    class AnnouncementAdapter extends RecyclingPagerAdapter {
        private class ViewHolderBanner {
            private final TextView tv_title;
            View rootView;

            public ViewHolderBanner(View rootView) {
                this.rootView = rootView;
                this.tv_title = (TextView) findView(R.id.tv_title);
            }

            public View findView(int id) {
                return rootView.findViewById(id);
            }
        }

        private boolean isInfiniteLoop;
        private final List<Announcement> announcementList;
        private final int size;

        public AnnouncementAdapter(List<Announcement> imageIdList) {
            this.announcementList = imageIdList;
            this.size = imageIdList.size();
            isInfiniteLoop = false;
        }

        @Override
        public int getCount() {
            // Infinite loop
            return isInfiniteLoop ? Integer.MAX_VALUE : announcementList.size();
        }

        /**
         * get really position
         */
        private int getPosition(int position) {
            // Pages reduce modulo the size taken at construction, so position 12 with 5
            // announcements shows item 2.
            return isInfiniteLoop ? position % size : position;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {

            final Announcement announcement = announcementList.get(getPosition(position));

            ViewHolderBanner holder;
            if (view == null) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_announcement_banner, container, false);
                holder = new ViewHolderBanner(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolderBanner) view.getTag();
            }


            // Emoji aliases in the title are turned into Unicode characters before display.
            holder.tv_title.setText(EmojiParser.parseToUnicode(announcement.getName()));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (announcement != null) {
                        // The web screen opens without requiring login; when the announcement has
                        // no url, a detail page url is built from its id instead.
                        Intent intent = new Intent(getActivity(), WebAPPActivity.class);
                        intent.putExtra("needLogin", false);
                        if (StringUtils.isEmpty(announcement.getUrl()))
                            intent.putExtra("url", "https://m.lottery.example/arts-m/detail-" + announcement.getId() + ".html");
                        else
                            intent.putExtra("url", announcement.getUrl());
                        getActivity().startActivity(intent);
                    }
                }
            });

            return view;
        }

        /**
         * @return the isInfiniteLoop
         */
        public boolean isInfiniteLoop() {
            return isInfiniteLoop;
        }

        /**
         * @param isInfiniteLoop the isInfiniteLoop to set
         */
        public AnnouncementAdapter setInfiniteLoop(boolean isInfiniteLoop) {
            this.isInfiniteLoop = isInfiniteLoop;
            return this;
        }
    }
}
