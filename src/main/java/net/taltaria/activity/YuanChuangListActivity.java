/*
 * Shows a paged list of original analysis articles. They are fetched from the server for one
 * lottery or one author, or read in full from the local favourites database when the archive extra
 * is set. onCreate resolves the lottery, then initView wires the pull-to-refresh list and the
 * lottery popup and makes the first getList call. In server mode the HTTP answer reaches
 * requestReceiver, which hands it to parseJson to append to articleList; in archive mode getList
 * fills articleList directly from greenDAO. The shared page counter and articleList size decide,
 * on each pull-up, whether another 20-item page is requested.
 */
package net.taltaria.activity;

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
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.YuanChuangListAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.model.Article;
import net.taltaria.model.LebiCommonDaoMasterHelper;
import net.taltaria.model.greendao.gen.ArticleDao;
import net.taltaria.model.greendao.gen.DaoMaster;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 原创列表页面
 */
public class YuanChuangListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {

    private PullToRefreshListView refreshListView;
    private YuanChuangListAdapter yuanChuangListAdapter;
    /**
     * Page number of the last request, starting at 1; it is stepped back by one when a request
     * fails.
     */
    private int page = 1;
    /**
     * Accumulates articles across pages and is shared by the adapter, item clicks and the detail
     * screen, so positions in it match list rows.
     */
    private List<Article> articleList = new ArrayList<>();
    private TextView tv_nodata, tv_title;
    private ImageView iv_updown, iv_archive;

    private String lotid = "3d", lotname, archive /* 从收藏中获取的var */, ename;

