/*
 * Shows a paged, pull-to-refresh list of articles for one lottery type, taken from the intent
 * extra, else the last saved choice, else "3d". onCreate resolves lotid and lotname, initView
 * wires the list and sends the first request, and getList posts an encoded page request whose
 * reply reaches requestReceiver. That receiver hands successful bodies to parseJson, which appends
 * them to articleList. Picking a type in the title popup saves the lotid, clears the list and
 * reloads page 1. Pulling down reloads page 1, and pulling up asks for the next page while the
 * list length is a multiple of 20; page, articleList and the enabled state of the title widgets
 * are shared by all these paths.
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

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.adapter.lebi.MingrenListAdapter;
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
import net.taltaria.model.Expert;

import org.apache.http.message.BasicNameValuePair;

public class MingrenListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * lotid is sent with every request and stored as the last choice; lotname is the label matched
     * against the lottery-type menu entries.
     */
    private String lotid;
    private String lotname;
    private TextView tv_title;
    private ImageView iv_updown;
    private PopmenuView moreMenuView;
    private PopmenuView lotTypePopmenuView;

    private PullToRefreshListView refreshListView;
    private MingrenListAdapter mingrenListAdapter;

    /**
     * One-based number of the page last requested; it is rolled back when a later page fails or
     * comes back empty.
     */
    private int page = 1;

    private final ReplyGeneration listGeneration = new ReplyGeneration();

    /**
     * The single list the adapter shows; replies append to it and onItemClick indexes into it.
     */
    private final List<Article> articleList = new ArrayList<Article>();
    /**
     * Index of the current type in CommonUtil.getMingrenLotNameList, passed to the popup so that
     * entry is marked when shown.
     */
    private int lotTypeSelectedMenuItem = 0;

    /**
     * Shared by both popups: menuId 2 is the lottery-type grid and menuId 1 the more menu,
     * matching the ids each PopmenuView was built with.
     */
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotTypeSelectedMenuItem = position;

                // A new lottery type starts from page 1 with an empty list. Title and arrow stay
                // disabled until the response arrives.
                lotid = LotteryNumberUtils.getLotidByTitle(title);
                // In lotid, "p3" and "p5" become "pl3" and "pl5" before it goes into the address,
                // so "p5" yields "pl5".
                setNewVersion("https://m.lottery.example/l-t-i-" +
                        lotid.replace("p3", "pl3").replace("p5", "pl5") +
                        "-ty-0-time-180-0-50_100,20_49,0_19-0-0.html", "", true, "特邀名人新版");
                lotname = title;

                // The key includes the class name, and onCreate reads the same key, so the choice
                // made here is restored on the next launch.
                PreferencesUtils.putString(MingrenListActivity.this, "PreferenceLastTimeLotid_" +
                        MingrenListActivity.this.getClass().toString(), lotid);

                tv_title.setText(title);

                MingrenListActivity.super.startProgress(MingrenListActivity.this);

                articleList.clear();
                mingrenListAdapter.setData(articleList, true);

                enableWidgets(false);
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                // next() is called before the first page for the new type is requested, so getList
                // passes the receiver through the advanced generation.
                listGeneration.next();

                page = 1;
                getList(page);

            } else if (menuId == 1) {
                moreMenuView.dismiss();

                // Positions 0 and 1 follow the order in which initMenu adds its two entries.
                if (position == 0) {
                    Intent intent = new Intent(MingrenListActivity.this, MingrenGridActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(MingrenListActivity.this, MingrenRankActivity.class);
                    startActivity(intent);
                }

            }
        }

        @Override
        public void closeMenu(int menuId) {
            // Only the type grid has an arrow to reset; closing the more menu needs nothing.
            if (menuId == 2) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }

        }
    };

    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only status 10200 with a non-empty body is parsed. Any other result shows the
            // network toast.
            if (status == 10200 && body != null && body.length() > 0) {
                parseJson(body, requestCode);
            } else {
                ToastUtils.toast(MingrenListActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                // Rolling back lets the next pull-up retry the same page: a failed page 3 leaves
                // page at 2, and the next pull-up raises it to 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                enableWidgets(true);
            }
            // These run on both branches, so the spinner and progress indicator stop whether or
            // not the reply parsed.
            refreshListView.onRefreshComplete();
            MingrenListActivity.super.stopProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebi_mingren_list);

        MobclickAgent.onEvent(this, "mrtj");

        // Fallback order: intent extra, then the saved preference, then "3d".
        lotid = getIntent().getStringExtra("lotid");
        if (StringUtils.isBlank(lotid)) {
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + this.getClass().toString());
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }

        super.setBackButton(this);

        // lotname is derived from lotid, so a saved or default lotid still gets a title and a menu
        // match.
        lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);

        // Must run after lotname is set and before initView builds the type popup with the
        // resulting index.
        updateLotTypeSelectedMenuItem();

        // The "-3d-" segment of the template is replaced with the rewritten lotid, so lotid "p3"
        // gives "-pl3-".
        String url = "https://m.lottery.example/l-t-i-3d-ty-order-all-180-0-50_100,20_49,0_19-0-0.html".replaceAll("-3d-", "-" + lotid.replace("p3", "pl3").replace("p5", "pl5") + "-");
        super.setNewVersion(url, "", true, "特邀名人新版");

        initView();
        initMenu();
    }

    private void initMenu() {
        ArrayList<String> menus = new ArrayList<String>();
        menus.add("名人列表");
        menus.add("名人排行");
        moreMenuView = new PopmenuView(MingrenListActivity.this, findViewById(R.id.ib_more), menus, popupmenuClickListener, -1, 1, PopmenuView.MENU_STYLE_LIST);
    }

    /**
     * Linear search by label. If lotname matches no entry, the index keeps its previous value,
     * initially 0.
     */
    private void updateLotTypeSelectedMenuItem() {
        if (!StringUtils.isBlank(lotid)) {
            ArrayList<String> mingrenLotNameList = CommonUtil.getMingrenLotNameList();
            for (int i = 0; i < mingrenLotNameList.size(); i++) {
                if (mingrenLotNameList.get(i).equals(lotname)) {
                    lotTypeSelectedMenuItem = i;
                    return;
                }
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_results);
        refreshListView.setOnItemClickListener(this);
        mingrenListAdapter = new MingrenListAdapter(this, lotid + "_stararc_toll");

        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        // Clicks on the arrow, the title and the more button all land in onClick below.
        iv_updown.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setOnClickListener(this);
        tv_title.setText(lotname);

        findViewById(R.id.ib_more).setOnClickListener(this);

        refreshListView.setAdapter(mingrenListAdapter);

        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first keeps page 1 from being appended to old rows. Mode.BOTH is
                // restored because parseJson may have narrowed it to PULL_FROM_START.
                articleList.clear();
                mingrenListAdapter.setData(articleList, true);
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded yet, a pull-up behaves like a fresh first load.
                if (articleList == null || articleList.size() == 0) {
                    page = 1;
                    getList(page);
                } else {
                    // Twenty articles per page is assumed. A total that is not a multiple of 20
                    // means the last page has arrived, so the pull only closes its
                    // spinner. The short delay gives the refresh view time to finish starting
                    // before it is completed.
                    if (articleList.size() > 0 && articleList.size() % 20 != 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView.onRefreshComplete();
                            }
                        }, 200);
                    } else {
                        // For example, 40 articles means two full pages, so page becomes 3. With
                        // 35 articles the branch above only closes the spinner.
                        if (articleList.size() % 20 == 0) {
                            page++;
                            getList(page);
                        }
                    }
                }
            }
        });

        // Built after onCreate computed lotTypeSelectedMenuItem, so the initial highlight matches
        // the starting type.
        lotTypePopmenuView = new PopmenuView(MingrenListActivity.this, findViewById(R.id.rl_top), CommonUtil.getMingrenLotNameList(), popupmenuClickListener, lotTypeSelectedMenuItem, 2, PopmenuView.MENU_STYLE_GRID);

        super.startProgress(this);
        // The first request uses page 1 from the field's initializer.
        getList(page);

    }

    /**
     * Only the type selectors are toggled, so the type cannot change mid-load; parseJson or the
     * failure branch re-enables them.
     */
    private void enableWidgets(boolean enabled) {
        iv_updown.setEnabled(enabled);
        tv_title.setEnabled(enabled);
    }

    /**
     * The page parameter shadows the field. The common parameters plus lotid and page are
     * serialized and encoded into a single "code" value, and request code 0 is what parseJson
     * checks for.
     */
    private void getList(int page) {
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List parameters = CommonUtil.getCommonParameters(this);
        parameters.add(new BasicNameValuePair("lotid", lotid));
        parameters.add(new BasicNameValuePair("page", page + ""));
        List params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters), "LEBI_URLCODE_API")));
        connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(this) + "/Superstar/list", 0, params, listGeneration.current(requestReceiver), userAgent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only request type 0 is parsed, but the widgets are re-enabled for any non-blank response.
     */
    private void parseJson(String response, int requestType) {
        if (StringUtils.isBlank(response)) {
            return;
        }
        if (requestType == 0) {
            try {
                Expert expert = JSON.parseObject(response, Expert.class);
                if (expert.getList() != null) {
                    // New results are appended. A lottery-type change or a pull-down clears
                    // articleList first.
                    articleList.addAll(expert.getList());
                    mingrenListAdapter.setData(articleList, true);
                }
                // An empty later page means everything is loaded.
                if (page > 1 && (expert.getList() == null || expert.getList().size() == 0)) {
                    page--;
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                if (page == 1 && articleList.size() > 0) {
                    int nowPic = articleList.size() % 20;

                }
            } catch (Exception e) {
                // A parse failure is only logged; the list stays as it was and the widgets are
                // still re-enabled below.
                Log.d(" parse json: " + response + ",", e.getMessage());
            }
        }

        //获取数据后再启用各个控件
        enableWidgets(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 maps the row onto articleList, so position 1 is the first article.
        Article item = articleList.get(position - 1);
        if (item != null) {
            openContent(item.getId());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title and the arrow both toggle the type grid, and the arrow points up while the
        // grid is shown.
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {// 顶部彩种选择器
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.ib_more) {
            if (moreMenuView.isShowing()) {
                moreMenuView.dismiss();
            } else {
                moreMenuView.show();
            }
        }
    }


    private void openContent(String id) {
        Intent intent = new Intent(this, MingrenRankActivity.class);
        startActivity(intent);
    }
}