    private ArticleDao articleDao; // 本地数据库读写
    private PopmenuView lotTypePopmenuView;
    /**
     * Index into getMenuList that the lottery popup shows as selected.
     */
    private int lotTypeSelectedMenuItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuanchuang_list);
        MobclickAgent.onEvent(this, "fenxi");
        super.setBackButton(this);
        super.setNewVersion("https://m.lottery-portal.example/arts-m/list-1-all-0-0.html", null, false, "原创分析新版");

        Intent intent = getIntent();
        // The lottery comes first from the intent, then from the value saved by the last menu
        // choice (keyed by this class name), and finally falls back to "3d".
        lotid = intent.getStringExtra("lotid");
        ename = intent.getStringExtra("ename");
        archive = intent.getStringExtra("archive");
        if (StringUtils.isBlank(lotid)) {
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + this.getClass().toString());
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }
        if (lotTypeSelectedMenuItem == 0) {
            // The intent value is only a default; updateLotTypeSelectedMenuItem replaces it when
            // lotname matches a menu title.
            lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem", lotTypeSelectedMenuItem);
        }

        lotname = LotteryNumberUtils.getLotnameByLotid(lotid);
        // Must run after lotname is set and before initView, because the popup is built with the
        // selected index.
        updateLotTypeSelectedMenuItem();

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In archive mode the list is read again from the database each time the screen resumes,
        // once it holds data.
        if (articleList != null && articleList.size() > 0 && archive != null) {
            page = 1;
            getList(page);
        }
    }

    /**
     * Finds the menu title equal to lotname and stores its index; with no match the previous index
     * is kept.
     */
    private void updateLotTypeSelectedMenuItem() {
        if (!StringUtils.isBlank(lotid)) {
            ArrayList<String> menuList = getMenuList();
            for (int i = 0; i < menuList.size(); i++) {
                if (menuList.get(i).equals(lotname)) {
                    lotTypeSelectedMenuItem = i;
                    return;
                }
            }
        }
    }

    private void initView() {
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(lotname);
        // Archive and author views hide the arrow and get no click listeners on the title, arrow
        // or archive icon, so the lottery cannot be changed there.
        if (archive != null || ename != null) {
            iv_updown.setVisibility(View.GONE);
            tv_title.setText("我收藏的原创分析");
        } else {
            iv_archive = (ImageView) findViewById(R.id.iv_more);
            iv_archive.setVisibility(View.VISIBLE);
            iv_archive.setImageResource(R.drawable.icon_archive_white);
            iv_archive.setOnClickListener(this);
            iv_updown.setOnClickListener(this);
            tv_title.setOnClickListener(this);
        }

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);
        // The second argument is true only when no author name was passed.
        yuanChuangListAdapter = new YuanChuangListAdapter(this, StringUtils.isBlank(ename));
        refreshListView.setAdapter(yuanChuangListAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restores pull-up, which parseJson may have switched off after a short first
                // page.
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 加载下一页
                if (articleList == null || articleList.size() == 0) {
                    page = 1;
                    getList(page);
                } else if ((page > 1 && articleList.size() > 0
                        && articleList.size() % 20 != 0)) {
                    Toast.makeText(YuanChuangListActivity.this, "数据已经全部加载", Toast.LENGTH_SHORT)
                            .show();
                    // The refresh indicator is closed after 200 ms instead of right away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshListView.onRefreshComplete();

                        }
                    }, 200);
                } else {
                    // 每页20条，满页时才继续加载
                    if (articleList.size() % 20 == 0) {
                        // A full page suggests more data. Example: 40 items means pages 1 and 2
                        // were full, so page 3 is requested.
                        page++;
                        getList(page);
                    }
                }
            }
        });

        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top),
                getMenuList(), popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);
        // Author mode puts the author name in the title and disables it, replacing the favourites
        // title set above.
        if (!StringUtils.isEmpty(ename)) {
            iv_updown.setVisibility(View.GONE);
            iv_updown.setEnabled(false);
            tv_title.setText(ename);
            tv_title.setEnabled(false);
        }
        // 启动加载框：
        super.startProgress(this);

        getList(1);
    }

    /**
     * The order of these titles defines the popup indexes; a chosen title is also turned into a
     * lottery id with getLotidByTitle.
     */
    private ArrayList<String> getMenuList() {
        ArrayList<String> menuList = new ArrayList<String>();
        menuList.add("福彩3D");
        menuList.add("双色球");
        menuList.add("快乐8");
        menuList.add("七乐彩");
        menuList.add("排列3");
        menuList.add("大乐透");
        menuList.add("排列5");
        menuList.add("7星彩");
        return menuList;
    }

    /**
     * Turned off while a lottery change is loading and turned back on by parseJson or after a
     * failed response.
     */
    private void enableWidgets(boolean enable) {
        iv_updown.setEnabled(enable);
        tv_title.setEnabled(enable);
    }

    private void getList(int pageIndex) {

        if (archive != null) {
            // Favourites are loaded in one query, newest Dbid first, so pulling is disabled and
            // page is ignored.
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            try {
                LebiCommonDaoMasterHelper lebiCommonDaoMasterHelper = new LebiCommonDaoMasterHelper(this, "GREEN_DAO_DATABASE_NAME", null);
                articleDao = new DaoMaster(lebiCommonDaoMasterHelper.getWritableDatabase()).newSession().getArticleDao();
                QueryBuilder<Article> articleQueryBuilder = articleDao.queryBuilder();
                articleQueryBuilder.orderDesc(ArticleDao.Properties.Dbid);
                articleList = articleQueryBuilder.build().list();
                // The helper is closed after the query, and articleDao is rebuilt on every call.
                lebiCommonDaoMasterHelper.close();
                yuanChuangListAdapter.setData(articleList, true);
                if (articleList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the query throws, so the refresh indicator and progress dialog always
            // close.
            refreshListView.onRefreshComplete();
            super.stopProgress();
        } else {

            if (pageIndex == 1) {
                // Page 1 empties the list first, so a reload replaces results instead of appending
                // to them.
                articleList.clear();
                yuanChuangListAdapter.setData(articleList, true);
            }

            // Request code 0 is what parseJson handles; the reply arrives later through
            // requestReceiver.
            ConnectionHelper.obtainInstance().httpGet(getUrl(pageIndex), 0,
                    requestReceiver, userAgent);
        }
    }

    private String getUrl(int pageIndex) {
        String baseUrl;
        if (ename != null) {
            // Author mode pages with p, lottery mode with page. Example: lotid "3d" and page 2
            // give "paper.php?action=list&lotid=3d&page=2" after the base URL.
            baseUrl = ConstantsURL.getLotNumber_Base_Url(YuanChuangListActivity.this) + "authorlist.php?author={ENAME}&p={PAGE}";
            return baseUrl.replace("{ENAME}", ename).replace("{PAGE}", pageIndex + "");
        } else {
            baseUrl = ConstantsURL.getLotNumber_Base_Url(YuanChuangListActivity.this) + "paper.php?action=list&lotid={LOTID}&page={PAGE}";
            return baseUrl.replace("{LOTID}", lotid).replace("{PAGE}", pageIndex + "");
        }
    }

    private void parseJson(String result, int whichRequest) {

        if (StringUtils.isBlank(result)) {
            return;
        }
        switch (whichRequest) {
            case 0: {
                try {
                    // Each array element is parsed again into an Article and appended; if parsing
                    // fails partway, the articles added before the failure stay in the list.
                    JSONArray jsonArray = JSON.parseArray(result);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        Article article = JSON.parseObject(jsonArray.getString(i), Article.class);
                        articleList.add(article);
                    }
                    yuanChuangListAdapter.setData(articleList, true);
                    if (articleList.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                    }
                    if (page == 1) {
                        // A first page with fewer than 20 items means nothing more exists, so only
                        // pull-down is left enabled.
                        if (articleList.size() > 0 && articleList.size() % 20 != 0) {
                            ToastUtils.toast(this, "已经全部加载！");
                            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                } catch (Exception e) {
                    Log.d("parse json: " + result + "," , e.getMessage());
                }
            }
            break;
        }

        enableWidgets(true);
    }

    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            // Only menu 2 changes the lottery. Any click still shows progress, disables the title
            // and arrow, and reloads page 1. They are enabled again when the response arrives.
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotTypeSelectedMenuItem = position;

                lotid = LotteryNumberUtils.getLotidByTitle(title);
                lotname = title;
                PreferencesUtils.putString(YuanChuangListActivity.this, "PreferenceLastTimeLotid_"
                        + YuanChuangListActivity.this.getClass().toString(), lotid);
                tv_title.setText(title);
            }

            YuanChuangListActivity.super.startProgress(YuanChuangListActivity.this);
            enableWidgets(false);
            page = 1;
            getList(page);
        }

        @Override
        public void closeMenu(int menuId) {
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
                // Hands the same list to the adapter again when the popup closes without a reload.
                yuanChuangListAdapter.setData(articleList, true);
            }
        }
    };

    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {

            // Only status 10200 with a non-empty body is parsed; anything else counts as a
            // failure.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(YuanChuangListActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                if (page > 1) {
                    // Stepping back lets the next pull-up ask for the same page again. Example:
                    // page 3 fails, page becomes 2, the list still holds 40 items, so the next
                    // pull-up requests page 3.
                    page--;
                }
                enableWidgets(true);
            }
            // Runs after success and failure alike, so the pull indicator and progress dialog
            // never stay open.
            refreshListView.onRefreshComplete();
            YuanChuangListActivity.super.stopProgress();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List view positions are one higher than indexes in articleList, so the position is
        // lowered by one before the lookup.
        Article article = articleList.get(position - 1);
        if (article != null) {
            openContent(article, position - 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the checks below cover only the title, arrow and
        // archive icon.
        super.onClick(v);
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.iv_more) {
            // The archive icon opens another instance of this screen in favourites mode.
            Intent intent = new Intent(this, YuanChuangListActivity.class);
            intent.putExtra("archive", "true");
            startActivity(intent);
        }
    }

    public void openContent(Article article, int index) {
        Intent intent = new Intent(this, YuanChuangActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("articleIndex", index);
        // The whole list and the tapped index are passed so the detail screen can move between
        // articles.
        intent.putExtra("articleList", (Serializable) articleList);
        startActivity(intent);
    }

}
